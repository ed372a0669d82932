/*
 * Drives the splash launcher with a given ANDROID_ID to reach NonPositiyActivity, once for a
 * device the server does not know and once for a registered device with no person bound. For the
 * unknown device it checks the copy button and the five-tap route to LoginActivity. It also checks
 * that logging in there stores DEVICE under imei, so a restarted splash shows that number. For the
 * unbound device it checks that the button finishes the screen and opens login.
 */
package com.calrevex.fxry

import android.content.ClipboardManager
import android.provider.Settings
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.NonPositiyActivity
import com.calrevex.fxry.activity.SplashActivity
import com.calrevex.fxry.utils.SharedUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 3 and the start's routes to it: an unknown device, and a registered device with nobody bound. */
class NonPositiyTest : AppTest() {

    private fun nonPositiy(device: String): NonPositiyActivity {
        // The secure ANDROID_ID is set before launch, so it decides which route the start takes.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next(NonPositiyActivity::class.java)
    }

    @Test
    fun unknownDeviceShowsItsNumberAndFiveTapsOpenTheLoginThatRestoresTheNumber() {
        val screen = nonPositiy(UNKNOWN)
        assertEquals("设备未注册", screen.binding.ts.text.toString())
        assertEquals("设备号：$UNKNOWN", screen.binding.sbh.text.toString())
        screen.binding.copy.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(UNKNOWN, clip.getItemAt(0).text.toString())
        assertEquals(UNKNOWN, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The clock moves ten seconds ahead before the taps; after that, four taps start nothing
        // and the fifth opens LoginActivity.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        repeat(4) { screen.binding.ts.performClick() }
        assertNull(shadowOf(app).peekNextStartedActivity())
        screen.binding.ts.performClick()
        val login = next(LoginActivity::class.java)
        assertEquals("设备号：$UNKNOWN", login.binding.sbh.text.toString())
        login.binding.loginId.setText(PERSON)
        login.binding.loginPwd.setText(PASSWORD)
        login.binding.loginBtnCommit.performClick()
        // A login on this route finishes the screen instead of opening the main screen, toasts a
        // restart notice and saves DEVICE as imei.
        waitUntil("restored") { login.isFinishing }
        assertEquals("设备号已恢复，请重新启动！", ShadowToast.getTextOfLatestToast())
        assertEquals(DEVICE, SharedUtil.getString(app, "imei"))
        // started again, the app is the registered device
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(DEVICE, next(LoginActivity::class.java).binding.sbh.text.toString().removePrefix("设备号："))
    }

    @Test
    fun deviceWithNobodyBoundSaysSoAndItsButtonOpensLogin() {
        val screen = nonPositiy(UNBOUND)
        assertEquals("设备未绑定人员，请绑定人员后重启使用", screen.binding.ts.text.toString())
        assertEquals("设备号：$UNBOUND", screen.binding.sbh.text.toString())
        screen.binding.goToLogin.performClick()
        assertTrue(screen.isFinishing)
        // The login is started with dwphone 2, and the default of -1 makes a missing extra fail
        // the check.
        assertEquals(2, shadowOf(app).peekNextStartedActivity().getIntExtra("dwphone", -1))
        next(LoginActivity::class.java)
    }

    companion object {
        const val UNKNOWN = "a1b2c3d4e5f60718"
        /**
         * A device number that the test treats as registered with no person bound.
         */
        const val UNBOUND = "860000000000002"
    }
}
