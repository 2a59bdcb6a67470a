/*
 * Targets an address by id and sets its isDefault and isTop flags as nullable Ints.
 */
package com.mivonia.JTClient.model.Request

import java.io.Serializable

data class ReqUpdateDefaultAddressBean(var id:String? = null,
                                       var isDefault:Int? = null,
                                       var isTop:Int? = null
):Serializable
