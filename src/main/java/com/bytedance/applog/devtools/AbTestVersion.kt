package com.bytedance.applog.devtools

import org.json.JSONObject

/**
 * One version (group) of an A/B experiment. selected and hit are the same flag.
 */
class AbTestVersion(val id: Int, val name: String) {
    val versionName get() = name
    var alias: String? = null
    var description = ""
    var config: JSONObject? = null
    /**
     * hit is the one stored flag; selected and isHit both read it.
     */
    var hit = false
    var selected: Boolean
        get() = hit
        set(value) {
            hit = value
        }
    val isHit: Boolean
        get() = hit
}
