/*
 * Turns a choice in the return-reason dialog into a cancel request for the activity's current
 * order and passes it to the view model.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import android.text.TextUtils
import com.mivonia.JTClient.bean.DataDictionary
import com.mivonia.JTClient.bean.ReqCancelOrderBean
import com.mivonia.JTClient.dialog.PopReturnReasonSelectDialog

internal class ReturnReasonCallback(
    private val activity: ActivityOrderDetails,
    private val list: ArrayList<DataDictionary>
) : PopReturnReasonSelectDialog.ClickCallback {


    /**
     * index must be valid for list. The code sent is index + 1, so the third reason (index 2) is
     * sent as "3".
     */
    override fun callback(index: Int, etStr: String?) {
        val reqOrder = ReqCancelOrderBean()
        reqOrder.orderID = activity.bean?.orderID
        //取消原因
        reqOrder.reason = list[index].name
        //取消原因代码
        reqOrder.cancelExplainCode = (index + 1).toString()
        // Null or empty typed text is sent as null instead of an empty string.
        reqOrder.cancelExplain = if (TextUtils.isEmpty(etStr)) null else etStr
        println("取消订单")
        println(reqOrder.toString())
        activity.viewModel.cancelOrder(activity, reqOrder)
    }
}
