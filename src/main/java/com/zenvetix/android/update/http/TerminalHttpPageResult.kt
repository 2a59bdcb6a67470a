package com.zenvetix.android.update.http

/**
 * 分页数据：current 当前页码，size 页面大小，total 总条数，records 当前页数据
 */
data class TerminalHttpPageResult<T>(
    val current: Int? = null,
    val size: Int? = null,
    val total: Int? = null,
    val records: List<T>? = null
)
