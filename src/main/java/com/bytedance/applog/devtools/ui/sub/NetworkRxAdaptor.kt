/*
 * Binds NetworkRecord rows in a RecyclerView. setData replaces the list and redraws every row, and
 * onBindViewHolder formats the path, start time, duration, method, request size and status for
 * each row. Holders are recycled, so onCreateViewHolder captures the first inflated row's
 * background and URL-type text colors. Those are restored whenever a row's new state stops
 * overriding them. Tapping a row hands its record to ItemClickListener.
 */
package com.bytedance.applog.devtools.ui.sub

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.NetworkRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.RequestMethod
import com.bytedance.applog.devtools.RequestState
import java.net.URL
import java.util.Date

class NetworkRxAdaptor : RecyclerView.Adapter<NetworkViewHolder>() {

    @JvmField
    var data: List<NetworkRecord> = mutableListOf()

    /**
     * Captured from the first inflated item; newDrawable gives each row its own drawable built
     * from this shared state.
     */
    private var defaultBackground: Drawable.ConstantState? = null
    private var defaultUrlTypeColors: ColorStateList? = null

    fun setData(data: List<NetworkRecord>) {
        this.data = data
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        val network = data[position]
        // java.net.URL throws MalformedURLException if the stored url cannot be parsed.
        val url = URL(network.url)
        if (url.query != null && url.query.isNotEmpty()) {
            holder.url.text = "${url.path}?${url.query}"
        } else {
            holder.url.text = url.path
        }
        // This label is provisional; it is replaced below when the path matches an entry in
        // NetworkViewer.typeMap.
        holder.urlType.text = "${url.path}"
        holder.time.text = if (network.startTime > 0)
            network.dateFormat.get()?.format(Date(network.startTime)) ?: "--"
        else "--"

        // For example, 90000 ms gives "1.50min", 2500 ms gives "2.5s" and 800 ms gives "800ms".
        // Exactly 1000 ms stays "1000ms" because both checks are strictly greater-than.
        holder.tagTime.text = if (network.startTime > 0 && network.endTime > 0 && network.endTime >= network.startTime) {
            val duration = network.endTime - network.startTime
            if (duration > 60 * 1000) {
                "${String.format("%.2f", duration / 60000.0)}min"
            } else if (duration > 1000) {
                "${String.format("%.1f", duration / 1000.0)}s"
            } else {
                "${duration}ms"
            }
        } else {
            "--"
        }

        holder.tagType.text = network.method.name
        // GET rows hide the size tag. Visibility is set in both branches, so a recycled row cannot
        // keep the other row's state.
        if (network.method == RequestMethod.GET) {
            holder.tagLength.visibility = View.GONE
        } else {
            holder.tagLength.visibility = View.VISIBLE
            holder.tagLength.text = DevToolsUtils.formatByteSize(network.requestDataSize)
        }

        // While a request is running the row shows no icon and uses the waiting background. Other
        // states restore the layout's own background.
        if (network.state == RequestState.REQUESTING) {
            holder.statusCode.text = "请求中..."
            holder.statusIcon.visibility = View.GONE
            holder.statusCode.setTextColor(Color.parseColor("#999999"))
            defaultUrlTypeColors?.let { holder.urlType.setTextColor(it) }
            holder.itemView.setBackgroundResource(R.drawable.applog_devtools_info_item_bg_waiting)
        } else {
            holder.itemView.background = defaultBackground?.newDrawable()
            holder.statusCode.text = network.statusCode.toString()
            // Any code outside 200..299 is colored red and gets the error icon; a 304, for
            // example, counts as an error here.
            if (network.statusCode !in 200..299) {
                holder.urlType.setTextColor(Color.parseColor("#F53F3F"))
                holder.statusCode.setTextColor(Color.parseColor("#F53F3F"))
                holder.statusIcon.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.applog_devtools_icon_error)

            } else {
                holder.urlType.setTextColor(Color.parseColor("#00B42A"))
                holder.statusCode.setTextColor(Color.parseColor("#00AA2A"))
                holder.statusIcon.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.applog_devtools_checked_icon)
            }
        }

        // When several keys map to the same path, the last one iterated wins.
        for (s in NetworkViewer.typeMap.keys) {
            val u = NetworkViewer.typeMap[s]
            if (url.path == u) holder.urlType.text = s
        }
        holder.itemView.setOnClickListener(ItemClickListener(network))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_fragment_network_item, parent, false)
        val holder = NetworkViewHolder(v)
        // The null check makes the capture happen only for the first holder created.
        if (defaultUrlTypeColors == null) {
            defaultBackground = v.background?.constantState
            defaultUrlTypeColors = holder.urlType.textColors
        }
        return holder
    }
}
