/*
 * Shows a web page in a WebView and lets its script call native code through a bridge object
 * registered as "Android". The page address arrives in the "dynamicUrl" extra. init reads it,
 * creates the JsObject bridge once, and initWeb configures the WebView, attaches the clients and
 * the bridge, then loads the page. getCityInfoStr blocks a bridge thread on a CountDownLatch until
 * onActivityResult for request 20012 hands the picked city to the bridge's Callback. pageUrl is
 * written by onPageStarted and read on the bridge thread by getUserInfo to limit user data to the
 * original host. onStop closes the screen once the whole app has gone to the background, and
 * onDestroy tears the WebView down.
 */
package com.mivonia.JTClient.ui.common

import android.annotation.SuppressLint
import android.app.Activity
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

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.google.gson.Gson
import com.zenvetix.android.common.base.JTBaseViewBindActivity
import com.zenvetix.android.common.utils.GsonUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.JsToNativeBean
import com.mivonia.JTClient.bean.RespJsNeedBean
import com.mivonia.JTClient.databinding.ActivityWebviewHistoryCoinLayoutBinding
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack
import com.mivonia.JTClient.model.Response.RspOrderTracks
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.ui.coupon.MyCouponActivity
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity
import com.mivonia.JTClient.ui.member.ExchangeDetailActivity
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.WindowUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

import retrofit2.Response

/**
 * Hosts the page and acts as the native side of the bridge; the binding supplies webView,
 * loadingView and viewBg.
 */
class WebViewForHistoryCoinActivity : JTBaseViewBindActivity<ActivityWebviewHistoryCoinLayoutBinding>(ActivityWebviewHistoryCoinLayoutBinding::inflate) {
    /**
     * Read once from the intent; its host is the only host for which getUserInfo returns data.
     */
    private var dynamicUrl: String? = null
    /** 当前页面的地址（网页线程读取） */
    @Volatile
    private var pageUrl: String? = null

