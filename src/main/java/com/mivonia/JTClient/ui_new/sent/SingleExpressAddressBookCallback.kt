/*
 * On confirm in the change-sender tip, opens the single address book route with operationType 0
 * and the current sender address, and expects a result under request code 100.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.dialog.PopChangeSenderTip
import com.therouter.TheRouter

class SingleExpressAddressBookCallback(private val activity: SingleExpressActivity):PopChangeSenderTip.Callback{
    override fun confirm() {
        TheRouter.build("http://route/path/singleAddressBook")
            .withInt("operationType",0)
            .withSerializable("ReceiverOrSenderAddressBean", activity.senderAddrBean)
            .navigation(activity,100)
    }
}
