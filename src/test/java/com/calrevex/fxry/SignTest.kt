/*
 * Covers sign-in from the home tab: the sign button's checks, the location service and a fix, the
 * countdown dialog, photo sign-in in SignActivity with a camera capture and upload, and
 * SignActivity's timeout. SignSteps holds helpers shared with the face tests. They read the fake
 * server's person and signs, start BackService from the started service intents and simulate a GPS
 * fix. Others move the main looper by simulated seconds, fetch a face token, run a detection
 * screen to its end and pass its result back through an activity result registry. Order matters:
 * the service must run before the sign button gets past its first check.
 */
package com.calrevex.fxry

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.calrevex.fxry.activity.SignActivity
import com.calrevex.fxry.fragment.HomeFragment
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.fxry.view.CustomDialog
import com.calrevex.faceapi.APIService
import com.calrevex.faceapi.exception.FaceError
import com.calrevex.faceapi.model.AccessToken
import com.calrevex.faceapi.utils.OnResultListener
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Steps the sign-in and face tests share: login to home, the location service, the face service, results. */
abstract class SignSteps : AppTest() {
    /**
     * person reads straight from the fake server state, so edits through it change the server's
     * data for the app's later requests.
     */
    protected val person get() = server.state().getAsJsonArray("persons")[0].asJsonObject
    /**
     * Returns an empty array when the server has not recorded any signs yet.
     */
    protected fun signs() = server.state().getAsJsonArray("signs") ?: JsonArray()

    /** Launcher, login, main: the home tab. */
    protected fun home(): HomeFragment {
        return toMain().get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** Runs the location service the app started last. */
    protected fun runService() {
        var intent: Intent
        // Consumes started service intents in order, skipping the others, until one names
        // BackService; that intent creates the service, and startCommand runs it.
        do intent = shadowOf(app).nextStartedService while (intent.component?.className != BackService::class.java.name)
        Robolectric.buildService(BackService::class.java, intent).create().startCommand(0, 1)
    }

    /** A location fix reaches the service. */
    protected fun fix() {
        // The fix at 30.657, 104.066, stamped with the current time, is what the sign record later
        // carries as its latitude and longitude strings; idling delivers it on the main looper.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.657; longitude = 104.066; time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun sign(home: HomeFragment) = home.requireView().findViewById<View>(R.id.home_sign).performClick()

    /**
     * Moves the main looper and its clock forward and runs the tasks due within that many seconds;
     * 0 runs only what is already due.
     */
    protected fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    protected fun message() = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message).text.toString()

    protected fun toast(): String = ShadowToast.getTextOfLatestToast()

    /** The face service's token, which the face screens fetch after the licence check. */
    protected fun faceToken() {
        // Waits until the token callback has fired; an error from the face service fails the test
        // at once.
        var done = false
        APIService.getInstance().init(app)
        APIService.getInstance().initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) { done = true }
            override fun onError(error: FaceError) = throw AssertionError(error.toString())
        }, "fxry-client", "fxry-secret")
        waitUntil("face token") { done }
    }

    /** Runs a detection screen as the face screens start it, until it has finished with its result. */
    protected fun <T : Activity> detect(cls: Class<T>, type: Int, eachFrame: (T) -> Unit = {}): T {
        // The screen gets the type extra as the face screens pass it. Every 300 ms of looper time,
        // eachFrame may act on it, until the screen finishes.
        val screen = Robolectric.buildActivity(cls, Intent(app, cls).putExtra("type", type)).setup().get()
        waitUntil(cls.simpleName) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); eachFrame(screen); screen.isFinishing }
        return screen
    }

    /**
     * Hands [screen]'s result launcher the result a detection screen finished with (through its registry: behind the
     * refused licence the face screen never launched one, so there is no request for receiveResult to match).
     */
    protected fun receive(screen: ComponentActivity, detected: Activity) {
        // Saving the registry's state exposes the keys and request codes of its registered
        // launchers as parallel lists. The key starting with activity_rq# gives the request code,
        // to which the detected screen's result code and intent are dispatched.
        val state = Bundle().also { screen.activityResultRegistry.onSaveInstanceState(it) }
        val keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
        val rc = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS")!![keys.indexOfFirst { it.startsWith("activity_rq#") }]
        screen.activityResultRegistry.dispatchResult(rc, shadowOf(detected).resultCode, shadowOf(detected).resultIntent)
        idle(0)
    }

    /**
     * The face sign photo's expected place under the app's files directory.
     */
    protected fun faceSign() = File(app.filesDir, "face/facesign.jpg")

    /**
     * Collects the text of every TextView leaf in layout order; ViewGroups contribute only through
     * their children.
     */
    protected fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}

