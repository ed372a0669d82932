package com.calrevex.fxry.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Places plain text on the system clipboard under the label "text", replacing the current clip.
 */
object CopyUtil {
    /** 复制到剪贴板 */
    fun copy(text: String, context: Context) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
