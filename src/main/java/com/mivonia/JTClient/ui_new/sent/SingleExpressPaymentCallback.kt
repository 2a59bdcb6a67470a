/*
 * Stores the payer chosen in the payment pop, clears coupon data, and then redisplays the payment
 * section.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopSelectPayment

class SingleExpressPaymentCallback(private val activity: SingleExpressActivity):PopSelectPayment.Callback{
    override fun itemClick(whoSelected: String?) {
        activity.whoSelected=whoSelected;
        activity.clearCouponData()
        activity.displaySelectPaymentData(true)
    }
}
