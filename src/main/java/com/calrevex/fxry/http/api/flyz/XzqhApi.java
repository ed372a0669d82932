/*
 * Holds an lv number and a code string for the RequestPath.FLYZ_LOADXZQH endpoint; both start null
 * and are set through chained setters that return this.
 */
package com.calrevex.fxry.http.api.flyz;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class XzqhApi implements IRequestApi {
    private Integer lv;
    private String code;

    @Override
    public String getApi() {
        return RequestPath.FLYZ_LOADXZQH;
    }

    public XzqhApi setLv(Integer lv) {
        this.lv = lv;
        return this;
    }

    public XzqhApi setCode(String code) {
        this.code = code;
        return this;
    }
}
