/*
 * Holds twelve values, nine strings and three boxed Integers, as a Serializable bean with plain
 * accessors. The class is marked @Deprecated, so the compiler warns at each use. SqjzJkzc declares
 * rlsb, yywh, yywhurl and spth with the same names and types, so those four values can be copied
 * between the two classes by direct get and set.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

/**
 * 掌上通经传
 */
@Deprecated
public class SqjzSjjk  implements Serializable {

    /**
     * uuid is stored as a plain String; nothing here parses or validates its format.
     */
    private String uuid;
    private String username;
    private String jgmc;
    private String jkmc;
    /**
     * The four zjt url strings are independent; setting one does not fill the others.
     */
    private String zjtYcjyUrl;
    private String zjtJtjyUrl;
    private String zjtZxkhUrl;
    private String zjtXlfdUrl;
    /**
     * rlsb, yywh and spth are boxed Integers: null when unset, so unboxing them without a check
     * throws NullPointerException.
     */
    private Integer rlsb;//人脸验证
    private Integer yywh;//运营维护
    private String yywhurl;
    private Integer spth;//视屏通话

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getJgmc() {
        return jgmc;
    }

    public void setJgmc(String jgmc) {
        this.jgmc = jgmc;
    }

    public String getJkmc() {
        return jkmc;
    }

    public void setJkmc(String jkmc) {
        this.jkmc = jkmc;
    }

    public String getZjtYcjyUrl() {
        return zjtYcjyUrl;
    }

    public void setZjtYcjyUrl(String zjtYcjyUrl) {
        this.zjtYcjyUrl = zjtYcjyUrl;
    }

    public String getZjtJtjyUrl() {
        return zjtJtjyUrl;
    }

    public void setZjtJtjyUrl(String zjtJtjyUrl) {
        this.zjtJtjyUrl = zjtJtjyUrl;
    }

    public String getZjtZxkhUrl() {
        return zjtZxkhUrl;
    }

    public void setZjtZxkhUrl(String zjtZxkhUrl) {
        this.zjtZxkhUrl = zjtZxkhUrl;
    }

    public String getZjtXlfdUrl() {
        return zjtXlfdUrl;
    }

    public void setZjtXlfdUrl(String zjtXlfdUrl) {
        this.zjtXlfdUrl = zjtXlfdUrl;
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
}
