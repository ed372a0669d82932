/*
 * Finishes the given activity when the countdown ends; ticks do nothing. Nothing happens until the
 * caller calls start.
 */
package com.calrevex.fxry.utils

import android.app.Activity
import android.os.CountDownTimer

/**
 * 倒计时结束时关闭页面
 */
class CountTimer(millisInFuture: Long, interval: Long, private val activity: Activity) :
    CountDownTimer(millisInFuture, interval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.finish()
    }
}
