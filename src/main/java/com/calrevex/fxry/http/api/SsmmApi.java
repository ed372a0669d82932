/*
 * Sends a password, which setPassword encrypts with DESCrypts.Encrypt before storing it.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.utils.DESCrypts;
import com.calrevex.http.config.IRequestApi;

/**
 *  设置密码
 */
public class SsmmApi  implements IRequestApi {

    @Override
    public String getApi() {
        return RequestPath.SSMM;
    }

    /**
     * Nothing in this class assigns psd, so it stays null.
     */
    private   String psd;


    private  String   password;

    public SsmmApi setPassword(String password) {
        this.password = DESCrypts.Encrypt(password);
        return this;
    }
}
