package com.calrevex.fxry

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.core.content.FileProvider
import com.baidu.idl.face.platform.FaceSDKManager
import com.calrevex.base.AppManager
import com.calrevex.face.ui.manager.QualityConfigManager
import com.calrevex.faceapi.APIService
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.MainActivity
import com.calrevex.fxry.activity.SignActivity
import com.calrevex.fxry.activity.SplashActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.entity.BaseEntity
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.face.YywhFaceMainActivity
import com.calrevex.fxry.receiver.LocationReceive
import com.calrevex.fxry.service.PushIntentService
import com.calrevex.fxry.utils.CodeUtil
import com.calrevex.gesturelock.view.GestureLockViewGroup
import com.calrevex.http.EasyConfig
import com.igexin.sdk.PushManager
import com.netease.lava.nertc.sdk.NERtcEx
import java.io.File
import java.lang.reflect.Modifier
import java.net.ServerSocket
import java.net.UnknownHostException
import java.nio.file.Paths
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/** Job tests: the app against the stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: StubServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        newStart()
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"))
        Consts.url = server.baseUrl()
        // Only this machine is reached: the outside address lookup (IpAddrApi) fails at once, as it does offline.
        val config = EasyConfig.getInstance()
        config.setClient(config.client.newBuilder().dns(object : Dns {
            override fun lookup(hostname: String) =
                if (hostname == "127.0.0.1" || hostname == "localhost") Dns.SYSTEM.lookup(hostname) else throw UnknownHostException(hostname)
        }).build())
        System.setProperty("faceapi.url", server.baseUrl())
        shadowOf(app).grantPermissions(*PERMISSIONS)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * What a new start of the app holds. Robolectric keeps the classes, and so their static state, from one test to the
     * next in a sandbox; a real start has none of an earlier run's.
     */
    private fun newStart() {
        for (cls in listOf(User::class.java, LocationReceive::class.java, PushIntentService::class.java,
                SignActivity::class.java, YywhFaceMainActivity::class.java)) {
            cls.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        Consts.apply { sphc_app_key = ""; xxcxSfsx = false; isDwsb = true; dwzt = false }
        for (single in listOf(GpsEntity.getInstance(), BaseEntity.getInstance(), AppManager.getInstance(),
                APIService.getInstance(), QualityConfigManager.getInstance(), CodeUtil.getInstance(),
                NERtcEx.getInstance(), PushManager.getInstance(), FaceSDKManager.getInstance())) {
            val fresh = single.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            single.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(single, it.get(fresh)) }
        }
        EasyConfig.getInstance().addHeader("token", null)
        // the file provider's roots, kept from the first test's data folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [done] holds (answers arrive on OkHttp's threads). */
    protected fun waitUntil(what: String = "condition", millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Runs [step] with the server out of reach, as without a network: the app's requests fail. */
    protected fun offline(step: () -> Unit) {
        val url = Consts.url
        Consts.url = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        try { step() } finally { Consts.url = url }
    }

    /** Writes what [activity] shows to target/screens/[name].png. */
    protected fun screen(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The activity started last, built and shown; it must be of class [cls]. Its intent passes through a Parcel, as Android hands it on. */
    protected fun <T : Activity> next(cls: Class<T>): T = nextController(cls).get()

    protected fun <T : Activity> nextController(cls: Class<T>): ActivityController<T> {
        waitUntil(cls.simpleName) { shadowOf(app).peekNextStartedActivity() != null }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(shadowOf(app).nextStartedActivity, 0)
        parcel.setDataPosition(0)
        val intent = parcel.readParcelable(Intent::class.java.classLoader, Intent::class.java)!!.apply { setExtrasClassLoader(cls.classLoader) }
        parcel.recycle()
        assertTrue("expected ${cls.simpleName}, got ${intent.component}", intent.component!!.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().also { show(it.get()) }
    }

    /** Logs [id] in with the password on the login screen; the main screen it opens. */
    protected fun passwordLogin(login: LoginActivity, id: String = PERSON): ActivityController<MainActivity> {
        login.binding.mmlogin.performClick()
        login.binding.loginId.setText(id)
        login.binding.loginPwd.setText(PASSWORD)
        login.binding.loginBtnCommit.performClick()
        return nextController(MainActivity::class.java)
    }

    /** From the launcher through the device lookup and a password login to the main screen. */
    protected fun toMain(id: String = PERSON): ActivityController<MainActivity> {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return passwordLogin(next(LoginActivity::class.java), id)
    }

    /** Prints the screen's name and saves its PNG. */
    protected fun show(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName}")
        screen(activity, activity.javaClass.simpleName)
    }

    companion object {
        /** The seeded device and person. */
        const val DEVICE = "860000000000001"
        const val PERSON = "510104199001011230"
        const val PASSWORD = "abc123"
        val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }
}

/** Drags a finger over the gesture points numbered 1-9, row by row. */
fun GestureLockViewGroup.draw(pattern: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val side = minOf(width, height).toFloat()
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, p: Int) {
        val x = (width - side) / 2 + side / 3 * ((p - 1) % 3 + 0.5f)
        val y = (height - side) / 2 + side / 3 * ((p - 1) / 3 + 0.5f)
        MotionEvent.obtain(t, t, action, x, y, 0).also { dispatchTouchEvent(it) }.recycle()
    }
    val points = pattern.map { it - '0' }
    send(MotionEvent.ACTION_DOWN, points[0])
    points.forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, points.last())
}
