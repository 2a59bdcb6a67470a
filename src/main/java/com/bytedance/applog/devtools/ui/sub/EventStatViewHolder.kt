/*
 * Looks up the views of one event statistic row once, when the holder is created, so the adapter's
 * bind step only sets text and the copy listener.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.PointText

class EventStatViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
    var rankIdx: TextView = iv.findViewById(R.id.rank_idx)
    var name: TextView = iv.findViewById(R.id.name)
    var totalCount: PointText = iv.findViewById(R.id.total_count)
    var totalSize: PointText = iv.findViewById(R.id.total_size)
    var copyBtn: ImageView = iv.findViewById(R.id.copy_btn)

    /**
     * Placeholder text shows zero until the row is bound.
     */
    init {
        totalCount.setText("总次数：0次")
        totalSize.setText("总大小：0B")
    }
}
