/*
 * Holds a single Integer zt, null until setZt is called, for the RequestPath.SPHC_UPDATE endpoint.
 */
package com.calrevex.fxry.http.api.sphc;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class SpztApi implements IRequestApi {
    private Integer zt;

    @Override
    public String getApi() {
        return RequestPath.SPHC_UPDATE;
    }

    public SpztApi setZt(Integer zt) {
        this.zt = zt;
        return this;
    }
}
