package com.zenvetix.android.log.upload

/**
 * 响应结果
 * @param code 服务端返回码
 * @param msg 服务端返回码对应信息
 * @param data 可能包含的其他数据
 */
data class LogHttpResult<T>(
    val code: Int = -10000,
    val msg: String? = "",
    val data: T,
)
