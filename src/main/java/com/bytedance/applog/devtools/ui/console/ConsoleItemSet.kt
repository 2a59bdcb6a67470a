/*
 * Builds the list of console panel items and handles text from the QR scanner. Most click
 * listeners just open a sub-page, and QrScanHandler passes scanned text to parseQrCode. Text
 * starting with the simulator h5 prefix starts QrSimulateLauncher on a new thread, which requests
 * a guide, then starts SimulateLaunchActivity and closes the panel. A valid URI carrying both
 * _r_d_= and _r_c_k_= is handled on the top activity. Its two values are added to the URL of the
 * first WebView found there by reflection, or the content opens in WebViewActivity when no WebView
 * is found.
 */
package com.bytedance.applog.devtools.ui.console

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.devtools.AccountKeyStore
import com.bytedance.applog.devtools.AppLogDevTools
import com.bytedance.applog.devtools.DevToolsLifecycleCallbacks
import com.bytedance.applog.devtools.DevToolsTracker
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.DevToolsMarker
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.activity.WebViewActivity
import com.bytedance.applog.devtools.ui.sub.AbTest
import com.bytedance.applog.devtools.ui.sub.AppInfoViewer
import com.bytedance.applog.devtools.ui.sub.Settings
import com.bytedance.applog.simulate.SimulateLaunchActivity
import org.json.JSONObject

internal object ConsoleItemSet {

    /**
     * Log tag for every Log call in this object.
     */
    private const val TAG = "AppLogDevTools"

