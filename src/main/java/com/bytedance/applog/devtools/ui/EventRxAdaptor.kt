/*
 * Turns a list of EventRecord into list rows. Each row gets a coloured title, a metadata line,
 * tags and a status icon chosen by upload progress. Tapping a row opens a JSON dialog. The more
 * button opens a selector of filter, search and copy actions. setEvents replaces the list and the
 * search EditText, then rebinds every row. The "show only" action writes into that EditText when
 * one is set, and otherwise into the view model's search keyword. Most handlers also send an
 * analytics event through EventBuilder.
 */
package com.bytedance.applog.devtools.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.DurationType
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.FilterRule
import com.bytedance.applog.devtools.Progress
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.SearchHistoryManager
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.devtools.ui.component.SelectorButtonListener
import java.util.Date
import kotlin.math.ceil

class EventRxAdaptor : RecyclerView.Adapter<EventViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setEvents supplies a list.
     */
    private var events: List<EventRecord> = ArrayList()
    /**
     * Stays null until setEvents and is read only by the "show only same name" action.
     */
    private var searchWidget: EditText? = null

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]
        holder.name.text = SpannableStringBuilder().apply {
            // The title is picked in stages. A TRACE event with params builds its title from
            // metrics_category and metrics_name, so category "net" with name "rtt" gives "AppLog监控
            // / net:rtt". An empty category yields null, which falls through to the fallbacks
            // below.
            val eventName = if (event.eventType == "TRACE") {
                val traceParams = event.payload.optJSONObject("params")
                if (traceParams != null) {
                    val category = traceParams.optString("metrics_category", "")
                    val metricName = traceParams.optString("metrics_name", "")
                    if (category.isNotEmpty()) {
                        if (metricName.isNotEmpty()) {
                            "AppLog监控 / $category:$metricName"
                        } else {
                            "AppLog监控 / $category"
                        }
                    } else null
                } else null
            } else if (event.eventType == "FORWARD_EVENT") {
                event.eventName + " (双发)"
            } else null
            // Without a special title, page events and plain events get their own labels
           append(eventName ?: run {
                // The uppercase comparison also matches a lowercase page event name. A positive
                // duration marks a page exit and anything else a page entry. The page label falls
                // back from page_title to page_path to page_key to the event name, each step used
                // when the earlier key is absent.
                val event_name = if (event.eventName.uppercase() == "BAV2B_PAGE") {
                    var baPageParams = event.payload.optJSONObject("params")
                    if (baPageParams != null) {
                        val ret = StringBuilder()
                        if (baPageParams.optInt("duration", 0) > 0) {
                            ret.append("页面退出:")
                        } else {
                            ret.append("页面进入:")
                        }
                        ret.append(baPageParams.optString("page_title", baPageParams.optString("page_path", baPageParams.optString("page_key", event.eventName))))
                        val duration = baPageParams.optLong("duration", 0)
                        if (duration > 0) {
                            // The duration is divided by 1000 and rounded up, so 1500 shows as
                            // "(停留2s)" and 1000 as "(停留1s)".
                            ret.append(" (停留" + ceil(duration.toDouble() / 1000).toInt() + "s)")
                        }
                        ret.toString()
                    } else null
                } else null
                // Reached when no special or page title applies. The display name is prefixed only
                // when it differs from the event name.
                event_name ?: run {
                    if (event.displayName == event.eventName) {
                        event.eventName
                    } else {
                        event.displayName + " / " + event.eventName
                    }
                }
            }, ForegroundColorSpan(when (event.progress) {
                Progress.UPLOADED -> DevToolsUtils.greenColor
                Progress.UPLOAD_FAILED -> DevToolsUtils.redColor
                else -> DevToolsUtils.blackColor
            }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // A timestamp of zero or below shows "--" in place of a formatted time.
        val event_time = if (event.timestamp > 0) {
            event.timeFormat.get()?.format(Date(event.timestamp))
        } else {
            "--"
        }

        // Defaults to 0 when the payload has no index.
        val event_index = event.payload.optInt("tea_event_index", 0)

        val progress =  event.progress.toString()

        // Any event type not listed shows as "--".
        val typeName = when (event.eventType) {
            "EVENT_V1" -> "V1"
            "EVENT_V3" -> "V3"
            "FORWARD_EVENT" -> "双发"
            "TRACE" -> "埋点监控"
            "PROFILE" -> "用户属性"
            "LOG_DATA" -> "MISC"
            "LAUNCH" -> "LAUNCH"
            "TERMINATE" -> "TERMINATE"
            else -> "--"
        }
        // The line reads time | index | type | progress. When paramCount is 2, it gains " | " and
        // then " 2警告 " in orange.
        holder.extraText.text = SpannableStringBuilder("$event_time  |  $event_index  |  $typeName  |  $progress ").apply {
            if (event.paramCount > 0) {
                append(" | ")
                append(" ${event.paramCount}警告 ", ForegroundColorSpan(DevToolsUtils.orangeColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Defaults are set on every bind because recycled holders keep the previous row's views.
        // The progress switch below then overrides them.
        holder.container.setBackgroundResource(R.drawable.applog_devtools_info_item_bg)
        holder.statusIcon.setImageResource(R.drawable.applog_devtools_info_item_bg_grey)

        if (event.debug) {
            holder.debugTag.visibility = View.VISIBLE
        } else {
            holder.debugTag.visibility = View.GONE
        }

        // A matchedIndex of 0 is labelled real-time and a positive n shows as "ns" tiered, so 5
        // becomes "5s分级埋点". Negative values hide the tag.
        if (event.matchedIndex == 0) {
            holder.tag.visibility = View.VISIBLE
            holder.tag.text = "实时埋点"
        } else if (event.matchedIndex > 0) {
            holder.tag.visibility = View.VISIBLE
            holder.tag.text = "${event.matchedIndex}s分级埋点"
        } else {
            holder.tag.visibility = View.GONE
        }

        // Background and icon follow the event's upload progress
        when (event.progress) {
            Progress.DB_SAVED, Progress.PACKED -> holder.statusIcon.setImageResource(R.drawable.applog_devtools_event_db_icon)
            Progress.UPLOADED -> {
                holder.container.setBackgroundResource(R.drawable.applog_devtools_info_item_bg_success)
                holder.statusIcon.setImageResource(R.drawable.applog_devtools_event_success_icon)
            }
            Progress.UPLOAD_FAILED -> {
                holder.container.setBackgroundResource(R.drawable.applog_devtools_info_item_bg_fail)
                holder.statusIcon.setImageResource(R.drawable.applog_devtools_icon_error)
            }
            else -> holder.statusIcon.setImageResource(R.drawable.applog_devtools_event_receive_icon)
        }

        // The dialog uses the record's appId, then the session's current app id, then an empty
        // string. The event name is also saved to search history and a click_event is sent.
        holder.itemView.setOnClickListener {
            val eventRecord = events[position]
            DialogView.showEventJsonDialog(eventRecord.appId ?: AppSession.currentAppId.value ?: "", eventRecord)
            SearchHistoryManager.instance.addSearchHistory(eventRecord.eventName)
            EventBuilder("click_event").put("event", eventRecord.eventName).put("alias", eventRecord.displayName).send()
        }

        holder.moreBtn.setOnClickListener {
            val eventRecord = events[position]
            EventBuilder("long_click_event").put("event", eventRecord.eventName).put("alias", eventRecord.displayName).send()

            // mutableMapOf keeps insertion order, so the map iterates the four actions in the
            // order they are added.
            val moreOps = mutableMapOf<String, SelectorButtonListener>()
            moreOps["不显示同名事件"] = object : SelectorButtonListener {
                override fun onClick() {
                    // Adds a filter rule on this event's type and name with an empty second field.
                    // FOREVER here and ONCE in the next action set the rule's duration.
                    EventLogViewModel.holder.get().addIgnoredEvent(FilterRule(eventRecord.eventType, "", eventRecord.eventName, DurationType.FOREVER))
                    EventBuilder("ignore_event").put("event", eventRecord.eventName).put("flag", "ignore_name").put("strategy", "FOREVER").send()
                    Toast.makeText(it.context, "已过滤全部事件：" + eventRecord.eventName, Toast.LENGTH_SHORT).show()
                }
            }
            moreOps["不显示同名事件（限本次启动）"] = object : SelectorButtonListener {
                override fun onClick() {
                    EventLogViewModel.holder.get().addIgnoredEvent(FilterRule(eventRecord.eventType, "", eventRecord.eventName, DurationType.ONCE))
                    EventBuilder("ignore_event").put("event", eventRecord.eventName).put("flag", "ignore_name").put("strategy", "ONCE").send()
                    Toast.makeText(it.context, "已过滤全部事件：" + eventRecord.eventName, Toast.LENGTH_SHORT).show()
                }
            }
            moreOps["仅显示同名事件"] = object : SelectorButtonListener {
                override fun onClick() {
                    // setText returns Unit, which is never null, so the view model fallback runs
                    // only when no search widget has been set.
                    searchWidget?.setText(eventRecord.eventName) ?: let {
                        EventLogViewModel.holder.get().setSearchKeyword(eventRecord.eventName)
                    }
                    EventBuilder("filter_event").put("event", eventRecord.eventName).put("from", "event_frag_more_operation").send()
                    Toast.makeText(it.context, "仅显示事件：" + eventRecord.eventName, Toast.LENGTH_SHORT).show()
                }
            }
            moreOps["复制内容"] = object : SelectorButtonListener {
                override fun onClick() {
                    // Copies the record's raw JSON text, not the formatted row.
                    DevToolsUtils.copyToClipboard(it.context, eventRecord.jsonText, "事件内容已复制")
                }
            }
            DialogView.showSelectorDialog("更多操作", moreOps)
        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder((LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_fragment_event_item_v2, parent, false)))
    }

    fun setEvents(searchWidget: EditText, events: List<EventRecord>) {
        // Keeps the caller's list reference and rebinds all rows via notifyDataSetChanged, with no
        // per-item diff.
        this.events = events
        this.searchWidget = searchWidget
        notifyDataSetChanged()
    }
}
