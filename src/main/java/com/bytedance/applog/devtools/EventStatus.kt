package com.bytedance.applog.devtools

/**
 * Event progress; the ordinals are the values of the local status filter.
 */
enum class EventStatus {
    /**
     * Declaration order matters: inserting or reordering entries shifts the ordinals the status
     * filter compares.
     */
    COLLECTED,
    ACCEPTED,
    DB_SAVED,
    PACKED,
    UPLOADED,
    UPLOAD_FAILED,
}

typealias Progress = EventStatus
