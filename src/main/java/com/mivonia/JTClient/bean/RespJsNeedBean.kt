/*
 * Serializable holder of token, language, user and device values; platform and versionCode get
 * fixed defaults when omitted.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespJsNeedBean(
    var token: String? = null,
    var lang:String? = null,
    var platform : String? = "Android",
    var versionCode : String? = "V3.27.0",
    var activityCode : String? = null,
    var username:String? = null,
    var email:String? = null,
    var userId:String? = null,
    var deviceNo:String? = null
):Serializable {
    // Only the first five fields are printed
    override fun toString(): String {
        // username, email, userId and deviceNo are omitted here but still count in equals.
        return "RespJsNeedBean(token=$token, lang=$lang, platform=$platform, versionCode=$versionCode, activityCode=$activityCode)"
    }
}
