/*
 * Binds each tracking record to one row of a timeline. The row's date and time come from the
 * record's scan time, and its status text is filled in. The first row is styled as the latest
 * step, with a red marker, while the other rows are grey. On the first row, a tap on the
 * sign-picture label passes the record's bill code to the listener set through
 * setOnPictureClickListener.
 */
package com.mivonia.JTClient.ui_new.home.order_details.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.widget.CustomFontWeightTextView
import com.mivonia.JTClient.widget.SourceSansProRegularTextView
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView
import com.mivonia.JTClient.model.Response.RspBillDetailNew
import android.view.View

class OrderTrackDetailsAdapter :
    BaseQuickAdapter<RspBillDetailNew, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
        R.layout.item_express_track_adapter_layout
    ) {
    /**
     * When null, taps on the sign-picture label do nothing.
     */
    var mOnPictureClickListener: OnPictureClickListener? = null

    fun setOnPictureClickListener(onPictureClickListener: OnPictureClickListener) {
        mOnPictureClickListener = onPictureClickListener
    }

    override fun convert(holder: BaseViewHolder, item: RspBillDetailNew) {
        val dateTv = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvDate)
        val timeTv = holder.getView<SourceSansProRegularTextView>(R.id.tvTime)
        val viewTopLine = holder.getView<View>(R.id.viewTopLine)
        val ivProgress = holder.getView<ImageFilterView>(R.id.ivProgress)
        val tvTrackStatus = holder.getView<CustomFontWeightTextView>(R.id.tvTrackStatus)
        val tvTrackStatusDes = holder.getView<CustomFontWeightTextView>(R.id.tvTrackStatusDes)
        val tvSignPicture = holder.getView<CustomFontWeightTextView>(R.id.tvSignPicture)

        // Stays empty when the scan time or its date is missing. Month and day are typed Any? so
        // they can be replaced by a zero-padded string. For example, month 3 and day 7 become "03"
        // and "07".
        var date = ""
        if (item.scanTime?.date != null) {
            val year = item.scanTime!!.date!!.year
            var month: Any? = item.scanTime!!.date!!.month
            if (month.toString().length == 1) {
                month = "0$month"
            }
            var day: Any? = item.scanTime!!.date!!.day
            if (day.toString().length == 1) {
                day = "0$day"
            }
            date = "$year-$month-$day"
        }

        // Built as hour:minute with zero padding, so hour 9 and minute 5 give "09:05". It stays
        // empty when the scan time or its time is missing.
        var time = ""

        if (item.scanTime != null) {
            if (item.scanTime!!.time != null) {
                var hour: Any? = item.scanTime!!.time!!.hour
                if (hour.toString().length == 1) {
                    hour = "0$hour"
                }
                var minute: Any? = item.scanTime!!.time!!.minute
                if (minute.toString().length == 1) {
                    minute = "0$minute"
                }
                time = "$hour:$minute"
            }
        }

        dateTv.text = date
        timeTv.text = time
        tvTrackStatus.text = item.status
        tvTrackStatusDes.text = item.customerTracking
        // The row at layoutPosition 0 is drawn as the current step. It has no line above it, a red
        // marker and dark text.
        holder.apply {
            if (layoutPosition == 0) {
                viewTopLine.visibility = View.INVISIBLE
                // The label is made visible only when haveSignImage is exactly 1. For null or any
                // other value, its visibility is left unchanged here.
                if (item.haveSignImage != null) {
                    if (item.haveSignImage == 1) {
                        tvSignPicture.visibility = View.VISIBLE
                        tvSignPicture.setOnClickListener {
                            // Sends the bill code, or an empty string when it is null.
                            mOnPictureClickListener?.let { listener ->
                                listener.onPictureClick(item.billCode ?: "")
                            }
                        }
                    }
                }
                ivProgress.setBackgroundColor(context.resources.getColor(R.color.color_E60000))
                tvTrackStatus.setTextColor(context.resources.getColor(R.color.color_464646))
                tvTrackStatusDes.setTextColor(context.resources.getColor(R.color.color_464646))
            } else {
                // All other rows show the connecting line above, hide the sign-picture label and
                // use grey for the marker and text.
                viewTopLine.visibility = View.VISIBLE
                tvSignPicture.visibility = View.GONE
                ivProgress.setBackgroundColor(context.resources.getColor(R.color.color_AAAAAA))
                tvTrackStatus.setTextColor(context.resources.getColor(R.color.color_AAAAAA))
                tvTrackStatusDes.setTextColor(context.resources.getColor(R.color.color_AAAAAA))
            }
        }
    }

    /**
     * Receives the bill code of the first row when its sign-picture label is tapped.
     */
    interface OnPictureClickListener {
        fun onPictureClick(waybillNo: String)
    }
}
