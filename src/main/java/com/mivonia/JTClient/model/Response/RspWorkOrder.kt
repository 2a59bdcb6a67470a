/*
 * Pairs a Boolean flag with a WorkOrder list that may be null.
 */
package com.mivonia.JTClient.model.Response

data class RspWorkOrder (
    val flag: Boolean,
    val list: List<WorkOrder>?
)
