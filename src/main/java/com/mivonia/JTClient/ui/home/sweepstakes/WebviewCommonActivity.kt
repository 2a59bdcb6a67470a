/*
 * Shows a web page in a WebView and exposes a JavaScript bridge named "Android" so the page can
 * read the user's session data, open the coupon list, pick a city and start an order. init reads
 * the URL, activity code and event type from the intent. initWeb then configures the WebView,
 * attaches the JsObject bridge and loads the URL with language, source, version and activity code
 * appended. Bridge calls arrive on the WebView's JavaScript thread and reach the activity through
 * a weak reference. The city picker blocks that thread on a CountDownLatch until onActivityResult
 * answers through the callback, and onStop closes the screen once the app has left the foreground.
 */
package com.mivonia.JTClient.ui.home.sweepstakes

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import com.mivonia.JTClient.databinding.ActivityWebviewCommonLayoutBinding
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.coupon.MyCouponActivity
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.WindowUtils
import com.therouter.TheRouter

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

/**
 * @description : JS交互,处理JS传过来的参数
 */
class WebviewCommonActivity : JTBaseViewBindActivity<ActivityWebviewCommonLayoutBinding>(ActivityWebviewCommonLayoutBinding::inflate) {
    /**
     * URL given in the "dynamicUrl" extra. If it is empty, initWeb replaces it with a default, and
     * getUserInfo compares page hosts against its host.
     */
    private var dynamicUrl: String? = null
    /** 当前页面的地址（网页线程读取） */
    @Volatile
    private var pageUrl: String? = null
    /**
     * Read from the "activityCode" extra and sent both in the loaded URL's query and in
     * getUserInfo's reply.
     */
    private var activityCode: String? = null
    /**
     * Only the value "Buka Paket" turns on the enter/leave tracking in onResume and onStop.
     */
    private var onEventType:String?=null
    private lateinit var webSettings: WebSettings
    /**
     * Bridge object, created once in init and reused if init runs again, so the page and
     * onActivityResult share the same latch and callback.
     */
    private var obj: JsObject? = null
    /**
     * enterTime is set in onResume and stayDuration is derived from it in onStop, both only for
     * the tracked event type.
     */
    private var enterTime: Long = 0
    private var stayDuration: Long = 0

