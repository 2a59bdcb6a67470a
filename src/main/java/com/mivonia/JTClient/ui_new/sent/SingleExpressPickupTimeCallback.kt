/*
 * Records the date type chosen in the expected pickup time pop on the activity, and only then
 * calls expectedPickupTimeUpdate, so the update sees the new choice.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.bean.ExpectedPickupTimeItemBean
import com.mivonia.JTClient.dialog.PopExpectPickupTime

/**
 * 预期取件时间回调
 */
class SingleExpressPickupTimeCallback(private val activity: SingleExpressActivity):PopExpectPickupTime.Callback {
    override fun click( selectDateType:Int,selectBeanItem: ExpectedPickupTimeItemBean) {
        activity.selectDateType=selectDateType
        activity.expectedPickupTimeUpdate();
    }
}
