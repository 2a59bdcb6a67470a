/*
 * Uploads log files in three network steps per file: it asks the log service for a signed upload
 * URL, PUTs the file bytes to that URL, then posts the stored object key and public fields to an
 * ELK endpoint. Each file gets its own coroutine in the ViewModel scope, and the work runs on the
 * IO dispatcher. Any exception is caught there and reported through showToast. The OkHttp client,
 * the Retrofit instance and the API are built lazily, so the host is chosen from JTLog.env once,
 * on first use. A file is deleted only after the ELK step returns SUCCESS.
 */
package com.zenvetix.android.log.upload

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenvetix.android.http.log.HttpLogInterceptor
import com.zenvetix.android.log.JTLog
import com.zenvetix.android.log.LogPublicField
import com.zenvetix.android.log.env.Env
import java.io.File
import java.text.DecimalFormat
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 日志上传oss引擎
 */
class LogUploadEngine : ViewModel() {


    /**
     * Only the catch in launchOnIO reads this field. It holds the flag from the most recent upload
     * call, which may not be the call whose coroutine failed.
     */
    private var isShowTips = true


    /**
     * Retrofit and the direct PUT upload share this client, so both use the logging interceptor
     * and the same timeouts.
     */
    private val client: OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()

        builder.addInterceptor(HttpLogInterceptor(true, "JTLog"))
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * This runs once on first access, so a later change to JTLog.env does not change the host;
     * Env.PRO and the else branch both give the production host.
     */
    private val retrofit: Retrofit by lazy {

        // Env.TEST selects the test host, Env.UAT the UAT host, and any other value the production
        // host.
        val httpHost = when (JTLog.env) {
            // 根据环境选择不同的服务地址
            Env.TEST -> JTLog.countryHost.testHost
            Env.UAT -> JTLog.countryHost.uatHost
            Env.PRO -> JTLog.countryHost.proHost
            else -> JTLog.countryHost.proHost
        }

        Retrofit.Builder()
            .baseUrl(httpHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

    }

    private val api: UploadApi by lazy {
        retrofit.create(UploadApi::class.java)
    }

    /**
     * Each file launches its own coroutine, so uploads run concurrently and this returns before
     * any of them finishes; an empty list does nothing.
     */
    fun upload(files: List<File>, logPublicField: LogPublicField, isShowTips: Boolean, isDecodeLog: Boolean) {

        for (file in files) {

            upload(file, logPublicField, isShowTips, isDecodeLog)

        }
    }

    /**
     * 上传文件
     */
    fun upload(file: File, logPublicField: LogPublicField, isShowTips: Boolean, isDecodeLog: Boolean) {

        // Stored only for the error path in launchOnIO; each upload overwrites it.
        this.isShowTips = isShowTips

        launchOnIO {

            val fileSize = file.length()// 文件大小

            val contentType = "application/octet-stream"
            // Dashes are stripped, so uploads of two files both named app.log get distinct names
            // such as log_<32 hex chars>_app.log.
            var replaceUuid = UUID.randomUUID().toString()
            val map = mutableMapOf<String, Any>()
            map["fileName"] = "log_${replaceUuid.replace("-", "")}_${file.name}"
            map["moduleName"] = "collect"
            map["fileSize"] = fileSize
            map["uploadUrlTimeout"] = 3600
            map["contentType"] = contentType
            map["fileLife"] = "DAY_14_DELETE"// 类型枚举值传此类型即可

            val requestBody = map2RequestBody(map)

            val apiResult = api.getUploadSignedUrl(requestBody)

            // A null result, a code other than 1, or missing data stops this file with a toast;
            // nothing more is sent for it.
            if (apiResult == null || apiResult.code != SUCCESS || apiResult.data == null) {

                showToast("${file.name} 日志文件获取上传地址失败", isShowTips)

                return@launchOnIO
            }

            // The server's content type sets both the body media type and the header; the header
            // falls back to application/octet-stream when it is null.
            val uploadInfo = apiResult.data!!

            // 将文件转化为RequestBody
            val body = file.asRequestBody(uploadInfo.contentType?.toMediaTypeOrNull())
            //创建上传的请求
            val request = Request.Builder()
                .url(uploadInfo.url ?: "")
                .method("PUT", body) // 上传的参数
                .addHeader("Content-Type", uploadInfo.contentType ?: contentType)
                .build()
            // 执行上传
            if (!client.newCall(request).execute().isSuccessful) {

                showToast("${file.name} 日志文件上传oss失败", isShowTips)

                return@launchOnIO
            }

            Log.d("JTLog", "日志文件上传成功")  // 上传成功


            val elkMap = mutableMapOf<String, Any>()
            elkMap["commonParam"] = logPublicField.toJson()
            elkMap["filePaths"] = mutableListOf(uploadInfo.key)
            // For example, a 3 MB file (3,145,728 bytes) exceeds MAX_SIZE (2,097,152), so parsing
            // is off whatever isDecodeLog says; a 1 MB file follows isDecodeLog.
            if (fileSize > MAX_SIZE) {
                // 大于2M不解析
                elkMap["parseLogFileSwitch"] = false
            } else {
                elkMap["parseLogFileSwitch"] = isDecodeLog
            }
            val df = DecimalFormat("0.00")
            // For example, 1536 bytes gives 1.5, which the formatter writes as "1.50 KB".
            val fileSizeKb = fileSize.toFloat() / 1024
            elkMap["extraParam"] = "${JTLog.extra},fileName:${file.name},fileSize:${df.format(fileSizeKb)} KB "


            val elkRequestBody = map2RequestBody(elkMap)

            val result = api?.logToElk(elkRequestBody)

            Log.d("JTLog", "日志文件信息提交到elk成功")

            // A failure at any earlier step returns before this point and leaves the file on disk.
            if (result != null && result.code == SUCCESS) {

                // 上传成功后删除上传的日志文件
                file.delete()

                showToast("${file.name} 日志文件信息提交到elk成功", isShowTips)
            } else {
                showToast("${file.name} 日志文件信息提交到elk失败", isShowTips)
            }
        }
    }


    fun uploadFile(file: File, isShowTips: Boolean) {

    }

    /**
     * Switches to Main for the Toast; with no application or with tips off, the message goes to
     * logcat instead, and a null message becomes empty.
     */
    private suspend fun showToast(string: String?, isShowTips: Boolean) {
        withContext(Dispatchers.Main) {

            if (JTLog.application != null && isShowTips) {
                Toast.makeText(JTLog.application, string ?: "", Toast.LENGTH_SHORT).show()
            } else {
                Log.d("JTLog", string ?: "")
            }
        }
    }

    /**
     * The block runs on Dispatchers.IO so the blocking execute() call stays off the main thread;
     * any throwable, including a failed network call, is caught and shown as a toast or logged.
     */
    private fun launchOnIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                showToast(e.message, isShowTips)
            }
        }
    }

    /**
     * Serializes the map with a new Gson into a JSON body, used for both the signed-URL request
     * and the ELK submission.
     */
    private fun map2RequestBody(any: Any): RequestBody {
        val toJson = Gson().toJson(any)
        return toJson.toRequestBody("application/json".toMediaType())
    }

    companion object {
        /**
         * Seconds, applied to the connect, read and write timeouts.
         */
        const val DEFAULT_TIMEOUT = 20L
        /**
         * The code that both API responses must carry to count as success.
         */
        const val SUCCESS = 1
        /**
         * 2 MiB in bytes.
         */
        const val MAX_SIZE = 2 * 1024 * 1024L
    }
}
