/*
 * Holds the row's text view, found once when the holder is created.
 */
package com.bytedance.applog.devtools.ui.component

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R

class EventListItemViewHolder(itemView: RelativeLayout) : RecyclerView.ViewHolder(itemView) {
    var text: TextView = itemView.findViewById(R.id.text)

}
