/*
 * Drives the gesture password from the mine tab through GestureLockActivity, and checks the
 * pattern in three places: the fake server, GesturePreference and the ssmmSwitch flag in
 * SharedUtil. mine opens the tab and waits for its data to load. lock takes the next started lock
 * screen and checks its type extra: 0 when the switch is turned on, 1 when the change row is
 * tapped. set draws a pattern twice and confirms the upload. Each test reuses one MainActivity
 * controller, and pause then resume makes the tab read the state again after the lock closes.
 */
package com.calrevex.fxry

import android.view.View
import com.calrevex.fxry.activity.GestureLockActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.databinding.FragmentMyBinding
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.gesturelock.view.GesturePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job 22: the gesture password from the mine tab. */
class GestureLockTest : MainScreenTest() {
    /**
     * Reads the pattern the app uploaded for the first person on the fake server, so assertions
     * check what was sent rather than what is kept locally.
     */
    private val stored get() = server.state().getAsJsonArray("persons")[0].asJsonObject.getAsJsonObject("zjtmm")["passwordtx"].asString

    private fun mine(controller: ActivityController<MainActivity>): FragmentMyBinding {
        controller.get().tab(2).performClick()
        // Non-empty sign-in text shows the tab has finished loading from the server before its
        // switch or rows are read.
        return FragmentMyBinding.bind(controller.get().page(2)).also { my -> waitUntil("mine") { my.grzxJrqdcs.text.isNotEmpty() } }
    }

    /** The lock opened by the mine tab, with the type it was sent. */
    private fun lock(type: Int) = next(GestureLockActivity::class.java).also { assertEquals(type, it.intent.getIntExtra("type", -1)) }

    /** Drags over the points (1-9, row by row). */
    private fun GestureLockActivity.draw(vararg points: Int) = binding.gesturelock.draw(points.joinToString(""))

    /** Sets a pattern: drawn twice, stored on the server, then asked for to unlock. */
    private fun GestureLockActivity.set(vararg points: Int) {
        // The first draw only asks for a second drawing; nothing is saved until a matching second
        // draw.
        draw(*points)
        assertEquals("再次绘制手势密码", binding.tvState.text.toString())
        draw(*points)
        waitUntil("saved") { binding.tvState.text.toString() == "请输入手势密码解锁!" }
        assertEquals("密码设置成功!", ShadowToast.getTextOfLatestToast())
        // The points are joined with no separator, so 1, 2, 3, 6 is stored as "1236", the same
        // string draw sends to the view.
        assertEquals(points.joinToString(""), stored)
        // After saving, the lock asks for the pattern again, and back must not close it before
        // that.
        onBackPressed()
        assertFalse("back is ignored until unlocked", isFinishing)
    }

    @Test
    fun setVerifyAndChange() {
        // Blanking the seeded pattern makes the switch start off, so tapping it opens the lock in
        // type 0.
        server.state().getAsJsonArray("persons")[0].asJsonObject.getAsJsonObject("zjtmm").addProperty("passwordtx", "")
        val controller = toMain()
        var my = mine(controller)
        assertFalse(my.grzxSsmmSwitch.isChecked)
        assertEquals(View.GONE, my.grzxXgssmmLayout.visibility)
        my.grzxSsmmSwitch.performClick()
        var lock = lock(0)
        // Three points fall below the four-point minimum, so the lock rejects them and set still
        // starts from a first draw.
        lock.draw(1, 2, 3)
        assertEquals("最少连接4个点，请重新输入!", lock.binding.tvState.text.toString())
        lock.set(1, 2, 3, 6)
        lock.draw(4, 5, 6, 9)
        assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast())
        lock.draw(1, 2, 3, 6)
        assertEquals("解锁成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(lock.isFinishing)

        // Pause then resume makes the tab read the switch state again now that the lock has
        // closed.
        controller.pause().resume()
        assertTrue(my.grzxSsmmSwitch.isChecked)
        assertEquals(View.VISIBLE, my.grzxXgssmmLayout.visibility)
        my.grzxXgssmmLayout.performClick()
        lock = lock(1)
        lock.set(7, 5, 3, 6)
        // Changing the pattern also replaces the copy kept on the device, not only the server
        // copy.
        assertEquals("7536", GesturePreference(app).ReadStringPreference())
        lock.draw(7, 5, 3, 6)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun fiveMissesClearItAndAFailedSaveDropsIt() {
        val controller = toMain()
        val my = mine(controller)
        assertTrue("the seeded gesture is on", my.grzxSsmmSwitch.isChecked)
        my.grzxXgssmmLayout.performClick()
        var lock = lock(1)
        lock.set(1, 5, 9, 8)
        // Four wrong attempts leave the lock open; the fifth one below clears the pattern.
        repeat(4) { lock.draw(1, 2, 3, 6) }
        assertFalse(lock.isFinishing)
        lock.draw(1, 2, 3, 6)
        assertEquals("错误次数超过上限，手势密码清除!", ShadowToast.getTextOfLatestToast())
        assertTrue(lock.isFinishing)
        assertEquals("", GesturePreference(app).ReadStringPreference())
        // The default passed is true, so reading false proves the flag was written as off.
        assertFalse(SharedUtil.getBoolean(app, "ssmmSwitch", true))
        controller.pause().resume()
        assertFalse(my.grzxSsmmSwitch.isChecked)
        assertEquals(View.GONE, my.grzxXgssmmLayout.visibility)

        // the server cannot be reached: the new pattern is not kept
        my.grzxSsmmSwitch.performClick()
        lock = lock(0)
        // The server stops after the lock opens, so only the save triggered by the second matching
        // draw fails.
        server.stop()
        lock.draw(4, 5, 6, 9)
        lock.draw(4, 5, 6, 9)
        waitUntil("failed") { lock.isFinishing }
        assertEquals("网络错误!", ShadowToast.getTextOfLatestToast())
        // After the failed save, no local pattern is kept and the switch stays off after resume.
        assertEquals("", GesturePreference(app).ReadStringPreference())
        controller.pause().resume()
        assertFalse(my.grzxSsmmSwitch.isChecked)
    }
}
