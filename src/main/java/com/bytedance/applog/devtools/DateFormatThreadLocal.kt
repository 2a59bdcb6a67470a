/*
 * Gives each thread its own millisecond-precision SimpleDateFormat, because one instance must not
 * be shared between threads.
 */
package com.bytedance.applog.devtools

import java.text.SimpleDateFormat

class DateFormatThreadLocal : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat? {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    }
}
