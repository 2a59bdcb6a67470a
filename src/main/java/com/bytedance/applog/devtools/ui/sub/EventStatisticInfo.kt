/*
 * Holds one event name's record count and the summed length of its payload text.
 */
package com.bytedance.applog.devtools.ui.sub

class EventStatisticInfo(
        val name: String,
        val count: Int,
        val totalSize: Long)
