package com.bytedance.applog.devtools

import org.json.JSONObject

class AppInfoRepository {
    companion object {
        @JvmField
        val store = AppInfoHolder.updater

        fun updateAppInfo(store: AppInfoHolder.Companion, json: JSONObject) {
            store.updateAppInfo(json)
        }
    }
}
