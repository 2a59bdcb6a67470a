/*
 * On confirm in the change-sender tip, has the activity refresh receiver and sender info before
 * the order button is restyled.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopChangeSenderTip

class SingleExpressSenderTipCallback(private val activity: SingleExpressActivity):PopChangeSenderTip.Callback{
    override fun confirm() {
        activity.updateReceiverAndSenderInfo();
        //更新立即下单按钮样式
        activity.updateNowOrderBtnStyle()
    }
}
