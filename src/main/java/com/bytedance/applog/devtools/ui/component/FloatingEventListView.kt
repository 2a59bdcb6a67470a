/*
 * A floating panel listing recent event names, shown or hidden according to DevToolsConfig. It
 * owns an EventListAdaptor and passes data and alignment changes to it. A global layout listener
 * reports each change in this view's height to one registered callback.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.view.Gravity
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.R

class FloatingEventListView(context: Context) : RelativeLayout(context) {
    private val rootView : RelativeLayout
    private val listView: RecyclerView
    private val eventAdaptor = EventListAdaptor()
    private var heightChangeCallback: ValueCallback<Int>? = null
    /**
     * This starts at 0, so the first layout with a nonzero height also fires the callback.
     */
    private var preHeight = 0

    init {
        rootView = inflate(context, R.layout.applog_devtools_entry_events, this) as RelativeLayout
        listView = rootView.findViewById(R.id.list)
        listView.adapter = eventAdaptor
        listView.layoutManager = LinearLayoutManager(context)
        updateVisible()
        // The listener is attached to the list's tree but measures this view, and it calls back
        // only when the height differs from the last one reported.
        listView.viewTreeObserver.addOnGlobalLayoutListener {
            if (preHeight != this.height) {
                preHeight = this.height
                heightChangeCallback?.onReceiveValue(this.height)
            }
        }
    }

    fun updateVisible() {
        // Only the value 1 shows the panel. Any other value removes it from layout.
        visibility = if (DevToolsConfig.floatingEventListVisible == 1) View.VISIBLE else View.GONE
    }

    fun setAlign(isLeft: Boolean) {
        eventAdaptor.changeAlign(isLeft)
        // The list's current params are copied so only the gravity changes. Because inflate
        // attaches to this view and returns it, rootView is this view, and the params must suit
        // its parent.
        val lp = FrameLayout.LayoutParams(listView.layoutParams)
        lp.gravity = if (isLeft) Gravity.START else Gravity.END
        rootView.layoutParams = lp
    }

    /**
     * Each rate refresh also refreshes the list with the newest events.
     */
    fun setUploadRate(rate: Float) {
        // floatingEventListSize sets how many recent events are fetched. The rate value does not
        // affect the result.
        setData(EventLogViewModel.getInstance().getRecentEvents(DevToolsConfig.floatingEventListSize))
    }

    fun setData(es: List<EventRecord>) {
        eventAdaptor.setEvents(es)
    }

    fun setOnHeightChangeListener(cb: ValueCallback<Int>) {
        // Only one callback is kept, and a new one replaces the previous.
        heightChangeCallback = cb
    }
}
