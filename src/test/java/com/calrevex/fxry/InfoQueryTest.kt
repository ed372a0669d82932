/*
 * Checks the info query tab's three sections, their full lists with refresh and paging, and the
 * detail screens with pictures. Server data is seeded first: 12 education rows, plus two uploaded
 * images attached to one service and one report. openRow opens a section's full list and taps a
 * row into its detail screen. pictures checks that both thumbnails load and that tapping the
 * second opens the full image. Colours are read from the centre pixel of each bitmap.
 */
package com.calrevex.fxry

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrevex.fxry.activity.GyhdShowActivity
import com.calrevex.fxry.activity.ImgShowActivity
import com.calrevex.fxry.activity.JyxxShowActivity
import com.calrevex.fxry.activity.SxhbShowActivity
import com.calrevex.fxry.activity.XxcxListActivity
import com.calrevex.fxry.databinding.FragmentXxcxBinding
import com.calrevex.fxry.fragment.XxcxFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 15: the info query tab, its three full lists with refresh and paging, the detail screens with their pictures. */
class InfoQueryTest : ListJobTest() {

    @Test
    fun tabListsAndDetails() {
        val main = toMain().get()
        val edu = server.state().getAsJsonArray("education")
        // Adds nine copies, JY004 to JY012, to the three seeded rows, giving 12, so the full list
        // needs a second page.
        for (n in 4..12) edu.add(edu[0].asJsonObject.deepCopy().apply { addProperty("number", "JY%03d".format(n)); addProperty("jyxxzynr", "学习$n") })
        // Two attachment paths joined by CRLF, each with the prefix the detail screens read; red
        // is first, blue second.
        val fj = "/annix:" + upload("a.png", Color.RED) + "\r\n/annix:" + upload("b.png", Color.BLUE)
        // Removing fwsj leaves the service without a duration, so its detail screen shows an empty
        // duration field.
        server.state().getAsJsonArray("services")[0].asJsonObject.apply { addProperty("fj", fj); remove("fwsj") }
        server.state().getAsJsonArray("reports")[1].asJsonObject.addProperty("fj", fj)

        main.binding.mainTabItemXxcx.performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<XxcxFragment>().single()
        val b = FragmentXxcxBinding.bind(tab.requireView())
        waitUntil("sections") { b.xxcxSxhbList.childCount > 0 }
        // The education section shows only its first 10 of 12 rows; the other two sections show
        // both of their rows.
        assertEquals(listOf(10, 2, 2), listOf(b.xxcxJyxxList, b.xxcxGyhdList, b.xxcxSxhbList).map { it.childCount })
        // The date shows month and day without a leading zero.
        assertEquals("5-17", b.xxcxJyxxList.getChildAt(0).findViewById<TextView>(R.id.date).text.toString())
        show(main)
        // A copied report only appears after the tab is pulled to refresh, giving 3 rows.
        server.state().getAsJsonArray("reports").add(server.state().getAsJsonArray("reports")[0].asJsonObject.deepCopy())
        pull(b.mRefreshLayout)
        waitUntil("tab refreshed") { b.xxcxSxhbList.childCount == 3 }

        b.xxcxJyxxMore.performClick()
        val jy = next(XxcxListActivity::class.java)
        waitUntil("education page 1") { jy.adapter!!.itemCount == 10 }
        // Pages of 10, then 12; at the end the list scrolls to index 11 to see the last copy,
        // 学习12.
        pullPages(jy.binding.mRefreshLayout, jy.binding.layoutRecyclerview, 10, 12) {
            jy.binding.layoutRecyclerview.scrollToPosition(11)
            waitUntil("row 12 shown") { jy.binding.layoutRecyclerview.findViewHolderForAdapterPosition(11)?.itemView?.findViewById<TextView>(R.id.text)?.text == "学习12" }
        }
        jy.binding.layoutRecyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val jyShow = next(JyxxShowActivity::class.java)
        assertEquals("2024-5-17 法治教育：社区矫正法学习 2时30分", listOf(jyShow.binding.jyxxShowTime, jyShow.binding.jyxxShowNr, jyShow.binding.jyxxShowXxsc).joinToString(" ") { it.text })

        // Services still has 2 rows; the first is the one given attachments.
        val gyShow = openRow(b.xxcxGyhdMore, "services", 2, 0, GyhdShowActivity::class.java)
        assertEquals("清扫社区公共区域", gyShow.binding.gyhdShowHdnr.text.toString())
        assertEquals("no time given", "", gyShow.binding.gyhdShowHdsc.text.toString())
        pictures(gyShow, gyShow.binding.tuLayout)

        // Reports now has 3 rows; index 1 is the one given attachments.
        val sxShow = openRow(b.xxcxSxhbMore, "reports", 3, 1, SxhbShowActivity::class.java)
        assertEquals("按时到司法所报到", sxShow.binding.sxhbShowBgnr.text.toString())
        pictures(sxShow, sxShow.binding.tuLayout)
    }

    /** Opens a section's full list, waits for its rows and taps one, which opens its detail screen. */
    private fun <T : Activity> openRow(more: View, what: String, rows: Int, row: Int, screen: Class<T>): T {
        more.performClick()
        val list = next(XxcxListActivity::class.java)
        waitUntil(what) { list.adapter!!.itemCount == rows }
        list.binding.layoutRecyclerview.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return next(screen)
    }

    /** Both thumbnails load from showimg; a tap opens the full view of that file. */
    private fun pictures(screen: Activity, tu: ViewGroup) {
        assertEquals(2, tu.childCount)
        val images = (0..1).map { tu.getChildAt(it).findViewById<ImageView>(R.id.image) }
        // Pictures load asynchronously, so the test polls until the centre colours are red, then
        // blue.
        waitUntil("thumbnails") { images.map { color(it) } == listOf(Color.RED, Color.BLUE) }
        show(screen)
        tu.getChildAt(1).performClick()
        val full = next(ImgShowActivity::class.java)
        waitUntil("full picture") { color(full.binding.image) == Color.BLUE }
        show(full)
    }

    /**
     * Returns null until a bitmap is set, so waiting callers keep polling.
     */
    private fun color(image: ImageView) = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
}
