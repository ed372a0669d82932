/*
 * Resizes the activity's first content child whenever the visible window area changes, so content
 * stays above the soft keyboard.
 */
package com.calrevex.fxry.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 软键盘弹出时，页面内容的高度缩到键盘上方的可见区域
 */
object AndroidBug5497Workaround {
    fun assistActivity(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val child: View = content.getChildAt(0) ?: return
        var previous = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            child.getWindowVisibleDisplayFrame(r)
            val location = IntArray(2)
            content.getLocationInWindow(location)
            // The visible frame's bottom minus the content's top in the window: a bottom of 1200
            // and a top of 80 give 1120 px.
            val height = r.bottom - location[1]
            // Only a new positive height triggers a relayout, so the layout pass it causes does
            // not repeat on the same height.
            if (height > 0 && height != previous) {
                previous = height
                child.layoutParams.height = height
                child.requestLayout()
            }
        }
    }
}
