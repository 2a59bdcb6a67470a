package com.bytedance.applog.devtools

interface IgnoredEventsOwner {
    fun getViewModel(): EventLogViewModel
}

object IgnoredEventsPanel {
    /**
     * Re-applies the view model's filters after the ignored set changes.
     */
    fun onIgnoredChanged(viewModel: EventLogViewModel) {
        viewModel.applyFilters()
    }
}
