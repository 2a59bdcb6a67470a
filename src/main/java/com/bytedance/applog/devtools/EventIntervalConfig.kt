/*
 * Builds lookup tables that map a priority and an event name to a reporting interval, taken from a
 * JSON array of config items. Each interval is the item's interval_multiple, or 12 when absent,
 * times the constructor's multiple.
 */
package com.bytedance.applog.devtools

import android.text.TextUtils
import org.json.JSONArray

class EventIntervalConfig(
        val base: Int,
        val multiple: Int,
        val configArray: JSONArray
) {

    val intervalByPriority = mutableMapOf<Int, Int>()
    val intervalByEvent = mutableMapOf<String, Int>()

    init {
        for (i in 0 until configArray.length()) {
            configArray.optJSONObject(i)?.let { item ->
                val priority = item.optInt("priority", -1)
                val intervalMultiple = item.optInt("interval_multiple", 12)
                // With multiple 5 and no interval_multiple, the interval is 12 × 5 = 60. Items
                // without a priority are stored under -1, and later items overwrite earlier ones
                // with the same priority or event.
                val interval = intervalMultiple * multiple
                intervalByPriority[priority] = interval

                val events = item.optJSONArray("events")
                events?.let { arr ->
                    for (idx in 0 until arr.length()) {
                        val eventName = arr.optString(idx)
                        if (!TextUtils.isEmpty(eventName)) {
                            intervalByEvent[eventName] = interval
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when the priority has no entry.
     */
    fun getIntervalByPriority(priority: Int): Int {
        return intervalByPriority[priority] ?: -1
    }

    fun getIntervalByEvent(eventName: String): Int {
        return intervalByEvent[eventName] ?: -1
    }

}
