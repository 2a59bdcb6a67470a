package com.bytedance.applog.devtools.ui

import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenu
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenuListener
import com.bytedance.applog.devtools.ui.component.SortBtnListener
import com.bytedance.applog.devtools.ui.component.SortDirection
import androidx.lifecycle.Observer

/**
 * Event type menu: the type filter takes the mapped value, or the item itself when it is not a
 * preset type.
 */
internal object TypeSelectListener : DevToolsDropMenuListener {
    override fun onSelectMenuItem(item: String) {
        // Preset labels map to their type; any other item, such as a session id appended by
        // TypeMenuObserver, is used as the filter directly.
        EventLogViewModel.getSharedViewModel().typeFilter = EventFragment.searchTypeMap[item] ?: item
        EventLogViewModel.getSharedViewModel().applyFilters()
    }
}

/**
 * Local (upload) status menu; -1 shows every status.
 */
internal object LocalStatusSelectListener : DevToolsDropMenuListener {
    override fun onSelectMenuItem(item: String) {
        // Labels missing from the map fall back to -1, which shows every status.
        EventLogViewModel.getSharedViewModel().statusFilter = EventFragment.searchLocalStatusMap[item] ?: -1
        EventLogViewModel.getSharedViewModel().applyFilters()
    }
}

/**
 * Remote (registration) status menu; -1 shows every status.
 */
internal object RemoteStatusSelectListener : DevToolsDropMenuListener {
    override fun onSelectMenuItem(item: String) {
        EventLogViewModel.getSharedViewModel().tagFilter = EventFragment.searchRemoteStatusMap[item] ?: -1
        EventLogViewModel.getSharedViewModel().applyFilters()
    }
}

internal class SortChangeListener : SortBtnListener {
    override fun onSort(direction: SortDirection) {
        EventLogViewModel.getSharedViewModel().sortDirection = direction
        // The direction is stored first so the re-applied filters sort with it.
        EventLogViewModel.getSharedViewModel().applyFilters()
    }
}

/**
 * Puts the known session ids after the preset types of the type menu.
 */
internal class TypeMenuObserver(private val menu: DevToolsDropMenu) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        // Preset types always come first and the observed ids after them, so the preset positions
        // stay fixed.
        menu.setItems(EventFragment.searchTypeMap.keys.toList() + value)
    }
}
