/*
 * Runs an order-filter screen: it reads an OrderFilterBean passed in as JSON, lets the user pick a
 * date range, order sources, statuses and payment types, and returns the edited bean as JSON.
 * Chips are children of three flex containers, matched to filter values by their view tags, with
 * selection held in each view's isSelected flag. Date presets and the calendar result both write
 * mFromDate/mEndDate on the bean and then call findOrderSourceSum, which sends the current range
 * and selected statuses and payment types and writes per-source counts into the source chips. When
 * typeRouter is "bill_history" the source, status and cash sections are hidden and no count
 * request is sent.
 */
package com.mivonia.JTClient.ui.order

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.view.children
import com.zenvetix.android.common.utils.GsonUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.OrderFilterBean
import com.mivonia.JTClient.databinding.ActivityOrderFilterNewBinding
import com.mivonia.JTClient.model.Request.ReqFindOrderSourceSum
import com.mivonia.JTClient.model.Response.RspSourceAmountList
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.ui_new.orderlist.Calender2Activity
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.widget.SourceSansProRegularTextView
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class OrderFilterNewActivity : BaseAppCompatActivity<ActivityOrderFilterNewBinding>() {
    /**
     * Captured once when the activity is built, so every preset range is counted back from that
     * moment, not from the click time.
     */
    private val date = Date()
    private val mFilterData: OrderFilterBean by lazy {
        // Parsed lazily on first access, which comes after the launching intent is available;
        // every later step edits this same instance and submitFilter serialises it back.
        GsonUtils.json2Bean(intent.getStringExtra(FILTER_BEAN), OrderFilterBean::class.java)
    }

    /**
     * 1000 is the value sent to the calendar before any pick, and also the fallback when its
     * result carries no position.
     */
    private var sPosition = 1000
    private var ePosition = 1000
    /**
     * Request code that onActivityResult checks to recognise the calendar result.
     */
    private val FILTER_ORDER_LIST = 488

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.includeTitle.titleNameTv.text = getString(R.string.order_filter_label)
        binding.includeTitle.backBtn.setOnClickListener {
            finish()
        }
        // Opens the calendar seeded with the current range, the last returned positions and the
        // current date type, expecting a result under FILTER_ORDER_LIST.
        binding.fromDateLl.setOnClickListener { //选择日期
            val intent = Intent(this@OrderFilterNewActivity, Calender2Activity::class.java)
            intent.putExtra(IS_FIRST_SELECT_CALENDAR, true)
            intent.putExtra(CALENDAR_START_TIME, mFilterData.mFromDate)
            intent.putExtra(CALENDAR_END_TIME, mFilterData.mEndDate)
            intent.putExtra(CALENDAR_START_POSITION, sPosition)
            intent.putExtra(CALENDAR_END_POSITION, ePosition)
            intent.putExtra("defDays", mFilterData.mDateType)
            println("hgz_, 开始时间1：" + mFilterData.mFromDate)
            println("hgz_, 结束时间1：" + mFilterData.mEndDate)
            startActivityForResult(intent, FILTER_ORDER_LIST)
        }
        // Applies the incoming date type; values other than 0, 1, 7 and 30 fall through to the
        // 30-day default.
        selectDateToDate(mFilterData.mDateType)

        // The same "bill_history" test is repeated in findOrderSourceSum and submitFilter, so
        // these sections stay hidden and their values are not sent for that route.
        binding.llSource.visibility = if (mFilterData.typeRouter != "bill_history") View.VISIBLE else View.GONE
        binding.llStatus.visibility = if (mFilterData.typeRouter != "bill_history") View.VISIBLE else View.GONE
        binding.tvCash.visibility = if (mFilterData.typeRouter != "bill_history") View.VISIBLE else View.GONE
        // A type of -1 marks "nothing picked" (submitFilter sets it when no chip is selected), so
        // chips are pre-selected only when a real choice came in.
        if (mFilterData.statusType != -1) { //订单状态
            mFilterData.mOrderStatus?.forEach { orderStatus ->
                binding.statusFlex.children.firstOrNull { it.tag.toString() == orderStatus }?.isSelected = true
            }
        }
        if (mFilterData.sourceType != -1) {
            mFilterData.mSource?.forEach { source ->
                binding.sourceFlex.children.firstOrNull { it.tag.toString() == source }?.isSelected = true
            }
        }
        if (mFilterData.payType != -1) {
            // Payment tags are parsed to Int here, so every pay chip's tag must be numeric or
            // toInt throws.
            mFilterData.mPayType?.forEach { pay ->
                binding.payFlex.children.firstOrNull { it.tag.toString().toInt() == pay }?.isSelected = true
            }
        }

        // Source chips only toggle, with no refresh, because the count request always sends the
        // fixed list of every source.
        binding.sourceFlex.children.forEach { child ->
            child.setOnClickListener {
                child.isSelected = !child.isSelected
            }
        }

        // Status and payment chips feed the count request, so each toggle sends a new one with the
        // updated selection.
        binding.statusFlex.children.forEach { child ->
            child.setOnClickListener {
                child.isSelected = !child.isSelected
                findOrderSourceSum(mFilterData.mFromDate, mFilterData.mEndDate, mFilterData.mQueryType, mFilterData.mPayType)
            }
        }

        binding.payFlex.children.forEach { child ->
            child.setOnClickListener {
                child.isSelected = !child.isSelected
                findOrderSourceSum(mFilterData.mFromDate, mFilterData.mEndDate, mFilterData.mQueryType, mFilterData.mPayType)
            }
        }

        // Sends one more count request a second after creation on the main thread, in addition to
        // the one the initial selectDateToDate already sent.
        Handler(Looper.getMainLooper()).postDelayed({
            findOrderSourceSum(mFilterData.mFromDate,mFilterData.mEndDate,mFilterData.mQueryType, mFilterData.mPayType)
        }, 1000)

        binding.day1Tv.setOnClickListener {
            selectDateToDate(DATE_CUSTOM_1_DAY)
        }
        binding.day7Tv.setOnClickListener {
            selectDateToDate(DATE_CUSTOM_7_DAY)
        }
        binding.day30Tv.setOnClickListener {
            selectDateToDate(DATE_CUSTOM_30_DAY)
        }

        binding.submitTv.setOnClickListener { submitFilter() }

        // Restores the 30-day preset and clears every chip, then requests counts after the
        // clearing so the result reflects an empty status and payment selection.
        binding.resetTv.setOnClickListener {
            binding.day1Tv.isSelected = false
            binding.day7Tv.isSelected = false
            binding.day30Tv.isSelected = true
            // Offsets -29 through 0 span thirty steps counting both ends, matching
            // DATE_CUSTOM_30_DAY.
            mFilterData.mFromDate = StringFormatUtils.getDate(date,-29)
            mFilterData.mEndDate = StringFormatUtils.getDate(date,0)

            binding.sourceFlex.children.forEach { child -> child.isSelected = false }
            binding.statusFlex.children.forEach { child -> child.isSelected = false }
            binding.payFlex.children.forEach { child -> child.isSelected = false }

            mFilterData.mDateType = DATE_CUSTOM_30_DAY

            findOrderSourceSum(mFilterData.mFromDate,mFilterData.mEndDate,mFilterData.mQueryType, mFilterData.mPayType)
            binding.wholeDateTv.text = "${mFilterData.mFromDate} - ${mFilterData.mEndDate}"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled calendar results and other request codes are ignored, leaving the range
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == FILTER_ORDER_LIST) {
            val start = data?.getStringExtra(CALENDAR_START)
            val end = data?.getStringExtra(CALENDAR_END)
            // Missing extras or a null intent fall back to 1000, the same as the initial
            // positions.
            sPosition = data?.getIntExtra(CALENDAR_START_POSITION,1000)?:1000
            ePosition = data?.getIntExtra(CALENDAR_END_POSITION,1000)?:1000
            // The bean must hold the picked range before selectDateToDate(DATE_CUSTOM), because
            // that branch only clears the preset buttons and its last line prints mFilterData's
            // dates into wholeDateTv.
            mFilterData.mFromDate = start
            mFilterData.mEndDate = end
            selectDateToDate(DATE_CUSTOM)
            binding.wholeDateTv.text = "$start - $end"
            findOrderSourceSum(start,end,mFilterData.mQueryType,mFilterData.mPayType)
        }
    }

    /**
     * Keeps the three preset buttons mutually exclusive and, for each preset, rewrites the bean's
     * range and requests fresh counts; the custom branch leaves dates untouched and sends nothing.
     */
    private fun selectDateToDate(time: Int) {
        binding.apply {
            if (time == DATE_CUSTOM) {
                day1Tv.isSelected = false
                day7Tv.isSelected = false
                day30Tv.isSelected = false
                mFilterData.mDateType = DATE_CUSTOM
            } else if (time == DATE_CUSTOM_1_DAY) {
                day1Tv.isSelected = true
                day7Tv.isSelected = false
                day30Tv.isSelected = false
                mFilterData.mFromDate = StringFormatUtils.getDate(date,0)
                mFilterData.mEndDate = StringFormatUtils.getDate(date,0)
                findOrderSourceSum(mFilterData.mFromDate,mFilterData.mEndDate,mFilterData.mQueryType, mFilterData.mPayType)
                mFilterData.mDateType = DATE_CUSTOM_1_DAY
            } else if (time == DATE_CUSTOM_7_DAY) {
                day1Tv.isSelected = false
                day7Tv.isSelected = true
                day30Tv.isSelected = false
                mFilterData.mFromDate = StringFormatUtils.getDate(date,-6)
                mFilterData.mEndDate = StringFormatUtils.getDate(date,0)
                findOrderSourceSum(mFilterData.mFromDate,mFilterData.mEndDate,mFilterData.mQueryType, mFilterData.mPayType)
                mFilterData.mDateType = DATE_CUSTOM_7_DAY
            } else if (time == DATE_CUSTOM_30_DAY) {
                day1Tv.isSelected = false
                day7Tv.isSelected = false
                day30Tv.isSelected = true
                mFilterData.mFromDate = StringFormatUtils.getDate(date,-29)
                mFilterData.mEndDate = StringFormatUtils.getDate(date,0)
                findOrderSourceSum(mFilterData.mFromDate,mFilterData.mEndDate,mFilterData.mQueryType, mFilterData.mPayType)
                mFilterData.mDateType = DATE_CUSTOM_30_DAY
            } else {
                //默认30天
                day1Tv.isSelected = false
                day7Tv.isSelected = false
                day30Tv.isSelected = true
                mFilterData.mFromDate = StringFormatUtils.getDate(date,-29)
                mFilterData.mEndDate = StringFormatUtils.getDate(date,0)
                findOrderSourceSum(mFilterData.mFromDate,mFilterData.mEndDate,mFilterData.mQueryType, mFilterData.mPayType)
                mFilterData.mDateType = DATE_CUSTOM_30_DAY
            }
            // Runs after whichever branch, so the label always shows the bean's current range.
            wholeDateTv.text = "${mFilterData.mFromDate} - ${mFilterData.mEndDate}"
        }
    }

    /**
     * Chip selections are read straight from the views at call time, so callers must update
     * isSelected before calling.
     */
    private fun findOrderSourceSum(fromDate: String?, endDate: String?, queryType: String?, mPayType: List<Int>?) {
        if (mFilterData.typeRouter != "bill_history") {
            val payPaymentTypeList = binding.payFlex.children
                .filter { view -> view.isSelected }
                .map { it.tag.toString().toInt() }
                .toList()

            val orderStatusList = binding.statusFlex.children
                .filter { view -> view.isSelected }
                .map { it.tag.toString() }
                .toList()

            val req = ReqFindOrderSourceSum().apply {
                this.fromDate = fromDate
                this.endDate = endDate
                this.queryType = queryType
                // An empty payment selection is sent as 1, 2 and 3.
                this.payPaymentTypeList = payPaymentTypeList.ifEmpty { listOf(1,2,3) }
                this.source = "1,2,3,4,5,6,7"
                // Selected status tags are joined with commas, for example tags "2" and "5" give
                // "2,5"; no selection sends "0".
                this.status = if (orderStatusList.isEmpty()) "0" else orderStatusList.joinToString(",")
            }

            val requestDataEntity = RequestDataEntity(req).toString()
            print("筛选111111111$requestDataEntity")

            // Uses the inherited request field, taking it from the application only when it is
            // still null.
            if (request == null) {
                request = JtApplication.getInstance().request
            }
            request?.findOrderSourceSum(requestDataEntity, object :
                ProgressSubscriber<Response<ResponseEntity>?>(ProgressSubscriber@{ response ->
                    try {
                        // Any invalid response, missing body or empty data leaves the chip labels
                        // as they were.
                        if (!ResponseEntity.validateNotException(this, response)) return@ProgressSubscriber
                        val body = response?.body() ?: return@ProgressSubscriber
                        if (!TextUtils.isEmpty(body.data)) {
                            val jsonParser = ResponseEntity.fromJson(response, RspSourceAmountList::class.java)
                            jsonParser ?: return@ProgressSubscriber
                            binding.sourceFlex.children.forEach { view ->
                                val viewSource = view as SourceSansProRegularTextView
                                val tag = viewSource.tag.toString()
                                val format = getSourceByTag(tag)
                                // Amounts are matched to chips by comparing the response's source
                                // string with the chip tag; a chip with no match shows "0".
                                val amount = jsonParser.amounts.firstOrNull { it.source == tag }?.amount ?: "0"
                                viewSource.text = String.format(format, amount)
                            }
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }, this, 3) {})

        }
    }

    /**
     * Gives the label format for a source tag, with %s later filled by the amount; tags 2 and 6,
     * and any unknown tag, get the "Others" label.
     */
    private fun getSourceByTag(tag: String) = when (tag) {
        "1" -> "Tokopedia (%s)"
        "3" -> "BukaLapak (%s)"
        "4" -> "Lazada (%s)"
        "5" -> "J&T Express (%s)"
        "7" -> "TikTok (%s)"
        else -> "Others (%s)"
    }

    /**
     * Builds the result from the chip states and closes the screen with RESULT_OK.
     */
    private fun submitFilter() {
        mFilterData.mSource = binding.sourceFlex.children
            .filter { view -> view.isSelected }
            .map { view -> view.tag.toString() }
            .toList()
        // With no source chip selected, sourceType becomes -1 and the list is filled with every
        // source tag, so the receiver still gets a complete list.
        if (!mFilterData.mSource.isNullOrEmpty()) {
            mFilterData.sourceType = 1
        } else {
            mFilterData.sourceType = -1
            mFilterData.mSource = binding.sourceFlex.children
                .map { view -> view.tag.toString() }
                .toList()
        }

        mFilterData.mPayType = binding.payFlex.children
            .filter {
                if (mFilterData.typeRouter != "bill_history") {
                    return@filter it.isSelected
                } else {
                    // For "bill_history" the payment chip tagged "1" is always left out, selected
                    // or not.
                    return@filter (it.isSelected && it.tag.toString() != "1")
                }
            }
            .map { view -> view.tag.toString().toIntOrNull() ?: 0 }
            .toList()
        if (!mFilterData.mPayType.isNullOrEmpty()) {
            mFilterData.payType = 1
        } else {
            mFilterData.payType = -1
            // With nothing selected the list falls back to every payment tag, again without tag
            // "1" for "bill_history".
            mFilterData.mPayType = binding.payFlex.children
                .filter {
                if (mFilterData.typeRouter != "bill_history") {
                    return@filter true
                } else {
                    return@filter (it.tag.toString() != "1")
                }
            }
            .map { view -> view.tag.toString().toIntOrNull() ?: 0 }
            .toMutableList()
        }

        mFilterData.mOrderStatus = binding.statusFlex.children
            .filter { view -> view.isSelected }
            .map { view -> view.tag.toString() }
            .toList()
        if (!mFilterData.mOrderStatus.isNullOrEmpty()) {
            mFilterData.statusType = 1
        } else {
            // Same fallback for statuses: -1 plus every status tag.
            mFilterData.statusType = -1
            mFilterData.mOrderStatus = binding.statusFlex.children
                .map { view -> view.tag.toString() }
                .toList()
        }
        val intent = Intent()
        intent.putExtra(FILTER_BEAN, GsonUtils.bean2Json(mFilterData))
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val FILTER_BEAN = "FILTER_BEAN"
        var DATE_CUSTOM = 0
        var DATE_CUSTOM_1_DAY = 1
        var DATE_CUSTOM_7_DAY = 7
        var DATE_CUSTOM_30_DAY = 30
        var DATE_CUSTOM_92_DAY = 92

        const val CALENDAR_START = "CalendarStart"
        const val CALENDAR_END = "CalendarEnd"
        const val IS_FIRST_SELECT_CALENDAR = "isFirstSelectDate"
        const val CALENDAR_START_TIME = "startTime"
        const val CALENDAR_END_TIME = "endTime"
        const val CALENDAR_START_POSITION = "sPosition"
        const val CALENDAR_END_POSITION = "ePosition"

        /**
         * Parses a yyyy-MM-dd string; on ParseException it returns the current time instead.
         */
        fun formatDate(strDate: String?): Date {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            try {
                return format.parse(strDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date
        }

        //比较两个日期：结束早于开始返回1，相差超过6天返回2，否则返回0
        fun timeCompare(fromDate: String?, endDate: String?): Int {
            // A parse failure on either side silently becomes the current time, which changes the
            // comparison.
            val fDate = formatDate(fromDate)
            val eDate = formatDate(endDate)
            if (eDate.time - fDate.time < 0)
                return 1
            val diffDay = dateDiff(fromDate, endDate, "yyyy-MM-dd")
            // For example start and end on the same day give a dateDiff of 1 and return 0; end
            // seven days after start gives 7 and returns 2.
            if (diffDay > 6) return 2
            return 0
        }

        /**
         * Whole-day difference, end minus start, using the given pattern; a parse failure returns
         * 0.
         */
        fun dateDiff(startTime: String?, endTime: String?, format: String?): Long {
            val sdf = SimpleDateFormat(format)
            var day1: Long = 0
            try {
                val date: Date? = sdf.parse(endTime)
                val date1 = sdf.parse(startTime)
                day1 = (date!!.time - date1.time) / (24 * 60 * 60 * 1000)
            } catch (e: ParseException) {
                e.printStackTrace()
                return 0
            }
            // The same day gives 1, three days later gives 3, and an end before the start gives 0.
            return if (day1 >= 1) day1 else if (day1 == 0L) 1 else 0
        }
    }
}
