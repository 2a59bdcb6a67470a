/*
 * Fills each row of a payment history list from an RspOrder: the amount, the order time, a payment
 * type label, a status badge and a button that opens the payment status screen. The paymentHistory
 * flag is fixed at construction, so every row in one adapter gets the same button text and tip
 * visibility. Rows are recycled, so each bind sets margins, texts and the badge background again.
 * The button looks up the order by adapter position at click time, while the success flag comes
 * from the item bound at that moment.
 */
package com.mivonia.JTClient.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.ui.orderpay.PayStatusOldActivity
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.widget.SourceSansProBoldTextView
import com.mivonia.JTClient.widget.SourceSansProRegularTextView
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BillHistoryRecordsAdapter(
    val paymentHistory: String
) : BaseQuickAdapter<RspOrder, BaseViewHolder>(
    R.layout.payment_list_item
) {
    override fun convert(holder: BaseViewHolder, item: RspOrder) {
        // Only the exact value "PaymentHistory" relabels the button and hides the tip block; any
        // other value keeps the layout's defaults. Because the flag cannot change, recycled rows
        // never need the else case.
        if (paymentHistory == "PaymentHistory") {
            holder.getView<SourceSansProSemiBoldTextView>(R.id.tv_go_pay).text =
                context.getString(R.string.View_Detail)
            holder.getView<LinearLayoutCompat>(R.id.ll_payment_tips).visibility = View.GONE
        }
        // Both margins are set in each branch because a recycled view may have been the first row
        // before.
        holder.getView<RelativeLayout>(R.id.rlParent).apply {
            val rlParent: RelativeLayout = this
            val layoutParams =
                rlParent.layoutParams as RecyclerView.LayoutParams
            // The first row gets 20dp of space above it and every row gets 12dp below, so only the
            // top of the list has extra space.
            if (holder.layoutPosition == 0) {
                layoutParams.topMargin = ConvertUtils.dip2px(this@BillHistoryRecordsAdapter.context, 20f)
                layoutParams.bottomMargin = ConvertUtils.dip2px(this@BillHistoryRecordsAdapter.context, 12f)
            } else {
                layoutParams.topMargin = (0)
                layoutParams.bottomMargin = ConvertUtils.dip2px(this@BillHistoryRecordsAdapter.context, 12f)
            }
            rlParent.layoutParams = layoutParams
        }
        val tvPaymentType =
            holder.getView<SourceSansProSemiBoldTextView>(R.id.tv_payment_type)
        val tvWaybillStatus =
            holder.getView<SourceSansProSemiBoldTextView>(R.id.tv_waybill_status)
        val tvPaymentDateTime =
            holder.getView<SourceSansProRegularTextView>(R.id.tv_payment_datetime)
        val tvPaymentTotal =
            holder.getView<SourceSansProBoldTextView>(R.id.tv_payment_total)
        // A parse or format failure is printed and ends the block. An amount already written
        // stays, and the time keeps whatever text the recycled view had.
        try {
            val paymentAmount = item.paymentAmount
            if (paymentAmount != null) {
                // Commas from the formatter become dots. For example, a formatted "12,500" is
                // shown as "Rp 12.500".
                var pa = StringFormatUtils.formatNumberValueToFee(paymentAmount.toFloat())!!
                pa = pa.replace(",", ".")
                tvPaymentTotal.text = "Rp ${pa}"
            }
            val createOrderTime = item.createOrderTime
            if (createOrderTime != null) {
                // The text is parsed and then formatted with the same pattern, so anything after
                // the minutes, such as seconds, is left out of the label.
                val dfOld =
                    SimpleDateFormat("yyyy-MM-dd HH:mm")
                var date: Date? = null
                date = dfOld.parse(createOrderTime)
                tvPaymentDateTime.text = if (date != null) dfOld.format(date) else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Non-cash methods are labelled by provider; cash or missing methods fall back to the payment mode
        if (!TextUtils.isEmpty(item.payPaymentMethod) &&
            ("TUNAI" != item.payPaymentMethod.uppercase(Locale.getDefault()))
        ) {
            // Matching is case-insensitive because both sides are uppercased. Any non-cash method
            // other than SHOPEEPAY is shown with the jt_payment_gopay string.
            if ("SHOPEEPAY" == item.payPaymentMethod.uppercase(Locale.getDefault())) {
                tvPaymentType.text = "ShopeePay / SPayLater"
            } else {
                tvPaymentType.text = context.getString(R.string.jt_payment_gopay)
            }
        } else if (item.paymentModeCode != null) {
            // With no usable method, the mode code decides the label: CC_CASH shows "DFOD", and
            // every other code shows Cash.
            if ("CC_CASH" == item.paymentModeCode.uppercase(Locale.getDefault())) {
                tvPaymentType.text = "DFOD"
            } else {
                tvPaymentType.text = context.getString(R.string.Cash)
            }
        } else {
            tvPaymentType.text = context.getString(R.string.Cash)
        }
        var paymentStatusColor = 0
        var paymentStatus: String?
        var statusBackground = R.drawable.shape_boader_radius_4_bg_refund_on_proses
        if (item.paymentStatus != null) {
            // Status codes map to badge text: "1" payment success, "2" payment failed, "3" refund
            // success, "4" refund failed, "5" expired. "6", any other code and null all read as
            // pending.
            when (item.paymentStatus) {
                "1" -> {
                    paymentStatusColor = context.getResources().getColor(R.color.green400_Base)
                    paymentStatus = context.getResources().getString(R.string.Payment_Success)
                    statusBackground =
                        R.drawable.shape_boader_radius_4_bg_payment_success_new
                }
                "4" -> {
                    paymentStatusColor = context.getResources().getColor(R.color.orange400_Base)
                    paymentStatus = context.getResources().getString(R.string.Refund_Failed)
                }
                "2" -> {
                    paymentStatusColor = context.getResources().getColor(R.color.colorRed)
                    paymentStatus = context.getResources().getString(R.string.Payment_Failed)
                    statusBackground =
                        R.drawable.shape_boader_radius_4_bg_payment_fail_new
                }
                "3" -> {
                    paymentStatusColor = context.getResources().getColor(R.color.green400_Base)
                    paymentStatus = context.getResources().getString(R.string.Refund_Success)
                    statusBackground =
                        R.drawable.shape_boader_radius_4_bg_payment_success_new
                }
                "6" -> {
                    paymentStatusColor =
                        context.getResources().getColor(R.color.orange400_Base)
                    paymentStatus =
                        context.getResources().getString(R.string.Pending_Payment)
                }
                "5" -> {
                    paymentStatusColor = context.getResources().getColor(R.color.colorRed)
                    paymentStatus =
                        context.getResources().getString(R.string.Payment_Expired)
                    statusBackground =
                        R.drawable.shape_boader_radius_4_bg_payment_fail_new
                }
                else -> {
                    paymentStatusColor =
                        context.getResources().getColor(R.color.orange400_Base)
                    paymentStatus =
                        context.getResources().getString(R.string.Pending_Payment)
                }
            }
        } else {
            paymentStatusColor = context.getResources().getColor(R.color.orange400_Base)
            paymentStatus = context.getResources().getString(R.string.Pending_Payment)
        }
        tvWaybillStatus.setBackgroundResource((if (statusBackground == -1) R.drawable.boader_radius_bg_delivered else statusBackground))
        if (paymentStatus == null) paymentStatus = context.getString(R.string.Pending_Payment)
        tvWaybillStatus.text = paymentStatus
        holder.getView<SourceSansProSemiBoldTextView>(R.id.tv_go_pay)
            .setOnClickListener { v: View? ->
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return@setOnClickListener
                }
                val intent =
                    Intent(context, PayStatusOldActivity::class.java)
                // The order is read again at click time through the adapter position; a row that is
                // no longer in the list opens nothing.
                val order = data.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
                intent.putExtra("orderId", order.orderId)
                intent.putExtra("isCreateOrderEnter", false)
                // Codes "1", "3" and "4" are passed as paid, so refunded and refund-failed orders
                // open in the paid state as well.
                val isPaySuccess = item.paymentStatus == "1"|| item.paymentStatus == "3"|| item.paymentStatus == "4"
                intent.putExtra("isPaySuccess", isPaySuccess)
                context.startActivity(intent)
            }
    }
}
