/*
 * Copies an event statistic's name to the clipboard when its row's copy button is clicked, using
 * the row's context.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import com.bytedance.applog.devtools.DevToolsUtils.copyToClipboard

class CopyEventNameListener(private val holder: EventStatViewHolder, private val info: EventStatisticInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemView.context.copyToClipboard(info.name, "已复制埋点名称")
    }
}
