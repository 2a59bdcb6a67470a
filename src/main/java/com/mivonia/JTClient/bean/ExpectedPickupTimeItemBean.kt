/*
 * Serializable pickup-time slot with start, end and display text, plus integer default and
 * availability flags, all nullable.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class ExpectedPickupTimeItemBean(
    var endPickUpTime: String ?=null,
    var pickUpTimeExhibition: String? =null,
    var startPickUpTime: String? =null,
    var isDefault: Int? =null,
    var availableFlag: Int? =null,
) : Serializable {

    /**
     * Leaves out availableFlag and labels itself ExpectedPickupTimeTodayVOS, even for tomorrow's
     * slots.
     */
    override fun toString(): String {
        return "ExpectedPickupTimeTodayVOS(endPickUpTime=$endPickUpTime, pickUpTimeExhibition=$pickUpTimeExhibition, startPickUpTime=$startPickUpTime, isDefault=$isDefault)"
    }
}
