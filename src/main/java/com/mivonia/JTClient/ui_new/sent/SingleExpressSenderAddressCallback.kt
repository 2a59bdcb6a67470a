/*
 * On confirm in the change-sender tip, opens the sender address add-or-select route with the
 * current sender address, and expects a result under request code 100.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopChangeSenderTip
import com.therouter.TheRouter

class SingleExpressSenderAddressCallback(private val activity: SingleExpressActivity):PopChangeSenderTip.Callback{
    override fun confirm() {
        TheRouter.build("http://route/path/senderAddressAddOrSelectPager")
            .withSerializable("ReceiverOrSenderAddressBean", activity.senderAddrBean)
            .navigation(
            activity,
            100
        )
    }
}
