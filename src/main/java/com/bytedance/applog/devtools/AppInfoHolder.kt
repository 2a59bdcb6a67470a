package com.bytedance.applog.devtools

import org.json.JSONObject

class AppInfoHolder {

    companion object {
        val updater = this

        fun updateAppInfo(json: JSONObject) {
            val appId = DevToolsUtils.getAppIdFromJson(json)
            val ssid = json.optString("ssid", "")
            // The posted values are stored under differently named LiveData fields, for example
            // "ssid" into appNameLiveData. This mapping must be kept as written.
            AppSession.of(appId).appNameLiveData.postValue(ssid)
            AppSession.of(appId).statusLiveData.postValue(json.optString("installId", ""))
            AppSession.of(appId).sdkVersionLiveData.postValue(json.optString("uuid", ""))
            AppSession.of(appId).deviceIdLiveData.postValue(json.optString("uuidType", ""))
            val did = json.optString("did", "")
            AppSession.of(appId).userIdLiveData.postValue(did)
            val bdDid = json.optString("bdDid", "")
            AppSession.of(appId).sessionIdLiveData.postValue(bdDid)
            // Tracker fields are set only for the app currently selected.
            if (appId == AppSession.currentAppId.value) {
                AppLogHelper.tracker.set("from_app_ssid", ssid)
                AppLogHelper.tracker.set("from_app_did", did)
                AppLogHelper.tracker.set("from_app_bd_did", bdDid)
            }
        }
    }
}
