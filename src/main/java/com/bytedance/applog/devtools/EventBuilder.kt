/*
 * Collects non-null parameters into a JSON object through chained put calls, and send passes the
 * event name and those parameters to the tracker.
 */
package com.bytedance.applog.devtools

import org.json.JSONObject

class EventBuilder(private val eventName: String) {
    private val params = JSONObject()

    fun put(key: String, value: Any?): EventBuilder {
        if (value != null) {
            params.put(key, value)
        }

        return this
    }

    fun send() {
        AppLogHelper.tracker.track(eventName, params)
    }

    companion object
}
