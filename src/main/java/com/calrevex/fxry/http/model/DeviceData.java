/*
 * Serializable carrier of fifteen values, kept as plain private fields behind getters and setters
 * that store and return each value unchanged, with no validation or defaults. Every field is a
 * reference type, so any of them is null until its setter runs, and none is transient, so all
 * fifteen take part in Java serialization.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and stops earlier serialized instances from being read back.
 */
public class DeviceData  implements Serializable {

    /**
     * Integer, not int: callers that unbox rxcj, appinterval or faceChecked must handle null
     * first.
     */
    private Integer rxcj;

    private String dwsblx;

    private String sfzhm;

    /**
     * phoneImei and imei are separate fields; setting one leaves the other untouched.
     */
    private String phoneImei;

    /**
     * rjsj and jjsj are Long, so absent values stay null instead of 0.
     */
    private Long rjsj;

    private String lxdh;

    private Long jjsj;

    private String imei;

    private String jgbm;

    private String sqjzrybh;

    private String sfsmc;

    private String sqjzryxm;

    private Integer appinterval;

    private Integer faceChecked;

    private String fymc;

    public String getJgbm() {
        return jgbm;
    }

    public void setJgbm(String jgbm) {
        this.jgbm = jgbm;
    }

    public String getSqjzrybh() {
        return sqjzrybh;
    }

    public void setSqjzrybh(String sqjzrybh) {
        this.sqjzrybh = sqjzrybh;
    }

    public String getSfsmc() {
        return sfsmc;
    }

    public void setSfsmc(String sfsmc) {
        this.sfsmc = sfsmc;
    }

    public String getSqjzryxm() {
        return sqjzryxm;
    }

    public void setSqjzryxm(String sqjzryxm) {
        this.sqjzryxm = sqjzryxm;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Integer getRxcj() {
        return rxcj;
    }

    public void setRxcj(Integer rxcj) {
        this.rxcj = rxcj;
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

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public Long getRjsj() {
        return rjsj;
    }

    public void setRjsj(Long rjsj) {
        this.rjsj = rjsj;
    }

    public Long getJjsj() {
        return jjsj;
    }

    public void setJjsj(Long jjsj) {
        this.jjsj = jjsj;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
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

    public String getFymc() {
        return fymc;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }
}
