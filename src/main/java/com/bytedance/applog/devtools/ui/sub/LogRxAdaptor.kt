/*
 * Lists log entries with message, time and a level label colored by level, and opens a detail
 * dialog when a row is tapped. setLogs swaps in the new list and redraws every row. The click
 * handler builds the detail text from the entry's string and appends a stack trace when needed. It
 * also tries to parse an embedded JSON object, offers copy and JSON-view actions, and tracks the
 * click as an event.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.log.LogInfo
import org.json.JSONObject

internal class LogRxAdaptor : RecyclerView.Adapter<LogViewHolder>() {

    private var logs: List<LogInfo> = listOf()

    override fun getItemCount(): Int {
        return logs.size
    }


    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val log = logs[position]
        holder.message.text = log.message
        holder.time.text = log.timeString
        holder.level.text = log.levelString
        // A level outside 1 to 5 sets no color, so the row keeps the color from its previous bind.
        val level = log.level
        // Level colour, from the lowest level (1) to the highest (5)
        if (level == 1) {
            holder.level.setTextColor(Color.parseColor("#4E5969"))
        } else if (level == 2) {
            holder.level.setTextColor(Color.parseColor("#009A29"))
        } else if (level == 3) {
            holder.level.setTextColor(Color.parseColor("#FF7D00"))
        } else if (level == 4) {
            holder.level.setTextColor(Color.parseColor("#CB2634"))
        } else if (level == 5) {
            holder.level.setTextColor(Color.parseColor("#F76560"))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = logs[position].toString()
                // Pull the JSON payload out of the log line, if there is one
                val start = text.indexOf("{")
                val end = text.lastIndexOf("}")
                var json: JSONObject? = null
                // Needs an opening brace after index 0 and a closing brace. For "x {"a":1} y",
                // start is 2 and end is 8, giving "{"a":1}". A span that does not parse leaves
                // json null, which hides the JSON button.
                if (start > 0 && end > 0) {
                    val jsonString = text.substring(start, end + 1)
                    try {
                        json = JSONObject(jsonString)
                    } catch (e: Throwable) {
                    }
                }
                val throwable = logs[position].throwable
                var detail = text
                // The trace is skipped when the text already contains one, so it is not shown
                // twice.
                if (throwable != null && !text.contains("stacktrace:")) {
                    val trace = DevToolsUtils.stackTraceToString(throwable)
                    detail = text + "\nstacktrace: " + trace
                }
                // A blank line is inserted after each "] " to split bracketed prefixes onto their
                // own lines. The copy action uses the text without the appended trace.
                DialogView.showConfirmDialog(
                        "日志详情",
                        detail.replace("] ", "] \r\n\r\n"),
                        "复制",
                        "关闭",
                        CopyLogListener(text),
                        null,
                        if (json != null) "查看JSON" else null,
                        JsonDetailListener(json)
                )
                val params = JSONObject()
                params.put("log", text)
                AppLogHelper.tracker.trackEvent("devtools_click_log", params)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        return LogViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.applog_devtools_fragment_log_item,
                        parent,
                        false
                )
        )
    }

    fun setLogs(logs: List<LogInfo>) {
        this.logs = logs
        notifyDataSetChanged()
    }
}
