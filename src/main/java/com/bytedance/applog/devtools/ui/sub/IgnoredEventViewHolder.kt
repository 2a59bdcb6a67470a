/*
 * Looks up the name text, the colored tag and the remove button of one ignored-event row once, so
 * that binding reuses them without further lookups.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.ColorTag
import com.bytedance.applog.devtools.ui.component.RoundedButton

internal class IgnoredEventViewHolder(iv: View) : RecyclerView.ViewHolder(iv) {
      var name: TextView = iv.findViewById(R.id.name)

    var tag: ColorTag = iv.findViewById(R.id.tag)

    var removeBtn:RoundedButton=iv.findViewById(R.id.remove_btn)
}