    /**
     * Draws edge to edge and pads the content root by the system bar insets, so the status and
     * navigation bars do not cover the title bar and WebView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启用边到边显示
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 设置内容视图的内边距,以适应系统栏
        val contentView = findViewById<View>(android.R.id.content)
        contentView?.let {
            it.setBackgroundColor(getColor(R.color.white))
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
                )
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
        }
    }

    /**
     * Extras must be read before initWeb, which builds the loaded URL from dynamicUrl and
     * activityCode.
     */
    override fun init(savedInstanceState: Bundle?) {
        dynamicUrl = intent.getStringExtra("dynamicUrl")
        activityCode = intent.getStringExtra("activityCode")
        onEventType = intent.getStringExtra("onEvent")
        if (obj == null) obj = JsObject(this)
        initWeb()
        // Back walks the WebView history first and finishes the screen only when there is no
        // earlier page. Rapid repeat taps are ignored.
        binding.titleBar.backBtn.setOnClickListener { v ->
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb() {
        webSettings = binding.webView.settings
        webSettings.setJavaScriptEnabled(true);//允许js或脚本请求
        webSettings.setUseWideViewPort(true)
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        // Every load is fetched from the network rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置网页缓存模式LOAD_NO_CACHE: 不使用缓存，只从网络加载数据

        webSettings.allowFileAccess = true; // 允许访问文件
        webSettings.allowContentAccess = true; // 允许 content:// 方案
        webSettings.allowFileAccessFromFileURLs = false; // 不允许来自文件URL的JavaScript访问其他文件
        webSettings.allowUniversalAccessFromFileURLs = false; // 不允许来自文件URL的JavaScript跨源访问
        webSettings.javaScriptCanOpenWindowsAutomatically = true; // 允许JavaScript自动打开窗口
        webSettings.loadsImagesAutomatically = true; // 启用图片加载
        webSettings.defaultTextEncodingName = "utf-8"; // 设置默认文本编码
        // MIXED_CONTENT_NEVER_ALLOW blocks HTTP resources on an HTTPS page.
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW; // 不允许混合内容

        binding.webView.setWebViewClient(object : WebViewClient() {
            // Request and navigation hooks only log and then defer to the default behaviour, so
            // links open inside this WebView.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                println("dev_, shouldInterceptRequest() ${request?.url}")
                return super.shouldInterceptRequest(view, request);
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                println("dev_, shouldOverrideUrlLoading request - ${request?.url}")
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Every branch ends in handler.cancel(), so a page with a certificate problem is not
            // loaded. This happens at once when the view has no URL or its host contains
            // dev-host.example, otherwise after the user closes the information dialog with either
            // button.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                println("dev_, onReceivedSslError() - $error")
                val url = view?.url ?: ""
                if (url.isEmpty()) handler?.cancel()
                else {
                    val host = Uri.parse(url).host ?: ""
                    if (host.contains("dev-host.example")) {
                        handler?.cancel()
                    } else {
                        val b = android.app.AlertDialog.Builder(view?.context)
                        val er = error?.primaryError
                        b.setTitle(R.string.information)
                        // Known SSL error codes (0..5) carry no text of their own
                        b.setMessage(if (er in 0..5) Unit.toString() else er.toString())
                        b.setPositiveButton(R.string.OK) { dialog: DialogInterface?, which: Int ->
                            handler?.cancel()
                        }
                        b.setNegativeButton(R.string.Cancel) { dialog: DialogInterface?, which: Int ->
                            handler?.cancel()
                        }
                        b.create().show()
                    }
                }
            }

            // getUserInfo checks the URL recorded here, so a page reached by a link loses access
            // to user data as soon as it starts loading.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                println("dev_, onPageStarted() url: - $url")
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                println("dev_, onPageFinished() - $url")
            }
        })

        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                println("dev_, consoleMessage messageLevel：" + consoleMessage?.messageLevel())
                println("dev_, consoleMessage lineNumber：" + consoleMessage?.lineNumber())
                println("dev_, consoleMessage sourceId：" + consoleMessage?.sourceId())
                println("dev_, consoleMessage message：" + consoleMessage?.message())
                val s = consoleMessage?.message()
                if (!TextUtils.isEmpty(s)) {
                    if (s!!.contains("may close only the windows")) {
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }

            // The page title replaces the title bar text, and an empty title keeps the previous
            // text.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                println("dev_, onReceivedTitle() - $title - ${view?.url}")
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.titleNameTv.setText(title)
                }
            }

