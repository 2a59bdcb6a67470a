/*
 * Base callback for a request's result: subclasses must handle success and failure, while token
 * invalidation and completion default to doing nothing.
 */
package com.zenvetix.android.common.http

/**
 * 网络请求结果回调
 */
abstract class AbsNetCallBackListener<T> {

    abstract fun onSuccess(data: T)

    abstract fun onFailed(code: Int?, msg: String?)

    open fun tokenInvalid() {}

    open fun onComplete() {}
}
