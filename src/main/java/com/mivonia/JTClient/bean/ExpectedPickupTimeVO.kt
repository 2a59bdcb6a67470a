/*
 * Today's and tomorrow's pickup-time slots, each with its own description; both lists default to
 * empty but stay nullable, so callers can still get null.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable
import java.util.ArrayList

data class ExpectedPickupTimeVO(
    var expectedPickupTimeTodayVOS : ArrayList<ExpectedPickupTimeItemBean>? = arrayListOf(),
    var expectedPickupTimeTomorrowVOS : ArrayList<ExpectedPickupTimeItemBean>? = arrayListOf(),
    var todayDescribe : String? = null,
    var tomorrowDescribe : String? = null,
) : Serializable
