/*
 * On each change to the ignore-rule queue, refreshes the ignored-events panel for the owner's view
 * model. It then saves only the FOREVER rules, as strings, to preferences, so rules with other
 * durations are kept in memory only.
 */
package com.bytedance.applog.devtools

import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 忽略规则观察者
 * 负责监听忽略列表变化并持久化永久规则
 */
class IgnoredEventsObserver<T> : Observer<ConcurrentLinkedQueue<FilterRule>> {
    private val owner: IgnoredEventsOwner

    constructor(owner: IgnoredEventsOwner) {
        this.owner = owner
    }

    override fun onChanged(value: ConcurrentLinkedQueue<FilterRule>) {
        IgnoredEventsPanel.onIgnoredChanged(owner.getViewModel())

        val s = PreferenceStore.instance
        val filtered = value.filter { it.duration == DurationType.FOREVER }
        s.putStringSet("\$ignored_events", filtered.map { it.toString() }.toSet())
    }
}
