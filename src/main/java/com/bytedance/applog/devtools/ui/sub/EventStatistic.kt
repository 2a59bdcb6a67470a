/*
 * A dialog that counts the current app's logged events by name and lists them under a search box.
 * Once the current app id is non-null, the dialog starts observing the filtered event list. Each
 * update is grouped by event name, counted, sized and sorted by count in descending order, then
 * passed to the adapter and shown in the title. Both observers are registered forever, so
 * onDestroy must remove them.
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
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView

class EventStatistic : BaseDialogView(R.layout.applog_devtools_event_statistic, "事件统计") {
    private val adaptor = EventStatRxAdaptor()

    private val eventObserver = Observer<List<EventRecord>> {
        val ofCurApp = it.filter {
            // Records with a null app id never match.
            it.appId?.equals(AppSession.currentAppId.value) ?: false
        }

        val collect = ofCurApp.groupBy {
            it.eventName
        }.map {
            val count = it.value.count()

            // size is counted in characters of the payload text
            val totalSize = it.value.sumOf {
                it.payload.toString().length.toLong()
            }

            // Events with a null name form one group, which is shown under an empty name.
            EventStatisticInfo(it.key ?: "", count, totalSize)
        }.sortedBy { it.count }
                .reversed()

        adaptor.setEvents(collect)
        setTitle("事件统计 x${collect.count()}")
    }

    private val appIdChangeObserver = Observer<String?> {
        if (it != null) {
            // Later non-null ids register the same observer instance again, which LiveData treats
            // as a no-op.
            EventLogViewModel.holder.get().filteredEvents.observeForever(eventObserver)
        }
    }

    override fun onCreate(v: View) {
        val list = v.findViewById<RecyclerView>(R.id.list)
        list.adapter = adaptor
        list.layoutManager = LinearLayoutManager(v.context)

        val keyword = v.findViewById<EditText>(R.id.keyword)
        // Returning true marks IME actions as handled, so pressing enter does nothing beyond the
        // live filtering.
        keyword.setOnEditorActionListener(NoOpEditorActionListener)
        keyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    adaptor.setFilterKey(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        AppSession.currentAppId.observeForever(appIdChangeObserver)
    }

    override fun onDestroy() {
        AppSession.currentAppId.removeObserver(appIdChangeObserver)
        EventLogViewModel.holder.get().filteredEvents.removeObserver(eventObserver)
    }
}
