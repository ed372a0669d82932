// Stand-in for Android-PickerView's TimePickerBuilder, written from the app's callers.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    private var title: String? = null
    private var type = booleanArrayOf(true, true, true, false, false, false)

    fun setTitleText(title: String) = apply { this.title = title }

    /** Columns shown: year, month, day, hours, minutes, seconds. */
    fun setType(type: BooleanArray) = apply { this.type = type }

    fun build() = TimePickerView(context, title, type, listener)
}
