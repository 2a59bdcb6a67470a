/*
 * Hosts an edge-to-edge WebView that loads the URL passed in the launch intent and exposes a
 * JavaScript bridge named "Android" to the page. Page scripts call JsObject to read session and
 * language data, open a province/city picker, or start an order. The picker call blocks the bridge
 * thread on a CountDownLatch, which onActivityResult releases after passing the result through
 * JsObject.callback. The WebViewClient writes pageUrl on each page start, and getUserInfo compares
 * that page's host with the launch URL's host. The activity finishes itself when the app leaves
 * the foreground or the page logs a TypeError, and it tears down the WebView in onDestroy.
 */
package com.mivonia.JTClient.ui_new.common

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.zenvetix.android.common.base.JTBaseViewBindActivity
import com.zenvetix.android.common.utils.GsonUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.RespJsNeedBean
import com.mivonia.JTClient.databinding.ActivityWebviewCommonNotitlebarLayoutBinding
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.WindowUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CountDownLatch

class WebViewCommonNoTitleBarActivity : JTBaseViewBindActivity<ActivityWebviewCommonNotitlebarLayoutBinding>(ActivityWebviewCommonNotitlebarLayoutBinding::inflate) {

    /**
     * Sent to the page as activityCode by getUserInfo.
     */
    private var activityCode: String? = null
    /**
     * URL from the "dynamicUrl" intent extra. It is both the page that gets loaded and the host
     * that getUserInfo allows.
     */
    private var dynamicUrl: String? = null
    /** 当前页面的地址（网页线程读取） */
    @Volatile
    private var pageUrl: String? = null
    /**
     * Bridge object, created once in init and registered before the first load.
     */
    private var obj: JsObject? = null
    private lateinit var webSettings: WebSettings


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars. The insets listener below then pads the sides
        // and bottom but leaves the top at 0, so the page runs under the translucent status bar
        // set in init.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        findViewById<android.view.View>(android.R.id.content)?.apply {
            setBackgroundColor(getColor(R.color.white))
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
                insets
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // If the extra is missing, initWeb loads nothing and the WebView stays blank.
        dynamicUrl = intent.getStringExtra("dynamicUrl")

        if (obj == null) {
            obj = JsObject(this)
        }

