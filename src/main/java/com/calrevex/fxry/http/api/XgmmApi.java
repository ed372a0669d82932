/*
 * Password-change request that stores psd and newPsd exactly as passed, with no encryption,
 * through setters that return this.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class XgmmApi implements IRequestApi {
    @Override
    public String getApi() {
        return RequestPath.XGMM;
    }

    private  String   psd;


    public XgmmApi setPsd(String psd) {
        this.psd = psd;
        return this;
    }

    public XgmmApi setNewPsd(String newPsd) {
        this.newPsd = newPsd;
        return this;
    }

    private  String  newPsd;
}
