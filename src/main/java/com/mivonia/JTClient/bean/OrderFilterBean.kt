/*
 * Holds the filter choices for an order query: a date range, query type, source, payment and
 * status lists, and integer selectors. Text and list fields start null and integer fields start at
 * -1.
 */
package com.mivonia.JTClient.bean

class OrderFilterBean {
    var mFromDate: String? = null
    var mEndDate: String? = null
    var mQueryType: String? = null
    var mSource: List<String>? = null

    override fun toString(): String {
        // Lists all eleven fields, including those declared below it, so a new field must be added
        // here by hand.
        return "OrderFilterBean(mFromDate=$mFromDate, mEndDate=$mEndDate, mQueryType=$mQueryType, mSource=$mSource, mDateType=$mDateType, typeRouter=$typeRouter, mPayType=$mPayType, mOrderStatus=$mOrderStatus, payType=$payType, statusType=$statusType, sourceType=$sourceType)"
    }

    var mDateType = -1
    var typeRouter: String? = null
    var mPayType: List<Int>? = null
    var mOrderStatus: List<String>? = null
    var payType = -1
    var statusType = -1
    var sourceType = -1
}
