/*
 * Console item whose tip counts distinct event names among EventLogViewModel's grouped events and
 * whose click opens the EventStatistic page.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.sub.EventStatistic

class EventStatisticConsoleItem :
    ConsoleItem(R.drawable.applog_devtools_console_item_icon_event_stat, "事件统计") {

    override fun onFirstBind() {
        super.onFirstBind()
        EventLogViewModel.holder.getInstance().groupedEvents.observeForever(
            object : Observer<List<EventRecord>> {
                override fun onChanged(groupedEvents: List<EventRecord>?) {
                    // Counting runs through throttle rather than directly in onChanged.
                    throttle.execute {
                        // Records named a, a, b give eachCount {a=2, b=1}, so the size is 2 and
                        // the tip is "2类"; a null list gives 0.
                        val size =
                            groupedEvents?.groupingBy { record -> record.eventName }?.eachCount()?.size ?: 0
                        tip = "${size}类"
                    }
                }
            }
        )
    }
    override fun onClick(view: View) {
        EventStatistic().show()
    }
}
