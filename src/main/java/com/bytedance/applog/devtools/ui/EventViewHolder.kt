/*
 * Holds the views of one event row, looked up by id once when the holder is created so binding
 * code can fill them directly. Every field is non-null, so the row layout must contain each of
 * these ids.
 */
package com.bytedance.applog.devtools.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.ColorTag

class EventViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
    var container: View
    var statusIcon: ImageView
    var tag: ColorTag
    var debugTag: ColorTag
    var name: TextView
    var extraText: TextView
    var moreBtn: RelativeLayout
    init {
        container = iv.findViewById(R.id.container)
        statusIcon = iv.findViewById(R.id.status_icon)
        tag = iv.findViewById(R.id.event_tag)
        debugTag = iv.findViewById(R.id.debug_tag)
        name = iv.findViewById(R.id.name)
        extraText = iv.findViewById(R.id.extra_text)
        moreBtn = iv.findViewById(R.id.btn_more)
    }
}
