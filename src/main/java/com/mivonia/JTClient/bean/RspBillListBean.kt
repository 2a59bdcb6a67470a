/*
 * Carries a bill query result: a list of order payment rows plus a result count.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 查询账单信息
 */

data class RspBillListBean(
        var rows: List<RspOrderPayStatusBean>? = emptyList(),

        /**结果数量*/
        var total: Int? = 0
): Serializable {

    override fun toString(): String {
        return "RspBillListBean(rows=$rows, total=$total)"
    }
}
