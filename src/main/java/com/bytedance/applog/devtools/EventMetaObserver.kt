/*
 * Turns posted event metadata into validation rules for one app, then refreshes the event log.
 * Each named entry becomes an EventRule with its parameter rules, stored by name in the app's
 * EventRuleManager. After that, every logged event updates its counts and the log filters are
 * reapplied.
 */
package com.bytedance.applog.devtools

import android.util.Log
import androidx.lifecycle.Observer
import org.json.JSONArray

class EventMetaObserver<T>(private val appId: String) : Observer<T> {
    override fun onChanged(t: T) {
        // For a null value no rules are built, but the event log is still refreshed.
        val eventMeta = t as JSONArray?

        val validator = EventRuleManager.getInstance(appId)
        Log.i(
            "EventValidator",
            "Set ${eventMeta?.length() ?: 0} event meta to ${validator.appId}..."
        )
        if (eventMeta != null) {
            val count = eventMeta.length()
            for (i in 0 until count) {
                val event = eventMeta.optJSONObject(i)
                if (event != null) {
                    val name = event.optString("name")
                    if (name.isNotEmpty()) {
                        // The LinkedHashMap keeps parameters in array order; a repeated name keeps
                        // its first position with the last value_type.
                        val validParams: HashMap<String, PropertyRule> = LinkedHashMap()
                        val params = event.optJSONArray("params")
                        if (params != null) {
                            val paramCount = params.length()
                            for (j in 0 until paramCount) {
                                val param = params.optJSONObject(j)
                                if (param != null) {
                                    val pName = param.optString("name")
                                    if (pName.isNotEmpty()) {
                                        validParams[pName] =
                                            PropertyRule(pName, param.optString("value_type"))
                                    }
                                }
                            }
                        }
                        // cn_name defaults to the event name and status to 1; a rule replaces any
                        // earlier one of the same name, and no rule is removed.
                        val rule = EventRule(
                            name,
                            event.optString("cn_name", name),
                            event.optInt("status", 1),
                            validParams
                        )
                        validator.events[name] = rule
                    }
                }
            }
        }

        EventLogViewModel.getInstance().let { t ->
            val count = t.events.size
            for (i in 0 until count) {
                val record = t.events[i]
                record.updateCounts()
            }
            t.applyFilters()
        }
    }
}
