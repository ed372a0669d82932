package com.calrevex.fxry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.calrevex.fxry.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Job 2 and the start's update route: a newer version on the server is downloaded, checked and installed. */
class UpdateTest : AppTest() {
    private val update get() = server.state().getAsJsonObject("update")

    private lateinit var splash: SplashActivity

    /** Starts the launcher and answers the message of the dialog it stops at. */
    private fun dialogAfterSplash(): String {
        ShadowAlertDialog.reset()
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the download's progress dialog has no message (Robolectric gives it as ""): wait for one that has
        waitUntil("dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.isNotEmpty() } == true }
        assertFalse(splash.isFinishing)
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    @Test
    fun updateOfferedIsDownloadedAndHandedToTheInstaller() {
        update.addProperty("version", 2)
        assertEquals("需要打开允许来自此来源，请去设置中开启此权限", dialogAfterSplash())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("settings") { shadowOf(app).peekNextStartedActivity() != null }
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // back from the settings screen: the lookup runs again and the package is fetched
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null)
        waitUntil("installer") { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.calrevex.fxry.fileprovider", install.data!!.authority)
        assertEquals("stand-in update package", File(app.filesDir, "downfile/fxry-update.apk").readText())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun packageFailingItsMd5OrNamedOutsideTheFolderIsNotInstalled() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        update.addProperty("version", 2)
        update.addProperty("md5", "0".repeat(32))
        assertEquals("文件校验失败", dialogAfterSplash())
        assertFalse(File(app.filesDir, "downfile/fxry-update.apk").exists())
        update.addProperty("filename", "../fxry-update.apk")
        assertEquals("下载文件名无效", dialogAfterSplash())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
