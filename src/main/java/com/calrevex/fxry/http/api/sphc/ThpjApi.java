/*
 * Holds pjjgbm as an Integer and bmyyy as a String for the RequestPath.SPHC_THPJ endpoint, each
 * set by a chained setter returning this.
 */
package com.calrevex.fxry.http.api.sphc;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class ThpjApi implements IRequestApi {
    private Integer pjjgbm;
    private String  bmyyy;

    @Override
    public String getApi() {
        return RequestPath.SPHC_THPJ;
    }

    public ThpjApi setPjjgbm(Integer pjjgbm) {
        this.pjjgbm = pjjgbm;
        return this;
    }

    public ThpjApi setBmyyy(String bmyyy) {
        this.bmyyy = bmyyy;
        return this;
    }
}
