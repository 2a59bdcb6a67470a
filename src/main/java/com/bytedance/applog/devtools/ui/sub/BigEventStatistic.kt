/*
 * Dialog that lists, for the current app only, events whose payload string length exceeds a
 * threshold, grouped by event name with a count and a total length, largest total first. onCreate
 * binds the list and keyword box, loads the threshold from PreferenceStore, then observes the
 * current app id. Every non-null id registers eventObserver on the filtered event stream, which
 * rebuilds the rows and the title. Editing the threshold saves it and reruns eventObserver at
 * once, and onDestroy removes both observers.
 */
package com.bytedance.applog.devtools.ui.sub

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.devtools.ui.component.ValueGetCallback
import com.bytedance.applog.devtools.ui.console.DEFAULT_BIG_SIZE_FILTER_MIN
import com.bytedance.applog.devtools.ui.console.SP_BIG_SIZE_FILTER_MIN_KEY

class BigEventStatistic : BaseDialogView(
        R.layout.applog_devtools_event_big_statistic,
        "大体积事件"
) {

    /**
     * Receives both the rows computed by eventObserver and the keyword typed into the search box.
     */
    private val adaptor = EventStatRxAdaptor()

    private val appIdChangeObserver = object : Observer<String> {
        override fun onChanged(appId: String?) {
            // A null id registers nothing; LiveData delivers the stream's current value on
            // registration, so each non-null id also triggers an immediate recomputation.
            appId?.let {
                EventLogViewModel.holder.applyFilters().filteredEvents.observeForever(eventObserver)
            }
        }
    }

    /**
     * Example with threshold 550: three "click" events with payload strings of 500, 600 and 700
     * characters give one row with count 2 and total 1300, because the 500 one is dropped before
     * grouping.
     */
    private val eventObserver = Observer<List<EventRecord>> { eventRecords ->
        val events = eventRecords.asSequence()
                .filter(CurrentAppFilter)
                .filter { it.payload.toString().length > minFilterSize }
                .groupBy {
                    // Events with a null name share one group, shown with an empty name.
                    it.eventName
                }.map {
                    EventStatisticInfo(it.key ?: "", it.value.size, it.value.map { it.payload.toString().length.toLong() }.sum())
                }.sortedBy {
                    it.totalSize
                }.toList().reversed()
        adaptor.setEvents(events)
        // The count shown is of distinct event names, not of events.
        setTitle("大体积事件 x${events.size}")
    }

    private object CurrentAppFilter : (EventRecord) -> Boolean {
        override fun invoke(r: EventRecord): Boolean {
            // A record with a null appId never matches; otherwise it must equal the session's app
            // id at the moment the filter runs.
            return r.appId?.let {
                it == AppSession.currentAppId.value
            } ?: false
        }
    }

    private object EditorActionListener : TextView.OnEditorActionListener {
        /**
         * Returning true reports every editor action as handled, so the EditText skips its default
         * action.
         */
        override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
            return true
        }
    }

    /**
     * Null until onCreate, so formatMinSize does nothing before the view is bound.
     */
    private var minSizeTextView: TextView? = null

    private var minFilterSize: Long = DEFAULT_BIG_SIZE_FILTER_MIN

    override fun onCreate(view: View) {
        minSizeTextView = view.findViewById(R.id.min_size)
        val list: RecyclerView = view.findViewById(R.id.list)
        list.adapter = adaptor
        list.layoutManager = LinearLayoutManager(view.context)

        val keyword: EditText = view.findViewById(R.id.keyword)
        keyword.setOnEditorActionListener(EditorActionListener)
        keyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    adaptor.setFilterKey(it.toString())
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // Must run before the app id is observed below, because that registration can trigger
        // eventObserver at once, and it would then filter with the default threshold instead of
        // the stored one.
        minFilterSize = PreferenceStore.instance.getLong(SP_BIG_SIZE_FILTER_MIN_KEY, DEFAULT_BIG_SIZE_FILTER_MIN)
        formatMinSize()

        AppSession.currentAppId.observeForever(appIdChangeObserver)

        view.findViewById<LinearLayout>(R.id.min_size_message).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                DialogView.showInputDialog("请输入最小字节数", 1, object : ValueGetCallback {
                    override fun onValueGet(s: String) {
                        // Empty or non-numeric input parses to null and only shows a toast;
                        // negative values parse and are accepted.
                        val size = s.toLongOrNull()
                        if (size == null) {
                            Toast.makeText(view.context, "输入为空或格式错误", Toast.LENGTH_SHORT).show()
                            return
                        }
                        DevToolsUtils.hideSoftInput()

                        // An unchanged value skips saving, recomputing, the toast and the tracking
                        // event.
                        if (minFilterSize != size) {
                            minFilterSize = size
                            formatMinSize()
                            PreferenceStore.instance.putLong(SP_BIG_SIZE_FILTER_MIN_KEY, minFilterSize)
                            // Recomputes from the stream's current value right away instead of
                            // waiting for its next emission.
                            eventObserver.onChanged(EventLogViewModel.holder.applyFilters().filteredEvents.value)
                            Toast.makeText(view.context, "最小值已更新", Toast.LENGTH_SHORT).show()
                            EventBuilder("set_big_event_limit").run {
                                put("min_size_bytes", size)
                                send()
                            }
                        }
                    }
                })
            }
        })
    }

    override fun onDestroy() {
        AppSession.currentAppId.removeObserver(appIdChangeObserver)
        EventLogViewModel.holder.applyFilters().filteredEvents.removeObserver(eventObserver)
    }

    private fun formatMinSize() {
        minSizeTextView?.text = DevToolsUtils.formatByteSize(minFilterSize)
    }
}
