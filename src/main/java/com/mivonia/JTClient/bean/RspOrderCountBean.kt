/*
 * Carries the total number of bill records, held as a nullable string, not a number.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 查询账单信息总条数
 */

data class RspOrderCountBean(

        /**结果条数*/
        var total: String? = null
): Serializable {

    override fun toString(): String {
        return "RspOrderCountBean(total=$total)"
    }
}
