/*
 * Shows the ignored-event filter rules in a searchable list inside a dialog page. onCreate
 * attaches the adaptor to the RecyclerView and passes each edit of the keyword box to the
 * adaptor's filter. It then observes the current app id; once that id is non-null, it starts
 * observing the ignored-event queue. Each queue snapshot is copied into a list, handed to the
 * adaptor and counted in the title. onDestroy removes both observers, because they were added with
 * observeForever and are not tied to a lifecycle.
 */
package com.bytedance.applog.devtools.ui.sub

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.FilterRule
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import java.util.concurrent.ConcurrentLinkedQueue

internal class IgnoredEventPage : BaseDialogView(R.layout.applog_devtools_event_statistic, "过滤事件列表") {
    private val adaptor = IgnoredEventRxAdaptor()

    override fun onCreate(view: View) {
        val rv = view.findViewById<RecyclerView>(R.id.list)
        rv.adapter = adaptor
        rv.layoutManager = LinearLayoutManager(view.context)

        val keyInput = view.findViewById<EditText>(R.id.keyword)
        keyInput.setOnEditorActionListener(EditorActionConsumer)
        keyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Null edits are skipped, and an empty string clears the filter.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    adaptor.setFilterKey(it)
                }
            }
        })
        AppSession.currentAppId.observeForever(appIdChangeObserver)
    }

    // Starts watching the ignored events once an app id is known
    private val appIdChangeObserver = Observer<String> {
        if (it != null) {
            EventLogViewModel.holder.getInstance().ignoredEvents.observeForever(eventObserver)
        }
    }

    private val eventObserver =
            Observer<ConcurrentLinkedQueue<FilterRule>> {
                val events = arrayListOf<FilterRule>()
                // The concurrent queue is copied into a plain list, so the adaptor filters a fixed
                // snapshot.
                events.addAll(it)
                adaptor.setEvents(events)
                setTitle("过滤事件列表 x${events.size}")
            }

    override fun onDestroy() {
        AppSession.currentAppId.removeObserver(appIdChangeObserver)
        EventLogViewModel.holder.getInstance().ignoredEvents.removeObserver(eventObserver)
    }
}
