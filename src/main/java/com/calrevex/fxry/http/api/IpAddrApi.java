/*
 * Asks an outside public service for the caller's IP address. Because getHost supplies its own
 * host, this request does not go to the server the RequestPath paths are joined to. Bean.getOrigin
 * returns the reported address.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.http.config.IRequestApi;
import com.calrevex.http.config.IRequestServer;

/**
 *  获取当前 ip 地址
 */
public class IpAddrApi implements IRequestApi, IRequestServer {


    @Override
    public String getApi() {
        return "ip";
    }

    @Override
    public String getHost() {
        return "https://httpbin.org/";
    }


    public final static class Bean{

        public String getOrigin() {
            return origin;
        }

        private String origin;
    }
}
