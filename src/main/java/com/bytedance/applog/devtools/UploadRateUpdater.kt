/*
 * Refreshes the floating view with the share of logged events already uploaded and, when enabled,
 * with its recent event list.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.devtools.ui.component.FloatingViewUploadCallback

internal class UploadRateUpdater(private val owner: FloatingViewUploadCallback) : (() -> Unit) {
    override fun invoke() {
        val floatingView = owner.floatingView.mEnFloatingView ?: return
        val eventLog = EventLogViewModel.getInstance().events
        val total = eventLog.size
        val uploaded = eventLog.filter { it.progress == EventStatus.UPLOADED }
        val uploadedCount = uploaded.size
        // The rate is uploaded over total, so 3 uploaded of 4 events gives 0.75.
        floatingView.setUploadRate(uploadedCount * 1.0f / total)
        // The list is refreshed only when the visibility setting equals 1.
        if (DevToolsConfig.floatingEventListVisible == 1) {
            val records =
                EventLogViewModel.getInstance().getRecentEvents(DevToolsConfig.floatingEventListSize)
            owner.floatingView.mFloatingEventListView?.setData(records)
        }
    }
}
