/*
 * Builds the login request and describes its reply. The setters chain by returning this. The id,
 * password and imei setters encrypt their argument with DESCrypts.Encrypt as it is set, while type
 * is stored as given. The nested Bean carries the token, imei, the xgmm value and an AlertData,
 * and nothing in this file assigns any of them.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.AlertData;
import com.calrevex.fxry.utils.DESCrypts;
import com.calrevex.http.config.IRequestApi;

/**
 *  登录
 */
public class LoginApi  implements IRequestApi {

    @Override
    public String getApi() {
        return RequestPath.LOGIN;
    }

    private   String id;

    private   String   password;

    private  Integer    type;

    private  String    imei;


    public LoginApi setId(String id) {
        this.id = DESCrypts.Encrypt(id);
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = DESCrypts.Encrypt(password);
        return this;
    }

    public LoginApi setType(Integer type) {
        this.type = type;
        return this;
    }

    public LoginApi setImei(String imei) {
        this.imei = DESCrypts.Encrypt(imei);
        return this;
    }

    public final static class Bean{

        public String getImei() {
            return imei;
        }

        public String getToken() {
            return token;
        }

        /**
         * This is a boxed Integer that may be null, so check for null or use equals before
         * comparing it as a number.
         */
        public Integer getXgmm() {
            return xgmm;
        }

        public AlertData getAlertData() {
            return alertData;
        }

        private     String   imei;

        private     String   token;

        private    Integer  xgmm;

        private    AlertData   alertData;
    }
}
