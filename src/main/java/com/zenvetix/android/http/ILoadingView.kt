/*
 * Contract for a loading indicator that can be shown, dismissed and queried.
 */
package com.zenvetix.android.http

/**
 * des ： 目前都是加载loading不需要网络库来定义,后续考虑删除
 **/
@Deprecated("目前都是加载loading不需要网络库来定义,后续考虑删除")
interface ILoadingView {
    fun show()
    fun dismiss()
    fun isShowing(): Boolean
}
