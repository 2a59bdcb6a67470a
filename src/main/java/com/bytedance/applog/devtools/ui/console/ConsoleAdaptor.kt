/*
 * Turns a list of ConsoleItems into RecyclerView rows. Each bind fills the icon, title, tip and
 * error badge, attaches a click listener, and gives the item its one-time setup with the row's
 * context. Items request a redraw through onItemUpdate, which posts the change to the main thread.
 */
package com.bytedance.applog.devtools.ui.console

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R

class ConsoleAdaptor(var items: List<ConsoleItem>) : RecyclerView.Adapter<ConsoleViewHolder>() {
    private fun doViewBind(position: Int, holder: ConsoleViewHolder) {
        val item = items.get(position)
        holder.icon.setImageResource(item.icon)
        holder.title.setText(item.title)
        // The tip is cleared first because a recycled holder may still show another item's text.
        holder.tip.setText("")
        if (!TextUtils.isEmpty(item.tip)) {
            holder.tip.setText(item.tip)
        }
        holder.itemView.setOnClickListener(ItemClickListener(item, position))
        // Only the first call for each item runs onFirstBind; later binds return early.
        item.afterBind(holder.itemView.context)
        holder.errorBadge.visibility = if (item.hasError()) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
        doViewBind(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_fragment_console_item, parent, false)
        return ConsoleViewHolder(view)
    }

    fun onItemUpdate(item: ConsoleItem) {
        // Items not present in the list give -1 and are ignored.
        val index = items.indexOf(item)
        if(index < 0) return
        // Posting moves notifyItemChanged onto the main looper, because tip and error setters may
        // be called off the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            notifyItemChanged(index)
        }
    }
}
