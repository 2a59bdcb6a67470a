/*
 * Holds the icon, title, tip and error badge views of one console row, found by id once when the
 * holder is created.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R

class ConsoleViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {

    var icon: ImageView = iv.findViewById(R.id.icon)
    var title: TextView = iv.findViewById(R.id.title)
    var tip: TextView = iv.findViewById(R.id.tip)
    var errorBadge: View = iv.findViewById(R.id.badge_error)
}
