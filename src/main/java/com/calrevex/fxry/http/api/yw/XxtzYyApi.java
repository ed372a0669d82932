/*
 * Holds only a number string for the RequestPath.YW_XXTZ_YY endpoint; setNumber returns this for
 * chaining.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class XxtzYyApi implements IRequestApi {
    private String number;

    @Override
    public String getApi() {
        return RequestPath.YW_XXTZ_YY;
    }

    public XxtzYyApi setNumber(String number) {
        this.number = number;
        return this;
    }
}
