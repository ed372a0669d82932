/*
 * Holds nineteen values as a Serializable bean, each reached through a plain getter and setter
 * pair with no checks or conversion. Fifteen are Strings, two are Long and two are Integer, all
 * boxed, so any of them may be null and a caller must test before unboxing to a primitive. No
 * serialVersionUID is declared, so the stream identity is computed from the class shape and
 * changes whenever a field is added, removed or retyped.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class JzdxJbxx  implements Serializable {
    /**
     * imei and phoneImei are separate fields; setting one leaves the other untouched, so code
     * reading either must know which one was filled.
     */
    private String imei;
    private String number;
    private String dwsblx;
    private String phoneImei;
    private String sfzhm;
    private String xm;
    private String fyid;
    private String xb;
    private Long csrq;
    private String lxdh;
    private String jzlb;
    private String sqjzqx;
    private Long jjsj;
    private String sfsmc;
    private String gljb;
    private String jzbm;
    /**
     * appinterval and faceChecked are Integer, not int: a record with these unset reads back null,
     * and assigning getAppinterval() to an int throws NullPointerException.
     */
    private Integer appinterval;
    private Integer faceChecked;
    private String sjhm;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * The jzbm accessors sit out of field order; their position has no effect on behaviour or on
     * serialization.
     */
    public String getJzbm() {
        return jzbm;
    }

    public void setJzbm(String jzbm) {
        this.jzbm = jzbm;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDwsblx() {
        return dwsblx;
    }

    public void setDwsblx(String dwsblx) {
        this.dwsblx = dwsblx;
    }

    public String getPhoneImei() {
        return phoneImei;
    }

    public void setPhoneImei(String phoneImei) {
        this.phoneImei = phoneImei;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getFyid() {
        return fyid;
    }

    public void setFyid(String fyid) {
        this.fyid = fyid;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public Long getCsrq() {
        return csrq;
    }

    public void setCsrq(Long csrq) {
        this.csrq = csrq;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getJzlb() {
        return jzlb;
    }

    public void setJzlb(String jzlb) {
        this.jzlb = jzlb;
    }

    public String getSqjzqx() {
        return sqjzqx;
    }

    public void setSqjzqx(String sqjzqx) {
        this.sqjzqx = sqjzqx;
    }

    public Long getJjsj() {
        return jjsj;
    }

    public void setJjsj(Long jjsj) {
        this.jjsj = jjsj;
    }

    public String getSfsmc() {
        return sfsmc;
    }

    public void setSfsmc(String sfsmc) {
        this.sfsmc = sfsmc;
    }

    public String getGljb() {
        return gljb;
    }

    public void setGljb(String gljb) {
        this.gljb = gljb;
    }

    public Integer getAppinterval() {
        return appinterval;
    }

    public void setAppinterval(Integer appinterval) {
        this.appinterval = appinterval;
    }

    public Integer getFaceChecked() {
        return faceChecked;
    }

    public void setFaceChecked(Integer faceChecked) {
        this.faceChecked = faceChecked;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }
}
