/*
 * Tests the HTTP layer against a MockWebServer whose URL replaces Consts.url before each test. A
 * LifecycleOwner held at RESUMED owns the requests. screen plays the listener that HttpCallback
 * forwards start, failure and end to, and each of these is recorded in events. login sends one
 * request, pumps the main looper until end arrives, and returns the middle event, either the
 * parsed result or the exception. The tests cover the JSON login body and result codes, token and
 * parse failures, a multipart upload, and an MD5-checked download.
 */
package com.calrevex.http

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.calrevex.base.R
import com.calrevex.base.http.exception.ResultException
import com.calrevex.base.http.exception.TokenException
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.App
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.http.RequestPath
import com.calrevex.fxry.http.api.LoginApi
import com.calrevex.fxry.http.api.SignUpFileApi
import com.calrevex.fxry.utils.DESCrypts
import com.calrevex.http.listener.HttpCallback
import com.calrevex.http.listener.OnDownloadListener
import com.calrevex.http.listener.OnHttpListener
import com.calrevex.http.model.HttpMethod
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EasyHttpTest {
    private val server = MockWebServer()
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
    private val events = mutableListOf<Any?>()

    /** Stands where BaseActivity stands: the listener HttpCallback hands start, failure and end to. */
    private val screen = object : OnHttpListener<Any> {
        override fun onStart(call: Call) { events += "start" }
        // Left empty, because success goes to each test's own HttpCallback onSucceed override.
        override fun onSucceed(result: Any) {}
        override fun onFail(e: Exception) { events += e }
        override fun onEnd(call: Call) { events += "end" }
    }

    @Before fun setUp() {
        server.start()
        // Pointing Consts.url at the mock server makes every api path resolve against it, as the
        // asserted request paths show.
        Consts.url = server.url("/").toString()
    }

    @After fun tearDown() = server.shutdown()

    private fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * Results reach the main looper, which Robolectric runs only when idled, so it is drained
     * every 10 ms until the condition holds or ten seconds pass; the final assert fails on
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun login(api: LoginApi): Any? {
        events.clear()
        EasyHttp.post(owner).api(api).request(object : HttpCallback<HttpData<LoginApi.Bean>>(screen) {
            override fun onSucceed(result: HttpData<LoginApi.Bean>) { events += result }
        })
        // Exactly three events are expected: start, then the result or exception, then end.
        waitFor { events.lastOrNull() == "end" }
        assertEquals(3, events.size)
        assertEquals("start", events[0])
        return events[1]
    }

    @Test fun jsonBodySuccessResultCodeAndTokenHeader() {
        answer("""{"code":200,"message":"成功","data":{"token":"t1","xgmm":1}}""")
        val ok = login(LoginApi().setId("510101").setPassword("pw").setType(1)) as HttpData<*>
        val sent = server.takeRequest()
        assertEquals("/" + RequestPath.LOGIN, sent.path)
        val json = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        // The id is sent encrypted through DESCrypts, and an unset imei is left out of the JSON.
        assertEquals(DESCrypts.Encrypt("510101"), json["id"].asString)
        assertEquals(1, json["type"].asInt)
        assertFalse(json.has("imei"))
        val bean = ok.data as LoginApi.Bean
        assertEquals("t1", bean.token)
        assertEquals(1, bean.xgmm)

        EasyConfig.getInstance().addHeader("token", bean.token)
        answer("""{"code":502,"message":"密码错误"}""")
        // Code 502 comes back as a ResultException carrying the reply and its message, and this
        // second request must carry the token header added above.
        val e = login(LoginApi().setId("510101").setPassword("bad")) as ResultException
        assertEquals(502, e.httpData.code)
        assertEquals("密码错误", e.message)
        assertEquals("t1", server.takeRequest().getHeader("token"))
    }

    @Test fun tokenAndParseFailures() {
        val app = RuntimeEnvironment.getApplication()
        answer("""{"code":401,"message":"expired"}""")
        // Code 401 becomes a TokenException with the library's token error text instead of the
        // server's message.
        val e = login(LoginApi().setId("1")) as TokenException
        assertEquals(app.getString(R.string.http_token_error), e.message)
        // A cut-off JSON body fails to parse and is reported with the data explain error text.
        answer("""{"code":200,"data":""")
        val broken = login(LoginApi().setId("1")) as Exception
        assertEquals(app.getString(R.string.http_data_explain_error), broken.message)
    }

    @Test fun multipartWithFile() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "sign.jpg").apply { writeText("JPEGDATA") }
        answer("""{"code":200,"data":"stored.jpg"}""")
        var stored: String? = null
        EasyHttp.post(owner).api(SignUpFileApi().setFile(file))
            .request(object : HttpCallback<HttpData<String>>(screen) {
                override fun onSucceed(result: HttpData<String>) { stored = result.data }
            })
        waitFor { stored != null }
        assertEquals("stored.jpg", stored)
        val sent = server.takeRequest()
        assertEquals("/" + RequestPath.SIGN_UP_FILE, sent.path)
        assertTrue(sent.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        val body = sent.body.readUtf8()
        // The file part must be named file, keep the file's name, and carry its contents.
        assertTrue(body, body.contains("name=\"file\"; filename=\"sign.jpg\"") && body.contains("JPEGDATA"))
    }

    @Test fun downloadChecksMd5() {
        val bytes = ByteArray(50_000) { it.toByte() }
        // The digest as upper-case hex, two digits per byte, 32 characters in all.
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "downfile/app.apk")
        // The first pass uses a checksum that does not match and must end in error after full
        // progress; the second uses the real one and must complete with the file equal to the sent
        // bytes.
        for (sum in listOf("0".repeat(32), md5)) {
            server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
            val seen = mutableListOf<String>()
            EasyHttp.download(owner).method(HttpMethod.GET).file(file).url(Consts.url + "download/app.apk").md5(sum)
                .listener(object : OnDownloadListener {
                    override fun onStart(file: File?) { seen += "start" }
                    override fun onProgress(file: File?, progress: Int) { if (progress == 100) seen += "100" }
                    override fun onError(file: File?, e: Exception?) { seen += "error" }
                    override fun onComplete(file: File?) { seen += "complete" }
                    override fun onEnd(file: File?) { seen += "end" }
                }).start()
            waitFor { seen.lastOrNull() == "end" }
            if (sum == md5) {
                assertEquals(listOf("start", "100", "complete", "end"), seen)
                assertTrue(file.readBytes().contentEquals(bytes))
            } else {
                assertEquals(listOf("start", "100", "error", "end"), seen)
            }
        }
    }
}
