/*
 * Feeds a RecyclerView with event names and aligns each row to the start or end edge. The adapter
 * keeps its own copy of the records. Both setEvents and changeAlign rebind every row through
 * notifyDataSetChanged.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.R

class EventListAdaptor: RecyclerView.Adapter<EventListItemViewHolder>() {
    /**
     * This list is filled by copying in setEvents, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val events: MutableList<EventRecord> = mutableListOf()
    private var isLeftAlign = true

    override fun onBindViewHolder(holder: EventListItemViewHolder, position: Int) {
        val event = events[position]
        holder.text.text = event.eventName
        (holder.itemView as RelativeLayout).gravity = if (isLeftAlign) Gravity.START else Gravity.END
    }

    fun changeAlign(isLeft: Boolean) {
        isLeftAlign = isLeft
        // The alignment is applied only in onBindViewHolder, so every visible row must be rebound
        // for the change to take effect.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventListItemViewHolder {
        // The cast requires the item layout's root to be a RelativeLayout, which both the holder
        // and onBindViewHolder depend on.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_entry_events_item, parent, false) as RelativeLayout
        // These params replace the ones produced by inflating against the parent, making each row
        // full width and as tall as its content.
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return EventListItemViewHolder(view)
    }

    fun setEvents(es: List<EventRecord>) {
        events.clear()
        events.addAll(es)
        notifyDataSetChanged()
    }
}
