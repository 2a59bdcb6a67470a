/*
 * Adapts the terminal console's reply to IBaseJtHttpResult: only code 1 counts as success, so a
 * null code fails too, and the data, message and code pass through unchanged.
 */
package com.zenvetix.android.update.http

import com.zenvetix.android.http.IBaseJtHttpResult

/**
 * 终端管理台 接口返回结构：code 为 1 时成功，data 为业务数据
 */
data class TerminalHttpResult<T>(
    val code: Int? = null,
    val msg: String? = null,
    val data: T? = null
) : IBaseJtHttpResult<T> {

    override fun isSuccess(): Boolean = code == 1

    override fun data(): T? = data

    override fun msg(): String? = msg

    override fun code(): Int? = code

    // 终端管理台不使用 token
    override fun tokenInvalid(): Boolean = false
}
