/*
 * Rewrites each outgoing request to the scheme, host and port of TerminalConsoleManager's baseUrl,
 * keeping the original path and query. It also adds the ts, appKey and tmpSign headers.
 */
package com.zenvetix.android.update.http

import com.zenvetix.android.http.utils.SignParamsUtil
import com.zenvetix.android.update.TerminalConsoleManager

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Http头拦截器
 */
class TerminalHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = originalRequest.newBuilder()
        val oldUrl = originalRequest.url
        val userUrl = TerminalConsoleManager.getInstance().baseUrl.toHttpUrl()
        // 重建新的HttpUrl，需要重新设置的url部分
        val newUrl = oldUrl.newBuilder()
            .scheme(userUrl.scheme)
            .host(userUrl.host)
            .port(userUrl.port)
            .build()
        val timestamp = System.currentTimeMillis()
        request.addHeader("ts", "$timestamp")
        //终端管理台：appKey
        request.addHeader("appKey", TerminalConsoleManager.getInstance().getAppKey()!!)
        // The signature is computed over the original request, before the URL rewrite, with the
        // same timestamp string that is sent in ts. getSignKey() and getAppKey() must return
        // non-null values, or the !! throws.
        val sign =
            SignParamsUtil.signTypeTwo(originalRequest, "$timestamp", TerminalConsoleManager.getInstance().getSignKey()!!)
        request.addHeader("tmpSign", sign)
        return chain.proceed(request.url(newUrl).build())
    }
}
