/*
 * Sets a console item's tip to a queue's current size followed by 条; size() on this queue walks
 * every element.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.devtools.ui.console.EventFilterItemCallback
import java.util.concurrent.ConcurrentLinkedQueue

class TipUpdater(private val owner: EventFilterItemCallback, private val queue: ConcurrentLinkedQueue<*>) : (() -> Unit) {
    override fun invoke() {
        owner.consoleItem.tip = "${queue.size}条"
    }
}
