/*
 * Carries from and toAccount for the RequestPath.PUSH_SPHC_HANGUP endpoint; it has the same two
 * fields as PushConnentApi, but no address.
 */
package com.calrevex.fxry.http.api.sphc;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class PushHangupApi implements IRequestApi {
    private Integer from;
    private String toAccount;

    @Override
    public String getApi() {
        return RequestPath.PUSH_SPHC_HANGUP;
    }

    public PushHangupApi setFrom(Integer from) {
        this.from = from;
        return this;
    }

    public PushHangupApi setToAccount(String toAccount) {
        this.toAccount = toAccount;
        return this;
    }
}
