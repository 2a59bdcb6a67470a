/*
 * Console item that opens the ignored event page on click and keeps its tip in step with
 * EventLogViewModel's ignored event rules. On first bind it sets the click listener and starts
 * observing the ignoredEvents queue forever. Each change goes through throttle to a TipUpdater,
 * which is built from the observer and the new queue.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.FilterRule
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.TipUpdater
import com.bytedance.applog.devtools.ui.sub.IgnoredEventPage
import java.util.concurrent.ConcurrentLinkedQueue

class EventFilterConsoleItem :
    ClickConsoleItem(R.drawable.applog_devtools_console_item_icon_event_filter, "事件过滤") {

    object IgnoredEventClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            IgnoredEventPage().show()
        }
    }

    override fun onFirstBind() {
        this.setOnClickListener(
            IgnoredEventClickListener
        )
        EventLogViewModel.holder.getInstance().ignoredEvents.observeForever(
            object : Observer<ConcurrentLinkedQueue<FilterRule>>, EventFilterItemCallback {
                override val consoleItem get() = this@EventFilterConsoleItem

                override fun onChanged(t: ConcurrentLinkedQueue<FilterRule>) {
                    // The tip is not updated here directly; TipUpdater does the work when throttle
                    // runs it.
                    throttle.execute(
                        TipUpdater(
                            this,
                            t
                        )
                    )
                }
            }
        )
    }
}
