/*
 * Wraps one logged payload for display. The init block takes the event name from a field that
 * depends on the event type, then works out the timestamp, the debug flag, the rule-hit counts and
 * the matched index. updateCounts asks the app's EventRuleManager instance how many rules the name
 * and each param hit, and copies the rule status into priority. getDisplayName prefers the rule's
 * name and otherwise falls back to fixed labels. setAppId reruns the counting when the app id
 * arrives after construction.
 */
package com.bytedance.applog.devtools

import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

/**
 * 日志记录实体
 * 包含原始Payload、解析后的显示信息、参数计数、优先级以及匹配结果
 */
class EventRecord(
    @JvmField var appId: String?,
    val eventType: String,
    val eventId: String,
    var payload: JSONObject,
    var progress: EventStatus,
    var paramCount: Int,
    var sourceIndex: Int,
) {
    var eventName: String
    var jsonText: String

    /**
     * Stays null until updateCounts finds a rule entry for eventName.
     */
    var priority: Int? = null
    //log时间
    val timestamp: Long
    val time get() = timestamp
    //匹配结果 默认为-1
    var matchedIndex: Int = -1
    //是否标记为debug（_staging_flag 或 _debug_flag 为1）
    var debug: Boolean = false

    /**
     * SimpleDateFormat is not thread-safe, so ThreadLocal gives each thread its own instance,
     * formatted in the default locale.
     */
    val timeFormat: ThreadLocal<SimpleDateFormat> = TimeFormatHolder()

    class TimeFormatHolder : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("HH:mm:ss.SSS")
        }
    }

    /**
     * The property getter would otherwise compile to getDisplayName(), which clashes with the
     * function below on the JVM.
     */
    @get:JvmName("displayNameText")
    val displayName get() = getDisplayName()

    fun getDisplayName(): String {
        val appId = getAppId()
        if (appId != null) {
            val provider = EventRuleManager.provider
            val owner = provider.getInstance(appId)
            // 查找事件对应的显示名称
            val name = owner.events[eventName]?.name
            // Rejects a missing, empty or literal "null" rule name in any letter case, so the
            // fallbacks below are used instead.
            if (name?.lowercase() != "null" && !name.isNullOrEmpty()) {
                return name
            }
        }

        // 特殊事件硬编码处理
        when (eventName.uppercase()) {
            "LAUNCH" -> return if (payload.optBoolean("is_background", false)) "应用启动（后台）" else "应用启动（前台）"
            "TERMINATE" -> return "应用退出"
            "BAV2B_CLICK" -> return "点击事件(全埋点)"
            "BAV2B_PAGE" -> {
                // 根据时长判断是进入还是退出
                val params = payload.optJSONObject("params")
                // A missing params object or duration counts as 0. For example, duration 0 gives
                // the page-enter label and 1200 gives page-exit.
                val duration = params?.optInt("duration", 0) ?: 0
                return if (duration <= 0) "页面进入" else "页面退出"
            }
        }

        // These type checks run only after the name-based cases have failed to match.
        if (eventType == "PROFILE") return "用户属性"
        if (eventType == "TRACE") return "AppLog监控埋点"

        // 默认返回事件名
        return eventName
    }

    /**
     * Without an app id this does nothing, so paramCount keeps its constructor value. A name hit
     * plus two flagged params gives paramCount 3.
     */
    fun updateCounts() {
        val appId = getAppId()
        if (appId != null) {
            val provider = EventRuleManager.provider
            val owner = provider.getInstance(appId)
            val p = payload
            val name = eventName
            var count = 0

            if (owner.checkEventName(name).isNullOrEmpty().not()) {
                count += 1
            }

            if (p != null) {
                val params = p.optJSONObject("params")
                params?.let {
                    val it = it.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        val params = params.get(key)
                        // Each param whose value gets a non-empty check result adds one hit.
                        if (owner.checkPropertyValue(name, key, params).isNullOrEmpty().not()) {
                            count += 1
                        }
                    }
                }
            }

            paramCount = count
            // Becomes null when the rules have no entry for this name.
            priority = owner.events[name]?.status

        }

    }

    /**
     * The property initializers above run first, so this block's assignments to matchedIndex and
     * debug are not overwritten. eventName must be set before updateCounts reads it.
     */
    init {
        // For example, EVENT_V1 with tag "x" gives "x", and LAUNCH gives "launch". Unknown types
        // use "event" or, if that is absent, the type itself.
        eventName = when (eventType) {
            "LAUNCH", "TERMINATE" -> eventType.lowercase()
            "LOG_DATA" -> payload.optString("log_type")
            "EVENT_V1" -> payload.optString("tag")
            "FORWARD_EVENT", "TRACE", "PROFILE", "EVENT_V3" -> payload.optString("event")
            else -> payload.optString("event", eventType)
        }
        jsonText = payload.toString()

        // local_time_ms is preferred, then timestamp, then datetime parsed in the default time
        // zone. If parsing fails, the current time is used.
        var timestamp = payload.optLong("local_time_ms", payload.optLong("timestamp", 0))
        if (timestamp == 0L && payload.has("datetime")) {
            try {
                val dateStr = payload.optString("datetime")
                timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateStr)?.time ?: 0
            } catch (e: Throwable) {
                timestamp = System.currentTimeMillis()
            }
        }
        //如果是0 的话就是当前的时间吧
        this.timestamp = if (timestamp == 0L) System.currentTimeMillis() else timestamp

        updateCounts()
        val params = payload.optJSONObject("params")
        // optInt returns 0 for a missing key, so either flag equal to 1 marks the record as debug.
        if (params?.optInt("_staging_flag") == 1
            ||
            params?.optInt("_debug_flag") == 1) {
            this.debug = true
        }

        //记录命中的
        val appId = getAppId()
        if (appId != null) {
            val appSession = AppSession.getOrCreate(appId)
            // A name listed in the session forces both indexes to 0.
            if (appSession.containsEvent(eventName)) {
                sourceIndex = 0
                this.matchedIndex = sourceIndex
            } else {
                AppSession.getOrCreate(appId).getEventSchemaLiveData().value?.let {
                    // Without a schema, matchedIndex stays -1. Otherwise a given sourceIndex is
                    // mapped by priority, and -1 is mapped by the event name.
                    if (sourceIndex != -1) {
                        this.matchedIndex = it.getIntervalByPriority(sourceIndex)
                    } else {
                        this.matchedIndex = it.getIntervalByEvent(eventName)
                    }
                }
            }
        }
    }

    fun setAppId(appId: String?) {
        // Null or empty input is ignored, so a set id cannot be cleared here.
        if (appId.isNullOrEmpty()) {
            return
        }
        this.appId = appId
        updateCounts()
    }

    fun getAppId(): String? {
        return if (appId.isNullOrEmpty()) {
            null
        } else {
            appId
        }
    }
}
