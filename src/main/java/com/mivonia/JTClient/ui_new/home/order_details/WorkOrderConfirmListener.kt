/*
 * When the work-order popup is confirmed, asks the view model to add a work order for the
 * activity's order ID, sending an empty string if that ID is null.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import com.mivonia.JTClient.widget.WorkOrderPopupWindow

/**
 * 工单弹窗确认点击事件
 */
internal class WorkOrderConfirmListener(private val activity: ActivityOrderDetails) :
    WorkOrderPopupWindow.ConfirmListener {

    override fun onConfirm(type: String?) {
        activity.viewModel.workOrderAdd(activity, activity.orderID ?: "")
    }
}
