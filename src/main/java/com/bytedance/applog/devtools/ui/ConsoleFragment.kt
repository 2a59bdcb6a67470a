/*
 * Hosts a three-column grid of console entries inflated from a layout, each taken from
 * ConsoleItemSet and shown through one shared ConsoleAdaptor, which each item also receives along
 * with its position. When an instance is built, a singleton observer is registered with
 * observeForever on the session's app-id live data. For each string emitted, that observer copies
 * it into the log store's search keyword and refreshes the store.
 */
package com.bytedance.applog.devtools.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsLogStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.NavItemView
import com.bytedance.applog.devtools.ui.console.ConsoleAdaptor
import com.bytedance.applog.devtools.ui.console.ConsoleItem
import com.bytedance.applog.devtools.ui.console.ConsoleItemSet
import com.mivonia.JTClient.widget.GridSpacingItemDecoration

class ConsoleFragment(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var navBtn: NavItemView
    /**
     * The value is 12dp converted to pixels for the current display density; it is truncated to
     * Int when used as grid spacing.
     */
    private val padding12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
    private val items: List<ConsoleItem> = ConsoleItemSet.getItems()
    private val adaptor = ConsoleAdaptor(items)

    /**
     * Property initializers and init blocks run in textual order, so padding12, items and adaptor
     * already exist when the layout is built.
     */
    init {
        initLayout()
    }

    object SearchObserver : Observer<String> {
        override fun onChanged(searchFilter: String) {
            val logStore = DevToolsLogStore.get()
            logStore.searchKeyword = searchFilter
            logStore.refresh()
        }
    }

    init {
        AppSession.currentAppIdLiveData.observeForever(SearchObserver)
    }

    private fun initLayout() {
        inflate(context, R.layout.applog_devtools_fragment_console, this)
        findViewById<RecyclerView>(R.id.grid).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = adaptor
            addItemDecoration(GridSpacingItemDecoration(3, padding12.toInt()))
        }
        // indexOf returns the first equal element's position, so equal items would receive the
        // same index.
        items.forEach { it.setAdaptor(items.indexOf(it), adaptor) }
    }
}
