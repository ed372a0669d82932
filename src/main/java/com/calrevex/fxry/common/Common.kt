/*
 * Sets BaseEntity's imei, which the location upload later sends as the device id.
 */
package com.calrevex.fxry.common

import android.content.Context
import android.provider.Settings
import com.calrevex.fxry.entity.BaseEntity
import com.calrevex.fxry.utils.SharedUtil

/**
 * 手机基础数据
 */
class Common(private val context: Context) {
    /** 设备号：已保存的 imei，没有则用手机自身的 ANDROID_ID */
    fun getBaseData() {
        val imei = SharedUtil.getString(context, "imei")
        // Falls back to ANDROID_ID only when the saved value is empty, and to an empty string when
        // the system returns null.
        BaseEntity.getInstance().imei = imei.ifEmpty {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
    }
}
