/*
 * Walks legal aid through its steps and then the list of applications. Each step's button is
 * tapped until its check passes. toStepThree picks a region from the dialog and the second kind of
 * case. The loop pairs each expected toast with the input that clears it, so the order of the
 * checks is fixed. The saved record is read from the server's legalAid array. A second test puts
 * BAD_ID on the user's own record to reach the step-three ID check.
 */
package com.calrevex.fxry

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.calrevex.fxry.activity.FysqActivity
import com.calrevex.fxry.activity.FysqListActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.databinding.ActivityFysqBinding
import com.calrevex.fxry.utils.CodeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job 19: legal aid in four steps (region picker, checks, captcha), saved, then the list of applications. */
class LegalAidTest : ListJobTest() {

    @Test
    fun fourStepsSaveAndList() {
        val st = server.state()
        val main = toMain().get()
        val b = open(main)
        b.oneXyb.performClick()
        // Step one first requires the read-the-rules box, then a region.
        toast("请阅读法律援助机构管辖规则并勾选我已阅读")
        b.fysqWyyd.isChecked = true
        b.oneXyb.performClick()
        assertEquals("请选择机构所在地", b.fysqJgszd.error)
        b.twoXyb.performClick().also { toast("请选择申请法律援助事项类别") }
        toStepThree(b)
        // Step three arrives prefilled with the logged-in person's name, ID number and phone.
        assertEquals(listOf("张三", PERSON, "13800000000"), listOf(b.sqrEt, b.sfzhmEt, b.lxdhEt).map { it.text.toString() })
        for ((message, fill) in listOf<Pair<String, () -> Unit>>(
            "请选择性别" to { b.xbRbMan.isChecked = true },
            "请选择民族" to { b.mzSpinner.setSelection(1) },
            "请输入年龄" to { b.nlEt.setText("34") },
            "请输入住所地址" to { b.zsdzEt.setText("锦江区春熙路1号"); b.bsqrEt.setText("李四"); b.bsqrSfzhmEt.setText(BAD_ID) },
            "请输入被申请人正确的15位或18位身份证号码" to { b.bsqrSfzhmEt.setText("11010519491231002x") },
            "请输入案情及申请理由概述" to { b.fysqSqlyEt.setText("工资被拖欠") },
            "请勾选承诺" to { b.cnCheck.isChecked = true },
            "请输入验证码" to { b.fysqYzm.setText("????") },
        )) {
            b.threeXyb.performClick()
            toast(message)
            fill()
        }
        b.threeXyb.performClick()
        toast("验证码输入错误")
        // A wrong captcha is cleared from the field.
        assertEquals("", b.fysqYzm.text.toString())
        // The expected code is read from CodeUtil's singleton.
        b.fysqYzm.setText(CodeUtil.getInstance().code.uppercase())
        b.threeXyb.performClick()
        waitUntil("saved") { b.fiveLayout.visibility == View.VISIBLE }
        val saved = st.getAsJsonArray("legalAid")[0].asJsonObject
        // The values line up with the listed keys; the respondent's name and ID are stored under
        // whcd and email.
        assertEquals(listOf("张三", PERSON, "男", "汉族", "34", "民事案件", "成都市", "成都市", "李四", "11010519491231002x", "工资被拖欠"),
            listOf("zxr", "zjhm", "xb", "mz", "nl", "zxsxlxzx", "orgCity", "orgArea", "whcd", "email", "zxnr").map { saved[it].asString })
        b.back.performClick()

        open(main).shenqingjilu.performClick()
        val list = next(FysqListActivity::class.java)
        waitUntil("applications") { list.adapter!!.itemCount == 2 }
        val aid = st.getAsJsonArray("legalAid")
        // Ten copies of the second application make 12, enough for a second page of 10 then 12.
        repeat(10) { aid.add(aid[1].deepCopy()) }
        pullPages(list.binding.mRefreshLayout, list.binding.layoutRecyclerview, 10, 12)
        val rows = (0..1).map { list.binding.layoutRecyclerview.findViewHolderForAdapterPosition(it)!!.itemView }
        // Each row joins the case type and the reply state.
        assertEquals(listOf("民事案件 未回复", "劳动争议 已回复"), rows.map { r -> listOf(R.id.nr, R.id.sfhf).joinToString(" ") { r.findViewById<TextView>(it).text } })
        show(list)
    }

    @Test
    fun ownIdNumberMustPassTheCheck() {
        val st = server.state()
        // The user's stored ID is set to BAD_ID in both the person info and the device record,
        // matching the login with BAD_ID.
        for (o in listOf(st.getAsJsonArray("persons")[0].asJsonObject.getAsJsonObject("jbxx"), st.getAsJsonArray("devices")[0].asJsonObject))
            o.addProperty("sfzhm", BAD_ID)
        val b = open(toMain(BAD_ID).get())
        b.fysqWyyd.isChecked = true
        toStepThree(b)
        b.xbRbMan.isChecked = true
        b.threeXyb.performClick()
        // The applicant's own prefilled ID fails the same 15- or 18-digit check.
        toast("请输入正确的15位或18位身份证号码")
    }

    private fun open(main: MainActivity): ActivityFysqBinding {
        main.findViewById<View>(R.id.home_fysq).performClick()
        return next(FysqActivity::class.java).binding
    }

    /** The region picker (loadxzqhtwo: cities, then their areas) takes 成都市 市辖区; step 2 takes the second kind of case. */
    private fun toStepThree(b: ActivityFysqBinding) {
        b.fysqJgszd.performClick()
        // The dialog only shows once the regions have loaded from the server.
        waitUntil("regions") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("region picked") { b.fysqJgszd.text.toString() == "成都市  市辖区" }
        b.oneXyb.performClick()
        (b.zxsxlxzxRg.getChildAt(1) as RadioButton).isChecked = true
        b.twoXyb.performClick()
        assertEquals(View.VISIBLE, b.threeLayout.visibility)
    }

    private fun toast(text: String) = assertEquals(text, ShadowToast.getTextOfLatestToast())

    companion object {
        /** An 18-digit number whose check character is wrong. */
        const val BAD_ID = "510104199001011234"
    }
}
