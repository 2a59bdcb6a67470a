package com.bytedance.applog.devtools

import org.json.JSONObject

/**
 * The app id helpers of DevToolsUtils for the Java subscribers.
 */
object AppIdParser {
    @JvmStatic
    fun isTargetApp(json: JSONObject) = DevToolsUtils.isTargetApp(json)

    @JvmStatic
    fun getAppIdFromJson(json: JSONObject) = DevToolsUtils.getAppIdFromJson(json)
}
