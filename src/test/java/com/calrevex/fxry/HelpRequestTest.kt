/*
 * Drives online help requests inside ZxbfActivity's YcbfFragment list. One YcbfActivity form
 * serves both a new request and an edit. returned submits the form and then delivers its result
 * code to the launcher as Android would, and that is what makes the list reload. After each add,
 * edit and delete, the test compares the server's helps array with the rows on screen.
 */
package com.calrevex.fxry

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.fxry.activity.YcbfActivity
import com.calrevex.fxry.activity.ZxbfActivity
import com.calrevex.fxry.fragment.YcbfFragment
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job 18: help requests: the list, apply (with its checks), edit prefilled by number, delete after confirming; the list refreshes on return. */
class HelpRequestTest : ListJobTest() {

    @Test
    fun applyEditDelete() {
        toMain().get().findViewById<View>(R.id.home_zxbf).performClick()
        // turned: the screen is built again and its pager puts back the pages it had
        val zxbf = nextController(ZxbfActivity::class.java).recreate().get()
        zxbf.binding.zxbfMainTabItemYcbf.performClick()
        // single() fails if the recreate left two copies of the help tab.
        val tab = zxbf.supportFragmentManager.fragments.filterIsInstance<YcbfFragment>().single()
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.layout_recyclerview)
        // Reads a view in a row that is laid out; the !! fails if row n is not bound yet.
        val row = { n: Int, id: Int -> rows.findViewHolderForAdapterPosition(n)!!.itemView.findViewById<TextView>(id) }
        waitUntil("list") { tab.adapter!!.itemCount == 3 }
        // All three seeded rows fit on one page, so the list shows 3 both before and after loading
        // more.
        pullPages(tab.requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout), rows, 3, 3)
        assertEquals(listOf("已回复", "驳回", "未回复"), (0..2).map { row(it, R.id.sfhf).text.toString() })
        // The edit button's container is hidden on the first row, which is the one marked as
        // replied.
        assertEquals(View.GONE, row(0, R.id.edit_btn).let { (it.parent as View).visibility })
        show(zxbf)

        zxbf.binding.layoutTitle.titleRightBtn.performClick()
        val add = next(YcbfActivity::class.java)
        // A new form's phone field is prefilled with the logged-in user's number.
        assertEquals("13800000000", add.binding.lxdhEt.text.toString())
        add.binding.tijiao.performClick()
        // An empty form fails on the help type first, then on the content.
        assertEquals("请选择申请帮扶类型", ShadowToast.getTextOfLatestToast())
        add.binding.sqbflxSpinner.setSelection(1)
        add.binding.tijiao.performClick()
        assertEquals("请输入申请帮扶内容", ShadowToast.getTextOfLatestToast())
        add.binding.bfnrEt.setText("申请临时住房")
        val helps = { server.state().getAsJsonArray("helps").map { it as JsonObject } }
        returned(zxbf, add)
        // The new request comes first in the server's helps array, and bfdx is filled from the
        // user's name.
        assertEquals(listOf("生活救助", "申请临时住房", "张三"), helps()[0].let { h -> listOf("sqbflx", "knms", "bfdx").map { h[it].asString } })
        waitUntil("list after apply") { tab.adapter!!.itemCount == 4 && row(0, R.id.nr).text == "申请临时住房" }

        row(0, R.id.edit_btn).performClick()
        val edit = next(YcbfActivity::class.java)
        // Edit opens prefilled with the selected row's type and content.
        assertEquals(listOf("生活救助", "申请临时住房"), listOf(edit.binding.sqbflxSpinner.selectedItem, edit.binding.bfnrEt.text.toString()))
        edit.binding.sqbflxSpinner.setSelection(3)
        edit.binding.bfnrEt.setText("申请心理疏导")
        returned(zxbf, edit)
        // The count stays 4, so the edit replaced the record rather than adding one.
        assertEquals(4, helps().size)
        assertEquals(listOf("心理帮扶", "申请心理疏导"), helps()[0].let { h -> listOf(h["sqbflx"].asString, h["knms"].asString) })
        waitUntil("list after edit") { row(0, R.id.nr).text == "申请心理疏导" }

        // The number is captured before deleting, so the check can find that exact record gone.
        val number = helps()[0]["number"].asString
        row(0, R.id.del_btn).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("确定删除在线帮扶申请吗？", shadowOf(ask).message)
        // Cancelling must leave the row; the delete is repeated and then confirmed.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        row(0, R.id.del_btn).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("deleted") { tab.adapter!!.itemCount == 3 }
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(helps().none { it["number"].asString == number } && helps().size == 3)
    }

    /** Submits [form]; once it closes its result goes back to [launcher], as Android would hand it. */
    private fun returned(launcher: Activity, form: YcbfActivity) {
        form.binding.tijiao.performClick()
        waitUntil("saved") { form.isFinishing }
        assertEquals("登记成功！", ShadowToast.getTextOfLatestToast())
        // Robolectric does not carry a result between activities on its own, so the form's result
        // code is handed over with no data intent.
        shadowOf(launcher).receiveResult(shadowOf(launcher).nextStartedActivityForResult.intent, shadowOf(form).resultCode, null)
    }
}
