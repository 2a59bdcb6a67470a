/*
 * Hosts a coupon web page in a WebView and exposes a JavaScript bridge named "Android" that lets
 * the page read session data, open native screens and request a city picker. The URL comes from
 * the "dynamicUrl" intent extra and is loaded once the WebView is set up in init. As pages load,
 * the WebViewClient records each page address in pageUrl, and JsObject reads it from the bridge
 * thread to decide whether to hand out user info. getCityInfoStr blocks the calling bridge thread
 * on a CountDownLatch until onActivityResult reports the chosen city through JsObject.callback.
 * onStop schedules a delayed check that finishes the screen once the whole app has left the
 * foreground.
 */
package com.mivonia.JTClient.ui.common

import android.annotation.SuppressLint
import android.app.AlertDialog as PlatformAlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.graphics.Bitmap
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
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.WindowUtils
import com.therouter.TheRouter

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

import retrofit2.Response

/**
 * 优惠券 activity.
 *
 */
class WebviewForCouponActivity :
    JTBaseViewBindActivity<ActivityWebviewCommonLayoutBinding>(
        ActivityWebviewCommonLayoutBinding::inflate
    ) {

    /**
     * Set true in onResume and reset only by the delayed check in onStop when the app is no longer
     * in the foreground; while it stays true, the screen survives being stopped.
     */
    private var isForeground = false
    /**
     * Starting URL from the intent; its host is also the only host that JsObject.userInfo will
     * serve data to.
     */
    private var dynamicUrl: String? = null
    /** 当前页面的地址（网页线程读取） */
    @Volatile
    private var pageUrl: String? = null
    /**
     * Created once in init and registered under "Android"; onActivityResult reaches the pending
     * city request through its callback.
     */
    private var obj: JsObject? = null
    /**
     * Held so that initWeb can apply every setting to the same WebSettings instance before the
     * first loadUrl.
     */
    private lateinit var webSettings: WebSettings

    /**
     * Draws edge to edge and then pads the content view by the system bar insets, so page content
     * does not sit under the status or navigation bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the window would fit the system bars itself and the inset listener below
        // would get zero insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        findViewById<android.view.View>(android.R.id.content)?.apply {
            setBackgroundColor(getColor(R.color.white))
            // The listener runs again whenever the insets change, for example on rotation, so the
            // padding follows the current bars.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    systemBarInsets.left,
                    systemBarInsets.top,
                    systemBarInsets.right,
                    systemBarInsets.bottom,
                )
                // Returning the insets unchanged leaves them unconsumed, so child views can still
                // read them.
                insets
            }
        }
    }

    /**
     * Reads the target URL, creates the bridge object and then builds the WebView, so the
     * interface exists before initWeb registers it and loads the page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun init(savedInstanceState: Bundle?) {
        val intent = intent
        // Null when the extra is missing; initWeb then loads an empty string instead of a URL.
        dynamicUrl = intent.getStringExtra("dynamicUrl")
        // Guards against making a second bridge object if init runs again on this instance.
        if (obj == null) {
            obj = JsObject(this@WebviewForCouponActivity)
        }
        this.initWeb()
        binding.titleBar.backBtn.setOnClickListener {
            // Taps that come too fast after the previous one are dropped, so a double tap cannot
            // both go back and finish.
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Back walks the WebView history first and closes the screen only when there is no
            // earlier page.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * 初始化WEB容器.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        // Everything below must be set before loadUrl at the end of this method, because settings
        // apply to the next load.
        webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true // 设置JavaScript可用.
        webSettings.useWideViewPort = true // 将图片调整到合适的webview大小.
        webSettings.domStorageEnabled = true // DOM storage API is disabled by default.
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小.
        webSettings.setSupportZoom(true) // 支持缩放.
        webSettings.builtInZoomControls = true

        // 不显示webview缩放按钮.
        webSettings.displayZoomControls = false

        webSettings.databaseEnabled = true
        // Every load goes to the network and skips the HTTP cache, so the coupon page is fetched
        // fresh each time.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // File URLs keep file access but may not reach other file URLs or other origins through
        // script.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        // Lets an HTTPS page load some HTTP sub-resources instead of blocking all mixed content.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // The overrides below log and then defer to the default behaviour, except for
        // onReceivedSslError and onPageStarted.
        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    println("dbg_, shouldOverrideUrlLoading request - " + request?.url)
                    val url = request?.url
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): WebResourceResponse? {
                    println("dbg_, shouldInterceptRequest() " + request?.url)
                    return super.shouldInterceptRequest(view, request)
                }

                // Every branch here ends in handler.cancel(), so a page with a certificate error
                // is never loaded; the branches differ only in whether a dialog is shown first.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    println("dbg_, onReceivedSslError() - " + error)
                    // With no current URL there is no host to check, so the load is cancelled
                    // right away without a dialog.
                    var pageUrl = view?.getUrl() ?: ""
                    if (pageUrl.isEmpty()) {
                        handler?.cancel()
                        return
                    }
                    pageUrl = Uri.parse(pageUrl).host ?: ""
                    // Hosts that do not contain the fixed domain string get an information dialog
                    // whose OK and Cancel buttons both cancel the load; matching hosts are
                    // cancelled silently.
                    if (!pageUrl.contains("coupon-host.example")) {
                        val builder: PlatformAlertDialog.Builder =
                            PlatformAlertDialog.Builder(view?.context)
                        val errorMessage: Any =
                            when (error?.primaryError) {
                                SslError.SSL_DATE_INVALID,
                                SslError.SSL_EXPIRED,
                                SslError.SSL_IDMISMATCH,
                                SslError.SSL_INVALID,
                                SslError.SSL_NOTYETVALID,
                                SslError.SSL_UNTRUSTED -> Unit

                                else -> error?.primaryError.toString()
                            }
                        builder.setTitle(R.string.information)
                            .setMessage(errorMessage.toString())
                            .setPositiveButton(
                                R.string.OK,
                            ) { _, _ ->
                                if (handler != null) {
                                    handler.cancel()
                                }
                            }.setNegativeButton(
                                R.string.Cancel,
                            ) { _, _ ->
                                if (handler != null) {
                                    handler.cancel()
                                }
                            }
                        builder.create().show()
                    } else {
                        handler?.cancel()
                    }
                }

                // Stores the URL of each page as it starts, so JsObject.userInfo compares against
                // the page that is actually showing, including pages reached through links.
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    println("dbg_, onPageStarted() url: - " + url)
                    pageUrl = url
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    println("dbg_, onPageFinished() - " + url)
                }
            }

        // 设置加载进度.
        binding.webView.setWebChromeClient(
            object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    println("dbg_, consoleMessage messageLevel：" + consoleMessage?.messageLevel())
                    println("dbg_, consoleMessage lineNumber：" + consoleMessage?.lineNumber())
                    println("dbg_, consoleMessage sourceId：" + consoleMessage?.sourceId())
                    val message = consoleMessage?.message()
                    println("dbg_, consoleMessage message：" + message)
                    if (!TextUtils.isEmpty(message)) {
                        if (message?.contains("may close only the windows") == true) {
                            return super.onConsoleMessage(consoleMessage)
                        }
                    }
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onReceivedTitle(
                    view: WebView?,
                    title: String?,
                ) {
                    super.onReceivedTitle(view, title)
                    println("dbg_, onReceivedTitle() - " + title + " - " + view?.url)
                    if (!TextUtils.isEmpty(title)) {
                        binding.titleBar.titleNameTv.text = title
                    }
                }

                // Drives the progress bar from the page progress and hides it once loading reaches
                // 100; nothing here makes it visible again.
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                    super.onProgressChanged(view, newProgress)
                    println("dbg_, onProgressChanged() - $newProgress")
                    binding.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        binding.progressBar.visibility = android.view.View.GONE
                    }
                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?,
                ): Boolean {
                    println("dbg_, onJsAlert() - " + url + " - " + message)
                    return super.onJsAlert(view, url, message, result)
                }

                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?,
                ): Boolean {
                    println("dbg_, onJsConfirm() - " + message + " - " + message)
                    return super.onJsConfirm(view, url, message, result)
                }

                override fun onJsPrompt(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: JsPromptResult?,
                ): Boolean {
                    println("dbg_, onJsPrompt() - " + url + " - " + message)
                    return super.onJsPrompt(view, url, message, defaultValue, result)
                }
            },
        )
        // 设置JS与WEB进行交互.
        if (obj != null) {
            // The name "Android" is the global the page's script calls into, and destroyWebView
            // removes the interface by the same name.
            binding.webView.addJavascriptInterface(obj as JsObject, "Android")
        }
        // Reads the saved language, falling back to the device locale language when none is
        // stored.
        val language =
            SharePreferenceUitls.get(
                JtApplication.getInstance().getApplicationContext(),
                "language",
                resources.configuration.locale.language,
            ) as
                String
        if ("in" == language) {
        } else {
        }
        // 打开默认网页.
        binding.webView.loadUrl(if (dynamicUrl != null) dynamicUrl!! else "")
    }

    /**
     * Only request code 20012, the city picker started by getCityInfoStr, is handled here; any
     * other code returns without touching the bridge.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick for 20012 still reports two nulls, which releases the waiting
        // getCityInfoStr so it returns empty strings instead of blocking forever.
        if (resultCode != RESULT_OK || requestCode != 20012) {
            if (requestCode == 20012) {
                obj?.callback?.resultCityData(null, null)
            }
            return
        }
        // When the result has no address name, the callback is not called and the waiting bridge
        // call stays blocked.
        val fullAddressName = data?.getStringExtra("FULL_ADDRESS_NAME")
        if (fullAddressName != null && !TextUtils.isEmpty(fullAddressName)) {
            @Suppress("NAME_SHADOWING")
            var mappingCity = fullAddressName
            // Commas become slashes, e.g. "A,B,C" becomes "A/B/C", and that joined form is also
            // the key used for the lookup in getRealCityName.
            if (mappingCity.contains(",")) {
                mappingCity = mappingCity.replace(",", "/")
            }
            // 获取真实城市名称.
            val realCityName = getRealCityName(mappingCity)
            // The callback is set by getCityInfoStr just before it waits, so it is null only when
            // no city request is pending.
            if (obj != null && obj?.callback != null) {
                obj?.callback?.resultCityData(mappingCity, realCityName)
            }
        }
    }

    /**
     * 获取真实城市名称.
     *
     * @param currentCityName:当前城市名称
     * @return:当前城市需要显示的真实名称，当不存在城市映射关系时，为原始的 currentCityName
     */
    private fun getRealCityName(currentCityName: String): String {
        // An empty name returns "" at once, without a lookup in the application map.
        if (currentCityName.isEmpty()) {
            return ""
        }
        // Looks the name up in the application's city map; with no entry, or a null value, the
        // name given is returned unchanged.
        if (JtApplication.getInstance().proCityAreasMap.containsKey(currentCityName)) {
            return JtApplication.getInstance().proCityAreasMap.get(currentCityName) ?: currentCityName
        }
        return currentCityName
    }

    /**
     * Marks the screen as in front again, undoing the flag the delayed check in onStop may clear.
     */
    override fun onResume() {
        super.onResume()
        if (!isForeground) {
            isForeground = true
        }
    }

    /**
     * Stopping does not finish the screen at once; the check runs after a short delay so that
     * moving to another screen of this app, such as the city picker or coupon list, keeps it
     * alive.
     */
    override fun onStop() {
        super.onStop()
        // Posted to the main looper so finish() runs on the UI thread 100 ms after the stop.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // If the whole app has gone to the background, the flag is cleared and the screen
                // finishes; if the app is still in front, the flag keeps its value.
                if (!WindowUtils.isAppOnForeground()) {
                    isForeground = false
                }
                if (!isForeground) {
                    finish()
                }
            },
            100,
        )
    }

    /**
     * The WebView is torn down before super.onDestroy() while the binding and its view tree are
     * still usable.
     */
    override fun onDestroy() {
        // Releases the page, its script bridge and native resources so the WebView does not
        // outlive the activity.
        destroyWebView(binding.webView)
        super.onDestroy()
    }

    /**
     * 释放WebView，防止内存泄露.
     *
     * @param webView
     */
    private fun destroyWebView(webView: WebView?) {
        // Detaches the view from its parent first, so destroy() runs on a WebView that is no
        // longer in the view tree.
        if (webView != null) {
            try {
                // The parent is cast to ViewGroup without a check; if that fails, the catch below
                // stops the rest of the teardown.
                val parent = webView.parent
                (parent as ViewGroup).removeView(webView)
                webView.setOnTouchListener(null)
                webView.setOnKeyListener(null)
                webView.onFocusChangeListener = null
                webView.setWebChromeClient(null)
                // Loading a blank page stops the current page and its scripts before the bridge is
                // removed.
                webView.loadUrl("about:blank")
                // Must use the same name as addJavascriptInterface in initWeb, or the bridge
                // object stays reachable from the page.
                webView.removeJavascriptInterface("Android")
                webView.onPause()
                webView.removeAllViews()
                webView.destroyDrawingCache()
                // Called last, because the WebView cannot be used after destroy().
                webView.destroy()
            } catch (throwable: Throwable) {
                // Any failure during teardown is only printed, so onDestroy always goes on to
                // super.onDestroy().
                throwable.printStackTrace()
            }
        }
    }

    /**
     * 检查用户信息.
     */
    private fun checkPhoneNumber() {
        // With a cached profile the decision is made at once; otherwise the profile is fetched,
        // cached and then checked the same way.
        if (JtApplication.getInstance().userProfile != null) {
            val userProfile = JtApplication.getInstance().userProfile
            // A missing phone number sends the user to bind one first; otherwise the router opens
            // the single-express order tab with operation type 0.
            if (TextUtils.isEmpty(userProfile?.phoneNumber)) {
                // 表示用户未绑定手机号，跳转关联手机号界面.
                val setPhoneNumberTipsIntent =
                    Intent(this, SetPhoneNumberTipsActivity::class.java)
                setPhoneNumberTipsIntent.putExtra("operationType", 0)
                startActivity(setPhoneNumberTipsIntent)
            } else {
                TheRouter.build("http://route/path/singleExpress")
                    .withInt("tabOperationType", 0)
                    .navigation()
            }
        } else {
            // Runs when the profile request completes; any RuntimeException while handling it is
            // printed and the user is not sent to either screen.
            val onNextListener =
                SubscriberOnNextListener<Response<*>> { response ->
                    try {
                        // The response must pass validation and carry a non-null body and data
                        // before it is parsed.
                        if (ResponseEntity.validateNotException(this@WebviewForCouponActivity, response) &&
                            response.body() != null &&
                            (response.body() as ResponseEntity?)?.data != null
                        ) {
                            val bean =
                                ResponseEntity.fromJson(response, RspUserProfile::class.java)
                            if (bean != null) {
                                // Caches the fetched profile, so the next call takes the fast path
                                // at the top of this method.
                                JtApplication.getInstance().setUser(bean)
                                if (TextUtils.isEmpty(bean.phoneNumber)) {
                                    val setPhoneNumberTipsIntent =
                                        Intent(
                                            this@WebviewForCouponActivity,
                                            SetPhoneNumberTipsActivity::class.java,
                                        )
                                    setPhoneNumberTipsIntent.putExtra("operationType", 0)
                                    startActivity(setPhoneNumberTipsIntent)
                                } else {
                                    TheRouter.build("http://route/path/singleExpress")
                                        .withInt("tabOperationType", 0)
                                        .navigation()
                                }
                            }
                        }
                    } catch (exception: RuntimeException) {
                        exception.printStackTrace()
                    }
                }
            // Sends an empty request entity as the body; ProgressSubscriber takes this activity
            // and delivers the response to onNextListener.
            val body = RequestDataEntity().toString()
            JtApplication
                .getInstance()
                .getRequest()
                .getUserPorfile(body, ProgressSubscriber(onNextListener, this))
        }
    }

    /**
     * Object the page calls through window.Android; its methods run on a WebView bridge thread,
     * not the main thread, which is why the blocking city request can wait there.
     */
    class JsObject(
        ac: WebviewForCouponActivity,
    ) {
        /**
         * A weak reference, so the bridge held by the WebView does not keep a finished activity
         * alive; each use must handle get() returning null.
         */
        private val weakReference: WeakReference<WebviewForCouponActivity>
        /**
         * Set by getCityInfoStr just before it waits and called by onActivityResult to hand back
         * the picked city.
         */
        var callback: Callback? = null
        /**
         * Latch of the city request in progress; a count of 1 means a caller is still waiting.
         */
        private var countDownLatch: CountDownLatch? = null

        init {
            weakReference = WeakReference<WebviewForCouponActivity>(ac)
        }

        /**
         * 提供给 Web和JS进行交互的方法. 获取用户信息.
         *
         * @return String
         */
        @get:JavascriptInterface
        val userInfo: String
            get() {
                // Returns "{}" unless the page's host matches the host of dynamicUrl, compared
                // without regard to case; before the first page starts, pageUrl is null and only
                // the dynamicUrl host must exist.
                println("dbg_, 获取用户信息.")
                // 只给本页打开的站点（首个页面开始前即是它），链接跳到的其他站点拿不到用户信息
                val host = Uri.parse(weakReference.get()?.dynamicUrl ?: "").host
                val page = weakReference.get()?.pageUrl
                if (host == null || (page != null && !host.equals(Uri.parse(page).host, ignoreCase = true))) {
                    return "{}"
                }
                val bean = RespJsNeedBean()
                bean.token = JtApplication.getInstance().sessionId
                val language =
                    SharePreferenceUitls.get(
                        JtApplication.getInstance().getApplicationContext(),
                        "language",
                        weakReference.get()?.resources?.configuration?.locale?.language,
                    ) as String
                // The stored language code "in" is sent as "id"; any other code is passed on as
                // stored.
                bean.lang = if ("in" == language) "id" else language
                bean.username = JtApplication.getInstance().userProfile?.username
                return GsonUtils.bean2Json(bean)
            }

        /**
         * JS调用，进入优惠券列表.
         */
        @JavascriptInterface
        fun gotoMyCoupon() {
            println("dbg_, 优惠券列表.")
            // Opens the user's coupon list with the same extras that jsToNative sends for func
            // "gotoMyCoupon".
            val intentVoucher = Intent(weakReference.get(), MyCouponActivity::class.java)
            intentVoucher.putExtra("Weight", "0")
            intentVoucher.putExtra("Type", "showMyVoucher")
            if (weakReference.get() != null) {
                weakReference.get()?.startActivity(intentVoucher)
            }
        }

        /**
         * JS调用，Native与JS交互.
         *
         * @param data JSON
         */
        @JavascriptInterface
        fun jsToNative(data: String) {
            // The JSON's func field selects the action; any value other than the two handled here
            // does nothing.
            val bean = GsonUtils.json2Bean(data, JsToNativeBean::class.java)
            if (bean.func == "gotoMyCoupon") {
                // 优惠券列表.
                val intentVoucher = Intent(weakReference.get(), MyCouponActivity::class.java)
                intentVoucher.putExtra("Weight", "0")
                intentVoucher.putExtra("Type", "showMyVoucher")
                if (weakReference.get() != null) {
                    weakReference.get()?.startActivity(intentVoucher)
                }
            } else if (bean.func == "gotoCreateOrder") {
                // 带参 下单.
                val ac = weakReference.get()
                // With no session a login dialog is shown; with a session checkPhoneNumber decides
                // between binding a phone and opening the order screen.
                if (ac != null) {
                    if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                        // 提示登陆.
                        val dialog =
                            AlertDialog.Builder(ac, R.style.DialogStyle).create()
                        val content =
                            ac.resources.getText(com.mivonia.JTClient.R.string.Please_login_first) as String
                        val btnStr =
                            ac.resources.getText(com.mivonia.JTClient.R.string.OK) as String
                        DialogUtils.showCustomOKCancelDialog(
                            dialog,
                            content,
                            btnStr,
                        ) { view ->
                            if (!ViewClickUtils.isFastClick()) {
                                dialog.dismiss()
                                val intent = Intent(ac, FlutterLoginActivity::class.java)
                                if (weakReference.get() != null) {
                                    weakReference.get()?.startActivity(intent)
                                }
                            }
                        }
                    } else {
                        ac.checkPhoneNumber()
                    }
                }
                // This finish runs for "gotoCreateOrder" whether or not the user is logged in,
                // while the activity reference is still live.
                if (weakReference.get() != null) {
                    weakReference.get()?.finish()
                }
            }
        }

        /**
         * JS调用，获取选择地址数据.
         */
        @Suppress("KotlinConstantConditions")
        @JavascriptInterface
        @Throws(InterruptedException::class)
        fun getCityInfoStr(): String? {
            // Blocks its bridge thread until the city picker returns, then answers with JSON
            // holding "mappingCity" and "realCity", using "" for a missing value.
            println("dbg_, 调用省市区选择.")
            // A second call while one is waiting counts the latch down and returns null; that also
            // releases the first call, which then returns whatever values it holds, empty strings
            // if none were set.
            if (countDownLatch != null && countDownLatch?.getCount() != 0L) {
                countDownLatch?.countDown()
                return null
            }
            // A fresh latch per request with count 1; a single countDown from the callback
            // releases the wait.
            countDownLatch = CountDownLatch(1)
            val intent = Intent(weakReference.get(), GeometryLocationActivity::class.java)
            intent.putExtra("geometry_location_id", 0)
            // 地址类型：是否发件人，false-收件人.
            intent.putExtra("key_is_sender", true)
            if (weakReference.get() != null) {
                // Request code 20012 is the one onActivityResult looks for to answer this call.
                weakReference.get()?.startActivityForResult(intent, 20012)
            }
            var mappingCityResult: String? = null
            var realCityResult: String? = null

            // The callback writes the two results before counting down, so they are set by the
            // time await() returns.
            callback =
                object : Callback {
                    override fun resultCityData(
                        mappingCity: String?,
                        realCity: String?,
                    ) {
                        mappingCityResult = mappingCity
                        realCityResult = realCity
                        countDownLatch?.countDown()
                    }
                }
            // Waits with no timeout; it returns only when onActivityResult reports a result or
            // another call counts the latch down.
            countDownLatch?.await()

            // With a picked city the reply looks like {"mappingCity":"A/B","realCity":"B2"}; after
            // a cancel both values are "".
            return Gson().toJson(
                mapOf(
                    "mappingCity" to (mappingCityResult ?: ""),
                    "realCity" to (realCityResult ?: ""),
                ),
            )
        }

        /**
         * JS与Native交互，触发下单提醒.
         */
        @JavascriptInterface
        fun jsPlaceOrder() {
            // Same login and phone check as the "gotoCreateOrder" branch of jsToNative, but it
            // finishes the screen only when a session exists.
            println("dbg_, JS提醒下单")
            val ac = weakReference.get()
            if (ac != null) {
                // An empty session id means not logged in; the dialog's button opens the Flutter
                // login screen and ignores taps that come too fast.
                if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                    // 提示登陆.
                    val dialog = AlertDialog.Builder(ac, R.style.DialogStyle).create()
                    val content =
                        ac.resources.getText(com.mivonia.JTClient.R.string.Please_login_first) as String
                    val btnStr =
                        ac.resources.getText(com.mivonia.JTClient.R.string.OK) as String
                    DialogUtils.showCustomOKCancelDialog(
                        dialog,
                        content,
                        btnStr,
                    ) { view ->
                        if (!ViewClickUtils.isFastClick()) {
                            dialog.dismiss()
                            val intent = Intent(ac, FlutterLoginActivity::class.java)
                            if (weakReference.get() != null) {
                                weakReference.get()?.startActivity(intent)
                            }
                        }
                    }
                } else {
                    ac.checkPhoneNumber()
                }
            }
            // Without a session the screen stays open, so the login dialog on it remains visible.
            if (weakReference.get() != null && !TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                weakReference.get()?.finish()
            }
        }

        /**
         * Single-method hand-off from onActivityResult to the waiting getCityInfoStr; the mapped
         * name comes first and the display name second.
         */
        interface Callback {
            fun resultCityData(city: String?, realCity: String?)
        }
    }
}
