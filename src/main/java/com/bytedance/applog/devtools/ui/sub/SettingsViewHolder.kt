/*
 * Holds the switch, menu and label views of one inflated settings row, each looked up once per
 * holder. A missing id throws when the holder is created, because the properties are non-null.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenu

class SettingsViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
    val sw: Switch = iv.findViewById(R.id.switch_btn)
    val menu: DevToolsDropMenu = iv.findViewById(R.id.menu)
    val label: TextView = iv.findViewById(R.id.label)
}
