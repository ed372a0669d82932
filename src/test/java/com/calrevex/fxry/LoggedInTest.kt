package com.calrevex.fxry

import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.databinding.FragmentXxcxBinding
import com.calrevex.fxry.fragment.HomeFragment
import com.calrevex.fxry.fragment.XxcxFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Job tests that start from the main screen after a password login. */
abstract class LoggedInTest : AppTest() {

    protected fun <F : Fragment> MainActivity.tab(cls: Class<F>): F =
        supportFragmentManager.fragments.filterIsInstance(cls).first()

    /** Switches to the info query tab (it refreshes when a save asked for it). */
    protected fun MainActivity.openInfoQuery(): FragmentXxcxBinding {
        binding.mainTabItemHome.performClick()
        waitUntil("home tab") { tab(HomeFragment::class.java).isResumed }
        binding.mainTabItemXxcx.performClick()
        waitUntil("info query tab") { tab(XxcxFragment::class.java).isResumed }
        return FragmentXxcxBinding.bind(tab(XxcxFragment::class.java).requireView())
    }

    protected fun rows(list: LinearLayout) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }

    /** Sets the time picker that [what] opens to the given day (and time) and confirms. */
    protected fun pickTime(what: String, y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0, open: () -> Unit) {
        val dlg = dialog(what, open)
        val all = views(shadowOf(dlg).view)
        all.filterIsInstance<DatePicker>().first().updateDate(y, m - 1, d)
        all.filterIsInstance<TimePicker>().firstOrNull()?.apply { hour = h; minute = min }
        confirm(dlg)
    }

    /** The dialog shown last, once [what] has opened it. */
    protected fun dialog(what: String, open: () -> Unit): AlertDialog {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        open()
        waitUntil(what) { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it != before && it.isShowing } }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** Picks row [index] of the options dialog (JSON picker) that [what] opens. */
    protected fun pickOption(what: String, index: Int, open: () -> Unit) {
        val d = dialog(what, open)
        val picker = views(shadowOf(d).view).filterIsInstance<NumberPicker>().first()
        picker.value = index
        confirm(d)
    }

    private fun confirm(d: AlertDialog) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The picker's answer with local image files [names] (small stand-in files). */
    protected fun pickedImages(vararg names: String): Intent {
        val files = names.map { n -> File(app.cacheDir, n).apply { writeBytes(byteArrayOf(1, 2, 3) + n.toByteArray()) } }
        return Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).also { c -> files.drop(1).forEach { c.addItem(ClipData.Item(Uri.fromFile(it))) } }
        }
    }
}
