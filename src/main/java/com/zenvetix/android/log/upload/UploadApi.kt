/*
 * Declares two suspend POST calls that each send a raw request body: one returns upload signing
 * data as UploadInfo, the other submits a log parse request.
 */
package com.zenvetix.android.log.upload

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadApi {

    /**
     * 获取文件上传签名
     *
     * @param body 请求参数
     * @return 签名信息
     */
    @POST("/systemapi/oss/getFileUploadUrl")
    suspend fun getUploadSignedUrl(@Body body: RequestBody): LogHttpResult<UploadInfo>

    /**
     * 日志上报elk
     */
    @POST("/systemapi/logCollect/fileParseApply")
    suspend fun logToElk(@Body body: RequestBody): LogHttpResult<Any>
}
