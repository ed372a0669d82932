/*
 * Checks the main screen after a full login through the launcher: switching tabs and exiting with
 * a double back press, the home page's header, alert and newest messages, and the mine page's
 * person details, counters and logout. MainScreenTest finds pages by the fragment tag f plus the
 * pager index, and the tests rely on the order home, info query, mine. On-screen values are
 * compared with fake-server data, with SharedUtil keys the test writes first, and with a location
 * saved through ZjtService. Pausing and then resuming the controller makes a page reload its data.
 */
package com.calrevex.fxry

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.activity.XXtzShowctivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.FragmentHomeBinding
import com.calrevex.fxry.databinding.FragmentMyBinding
import com.calrevex.fxry.fragment.HomeFragment
import com.calrevex.fxry.fragment.MyFragment
import com.calrevex.fxry.fragment.XxcxFragment
import com.calrevex.fxry.room.ZjtService
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.utils.SharedUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Logged in as the app does it: launcher, device lookup, password login, then the intent to MainActivity. */
abstract class MainScreenTest : AppTest() {
    /**
     * Finds page n by the tag f followed by n, and throws if that page has not been created yet.
     */
    protected fun MainActivity.page(n: Int): View = supportFragmentManager.findFragmentByTag("f$n")!!.requireView()

    /**
     * Tab index n maps to home, info query and mine in that order, matching the page indexes that
     * page uses.
     */
    protected fun MainActivity.tab(n: Int) = listOf(binding.mainTabItemHome, binding.mainTabItemXxcx, binding.mainTabItemMy)[n]
}

