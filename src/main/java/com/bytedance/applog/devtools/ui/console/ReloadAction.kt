/*
 * Callback that reloads the stored threshold and recounts the current filtered events, so a new
 * threshold shows in the tip right away.
 */
package com.bytedance.applog.devtools.ui.console

import com.bytedance.applog.devtools.EventLogViewModel

internal object ReloadAction: () -> Unit {
    override fun invoke() {
        BigEventStatisticConsoleItem.loadCache()
        BigEventStatisticConsoleItem.eventObserver.onChanged(EventLogViewModel.getInstance().filteredEvents.value)
    }
}