    private lateinit var webSettings: WebSettings
    private var obj: JsObject? = null
    private var activityCode: String? = null
    /**
     * Set true in onResume and cleared only by the delayed check in onStop; if it is false there,
     * the activity finishes.
     */
    private var isForeground = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn edge to edge, so the insets listener below supplies padding instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootView: View? = findViewById(android.R.id.content)
        rootView?.let {
            it.setBackgroundColor(getColor(R.color.white))
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Top padding stays 0 so the page sits under the status bar, which init makes
                // translucent; the left, right and bottom insets keep content clear of the
                // navigation bar.
                view.setPadding(insets.left, 0, insets.right, insets.bottom)
                // Insets are returned unconsumed so child views still receive them.
                windowInsets
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        dynamicUrl = intent.getStringExtra("dynamicUrl")

        // Keeps one bridge instance if init runs again; the same instance is registered with the
        // WebView and reached later by onActivityResult through obj.callback.
        if (obj == null) {
            obj = JsObject(this@WebViewForHistoryCoinActivity)
        }

        initWeb()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWeb() {
        webSettings = binding.webView.settings
        // Required for the page script to run and call the "Android" bridge.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true  //设定支持viewport
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true   //自适应屏幕
        webSettings.setSupportZoom(true)    //设定支持缩放
        webSettings.builtInZoomControls = true //设定内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.displayZoomControls = false     //隐藏网页缩放控件
        webSettings.databaseEnabled = true
        // Every load goes to the network and ignores the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true // 设置可以访问文件
        webSettings.allowContentAccess = true

        // Pages loaded from file URLs cannot read other files or other origins, even though file
        // access itself is on.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.loadsImagesAutomatically = true // 支持自动加载图片
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        // HTTP subresources inside an HTTPS page are blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                println("hgz_, shouldInterceptRequest() ${request?.url}")
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                println("hgz_, shouldOverrideUrlLoading request - ${request?.url}")
                request?.url
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Every branch ends in handler.cancel(), so a page with a certificate error is never
            // shown. With an empty URL, or a host containing "webview.example", it is cancelled
            // silently. Otherwise it is cancelled from whichever dialog button is pressed.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                println("hgz_, onReceivedSslError() - $error")
                var webUrl = view?.url ?: ""
                if (webUrl.isEmpty()) {
                    handler?.cancel()
                } else {
                    webUrl = Uri.parse(webUrl).host ?: ""
                    if (webUrl.contains("webview.example")) {
                        handler?.cancel()
                    } else {
                        val builder = android.app.AlertDialog.Builder(view?.context)
                        // Primary error codes outside the listed ones are shown as their numeric
                        // value.
                        val message: Any = when (error?.primaryError) {
                            SslError.SSL_UNTRUSTED,
                            SslError.SSL_EXPIRED,
                            SslError.SSL_IDMISMATCH,
                            SslError.SSL_NOTYETVALID,
                            SslError.SSL_INVALID,
                            SslError.SSL_DATE_INVALID -> Unit
                            else -> error?.primaryError.toString()
                        }
                        builder.setTitle(R.string.information)
                        builder.setMessage(message.toString())
                        builder.setPositiveButton(R.string.OK) { dialog, which -> handler?.cancel() }
                        builder.setNegativeButton(R.string.Cancel) { dialog, which -> handler?.cancel() }
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                println("hgz_, onPageStarted() url: - $url")
                // Updated at every page start, including link navigations, so getUserInfo checks
                // the page currently loading; it stays null until the first page starts.
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                println("hgz_, onPageFinished() - $url")

            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                println("hgz_, consoleMessage messageLevel：${consoleMessage?.messageLevel()}")
                println("hgz_, consoleMessage lineNumber：${consoleMessage?.lineNumber()}")
                println("hgz_, consoleMessage sourceId：${consoleMessage?.sourceId()}")
                println("hgz_, consoleMessage message：${consoleMessage?.message()}")

                // 接受console.log()打印內容，即JavaScript腳本發送的日誌內容
                if (!TextUtils.isEmpty(consoleMessage?.message())) {
                    if (consoleMessage?.message()?.contains("TypeError") == true) {
                        this@WebViewForHistoryCoinActivity.finish()
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                println("hgz_, onReceivedTitle() - $title - ${view?.url}")
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                println("hgz_, onProgressChanged() - $newProgress")
                // Every tick shows the spinner. The background view is hidden from 60 on and never
                // returns, and the spinner hides at 100. Ticks 10, 70, 100 hide the background at
                // 70 and the spinner at 100.
                binding.loadingView.visibility = View.VISIBLE
                if (newProgress >= 60) {
                    binding.viewBg.visibility = View.GONE
                }
                if (newProgress == 100) {
                    binding.loadingView.visibility = View.GONE
                }
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                println("hgz_, onJsAlert() - $url - $message")
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                println("hgz_, onJsConfirm() - $message - $message")
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                println("hgz_, onJsPrompt() - $url - $message")
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

        }

        // Page script reaches the bridge as window.Android; only methods annotated
        // @JavascriptInterface are callable, and they run on a WebView background thread, not the
        // main thread.
        obj?.let {
            binding.webView.addJavascriptInterface(it, "Android")
        }

        val lang = SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", resources.configuration.locale.language) as String

        if ("in" == lang) {
        }
        // Nothing is loaded when the extra is missing.
        dynamicUrl?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Holds the activity weakly so the bridge does not keep a finished activity alive; each call
     * dereferences it again and does nothing if it is gone.
     */
    class JsObject(ac: WebViewForHistoryCoinActivity) {
        private val weakReference: WeakReference<WebViewForHistoryCoinActivity> = WeakReference(ac)
        /**
         * Set by getCityInfoStr and invoked by the activity's onActivityResult.
         */
        var callback: Callback? = null

        /**
         * One latch per pending city selection: count 1 while a call waits, 0 once released.
         */
        private var countDownLatch: CountDownLatch? = null

        @JavascriptInterface
        fun jsCloseView() {
            weakReference.get()?.finish()
        }

        @JavascriptInterface
        fun jsToNative(data: String) {
            // The argument is JSON with func and params; func selects one of the branches below,
            // and an unmatched name does nothing.
            val jsToNativeBean = GsonUtils.json2Bean(data, JsToNativeBean::class.java)
            // Returns RESULT_OK with key "1" to the caller and closes the page.
            if (jsToNativeBean.func == "gotoMemberIndex") {
                val intent = Intent()
                intent.putExtra("key", "1")
                weakReference.get()?.setResult(Activity.RESULT_OK, intent)
                weakReference.get()?.finish()
            } else if (jsToNativeBean.func == "gotoMyCoupon") {
                val intent1 = Intent(weakReference.get(), MyCouponActivity::class.java)
                intent1.putExtra("Weight", "0")
                intent1.putExtra("Type", "showMyVoucher")
                weakReference.get()?.startActivity(intent1)
            } else if (jsToNativeBean.func == "gotoExchangeRecordDetail") {
                // The params object goes across as a Serializable extra; a call without params is
                // ignored.
                if (jsToNativeBean.params != null) {
                    val intent1 = Intent(weakReference.get(), ExchangeDetailActivity::class.java)
                    intent1.putExtra("ExchangeDetail", jsToNativeBean.params as Serializable)
                    weakReference.get()?.startActivity(intent1)
                }
            } else if (jsToNativeBean.func == "gotoTrack") {
                // Tracking needs a billCode in params; the request language comes from
                // preferences, defaulting to the device locale.
                val mailNo = jsToNativeBean.params?.billCode
                if (mailNo != null) {
                    val lang = SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", weakReference.get()?.resources?.configuration?.locale?.language) as String
                    val orderTrack = ReqMassOrderTrack()
                    orderTrack.billCodes = mailNo.let { jsToNativeBean.params?.billCode }
                    orderTrack.lang = lang
                    val requestDataEntity = RequestDataEntity(orderTrack as Serializable)
                    // When the application has no request object, the call is dropped.
                    JtApplication.getInstance().request?.let { request ->
                        request.massOrderTrack(requestDataEntity.toString(), ProgressSubscriber<Response<ResponseEntity>>({ response: Response<ResponseEntity> ->
                            try {
                                // A screen opens only if the response validates, has a non-empty
                                // data field and parses to at least one bill. Then
                                // TrackingOrderNewActivity gets the bills as an array with a
                                // zoom-in transition. Runtime errors while handling the response
                                // are printed and swallowed.
                                if (ResponseEntity.validateNotException(weakReference.get(), response)) {

                                    if (response.body() != null) {
                                        val rsp = response.body()

                                        if (!TextUtils.isEmpty(rsp!!.data)) {
                                            val resp = ResponseEntity.fromJson(response, RspOrderTracks::class.java)
                                            if (resp?.bills != null && resp.bills.size > 0) {
                                                val intent1 = Intent(weakReference.get(), TrackingOrderNewActivity::class.java)
                                                intent1.putExtra("OrderTrackList", resp.bills.toList().toTypedArray() as Serializable)
                                                weakReference.get()?.startActivity(intent1)
                                                weakReference.get()?.overridePendingTransition(R.anim.zoomin, 0)
                                            }
                                        }
                                    }
                                }
                            } catch (ve: RuntimeException) {
                                ve.printStackTrace()
                            }
                        }, weakReference.get(), 1))
                    }

                }
            }
        }

        @JavascriptInterface
        fun getUserInfo(): String {
            println("hgz_, 获取用户信息.")
            // 只给本页打开的站点（首个页面开始前即是它），链接跳到的其他站点拿不到用户信息
            val host = Uri.parse(weakReference.get()?.dynamicUrl ?: "").host
            val page = weakReference.get()?.pageUrl
            // Returns "{}" when dynamicUrl has no host, or when the current page's host differs
            // from it, compared ignoring case. A null pageUrl (before the first page starts)
            // passes the check.
            if (host == null || (page != null && !host.equals(Uri.parse(page).host, ignoreCase = true))) {
                return "{}"
            }
            val respBean = RespJsNeedBean()
            respBean.token = JtApplication.getInstance().sessionId
            val context = JtApplication.getInstance().applicationContext
            var lang = SharePreferenceUitls.get(context, "language", weakReference.get()?.resources?.configuration?.locale?.language) as String
            // Android can report Indonesian with the legacy code "in", and the page receives "id"
            // instead.
            if ("in" == lang) {
                lang = "id"
            }
            respBean.lang = lang
            respBean.activityCode = weakReference.get()?.activityCode
            respBean.username = JtApplication.getInstance().userProfile.username

            // The JSON carries the session id as token, plus lang, activityCode and the profile
            // username.
            return GsonUtils.bean2Json(respBean)
        }

        @SuppressLint("CheckResult")
        @Throws(InterruptedException::class)
        @JavascriptInterface
        fun getCityInfoStr(): String? {
            // Called synchronously by the page and returns the picked city as JSON. A first call
            // opens the picker with request code 20012, installs the callback and waits on the
            // latch. A second call made while one is waiting releases the first and returns null
            // itself; the released call then reports empty strings unless the callback had already
            // stored values.
            println("hgz_, 调用省市区选择.")
            // a selection is still pending: release the waiting call
            if (countDownLatch != null && (countDownLatch?.count != 0L)) {
                if (countDownLatch != null && countDownLatch?.count != 0L) {
                    countDownLatch?.countDown()
                }
                return null
            }
            countDownLatch = CountDownLatch(1)

            var mapString: String? = null
            var realCity: String? = null

            val intent1 = Intent(weakReference.get(), GeometryLocationActivity::class.java)
            intent1.putExtra("geometry_location_id", 0)
            intent1.putExtra("key_is_sender", true)
            weakReference.get()?.startActivityForResult(intent1, 20012)

            callback = object : Callback {
                override fun resultCityData(city: String?, realCity1: String?) {
                    mapString = city
                    realCity = realCity1
                    countDownLatch?.countDown()
                }
            }
            // blocks the JS bridge thread until onActivityResult delivers the city
            countDownLatch?.await()
            // Null values become empty strings, so a cancelled picker gives
            // {"mappingCity":"","realCity":""}.
            val gson = Gson()
            return gson.toJson(mapOf(
                "mappingCity" to (mapString ?: ""),
                "realCity" to (realCity ?: "")
            ))
        }


        @JavascriptInterface
        fun jsPlaceOrder() {
            // Without a session id, a login prompt appears; its OK action is debounced by
            // isFastClick and opens FlutterLoginActivity while this page stays. With a session,
            // the order screen opens and this page closes.
            println("hgz_, JS提醒下单")
            weakReference.get()?.let { activity ->
                if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                    var dialog = AlertDialog.Builder(activity, R.style.DialogStyle).create()
                    var message = activity.resources.getText(R.string.Please_login_first) as String
                    var positiveButton = activity.resources.getText(R.string.OK) as String
                    DialogUtils.showCustomOKCancelDialog(dialog, message, positiveButton
                    ) {
                        if (!ViewClickUtils.isFastClick()) {
                            dialog.dismiss()
                            val intent1 = Intent(activity, FlutterLoginActivity::class.java)
                            weakReference.get()?.startActivity(intent1)
                        }
                    }

                } else {
                    val intent = Intent(activity, SingleExpressActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }

        /**
         * Receives the picked address text and its mapped city name; both are null when no address
         * was picked.
         */
        interface Callback {
            fun resultCityData(city: String?, realCity: String?)
        }

    }


    /**
     * For request 20012, a RESULT_OK result with a non-empty FULL_ADDRESS_NAME has its commas
     * turned into slashes ("A,B,C" becomes "A/B/C"). The name is mapped through getRealCityName
     * and sent to the callback. Any other outcome for 20012 sends nulls, so the waiting
     * getCityInfoStr call still returns. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 20012) {
                var city = data?.getStringExtra("FULL_ADDRESS_NAME")
                if (!city.isNullOrEmpty()) {
                    if (city.contains(",")) {
                        city = city.replace(",", "/")
                    }
                    val realCity = getRealCityName(city)
                    obj?.callback?.resultCityData(city, realCity)
                    return
                }
            }
        }
        if (requestCode == 20012) {
            obj?.callback?.resultCityData(null, null)
        }
    }

    /**
     * Looks the name up in the application's proCityAreasMap. An empty name gives an empty string,
     * and a missing key or null value gives the name unchanged, so "A/B/C" without an entry comes
     * back as "A/B/C".
     */
    private fun getRealCityName(name: String): String {
        if (name.isEmpty()) {
            return ""
        }
        if (JtApplication.getInstance().proCityAreasMap.containsKey(name)) {
            val realCity = JtApplication.getInstance().proCityAreasMap[name]
            if (realCity != null) {
                return realCity
            }
        }
        return name
    }

    override fun onResume() {
        super.onResume()
        if (!isForeground) { //app从后台进入前台
            isForeground = true
        }
    }

    override fun onStop() {
        super.onStop()
        // The check runs 100 ms after stop on the main thread. If another screen of this app
        // covered the page, the app is still in the foreground, the flag stays true and the page
        // is kept. If the app went to the background, the flag drops and the page finishes.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (!WindowUtils.isAppOnForeground()) { //app 进入后台
                isForeground = false //记录当前已经进入后台
            }
            /**
             * 结果为true，app进入前台
             */
            if (!isForeground) {
                finish()
            }
        }, 100)
    }


    override fun onDestroy() {
        val webView = binding.webView
        // Runs before super.onDestroy so the binding's WebView is still reachable.
        destroyWebView(webView)
        super.onDestroy()

    }


    /**
     * Detaches the view from its parent, drops listeners and the chrome client, blanks the page,
     * removes the bridge, pauses and then destroys it. Any throwable, including a failed parent
     * cast, is printed and swallowed so onDestroy always reaches super.
     */
    private fun destroyWebView(mWebView: WebView?) {
        try {
            if (mWebView != null) {
                val parent = mWebView.parent as ViewGroup
                parent.removeView(mWebView)
                mWebView.setOnTouchListener(null)
                mWebView.setOnKeyListener(null)
                mWebView.setOnFocusChangeListener(null)
                mWebView.webChromeClient = null
                mWebView.loadUrl("about:blank")
                mWebView.removeJavascriptInterface("Android")
                mWebView.onPause()
                mWebView.removeAllViews()
                mWebView.destroyDrawingCache()
                mWebView.destroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
