/*
 * Lets the user pick a custom start and end date on a calendar list and returns them to the
 * caller. onCreate reads the starting range, positions, default day count and maximum range from
 * the intent. It registers the delete, save and date-selected handlers, then tells the calendar
 * which default range to show. startDate and endDate are shared by these handlers and by
 * noEndDate/haveEndDate, which only copy them into the two labels. Save returns the strings and
 * positions with RESULT_OK, and it does so only when an end date is shown.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.databinding.ActivityCalender2Binding
import com.mivonia.JTClient.ui.order.OrderFilterNewActivity

class Calender2Activity : BaseAppCompatActivity<ActivityCalender2Binding>() {
    private var isFirstSelectDate: Boolean = true
    private lateinit var startDate: String
    private lateinit var endDate: String
    /**
     * 1000 is the fallback here and in getIntExtra when the caller sends no position.
     */
    private var sPosition = 1000
    private var ePosition = 1000
    private var defDays = OrderFilterNewActivity.DATE_CUSTOM_30_DAY
    private var maxRangeDays = 30
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        binding.apply {
            includeTitle.apply {
                titleNameTv.text = activity.getString(R.string.custom_date)
                backBtn.setImageResource(R.drawable.ic_back_x_red)
                backBtn.setOnClickListener {
                    if (ViewClickUtils.isFastClick()) {
                        return@setOnClickListener
                    }
                    activity.finish()
                }
            }
        }
        // toString() on a missing extra gives the text "null" rather than throwing, so both
        // lateinit fields are always set here.
        startDate = intent.getStringExtra("startTime").toString()
        endDate = intent.getStringExtra("endTime").toString()
        sPosition = intent.getIntExtra("sPosition", 1000)
        ePosition = intent.getIntExtra("ePosition", 1000)
        defDays = intent.getIntExtra("defDays", OrderFilterNewActivity.DATE_CUSTOM_30_DAY)
        maxRangeDays = intent.getIntExtra("maxRangeDays", 30)
        println(startDate + "")
        println(endDate + "")
        isFirstSelectDate = intent.getBooleanExtra("isFirstSelectDate", true) //是否是首次点击选择日期
        println("hgz_, isFirstSelectDate：$isFirstSelectDate")
        // Shows the range that came in the intent before the user touches the calendar.
        haveEndDate()
        binding.llDeleteEndDate.setOnClickListener {
            // The calendar drops its end selection first, then the labels are updated to match.
            binding.calendarList.onDeleteEndDate()
            noEndDate()
        }

        binding.tvSaveBtn.setOnClickListener {
            // The check reads the label rather than endDate, so it relies on noEndDate and
            // haveEndDate keeping the two in step.
            if (binding.tvEndDate.text == "" || binding.tvEndDate.text == null) {
                Toast.makeText(activity,
                    activity.getString(R.string.enddate_cannot_empty),
                    Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent()
                intent.putExtra("CalendarStart", activity.startDate)
                intent.putExtra("CalendarEnd", activity.endDate)
                intent.putExtra("sPosition", activity.sPosition)
                intent.putExtra("ePosition", activity.ePosition)
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }
        }

        //选择日期后回调
        binding.calendarList.setOnDateSelected { startValue, endValue, startPos, endPos ->
            sPosition = startPos
            ePosition = endPos
            println("hgz_, onDateSelected() sp：$sPosition")
            println("hgz_, onDateSelected() ep：$ePosition")
            // A null end value means only the start is chosen. endDate is cleared so that save is
            // refused until an end is picked.
            if (endValue == null) {
                val sDate = startValue.toString()
                // The date is rebuilt from the first three '-'-separated parts, so "a-b-c" stays
                // "a-b-c". Anything after a third '-' is dropped, and fewer than three parts
                // throws.
                val year = sDate.split('-')[0]
                val month = sDate.split('-')[1]
                val day = sDate.split('-')[2]
                startDate = "$year-$month-$day"
                endDate = ""
                noEndDate()
            } else {
                val sDate = startValue.toString()
                val eDate = endValue.toString()
                val sYear = sDate.split('-')[0]
                val sMonth = sDate.split('-')[1]
                val sDay = sDate.split('-')[2]
                startDate = "$sYear-$sMonth-$sDay"
                val endYear = eDate.split('-')[0]
                val endMonth = eDate.split('-')[1]
                val endDay = eDate.split('-')[2]
                endDate = "$endYear-$endMonth-$endDay"
                haveEndDate()
            }
        }

        //设置默认选中的日期
        println("$sPosition - $ePosition - $defDays")
        // The listener is registered above this call, so any selection that the default setup
        // reports reaches the handler.
        binding.calendarList.onDefaultDate(sPosition, ePosition, defDays, maxRangeDays)
    }

    /**
     * The start label turns red while no end date is set. haveEndDate turns it dark again.
     */
    private fun noEndDate() {
        binding.tvEndDate.text = ""
        binding.tvStartDate.text = startDate
        binding.tvStartDate.setTextColor(resources.getColor(R.color.color_E60000))
    }

    private fun haveEndDate() {
        binding.tvStartDate.text = startDate
        binding.tvStartDate.setTextColor(resources.getColor(R.color.color_1F2021))
        binding.tvEndDate.text = endDate
    }
}
