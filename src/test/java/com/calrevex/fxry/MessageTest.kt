/*
 * Exercises the message centre list reached from the home more link. The test adds six messages on
 * the fake server, checks the first page and the paging, then opens a message. It checks that the
 * read report reaches the server and that a refresh repaints the title as read.
 */
package com.calrevex.fxry

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calrevex.fxry.activity.XXtzShowctivity
import com.calrevex.fxry.activity.XxtzListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 16: the message list with refresh and paging; a message's detail reports it read. */
class MessageTest : ListJobTest() {

    @Test
    fun listPagesAndDetailReportsRead() {
        val msgs = server.state().getAsJsonArray("messages")
        // Copies of the first message numbered XX013 to XX018 bring the server's list to the 18
        // that pullPages expects, so the first page holds 15 and paging adds the last 3.
        for (n in 13..18) msgs.add(msgs[0].asJsonObject.deepCopy().apply { addProperty("number", "XX0$n"); addProperty("title", "通知$n") })
        val main = toMain().get()
        main.findViewById<View>(R.id.home_xxzx_more).performClick()
        val list = next(XxtzListActivity::class.java)
        waitUntil("page 1") { list.adapter!!.itemCount == 15 }
        pullPages(list.binding.mRefreshLayout, list.binding.layoutRecyclerview, 15, 18)

        // The row is looked up again on each call, so after the refresh it reads whatever view now
        // holds position 0.
        val title = { list.binding.layoutRecyclerview.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title) }
        assertEquals("关于开展五月集中教育学习的通知", title().text.toString())
        assertEquals(ContextCompat.getColor(app, com.calrevex.base.R.color.black), title().currentTextColor)
        title().performClick()
        val show = next(XXtzShowctivity::class.java)
        assertEquals("关于开展五月集中教育学习的通知", show.binding.commonTitleText.text.toString())
        assertTrue(show.binding.fbdw.text.startsWith("锦江区司法局(2024-05-20 "))
        assertEquals(msgs[0].asJsonObject["content"].asString, shadowOf(show.binding.webview).lastLoadDataWithBaseURL.data)
        waitUntil("read report") { msgs[0].asJsonObject.has("ydsj") }

        // The refresh reloads from the server, where the message now has ydsj, so its title turns
        // color_666666.
        pull(list.binding.mRefreshLayout)
        waitUntil("shown as read") { title().currentTextColor == ContextCompat.getColor(app, R.color.color_666666) }
    }
}