            // The progress bar follows loading and is hidden once progress reaches 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                println("dev_, onProgressChanged() - $newProgress")
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            // JavaScript alert, confirm and prompt dialogs are only logged, and default handling
            // applies.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                println("dev_, onJsAlert() - $url - $message")
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                println("dev_, onJsConfirm() - $message - $message")
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                println("dev_, onJsPrompt() - $url - $message")
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
        })

        obj?.apply {
            // Page scripts reach JsObject's @JavascriptInterface methods as window.Android. The
            // name must match the one removed in destroyWebView.
            binding.webView.addJavascriptInterface(this, "Android")//创建桥梁
        }

        // The stored language wins over the device locale. Java reports Indonesian as "in", so it
        // is rewritten to "id".
        var language = SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", resources.configuration.locale.language) as String
        if ("in" == language) {
            language = "id"
        }
        // A missing or empty URL falls back to the default loading page, which also gives
        // getUserInfo a host to compare.
        if (TextUtils.isEmpty(dynamicUrl)) dynamicUrl = "https://promo-host.example/loading"
        binding.webView.loadUrl("${dynamicUrl}?lang=$language&appSource=Android&version=V3.27.0&activityCode=$activityCode")
    }

    /**
     * Page script calls these methods on the WebView's JavaScript thread, not the main thread. The
     * activity is held only weakly, so each call re-reads it, and once it is collected the
     * navigation calls do nothing.
     */
    class JsObject(ac: WebviewCommonActivity) {

        /**
         * Shared with onActivityResult: getCityInfoStr waits on it, and either the result path or
         * a cancelled picker counts it down.
         */
        var countDownLatch: CountDownLatch? = null
        private val weakReference: WeakReference<WebviewCommonActivity> = WeakReference(ac)

        interface Callback {
            fun resultCityData(city: String?, realCityName: String?)
        }

        /**
         * Set by getCityInfoStr before it waits, and invoked by onActivityResult with the chosen
         * city.
         */
        private var callback: Callback? = null
        fun getCallback(): Callback? {
            return callback
        }
        fun setCallback(callback: Callback?) {
            this.callback = callback
        }

        /**
         * Returns JSON with the session token, language, activity code and username. It returns
         * "{}" when dynamicUrl has no host or the current page's host differs from it, ignoring
         * case. Example: opened on promo-host.example and now on other.example gives "{}". Before
         * any page has started, pageUrl is null and the data is returned.
         */
        @JavascriptInterface
        fun getUserInfo(): String {

            println("dev_, 获取用户信息.")
            // 只给本页打开的站点（首个页面开始前即是它），链接跳到的其他站点拿不到用户信息
            val host = Uri.parse(weakReference.get()?.dynamicUrl ?: "").host
            val page = weakReference.get()?.pageUrl
            if (host == null || (page != null && !host.equals(Uri.parse(page).host, ignoreCase = true))) {
                return "{}"
            }
            val respJsNeedBean = RespJsNeedBean()
            respJsNeedBean.token = JtApplication.getInstance().getSessionId()
            // Uses the same language rule as initWeb, so the page gets the same code it received
            // in the URL.
            var language = SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", weakReference.get()?.resources?.configuration?.locale?.language) as String
            if ("in" == language) language = "id"
            respJsNeedBean.lang = language
            respJsNeedBean.activityCode = weakReference.get()?.activityCode
            respJsNeedBean.username = JtApplication.getInstance().userProfile.username
            return GsonUtils.bean2Json(respJsNeedBean)
        }

        /**
         * Opens the voucher list with the same extras as the gotoMyCoupon branch of jsToNative.
         */
        @JavascriptInterface
        fun gotoMyCoupon() {
            println("dev_, 优惠券列表.")
            val i = Intent(weakReference.get(), MyCouponActivity::class.java)
            i.putExtra("Weight", "0")
            i.putExtra("Type", "showMyVoucher")
            weakReference.get()?.startActivity(i)
        }

        /**
         * data must be JSON with a func field. Only "gotoMyCoupon" and "gotoCreateOrder" act, and
         * any other value does nothing.
         */
        @JavascriptInterface
        fun jsToNative(data: String) {
            val json2Bean = GsonUtils.json2Bean(data, JsToNativeBean::class.java)
            if (json2Bean.func == "gotoMyCoupon") {
                val i = Intent(weakReference.get(), MyCouponActivity::class.java)
                i.putExtra("Weight", "0")
                i.putExtra("Type", "showMyVoucher")
                weakReference.get()?.startActivity(i)
            } else if (json2Bean.func == "gotoCreateOrder") {
                // Without a session, asks the user to log in and opens login on OK. With a
                // session, checks the phone number before routing to ordering.
                weakReference.get()?.let { activity ->
                    //是否去登录
                    if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                        val dialog = AlertDialog.Builder(activity, R.style.DialogStyle).create()
                        val title = activity.resources.getText(R.string.Please_login_first) as String
                        val sure = activity.resources.getText(R.string.OK) as String
                        DialogUtils.showCustomOKCancelDialog(dialog, title, sure) {
                            if (ViewClickUtils.isFastClick()) {
                                return@showCustomOKCancelDialog
                            }
                            dialog.dismiss()
                            val i = Intent(activity, FlutterLoginActivity::class.java) // activity 指的是 let 作用域中的 activity 实例
                            weakReference.get()?.startActivity(i)
                        }
                    } else {
                        activity.checkPhoneNumber()
                    }
                }
                // The session is checked again here, so the web screen closes after handing off to
                // phone entry or ordering but stays open behind the login prompt.
                if (!TextUtils.isEmpty(JtApplication.getInstance().sessionId)) weakReference.get()?.finish()
            }
        }

        /**
         * Opens the city picker and blocks the JavaScript thread until a result arrives, then
         * returns JSON with mappingCity and realCity, using empty strings when absent. A call made
         * while an earlier pick is still waiting releases that waiter, which then returns empty
         * values, and returns null without opening a picker.
         */
        @JavascriptInterface
        fun getCityInfoStr(): String? {
            println("dev_, 调用省市区选择.")
            if (countDownLatch != null && countDownLatch!!.count != 0L) {
                if (null == countDownLatch || countDownLatch!!.count != 0L) {
                    countDownLatch?.countDown()
                }
                return null
            } else {
                // Each pick gets a fresh latch of 1, and request code 20012 ties the answer to
                // onActivityResult.
                countDownLatch = CountDownLatch(1)
                val intent = Intent(weakReference.get(), GeometryLocationActivity::class.java)
                intent.putExtra("geometry_location_id", 0)
                intent.putExtra("key_is_sender", true)
                weakReference.get()?.startActivityForResult(intent, 20012)
            }
            var mappingCity: String? = null
            var realCity: String? = null
            // The callback writes the captured locals before counting down, so the values are set
            // by the time await returns.
            callback = object : Callback {
                override fun resultCityData(city: String?, realCityName: String?) {
                    mappingCity = city
                    realCity = realCityName
                    countDownLatch?.countDown()
                }
            }
            countDownLatch?.await()
            val gson = Gson()
            return gson.toJson(
                mapOf(
                    "mappingCity" to (mappingCity ?: ""),
                    "realCity" to (realCity ?: "")
                )
            )
        }

        @JavascriptInterface
        fun jsPlaceOrder() {
            println("dev_, JS提醒下单")
            weakReference.get()?.let { activity ->
                //是否去登录
                if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                    val dialog = AlertDialog.Builder(activity, R.style.DialogStyle).create()
                    val title = activity.resources.getText(R.string.Please_login_first) as String
                    val sure = activity.resources.getText(R.string.OK) as String
                    DialogUtils.showCustomOKCancelDialog(dialog, title, sure) {
                        if (ViewClickUtils.isFastClick()) {
                            return@showCustomOKCancelDialog
                        }
                        dialog.dismiss()
                        val i = Intent(activity, FlutterLoginActivity::class.java) // activity 指的是 let 作用域中的 activity 实例
                        weakReference.get()?.startActivity(i)
                    }
                } else {
                    activity.checkPhoneNumber()
                }
            }
            if (!TextUtils.isEmpty(JtApplication.getInstance().sessionId)) weakReference.get()?.finish()
        }
    }

    /**
     * For request 20012 with a non-empty FULL_ADDRESS_NAME, commas become slashes and the callback
     * wakes the waiting getCityInfoStr. Cancelled or empty picks only count the latch down, so the
     * JavaScript thread is released. Example: "A,B,C" is sent as mappingCity "A/B/C".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 20012) {
            var mappingCityName = data?.getStringExtra("FULL_ADDRESS_NAME")
            if (mappingCityName != null && !TextUtils.isEmpty(mappingCityName)) {
                if (mappingCityName.contains(",")) {
                    mappingCityName = Regex(",").replace(mappingCityName, "/")
                }
                val realCityName = getRealCityName(mappingCityName)
                obj?.getCallback()?.resultCityData(mappingCityName, realCityName)
                return
            }
        }
        if (requestCode == 20012) obj?.countDownLatch?.countDown()
    }

    /**
     * Looks the slash-joined name up in proCityAreasMap. Returns the mapped value, the input
     * itself when there is no entry, or "" for null or empty input.
     */
    private fun getRealCityName(cityName: String?): String {
        if (!cityName.isNullOrEmpty()) {
            val proCityMap: Map<String, String> = JtApplication.getInstance().proCityAreasMap
            return if (proCityMap.containsKey(cityName)) proCityMap[cityName] ?: cityName else cityName
        }
        return ""
    }

    private var isForeground = false
    /**
     * Runs 100 ms after onStop. isForeground is cleared only when WindowUtils reports the app in
     * the background. Covering this screen with another activity of the app keeps it, while
     * sending the app to the background finishes it.
     */
    private fun checkAppState() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!WindowUtils.isAppOnForeground()) {
                isForeground = false
            }
            if (!isForeground) finish()
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // Starts timing only for the tracked event, and onStop sends the elapsed time.
        if (onEventType == "Buka Paket") {
            enterTime = System.currentTimeMillis()
            val prName = "Buka Paket"
            val pid = "01000011"
            BuriedPoint.onEventIn(prName, pid, "Home")
        }
        // Marks the screen visible again. checkAppState clears the flag only when the app is in
        // the background.
        if (!isForeground) isForeground = true
    }

    override fun onStop() {
        super.onStop()
        if (onEventType == "Buka Paket") {
            // The duration is sent in whole seconds, truncated: 4,500 ms gives "4".
            stayDuration = System.currentTimeMillis() - enterTime
            val prName = "Buka Paket"
            val duration = stayDuration / 1000
            val pid = "01000011"
            BuriedPoint.onEventOut(prName, pid, "Home", duration.toString())
        }
        // Scheduled on every stop, whatever the event type.
        checkAppState()
    }

    override fun onDestroy() {
        destroyWebView(binding.webView)
        super.onDestroy()
    }

    /**
     * destroyWebView WebView
     */
    private fun destroyWebView(webView: WebView?) {
        // Detaches the WebView from its parent, drops its listeners, chrome client and the
        // "Android" bridge, blanks the page, then destroys it. Any exception is printed and
        // ignored, including the cast failing when the view has no parent.
        try {
            webView?.let { web ->
                val parent = web.parent as ViewGroup
                parent.removeView(web)
                web.setOnTouchListener(null)
                web.setOnKeyListener(null)
                web.setOnFocusChangeListener(null)
                web.setWebChromeClient(null)
                web.loadUrl("about:blank")
                web.removeJavascriptInterface("Android")
                web.onPause()
                web.removeAllViews()
                web.destroyDrawingCache()
                web.destroy()
            }
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * 判断是否返回手机号编译界面
     */
    private fun checkPhoneNumber() {
        // With a cached profile, routes at once: no phone number opens phone entry with
        // operationType 0, otherwise the singleExpress route with tab 0. Without a profile,
        // fetches it, stores it with setUser and makes the same choice.
        val user = JtApplication.getInstance().userProfile
        if (user != null) {
            if (TextUtils.isEmpty(user.phoneNumber)) {
                val i = Intent(this, SetPhoneNumberTipsActivity::class.java)
                i.putExtra("operationType", 0)
                startActivity(i)
            }else{
                TheRouter.build("http://route/path/singleExpress").withInt("tabOperationType", 0).navigation()
            }
        } else {
            val subscriber: SubscriberOnNextListener<*> =
                object : SubscriberOnNextListener<retrofit2.Response<*>> {
                    override fun onNext(o: retrofit2.Response<*>) {
                        try {
                            // Goes on only when the response passes validation and has a body with
                            // data. A RuntimeException while parsing is printed, and nothing
                            // opens.
                            if (ResponseEntity.validateNotException(this@WebviewCommonActivity, o) && o.body() != null) {
                                val body = o.body() as ResponseEntity
                                if (body.data != null) {
                                    val data = ResponseEntity.fromJson(o, RspUserProfile::class.java)
                                    if (data != null) {
                                        JtApplication.getInstance().setUser(data)
                                        if (TextUtils.isEmpty(data.phoneNumber)) {
                                            val i = Intent(this@WebviewCommonActivity, SetPhoneNumberTipsActivity::class.java)
                                            i.putExtra("operationType", 0)
                                            startActivity(i)
                                        }else{
                                            TheRouter.build("http://route/path/singleExpress").withInt("tabOperationType", 0).navigation()
                                        }
                                    }
                                }
                            }
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                }
            val requestDataEntity = RequestDataEntity()
            val json = requestDataEntity.toString()
            // The request body is the string form of a new RequestDataEntity, and
            // ProgressSubscriber ties the call to this activity.
            JtApplication.getInstance().request.getUserPorfile(json, ProgressSubscriber(subscriber, this))
        }
    }
}