    object SettingsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            Settings().show()
        }
    }

    object AppInfoClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AppInfoViewer().show()
        }
    }

    /**
     * Returns true when parseQrCode takes the scanned text, false when it is left to other
     * handlers; getItems registers it on the QR scan item.
     */
    object QrScanHandler : Function2<String, Context?, Boolean> {
        override fun invoke(p1: String, p2: Context?): Boolean {
            return parseQrCode(p1, p2)
        }
    }

    object AbTestClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AbTest().show()
        }
    }

    /**
     * Started on its own Thread by parseQrCode, so the request below and the launch that follows
     * run off the caller's thread.
     */
    private class QrSimulateLauncher(
        private val context: Context,
        private val content: String
    ) : Runnable {
        override fun run() {
            // Only the qr_param query value drives the flow; if it is missing or empty, run ends
            // without a request or a launch.
            val fromGuide = Uri.parse(content).getQueryParameter("qr_param")
            if (!TextUtils.isEmpty(fromGuide)) {
                val client = AccountKeyStore.holder.getInstance()
                val params = JSONObject()
                params.put("agent_type", 0)
                // The isEmpty check above makes the non-null assertion hold here.
                params.put("qr_param", fromGuide!!)
                DevToolsTracker.holder.track("fetch_simulate_guide", params)
                val result = client.request(
                    "https://console.volcengine.com/simulator/guide/scheme",
                    LinkedHashMap<String, String>(),
                    params
                )
                // Only status 0 counts as success; any other status, or no status, gives an empty
                // object, so optString("log") below returns "" and nothing is launched.
                val detail = if (result.has("status") && result.getInt("status") == 0) {
                    result.getJSONObject("data")
                } else {
                    JSONObject()
                }
                val guide = detail.optString("log")
                if (!TextUtils.isEmpty(guide)) {
                    // The log value is URL-decoded and url_prefix is joined with "&", so it forms
                    // a separate parameter only when the decoded value already carries a "?"
                    // query.
                    val uri = Uri.parse(Uri.decode(guide) + "&url_prefix=https://console.volcengine.com")
                    val intent = Intent(context, SimulateLaunchActivity::class.java)
                    intent.data = uri
                    context.startActivity(intent)
                    AppLogDevTools.closePanel()
                }
            }
        }
    }

    /**
     * Returns true for both recognised forms even when the context or top activity is null and
     * nothing is opened, so the scan still counts as handled.
     */
    private fun parseQrCode(content: String, context: Context?): Boolean {
        if (content.startsWith("https://console.volcengine.com/simulator/h5")) {
            if (context != null) {
                Thread(QrSimulateLauncher(context, content)).start()
            }

            return true
        }

        // 解析_r_d_=和_r_c_k_=
        if (DevToolsUtils.isValidUri(content)
            && content.contains("_r_d_=")
            && content.contains("_r_c_k_=")
        ) {
            // The WebView is searched for in whichever activity is currently on top, not in the
            // context passed in.
            val activity = DevToolsLifecycleCallbacks.provider.getTopActivity()
            if (activity != null) {
                Log.i(TAG, "Append WebView activity: true")
                val root = activity.window.decorView
                val webView = getWebView(root)
                if (webView != null) {
                    var originUrl: String? = null
                    try {
                        // getUrl and loadUrl are called by reflection, so any view that isWebView
                        // accepts works if it has public methods with these names. A failure here
                        // leaves originUrl null, and appendQuery then returns the scanned content
                        // unchanged.
                        val getUrl = webView::class.java.getMethod("getUrl")
                        originUrl = getUrl.invoke(webView)?.toString()
                    } catch (e: Throwable) {
                        Log.e(TAG, "getWebViewUrl error", e)
                    }
                    val newUrl = appendQuery(originUrl, content, listOf("_r_d_", "_r_c_k_"))
                    Log.i(TAG, "Append WebView newUrl: $newUrl")
                    try {
                        val loadUrl = webView::class.java.getMethod("loadUrl", String::class.java)
                        loadUrl.invoke(webView, newUrl)
                    } catch (e: Throwable) {
                        Log.e(TAG, "Reflect WebView loadUrl:$newUrl failed", e)
                    }
                    AppLogDevTools.closePanel()
                } else {
                    // With no WebView on screen the whole scanned content is opened in
                    // WebViewActivity, and the panel is left open in this branch.
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", content)
                    activity.startActivity(intent)
                }
            } else {
                Log.i(TAG, "Append WebView activity: false!!!!")
            }

            return true
        }

        return false
    }

    private fun appendQuery(originUrl: String?, newUrl: String, queryKeys: List<String> = emptyList()): String {
        if (TextUtils.isEmpty(originUrl)) {
            return newUrl
        }
        val originUri = Uri.parse(originUrl)
        val newUri = Uri.parse(newUrl)

        var query = newUri.query ?: ""
        var toAppend = ""
        // When the origin has no query, the whole query of newUrl is appended after "?", with no
        // key filtering or trimming.
        val begin = if (originUri.query == null) {
            "$originUrl?"
        } else {
            // With keys given, only those with non-empty values are kept; if none are found the
            // query is "" and the result ends with a bare "&".
            if (queryKeys.isNotEmpty()) {
                for (key in queryKeys) {
                    val value = newUri.getQueryParameter(key)
                    if (value != null && value.isNotEmpty()) {
                        toAppend = (toAppend + key) + ("=$value&")
                    }
                }
                query = toAppend
            }
            if (query.startsWith("&")) {
                query = query.substring(1)
            }
            if (query.endsWith("&")) {
                query = query.substring(0, query.length - 1)
            }
            "$originUrl&"
        }

        return begin + query
    }

    /**
     * Depth-first search returning the first matching WebView; subtrees whose root tag is a
     * DevToolsMarker are skipped, keeping views tagged that way out of the search.
     */
    private fun getWebView(v: View): View? {
        if (DevToolsUtils.isWebView(v)) {
            return v
        }
        // This test runs after the WebView test, so a WebView that carries the marker tag is still
        // returned; only its descendants would be skipped.
        if (v.tag is DevToolsMarker) {
            return null
        }
        if (v is ViewGroup) {
            val count = v.childCount
            for (i in 0 until count) {
                val webView = getWebView(v.getChildAt(i))
                if (webView != null) {
                    return webView
                }
            }
        }

        return null
    }

    /**
     * Builds a new list on each call, and the order of the adds is the order of the returned list.
     * The listener objects and BigEventStatisticConsoleItem are single instances shared across
     * calls; every other item is newly created.
     */
    fun getItems(): List<ConsoleItem> {
        return mutableListOf<ConsoleItem>().apply {
            add(
                ClickConsoleItem(
                    R.drawable.applog_devtools_console_item_icon_devtools_setting,
                    "DevTools设置",
                    SettingsClickListener
                )
            )
            add(LogConsoleItem())
            add(NetworkConsoleItem())
            add(
                ClickConsoleItem(
                    R.drawable.applog_devtools_console_item_icon_app_info,
                    "配置信息",
                    AppInfoClickListener
                )
            )
            add(
                QrScanConsoleItem().apply {
                    // Registering QrScanHandler is what routes scan results into parseQrCode.
                    addScanHandler(QrScanHandler)
                }
            )
            add(
                ClickConsoleItem(
                    R.drawable.applog_devtools_console_item_icon_ab_localtest,
                    "实验分流",
                    AbTestClickListener
                )
            )
            add(RefreshAbConsoleItem())
            add(FlushConsoleItem())
            add(EventStatisticConsoleItem())
            add(BigEventStatisticConsoleItem)
            add(RandomSendConsoleItem())
            add(EventFilterConsoleItem())
            add(FivePlayConsoleItem())
            add(EncryptConsoleItem())
            add(RandomCommonParamsConsoleItem())
            add(RemoveRandomCommonParamsConsoleItem())
            add(CustomParamsViewerConsoleItem())
            // 登录业务方
            add(RandomSignInConsoleItem())
            // 登出业务方
            add(SignOutConsoleItem())
            // 触发manual激活
            add(ManualActiveConsoleItem())
            // 注入经纬度
            add(RandomGPSConsoleItem())
        }
    }
}
