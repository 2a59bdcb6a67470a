/*
 * Looks up the TIMEOUT annotation on the Retrofit service method behind each OkHttp request. When
 * the annotation is enabled, the request proceeds with that method's timeouts; otherwise the
 * client's own timeouts are left unchanged.
 */
package com.zenvetix.android.http.timeout

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

/**
 * 针对部分超时时间不同或者指定超时单个接口的超时拦截器
 */
class TimeoutInterceptor(val context: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request= chain.request()
        // Retrofit tags the requests it builds with an Invocation; other requests have none, so
        // the method and annotation stay null.
        val invocation=request.tag(Invocation::class.java)
        val method=invocation?.method()
        val timeOut=method?.getAnnotation(TIMEOUT::class.java)
        timeOut?.apply {
            if (this.isEnable){
                return chain
                    .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout,TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout,TimeUnit.MILLISECONDS)
                    .proceed(request)
            }
        }
        // Reached when there is no annotation or isEnable is false.
        return chain.proceed(request)
    }
}
