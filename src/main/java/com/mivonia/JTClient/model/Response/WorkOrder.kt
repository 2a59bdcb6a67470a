/*
 * Immutable response model for a single work order, with its status, its two-level type
 * classification, creation time, problem description, creator contact, source and linked order id.
 */
package com.mivonia.JTClient.model.Response

data class WorkOrder(
    val workOrderNo: String,
    val status: Int,
    val statusStr: String,
    val firstTypeId: Long,
    val firstTypeCode: String,
    val firstTypeName: String,
    val secondTypeId: Long,
    val secondTypeCode: String,
    val secondTypeName: String,
    val createTime: String,
    val problemDescription: String,
    val creatorPhone: String,
    val sourceName: String,
    val orderId: String
)
