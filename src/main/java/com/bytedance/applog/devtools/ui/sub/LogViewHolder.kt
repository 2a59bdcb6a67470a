/*
 * Caches the message, time and level text views of one log row, so LogRxAdaptor can fill them on
 * each bind.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R

internal class LogViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
    var message: TextView = iv.findViewById(R.id.message)
    var time: TextView = iv.findViewById(R.id.time)
    var level: TextView = iv.findViewById(R.id.level)
}
