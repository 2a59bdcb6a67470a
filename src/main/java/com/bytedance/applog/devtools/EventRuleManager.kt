/*
 * Validates tracked event names and property values for one app against the rules in its events
 * map. A check returns null when it is skipped, "" when it passes, or a message prefixed "W:" for
 * a warning or "T:" for a tip. With no rules loaded, only the key-name syntax is checked. The
 * companion keeps one manager per appId.
 */
package com.bytedance.applog.devtools

class EventRuleManager(val appId: String) {
    val events = mutableMapOf<String, EventRule>()

    fun getPropertyKeys(event: String): List<String> {
        // An unknown event gives an empty list.
        return (this.events[event]?.params ?: mutableMapOf()).keys.toList()
    }

    fun checkEventName(key: String): String? {
        // The name is compared in upper case, so any casing of a reserved name skips the check.
        if (DevToolsUtils.reservedEventNames.contains(key.uppercase())) return null
        if (events.isNullOrEmpty()) {
            val check = checkKeyName(key)
            if (check != null) return "W:$check"
        } else {
            // With rules loaded, an unknown event gives a tip, or a warning if its name is also
            // invalid; e.g. rules {click} and key "buy" give "T:新增事件".
            if (!events.containsKey(key)) {
                val newKey = checkKeyName(key);
                if (newKey != null) return "W:新增事件，且${newKey}"
                return "T:新增事件"
            }
        }
        val rule = events[key]
        // A rule status of 0 marks the event as disabled.
        return if (rule != null && rule.status == 0) {
            "W:事件已被禁用"
        } else {
            ""
        }
    }

    /**
     * A key must match KeyValidator.keyPattern and must not start with "$" or "__"; null means the
     * key is valid.
     */
    fun checkKeyName(key: String): String? {
        if (!KeyValidator.keyPattern.matches(key)) return "KEY不合法（支持字母数字._-，且不超过255个字符）"
        if (key.startsWith("$") || key.startsWith("__")) return "KEY与系统预留KEY名规则冲突"
        return null
    }

    fun checkPropertyValue(event: String, key: String, value: Any?): String? {
        if (DevToolsUtils.reservedEventNames.contains(event.uppercase())) return null
        if (DevToolsUtils.presetPropertyNames.contains(key.lowercase())) return null
        if (events.isNullOrEmpty()) {
            val check = checkKeyName(key);
            if (check != null) return "W:$check"
        } else {
            val rule = events[event]
            // Only a property of a known event is checked; an event missing from the rules returns
            // "".
            if (rule != null) {
                if (!rule.params.containsKey(key)) {
                    val newKey = checkKeyName(key);
                    if (newKey != null) return "W:新增属性，且${newKey}"
                    return "T:新增属性"
                } else {
                    when (rule.params[key]?.valueType?.uppercase()) {
                        "INT" -> {
                            // A non-Int value passes if its text parses as a Double, so "3.5" or a
                            // Long passes while "abc" or null warns.
                            if (value !is Int) {
                                try {
                                    value.toString().toDouble()
                                } catch (e: Throwable) {
                                    return "W:属性值类型错误:Integer"
                                }
                            }
                        }
                        "BOOLEAN" -> {
                            // Any casing of true or false passes, whether the value is a Boolean
                            // or a String.
                            if (!listOf("true", "false").contains(value.toString().lowercase())) {
                                return "W:属性值类型错误:Boolean"
                            }
                        }
                        "STRING" -> {
                            if (value !is String) {
                                return "W:属性值类型错误:String，上报后会被强制转换"
                            }
                        }
                    }
                }
            }
        }
        return ""
    }

    companion object EventRuleManagerProvider {
        @JvmField
        val provider = this

        fun getPropertyKeys(appId: String) = getInstance(appId)
        val instances = mutableMapOf<String, EventRuleManager>()

        /**
         * Double-checked: the map is checked, then checked again inside synchronized(instances)
         * before a new manager is stored.
         */
        fun getInstance(appId: String): EventRuleManager {
            if (!instances.containsKey(appId)) {
                synchronized(instances) {
                    if (!instances.containsKey(appId)) {
                        instances[appId] = EventRuleManager(appId)
                    }
                }
            }
            return instances[appId]!!
        }
    }
}
