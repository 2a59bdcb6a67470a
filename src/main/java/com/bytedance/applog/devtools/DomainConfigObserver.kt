/*
 * Starts the dev tools tracker when an observed config selects either the SaaS default domain or a
 * .volceapplog.com domain, and its region setting equals the default domestic value.
 */
package com.bytedance.applog.devtools

import android.util.Log
import androidx.lifecycle.Observer
import org.json.JSONObject

class DomainConfigObserver : Observer<JSONObject> {
    companion object {
        val instance = DomainConfigObserver()
    }

    override fun onChanged(t: JSONObject) {
        val base = t.optString("服务域名配置")
        val region = t.optString("AppLog 版本地区", "国内")
        if ("SaaS 默认" != base && !base.contains(".volceapplog.com")) return
        if (region != "国内") return
        AppLogHelper.tracker.getAppLog().start();
        Log.d("AppLogDevTools", "DevTools tracker has started.")
    }
}
