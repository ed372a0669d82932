/*
 * Drives the web screens opened from the home tab and the JavaScript bridge registered as zjt. The
 * first test presses each education button, decrypts the parameter in the loaded URL, checks where
 * followed links go, and checks that the server's click log gains one entry per page, while the
 * button whose URL was removed shows a toast instead. The second test takes the bridge through
 * location callbacks, voice recording and upload, playback through the audio path, and the file
 * chooser.
 */
package com.calrevex.fxry

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.media.MediaRecorder
import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import com.calrevex.fxry.activity.WebActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.FragmentHomeBinding
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.fragment.HomeFragment
import com.calrevex.fxry.receiver.LocationReceive
import com.calrevex.fxry.record.RecordingService
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.web.JztJavascriptInterface
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URLDecoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Jobs 11 and 12: the education pages with the encrypted person code and the click log; the zjt bridge. */
class WebPagesTest : LoggedInTest() {

    private fun open(button: android.view.View): WebActivity {
        button.performClick()
        return next(WebActivity::class.java)
    }

    /**
     * Recovers the person code from a loaded URL. The text after parameter= is URL-decoded,
     * Base64-decoded and AES/ECB-decrypted with PKCS5 padding, using the key string's bytes cut to
     * 16 or zero-filled up to 16 by copyOf(16).
     */
    private fun jzbm(url: String): String {
        val c = Cipher.getInstance("AES/ECB/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, SecretKeySpec("YOUR_AES_KEY".toByteArray().copyOf(16), "AES"))
        val p = URLDecoder.decode(url.substringAfter("parameter="), "utf-8")
        return String(c.doFinal(Base64.getDecoder().decode(p)))
    }

    /**
     * A bare GET subresource request with no headers, so the WebViewClient hooks can be called
     * directly without a real page load.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun educationPagesCarryTheEncryptedCodeAndLogTheClick() {
        // Removing zxkfUrl from the first person's jkzc data sets up the refusal checked at
        // homeZxkh after the loop.
        server.state().getAsJsonArray("persons")[0].asJsonObject.getAsJsonObject("jkzc").remove("zxkfUrl")
        val home = FragmentHomeBinding.bind(toMain().get().tab(HomeFragment::class.java).requireView())
        // Each entry pairs a button with its expected title and URL prefix; the click log later
        // names the third page 心理辅导 although its title is 心理测评.
        val pages = listOf(
            Triple(home.homeGbjy, "远程教育", "page/ycjy?t="), Triple(home.homeJtjy, "集体教育", "page/jtjy?parameter="),
            Triple(home.homeXlfd, "心理测评", "page/xlfd?parameter="),
        )
        for ((button, title, path) in pages) {
            val web = open(button)
            val url = shadowOf(web.binding.webview).lastLoadedUrl
            assertEquals(title, web.binding.commonTitleText.text.toString())
            assertTrue(url, url.startsWith(server.baseUrl() + path))
            assertEquals("5101040001", jzbm(url))
            // a link followed on the page: this server's pages open here, with the bridge; any other site in the browser
            for (link in listOf(server.baseUrl() + "page/next", "https://www.example.org/")) {
                // Both links go through shouldOverrideUrlLoading: the server link must be reloaded
                // in the same view, and the other must be handed to an ACTION_VIEW intent.
                shadowOf(web.binding.webview).webViewClient.shouldOverrideUrlLoading(web.binding.webview, request(link))
            }
            assertEquals(server.baseUrl() + "page/next", shadowOf(web.binding.webview).lastLoadedUrl)
            // Intent has no value equality, so the two intents are compared through their toUri(0)
            // strings.
            assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.org/")).toUri(0), shadowOf(app).nextStartedActivity.toUri(0))
        }
        home.homeZxkh.performClick()
        assertEquals("当前地区未开通此功能！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
        // The click log is written asynchronously, and three entries are expected: one per page
        // and none from the refused button.
        waitUntil("click log") { server.state().getAsJsonArray("clicks")?.size() == 3 }
        val clicks = server.state().getAsJsonArray("clicks").map { it.asJsonObject }
        assertEquals(listOf("远程教育", "集体教育", "心理辅导"), clicks.map { it["ckgn"].asString })
        assertEquals("在矫通", clicks[0]["xtmc"].asString)
        assertEquals(PERSON, clicks[0]["sfzhm"].asString)
    }

    /**
     * Pops started services until one of the given class turns up; earlier ones are discarded, and
     * first throws if none matches.
     */
    private fun started(cls: Class<*>): Intent =
        generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == cls.name }