        initWeb()
    }

    /**
     * Applies the settings and clients, registers the bridge, then loads dynamicUrl. The bridge
     * must be added before loadUrl so scripts on the first page can call it.
     */
    private fun initWeb() {
        webSettings = binding.webView.settings
        with(webSettings) {
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true // 设置出现缩放工具
            displayZoomControls = false //是否展示默认的屏幕缩放控件
            databaseEnabled = true
            // Every load goes to the network instead of the cache, so pages are never served
            // stale.
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            allowContentAccess = true
            // File URLs cannot read other files or other origins, and mixed HTTP content on HTTPS
            // pages is blocked.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true // 允许JS自动打开窗口
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                println("wv_, shouldInterceptRequest() " + request?.url.toString())
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                println("wv_, shouldOverrideUrlLoading request - " + request?.url.toString())
                request?.url
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Every branch ends in handler.cancel(), so a certificate error always stops the load.
            // The dialog only informs the user, and both of its buttons cancel.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                println("wv_, onReceivedSslError() - $error")
                // With no current URL or a host containing "wv-host.example", the load is
                // cancelled silently without a dialog.
                val url = view?.url ?: ""
                if (url.isEmpty()) {
                    handler?.cancel()
                } else {
                    val host = Uri.parse(url).host ?: ""
                    if (host.contains("wv-host.example")) {
                        handler?.cancel()
                    } else {
                        val builder = android.app.AlertDialog.Builder(view?.context)
                        val message = error?.primaryError.let {
                            when (it) {
                                SslError.SSL_DATE_INVALID -> return@let Unit
                                SslError.SSL_EXPIRED -> return@let Unit
                                SslError.SSL_IDMISMATCH -> return@let Unit
                                SslError.SSL_INVALID -> return@let Unit
                                SslError.SSL_NOTYETVALID -> return@let Unit
                                SslError.SSL_UNTRUSTED -> return@let Unit
                                else -> return@let it.toString()
                            }
                        }
                        builder.setTitle(R.string.information)
                        builder.setMessage(message.toString())
                        builder.setPositiveButton(R.string.OK) { _, _ ->
                            handler?.cancel()
                        }
                        builder.setNegativeButton(R.string.Cancel) { _, _ ->
                            handler?.cancel()
                        }
                        builder.create().show()
                    }
                }
            }

            // Runs on the UI thread. The value is read on the JS bridge thread by getUserInfo,
            // which is why pageUrl is @Volatile.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                println("wv_, onPageStarted() url: - $url")
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                println("wv_, onPageFinished() - $url")
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                println("wv_, onProgressChanged() - $newProgress")
                binding.progressBar.progress = newProgress

                // The placeholder background hides at 60% so the partly rendered page shows. The
                // progress bar stays until 100%.
                if (newProgress >= 60) {
                    binding.viewBg.visibility = View.GONE
                }

                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                println("wv_, onReceivedTitle() - $title - ${view?.url}")
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                println("wv_, onJsAlert() - $url - $message")
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                println("wv_, onJsConfirm() - $message - $message")
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?,
            ): Boolean {
                println("wv_, onJsPrompt() - $url - $message")
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            // Logs every console line. Any message containing "TypeError" closes the activity, for
            // example "Uncaught TypeError: x is undefined".
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                println("wv_, consoleMessage messageLevel：" + (consoleMessage?.messageLevel().toString()))
                println("wv_, consoleMessage lineNumber：" + (consoleMessage?.lineNumber().toString()))
                println("wv_, consoleMessage sourceId：" + consoleMessage?.sourceId())
                println("wv_, consoleMessage message：" + consoleMessage?.message())
                val message = consoleMessage?.message()
                if (!TextUtils.isEmpty(message)
                    && message?.contains("TypeError") == true
                ) {
                    finish()
                }

                return super.onConsoleMessage(consoleMessage)
            }
        }

        obj?.let {
            binding.webView.addJavascriptInterface(it, "Android")
        }

        val appLan =
            SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", resources.configuration.locale.language) as String
        if (Objects.equals("in", appLan)) {

        }

        // A null extra skips loading entirely.
        dynamicUrl?.let {
            binding.webView.loadUrl(it)
        }
    }

    /**
     * Handles the picker started by getCityInfoStr with request code 20012. On RESULT_OK with a
     * non-empty address, commas become slashes, so "A,B,C" is sent as "A/B/C". The result then
     * goes through callback, which counts the latch down.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 20012) {
            var fullAddress = data?.getStringExtra("FULL_ADDRESS_NAME")
            fullAddress?.let {
                if (!TextUtils.isEmpty(it)) {
                    if (it.contains(",")) {
                        fullAddress = it.replace(Regex(","), "/")
                    }
                    // The mapped name comes from proCityAreasMap. If no entry is found, the same
                    // string is passed as both values.
                    val realCityName = getRealCityName(fullAddress!!)
                    obj?.callback?.resultCityData(fullAddress!!, realCityName)
                }
            }
        }
        // Releases the waiting bridge thread for any result code, including cancel. In that case
        // getCityInfoStr returns empty strings. On the OK path this is a second countDown, which
        // has no effect once the count is 0.
        if (requestCode == 20012) {
            obj?.countDownLatch?.countDown()
        }
    }

    /**
     * Returns the proCityAreasMap value for name. If name is empty, is not a key, or maps to null,
     * name itself is returned unchanged.
     */
    private fun getRealCityName(name: String): String {
        return if (name.isNotEmpty()
            && JtApplication.getInstance().proCityAreasMap.containsKey(name)
        ) {
            val real = JtApplication.getInstance().proCityAreasMap[name] ?: name
            real
        } else {
            name
        }
    }


    override fun onResume() {
        super.onResume()
        // Both branches assign true, so every resume marks the activity as foreground.
        _isForeground = if (_isForeground) {
            true
        } else {
            true
        }
    }

    /**
     * Stays true until onStop finds the whole app backgrounded. While another activity of this app
     * is on top, this one therefore survives.
     */
    private var _isForeground = false

    override fun onStop() {
        super.onStop()
        // Waits 100 ms before checking, then finishes only if the app as a whole is no longer in
        // the foreground. Opening the picker or the login screen therefore keeps this page alive.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!WindowUtils.isAppOnForeground()) {
                _isForeground = false
            }
            if (!_isForeground) {
                finish()
            }
        }, 100)
    }


    /**
     * The WebView is torn down before super.onDestroy, while the binding is still usable.
     */
    override fun onDestroy() {
        destroyWebView(binding.webView)
        super.onDestroy()
    }

    /**
     * Detaches the view, drops listeners, the chrome client and the bridge, loads a blank page and
     * then destroys it. A throw at any step is printed and skips the steps after it.
     */
    private fun destroyWebView(webView: WebView?) {
        if (webView == null) return
        try {
            (webView.parent as ViewGroup).removeView(webView)
            webView.setOnTouchListener(null)
            webView.setOnKeyListener(null)
            webView.onFocusChangeListener = null
            webView.webChromeClient = null
            webView.loadUrl("about:blank")
            webView.removeJavascriptInterface("Android")
            webView.onPause()
            webView.removeAllViews()
            webView.destroyDrawingCache()
            webView.destroy()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Bridge object that page scripts reach as window.Android. It holds the activity only weakly,
     * so a late bridge call finds null rather than keeping a finished activity in memory.
     */
    class JsObject(ac: WebViewCommonNoTitleBarActivity) {
        private val weakReference: WeakReference<WebViewCommonNoTitleBarActivity> =
            WeakReference(ac)
        /**
         * Shared with onActivityResult, which counts it down. A null latch or a count of 0 means
         * no picker call is waiting.
         */
        internal var countDownLatch: CountDownLatch? = null

        @JavascriptInterface
        fun getUserInfo(): String {
            println("wv_, 获取用户信息.")
            // 只给本页打开的站点（首个页面开始前即是它），链接跳到的其他站点拿不到用户信息
            val host = Uri.parse(weakReference.get()?.dynamicUrl ?: "").host
            val page = weakReference.get()?.pageUrl
            if (host == null || (page != null && !host.equals(Uri.parse(page).host, ignoreCase = true))) {
                return "{}"
            }

            var respJsNeedBean = RespJsNeedBean()
            respJsNeedBean.token = JtApplication.getInstance().sessionId

            val appLan =
                SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", weakReference.get()?.resources?.configuration?.locale?.language) as String
            // The stored language "in" is sent as "id". Other values pass through, and the default
            // is the device locale language.
            if (Objects.equals("in", appLan)) {
                "id".also { respJsNeedBean.lang = it }
            } else {
                respJsNeedBean.lang = appLan
            }

            respJsNeedBean.activityCode = weakReference.get()?.activityCode

            val bean2Json: String = GsonUtils.bean2Json(respJsNeedBean)

            return bean2Json
        }

        /**
         * Opens the picker and blocks until onActivityResult counts the latch to 0. It then
         * returns JSON like {"mappingCity":"A/B/C","realCity":"…"}, with empty strings if the
         * picker was cancelled.
         */
        @JavascriptInterface
        @Throws(InterruptedException::class)
        fun getCityInfoStr(): String? {
            println("wv_, 调用省市区选择.")
            var resJson: String? = null

            // A new picker request starts only when no earlier one is pending.
            if (countDownLatch == null || countDownLatch?.count == 0L) {
                countDownLatch = CountDownLatch(1)

                var realCityName: String? = null
                var resultCityName: String? = null

                val intent = Intent(weakReference.get(), GeometryLocationActivity::class.java)
                intent.putExtra("geometry_location_id", 0)
                intent.putExtra("key_is_sender", true)
                weakReference.get()?.startActivityForResult(intent, 20012)


                // Replaced on every new request, so only the latest call receives the picker
                // result.
                callback = object : Callback {
                    override fun resultCityData(mappingCity: String, realCity: String)  {
                        realCityName = realCity
                        resultCityName = mappingCity
                        countDownLatch?.countDown()
                    }
                }

                // Blocks the JS bridge thread until the picker result arrives
                countDownLatch?.await()
                val json = Gson().toJson(
                    mapOf(
                        "mappingCity" to (resultCityName ?: ""),
                        "realCity" to (realCityName ?: "")
                    )
                )
                resJson = json
            } else {
                // A call made while a picker is pending releases the earlier waiter, which then
                // returns empty strings. This call returns null.
                if (countDownLatch?.count != 0L) {
                    countDownLatch?.countDown()
                }
            }

            return resJson
        }

        /**
         * Without a session, it shows a login prompt whose OK button (guarded against fast repeat
         * taps) opens the login screen, and this page stays open. With a session, it opens the
         * single-express order screen and finishes this page.
         */
        @JavascriptInterface
        fun jsPlaceOrder() {
            println("wv_, JS提醒下单")

            weakReference.get()?.let {
                if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                    val dialog: androidx.appcompat.app.AlertDialog =
                        androidx.appcompat.app.AlertDialog.Builder(it, R.style.DialogStyle).create()
                    val title = it.resources.getText(R.string.Please_login_first) as String
                    val goLogin = it.resources.getText(R.string.OK) as String
                    DialogUtils.showCustomOKCancelDialog(
                        dialog,
                        title,
                        goLogin
                    ) { _ ->
                        if (!ViewClickUtils.isFastClick()) {
                            dialog.dismiss()

                            // 跳转登录页
                            val intentLog = Intent(it, FlutterLoginActivity::class.java)

                            weakReference.get()?.startActivity(intentLog)
                        }
                    }
                } else {
                    Intent(it, SingleExpressActivity::class.java).apply {
                        it.startActivity(this)
                    }
                }
            }

            // The session is read again here. Only the logged-in path closes the page, so the
            // login prompt stays usable.
            if (!TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                weakReference.get()?.finish()
            }
        }

        /**
         * Set by getCityInfoStr and invoked by onActivityResult with the slash-joined name and its
         * mapped name.
         */
        var callback: Callback? = null

        /**
         * Delivers the picked address: city is the slash-joined name and realCity is its
         * proCityAreasMap value.
         */
        interface Callback {
            fun resultCityData(city: String, realCity: String)
        }
    }
}
