/*
 * Checks the expired-login path. With the shared HTTP config's token header set to a value the
 * test server refuses, a password change must end in the expiry dialog. Its positive button must
 * then open the login and finish the password screen.
 */
package com.calrevex.fxry

import android.content.DialogInterface
import android.content.Intent
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.XgmmActivity
import com.calrevex.http.EasyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 27: a request with an expired token ends in a dialog that closes the screens and opens the login. */
class TokenTest : AppTest() {

    @Test
    fun expiredTokenSendsThePersonBackToLogin() {
        EasyConfig.getInstance().addHeader("token", "expired")
        val xgmm = Robolectric.buildActivity(XgmmActivity::class.java, Intent(app, XgmmActivity::class.java)).setup().get()
        xgmm.binding.tvXgmmYmm.setText(PASSWORD)
        xgmm.binding.tvXgmmXmm.setText("abc456")
        xgmm.binding.tvXgmmCfxmm.setText("abc456")
        xgmm.binding.saveBtn.performClick()
        // The reply arrives asynchronously, so the test polls until a dialog exists before reading
        // it.
        waitUntil("dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("登录已过期，请重新登录", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(LoginActivity::class.java)
        assertTrue(xgmm.isFinishing)
        // The refused request must leave the first person's stored password at its old value.
        assertEquals(PASSWORD, server.state().getAsJsonArray("persons")[0].asJsonObject["password"].asString)
    }
}
