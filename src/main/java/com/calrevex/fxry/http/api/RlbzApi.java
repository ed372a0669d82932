/*
 * Carries no parameters of its own and only maps the request to the RLBZ_UPDATE path.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

/**
 *  人脸比对 图片 队列
 */
public class RlbzApi  implements IRequestApi {



    @Override
    public String getApi() {
        return RequestPath.RLBZ_UPDATE;
    }

}
