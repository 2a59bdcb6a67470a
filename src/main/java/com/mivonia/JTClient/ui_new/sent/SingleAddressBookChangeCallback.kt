/*
 * Like SenderAddressChangeCallback, but opens the single address book page and passes
 * operationType 0 along with the current sender address, using request code 100.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopChangeSenderTip
import com.therouter.TheRouter

class SingleAddressBookChangeCallback(private val activity: BatchExpressActivity) : PopChangeSenderTip.Callback {

    override fun confirm() {
        TheRouter.build("http://route/path/singleAddressBook")
                .withInt("operationType",0)
                .withSerializable("ReceiverOrSenderAddressBean", activity.senderAddrBean)
                .navigation(activity, 100)
    }
}
