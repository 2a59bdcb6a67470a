/*
 * Runs when the create-order dialog is confirmed: it rewrites the activity's shared batch request
 * in place and then hands it to the view model, so the earlier sender and receiver values are gone
 * once this runs.
 */
package com.mivonia.JTClient.ui_new.sent

import android.text.TextUtils
import com.mivonia.JTClient.dialog.PopCreateOrder
import com.mivonia.JTClient.util.DateUtil

class CreateOrderCallback(private val activity: BatchExpressActivity) : PopCreateOrder.ClickCallback {

    override fun callback() {
        // Both pickup time bounds are cleared only when tabOperationType is 1; any other value
        // keeps them.
        if (activity.tabOperationType == 1) {
            activity.reqSenderInfoBean.startPickUpTime = null
            activity.reqSenderInfoBean.endPickUpTime = null
        }
        // The safe call skips this when batchSenderOrderDto is null.
        activity.reqBean.batchSenderOrderDto?.senderArea =
            activity.getRealCityName(activity.reqSenderInfoBean.senderArea)

        if (activity.reqBean.batchReceiverOrderDtos != null) {
            val size = activity.reqBean.batchReceiverOrderDtos!!.size
            for (i in 0 until size) {
                activity.reqBean.batchReceiverOrderDtos!![i].receiverArea =
                    activity.getRealCityName(activity.reqBean.batchReceiverOrderDtos!![i].receiverArea)

                // addInsurance is "0" only when insurance is not disabled, itemValue is null or
                // empty, and productType is not "DOC"; an empty value with productType "DOC" still
                // gives "1".
                if (activity.reqBean.batchReceiverOrderDtos!![i].isDisableInsurance) {
                    activity.reqBean.batchReceiverOrderDtos!![i].addInsurance = "1"
                } else {
                    //检查是否填了 value 并且不是文件类型
                    if (TextUtils.isEmpty(activity.reqBean.batchReceiverOrderDtos!![i].itemValue) && activity.reqBean.batchReceiverOrderDtos!![i].productType != "DOC") {
                        activity.reqBean.batchReceiverOrderDtos!![i].addInsurance = "0"
                    } else {
                        activity.reqBean.batchReceiverOrderDtos!![i].addInsurance = "1"
                    }
                }
                activity.reqBean.batchReceiverOrderDtos!![i].createordertime = DateUtil.getCurrentTime()
            }
        }

        System.out.println("abc_, 下单数据：" + activity.reqBean.toString())
        // This comes after the loop so the view model receives the rewritten areas, insurance
        // flags and times.
        activity.viewModel.createOrder(activity, activity.reqBean)
    }
}
