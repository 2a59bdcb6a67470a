/*
 * Builds analytics events for page entry, page exit and button clicks, and sends them through
 * AppLog.onEventV3. Each event method starts from getCommonParams, which builds a new map on every
 * call from the BuriedPointData methods implemented here. Login state, network, carrier and
 * language are therefore read at the moment an event is sent. User and session data come from the
 * JtApplication singleton. Device data comes from Build, display metrics and system services, and
 * the network and carrier lookups return fallback text instead of throwing.
 */
package com.mivonia.JTClient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.bytedance.applog.AppLog
import com.mivonia.JTClient.application.JtApplication

import org.json.JSONObject

object BuriedPoint : BuriedPointData {


    /**
     * 公共参数
     */
    fun getCommonParams(): MutableMap<String, Any> {
        // is_login is sent as the string "1" or "0", not a boolean, while platform and app_channel
        // are fixed literals.
        return mutableMapOf<String, Any>(
            "user_is_new" to isNewUser(),
            "user_unique_id" to userUniqueId(),
            "platform" to "App",
            "is_login" to if (isLogin()) "1" else "0",
            "app_version" to appVersion(),
            "device_model" to deviceModel(),
            "brand" to brand(),
            "os_version" to osVersion(),
            "network_type" to networkType(),
            "network_carrier" to networkCarrier(),
            "app_channel" to "Android",
            "resolution" to resolution(),
            "language" to language(),
            "app_id" to appId()
        )
    }

    /**
     * 页面进入事件 predefine_pageview
     * @param pageName 页面名称
     * @param pageId 页面ID
     * @param fromPage 来源页面
     * @param duration 页面时长
     */
    fun onEventIn(pageName: String, pageId: String, fromPage: String, duration: String? = "") {
        // The map is typed Any? so a null duration can be put. Common params go in first, so any
        // later put with the same key would overwrite the common value.
        val jsonObject = JSONObject(mutableMapOf<String, Any?>().apply {
            putAll(getCommonParams())
            put("page_name",pageName)
            put("page_id",pageId)
            put("from_page",fromPage)
            put("duration",duration)
        })
        AppLog.onEventV3("predefine_pageview", jsonObject)
    }

    /**
     * 页面离开事件 predefine_pageview_hide
     * @param pageName 页面名称
     * @param pageId 页面ID
     * @param fromPage 来源页面
     * @param duration 页面时长
     */
    fun onEventOut(pageName: String, pageId: String, fromPage: String, duration: String? = "") {
        // Same payload as onEventIn; only the event name differs, so the two must be changed
        // together when keys are added or renamed.
        val jsonObject = JSONObject(mutableMapOf<String, Any?>().apply {
            putAll(getCommonParams())
            put("page_name",pageName)
            put("page_id",pageId)
            put("from_page",fromPage)
            put("duration",duration)
        })
        AppLog.onEventV3("predefine_pageview_hide", jsonObject)
    }

    /**
     * 点击事件上报 bav2b_click
     * @param pageName 页面名称
     * @param pageId 页面ID
     * @param buttonName 按钮名称
     * @param elementId 元素ID
     */
    fun onEventClick(pageName: String, pageId: String, buttonName: String, elementId:String) {
        // The map holds non-null Any values, and button_name and element_id take the place of
        // from_page and duration in the page events.
        val jsonObject = JSONObject(mutableMapOf<String, Any>().apply {
            putAll(getCommonParams())
            put("page_name",pageName)
            put("page_id",pageId)
            put("button_name",buttonName)
            put("element_id",elementId)
        })
        AppLog.onEventV3("bav2b_click", jsonObject)
    }


    // 用户是否为新用户
    override fun isNewUser(): String {
        // userProfile is read twice, so another thread setting it to null between the check and the
        // read would throw.
        if (JtApplication.getInstance().userProfile != null) {
            return JtApplication.getInstance().userProfile.newUserFlag
        }
        return ""
    }

    /**
     * A session id that is null or empty counts as logged out. This flag drives is_login and also
     * picks which id userUniqueId returns.
     */
    override fun isLogin(): Boolean {
        // 是否登录
        return JtApplication.getInstance().sessionId != null && !TextUtils.isEmpty(JtApplication.getInstance().sessionId)
    }

    // 用户唯一标识：登录为用户id，未登录为did
    override fun userUniqueId(): String {
        // A session without a loaded user still falls back to the device id, so the id is never
        // empty just because userProfile is missing.
        return if (isLogin()) {
            if (JtApplication.getInstance().userProfile != null) JtApplication.getInstance().userProfile.id else AppLog.getDid()
        } else AppLog.getDid()
    }

    // app版本号
    override fun appVersion(): String {
        return "V3.27.0"
    }

    // 设备型号
    override fun deviceModel(): String {
        // Each Build value falls back to "Unknown" only when the platform field is null.
        return Build.MODEL ?: "Unknown"
    }

    // 品牌
    override fun brand(): String {
        return Build.BRAND ?: "Unknown"
    }

    // os版本
    override fun osVersion(): String {
        return Build.VERSION.RELEASE ?: "Unknown"
    }

    // 网络类型
    override fun networkType(): String {
        return getNetworkType()
    }

    // 网络运营商
    override fun networkCarrier(): String {
        return getCarrierName()
    }

    // 分辨率
    override fun resolution(): String {
        // Pixel size comes from the application context's display metrics, formatted with spaces,
        // for example "1080 x 2400".
        val displayMetrics = JtApplication.getInstance().applicationContext.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return "$width x $height"
    }

    // 语言
    override fun language(): String {
        // "id" is the default when nothing is stored. A stored "in" is reported as "id", and any
        // other value passes through unchanged. The as String cast throws if the stored value has
        // another type.
        val language = SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", "id") as String
        return if("in"==language) "id" else language
    }

    // 应用ID
    override fun appId(): String {
        return if("Pro"=="Uat") "10000034" else "10000035"
    }

    /**
     * 返回当前网络类型
     */
    fun getNetworkType(): String {
        try {
            val contextWeakReference = JtApplication.getInstance().applicationContext
            val connectivityManager = contextWeakReference.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing active network and missing capabilities both report "No Network".
            val network = connectivityManager.activeNetwork ?: return "No Network"
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "No Network"
            // The first matching transport wins, so a network that has both WiFi and cellular
            // transports reports "WiFi".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
                else -> "Other"
            }
        } catch (e: Exception) {
        }
        // This line is reached only after a swallowed exception, so a failure and an unlisted
        // transport both read as "Other".
        return "Other"
    }


    /**
     * 获取运营商名字
     */
    fun getCarrierName(): String {
        try {
            val contextWeakReference = JtApplication.getInstance().applicationContext
            val telephonyManager = contextWeakReference.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Only a null name becomes "Unknown"; an empty name is returned unchanged.
            return telephonyManager.simOperatorName ?: "Unknown"
        } catch (e: Exception) {
        }
        return "Unknown"
    }


}
