/*
 * Removes one receiver from the batch request after deletion is confirmed, then refreshes the
 * list, buttons and charges from the shortened list.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopDeleteReceiverTip

class DeleteCurrentReceiverCallback(private val activity: BatchExpressActivity,
                                    private val index:Int) : PopDeleteReceiverTip.Callback {

    override fun confirm() {
        val batchReceiverOrderDtos = activity.reqBean.batchReceiverOrderDtos
        // If the list is null or the index is at or past its end, nothing is removed, but the
        // refresh below still runs.
        if (batchReceiverOrderDtos != null && batchReceiverOrderDtos.size > index) {
            batchReceiverOrderDtos.removeAt(index)
        }
        activity.adapter?.setList(activity.reqBean.batchReceiverOrderDtos)
        activity.updateReceiverBottomBtnStatus()
        activity.updateOrderNowBtn()
        activity.updateNowOrderBtnStyle()
        activity.feeDetailsTotal()
        activity.calculationCharges()
    }
}
