/*
 * Identifies a filter by type, id and name and converts to and from JSON. equals ignores case for
 * type and name, compares id exactly, and ignores strategy; hashCode upper-cases the same fields
 * so equal rules hash alike. toString omits strategy, so fromJson always restores FOREVER, and
 * missing keys become empty strings.
 */
package com.bytedance.applog.devtools

import java.util.Locale
import org.json.JSONObject

class FilterRule(val type: String, val id: String, val name: String, val strategy: DurationType = DurationType.FOREVER) {
    override fun equals(other: Any?): Boolean {
        var equals = if (other is FilterRule) other else return false
        if (equals.name.equals(name, true) && equals.id == id && equals.type.equals(type, true)) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return ((type.uppercase(Locale.ROOT).hashCode() * 31 + id.hashCode()) * 31) + name.uppercase(Locale.ROOT).hashCode()
    }

    override fun toString(): String {
        val json = JSONObject()
        json.put("type", type)
        json.put("id", id)
        json.put("name", name)
        return json.toString()
    }

    val duration get() = strategy

    companion object {
        fun fromJson(json: String): FilterRule = JSONObject(json).let {
            FilterRule(it.optString("type"), it.optString("id"), it.optString("name"))
        }
    }
}
