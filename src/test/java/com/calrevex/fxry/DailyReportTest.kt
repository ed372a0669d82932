/*
 * Files a daily report through the home tab and checks each step: the date picker, the two
 * required-field errors in order, adding and deleting pictures, the saved record on the server,
 * and the report appearing in the info query. The seeded reports are counted first, so that the
 * new one can be told apart from them afterwards.
 */
package com.calrevex.fxry

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.calrevex.fxry.activity.DailyReportActivity
import com.calrevex.fxry.databinding.FragmentHomeBinding
import com.calrevex.fxry.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** Job 13: daily report with date, method, pictures, upload and save; then it shows in the info query. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DailyReportTest : LoggedInTest() {

    @Test
    fun reportIsSavedWithItsPicturesAndShowsInInfoQuery() {
        val main = toMain().get()
        // Two seeded reports are listed before the new one, so the later count of 3 proves it was
        // added.
        waitUntil("info query") { rows(main.openInfoQuery().xxcxSxhbList).size == 2 }
        main.binding.mainTabItemHome.performClick()
        FragmentHomeBinding.bind(main.tab(HomeFragment::class.java).requireView()).homeSxhb.performClick()
        val report = next(DailyReportActivity::class.java)
        val b = report.binding
        // The date field starts at today in yyyy-MM-dd form.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), b.tvBgsj.text.toString())
        pickTime("date picker", 2024, 5, 20) { b.tvBgsj.performClick() }
        assertEquals("2024-05-20", b.tvBgsj.text.toString())

        // the checks: method, then content
        b.saveBtn.performClick()
        // The report method is checked before the content, and choosing option 1 clears its error.
        assertEquals("请选择报告方式", b.tvBgfs.error)
        pickOption("报告方式", 1) { b.tvBgfs.performClick() }
        assertEquals("当面报告", b.tvBgfs.text.toString())
        assertNull(b.tvBgfs.error)
        b.saveBtn.performClick()
        assertEquals("请输入报告内容", b.tvBgnr.error)
        b.tvBgnr.setText("今日在家学习，遵守规定")

        // pictures: pick two, delete the first
        fun add() = views(b.tuLayout).first { it.id == R.id.add }.performClick()
        add()
        val pick = shadowOf(report).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, pickedImages("a.jpg", "b.jpg"))
        // Two picked images plus the add tile make three children; deleting the first leaves one
        // image and the add tile.
        assertEquals(3, b.tuLayout.childCount)
        b.tuLayout.getChildAt(0).findViewById<Button>(R.id.image_del).performClick()
        // The second view in each child's tree identifies it as an image or the add tile.
        assertEquals(listOf(R.id.image, R.id.add), (0 until 2).map { views(b.tuLayout.getChildAt(it)).drop(1).first().id })

        screen(report, "DailyReportFilled")
        b.saveBtn.performClick()
        waitUntil("saved") { report.isFinishing }
        assertEquals("汇报成功！", ShadowToast.getTextOfLatestToast())
        val saved = server.state().getAsJsonArray("reports")[0].asJsonObject
        assertEquals("当面报告", saved["bgfs"].asString)
        assertEquals("今日在家学习，遵守规定", saved["bgnr"].asString)
        // The date is sent as epoch milliseconds of local midnight on the chosen day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").parse("2024-05-20")!!.time, saved["bgsj"].asLong)
        // The attachment string holds one uploaded name ending in _b.jpg, a caret, and the same
        // name again, so only the picture that was kept is sent.
        assertTrue(saved["fj"].asString, saved["fj"].asString.matches(Regex("/annix:upload/(f\\d+_b\\.jpg)\\^\\1")))

        val info = main.openInfoQuery()
        // The new report is listed first, ahead of the seeded ones.
        waitUntil("new report listed") { rows(info.xxcxSxhbList).size == 3 }
        assertEquals("今日在家学习，遵守规定", rows(info.xxcxSxhbList)[0])
        screen(main, "InfoQueryAfterReport")
        assertEquals(View.VISIBLE, info.xxcxSxhbList.getChildAt(0).visibility)
    }
}
