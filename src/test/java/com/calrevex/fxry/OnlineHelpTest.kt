/*
 * Checks online help opened from the home entry. Opening it records a click on the server, the
 * help tab lists two notice sections with their rows, a refresh keeps two sections, and items open
 * in WebActivity. Eight copied notices give the first section enough entries for its full list to
 * page from 10 to 12.
 */
package com.calrevex.fxry

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrevex.fxry.activity.WebActivity
import com.calrevex.fxry.activity.ZxbfActivity
import com.calrevex.fxry.activity.ZxbfListActivity
import com.calrevex.fxry.databinding.FragmentZxbfBinding
import com.calrevex.fxry.fragment.ZxbfFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 17: online help's notice sections, a section's full list (findZxbf type 1 by mc) and a notice's content. */
class OnlineHelpTest : ListJobTest() {

    @Test
    fun sectionsListAndContent() {
        val notices = server.state().getAsJsonArray("notices")
        // Copies numbered FB0 followed by 7 to 14 join the first notice, so the first section's
        // full list grows to the 12 that the paging below expects.
        for (n in 7..14) notices.add(notices[0].asJsonObject.deepCopy().apply { addProperty("number", "FB0$n"); addProperty("title", "法规$n") })
        toMain().get().findViewById<View>(R.id.home_zxbf).performClick()
        val zxbf = next(ZxbfActivity::class.java)
        assertEquals("帮扶浏览", server.state().getAsJsonArray("clicks")[0].asJsonObject["ckgn"].asString)
        val tab = FragmentZxbfBinding.bind(zxbf.supportFragmentManager.fragments.filterIsInstance<ZxbfFragment>().single().requireView())
        waitUntil("sections") { tab.list.childCount == 2 }
        val sections = (0..1).map { tab.list.getChildAt(it) }
        // Each section is checked as its title plus its row count in countent: 3 for the first,
        // although its full list holds 12, and 2 for the second.
        assertEquals(listOf("政策法规" to 3, "招聘信息" to 2), sections.map {
            it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<LinearLayout>(R.id.countent).childCount
        })
        show(zxbf)
        // A refresh must replace the sections rather than add to them, so the count stays at 2.
        pull(tab.mRefreshLayout)
        assertEquals(2, tab.list.childCount)
        // Row 1 of the second section opens its notice in WebActivity.
        sections[1].findViewById<LinearLayout>(R.id.countent).getChildAt(1).performClick()
        content("物流分拣员招聘")

        sections[0].findViewById<View>(R.id.more).performClick()
        val list = next(ZxbfListActivity::class.java)
        assertEquals("政策法规", list.binding.layoutTitle.tvTitle.text.toString())
        waitUntil("page 1") { list.adapter!!.itemCount == 10 }
        // Paging grows the list from 10 to 12, and position 2 then opens its notice.
        pullPages(list.binding.mRefreshLayout, list.binding.layoutRecyclerview, 10, 12)
        list.binding.layoutRecyclerview.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        content("法律援助条例")
    }

    /** The notice opens in the web screen with its title and its HTML content. */
    private fun content(title: String) {
        // Expects WebActivity to show the title and load the HTML body, which for these seeded
        // notices is the title wrapped in a p tag.
        val web = next(WebActivity::class.java)
        assertEquals(title, web.binding.commonTitleText.text.toString())
        assertEquals("<p>$title</p>", shadowOf(web.binding.webview).lastLoadDataWithBaseURL.data)
    }
}
