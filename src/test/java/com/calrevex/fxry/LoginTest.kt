/*
 * Drives the login screen reached from the splash launcher through the password checks, the
 * captcha, the lock after repeated misses and gesture unlocking. Each test asserts field errors,
 * toasts, the stored miss counters and which activity starts next. The miss counter is read back
 * from SharedUtil under a key built from PERSON, and the tests poll it because each wrong password
 * is counted only after the server's reply comes back. The last test edits the fake server's state
 * between two login screens, so the second one refuses the gesture stored on the device.
 */
package com.calrevex.fxry

import android.content.Intent
import android.os.Looper
import android.view.View
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.activity.SplashActivity
import com.calrevex.fxry.utils.SharedUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 4 (password login) and 5 (gesture login). */
class LoginTest : AppTest() {

    /**
     * Starting the splash screen is what leads to login for the seeded device, and the returned
     * screen is the LoginActivity it started, so a test expecting another destination cannot use
     * this helper.
     */
    private fun login(): LoginActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next(LoginActivity::class.java)
    }

    /**
     * The captcha is typed only when code is non-null, so null leaves the field as it was, while
     * an empty string clears it; the test relies on that difference to reach the empty-captcha
     * error.
     */
    private fun LoginActivity.commit(password: String, code: String? = null) {
        binding.loginPwd.setText(password)
        if (code != null) binding.loginCode.setText(code)
        binding.loginBtnCommit.performClick()
    }

    /**
     * Misses are stored per identity number under PERSON followed by _cs, and the tests expect the
     * count to drop back to 0 after any successful login.
     */
    private fun misses() = SharedUtil.getInt(app, "${PERSON}_cs")

    @Test
    fun passwordChecksCaptchaAfterAMissAndTenMinuteLockAfterFive() {
        val login = login()
        val b = login.binding
        // mmlogin switches from the gesture panel to the password form, which opens with PERSON
        // already filled in.
        b.mmlogin.performClick()
        assertEquals(PERSON, b.loginId.text.toString())
        b.loginId.setText("")
        login.commit(PASSWORD)
        assertEquals("请输入身份证号码", b.loginId.error)
        // A well-formed identity number other than PERSON draws its own error, distinct from the
        // empty-field error above.
        b.loginId.setText("11010519491231002X")
        login.commit(PASSWORD)
        assertEquals("请输入定位手机绑定的身份证号码登录使用", b.loginId.error)
        b.loginId.setText(PERSON)
        login.commit("")
        assertEquals("请输入密码", b.loginPwd.error)

        // The first wrong password is counted asynchronously, so the test waits for the counter
        // before checking that the captcha row has appeared.
        login.commit("abc999")
        waitUntil("first miss") { misses() == 1 }
        assertEquals(View.VISIBLE, b.codeLayout.visibility)
        assertEquals("请输入正确的密码", b.loginPwd.error)
        login.commit("abc999", "")
        assertEquals("请输入验证码", b.loginCode.error)
        login.commit("abc999", "!!!!")
        assertEquals("验证码输入错误", b.loginCode.error)
        // Misses 2 to 5 send the real captcha from codeutil, upper-cased, so only the password is
        // wrong and each round adds exactly one miss; the fifth brings up the lock toast.
        for (n in 2..5) {
            login.commit("abc999", login.codeutil.code.uppercase())
            waitUntil("miss $n") { misses() == n }
        }
        assertEquals("密码错误已达5次以上，账号锁定，请10分钟后在试！", ShadowToast.getTextOfLatestToast())
        // While locked, even the right password and captcha are refused with a toast, and after
        // pending main-looper work has run no activity has been started.
        login.commit(PASSWORD, login.codeutil.code)
        assertEquals("账号锁定中，请10分钟后登录", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Backdating the stored lock time by 11 minutes puts it past the ten-minute lock, so the
        // same commit now reaches MainActivity and the miss count returns to 0.
        SharedUtil.putLong(app, "${PERSON}_time", System.currentTimeMillis() - 11 * 60_000)
        login.commit(PASSWORD, login.codeutil.code)
        next(MainActivity::class.java)
        assertEquals(0, misses())
    }

    @Test
    fun aLoginForgetsEarlierMisses() {
        val login = login()
        login.binding.mmlogin.performClick()
        login.commit("abc999")
        waitUntil("a miss") { misses() == 1 }
        login.commit(PASSWORD, login.codeutil.code)
        next(MainActivity::class.java)
        assertEquals(0, misses())
    }

    @Test
    fun gestureLoginAfterAMiss() {
        val login = login()
        // With a gesture stored for the device, the login screen opens on the gesture panel and
        // hides the password form.
        assertEquals(View.GONE, login.binding.loginLayout.visibility)
        assertEquals(View.VISIBLE, login.binding.loginLayoutSsmm.visibility)
        // A wrong pattern is refused with a toast, and GESTURE, the seeded pattern, then logs in.
        login.binding.gesturelock.draw("1236")
        assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast())
        login.binding.gesturelock.draw(GESTURE)
        next(MainActivity::class.java)
    }

    @Test
    fun fiveMissesHereOrAtTheServerFallBackToThePassword() {
        val login = login()
        // Five local mismatches in a row hide the gesture panel and fall back to the password
        // form.
        repeat(5) { login.binding.gesturelock.draw("1478") }
        assertEquals("错误次数超过上限，请使用密码登录", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, login.binding.loginLayout.visibility)
        assertEquals(View.GONE, login.binding.loginLayoutSsmm.visibility)

        // the gesture kept here no longer matches the server's
        server.state().getAsJsonArray("persons")[0].asJsonObject.getAsJsonObject("zjtmm").addProperty("passwordtx", "1478")
        // A fresh LoginActivity is built directly with dwphone 0. Since the server's gesture is
        // now 1478, drawing GESTURE is refused by the server, and each refusal raises a counter
        // stored under the gesture string followed by _sscs.
        val again = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("dwphone", 0)).setup().get()
        for (n in 1..5) {
            again.binding.gesturelock.draw(GESTURE)
            waitUntil("refusal $n") { SharedUtil.getInt(app, "${GESTURE}_sscs") == n }
        }
        // After the fifth refusal, the last dialog shows the refusal message and the screen falls
        // back to the password form.
        assertEquals("手势密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals("错误次数超过上限，请使用密码登录", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, again.binding.loginLayout.visibility)
        assertEquals(View.GONE, again.binding.loginLayoutSsmm.visibility)
    }

    companion object {
        /**
         * The gesture stored for the test person, drawn as digits through gesturelock.draw.
         */
        const val GESTURE = "12369"
    }
}
