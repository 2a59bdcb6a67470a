/*
 * Both functions only delegate to the shared DevToolsEvents processor, so processEvent and
 * markPacked there decide the result and its side effects.
 */
package com.bytedance.applog.devtools

import org.json.JSONObject

/**
 * Hands an event of the pipeline to the processor; the result is the event's app id, or null for
 * the dev tools' own events.
 */
object EventStatusUpdater {
    fun updateEventStatus(json: JSONObject, status: EventStatus): String? =
        DevToolsEvents.processor.processEvent(json, status)

    fun markPacked(json: JSONObject): String? = DevToolsEvents.processor.markPacked(json)
}
