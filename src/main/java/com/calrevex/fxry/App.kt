/*
 * Sets the shared HTTP configuration once at process start: a client with a 10 s connect and 30 s
 * read timeout, plus the server and the answer handler. EasyHttp requests made anywhere in the app
 * rely on this having run first.
 */
package com.calrevex.fxry

import android.app.Application
import com.calrevex.base.http.RequestHandler
import com.calrevex.fxry.http.server.ReleaseServer
import com.calrevex.http.EasyConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Every request goes to Consts.url (ReleaseServer), its answers read by RequestHandler.
        EasyConfig.getInstance()
            .setClient(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .setServer(ReleaseServer())
            .setHandler(RequestHandler(this))
    }
}
