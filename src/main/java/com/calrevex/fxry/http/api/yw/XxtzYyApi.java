package com.calrevex.fxry.http.api.yw;

import com.calrevex.http.config.IRequestApi;

/**
 * number is the only parameter and is stored as given. It is null if setNumber is not called.
 */
public class XxtzYyApi implements IRequestApi {
    private String number;

    @Override
    public String getApi() {
        return "jzdxapp/v2/yw/xxtzYy";
    }

    public XxtzYyApi setNumber(String number) {
        this.number = number;
        return this;
    }
}
