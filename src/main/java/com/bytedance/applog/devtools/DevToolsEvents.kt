package com.bytedance.applog.devtools

import org.json.JSONObject

object DevToolsEvents {
    val processor: EventProcessor = EventProcessor()

    class EventProcessor {
        fun updateUploadStatus(appId: String, it: JSONObject) {
            val uploadStatus = it.optString("\$\$UPLOAD_STATUS")
            val eventLocalIds = HashSet<String>()
            if (it.has("\$\$EVENT_LOCAL_IDS")) {
                it.opt("\$\$EVENT_LOCAL_IDS")?.let {
                    (it as Iterable<String>).toCollection(eventLocalIds)
                }
            } else if (it.has("\$\$EVENT_LOCAL_ID_ARRAY")) {
                val array = it.optJSONArray("\$\$EVENT_LOCAL_ID_ARRAY")
                if (array != null) {
                    for (i in 0..array.length() - 1) {
                        eventLocalIds.add(array.optString(i))
                    }
                }
            }
            if (eventLocalIds.isNotEmpty()) {
                EventLogViewModel.holder.get().updateUploadStatus(eventLocalIds, uploadStatus)
                if (appId.isNotEmpty()) {
                    val value = EventLogViewModel.holder.get().uploadAppIds.value ?: ArrayList()
                    val successTag = "S:${appId}"
                    val failTag = "F:${appId}"
                    if (uploadStatus == "success") {
                        value.remove(failTag)
                        if (!value.contains(successTag)) {
                            value.add(successTag)
                        }
                    } else {
                        value.remove(successTag)
                        if (!value.contains(failTag)) {
                            value.add(failTag)
                        }
                    }
                    EventLogViewModel.holder.get().uploadAppIds.postValue(value)
                }
            }
        }

        fun markPacked(it: JSONObject): String? {
            val appId = it.optString("\$\$APP_ID")
            if (appId == DevToolsUtils.getAppId()) {
                return null
            }

            val eventName = it.optString("event")
            if (eventName.startsWith("devtools_")) {
                return null
            }

            val eventLocalIds = HashSet<String>()
            if (it.has("\$\$EVENT_LOCAL_IDS")) {
                it.opt("\$\$EVENT_LOCAL_IDS")?.let {
                    (it as Iterable<String>).toCollection(eventLocalIds)
                }
            } else if (it.has("\$\$EVENT_LOCAL_ID_ARRAY")) {
                val array = it.optJSONArray("\$\$EVENT_LOCAL_ID_ARRAY")
                if (array != null) {
                    for (i in 0..array.length() - 1) {
                        eventLocalIds.add(array.optString(i))
                    }
                }
            }
            if (eventLocalIds.isNotEmpty()) {
                EventLogViewModel.holder.get().markEventsPacked(appId, eventLocalIds)
            }
            return appId
        }

        fun processEvent(it: JSONObject, status: EventStatus): String? {
            val appId = it.optString("\$\$APP_ID")
            if (appId == DevToolsUtils.getAppId()) {
                return null
            }

            val eventName = it.optString("event")
            if (eventName.startsWith("devtools_")) {
                return null
            }

            val type = it.optString("\$\$EVENT_TYPE")
            val priority = it.optInt("\$\$PRIORITY", -1)
            val localId = it.optString("\$\$EVENT_LOCAL_ID")

            if (type.isNotEmpty()) {
                it.keys().asSequence().toList()
                    .filter {
                        it.startsWith("\$\$")
                    }
                    .forEach { key ->
                        it.remove(key)
                    }

                EventLogViewModel.holder
                    .get()
                    .addEvent(EventRecord(appId, type, localId, it, status, 0, priority))
            }

            return appId
        }
    }
}
