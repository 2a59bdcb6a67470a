/*
 * Returns a local 200 JSON response for Retrofit service methods that carry an enabled MOCK
 * annotation, with the body read from the named assets file. The called method is found through
 * the Invocation tag that Retrofit attaches to the request. Requests without that tag or
 * annotation, or with isEnable false, go to the network through chain.proceed. The asset is read
 * in full as text and encoded as UTF-8 for the body.
 */
package com.zenvetix.android.http.mock

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation

/**
 * des ： 自定义拦截接口返回
 **/
class MockApiInterceptor(val context: Context) : Interceptor {
    companion object {
        const val HTTP_OK = 200
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val mockPath = request.tag(Invocation::class.java)?.method()
            ?.getAnnotation(MOCK::class.java)
        return if (mockPath?.isEnable == true) {
            okhttp3.Response.Builder()
                .code(HTTP_OK)
                .message("")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .body(getAssetsJson(mockPath.asset).toByteArray(Charsets.UTF_8).toResponseBody("application/json".toMediaTypeOrNull()))
                .addHeader("content-type", "application/json")
                .build()
        } else chain.proceed(request)
    }

    /**
     * des ： 获取assets文件夹 json字符串
     **/
    private fun getAssetsJson(fileName: String) =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

}
