/*
 * Holds only a number string for the RequestPath.YW_DEL_YCBF endpoint; setNumber returns this so
 * it can be chained.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class DelYcbfApi implements IRequestApi {
    private String number;

    @Override
    public String getApi() {
        return RequestPath.YW_DEL_YCBF;
    }

    public DelYcbfApi setNumber(String number) {
        this.number = number;
        return this;
    }
}
