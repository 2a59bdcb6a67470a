/*
 * Runs a separate AppLog instance that records the devtools' own usage events and headers. Headers
 * set before init are queued and replayed once init succeeds, and both events and headers are
 * dropped while tracking is switched off. After init, each change of the inspected app's id
 * re-tags the tracker with that app's id, channel and device identifiers and flushes pending
 * events.
 */
package com.bytedance.applog.devtools

import android.content.Context
import android.util.Log
import com.bytedance.applog.AppLog
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.IAppLogInstance
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.applog.devtools.AppLogDevTools.isTrackEnabled
import org.json.JSONObject

class AppLogHelper {

    companion object Tracker {

        private var isTrackerInitialized = false
        /**
         * Created on first use, so calls made before init already share the same instance.
         */
        private val appLogLazy = lazy {
            AppLog.newInstance()
        }

        private val pendingHeaders = lazy {
            mutableMapOf<String, String?>()
        }

        /**
         * Both tracker and holder return the companion itself, so Java and Kotlin callers reach
         * the same state.
         */
        @JvmField
        val tracker = this

        val holder get() = this

        val initialized get() = isTrackerInitialized

        fun track(e: String, params: JSONObject?) = trackEvent(e, params)

        fun set(key: String, value: String?) = setHeader(key, value)

        fun getAppLog(): IAppLogInstance {
            return appLogLazy.value
        }

        /**
         * Synchronized and guarded by the AppLogManager lookup, so a second call returns before it
         * builds a config or adds observers.
         */
        @Synchronized
        fun init(context: Context) {
            DevToolsUtils.getAppId()
            if (AppLogManager.getInstance("YOUR_APP_ID") != null) {
                return
            }
            val devtoolsConfig = InitConfig(
                "YOUR_APP_ID",
                "debug"
            )
            devtoolsConfig.appName = "devtools-panel"
            devtoolsConfig.isAutoTrackEnabled = false
            devtoolsConfig.logEnable = true
            devtoolsConfig.isAutoActive = false
            devtoolsConfig.isAutoStart = false
            devtoolsConfig.handleLifeCycle = true
            val uriConfig = UriConfig.Builder()
                .setRegisterUri("https://klink.volceapplog.com/service/2/device_register/")
                .setSendUris(
                    arrayOf(
                        "https://toblog.volceapplog.com/service/2/app_log/",
                        "https://tobapplog.volceapplog.com/service/2/app_log/"
                    )
                )
                .setSettingUri("https://toblog.volceapplog.com/service/2/log_settings/")
                .build()
            devtoolsConfig.uriConfig = uriConfig

            // Encryption and compression are turned off before the instance is initialized.
            getAppLog().setEncryptAndCompress(false)

            // Tracking is not yet marked initialized here, so this header goes into the pending
            // map, if tracking is on.
            setHeader("devtools_version", "3.4.8")
            try {
                getAppLog().apply {
                    init(context, devtoolsConfig)
                }
                isTrackerInitialized = true
                pendingHeaders.value.forEach {
                    getAppLog().setHeaderInfo(it.key, it.value)
                }
                Log.d("AppLogDevTools", "DevTools tracker init completed.")
            } catch (_: Throwable) {
                return
            }
            // Reports the activity that is already in front as resumed, since init can run after
            // it resumed.
            DevToolsLifecycleCallbacks.provider.currentActivity?.let {
                getAppLog().onResume(it)
            }
            //订阅动态配置
            AppSession.currentAppId.observeForever {
                if (it.isNullOrEmpty()) {
                    return@observeForever
                }
                AppSession.getOrCreate(it).remoteConfig.observeForever(DomainConfigObserver.instance)
                if (isTrackEnabled() && isTrackerInitialized) {
                    getAppLog().flush()
                }
                getAppLog().setHeaderInfo("from_app_id", it)
                AppSession.getOrCreate(it).channelLiveData.value?.let { channel ->
                    getAppLog().setHeaderInfo("from_app_channel", channel)
                }
                AppSession.getOrCreate(it).ssidLiveData.value?.let { ssid ->
                    getAppLog().setHeaderInfo("from_app_ssid", ssid)
                }
                AppSession.getOrCreate(it).didLiveData.value?.let { did ->
                    getAppLog().setHeaderInfo("from_app_did", did)
                }
                AppSession.getOrCreate(it).bdDidLiveData.value?.let { bdDid ->
                    getAppLog().setHeaderInfo("from_app_bd_did", bdDid)
                }
            }
        }

        //带app_id
        fun trackEvent(e: String, params: JSONObject?) {
            if (!isTrackEnabled()) {
                return
            }
            val pj = params ?: JSONObject()
            pj.put("app_id", AppSession.currentAppId.value)
            val eventName = if (e.startsWith("devtools_"))
                e
            else
                "devtools_$e"
            getAppLog().onEventV3(eventName, pj)
        }

        /**
         * Before init the value is queued, and a later call for the same key overwrites it;
         * nothing is queued while tracking is off.
         */
        fun setHeader(key: String, value: String?) {
            if (!isTrackEnabled()) {
                return
            }
            if (!isTrackerInitialized) {
                pendingHeaders.value[key] = value
                return
            }
            getAppLog().setHeaderInfo(key, value)
        }

    }

}
