/*
 * Holds the views of one RecyclerView row, looking each up by id once when the holder is built so
 * binding code can reuse them.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.ColorTag
import com.bytedance.applog.devtools.ui.component.PointText

class AbViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
    var name: TextView = itemView.findViewById(R.id.name)
    /**
     * The three tag fields are val and cannot be reassigned, unlike the TextView fields.
     */
    val hitTag: ColorTag = itemView.findViewById(R.id.hit_tag)
    val viewTag: ColorTag = itemView.findViewById(R.id.view_tag)
    val mockTag: ColorTag = itemView.findViewById(R.id.mock_tag)
    var config: TextView = itemView.findViewById(R.id.config)
    var status: PointText = itemView.findViewById(R.id.status)
}
