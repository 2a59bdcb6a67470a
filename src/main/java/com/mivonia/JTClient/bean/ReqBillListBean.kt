/*
 * Bill list request: a time range, paging as strings defaulting to page "1" of size "100", and
 * payment type codes.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class ReqBillListBean(
    var endTime: String? = null,
    var pageNum: String? = "1",
    var pageSize: String? = "100",
    var startTime: String? = null,
    var payPaymentTypeList: List<Int?>? = ArrayList()
) : Serializable
