/*
 * Runs the first start under Robolectric: the launcher leads to the login, the password form is
 * filled and submitted, and the main screen must follow, with show capturing each screen on the
 * way.
 */
package com.calrevex.fxry

import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The start (README): launcher, checks, device lookup, login, main; a PNG of each screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun newUserReachesMainAfterLogin() {
        show(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val login = next(LoginActivity::class.java)
        // Switches to the password login before the id and password are typed.
        login.binding.mmlogin.performClick()
        login.binding.loginId.setText(PERSON)
        login.binding.loginPwd.setText(PASSWORD)
        show(login)
        login.binding.loginBtnCommit.performClick()
        next(MainActivity::class.java)
    }
}
