/*
 * Holds dwdz, latitude and longitude for the RequestPath.SPHC_UPDATE_XL endpoint, set through
 * chained setters.
 */
package com.calrevex.fxry.http.api.sphc;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class UpdateXlApi implements IRequestApi {
    private String dwdz;
    /**
     * latitude and longitude are kept as Strings, so any number formatting is left to the caller.
     */
    private String latitude;
    private String longitude;

    @Override
    public String getApi() {
        return RequestPath.SPHC_UPDATE_XL;
    }

    public UpdateXlApi setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public UpdateXlApi setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public UpdateXlApi setDwdz(String dwdz) {
        this.dwdz = dwdz;
        return this;
    }
}
