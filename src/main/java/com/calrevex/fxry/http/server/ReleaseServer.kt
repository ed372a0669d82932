/*
 * Supplies the HTTP library's request host by returning Consts.url.
 */
package com.calrevex.fxry.http.server

import com.calrevex.fxry.consts.Consts
import com.calrevex.http.config.IRequestServer

/**
 *    desc   : 设置正式环境Host
 */
class ReleaseServer : IRequestServer {

    override fun getHost(): String {
        return Consts.url
    }
}
