/*
 * Request object for the position-save endpoint, filled through setters that each return this so
 * calls can chain. The imei, lon and lat setters encrypt their argument with DESCrypts.Encrypt;
 * time, address and sjly are stored as given.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.utils.DESCrypts;
import com.calrevex.http.config.IRequestApi;

/**
 *  上报位置数据
 */
public class DwDataSaveApi  implements IRequestApi{

    @Override
    public String getApi() {
        return RequestPath.DW_DATA_SAVE;
    }

    private     String imei;

    private     String lon;

    private String  lat;

    private Long time;

    private  String  address;

    private Integer  sjly;

    public DwDataSaveApi setImei(String imei) {
        // Encrypts when set, so the field never holds the plain value, and callers must pass plain
        // text. Calling the setter again encrypts the new argument, not the stored value.
        this.imei = DESCrypts.Encrypt(imei);
        return this;
    }

    public DwDataSaveApi setLon(String lon) {
        this.lon = DESCrypts.Encrypt(lon);
        return this;
    }

    public DwDataSaveApi setLat(String lat) {
        this.lat = DESCrypts.Encrypt(lat);
        return this;
    }

    public DwDataSaveApi setTime(Long time) {
        this.time = time;
        return this;
    }

    public DwDataSaveApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public DwDataSaveApi setSjly(Integer sjly) {
        this.sjly = sjly;
        return this;
    }
}
