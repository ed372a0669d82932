/*
 * Hosts a WebView page and bridges it to native features through a JavaScript interface registered
 * as "zjt". The page is loaded from the "url" extra, or from inline HTML in "content" when no url
 * is given. Native results go back to the page by evaluating the global functions SDKLocationBack,
 * SDKFaceRecognitionBack and SDKVoiceBack. Client keeps same-host links in the view and serves
 * recorded audio for "/androidaudio/" requests. ChromeClient sends file-chooser requests to a
 * system picker, and the answer returns through the shared uploadMessage field. stopVoice builds
 * its path from the file name that startVoice stored.
 */
package com.calrevex.fxry.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.bumptech.glide.Glide
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.models.MXItem
import com.calrevex.base.http.model.HttpData
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.databinding.ActivityWebBinding
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.face.RlsbFaceMainActivity
import com.calrevex.fxry.http.api.UpFileApi
import com.calrevex.fxry.receiver.LocationReceive
import com.calrevex.fxry.record.RecordingService
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.utils.AndroidBug5497Workaround
import com.calrevex.fxry.utils.FileUtil
import com.calrevex.fxry.web.JztJavascriptInterface
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Implements OnLocationListener so LocationReceive can push position updates into onChanged while
 * this activity is subscribed.
 */
class WebActivity : BaseActivity<ActivityWebBinding>(), LocationReceive.OnLocationListener {
    /**
     * Read from the "type" extra; the page's own title replaces the toolbar title only when both
     * this and top are true.
     */
    private var type = false
    /**
     * Pending file-chooser callback, set by ChromeClient.onShowFileChooser and answered and
     * cleared by imageResult.
     */
    private var uploadMessage: ValueCallback<Array<Uri>?>? = null
    /**
     * Defaults to true; false hides the toolbar entirely.
     */
    private var top = true
    override fun initBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        AndroidBug5497Workaround.assistActivity(this)
        // These extras are read before webSetting runs, because ChromeClient copies top and type
        // by value when it is built.
        top = intent.getBooleanExtra("top", true)
        type = intent.getBooleanExtra("type", false)
        if (top) {
            binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
            // The close icon is visible only when Client.onPageFinished saw back history, so back
            // steps through that history first and finishes the activity otherwise.
            binding.commonBack.setOnClickListener { if (binding.commonClose.visibility == View.VISIBLE) binding.webview.goBack() else finish() }
            binding.commonClose.setOnClickListener { finish() }
            // With a toolbar shown, the "title" extra is required; the !! throws if it is absent.
            binding.commonTitleText.text = intent.getStringExtra("title")!!
        } else {
            binding.toplayout.visibility = View.GONE
        }
        // A non-empty url gives a remote load with wide-viewport settings; otherwise the "content"
        // extra must be present or the !! throws.
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            webSetting(true)
            binding.webview.loadUrl(url)
        } else {
            webSetting(false)
            binding.webview.loadDataWithBaseURL(
                null, intent.getStringExtra("content")!!, "text/html", "UTF-8", null
            )
        }
        // Global loader for the picker library: an existing local file is loaded as a File, a path
        // starting with "http" as a remote URL, and anything else is parsed as a Uri.
        MXImagePicker.registerImageLoader { item: MXItem, imageView: ImageView ->
            if (File(item.path).exists()) {
                Glide.with(imageView).load(File(item.path))
                    .placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder)
                    .into(imageView)
            } else if (item.path.startsWith("http")) Glide.with(imageView).load(item.path).placeholder(
                com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder
            ).into(imageView) else Glide.with(imageView).load(
                Uri.parse(item.path)
            ).placeholder(com.mx.imgpicker.R.drawable.mx_icon_picker_image_place_holder)
                .into(imageView)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The face activity's result code is forwarded to the
     * page.
     */
    private val result = registerForActivityResult(
        StartActivityForResult()
    ) {
        runOnUiThread {
            faceRecognitionBack(it.resultCode)
        }
    }

    /**
     * Starts BackService, subscribes to LocationReceive, then reports GpsEntity's last position at
     * once so the page has a value before the first update.
     */
    fun startLocation() {
        runOnUiThread {
            val intent = Intent(this, BackService::class.java)
            startService(intent)
            LocationReceive.setOnLocationListener(this)
            val entity = GpsEntity.getInstance()
            onChanged(entity.getLon(), entity.getLat())
        }
    }

    /**
     * Only unsubscribes; BackService keeps running.
     */
    fun stopLocation() {
        runOnUiThread { LocationReceive.setOnLocationListener(null) }
    }

    /**
     * When getJkzc or its rlsb is null, or rlsb is anything but 1, the page gets
     * SDKFaceRecognitionBack(1) without any activity being launched.
     */
    fun startFaceRecognition() {
        if (!(User.getJkzc() != null && User.getJkzc().rlsb != null)) {
            runOnUiThread {
                faceRecognitionBack(1)
            }
            return
        }
        val rlsb = User.getJkzc().rlsb
        if (rlsb != null && rlsb == 1) {
            // Example: rlbz of 0 or null launches with extra "type" = 1; rlbz of 2 launches
            // without the extra.
            if (User.getZjtxx() != null && User.getZjtxx().rlbz != null && User.getZjtxx().rlbz != 0) {
                result.launch(Intent(this, RlsbFaceMainActivity::class.java))
            } else {
                val intent = Intent(this, RlsbFaceMainActivity::class.java)
                intent.putExtra("type", 1)
                result.launch(intent)
            }
            return
        }
        runOnUiThread {
            faceRecognitionBack(1)
        }
    }

    /**
     * The doubles are written straight into the script, so lon 120.5 and lat 30.25 run
     * SDKLocationBack(120.5,30.25); the script's return value is ignored.
     */
    override fun onChanged(lon: Double, lat: Double) {
        binding.webview.evaluateJavascript("javascript:SDKLocationBack($lon,$lat)") { l ->
        }
    }

    /**
     * zt carries the raw result code, so a cancelled face activity gives SDKFaceRecognitionBack(0)
     * and RESULT_OK gives -1.
     */
    private fun faceRecognitionBack(zt: Int) {
        binding.webview.evaluateJavascript("javascript:SDKFaceRecognitionBack($zt)") { l ->
        }
    }

    /**
     * Keeps the WebView's paused state in step with the activity.
     */
    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    /**
     * The listener is cleared so LocationReceive stops calling into this view; the WebView is
     * detached from its parent before it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationReceive.setOnLocationListener(null)
        if (binding.webview != null) {
            binding.layout.removeView(binding.webview)
            binding.webview.destroy()
        }
    }

    /**
     * Disables caching so every load goes to the network. The host passed to Client comes from the
     * "url" extra, and Client sends every http link outward when that host is null.
     */
    private fun webSetting(isUrl: Boolean) {
        val settings = binding.webview.settings
        //允许使用js
        settings.javaScriptEnabled = true
        if (isUrl) {
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportMultipleWindows(true)
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.defaultTextEncodingName = "UTF-8"
        binding.webview.webViewClient = Client(binding.commonClose, Uri.parse(intent.getStringExtra("url") ?: "").host)
        binding.webview.webChromeClient = ChromeClient(top, type, binding.commonTitleText, this)
        binding.webview.addJavascriptInterface(JztJavascriptInterface(this), "zjt")
    }

    /**
     * The back key walks page history while any remains, then falls back to the default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** Links to the page's own host stay here, with the zjt bridge; any other site opens in the browser. */
    private class Client(val close: ImageView?, val host: String?) : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates by itself; links that do not start
         * with "http" are dropped.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.let {
                if ((request.url.toString().startsWith("http")) && view != null) open(view, request.url.toString())
            }
            return true
        }

        /**
         * Older API entry point with the same routing as the request-based overload.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if ((url.toString().startsWith("http")) && view != null) open(view, url.toString())
            return true
        }

        /**
         * Hosts must match exactly, so a subdomain of the page's host opens outside.
         */
        private fun open(view: WebView, url: String) {
            if (host != null && Uri.parse(url).host == host) view.loadUrl(url)
            else view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /**
         * A null view also shows the close icon.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view == null || view.canGoBack()) close?.visibility = View.VISIBLE else close?.visibility =
                View.INVISIBLE
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url.toString()
            return if (url.contains("/androidaudio/")) {
                val path = url.replace("^(.*?androidaudio)".toRegex(), "")
                Log.e("hyh", path)
                try {
                    val activity = view.context as? WebActivity
                        ?: return super.shouldInterceptRequest(view, request)
                    // Canonical paths resolve ".." and symlinks before the prefix test. The added
                    // separator keeps a sibling directory such as "SoundRecorderX" from matching.
                    val baseDir = File(FileUtil.getSaveFilePath(activity, "SoundRecorder")).canonicalFile
                    val file = File(path.trim()).canonicalFile
                    if (!file.path.startsWith(baseDir.path + File.separator)) {
                        return super.shouldInterceptRequest(view, request)
                    }
                    // The stream opened here is handed to the WebView; a missing file throws
                    // FileNotFoundException and falls back to normal loading.
                    WebResourceResponse("audio/mpeg", "UTF-8", FileInputStream(file))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    super.shouldInterceptRequest(view, request)
                }
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }
    }

    /**
     * Holds the activity so it can store the chooser callback and launch imageResult.
     */
    private class ChromeClient(val top: Boolean, val type: Boolean, val title: TextView?, val context: WebActivity) :
        WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, str: String?) {
            if (top && type) title?.text = str
        }

        /**
         * Returning true takes over the request, so imageResult must later answer
         * filePathCallback.
         */
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>?>?, fileChooserParams: FileChooserParams?
        ): Boolean {
            context.uploadMessage = filePathCallback
            openImageChooserActivity(fileChooserParams?.acceptTypes)
            return true
        }

        /**
         * Any type is allowed in the intent, while the page's accept types are offered as
         * EXTRA_MIME_TYPES.
         */
        private fun openImageChooserActivity(acceptType: Array<String>?) {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            i.putExtra(Intent.EXTRA_MIME_TYPES, acceptType)
            context.imageResult.launch(i)
        }
    }

    /**
     * A picked item on RESULT_OK gives a one-Uri array. Otherwise an empty array is sent, so the
     * page's input is still answered. The field is cleared so the next chooser starts fresh.
     */
    private val imageResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (uploadMessage != null) {
            val uri = if (result.data != null && result.resultCode == Activity.RESULT_OK) result.data!!.data else null
            if (uri != null) uploadMessage!!.onReceiveValue(arrayOf(uri)) else uploadMessage!!.onReceiveValue(
                arrayOf()
            )
            uploadMessage = null
        }
    }
    /**
     * Shared between startVoice and stopVoice.
     */
    private var mFileName: String = ""

    fun startVoice() {
        val intent = Intent(this, RecordingService::class.java)
        // The name is "zjt_" plus the current time to the second, so two starts within one second
        // reuse the same file name.
        mFileName = "zjt_${SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())}.mp3"
        intent.putExtra("mFileName", mFileName)
        //开启服务
        startService(intent)
    }

    /**
     * For "1", the upload starts without waiting. The returned "/androidaudio" path is one the
     * page can request and shouldInterceptRequest serves. Any other value returns "" and uploads
     * nothing.
     */
    fun stopVoice(zt: String): String {
        stopService(Intent(this@WebActivity, RecordingService::class.java))
        if (zt == "1") {
            val filePath = FileUtil.getSaveFilePath(this@WebActivity, "SoundRecorder")
            val aPath = filePath + File.separator + mFileName
            upload(aPath)
            return "/androidaudio$aPath"
        } else {
            return ""
        }
    }

    /**
     * The response data has CRLF removed and is split on "^". The second field is Base64-encoded
     * and passed to voiceBack. For example, "x^y" sends the encoding of "y".
     */
    private fun upload(filename: String) {
        EasyHttp.post(this).api(
            UpFileApi().setNames(arrayListOf(filename))
        ).request(object : HttpCallback<HttpData<String>>(this@WebActivity) {
            @OptIn(ExperimentalEncodingApi::class)
            override fun onSucceed(result: HttpData<String>) {
                val data = result.data.replace("\r\n", "")
                val arr = data.split("^")
                val encode = Base64.encode(arr[1].toByteArray())
                voiceBack(encode);
            }
        })
    }

    /**
     * Base64 output holds only letters, digits, "+", "/" and "=", so it sits inside the single
     * quotes without escaping.
     */
    internal fun voiceBack(name: String){
        binding.webview.evaluateJavascript("javascript:SDKVoiceBack('${name}')") {}
    }


}
