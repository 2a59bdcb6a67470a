/*
 * Caches the views of one network list row, looked up by id once when the row is inflated, so
 * NetworkRxAdaptor can fill them on each bind. The three tag fields are IconTextView badges for
 * duration, method and request size.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.IconTextView

class NetworkViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
    var url: TextView = iv.findViewById(R.id.url)
    var time: TextView = iv.findViewById(R.id.time)
    var statusCode: TextView = iv.findViewById(R.id.statusCode)
    var statusIcon: ImageView = iv.findViewById(R.id.statusIcon)
    var urlType: TextView = iv.findViewById(R.id.url_type)

    var tagTime: IconTextView = iv.findViewById(R.id.time_tag)
    var tagType: IconTextView = iv.findViewById(R.id.type_tag)
    var tagLength: IconTextView = iv.findViewById(R.id.length_tag)
}