/**
 * Native graphics lets the real bitmaps be decoded, which the photo pixel check below needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTest : MainScreenTest() {

    /** Job 6: the three tabs, and back twice (within two seconds) stops the location service and exits. */
    @Test
    fun tabsAndBackTwiceExits() {
        val main = toMain().get()
        val icons = listOf(R.mipmap.main_tab_item_home_checked, R.mipmap.main_tab_item_xxcx_checked, R.mipmap.main_tab_item_my_checked)
        val pages = listOf(HomeFragment::class.java, XxcxFragment::class.java, MyFragment::class.java)
        // The sequence 1, 2, 0, 2 revisits a tab and jumps back and forth. Each time it checks
        // that the tapped tab's fragment sits at tag f plus n and that only that tab shows its
        // checked icon.
        for (n in listOf(1, 2, 0, 2)) {
            main.tab(n).performClick()
            assertEquals(n, main.binding.mainPager.currentItem)
            assertTrue(pages[n].isInstance(main.supportFragmentManager.findFragmentByTag("f$n")))
            // A tab counts as checked when its image was created from that tab's checked mipmap,
            // so the list must hold only the tapped index.
            val checked = (0..2).filter {
                val iv = main.tab(it).findViewById<ImageView>(R.id.main_tab_item_image)
                shadowOf(iv.drawable).createdFromResId == icons[it]
            }
            assertEquals(listOf(n), checked)
        }
        // The first back press only shows the press-again toast. Sleeping 2.2 seconds lets that
        // window lapse, so the second press counts as a first press again and must not finish the
        // activity.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2200)
        main.onBackPressed()
        // The 800 ms sleep and an always-true waitUntil leave time for a delayed exit to happen
        // before asserting that it did not.
        Thread.sleep(800)
        waitUntil { true }
        assertFalse("one back after two seconds does not exit", main.isFinishing)
        // This third press comes well within two seconds of the second, so the activity finishes
        // and BackService is the next service stopped.
        main.onBackPressed()
        waitUntil("exit") { main.isFinishing }
        assertEquals(BackService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    /** Job 7: header, alert, the three newest messages; a message's detail reports it read. */
    @Test
    fun homeShowsHeaderAlertAndNewestMessages() {
        val controller = toMain()
        // page(0) is the home fragment's view, bound here to read its header, alert and message
        // list.
        val home = FragmentHomeBinding.bind(controller.get().page(0))
        assertEquals("锦江区司法所  张三", home.homeGrxx.text.toString())
        assertEquals(View.VISIBLE, home.alertLayout.visibility)
        assertEquals("越界告警", home.alertType.text.toString())
        // The expected times are also formatted through DateUtil, so they follow the same format
        // and time zone as the app's output.
        assertEquals(DateUtil.longToString(1716159600000), home.alertTime.text.toString())
        assertEquals("成都市锦江区春熙路", home.alertDz.text.toString())
        // The messages arrive after the screen opens, so the test waits until there are exactly
        // three rows.
        waitUntil("messages") { home.homeMeaasgeList.childCount == 3 }
        val rows = (0..2).map { home.homeMeaasgeList.getChildAt(it) as LinearLayout }
        fun title(n: Int) = rows[n].findViewById<TextView>(R.id.title)
        assertEquals(listOf("关于开展五月集中教育学习的通知", "社区服务活动安排", "法律知识讲座报名"), (0..2).map { title(it).text.toString() })
        assertEquals(DateUtil.longToString(1716080400000, "yyyy-MM-dd"), rows[1].findViewById<TextView>(R.id.date).text.toString())
        // An unread title uses the blank colour, and after the read report it turns color_666666.
        val unread = ContextCompat.getColor(app, R.color.blank)
        assertEquals(unread, title(0).currentTextColor)

        // Opening the first row starts XXtzShowctivity. It shows the title and the issuer with its
        // time, loads the server's content as HTML and sends a read report, which the fake server
        // records as ydsj on that message.
        rows[0].performClick()
        val show = next(XXtzShowctivity::class.java)
        assertEquals("关于开展五月集中教育学习的通知", show.binding.commonTitleText.text.toString())
        assertEquals("锦江区司法局(" + DateUtil.minToString(1716166800000) + ")", show.binding.fbdw.text.toString())
        val message = server.state().getAsJsonArray("messages")[0].asJsonObject
        assertEquals(message["content"].asString, shadowOf(show.binding.webview).lastLoadDataWithBaseURL.data)
        waitUntil("read report") { message.has("ydsj") }

        // Pausing and resuming makes the home page load its messages again, so the first title
        // repaints in the read colour.
        controller.pause().resume()
        val read = ContextCompat.getColor(app, R.color.color_666666)
        waitUntil("greyed as read") { home.homeMeaasgeList.getChildAt(0).findViewById<TextView>(R.id.title).currentTextColor == read }
    }

    /** Job 20: person, photo, device number, version, sign-in counts, last location; log out. */
    @Test
    fun mineShowsPersonCountsLocationAndLogsOut() {
        val controller = toMain()
        val main = controller.get()
        val now = System.currentTimeMillis()
        // The sign-in time, today's count and a stored location are written before the switch to
        // the mine tab, whose resume reads them.
        SharedUtil.putLong(app, "pzqdsj", now)
        SharedUtil.putLong(app, "jrqdcs", 2)
        ZjtService.getInstance(app).save(104.08, 30.66, Date(now), "成都市锦江区红星路")
        main.tab(2).performClick()
        val my = FragmentMyBinding.bind(main.page(2))
        // The page fills its fields on resume, so a non-empty count shows that it has loaded.
        waitUntil("mine resumed") { my.grzxJrqdcs.text.isNotEmpty() }
        assertEquals("张三", my.grzxXm.text.toString())
        assertEquals("矫正期满日期：" + DateUtil.longToString(1735574400000, "yyyy-MM-dd"), my.grzxDate.text.toString())
        assertEquals(listOf("缓刑", "一年", "男"), listOf(my.grzxJzlb, my.grzxJzqx, my.grzxXb).map { it.text.toString() })
        assertEquals(DEVICE, my.grzxSbh.text.toString())
        assertEquals("1.0.0", my.grzxBbh.text.toString())
        assertEquals("2", my.grzxJrqdcs.text.toString())
        assertEquals(DateUtil.longToString(now, "yyyy-MM-dd HH:mm:ss"), my.grzxZjqdsj.text.toString())
        assertEquals(DateUtil.longToString(now, "yyyy-MM-dd HH:mm"), my.grzxWdwzTime.text.toString())
        assertEquals("成都市锦江区红星路", my.grzxWdwzAddress.text.toString())
        // the seeded gesture is on: the switch and the change row show
        assertTrue(my.grzxSsmmSwitch.isChecked)
        assertEquals(View.VISIBLE, my.grzxXgssmmLayout.visibility)
        // the photo from showTx (a plain #C8783C square), not the placeholder
        waitUntil("photo") { (my.touxiang.drawable as? BitmapDrawable)?.bitmap?.getPixel(40, 40) == Color.rgb(200, 120, 60) }

        // a sign-in on an earlier day: today's count starts again
        SharedUtil.putLong(app, "pzqdsj", now - 86_400_000L)
        // A pzqdsj one day old with jrqdcs 5 makes the next resume reset today's count: it is
        // shown as 0 and stored as 0.
        SharedUtil.putLong(app, "jrqdcs", 5)
        controller.pause().resume()
        assertEquals("0", my.grzxJrqdcs.text.toString())
        assertEquals(0L, SharedUtil.getLong(app, "jrqdcs"))

        // Logging out clears User.user, finishes the main screen and starts LoginActivity.
        my.loginOut.performClick()
        assertNull(User.user)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
