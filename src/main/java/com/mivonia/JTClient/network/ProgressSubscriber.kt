/*
 * An RxJava subscriber that ties a network call to optional UI: a progress dialog, a LoadingView
 * and a SmartRefreshLayout. The secondary constructors choose which of these are used. onStart
 * shows the UI, and onNext passes each response to the success listener. onCompleted and onError
 * both tear the UI down through finish before reporting the outcome. Cancelling the dialog
 * unsubscribes, which stops further callbacks.
 */
package com.mivonia.JTClient.network

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.ToastUtils
import com.mivonia.JTClient.widget.LoadingView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.HttpException
import retrofit2.Response
import rx.Subscriber

/**
 * 请求订阅：把返回交给 success（T 为回调声明的类型）。
 * mode 1 时显示加载框（cancelable 决定能否取消，取消即退订）；
 * loadingView 开始时 STATUE_LOADING，结束 STATUE_FINISH，出错 STATUE_ERROR；refreshLayout 结束时收起；
 * 出错时调用 error，没有 error 时提示错误。
 */
open class ProgressSubscriber<T> private constructor(
    private val success: SubscriberOnNextListener<T>?,
    private val error: ((Throwable) -> Unit)?,
    private val context: Context?,
    private val mode: Int,
    private val cancelable: Boolean,
    private val loadingView: LoadingView?,
    private val refreshLayout: SmartRefreshLayout?,
) : Subscriber<Response<ResponseEntity>>(), ProgressCancelListener {

    /**
     * Non-null only while a dialog shown in onStart is open. finish clears it.
     */
    private var dialog: ProgressDialog? = null

    constructor(success: SubscriberOnNextListener<T>?, context: Context?) :
            this(success, null, context, 0, true, null, null)

    constructor(success: SubscriberOnNextListener<T>?, context: Context?, mode: Int) :
            this(success, null, context, mode, true, null, null)

    constructor(success: SubscriberOnNextListener<T>?, context: Context?, mode: Int, cancelable: Boolean) :
            this(success, null, context, mode, cancelable, null, null)

    constructor(success: SubscriberOnNextListener<T>?, context: Context?, loadingView: LoadingView?) :
            this(success, null, context, 0, true, loadingView, null)

    constructor(success: SubscriberOnNextListener<T>?, context: Context?, refreshLayout: SmartRefreshLayout?) :
            this(success, null, context, 0, true, null, refreshLayout)

    constructor(
        success: SubscriberOnNextListener<T>?,
        error: ((Throwable) -> Unit)?,
        context: Context?,
        loadingView: LoadingView?
    ) : this(success, error, context, 0, true, loadingView, null)

    override fun onStart() {
        // No dialog appears unless mode is 1 and the context is an Activity that is not finishing.
        // The secondary constructors that take no mode pass 0.
        if (mode == 1 && context is Activity && !context.isFinishing) {
            dialog = DialogUtils.createProgressDialog(context, DialogUtils.IOS_STYLE)?.apply {
                setCancelable(cancelable)
                setOnCancelListener { onCancelProgress() }
                show()
            }
        }
        loadingView?.setStatue(LoadingView.STATUE_LOADING)
    }

    override fun onNext(t: Response<ResponseEntity>?) {
        // The cast is unchecked, so T has to be Response<ResponseEntity>, as
        // DeliveryOrderPackageActivity's listener declares.
        @Suppress("UNCHECKED_CAST")
        success?.onNext(t as T)
    }

    override fun onCompleted() {
        finish()
        loadingView?.setStatue(LoadingView.STATUE_FINISH)
    }

    override fun onError(e: Throwable) {
        // finish runs first, so the dialog and refresh indicators close before the error is
        // reported.
        finish()
        loadingView?.setStatue(LoadingView.STATUE_ERROR)
        e.printStackTrace()
        if (error != null) {
            error.invoke(e)
        } else if (context != null) {
            // Without an error handler, an HttpException shows the message for its status code,
            // such as 404. Any other failure shows the message for 500.
            ToastUtils.SingletonToastShortCenter(
                context, ExceptionTranslator.getString(context, if (e is HttpException) e.code() else 500)
            )
        }
    }

    override fun onCancelProgress() {
        if (!isUnsubscribed) {
            // The guard keeps a second cancel from unsubscribing again.
            unsubscribe()
        }
    }

    private fun finish() {
        dialog?.dismiss()
        dialog = null
        // Both refresh and load-more are finished, because the same subscriber may serve either
        // gesture.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadmore()
    }
}
