package com.calrevex.fxry

import android.app.Activity
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start (README): launcher, checks, device lookup, login, main; a PNG of each screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    private fun <T : Activity> next(cls: Class<T>): T {
        waitUntil(cls.simpleName) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertTrue("expected ${cls.simpleName}, got ${intent.component}", intent.component!!.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().get().also { show(it) }
    }

    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName}")
        screen(activity, activity.javaClass.simpleName)
    }

    @Test
    fun newUserReachesMainAfterLogin() {
        show(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val login = next(LoginActivity::class.java)
        login.binding.mmlogin.performClick()
        login.binding.loginId.setText(PERSON)
        login.binding.loginPwd.setText(PASSWORD)
        show(login)
        login.binding.loginBtnCommit.performClick()
        next(MainActivity::class.java)
    }
}
