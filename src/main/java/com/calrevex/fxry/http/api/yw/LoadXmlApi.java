/*
 * Holds a single code string for the RequestPath.YW_LOADXML endpoint; setCode returns this for
 * chaining.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class LoadXmlApi implements IRequestApi {
    private String code;

    @Override
    public String getApi() {
        return RequestPath.YW_LOADXML;
    }

    public LoadXmlApi setCode(String code) {
        this.code = code;
        return this;
    }
}
