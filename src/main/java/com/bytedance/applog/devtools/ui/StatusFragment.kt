/*
 * Shows five status panels (SDK version, init state, modules, server endpoints, event upload) for
 * the app id currently selected in AppSession. While attached, the view observes
 * currentAppIdLiveData, and each id it delivers goes to checkAppId. checkAppId removes the
 * previous observers and registers new ones on that session's remoteConfig, abTestLiveData and
 * initState. Once initState reports the started state, checkServer and checkEventUpload add
 * observers on the NetworkLogStore and EventLogViewModel singletons. The network and upload
 * observers each set one error flag, and checkNavError combines the two flags into the error badge
 * of the button passed to setNavBtn.
 */
package com.bytedance.applog.devtools.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.AccountKeyStore
import com.bytedance.applog.devtools.AppLogDevTools
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.NetworkLogStore
import com.bytedance.applog.devtools.NetworkRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.NavItemView
import com.bytedance.applog.devtools.ui.component.StatusItemView
import org.json.JSONObject
import java.net.URL

class StatusFragment(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var navBtn: NavItemView? = null
    val checkVersionView: StatusItemView
    val checkInitView: StatusItemView
    val checkModuleView: StatusItemView
    val checkRemoteView: StatusItemView
    val checkUploadView: StatusItemView
    var configObserver: Observer<JSONObject>? = null
    var remoteConfigObserver: Observer<JSONObject>? = null
    var statusObserver: Observer<String>? = null
    var networksObserver: Observer<List<NetworkRecord>>? = null
    var receivedAppIdsObserver: Observer<List<CharSequence>>? = null
    var savedAppIdsObserver: Observer<List<CharSequence>>? = null
    var uploadAppIdsObserver: Observer<List<String>>? = null
    /**
     * App id whose session currently holds this view's observers; it is null until the first id
     * arrives and is what removeObservers is given on the next switch or on detach.
     */
    private var observedAppId: String? = null
    private val appIdObserver = Observer<String> { appId -> checkAppId(appId) }

    /**
     * Each flag is owned by one observer: the networks observer owns hasNetworkError and the
     * upload observer owns hasUploadError; each resets its flag before recomputing, so the badge
     * clears only when both are false.
     */
    private var hasNetworkError = false
    private var hasUploadError = false

    init {
        inflate(context, R.layout.applog_devtools_fragment_status, this)
        checkVersionView = findViewById(R.id.check_version)
        checkInitView = findViewById(R.id.check_init)
        checkModuleView = findViewById(R.id.check_module)
        checkRemoteView = findViewById(R.id.check_remote)
        checkUploadView = findViewById(R.id.check_upload)
        // Every panel starts in the run state with a waiting text until the session observers
        // replace it.
        checkVersionView.run("等待初始化...")
        checkInitView.run("等待初始化...")
        checkModuleView.run("等待初始化...")
        checkRemoteView.run("等待启动...")
        checkUploadView.run("等待启动...")
    }

    fun setNavBtn(navBtn: NavItemView) {
        this.navBtn = navBtn
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not bound to a lifecycle, so the matching removeObserver on detach is
        // required or the LiveData keeps this view referenced.
        AppSession.currentAppIdLiveData.observeForever(appIdObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppSession.currentAppIdLiveData.removeObserver(appIdObserver)
        // Session and store observers are also plain observeForever registrations, so they are
        // dropped here too.
        observedAppId?.let { removeObservers(it) }
    }

    private fun checkAppId(appId: String) {
        navBtn?.setErrorBadgeVisible(false)

        val hasBavTrack = DevToolsUtils.isClassAvailable("com.bytedance.applog.tracker.Tracker")
        // Observers are removed from the session of the app id they were registered on.
        val oldAppId = observedAppId ?: appId
        // On the first call oldAppId equals appId and every observer field is still null, so the
        // removal below does nothing.
        observedAppId = appId
        removeObservers(oldAppId)
        configObserver = Observer { config ->
            val sdkVersionName = config.optString("AppLog版本号", config.optString("AppLog 版本号", "--"))
            val sdkVersionRegion = config.optString("AppLog版本地区", config.optString("AppLog 版本地区", "国内"))
            // A missing version code reads as 0, and then neither the version code entry nor the
            // plugin entry is added to the panel.
            val sdkVersionCode = config.optLong("AppLog版本序号", 0)
            checkVersionView.complete(mapOf("SDK版本号" to sdkVersionName, "SDK版本地区" to sdkVersionRegion) +
                    (if (sdkVersionCode > 0) mapOf("SDK版本序号" to sdkVersionCode.toString()) else mapOf()) +
                    mapOf("全埋点版本" to (if (hasBavTrack) "是" else "否")) +
                    (if (sdkVersionCode > 0) mapOf("集成Plugin" to if (AppLogDevTools.__isAppLogPluginAdded() != null) "是" else "否")
                    else mapOf()) +
                    mapOf("DevTools版本" to "3.4.8")
            )

            // The AB config may not have been emitted yet; an empty JSONObject makes every remote
            // switch read as false.
            checkModules(appId, hasBavTrack, config, AppSession.getSession(appId).abTestLiveData.value ?: JSONObject())
        }
        // observeForever delivers an already set value at once, so the version panel fills
        // immediately if the config is known.
        AppSession.getSession(appId).remoteConfig.observeForever(configObserver!!)

        // Modules are recomputed whenever the AB config changes, pairing it with the session's
        // local configJson.
        remoteConfigObserver = Observer { remoteConfig ->
            checkModules(appId, hasBavTrack, AppSession.getSession(appId).configJson, remoteConfig)
        }
        AppSession.getSession(appId).abTestLiveData.observeForever(remoteConfigObserver!!)

        statusObserver = Observer { state ->
            checkInitView.complete(mapOf(
                    "APP ID" to appId!!,
                    "渠道" to (AppSession.getSession(appId).channelLiveData.value ?: ""),
                    "启动状态" to when (state) {
                        "未初始化" -> "E:未初始化"
                        "正在初始化..." -> "L:初始化中..."
                        "已初始化" -> "W:已初始化，未启动"
                        "已启动" -> "S:已启动"
                        else -> state
                    },
                    "服务环境" to run {
                        val hostDomain = AppSession.getSession(appId).configJson.optString("服务域名配置")
                        // The configured host is matched by substring, so any host containing
                        // neither SaaS domain is reported as private deployment.
                        when {
                            hostDomain.contains("volceapplog.com") || hostDomain == "SaaS 默认" -> "国内SaaS"
                            hostDomain.contains("snssdk.com") -> "海外SaaS"
                            else -> "私有化"
                        }
                    })
            )
            // Only the started state begins the server and upload checks; the other states just
            // update the init panel.
            when (state) {
                "已启动" -> {
                    checkServer(appId)
                    checkEventUpload(appId)
                }
            }
        }
        AppSession.getSession(appId).initState.observeForever(statusObserver!!)
    }

    /** Removes this view's observers; the session ones from the session of the given app id. */
    private fun removeObservers(appId: String) {
        configObserver?.let {
            AppSession.getSession(appId).remoteConfig.removeObserver(it)
            configObserver = null
        }
        remoteConfigObserver?.let {
            AppSession.getSession(appId).abTestLiveData.removeObserver(it)
            remoteConfigObserver = null
        }
        statusObserver?.let {
            AppSession.getSession(appId).initState.removeObserver(it)
            statusObserver = null
        }
        // The store and view-model observers live on global singletons, so they are removed
        // regardless of the app id passed in.
        networksObserver?.let {
            NetworkLogStore.getInstance().networksLiveData.removeObserver(it)
            networksObserver = null
        }
        receivedAppIdsObserver?.let {
            EventLogViewModel.getInstance().receivedAppIds.removeObserver(it)
            receivedAppIdsObserver = null
        }
        savedAppIdsObserver?.let {
            EventLogViewModel.getInstance().savedAppIds.removeObserver(it)
            savedAppIdsObserver = null
        }
        uploadAppIdsObserver?.let {
            EventLogViewModel.getInstance().uploadAppIds.removeObserver(it)
            uploadAppIdsObserver = null
        }
    }

    private fun checkEventUpload(appId: String) {
        // uploadMap is captured by all three observers below; each one updates its own key and
        // republishes the whole map, so the panel shows the combined state.
        val uploadMap = mutableMapOf<String, String>()
        uploadMap["自定义埋点采集"] = "L:监听中..."
        uploadMap["数据本地缓存"] = "L:监听中..."
        uploadMap["埋点数据发送"] = "L:监听中..."
        checkUploadView.run(uploadMap)
        receivedAppIdsObserver = Observer { appIds ->
            if (appIds.contains(appId)) {
                uploadMap["自定义埋点采集"] = "S:正常"
                checkUploadView.complete(uploadMap)
            }
        }
        EventLogViewModel.getInstance().receivedAppIds.observeForever(receivedAppIdsObserver!!)
        savedAppIdsObserver = Observer { appIds ->
            if (appIds.contains(appId)) {
                uploadMap["数据本地缓存"] = "S:正常"
                checkUploadView.complete(uploadMap)
            }
        }
        EventLogViewModel.getInstance().savedAppIds.observeForever(savedAppIdsObserver!!)
        uploadAppIdsObserver = Observer { appIds ->
            hasUploadError = false
            when {
                // Success is checked first, so if both markers are present, success wins; for app
                // id "123", the list ["F:123"] gives the failure text and sets the flag.
                appIds.contains("S:$appId") -> {
                    uploadMap["埋点数据发送"] = "S:正常"
                    checkUploadView.complete(uploadMap)
                }
                appIds.contains("F:$appId") -> {
                    uploadMap["埋点数据发送"] = "E:上报失败"
                    checkUploadView.complete(uploadMap)
                    hasUploadError = true
                }
            }
            checkNavError()
        }
        EventLogViewModel.getInstance().uploadAppIds.observeForever(uploadAppIdsObserver!!)
    }

    private fun checkModules(appId: String, hasBavTrack: Boolean, configJson: JSONObject, remoteConfig: JSONObject) {
        val map = mutableMapOf<String, String>()
        // Missing keys read as false, for the local config and the remote config alike.
        val enableBavTrack = configJson.optBoolean("全埋点开关", false)
        val remoteEnableBavTrack = remoteConfig.optBoolean("全埋点开关", false)
        val enableBavAB = configJson.optBoolean("AB实验开关", false)
        val remoteEnableBavAB = remoteConfig.optBoolean("AB实验开关", false)
        val enableH5Bridge = configJson.optBoolean("H5打通开关", false)
        // Equal switches give one word; otherwise both sides are shown, for example local true and
        // remote false gives "本地开启,服务关闭". The warning prefix is added only when both are on but
        // the Tracker class is absent.
        map["全埋点开关"] = (if (enableBavTrack == remoteEnableBavTrack) (if (enableBavTrack) "开启" else "关闭") else ((if (enableBavTrack) "本地开启," else "本地关闭,") + if (remoteEnableBavTrack) "服务开启" else "服务关闭")).run {
            if (!hasBavTrack && enableBavTrack && remoteEnableBavTrack) "W:${this}但非全埋点版本" else this
        }
        map["AB实验开关"] = if (enableBavAB == remoteEnableBavAB) (if (enableBavAB) "开启" else "关闭") else ((if (enableBavAB) "本地开启," else "本地关闭,") + if (remoteEnableBavAB) "服务开启" else "服务关闭")
        map["H5打通开关"] = if (enableH5Bridge) "开启" else "关闭"
        map["DevTools版本"] = "3.4.8"
        // An app id with no stored AK/SK adds a warning entry; otherwise the key is left out of
        // the panel.
        if (!AccountKeyStore.getStore().containsKey(appId)) {
            map["DevTools功能"] = "W:AK&SK未设置"
        }
        checkModuleView.complete(map)
    }

    private fun checkServer(appId: String) {
        val map = mutableMapOf<String, String>()
        map["日志上报接口"] = "L:监听中..."
        map["服务配置接口"] = "L:监听中..."
        map["设备注册接口"] = "L:监听中..."
        map["设备激活检查接口"] = "L:监听中..."
        map["AB实验配置接口"] = "L:监听中..."
        map["用户属性接口"] = "L:监听中..."
        checkRemoteView.run(map)

        // The keys match the keys of map, so the loop below overwrites exactly those entries by
        // endpoint path.
        val serverMap = mutableMapOf<String, String>()
        serverMap["日志上报接口"] = "/service/2/app_log/"
        serverMap["服务配置接口"] = "/service/2/log_settings/"
        serverMap["设备注册接口"] = "/service/2/device_register/"
        serverMap["设备激活检查接口"] = "/service/2/app_alert_check/"
        serverMap["AB实验配置接口"] = "/service/2/abtest_config/"
        serverMap["用户属性接口"] = "/service/2/profile/"

        networksObserver = Observer { networks ->
            hasNetworkError = false
            // Paths whose result is already settled by an earlier returned request
            val processed = mutableListOf<String>()
            // Records are handled in list order and the first returned record for a path settles
            // it. For records [pending, 500, 200] on /app_log/, the entry goes from waiting to the
            // 500 error, and the 200 record is then skipped.
            for (network in networks) {
                if (network.appId != appId!!) continue
                val url = URL(network.url)
                if (processed.contains(url.path)) continue
                for ((name, path) in serverMap) {
                    if (url.path == path) {
                        if (network.endTime > 0) {
                            // Only 2xx counts as success; any other code is shown with the error
                            // message, or "未知异常" when the message is null, and raises the network
                            // flag.
                            if (network.statusCode in 200..299) {
                                map[name] = "S:正常"
                            } else {
                                map[name] = "E:${network.statusCode}, ${network.errorMessage ?: "未知异常"}"
                                hasNetworkError = true
                            }
                            processed.add(url.path)
                        } else {
                            map[name] = "L:等待请求返回..."
                        }
                    }
                }
            }
            // map is captured by the observer, so endpoints with no matching record keep the text
            // from earlier emissions.
            checkRemoteView.complete(map)
            checkNavError()
        }
        NetworkLogStore.getInstance().networksLiveData.observeForever(networksObserver!!)
    }

    /**
     * The badge is visible if either the network check or the upload check last reported an error.
     */
    private fun checkNavError() {
        navBtn?.setErrorBadgeVisible(hasNetworkError || hasUploadError)
    }

}
