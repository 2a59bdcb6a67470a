/*
 * Applies the payer chosen in the payment dialog to the activity and to every receiver entry, then
 * recalculates the charges and redraws the list.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopSelectPayment

class PaymentSelectCallback(private val activity:BatchExpressActivity) : PopSelectPayment.Callback {

    override fun itemClick(whoSelected:String?) {
        activity.whoSelected = whoSelected
        activity.displaySelectPaymentData(true)
        if (activity.reqBean.batchReceiverOrderDtos != null) {
            val size = activity.reqBean.batchReceiverOrderDtos!!.size
            // Any value other than "CC_CASH", including null, sets each receiver to "PP_CASH".
            for (i in 0 until size) {
                //同步更新大订单 PaymentSelect 参数
                activity.reqBean.batchReceiverOrderDtos!![i].paymentModeCode =
                    if (whoSelected == "CC_CASH") "CC_CASH" else "PP_CASH"

                //重置优惠券信息
                activity.reqBean.batchReceiverOrderDtos!![i].couponCode = null
                activity.reqBean.batchReceiverOrderDtos!![i].couponDetailId = null
                activity.reqBean.batchReceiverOrderDtos!![i].couponFee = null
            }
        }

        // Coupons are cleared on the entries and on the activity before calculationCharges runs,
        // so old discounts are left out of the new total.
        activity.couponFee = null
        activity.calculationCharges()
        activity.adapter?.notifyDataSetChanged()
    }
}
