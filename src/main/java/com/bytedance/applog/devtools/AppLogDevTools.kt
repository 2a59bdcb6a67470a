/*
 * Public entry points that host code calls to configure the devtools: floating button and
 * event-list visibility, default flags, a custom domain, API keys, preset names, the tracking
 * switch and opening or closing the panel. Most setters write shared state in DevToolsConfig,
 * AccountKeyStore, DevToolsUtils or PreferenceStore, and the visibility setters also persist their
 * flag and update the floating view at once.
 */
@file:JvmName("AppLogDevTools")

package com.bytedance.applog.devtools

import android.util.Log
import com.bytedance.applog.devtools.provider.AppLifeCycleProvider
import com.bytedance.applog.devtools.ui.component.FloatingView
import com.bytedance.applog.devtools.ui.stack.UIFramework
import org.json.JSONObject

object AppLogDevTools {

fun isFloatingButtonEventVisible(): Boolean {
    return DevToolsConfig.floatingEventListVisible == 1
}

fun isFloatingButtonVisible(): Boolean {
    return DevToolsConfig.floatingButtonVisible == 1
}

/**
 * Reads the persisted switch that AppLogHelper checks before every event and header.
 */
fun isTrackEnabled(): Boolean {
    val pref = PreferenceStore.instance
    //默认开启埋点
    return pref.get("track_enabled", true)
}

fun setCustomDomain(domain: String) {
    var dn = domain
    if (dn.endsWith("/")) {
        dn = dn.dropLast(1)
    }
    if (!dn.startsWith("http://") && !dn.startsWith("https://")) {
        dn = "https://$dn"
    }
    AccountKeyStore.customDomain = dn
}

fun setEnableDevtoolsDefault(v: Boolean) {
    DevToolsConfig.defaultDevtoolsEnabled = v
}

/**
 * The flag is stored as 1 or 0, persisted, and then pushed to the live floating view.
 */
fun setFloatingButtonEventVisible(v: Boolean) {
    DevToolsConfig.floatingEventListVisible = if (v) 1 else 0
    PreferenceStore.instance.put("floating_event_list_visible", DevToolsConfig.floatingEventListVisible)
    FloatingView.get().updateEventListVisible()
}

fun setFloatingButtonVisible(v: Boolean) {
    DevToolsConfig.floatingButtonVisible = if (v) 1 else 0
    PreferenceStore.instance.put("floating_button_visible", DevToolsConfig.floatingButtonVisible)
    // Showing also registers the lifecycle provider; hiding leaves it registered.
    if (v) {
        FloatingView.show()
        AppLifeCycleProvider.register()
    } else {
        FloatingView.hide()
    }
}

fun setFloatingButtonVisibleDefault(v: Boolean) {
    DevToolsConfig.defaultFloatingButtonVisible = if (v) 1 else 0
}

/**
 * Only appIds with a non-empty key pair get stored; a repeated appId replaces its earlier keys.
 */
fun setOpenApiAuthKey(appId: String, ak: String, sk: String) {
    if (appId.isEmpty() || ak.isEmpty() || sk.isEmpty()) {
        Log.w("AppLogDevTools", "[setOpenApiAuthKey] param invalid")
    } else {
        AccountKeyStore.authKeys[appId] = OpenApiAuthKey(ak, sk)
    }
}

/**
 * Names are stored uppercased, while preset params are stored lowercased.
 */
fun setPresetEvents(events: Set<String>) {
    for (ev in events) {
        DevToolsUtils.reservedEventNames.add(ev.uppercase())
    }
}

fun setPresetParams(params: Set<String>) {
    for (vm in params) {
        DevToolsUtils.presetPropertyNames.add(vm.lowercase())
    }
}

fun setTrackEnabled(v: Boolean) {
    val pref = PreferenceStore.instance
    pref.put("track_enabled", v)
}

fun __isAppLogPluginAdded(): JSONObject? {
    return null
}

fun closePanel() {
    // When no activity is current, nothing happens; otherwise the panel is hidden on that
    // activity's UI thread.
    val activity = DevToolsLifecycleCallbacks.provider.currentActivity
    activity?.let {
        activity.runOnUiThread {
            UIFramework.hide()
        }
    }
}

fun setFloatingButtonAlpha(alpha: Float) {
    DevToolsConfig.instance.setFloatingEventBgAlpha(alpha)
}

/**
 * Same pattern as closePanel: no current activity means the panel is not shown.
 */
fun showPanel() {
    val activity = DevToolsLifecycleCallbacks.provider.currentActivity
    activity?.let {
        activity.runOnUiThread {
            UIFramework.show()
        }
    }
}
}
