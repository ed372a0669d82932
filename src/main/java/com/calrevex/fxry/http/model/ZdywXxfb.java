/*
 * Holds twenty-three values as a Serializable bean with plain accessors; XmlbmbSub keeps a List of
 * these in its data field, so every instance in that list is serialized along with it. Nineteen
 * fields are Strings, three are Long and one is Integer, all boxed and nullable. No
 * serialVersionUID is declared, so the identity of the serialized form tracks the field list, and
 * changing that list breaks reading older copies.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

/**
 * 自定义信息发布
 */
public class ZdywXxfb implements Serializable {
    private String number;
    private String iqFyid;
    private String iqFymc;
    private String title;
    private String xxlx;
    private String content;
    /**
     * djr, djrid and djrq match the same-named fields of ZdywBfxx in name and type, so values can
     * be moved between the two classes with plain get and set.
     */
    private String djr;
    private String djrid;
    private Long djrq;
    /**
     * sffb is Integer, so an unset value reads back null; unboxing it to int without a check
     * throws NullPointerException.
     */
    private Integer sffb;
    /**
     * fbrq is stored independently of sffb; nothing here sets or clears one when the other
     * changes.
     */
    private Long fbrq;
    private String fbr;
    private String fbrid;
    private String fldy;
    private String gzdz;
    private String qx;
    private String sz;
    private String zpbh;
    private String zpdh;
    private String zpgw;
    /**
     * zpjzrq is a Long that stays null until set, so a comparison must check for null before
     * unboxing.
     */
    private Long zpjzrq;
    /**
     * zprs is a String, not a number, so any arithmetic needs parsing and must handle null, empty
     * or non-numeric text.
     */
    private String zprs;
    private String zptj;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXxlx() {
        return xxlx;
    }

    public void setXxlx(String xxlx) {
        this.xxlx = xxlx;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Integer getSffb() {
        return sffb;
    }

    public void setSffb(Integer sffb) {
        this.sffb = sffb;
    }

    public Long getFbrq() {
        return fbrq;
    }

    public void setFbrq(Long fbrq) {
        this.fbrq = fbrq;
    }

    public String getFbr() {
        return fbr;
    }

    public void setFbr(String fbr) {
        this.fbr = fbr;
    }

    public String getFbrid() {
        return fbrid;
    }

    public void setFbrid(String fbrid) {
        this.fbrid = fbrid;
    }

    public String getFldy() {
        return fldy;
    }

    public void setFldy(String fldy) {
        this.fldy = fldy;
    }

    public String getGzdz() {
        return gzdz;
    }

    public void setGzdz(String gzdz) {
        this.gzdz = gzdz;
    }

    public String getQx() {
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

    public String getSz() {
        return sz;
    }

    public void setSz(String sz) {
        this.sz = sz;
    }

    public String getZpbh() {
        return zpbh;
    }

    public void setZpbh(String zpbh) {
        this.zpbh = zpbh;
    }

    public String getZpdh() {
        return zpdh;
    }

    public void setZpdh(String zpdh) {
        this.zpdh = zpdh;
    }

    public String getZpgw() {
        return zpgw;
    }

    public void setZpgw(String zpgw) {
        this.zpgw = zpgw;
    }

    public Long getZpjzrq() {
        return zpjzrq;
    }

    public void setZpjzrq(Long zpjzrq) {
        this.zpjzrq = zpjzrq;
    }

    public String getZprs() {
        return zprs;
    }

    public void setZprs(String zprs) {
        this.zprs = zprs;
    }

    public String getZptj() {
        return zptj;
    }

    public void setZptj(String zptj) {
        this.zptj = zptj;
    }
}
