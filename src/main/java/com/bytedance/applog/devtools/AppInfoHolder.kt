/*
 * Copies an app's identifiers from a JSON object into the LiveData of that app's session, posting
 * an empty string for any missing key, so observers receive them on the main thread.
 */
package com.bytedance.applog.devtools

import org.json.JSONObject

class AppInfoHolder {

    companion object {
        val updater = this

        fun updateAppInfo(json: JSONObject) {
            val appId = DevToolsUtils.getAppIdFromJson(json)
            val ssid = json.optString("ssid", "")
            AppSession.of(appId).ssidLiveData.postValue(ssid)
            AppSession.of(appId).iidLiveData.postValue(json.optString("installId", ""))
            AppSession.of(appId).uuidLiveData.postValue(json.optString("uuid", ""))
            AppSession.of(appId).uuidTypeLiveData.postValue(json.optString("uuidType", ""))
            val did = json.optString("did", "")
            AppSession.of(appId).didLiveData.postValue(did)
            val bdDid = json.optString("bdDid", "")
            AppSession.of(appId).bdDidLiveData.postValue(bdDid)
            // Only the currently selected app's ssid, did and bdDid are also set on the tracker;
            // other apps only update their own session.
            if (appId == AppSession.currentAppId.value) {
                AppLogHelper.tracker.set("from_app_ssid", ssid)
                AppLogHelper.tracker.set("from_app_did", did)
                AppLogHelper.tracker.set("from_app_bd_did", bdDid)
            }
        }
    }
}
