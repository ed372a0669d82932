/*
 * Holds twenty-one values as a Serializable bean with plain getter and setter pairs and no
 * validation or conversion. Fifteen fields are Strings, four are Long and two are Integer, all
 * boxed, so each may be null and callers must check before unboxing. No serialVersionUID is
 * declared, so changing the field list changes the computed stream identity and earlier serialized
 * copies stop reading back.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

/**
 * 被访人信息
 */
public class ZdywBfxx implements Serializable {
    private String number;
    /**
     * iqFyid and iqFymc are stored independently; setting one never updates the other, so they can
     * disagree if only one is set.
     */
    private String iqFyid;
    private String iqFymc;
    private String ssdw;
    private String glbm;
    /**
     * number, gljb, lxdh and csrq also occur in JzdxJbxx with the same types, so values can be
     * copied across by plain get and set.
     */
    private String bfdx;
    private Long csrq;
    private String gljb;
    private String knms;
    private Long bfrq;
    private String lxdh;
    /**
     * djr and djrid are stored independently; nothing here keeps them consistent with each other.
     */
    private String djr;
    private String djrid;
    private Long djrq;
    private String bflx;
    private String sqbflx;
    private String bfqk;
    /**
     * sfbh and jaflag are Integer, not int: when unset they read back null, and assigning that to
     * an int throws NullPointerException.
     */
    private Integer sfbh;
    private String bhly;
    /**
     * jarq is a Long that stays null until set; the class does not link it to jaflag.
     */
    private Long jarq;
    private Integer jaflag;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIqFyid() {
        return iqFyid;
    }

    public void setIqFyid(String iqFyid) {
        this.iqFyid = iqFyid;
    }

    public String getIqFymc() {
        return iqFymc;
    }

    public void setIqFymc(String iqFymc) {
        this.iqFymc = iqFymc;
    }

    public String getSsdw() {
        return ssdw;
    }

    public void setSsdw(String ssdw) {
        this.ssdw = ssdw;
    }

    public String getGlbm() {
        return glbm;
    }

    public void setGlbm(String glbm) {
        this.glbm = glbm;
    }

    public String getBfdx() {
        return bfdx;
    }

    public void setBfdx(String bfdx) {
        this.bfdx = bfdx;
    }

    public Long getCsrq() {
        return csrq;
    }

    public void setCsrq(Long csrq) {
        this.csrq = csrq;
    }

    public String getGljb() {
        return gljb;
    }

    public void setGljb(String gljb) {
        this.gljb = gljb;
    }

    public String getKnms() {
        return knms;
    }

    public void setKnms(String knms) {
        this.knms = knms;
    }

    public Long getBfrq() {
        return bfrq;
    }

    public void setBfrq(Long bfrq) {
        this.bfrq = bfrq;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public String getDjrid() {
        return djrid;
    }

    public void setDjrid(String djrid) {
        this.djrid = djrid;
    }

    public Long getDjrq() {
        return djrq;
    }

    public void setDjrq(Long djrq) {
        this.djrq = djrq;
    }

    public String getBflx() {
        return bflx;
    }

    public void setBflx(String bflx) {
        this.bflx = bflx;
    }

    public String getSqbflx() {
        return sqbflx;
    }

    public void setSqbflx(String sqbflx) {
        this.sqbflx = sqbflx;
    }

    public String getBfqk() {
        return bfqk;
    }

    public void setBfqk(String bfqk) {
        this.bfqk = bfqk;
    }

    public Integer getSfbh() {
        return sfbh;
    }

    public void setSfbh(Integer sfbh) {
        this.sfbh = sfbh;
    }

    public String getBhly() {
        return bhly;
    }

    public void setBhly(String bhly) {
        this.bhly = bhly;
    }

    public Long getJarq() {
        return jarq;
    }

    public void setJarq(Long jarq) {
        this.jarq = jarq;
    }

    public Integer getJaflag() {
        return jaflag;
    }

    public void setJaflag(Integer jaflag) {
        this.jaflag = jaflag;
    }
}
