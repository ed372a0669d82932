/*
 * Checks public-service activity registration: the form is opened directly by intent, saved with
 * pictures, and then shown in the info query. The info query's two seeded rows are read first, so
 * a third row at the end proves the new record arrived. The save button is pressed once per field.
 * Each press must flag only the topmost blank field, and the field is then filled, so the form's
 * check order matches its layout order.
 */
package com.calrevex.fxry

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.calrevex.fxry.activity.GyhdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

/** Job 14: public-service activity registration, opened by intent; then it shows in the info query. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GyhdTest : LoggedInTest() {

    @Test
    fun checksFollowTheFormThenTheRecordIsSavedWithPictures() {
        val main = toMain().get()
        // Waiting for the two seeded records fixes the baseline that the final count of three is
        // compared against.
        waitUntil("info query") { rows(main.openInfoQuery().xxcxGyhdList).size == 2 }
        val gyhd = Robolectric.buildActivity(GyhdActivity::class.java, Intent(app, GyhdActivity::class.java)).setup().get()
        val b = gyhd.binding
        // Each triple holds a field, the error it must show while it is the first blank, and the
        // action that fills it.
        val form: List<Triple<TextView, String, () -> Unit>> = listOf(
            Triple(b.tvHdsj, "请选择活动时间") { pickTime("time picker", 2024, 5, 21, 9, 30) { b.tvHdsj.performClick() } },
            Triple(b.tvHdsc, "请输入活动时长") { b.tvHdsc.setText("3") },
            Triple(b.tvHddz, "请输入活动地点") { b.tvHddz.setText("春熙路社区") },
            Triple(b.tvZzdw, "请输入组织单位") { pickOption("组织单位", 2) { b.tvZzdw.performClick() } },
            Triple(b.tvBgnr, "请输入活动内容") { b.tvBgnr.setText("打扫社区卫生") },
            Triple(b.tvHdbx, "请输入活动表现") { b.tvHdbx.setText("积极认真") },
        )
        // each save flags the first blank field only, going down the form
        for ((i, step) in form.withIndex()) {
            b.saveBtn.performClick()
            assertEquals(step.second, step.first.error)
            // Fields below the current one must carry no error, which shows checking stops at the
            // first blank.
            form.drop(i + 1).forEach { assertNull(it.second, it.first.error) }
            step.third()
        }
        // Each field's top edge in the window; equality with the sorted list means the check order
        // runs top to bottom on screen.
        val tops = form.map { IntArray(2).also { a -> it.first.getLocationInWindow(a) }[1] }
        assertEquals(tops.sorted(), tops)
        assertEquals("2024-05-21 09:30", b.tvHdsj.text.toString())
        assertEquals("春熙路街道办事处", b.tvZzdw.text.toString())
        assertNull(b.tvZzdw.error)

        // pictures: pick three, delete the second
        views(b.tuLayout).first { it.id == R.id.add }.performClick()
        val pick = shadowOf(gyhd).nextStartedActivityForResult.intent
        shadowOf(gyhd).receiveResult(pick, Activity.RESULT_OK, pickedImages("p1.jpg", "p2.jpg", "p3.jpg"))
        // Removes the second picked image; the saved attachment list below must then hold only p1
        // and p3.
        b.tuLayout.getChildAt(1).findViewById<Button>(R.id.image_del).performClick()
        assertEquals(3, b.tuLayout.childCount)
        screen(gyhd, "GyhdFilled")

        b.saveBtn.performClick()
        waitUntil("saved") { gyhd.isFinishing }
        assertEquals("登记成功！", ShadowToast.getTextOfLatestToast())
        val saved = server.state().getAsJsonArray("services")[0].asJsonObject
        // The server keeps the activity time as epoch milliseconds, parsed here in the default
        // time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-21 09:30")!!.time, saved["sqfwsj"].asLong)
        assertEquals(3, saved["fwsj"].asInt)
        assertEquals("春熙路社区", saved["sqfwdd"].asString)
        assertEquals("春熙路街道办事处", saved["zzdw"].asString)
        assertEquals("积极认真", saved["sqfwbx"].asString)
        assertEquals("", saved["bz"].asString)
        // Attachments are joined by CRLF; dropping everything up to "^" and then up to the first
        // "_" leaves the picked file name.
        assertEquals(listOf("p1.jpg", "p3.jpg"), saved["fj"].asString.split("\r\n").map { it.substringAfter("^").substringAfter("_") })

        val info = main.openInfoQuery()
        waitUntil("new record listed") { rows(info.xxcxGyhdList).size == 3 }
        // The new record comes first in the list.
        assertEquals("打扫社区卫生", rows(info.xxcxGyhdList)[0])
    }
}
