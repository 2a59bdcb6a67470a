/*
 * Holds a ViewModel that sends JSON POST-style requests to the terminal console service and hands
 * typed results to callback listeners. Each public method builds a sorted map of request fields,
 * turns it into a JSON body with map2RequestBody, and passes a service call to launchNetObserver,
 * which runs it in viewModelScope. executeHttp turns any thrown exception into a failed result
 * through handleHttpError, so every started request ends in parseResult. parseResult then calls
 * onSuccess or onFailed, followed by onComplete. No public method passes a loading view, so the
 * show and dismiss steps are skipped for all of them.
 */
package com.zenvetix.android.update.http

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.zenvetix.android.http.IBaseJtHttpResult
import com.zenvetix.android.http.ILoadingView
import com.zenvetix.android.update.AbsTerminalHttpCallback
import com.zenvetix.android.update.TerminalConsoleManager
import com.zenvetix.android.update.bean.AdsBean
import com.zenvetix.android.update.bean.AnnouncementBean
import com.zenvetix.android.update.bean.AppInfoListResult
import com.zenvetix.android.update.bean.ConsultativeBean
import com.zenvetix.android.update.bean.ConsultativeDetailBean
import com.zenvetix.android.update.bean.ConsultativeRecordReq
import com.zenvetix.android.update.bean.DocumentDetailBean
import com.zenvetix.android.update.bean.DocumentListBean
import com.zenvetix.android.update.bean.HistoryVersionBean
import com.zenvetix.android.update.bean.InterveneConfigBean
import com.zenvetix.android.update.bean.ReqVersionBean
import com.zenvetix.android.update.bean.SplashPageBean
import com.zenvetix.android.update.bean.UpdateOptionReq
import com.zenvetix.android.update.bean.VersionBean

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.SortedMap

import javax.net.ssl.SSLException

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException

