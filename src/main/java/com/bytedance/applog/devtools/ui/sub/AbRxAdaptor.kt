/*
 * Shows one row per ExperimentItem in a RecyclerView, with its name, its hit variant or variant
 * count, its tags and a status line with a coloured point. onBindViewHolder works out each row's
 * text and colours from the item's fields and status. A click hands the item to the optional
 * listener and sends a tracking event. The list starts in loading mode. setAbList turns that mode
 * off, replaces the data and redraws every row.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.ExperimentItem
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.TestStatus
import com.bytedance.applog.devtools.ui.component.pointTextDefaultColor

import org.json.JSONObject

/**
 * When clickListener is null, a click is still tracked; it just isn't forwarded.
 */
class AbRxAdaptor(val clickListener: OnItemClicked?): RecyclerView.Adapter<AbViewHolder>() {
    /**
     * Stays true until setAbList runs. While it is true, or while the list is empty, getItemCount
     * reports exactly one row.
     */
    var loading = true
    private var abList: List<ExperimentItem> = ArrayList()

    override fun onBindViewHolder(holder: AbViewHolder, position: Int) {

        val item = abList[position]
        holder.name.text = item.experimentName

        // Rows are recycled and the END branch turns the name grey, so the default colour is set
        // again on every bind.
        holder.name.setTextColor(itemDefaultNameColor)

        // A null or empty hitResult shows the variant count and hides the hit tag instead.
        if (item.hitResult?.isNotEmpty() == true) {
            holder.config.text = "进组变体：${item.hitResult}"
            holder.hitTag.visibility = View.VISIBLE
        } else {
            holder.config.text = "变体数：${item.variants.size}"
            holder.hitTag.visibility = View.GONE
        }


        // Reset for the same recycling reason, because the END branch greys the status text.
        holder.status.setTextColor(pointTextDefaultColor)

        // A missing createTime counts as 0, which hides the tag.
        holder.viewTag.visibility = if ((item.createTime ?: 0L) > 0) View.VISIBLE else View.GONE
        holder.mockTag.visibility =  if (item.hit) View.VISIBLE else View.GONE

        when (item.status) {
            TestStatus.RUNNING -> {
                holder.status.setPointColor(Color.parseColor("#4086FF"))
                var status = "-"
                // endTime is compared with the clock in seconds, so it is read as epoch seconds.
                // Without an end time the status stays "-".
                item.endTime?.let { endTime ->
                    val current = System.currentTimeMillis()/1000
                    // An end time that has already passed shows 0 days, never a negative count.
                    if (current > endTime) {
                        status = "剩余0天"
                    } else {
                        // Integer division truncates, so 200000 seconds left is 200000/86400 = 2
                        // whole days.
                        val days = ((endTime- current) / 24 /60 /60).toInt()
                        status = "剩余${days}天"
                    }
                }
                holder.status.text = "进行中 | $status"
            }
            TestStatus.TO_SCHEDULE -> {
                holder.status.setPointColor(Color.parseColor("#FA9600"))
                holder.status.text = "待调度"
            }
            TestStatus.END -> {
                holder.name.setTextColor(itemEndColor)
                holder.status.setPointColor(itemEndColor)
                holder.status.text = "已结束"
                holder.status.setTextColor(itemEndColor)
            }
            TestStatus.DEBUG -> {
                holder.status.setPointColor(Color.parseColor("#FA9600"))
                holder.status.text = "调试中"
            }
        }

        // A new listener is set on each bind, and it reads abList at click time.
        holder.itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                clickListener?.onClick(abList[position])
                val json = JSONObject()
                json.put("vid", abList[position].index)
                json.put("name", abList[position].experimentName)
                AppLogHelper.tracker.trackEvent("devtools_click_abconfig_item", json)
            }

        })
    }

    override fun getItemCount(): Int {
        if (loading || abList.isEmpty()) {
            return 1
        }
        return abList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.applog_devtools_sub_ab_test_item, parent, false)
        return AbViewHolder(view)
    }

    fun setAbList(data: List<ExperimentItem>) {
        loading = false
        abList = data
        // Redraws every row, including the single row shown while loading.
        notifyDataSetChanged()
    }
}
