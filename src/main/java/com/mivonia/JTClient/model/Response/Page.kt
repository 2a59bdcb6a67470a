/*
 * Carries one page of work orders with paging totals; records may be null.
 */
package com.mivonia.JTClient.model.Response

data class Page(
    val records: List<WorkOrder>?,
    val total: Int,
    val size: Int,
    val current: Int,
    val orders: List<Any>,
    val optimizeCountSql: Boolean,
    val isSearchCount: Boolean,
    val hitCount: Boolean
)
