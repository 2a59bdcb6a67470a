/*
 * When the change-sender tip is confirmed, opens the sender address add-or-select page with the
 * current sender address, using request code 100 for the result.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopChangeSenderTip
import com.therouter.TheRouter

class SenderAddressChangeCallback(private val activity: BatchExpressActivity) : PopChangeSenderTip.Callback {

    override fun confirm() {
        TheRouter.build("http://route/path/senderAddressAddOrSelectPager")
                        .withSerializable("ReceiverOrSenderAddressBean", activity.senderAddrBean)
                        .navigation(activity, 100)
    }
}
