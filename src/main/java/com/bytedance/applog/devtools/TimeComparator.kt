/*
 * Orders LogInfo values by ascending time; any other type throws ClassCastException.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.LogInfo

class TimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as LogInfo).time, (o2 as LogInfo).time)
    }

}
