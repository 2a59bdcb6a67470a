/*
 * Shows the given event count on the floating view when that view exists, using 0 for a null
 * count.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.devtools.ui.component.FloatingViewEventCountCallback

internal class EventCountUpdater(
    private val owner: FloatingViewEventCountCallback,
    private val count: Int?
) : (() -> Unit) {
    override fun invoke() {
        owner.floatingView.mEnFloatingView?.setEventCount(count ?: 0)
    }
}
