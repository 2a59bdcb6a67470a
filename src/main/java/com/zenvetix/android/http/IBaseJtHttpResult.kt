package com.zenvetix.android.http

/**
 * 描述：请求到的数据对象
 */

interface IBaseJtHttpResult<T> {

    /**
     * 判断接口返回值
     */
    fun isSuccess(): Boolean

    /**
     * 数据对象
     */
    fun data(): T?


    /**
     * 提示语
     */
    fun msg(): String?


    /**
     * 状态码
     */
    fun code():Int?

    /**
     * token超时
     */
    fun tokenInvalid(): Boolean

}
