/*
 * Orders event records by ascending timestamp; a null record or timestamp sorts first.
 */
package com.bytedance.applog.devtools

class EventTimeComparator : Comparator<EventRecord?> {
    override fun compare(o1: EventRecord?, o2: EventRecord?): Int {
        // 按 timestamp 排序
        return compareValues(o1?.timestamp, o2?.timestamp)
    }
}
