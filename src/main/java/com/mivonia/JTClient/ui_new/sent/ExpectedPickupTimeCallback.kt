/*
 * Stores the date type chosen in the expected pickup time dialog on the activity and asks the
 * activity to refresh; the chosen item bean is not used.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.bean.ExpectedPickupTimeItemBean
import com.mivonia.JTClient.dialog.PopExpectPickupTime

class ExpectedPickupTimeCallback(private val activity:BatchExpressActivity) : PopExpectPickupTime.Callback {
    override fun click(
        selectDateType: Int,
        selectBeanItem: ExpectedPickupTimeItemBean
    ) {
        activity.selectDateType = selectDateType
        activity.expectedPickupTimeUpdate()
    }
}
