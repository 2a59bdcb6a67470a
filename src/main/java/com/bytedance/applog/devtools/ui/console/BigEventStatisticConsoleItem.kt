/*
 * Defines the console entry that counts oversized events. On first bind it loads the size
 * threshold from preferences, then registers a permanent observer on the filtered event list, and
 * that observer recomputes the tip. A click passes ReloadAction to a BigEventStatistic panel.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.sub.BigEventStatistic

/**
 * Default threshold is 10 * 1024 = 10240. It is compared with jsonText length, so it counts
 * characters, not bytes.
 */
const val DEFAULT_BIG_SIZE_FILTER_MIN = 10*1024L
const val SP_BIG_SIZE_FILTER_MIN_KEY = "big_event_size_filter_min"
object BigEventStatisticConsoleItem: ConsoleItem(R.drawable.applog_devtools_console_item_icon_big_event_stat, "大体积事件"){
    internal val eventObserver: Observer<List<EventRecord>> = ThrottledEventObserver

    /**
     * ThrottledEventObserver reads this on every change, and only loadCache updates it.
     */
    internal var minSize = DEFAULT_BIG_SIZE_FILTER_MIN
    override fun onFirstBind() {
        super.onFirstBind()
        // The threshold is loaded before observing starts, so the first count already uses the
        // stored value.
        loadCache()
        EventLogViewModel.getInstance().filteredEvents.observeForever(eventObserver)
    }
    internal fun loadCache(){
        // While no context is set this is skipped and minSize keeps its value. afterBind sets the
        // context before onFirstBind, so the first load happens.
        context?.let {
            minSize = PreferenceStore.getLong(SP_BIG_SIZE_FILTER_MIN_KEY, DEFAULT_BIG_SIZE_FILTER_MIN)
        }
    }
    override fun onClick(view: View) {
        val p = BigEventStatistic()
        p.show(ReloadAction)
    }
}
