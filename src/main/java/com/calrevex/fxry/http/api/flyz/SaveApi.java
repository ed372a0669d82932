/*
 * Collects twenty-four values for the RequestPath.FLYZ_SAVE endpoint, almost all strings, each
 * written by its own setter that returns this so a whole record can be built in one chained
 * expression. Setters may be called in any order because each writes only its own field, and
 * calling one twice keeps the last value. No setter checks its argument, so null or empty values
 * are stored as given, and any field never set stays null.
 */
package com.calrevex.fxry.http.api.flyz;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class SaveApi implements IRequestApi {
    private String number;
    private String zjlx;
    private String zxr;
    private String xb;
    private String zjhm;
    private String mz;
    private String csrq;
    /**
     * A boxed Integer rather than int, so an unset nl stays null instead of defaulting to 0.
     */
    private Integer nl;
    private String lxdh;
    private String dz;
    private String whcd;
    private String email;
    private String zhiye;
    private String zxnr;
    /**
     * A Long, unlike the surrounding String fields; it stays null until setAppDjrq is called.
     */
    private Long appDjrq;
    private String sfPath;
    /**
     * sfPath, jjPath and ajPath are plain strings; this class only stores the path text passed in
     * and never opens any file.
     */
    private String jjPath;
    private String ajPath;
    private String zxsxlxzx;
    private String orgName;
    /**
     * Also boxed, so ythpt left unset is null rather than 0.
     */
    private Integer ythpt;
    private String orgCity;
    private String orgArea;
    private String syrlb;

    /**
     * Returns the same fixed constant whatever the fields hold, so the endpoint never depends on
     * the data set here.
     */
    @Override
    public String getApi() {
        return RequestPath.FLYZ_SAVE;
    }

    public SaveApi setNumber(String number) {
        this.number = number;
        return this;
    }

    public SaveApi setZjlx(String zjlx) {
        this.zjlx = zjlx;
        return this;
    }

    public SaveApi setZxr(String zxr) {
        this.zxr = zxr;
        return this;
    }

    public SaveApi setXb(String xb) {
        this.xb = xb;
        return this;
    }

    public SaveApi setZjhm(String zjhm) {
        this.zjhm = zjhm;
        return this;
    }

    public SaveApi setMz(String mz) {
        this.mz = mz;
        return this;
    }

    public SaveApi setCsrq(String csrq) {
        this.csrq = csrq;
        return this;
    }

    public SaveApi setNl(Integer nl) {
        this.nl = nl;
        return this;
    }

    public SaveApi setLxdh(String lxdh) {
        this.lxdh = lxdh;
        return this;
    }

    public SaveApi setDz(String dz) {
        this.dz = dz;
        return this;
    }

    public SaveApi setWhcd(String whcd) {
        this.whcd = whcd;
        return this;
    }

    public SaveApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public SaveApi setZhiye(String zhiye) {
        this.zhiye = zhiye;
        return this;
    }

    public SaveApi setZxnr(String zxnr) {
        this.zxnr = zxnr;
        return this;
    }

    public SaveApi setAppDjrq(Long appDjrq) {
        this.appDjrq = appDjrq;
        return this;
    }

    public SaveApi setSfPath(String sfPath) {
        this.sfPath = sfPath;
        return this;
    }

    public SaveApi setJjPath(String jjPath) {
        this.jjPath = jjPath;
        return this;
    }

    public SaveApi setAjPath(String ajPath) {
        this.ajPath = ajPath;
        return this;
    }

    public SaveApi setZxsxlxzx(String zxsxlxzx) {
        this.zxsxlxzx = zxsxlxzx;
        return this;
    }

    public SaveApi setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public SaveApi setSyrlb(String syrlb) {
        this.syrlb = syrlb;
        return this;
    }

    public SaveApi setYthpt(Integer ythpt) {
        this.ythpt = ythpt;
        return this;
    }

    public SaveApi setOrgCity(String orgCity) {
        this.orgCity = orgCity;
        return this;
    }

    public SaveApi setOrgArea(String orgArea) {
        this.orgArea = orgArea;
        return this;
    }
}
