/*
 * Runs a suspend request for a view model and turns its outcome into callbacks. launchNetObserver
 * wraps the request in a one-value flow on viewModelScope. It shows the optional loading view when
 * collection starts and dismisses it before handing the result over. Thrown errors become a failed
 * result. parseResult then sends a result to one listener branch and then to onComplete.
 */
package com.zenvetix.android.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvetix.android.common.http.AbsNetCallBackListener
import com.zenvetix.android.http.IBaseJtHttpResult
import com.zenvetix.android.http.ILoadingView

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import org.json.JSONException

abstract class BaseViewModel : ViewModel() {

    /**
     * Runs the request in viewModelScope; shows the loading view on start,
     * dismisses it and hands the result to resultCallback when it arrives.
     */
    fun <T> launchNetObserver(
        requestBlock: suspend () -> IBaseJtHttpResult<T?>,
        resultCallback: (IBaseJtHttpResult<T?>?) -> Unit,
        loadingView: ILoadingView? = null,
    ) {
        viewModelScope.launch {
            flow {
                // The flow emits exactly once, so the collect block runs a single time per launch.
                emit(executeHttp<T>(requestBlock))
            }.onStart { loadingView?.show() }
                    .collect {
                        loadingView?.dismiss()
                        resultCallback.invoke(it)
                    }
        }
    }

    /**
     * Catches every Throwable from the block, cancellation included, and returns the fallback
     * result instead, so exceptions from the request never reach the flow.
     */
    private suspend fun <T> executeHttp(block: suspend () -> IBaseJtHttpResult<T?>): IBaseJtHttpResult<T?>? {
        return try {
            block.invoke()
        } catch (e: Throwable) {
            handleHttpError(e)
        }
    }

    private fun <T> handleHttpError(e: Throwable): IBaseJtHttpResult<T?> {
        e.printStackTrace()
        return object : IBaseJtHttpResult<T?> {
            override fun code(): Int {
                // Codes by exception type: for example, an UnknownHostException gives -1 and an
                // IllegalStateException falls to -4.
                return when (e) {
                    is SocketTimeoutException, is UnknownHostException -> -1
                    is JSONException -> -2
                    is SSLException -> -3
                    else -> -4
                }
            }

            override fun msg(): String? {
                return e.message
            }

            override fun data(): T? {
                return null
            }

            override fun isSuccess(): Boolean {
                return false
            }

            override fun tokenInvalid(): Boolean {
                return false
            }
        }
    }

    fun <T> parseResult(
        result: IBaseJtHttpResult<T?>?,
        listener: AbsNetCallBackListener<T?>,
    ) {
        // A null result reports -4 with a fixed message and returns early, so onComplete is not
        // called in this case.
        if (null == result) {
            listener.onFailed(-4, "result empty")
            return
        }
        // Token invalidity is checked before success, so a result marked both ways reaches only
        // tokenInvalid.
        if (result.tokenInvalid()) {
            listener.tokenInvalid()
        } else if (result.isSuccess()) {
            listener.onSuccess(result.data())
        } else {
            listener.onFailed(result.code(), result.msg())
        }
        listener.onComplete()
    }
}