    @Test
    fun bridgeGivesLocationsVoiceAndPickedFiles() {
        val home = FragmentHomeBinding.bind(toMain().get().tab(HomeFragment::class.java).requireView())
        val web = open(home.homeGbjy)
        val view = shadowOf(web.binding.webview)
        val zjt = view.getJavascriptInterface("zjt") as JztJavascriptInterface

        // the content keeps to the visible frame (AndroidBug5497Workaround)
        val content = web.findViewById<FrameLayout>(android.R.id.content)
        val frame = Rect().also { content.getChildAt(0).getWindowVisibleDisplayFrame(it) }
        // The child's height must equal the visible frame's bottom minus the content's top in the
        // window.
        assertEquals(frame.bottom - IntArray(2).also { content.getLocationInWindow(it) }[1], content.getChildAt(0).layoutParams.height)

        // location: the last fix at once, then each new one, until stopped
        GpsEntity.getInstance().lon = 104.06
        GpsEntity.getInstance().lat = 30.65
        // startLocation first reports the last fix held by GpsEntity as an SDKLocationBack call,
        // longitude first, and then starts BackService.
        zjt.startLocation()
        waitUntil("first position") { view.lastEvaluatedJavascript == "javascript:SDKLocationBack(104.06,30.65)" }
        started(BackService::class.java)
        LocationReceive.onChanged(104.07, 30.66)
        assertEquals("javascript:SDKLocationBack(104.07,30.66)", view.lastEvaluatedJavascript)
        zjt.stopLocation()
        // After stopLocation, the 1.0, 2.0 fix must leave the last evaluated call unchanged.
        LocationReceive.onChanged(1.0, 2.0)
        assertEquals("javascript:SDKLocationBack(104.07,30.66)", view.lastEvaluatedJavascript)

        // voice: recorded to SoundRecorder/<mFileName>, uploaded on stop, its stored name handed back
        zjt.startVoice()
        val start = started(RecordingService::class.java)
        val name = start.getStringExtra("mFileName")!!
        // The name must be zjt_, then four digits, then five underscore-led pairs of digits, then
        // .mp3.
        assertTrue(name, name.matches(Regex("zjt_\\d{4}(_\\d\\d){5}\\.mp3")))
        val service = Robolectric.buildService(RecordingService::class.java, start).create().startCommand(0, 1)
        val recorder = RecordingService::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(service.get()) as MediaRecorder
        val path = File(app.filesDir, "SoundRecorder/$name").path
        assertEquals(path, shadowOf(recorder).outputPath)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
        val audio = "stand-in voice".toByteArray()
        // The shadow recorder produces no audio, so known bytes are written to the path to be
        // uploaded and compared later.
        File(path).writeBytes(audio)
        // stopVoice("0") returns an empty string, and stopVoice("1") returns the local path behind
        // the /androidaudio prefix.
        assertEquals("", zjt.stopVoice("0"))
        assertEquals("/androidaudio$path", zjt.stopVoice("1"))
        assertEquals(RecordingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        waitUntil("voice back") { view.lastEvaluatedJavascript.startsWith("javascript:SDKVoiceBack(") }
        // The SDKVoiceBack argument is Base64 text between (' and '); decoded, it is the stored
        // name, which must end with the local file name.
        val stored = String(Base64.getDecoder().decode(view.lastEvaluatedJavascript.substringAfter("('").substringBefore("')")))
        assertTrue(stored, stored.endsWith(name))
        // Fetching showimg with the stored name and the current token must return the same bytes,
        // which shows the upload arrived intact.
        val got = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "jzdxapp/file/showimg?filename=$stored")
            .header("token", User.getToken()).build()).execute().body!!.bytes()
        assertArrayEquals(audio, got)
        // the page plays it back through /androidaudio, and nothing outside SoundRecorder
        fun fetch(p: String) = view.webViewClient.shouldInterceptRequest(web.binding.webview, request("http://127.0.0.1/androidaudio$p"))
        assertArrayEquals(audio, fetch(path)!!.data.readBytes())
        // A path that climbs out of SoundRecorder with .. must get no response from the
        // interceptor.
        assertNull(fetch("$path/../../shared_prefs/x.xml"))

        // file chooser: the picked file, or nothing when cancelled
        var chosen: Array<Uri>? = null
        val picked = Uri.fromFile(File(path))
        for ((code, data, expected) in listOf(
            Triple(Activity.RESULT_OK, Intent().setData(picked), arrayOf(picked)),
            Triple(Activity.RESULT_CANCELED, null, arrayOf()),
        )) {
            // Each round opens the chooser with a callback that keeps what it receives, answers
            // the GET_CONTENT request, and expects the picked URI, or an empty array on cancel.
            view.webChromeClient.onShowFileChooser(web.binding.webview, { chosen = it }, null)
            val pick = shadowOf(web).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            shadowOf(web).receiveResult(pick, code, data)
            assertArrayEquals(expected, chosen)
        }
    }
}
