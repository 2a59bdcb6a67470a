/*
 * Builds an uppercase hex MD5 signature from an OkHttp request's parameters, a timestamp and a
 * key. Both sign functions turn a POST body or a GET query into a text segment, then append
 * "ts=<timestamp>&signKey=<key>" and hash the result with the private md5 helper. signTypeOne
 * leaves out the body segment when it is empty and keeps JSON quotes. signTypeTwo writes "{}" for
 * an empty body and removes every double quote before hashing.
 */
package com.zenvetix.android.http.utils

import android.net.Uri
import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import okhttp3.MediaType
import okhttp3.Request
import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

object SignParamsUtil {
    /**
     * 公共参数签名
     * [request]：传入获取到的请求request
     * [currentTimeMillis]：拼接到签名串中的时间戳
     * [signKey]：签名秘钥
     * return 签名
     */
    @Throws(EOFException::class, JSONException::class)
    fun signTypeOne(request: Request?, currentTimeMillis: String, signKey: String): String {
        val sb = StringBuffer()
        var body = ""
        if (request != null) {
            if ("POST" == request.method) {
                val mBody = request.body
                if (mBody != null) {
                    val buffer:Buffer = Buffer()
                    try {
                        // Copies the body bytes into a local buffer so they can be read as text.
                        // If writing fails, the error is only printed and the buffer keeps
                        // whatever was written.
                        mBody.writeTo(buffer)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val charset = Charset.forName("UTF-8")
                    val contentType: MediaType? = mBody.contentType()
                    var mcharset: Charset? = charset
                    if (contentType != null) {
                        // Uses the charset named by the content type, or UTF-8 when it names none.
                        mcharset = contentType.charset(charset)
                    }

                    // Compares the whole content type string, so
                    // "application/x-www-form-urlencoded; charset=UTF-8" does not match and takes
                    // the raw-text branch. A null content type becomes "null" here and also takes
                    // that branch.
                    body = if (TextUtils.equals("application/x-www-form-urlencoded", contentType.toString())) {
                        //如果参数格式是表单提交，将参数改为json
                        var string = mcharset?.let { buffer.readString(it) }.toString()
                        string = string.replace("&", ",")
                        string = string.replace("=", ":")
                        JSONObject("{$string}").toString()
                    } else {
                        mcharset?.let { buffer.readString(it) }.toString()
                    }
                    if (TextUtils.isEmpty(body)) {
                        body = ""
                    }
                    Logger.d("POST:$body") //这里拿到了参数
                }
            } else if ("GET" == request.method) {
                val query = request.url.query
                if (query != null) {
                    // Query pairs go into a key-sorted map, so the signature does not depend on
                    // parameter order. A pair with no "=" is skipped. A repeated key keeps its
                    // last value. For "a=b=c" the value is "b".
                    val byQuery = query.split("&").toTypedArray()
                    val map = sortedMapOf<String, String>()
                    for (byQueryS in byQuery) {
                        val keyValue = byQueryS.split("=").toTypedArray()
                        if (keyValue.size < 2) continue
                        val key = keyValue[0]
                        // OkHttp's query is the decoded form, so values are percent-encoded again
                        // here, e.g. "a b" becomes "a%20b".
                        val value = Uri.encode(keyValue[1]) //参数转码
                        map[key] = value
                    }
                    if (map.isNotEmpty()) {
                        body = JSONObject(map).toString()
                    } else {
                        body = ""
                    }
                    Logger.d("GET:$body") //这里拿到了参数
                }
            }
        }
        // With body {"a":"1"}, timestamp 5 and key k, the string to hash is
        // {"a":"1"}&ts=5&signKey=k.
        if (!TextUtils.isEmpty(body)) sb.append("$body&")
        sb.append("ts=$currentTimeMillis&")
        sb.append("signKey=$signKey")
        var sign = sb.toString()
        // The digest holds only 0-9 and a-f, so the locale does not change the uppercase result.
        sign = md5(sign).uppercase(Locale.getDefault())
        Logger.d("MD5:$sign")
        return sign
    }

    /**
     * 公共参数签名，拼接后去除双引号再计算
     * [request]：传入获取到的请求request
     * [currentTimeMillis]：拼接到签名串中的时间戳
     * [signKey]：签名秘钥
     * return 签名
     */
    @Throws(EOFException::class)
    fun signTypeTwo(request: Request?, currentTimeMillis: String, signKey: String): String {
        val sb = StringBuffer()
        var body = ""
        if (request != null) {
            val method = request.method
            if ("POST" == method) {
                val mBody = request.body
                if (mBody != null) {
                    val buffer = Buffer()
                    try {
                        mBody.writeTo(buffer)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val charset = Charset.forName("UTF-8")
                    val contentType = mBody.contentType()
                    var mcharset: Charset? = charset
                    if (contentType != null) {
                        mcharset = contentType.charset(charset)
                    }
                    if (TextUtils.equals(
                            "application/x-www-form-urlencoded",
                            contentType.toString()
                        )
                    ) {
                        // Unlike signTypeOne, the form body is split into a sorted map. Its values
                        // stay exactly as sent, still URL-encoded.
                        val paramsStr = mcharset?.let { buffer.readString(it) }.toString()
                        Logger.d("表单提交：$paramsStr")
                        val byQuery = paramsStr.split("&").toTypedArray()
                        val map = sortedMapOf<String, String>()
                        for (s in byQuery) {
                            val keyValue = s.split("=").toTypedArray()
                            if (keyValue.size < 2) continue
                            val key = keyValue[0]
                            val value = keyValue[1]
                            map[key] = value
                        }
                        body = if (map.isNotEmpty()) JSONObject(map).toString() else ""
                    } else {
                        body = mcharset?.let { buffer.readString(it) }.toString()
                    }
                    if (TextUtils.isEmpty(body)) {
                        body = ""
                    }
                    Logger.d("POST:$body") //这里拿到了参数
                }
            } else if ("GET" == method) {
                val query = request.url.query
                if (query != null) {
                    val byQuery = query.split("&").toTypedArray()
                    val map = sortedMapOf<String, String>()
                    for (byQueryS in byQuery) {
                        val keyValue = byQueryS.split("=").toTypedArray()
                        if (keyValue.size < 2) continue
                        val key = keyValue[0]
                        val value = keyValue[1]
                        map[key] = value
                    }
                    if (map.isNotEmpty()) {
                        body = GsonBuilder().disableHtmlEscaping().create().toJson(map)
                    } else {
                        body = ""
                    }
                    Logger.d("GET:$body") //这里拿到了参数
                }
            }
        }
        if (!TextUtils.isEmpty(body)) {
            sb.append("$body&")
        } else {
            // An empty body still adds a segment, so the string always starts with a body part.
            sb.append("{}&")
        }
        sb.append("ts=$currentTimeMillis&")

        sb.append("signKey=$signKey")
        var sign = sb.toString()
        // Removes every quote, including quotes inside values. For example,
        // {"a":"1"}&ts=5&signKey=k becomes {a:1}&ts=5&signKey=k.
        sign = sign.replace("\"", "") //先去除双引号
        Logger.d("拼接后：${sign.substringBeforeLast("signKey=")}") //日志中不输出签名秘钥
        sign = md5(sign).uppercase(Locale.getDefault())
        Logger.d("MD5:$sign")
        return sign
    }

    /* Summary: 计算md5，返回小写十六进制字符串
    * */
    private fun md5(str: String): String {
        // The sign functions never reach this case, because their input always contains "ts=".
        if (TextUtils.isEmpty(str)) {
            return ""
        }
        try {
            val instance = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes the string as UTF-8.
            val digest = instance.digest(str.toByteArray())
            val stringBuilder = StringBuilder()
            for (b in digest) {
                // Masking maps negative bytes to 0..255, e.g. -1 becomes 255, which is "ff".
                val i = b.toInt() and 0xff
                var s = Integer.toHexString(i)
                // Single-digit values are padded, so 0x0a gives "0a" and every byte gives two
                // characters, 32 in all.
                if (s.length == 1) {
                    s = "0$s"
                }
                stringBuilder.append(s)
            }
            return stringBuilder.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Reached only when MD5 is unavailable. The caller then gets an empty signature.
        return ""
    }
}