/**
 * Native graphics lets the test really encode the camera JPEG below.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignTest : SignSteps() {

    @Test
    fun photoSignInAfterTheButtonRulesAndTheCountdown() {
        // yywh in jkzc is set to 0 before login; after the fix, the countdown dialog is gone
        // within 31 seconds.
        person.getAsJsonObject("jkzc").addProperty("yywh", 0)
        val home = home()
        sign(home)
        // Before BackService has run, the sign button only shows the initialisation failure
        // dialog.
        assertEquals("签到模块初始化失败，请重启APP", message())
        runService()
        // Ten minutes after the last sign-in, the button refuses, and the dialog's remaining wait
        // is 20 minutes.
        SharedUtil.putLong(app, "pzqdsj", System.currentTimeMillis() - 10 * 60_000)
        sign(home)
        assertEquals("20分钟后才能再次签到", message())
        // A last sign-in a day ago passes the spacing check. jrqdcs 5 lets the test see today's
        // count restart, and dwqdtime 1 shows the location service restart as a larger stored
        // value.
        SharedUtil.putLong(app, "pzqdsj", System.currentTimeMillis() - 24 * 3600_000)
        SharedUtil.putLong(app, "jrqdcs", 5)
        SharedUtil.putLong(app, "dwqdtime", 1)
        sign(home)
        // With no fix yet, signing restarts the location service, which writes a newer dwqdtime;
        // runService then runs that restart.
        assertTrue("no fix restarts the location service", SharedUtil.getLong(app, "dwqdtime") > 1)
        runService()
        fix()
        // The fix brings up the CustomDialog countdown; 31 seconds of looper time close it and
        // start SignActivity with t set to 1.
        assertTrue(ShadowDialog.getLatestDialog() is CustomDialog && ShadowDialog.getLatestDialog().isShowing)
        idle(31)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val screen = next(SignActivity::class.java)
        assertEquals(1, screen.intent.getIntExtra("t", 0))

        screen.binding.pzqdSubmit.performClick()
        // Submit first asks for a photo through the camera intent. The test writes a grey
        // 1200x1600 JPEG to the EXTRA_OUTPUT file in the cache directory and returns RESULT_OK,
        // after which the button shows the sign label.
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val uri = camera.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.cacheDir, uri.path!!.removePrefix("/cache/")).outputStream().use {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals("签      到", screen.binding.pzqdSubmit.text.toString())
        // While offline, submit disables the button for the upload and enables it again once the
        // upload fails.
        offline {
            screen.binding.pzqdSubmit.performClick()
            assertFalse(screen.binding.pzqdSubmit.isEnabled)
            waitUntil("a failed upload leaves the button to try again") { screen.binding.pzqdSubmit.isEnabled }
        }
        screen.binding.pzqdSubmit.performClick()
        // Back online, the upload goes through and the screen finishes.
        waitUntil("sign-in") { screen.isFinishing }

        assertEquals("签到成功！", toast())
        // Exactly one sign record arrives, carrying the fix's coordinates as strings and a .jpg
        // file name, and the sign directory under files is not empty.
        val rec = signs().single().asJsonObject
        assertEquals("104.066", rec["longitude"].asString)
        assertEquals("30.657", rec["latitude"].asString)
        assertTrue(rec["filename"].asString.endsWith(".jpg"))
        assertTrue(File(app.filesDir, "sign").list()!!.isNotEmpty())
        // The day-old pzqdsj makes today's count restart at 1, and pzqdsj now holds a time within
        // the last minute.
        assertEquals("a new day restarts today's count", 1L, SharedUtil.getLong(app, "jrqdcs"))
        assertTrue(System.currentTimeMillis() - SharedUtil.getLong(app, "pzqdsj") < 60_000)
    }

    @Test
    fun signInWithoutTheSettingsWaitsTheDefaultTime() {
        // Without jkzc, signing still goes straight to the countdown dialog.
        person.remove("jkzc")
        val home = home()
        runService()
        sign(home)
        assertTrue(ShadowDialog.getLatestDialog() is CustomDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun signScreenClosesAfterThreeMinutes() {
        // Built directly with t set to 1, the screen is still open at 179 seconds and has finished
        // by 181, so its timeout falls between the two.
        val screen = Robolectric.buildActivity(SignActivity::class.java, Intent(app, SignActivity::class.java).putExtra("t", 1)).setup().get()
        idle(179)
        assertFalse(screen.isFinishing)
        idle(2)
        assertTrue(screen.isFinishing)
    }
}
