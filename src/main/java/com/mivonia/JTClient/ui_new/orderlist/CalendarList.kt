/*
 * A date-range picker built on a seven-column grid RecyclerView. buildData creates one flat list
 * covering the last 12 months. Each month has a full-width header, leading blank cells and one
 * cell per day, and every day carries a local day number so ranges are measured by subtraction.
 * The selection is two list positions, startPos and endPos, changed by onDayClick, onDefaultDate
 * and onDeleteEndDate. Each change redraws the whole adapter, and clicks also report the dates and
 * positions through onDateSelected.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.ItemCalendarBinding
import com.mivonia.JTClient.databinding.ItemDayBinding
import com.mivonia.JTClient.databinding.ItemMonthBinding
import java.util.Calendar

/**
 * 日期区间选择：最近12个月按月排列（周日为每周第一天），今天之后的日期不可选
 * 第一次点击选开始日期，第二次点击选结束日期；早于开始日期或超过maxRangeDays天时重新选开始日期
 */
class CalendarList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * itemType：2月份标题（MyItemD按此识别），1日期，0月初补位的空格
     */
    class DateBean(
        val itemType: Int,
        val monthStr: String,
        val date: String = "",
        val day: Int = 0,
        val dayNumber: Long = 0,
        val enabled: Boolean = false
    )

    /**
     * Inflated and attached in a property initializer declared before init, so the RecyclerView
     * already exists when init runs.
     */
    private val binding = ItemCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CalendarAdapter()
    /**
     * -1 means no start. Positions index adapter.data, with header and blank cells included.
     */
    private var startPos = -1
    /**
     * -1 while only a start is chosen; onDayClick sets it only to a position at or after startPos.
     */
    private var endPos = -1
    /**
     * Inclusive day limit, replaced on every onDefaultDate call.
     */
    private var maxRangeDays = 30
    private var onDateSelected: ((String, String?, Int, Int) -> Unit)? = null
    /**
     * Empty callback passed to every showRectBg call.
     */
    private val noop = object : DrawView.Callback {
        override fun selectType(type: Int) {}
    }

    init {
        buildData()
        val manager = GridLayoutManager(context, 7)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers span all 7 columns so each month starts on a new row; day and blank cells
            // take one column each.
            override fun getSpanSize(position: Int) =
                if (adapter.data[position].itemType == TYPE_MONTH) 7 else 1
        }
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }

    /**
     * 选择回调：开始日期、结束日期（未选时为null）均为yyyy-MM-dd，及它们在列表中的位置（未选为-1）
     */
    fun setOnDateSelected(listener: (String, String?, Int, Int) -> Unit) {
        onDateSelected = listener
    }

    fun onDeleteEndDate() {
        // Keeps the start, so the next click picks an end date; the callback is not invoked.
        endPos = -1
        adapter.notifyDataSetChanged()
    }

    /**
     * 有效的sPosition/ePosition直接选中；否则选中截至今天的defDays天（defDays为0时不选）
     */
    fun onDefaultDate(sPosition: Int, ePosition: Int, defDays: Int, maxRangeDays: Int) {
        this.maxRangeDays = maxRangeDays
        // Both positions must be enabled day cells; their order is not checked here.
        if (isDay(sPosition) && isDay(ePosition)) {
            startPos = sPosition
            endPos = ePosition
        } else if (defDays > 0) {
            // Today is the last enabled day and the range runs back from it. For example, defDays
            // 7 with today's number N gives first = N-6, and startPos is the first day numbered
            // N-6 or higher, so 7 days are selected.
            endPos = adapter.data.indexOfLast { it.itemType == TYPE_DAY && it.enabled }
            val first = adapter.data[endPos].dayNumber - (defDays - 1)
            startPos = adapter.data.indexOfFirst { it.itemType == TYPE_DAY && it.dayNumber >= first }
        }
        adapter.notifyDataSetChanged()
        // With no start, scrolls to the last cell, which is the final day of the current month.
        binding.recyclerView.scrollToPosition(if (startPos != -1) startPos else adapter.data.size - 1)
    }

    private fun isDay(position: Int) = position in adapter.data.indices &&
            adapter.data[position].itemType == TYPE_DAY && adapter.data[position].enabled

    private fun onDayClick(position: Int) {
        val data = adapter.data
        // A click starts a new range if there is no start, a full range already exists, the day is
        // before the start, or the span would exceed maxRangeDays. For example, with the start on
        // day number 100 and a limit of 30, a click on 129 (30 days) ends the range and a click on
        // 130 restarts from 130. Clicking the start again gives a one-day range.
        if (startPos == -1 || endPos != -1 || position < startPos ||
            data[position].dayNumber - data[startPos].dayNumber + 1 > maxRangeDays
        ) {
            startPos = position
            endPos = -1
        } else {
            endPos = position
        }
        adapter.notifyDataSetChanged()
        // While only a start exists, the end date is null and the end position is -1.
        onDateSelected?.invoke(data[startPos].date, if (endPos == -1) null else data[endPos].date, startPos, endPos)
    }

    private fun buildData() {
        // Today and every built day are measured at noon, so each maps cleanly onto one local day.
        val todayNumber = dayNumber(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) })
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 12)
        // Setting the 1st before going back 11 months avoids end-of-month clamping; the last month
        // built is the current one.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.add(Calendar.MONTH, -(MONTH_COUNT - 1))
        repeat(MONTH_COUNT) {
            val monthStr = String.format("%d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1)
            adapter.data.add(DateBean(TYPE_MONTH, monthStr))
            // DAY_OF_WEEK counts from SUNDAY = 1, so a month that starts on a Wednesday (4) gets 3
            // blank cells.
            repeat(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { adapter.data.add(DateBean(TYPE_EMPTY, monthStr)) }
            for (day in 1..cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                cal.set(Calendar.DAY_OF_MONTH, day)
                val number = dayNumber(cal)
                // Days after today stay in the list but are disabled, so the rest of the current
                // month shows greyed out.
                adapter.data.add(DateBean(TYPE_DAY, monthStr, String.format("%s-%02d", monthStr, day), day, number, number <= todayNumber))
            }
            // Reset to the 1st before moving on. Otherwise January 31 plus one month would clamp
            // to late February, and the next month's blanks would be counted from the wrong
            // weekday.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.add(Calendar.MONTH, 1)
        }
    }

    /**
     * UTC millis plus the zone and DST offsets, divided by one day, gives a local day index.
     * Consecutive dates therefore differ by exactly 1.
     */
    private fun dayNumber(cal: Calendar): Long =
        (cal.timeInMillis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / DAY_MS

    class MonthHolder(val binding: ItemMonthBinding) : RecyclerView.ViewHolder(binding.root)

    class DayHolder(val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        val data = ArrayList<DateBean>()

        override fun getItemViewType(position: Int) = data[position].itemType

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_MONTH) MonthHolder(ItemMonthBinding.inflate(inflater, parent, false))
            else DayHolder(ItemDayBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = data[position]
            if (holder is MonthHolder) {
                holder.binding.tvMonth.text = bean.monthStr
                return
            }
            val b = (holder as DayHolder).binding
            // DrawView画圆和半边背景，需要打开绘制
            b.llBg.setWillNotDraw(false)
            if (bean.itemType == TYPE_EMPTY) {
                b.tvDay.text = ""
                b.llBg.setBackgroundColor(Color.TRANSPARENT)
                b.llBg.showRectBg(-1, false, 0, noop)
                b.root.setOnClickListener(null)
                return
            }
            b.tvDay.text = bean.day.toString()
            val isEdge = position == startPos || position == endPos
            // Inclusive range test. Edge cells get a transparent background and rely on showRectBg
            // for their shape.
            val inRange = startPos != -1 && endPos != -1 && position in startPos..endPos
            // 0只画圆（单独的开始日期），1开始日期（右侧背景），2结束日期（左侧背景）
            val mode = if (position == startPos && (endPos == -1 || endPos == startPos)) 0
            else if (position == startPos) 1 else 2
            b.llBg.showRectBg(R.color.color_14E60000, isEdge, mode, noop)
            b.llBg.setBackgroundColor(
                if (inRange && !isEdge) ContextCompat.getColor(context, R.color.color_14E60000) else Color.TRANSPARENT
            )
            // Edge cells use white text; other cells use one colour for enabled days and another
            // for disabled ones.
            b.tvDay.setTextColor(
                ContextCompat.getColor(
                    context, if (isEdge) R.color.white else if (bean.enabled) R.color.color_1F2021 else R.color.color_AAAAAA
                )
            )
            // holder.adapterPosition is read at click time, so the click maps to the cell's
            // current position rather than a captured one.
            if (bean.enabled) b.root.setOnClickListener { onDayClick(holder.adapterPosition) }
            else b.root.setOnClickListener(null)
        }
    }

    companion object {
        private const val TYPE_EMPTY = 0
        private const val TYPE_DAY = 1
        private const val TYPE_MONTH = 2
        private const val MONTH_COUNT = 12
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
