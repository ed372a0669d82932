/*
 * Holds the same lv and code fields as XzqhApi, set the same way, but getApi names the
 * RequestPath.FLYZ_LOADXZQH_TWO endpoint instead.
 */
package com.calrevex.fxry.http.api.flyz;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class XzqhTwoApi implements IRequestApi {
    private Integer lv;
    private String code;

    @Override
    public String getApi() {
        return RequestPath.FLYZ_LOADXZQH_TWO;
    }

    public XzqhTwoApi setLv(Integer lv) {
        this.lv = lv;
        return this;
    }

    public XzqhTwoApi setCode(String code) {
        this.code = code;
        return this;
    }
}
