/*
 * Logs each request's method and URL before passing it down the chain, then its response code
 * afterwards, under tag and only when isPrint is set.
 */
package com.zenvetix.android.http.log

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求日志拦截器：isPrint 为 true 时以 tag 打印请求和响应行
 */
class HttpLogInterceptor(private val isPrint: Boolean, private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isPrint) Log.d(tag, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        if (isPrint) Log.d(tag, "<-- ${response.code} ${request.url}")
        return response
    }
}
