/*
 * Uploads a log file tagged with the device imei. Unlike the login and position requests, imei is
 * stored as given, not encrypted, and this class declares no body type or client override.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

import java.io.File;

/**
 *   上传日志
 */
public class UpLogApi  implements IRequestApi {

    @Override
    public String getApi() {
        return  RequestPath.DW_UPLOG;
    }

    private  File    file;

    private  String  imei;

    public UpLogApi setFile(File file) {
        this.file = file;
        return this;
    }

    public UpLogApi setImei(String imei) {
        this.imei = imei;
        return this;
    }
}
