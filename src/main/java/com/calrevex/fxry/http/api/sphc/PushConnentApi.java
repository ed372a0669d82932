/*
 * Carries an address, a from number and a toAccount string for the RequestPath.PUSH_SPHC_CONNECT
 * endpoint, each set by a chained setter.
 */
package com.calrevex.fxry.http.api.sphc;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class PushConnentApi implements IRequestApi {
    private String address;
    /**
     * A boxed Integer, so from stays null if setFrom is never called.
     */
    private Integer from;
    private String toAccount;

    @Override
    public String getApi() {
        return RequestPath.PUSH_SPHC_CONNECT;
    }

    public PushConnentApi setFrom(Integer from) {
        this.from = from;
        return this;
    }

    public PushConnentApi setToAccount(String toAccount) {
        this.toAccount = toAccount;
        return this;
    }

    public PushConnentApi setAddress(String address) {
        this.address = address;
        return this;
    }
}
