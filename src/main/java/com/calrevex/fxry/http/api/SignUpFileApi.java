/*
 * Uploads one check-in image as a form body. getBodyType selects FORM, and getOkHttpClient derives
 * a client from the shared one with longer timeouts. setFile supplies the image.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.EasyConfig;
import com.calrevex.http.config.IRequestApi;
import com.calrevex.http.config.IRequestClient;
import com.calrevex.http.config.IRequestType;
import com.calrevex.http.model.BodyType;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SignUpFileApi  implements IRequestApi, IRequestType, IRequestClient {

    @Override
    public String getApi() {
        return RequestPath.SIGN_UP_FILE;
    }

    private File    file;

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // 加大请求的读取和写入超时时间
        OkHttpClient.Builder builder = EasyConfig.getInstance().getClient().newBuilder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        // 上传文件的超时时间配置更长一些
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // newBuilder starts from the shared client's settings, so only the three timeouts differ:
        // 30 s read, 120 s write, 10 s connect. A new client is built on every call.
        return builder.build();
    }




    public SignUpFileApi setFile(File file) {
        this.file = file;
        return this;
    }


}
