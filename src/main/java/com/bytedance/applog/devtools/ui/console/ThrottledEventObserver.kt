/*
 * Observer that, inside the item's ActionThrottler, keeps the events whose JSON text is longer
 * than minSize and writes the number of distinct event names into the item's tip.
 */
package com.bytedance.applog.devtools.ui.console

import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.EventRecord

internal object ThrottledEventObserver: Observer<List<EventRecord>> {
    // Shows how many distinct event names have a payload larger than minSize
    override fun onChanged(events: List<EventRecord>?) {
        BigEventStatisticConsoleItem.throttle.run {
            val elist = events!!.filter {
                it.jsonText.length > BigEventStatisticConsoleItem.minSize
            }
            // For example, names a, a, b over the threshold give {a=2, b=1}, so the tip shows 2类.
            var countByName = elist.groupingBy { it.eventName }.eachCount()
            BigEventStatisticConsoleItem.tip = "${countByName.size}类"
        }
    }

}
