/*
 * Response pairing an award name with a phone number, both nullable.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespGameListBean(
    var awardName: String? = null,
    var phoneNumber: String? = null
) : Serializable
