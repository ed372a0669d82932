/*
 * Shows one item passed in the launching intent. Its title goes in the header, its HTML content
 * goes into the WebView, and an optional publisher line shows with a formatted date. If the item
 * has no ydsj value, its number is posted through XxtzYyApi. Client sets the close button's
 * visibility after each page load, and the back arrow reads that visibility to choose between
 * stepping back in web history and closing the screen. The hardware back key also uses web history
 * first. The WebView follows the activity's resume and pause, and on destroy it is detached and
 * destroyed.
 */
package com.calrevex.fxry.activity

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.calrevex.base.http.model.HttpData
import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.base.BaseActivity
import com.calrevex.fxry.databinding.ActivityWebBinding
import com.calrevex.fxry.http.api.yw.XxtzYyApi
import com.calrevex.fxry.http.model.XxtzReslut
import com.calrevex.fxry.receiver.LocationReceive
import com.calrevex.http.EasyHttp
import com.calrevex.http.listener.HttpCallback

class XXtzShowctivity : BaseActivity<ActivityWebBinding>() {


    override fun initBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.toplayout.setPadding(0, getStatusBarHeight(this), 0, 0)

        binding.commonBack.setOnClickListener {
            // commonClose is shown by Client.onPageFinished only when the WebView has history, so
            // the arrow goes back a page while history exists and otherwise closes the screen.
            if (binding.commonClose.visibility == View.VISIBLE) {
                binding.webview.goBack()
            } else {
                finish()
            }
        }
        binding.commonClose.setOnClickListener {
            finish()
        }

        // The extra is read under "data"; the !! makes the screen fail to open if that key holds
        // no XxtzReslut.
        val reslut = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", XxtzReslut::class.java)
        } else {
            intent.getParcelableExtra<XxtzReslut>("data")
        }!!
        binding.commonTitleText.text = reslut.title
        // Settings and clients must be in place before the content loads so that they apply to it;
        // false leaves wide viewport and overview mode off for inline HTML.
        webSetting(false)
        // With a null base URL, relative links in the content have no origin to resolve against.
        binding.webview.loadDataWithBaseURL(null, reslut.content, "text/html", "UTF-8", null)
        if (reslut.iqFymc.isNullOrEmpty()) {
            binding.fbdwLayout.visibility = View.GONE
        } else {
            binding.fbdwLayout.visibility = View.VISIBLE
            // The date is needed only when iqFymc is non-empty, and then fbrq must be non-null or
            // the !! throws; the line reads as name(formatted date).
            binding.fbdw.text = reslut.iqFymc + "(" + DateUtil.minToString(reslut.fbrq!!) + ")"
        }
        // The request goes out only while ydsj is null, and then number must be non-null.
        if (reslut.ydsj == null) {
            sbyy(reslut.number!!)
        }

    }

    /**
     * Both callbacks are empty, so the screen looks the same whether the post succeeds or fails.
     */
    private fun sbyy(number: String) {
        EasyHttp.post(this).api(XxtzYyApi().setNumber(number)).
        request(object : HttpCallback<HttpData<Any>>(this) {
            override fun onSucceed(result: HttpData<Any>) {

            }
            override fun onFail(e: Exception) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationReceive.setOnLocationListener(null)
        // The view is taken out of its parent before destroy() so the layout no longer holds a
        // destroyed WebView.
        if (binding.webview != null) {
            binding.layout.removeView(binding.webview)
            binding.webview.destroy()
        }

    }

    private fun webSetting(isUrl: Boolean) {
        val webSettings: WebSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true // 设置与Js交互的权限
        if (isUrl) {
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        }
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
        webSettings.setSupportMultipleWindows(true) //设置支持多窗体, 如果为true, 需要实现onCreateWindow
        // 设置H5的缓存打开, 默认关闭
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.allowContentAccess = true
        webSettings.defaultTextEncodingName = "UTF-8"
        binding.webview.webViewClient = Client(binding.commonClose) //防止跳转自己App
        binding.webview.webChromeClient = ChromeClient(binding.commonTitleText)

    }


    private class Client(val close: ImageView) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Only URLs starting with "http" (which includes https) are reloaded in this same
            // WebView; returning true cancels every other scheme, so such links do nothing.
            if (request != null && request.url.toString().startsWith("http")) {
                view?.loadUrl(request.url.toString())
            }
            return true
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                if (url.startsWith("http")) {
                    view?.loadUrl(url)
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // A null view falls to the else branch and leaves the close button visible.
            if (view != null && !view.canGoBack()) {
                close.visibility = View.INVISIBLE
            } else {
                close.visibility = View.VISIBLE
            }

        }
    }

    private class ChromeClient(val title: TextView) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
        }
    }

    @Suppress("DEPRECATION")

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 按返回键且WebView可以回退时，WebView执行回退操作
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (binding.webview.canGoBack()){
                binding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
