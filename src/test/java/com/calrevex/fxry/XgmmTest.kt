/*
 * Tests the change-password screen in both ways it opens. After a login where the server marks the
 * person with xgmm 1, the screen shows the cshts hint, refuses to be left, and rejects bad input
 * field by field. On success it returns to the login with xgmm reset to 0. Opened directly, the
 * hint is hidden and the back button closes the screen.
 */
package com.calrevex.fxry

import android.content.Intent
import android.view.View
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.activity.SplashActivity
import com.calrevex.fxry.activity.XgmmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Job 21: change password, forced after a login with the initial password, or opened from the mine tab. */
class XgmmTest : AppTest() {
    /**
     * Read through the getter on each access, so every check sees the server's current copy of the
     * first person.
     */
    private val person get() = server.state().getAsJsonArray("persons")[0].asJsonObject

    private fun LoginActivity.logIn(password: String) {
        binding.mmlogin.performClick()
        binding.loginPwd.setText(password)
        binding.loginBtnCommit.performClick()
    }

    private fun XgmmActivity.save(old: String, new: String, again: String) {
        binding.tvXgmmYmm.setText(old)
        binding.tvXgmmXmm.setText(new)
        binding.tvXgmmCfxmm.setText(again)
        binding.saveBtn.performClick()
    }

    @Test
    fun forcedChangeAfterLoginThenLoginWithTheNewPassword() {
        person.addProperty("xgmm", 1)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(LoginActivity::class.java).logIn(PASSWORD)
        val xgmm = next(XgmmActivity::class.java)
        val b = xgmm.binding
        assertEquals(View.VISIBLE, b.cshts.visibility)
        b.layoutTitle.norBtnTohome.performClick()
        assertEquals("请修改初始化密码后使用", ShadowToast.getTextOfLatestToast())
        assertFalse(xgmm.isFinishing)

        // The local checks come first, each setting an error on its own field: a new password
        // without digits, a new password equal to the old one, and a repeat that differs.
        xgmm.save(PASSWORD, "abcdef", "abcdef")
        assertEquals("新密码必须包含字母、数字", b.tvXgmmXmm.error)
        xgmm.save(PASSWORD, PASSWORD, PASSWORD)
        assertEquals("新密码与原密码一致，请重新输入", b.tvXgmmXmm.error)
        xgmm.save(PASSWORD, "abc456", "abc457")
        assertEquals("2次新密码输入不一致", b.tvXgmmCfxmm.error)
        xgmm.save("abc000", "abc456", "abc456")
        // A wrong old password passes the local checks and is refused by the server, so its error
        // appears later and the stored password stays as it was.
        waitUntil("refusal") { b.tvXgmmYmm.error != null }
        assertEquals("原密码错误", b.tvXgmmYmm.error)
        assertEquals(PASSWORD, person["password"].asString)

        xgmm.save(PASSWORD, "abc456", "abc456")
        val login = next(LoginActivity::class.java)
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(xgmm.isFinishing)
        assertEquals("abc456", person["password"].asString)
        assertEquals(0, person["xgmm"].asInt)
        login.logIn("abc456")
        next(MainActivity::class.java)
    }

    @Test
    fun openedFromTheMineTabItsBackButtonCloses() {
        val xgmm = Robolectric.buildActivity(XgmmActivity::class.java, Intent(app, XgmmActivity::class.java)).setup().get()
        assertEquals(View.GONE, xgmm.binding.cshts.visibility)
        xgmm.binding.layoutTitle.norBtnTohome.performClick()
        assertTrue(xgmm.isFinishing)
    }
}
