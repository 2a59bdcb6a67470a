/*
 * Response wrapping one ExpectedPickupTimeVO, defaulting to a new instance rather than null.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespExpectPickupTimeBean(
    var expectedPickupTimeVO: ExpectedPickupTimeVO? = ExpectedPickupTimeVO(),
) : Serializable {

}
