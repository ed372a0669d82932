/*
 * Exposes five methods to page JavaScript, all forwarding to the WebActivity. Location start and
 * stop run on the calling bridge thread. Face recognition and voice start are handed to the UI
 * thread without waiting. stopVoice waits for its UI-thread result.
 */
package com.calrevex.fxry.web

import android.webkit.JavascriptInterface
import com.calrevex.fxry.activity.WebActivity
import java.util.concurrent.FutureTask

/**
 * 网页调用的 zjt 接口（网页在 JavaBridge 线程调用，涉及页面的转到主线程执行）
 */
class JztJavascriptInterface(private val activity: WebActivity) {
    @JavascriptInterface
    fun startLocation() = activity.startLocation()

    @JavascriptInterface
    fun stopLocation() = activity.stopLocation()

    @JavascriptInterface
    fun startFaceRecognition() = activity.runOnUiThread { activity.startFaceRecognition() }

    @JavascriptInterface
    fun startVoice() = activity.runOnUiThread { activity.startVoice() }

    /** zt 为 "1" 时上传录音并返回它的地址，否则返回 "" */
    @JavascriptInterface
    fun stopVoice(zt: String): String {
        val task = FutureTask { activity.stopVoice(zt) }
        activity.runOnUiThread(task)
        // get blocks the bridge thread until the UI thread has run the task, and it rethrows an
        // exception from stopVoice wrapped in ExecutionException.
        return task.get()
    }
}