class TerminalViewModel : ViewModel() {
    fun checkUpdate(reqData: ReqVersionBean?, listener: AbsTerminalHttpCallback<VersionBean>) {
        // The request map comes from TerminalConsoleManager rather than being built here. It is
        // logged before sending only when logCallBack is set.
        val reqMap = TerminalConsoleManager.getInstance().getVersionCheckReqMap(reqData)
        TerminalConsoleManager.getInstance().logCallBack?.invoke("检测更新,本次请求参数,$reqMap")
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().versionCheck(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun getNewestVersion(applicationCode: String, listener: AbsTerminalHttpCallback<VersionBean>) {
        // sortedMapOf builds a TreeMap, and Gson writes map entries in iteration order. This means
        // the JSON keys always appear in alphabetical order, whatever order the pairs are listed
        // in.
        val reqMap = sortedMapOf("applicationCode" to applicationCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().getNewestVersion(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun queryConsultativeByCode(productCode: String?, consultativeCode: String?, listener: AbsTerminalHttpCallback<ConsultativeBean>) {
        // Both codes may be null. A default Gson leaves out null map values, so a null
        // consultativeCode is simply absent from the JSON instead of being sent as null.
        val reqMap = sortedMapOf("productCode" to productCode, "consultativeCode" to consultativeCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().queryConsultativeByCode(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun getAdvertisingByCode(advertisingCode: String, applicationCode: String, productCode: String, listener: AbsTerminalHttpCallback<AdsBean>) {
        val reqMap = sortedMapOf("advertisingCode" to advertisingCode, "applicationCode" to applicationCode, "productCode" to productCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().getAdvertisingByCode(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun saveConsultativeOperationRecord(productCode: String, list: List<ConsultativeRecordReq>, listener: AbsTerminalHttpCallback<Any>?) {
        // The list is serialized as a JSON array of ConsultativeRecordReq objects under the key
        // list. The listener may be null, and parseResult then skips every callback.
        val reqMap = sortedMapOf("productCode" to productCode, "list" to list)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().saveConsultativeOperationRecord(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun versionHistory(applicationCode: String, current: Int, size: Int, updateOption: UpdateOptionReq? = null, listener: AbsTerminalHttpCallback<TerminalHttpPageResult<HistoryVersionBean>>) {
        // The explicit String to Any? typing is what lets the optional strategy fields of
        // different types be added to the map after it is built.
        val reqMap = sortedMapOf<String, Any?>("applicationCode" to applicationCode, "current" to current, "size" to size)
        // The four strategy keys are added only when updateOption is given. Any of its fields that
        // are null are then left out of the JSON by Gson.
        updateOption?.let {
            reqMap["upgradeStatus"] = it.upgradeStatus
            reqMap["updateStrategy"] = it.updateStrategy
            reqMap["grayLevelStrategy"] = it.grayLevelStrategy
            reqMap["grayScopeStrategy"] = it.grayScopeStrategy
        }
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().versionHistory(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun getAnnouncementInfoByCode(applicationCode: String, productCode: String, listener: AbsTerminalHttpCallback<List<AnnouncementBean>>) {
        val reqMap = sortedMapOf("applicationCode" to applicationCode, "productCode" to productCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().getAnnouncementInfoByCode(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun getStartPageInfo(applicationCode: String, listener: AbsTerminalHttpCallback<SplashPageBean>) {
        val reqMap = sortedMapOf("applicationCode" to applicationCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().getStartPageInfo(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun saveProblemFeedback(applicationCode: String, productCode: String, problemType: String, respondentsId: String,
                            respondentsTime: String, problemTitle: String, problemDetail: String, listener: AbsTerminalHttpCallback<Boolean>) {
        // Because the map is sorted, the body's key order is applicationCode, problemDetail,
        // problemTitle, problemType, productCode, respondentsId, respondentsTime, regardless of
        // the parameter order.
        val reqMap = sortedMapOf(
            "applicationCode" to applicationCode,
            "problemType" to problemType,
            "productCode" to productCode,
            "respondentsId" to respondentsId,
            "respondentsTime" to respondentsTime,
            "problemTitle" to problemTitle,
            "problemDetail" to problemDetail
        )
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().saveProblemFeedback(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    /**
     * 获取终端问询列表
     */
    fun queryConsultativeByProductCode(productCode: String, listener: AbsTerminalHttpCallback<List<ConsultativeDetailBean>>) {
        val reqMap = sortedMapOf("productCode" to productCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().queryConsultativeByProductCode(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    //获取文档列表
    fun queryDocumentList(productCode: String, listener: AbsTerminalHttpCallback<List<DocumentListBean>>) {
        val reqMap = sortedMapOf("productCode" to productCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().queryDocumentList(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    //获取文档详情
    fun queryDocumentDetail(productCode: String, documentCode: String, listener: AbsTerminalHttpCallback<DocumentDetailBean>) {
        val reqMap = sortedMapOf("productCode" to productCode, "documentCode" to documentCode)
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().queryDocumentDetail(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }


    /**
     * With the defaults, applicationCodes is null and omitted, and systemTypes is sent as ["H5"].
     * Passing null for systemTypes removes that key from the body.
     */
    fun queryAppList(productCode: String, applicationCodes: List<String>? = null, systemTypes: List<String>? = mutableListOf("H5"), listener: AbsTerminalHttpCallback<AppInfoListResult>) {
        val reqMap = sortedMapOf(
            "productCode" to productCode,
            "applicationCodes" to applicationCodes,
            "systemTypes" to systemTypes
        )
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().queryAppList(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    fun queryInterveneConfigList(applicationCode: String, interveneVersion: Int, listener: AbsTerminalHttpCallback<InterveneConfigBean>) {
        // interveneVersion is an Int, so Gson writes it as a JSON number rather than a string.
        val reqMap = sortedMapOf(
            "applicationCode" to applicationCode,
            "interveneVersion" to interveneVersion
        )
        launchNetObserver({ TerminalConsoleManager.getInstance().getTerminalConsoleService().queryInterveneConfigList(map2RequestBody(reqMap)) }, {
            parseResult(it, listener)
        })
    }

    private fun map2RequestBody(map: SortedMap<String, out Any?>): RequestBody {
        // A new Gson instance with default settings is created for every request body.
        val gson = Gson()
        val jsonStr = gson.toJson(map)
        // toRequestBody encodes the JSON string as UTF-8 and tags the body with the JSON media
        // type.
        return jsonStr.toRequestBody("application/json".toMediaType())
    }

    /**
     * 解析结果
     * @param result IBaseJtHttpResult<T>?
     * @param listener AbsTerminalHttpCallback<T>?
     */
    private fun <T> parseResult(result: IBaseJtHttpResult<T>?, listener: AbsTerminalHttpCallback<T>?) {
        // A null result triggers no callback at all, not even onComplete. The failure path in
        // executeHttp always returns a non-null result.
        result?.run {
            if (isSuccess())
                listener?.onSuccess(data())
            else
                listener?.onFailed(code(), msg())
            // onComplete runs after either onSuccess or onFailed, so a listener can put shared
            // cleanup there.
            listener?.onComplete()
        }
    }

    /**
     * 发起请求并回调结果
     * @param requestBlock suspend () -> IBaseJtHttpResult<T>
     * @param resultCallback (IBaseJtHttpResult<T>) -> Unit
     * @param loadingView ILoadingView?
     */
    private fun <T> launchNetObserver(
        requestBlock: suspend () -> IBaseJtHttpResult<T>,
        resultCallback: (IBaseJtHttpResult<T>) -> Unit,
        loadingView: ILoadingView? = null
    ) {
        // The coroutine belongs to viewModelScope and is cancelled when the ViewModel is cleared.
        // If that happens before the result arrives, no callback runs. Collection happens on that
        // scope's main dispatcher, so listener callbacks arrive on the main thread.
        viewModelScope.launch {
            flow {
                // The flow emits exactly one value, so collect runs resultCallback once per
                // request.
                emit(executeHttp(requestBlock))
            }.onStart {
                // onStart runs before the flow body starts, so a loading view would be shown
                // before the request is sent.
                loadingView?.show()
            }.collect {
                // The loading view is dismissed before the result is delivered, so a callback that
                // opens new UI does not have to deal with the loader still showing.
                loadingView?.dismiss()
                resultCallback(it)
            }
        }
    }

    private suspend fun <T> executeHttp(block: suspend () -> IBaseJtHttpResult<T>): IBaseJtHttpResult<T> {
        return try {
            // The service call runs inside try, so any exception it throws becomes a failed
            // result. This keeps the exception from escaping the flow, and the listener then
            // receives onFailed instead.
            block()
        } catch (e: Throwable) {
            return handleHttpError(e)
        }
    }

    // 将异常转换为失败结果
    private fun <T> handleHttpError(e: Throwable): IBaseJtHttpResult<T> {
        // The stack trace is printed before the exception is wrapped.
        e.printStackTrace()
        // The exception is wrapped as an anonymous result that always reports failure. This lets
        // parseResult treat network errors the same way as server-side failures.
        return object : IBaseJtHttpResult<T> {
            override fun code(): Int? {
                // The failure code is chosen by exception type. For example, a
                // SocketTimeoutException gives code -1 with msg "Time out", and an
                // UnknownHostException gives -4. Any unlisted type falls through to -1001.
                return when (e) {
                    is SocketTimeoutException -> -1
                    is JSONException -> -2
                    is SSLException -> -3
                    is UnknownHostException -> -4
                    else -> -1001
                }
            }

            override fun msg(): String? {
                // For unlisted exception types the message is the exception's own message, which
                // can be null, so onFailed may receive a null msg.
                return when (e) {
                    is SocketTimeoutException -> "Time out"
                    is JSONException -> "Json error"
                    is SSLException -> "SSL error"
                    is UnknownHostException -> "Network error,UnknownHost"
                    else -> e.message
                }
            }

            // data() returns null and isSuccess() is false, so parseResult always takes the
            // onFailed branch for these results.
            override fun data(): T? {
                return null
            }
            override fun isSuccess(): Boolean {
                return false
            }

            // The failure result reports false for tokenInvalid. parseResult never reads this
            // value.
            override fun tokenInvalid(): Boolean {
                return false
            }
        }
    }
}
