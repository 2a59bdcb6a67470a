/*
 * Holds the full list of filter rules and a keyword, and shows only the rules whose name contains
 * that keyword. setEvents and setFilterKey each store their input and rerun doFilter, which
 * rebuilds filterEvents and redraws the whole list. Item count and binding read filterEvents only.
 * Each row shows the name with a short id suffix, a tag colored by whether the name is reserved,
 * and a remove button.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.FilterRule
import com.bytedance.applog.devtools.R

internal class IgnoredEventRxAdaptor : RecyclerView.Adapter<IgnoredEventViewHolder>() {
    override fun getItemCount(): Int {
        return filterEvents.size
    }

    /**
     * Holds the unfiltered rules from the last setEvents call; the given list is kept as is.
     */
    private var events: List<FilterRule> = mutableListOf()

    private var filterEvents: MutableList<FilterRule> = mutableListOf()

    /**
     * An empty key lets every rule through; otherwise matching is a case-sensitive substring test
     * on the name.
     */
    private var filterKey = ""

    /**
     * Removes the rule through the view model, sends a removal event with its name, id and type,
     * and shows a toast. The adaptor does not drop the row itself.
     */
    private class RemoveEventListener(private val rule: FilterRule) : View.OnClickListener {
        override fun onClick(view: View?) {
            EventLogViewModel.holder.getInstance().removeIgnoredEvent(rule)
            EventBuilder("ignore_event_remove")
                    .put("event", rule.name).put("id", rule.id).put("type", rule.type).send()
            Toast.makeText(view?.context, "已恢复事件：${rule.name}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun doViewBind(position: Int, holder: IgnoredEventViewHolder) {
        val event = filterEvents[position]
        // For example, an id of "abc123456" shows as "[id=23456]", and an id shorter than five
        // characters is shown whole.
        if (event.id.isNotEmpty()) {
            // Only the last five characters of the id are shown
            holder.name.text = "${event.name} [id=${event.id.takeLast(5)}]"
        } else {
            holder.name.text = event.name
        }
        if (DevToolsUtils.isReservedEventName(event.name)) {
            holder.tag.text = "预置事件"
            holder.tag.setTextColor(Color.parseColor("#846BCE"))
            holder.tag.setBackground(Color.parseColor("#F1ECFF"))
        } else {
            holder.tag.text = "自定义事件"
            holder.tag.setTextColor(Color.parseColor("#1664FF"))
            holder.tag.setBackground(Color.parseColor("#2d1664ff"))
        }

        // A new listener is set on every bind, so a recycled row removes the rule it currently
        // shows.
        holder.removeBtn.setOnClickListener(RemoveEventListener(event))
    }

    fun doFilter() {
        filterEvents.clear()
        filterEvents.addAll(events.filter {
            if (TextUtils.isEmpty(filterKey)) {
                true
            } else {
                it.name.contains(filterKey)
            }
        })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: IgnoredEventViewHolder, position: Int) {
        doViewBind(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IgnoredEventViewHolder {
        return IgnoredEventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_ignored_event_item, parent, false))
    }

    fun setEvents(es: List<FilterRule>) {
        events = es
        doFilter()
    }

    fun setFilterKey(key: String) {
        filterKey = key
        doFilter()
    }


}
