/*
 * Holds thirteen values as a Serializable bean with plain accessors: eight boxed Integers and five
 * strings whose names end in url. Nothing checks or normalises a value, so a url string may be
 * null or empty and an Integer may be null; readers must test before use. The rlsb, yywh, yywhurl
 * and spth fields also appear, with the same types, in SqjzSjjk.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

/**
 * 监控支持
 */
public class SqjzJkzc  implements Serializable {

    private Integer rlsb;//人脸识别
    private Integer yywh;//运营维护
    private String yywhurl;//运营维护地址
    private Integer spth;//视屏通话
    private String ycjyUrl;//远程教育地址
    private String jtjyUrl;//集体教育地址
    private String zxkfUrl;//在线客户地址
    private String xlfdUrl;//心理辅导地址
    private Integer syrs;//风险识别--舆情
    /**
     * pd1, pd2 and pd3 are three independent Integers; the class enforces no relation or ordering
     * between them and never compares or combines them.
     */
    private Integer pd1;//风险识别--频度
    private Integer pd2;//风险识别--频度
    private Integer pd3;//风险识别--频度
    private Integer sfkt;//是否开通

    /**
     * The sfkt accessors come first although the field is declared last; default serialization
     * ignores method order, so this has no effect.
     */
    public Integer getSfkt() {
        return sfkt;
    }

    public void setSfkt(Integer sfkt) {
        this.sfkt = sfkt;
    }

    public Integer getRlsb() {
        return rlsb;
    }

    public void setRlsb(Integer rlsb) {
        this.rlsb = rlsb;
    }

    public Integer getYywh() {
        return yywh;
    }

    public void setYywh(Integer yywh) {
        this.yywh = yywh;
    }

    public String getYywhurl() {
        return yywhurl;
    }

    public void setYywhurl(String yywhurl) {
        this.yywhurl = yywhurl;
    }

    public Integer getSpth() {
        return spth;
    }

    public void setSpth(Integer spth) {
        this.spth = spth;
    }

    public String getYcjyUrl() {
        return ycjyUrl;
    }

    public void setYcjyUrl(String ycjyUrl) {
        this.ycjyUrl = ycjyUrl;
    }

    public String getJtjyUrl() {
        return jtjyUrl;
    }

    public void setJtjyUrl(String jtjyUrl) {
        this.jtjyUrl = jtjyUrl;
    }

    public String getZxkfUrl() {
        return zxkfUrl;
    }

    public void setZxkfUrl(String zxkfUrl) {
        this.zxkfUrl = zxkfUrl;
    }

    public String getXlfdUrl() {
        return xlfdUrl;
    }

    public void setXlfdUrl(String xlfdUrl) {
        this.xlfdUrl = xlfdUrl;
    }

    public Integer getSyrs() {
        return syrs;
    }

    public void setSyrs(Integer syrs) {
        this.syrs = syrs;
    }

    public Integer getPd1() {
        return pd1;
    }

    public void setPd1(Integer pd1) {
        this.pd1 = pd1;
    }

    public Integer getPd2() {
        return pd2;
    }

    public void setPd2(Integer pd2) {
        this.pd2 = pd2;
    }

    public Integer getPd3() {
        return pd3;
    }

    public void setPd3(Integer pd3) {
        this.pd3 = pd3;
    }
}
