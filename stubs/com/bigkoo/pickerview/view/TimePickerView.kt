// Stand-in for Android-PickerView's TimePickerView, written from the app's callers:
// a dialog on Android's own DatePicker and TimePicker; seconds are not offered.
package com.bigkoo.pickerview.view

import android.app.AlertDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class TimePickerView(
    private val context: Context,
    private val title: String?,
    private val type: BooleanArray,
    private val listener: OnTimeSelectListener,
) {
    private var date: Calendar = Calendar.getInstance()

    fun setDate(date: Calendar) {
        this.date = date.clone() as Calendar
    }

    fun show() {
        val c = date.clone() as Calendar
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Any one of the year, month or day flags shows the whole DatePicker, and hour or minute
        // shows the whole TimePicker. The library shows one wheel for each flag that is set.
        val dp = if (type[0] || type[1] || type[2]) DatePicker(context).apply {
            updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            root.addView(this)
        } else null
        val tp = if (type[3] || type[4]) TimePicker(context).apply {
            setIs24HourView(true)
            hour = c.get(Calendar.HOUR_OF_DAY)
            minute = c.get(Calendar.MINUTE)
            root.addView(this)
        } else null
        AlertDialog.Builder(context).setTitle(title).setView(root)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                dp?.let { c.set(it.year, it.month, it.dayOfMonth) }
                tp?.let { c.set(Calendar.HOUR_OF_DAY, it.hour); c.set(Calendar.MINUTE, it.minute) }
                listener.onTimeSelect(c.time, root)
            }.show()
    }
}
