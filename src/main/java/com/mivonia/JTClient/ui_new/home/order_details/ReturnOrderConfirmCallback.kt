/*
 * When the return-order confirm dialog is confirmed, asks the activity's view model to fetch the
 * data dictionary.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import com.mivonia.JTClient.dialog.PopReturnOrderConfirmDialog

internal class ReturnOrderConfirmCallback(private val activity: ActivityOrderDetails) :
    PopReturnOrderConfirmDialog.ClickCallback {

    override fun onConfirm() {
        activity.viewModel.getDataDictionary(activity)
    }
}
