/*
 * Callback that hands a string app ID to its implementer.
 */
package com.bytedance.applog.devtools.ui.component

interface ValueGetCallback {
    fun onValueGet(appId: String)
}
