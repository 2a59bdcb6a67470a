/*
 * Keeps the full list of event statistics and a copy filtered by name, and shows the filtered copy
 * in a RecyclerView. Setting either the events or the filter key reruns the filter. The filter
 * rebuilds the list and refreshes every row.
 */
package com.bytedance.applog.devtools.ui.sub

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R

class EventStatRxAdaptor : RecyclerView.Adapter<EventStatViewHolder>() {
    private var events: List<EventStatisticInfo> = listOf()

    private val filterEvents = mutableListOf<EventStatisticInfo>()
    private var filterKey: String = ""

    fun setFilterKey(key: String) {
        filterKey = key
        doFilter()
    }

    fun setEvents(es: List<EventStatisticInfo>) {
        events = es
        doFilter()
    }

    fun doFilter() {
        filterEvents.clear()
        filterEvents.addAll(events.filter {
            // An empty key matches every event; otherwise the match is a case-sensitive substring
            // test on the name.
            if (TextUtils.isEmpty(filterKey)) {
                return@filter true
            }

            return@filter it.name.contains(filterKey)
        })

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventStatViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_event_statistic_item, parent, false)
        return EventStatViewHolder(v)
    }

    override fun getItemCount(): Int {
        return filterEvents.size
    }

    override fun onBindViewHolder(holder: EventStatViewHolder, position: Int) {
        val info = filterEvents[position]
        // The rank is the one-based position in the filtered list, so rows are renumbered whenever
        // the filter changes.
        holder.rankIdx.text = "${(position + 1)}"
        holder.name.text = info.name
        holder.totalCount.text = "总次数：${info.count}次"

        // Sizes above 1 MiB show in MB and sizes up to 1024 show in bytes; anything else shows in
        // KB. For example, 2048 gives 2.00KB and 1,572,864 gives 1536/1024.0 = 1.50MB.
        holder.totalSize.text = when {
            info.totalSize > 1024 * 1024 -> "总大小：${"%.2f".format(info.totalSize / 1024 / 1024.0)}MB"
            info.totalSize <= 1024 -> "总大小：${info.totalSize}B"
            else -> "总大小：${"%.2f".format(info.totalSize / 1024.0)}KB"
        }

        holder.copyBtn.setOnClickListener(CopyEventNameListener(holder, info))
    }
}
