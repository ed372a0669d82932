/*
 * Passes the activity on to AndroidBug5497Workaround.assistActivity, so callers have one entry
 * point.
 */
package com.calrevex.fxry.utils

import android.app.Activity

object SoftHideKeyBoardUtil {
    /** 软键盘弹出时页面内容缩到键盘上方 */
    fun assistActivity(activity: Activity) = AndroidBug5497Workaround.assistActivity(activity)
}
