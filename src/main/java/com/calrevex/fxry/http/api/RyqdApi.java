/*
 * Request object for the check-in endpoint. Every setter stores its argument unchanged and returns
 * this, so calls chain in any order. Unlike the login and position requests, nothing here is
 * encrypted.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

/**
 *  人员 签到信息
 */
public class RyqdApi  implements IRequestApi {

    @Override
    public String getApi() {
        return RequestPath.RYQD;
    }

    /**
     * Coordinates are kept as strings, so their format is whatever the caller passes.
     */
    private   String longitude;

    private  String  latitude;

    private  String  dwdz;

    private String  ip;

    private String   filename;

    private    String bh;

    /**
     * Boxed, so it stays null rather than 0 if setQdbz is never called.
     */
    private  Integer   qdbz;

    private  String  sbyy;

    public RyqdApi setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public RyqdApi setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public RyqdApi setDwdz(String dwdz) {
        this.dwdz = dwdz;
        return this;
    }

    public RyqdApi setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public RyqdApi setBh(String bh) {
        this.bh = bh;
        return this;
    }

    public RyqdApi setQdbz(Integer qdbz) {
        this.qdbz = qdbz;
        return this;
    }

    public RyqdApi setSbyy(String sbyy) {
        this.sbyy = sbyy;
        return this;
    }

    public RyqdApi setIp(String ip) {
        this.ip = ip;
        return this;
    }
}
