/*
 * Calls an HTTP/JSON API for per-app event metadata and reports the outcome of each request
 * through AppLogHelper.tracker. Credentials live in the companion map clientsByAppId, keyed by app
 * id, and serverUrl can replace the default host; both must be set before getSigned or
 * queryEventMeta runs to take effect. queryEventMeta builds a relative URI, getSigned turns it
 * into a full URL with an optional signed Authorization header, and httpGet performs the call.
 * httpGet and httpPost catch any Throwable from a request and return an empty JSONObject after
 * tracking a failed event.
 */
package com.bytedance.applog.devtools

import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Instances hold no state of their own, so every instance reads the same companion map and
 * serverUrl.
 */
class AccountKeyStore {

    /**
     * Returns the parsed JSON body, or an empty JSONObject on any HTTP or parse failure. When
     * appId has no credentials, the request is still sent, just without an Authorization header.
     */
    fun getSigned(appId: String, relativeUri: String): JSONObject {
        val client = clientsByAppId[appId]

        val baseUrl = if (serverUrl.isNotEmpty()) serverUrl else "https://analytics.volcengineapi.com"
        // relativeUri is appended as is, without encoding. For example,
        // "app_log_meta?app_id=1&nc=false&t=tob" becomes the host followed by
        // "/applogdevtools/openapi/v1/app_log_meta?app_id=1&nc=false&t=tob".
        val fullPath = "${baseUrl}/applogdevtools/openapi/v1/${relativeUri}"
        return httpGet(fullPath,
            mutableMapOf<String, String>().apply {
                if (client != null) {
                    // "ak-v1" signature: HMAC over the canonical GET request, keyed by the signed prefix
                    val canonicalRequest = try {
                        val url = URL(fullPath)
                        "HTTPMethod:GET\nCanonicalURI:${url.path}\nCanonicalQueryString:${url.query ?: ""}\nCanonicalBody:"
                    } catch (e: Throwable) {
                        Log.e("VolcEngineAuthUtils", "canonicalRequest failed", e)
                        ""
                    }
                    // The prefix is the access key, the current time in whole seconds (1,234,567
                    // ms gives 1234) and the literal 86400. It must be computed once because it is
                    // used both as the start of the header and as the input signed with the secret
                    // key.
                    val authPrefix =
                        "ak-v1/${client.getAccessKey()}/${(System.currentTimeMillis() / 1000L).toInt()}/86400"
                    // Signing takes two HMAC steps. The secret key signs the prefix, and the
                    // resulting lowercase hex string becomes the key that signs the canonical
                    // request. The header is the prefix, "/", then that hex. If hmacSha256 fails
                    // it returns "", so the header would end in "/".
                    put(
                        "Authorization",
                        authPrefix + "/" + VolcEngineAuthUtils.hmacSha256(
                            canonicalRequest,
                            VolcEngineAuthUtils.hmacSha256(authPrefix, client.getSecretKey())
                        )
                    )
                }
                // These two headers are sent on every call, signed or not.
                put("X-Bytefaas-Event-Type", "http")
                put("X-Bytefaas-Function-Id", "mpnpc6k7")
            }
        )
    }

    /**
     * fetchMetaConfig and getEventMeta are identical entry points to queryEventMeta.
     */
    fun fetchMetaConfig(appId: String, invalidate: Boolean) = queryEventMeta(appId, invalidate)

    fun getEventMeta(appId: String, invalidate: Boolean) = queryEventMeta(appId, invalidate)

    /**
     * request(appId, …) and post(appId, …) both issue the same signed GET; post sends no body.
     */
    fun request(appId: String, relativeUri: String) = getSigned(appId, relativeUri)

    fun post(appId: String, relativeUri: String) = getSigned(appId, relativeUri)

    /**
     * This POST is unsigned: only the caller's headers plus Accept-Encoding are sent.
     */
    fun request(urlPath: String, headers: Map<String, String>?, postData: JSONObject) =
        httpPost(urlPath, headers, postData)

    /**
     * Returns the response's "data" array, or an empty array when appId has no credentials, when
     * the body's "code" is not 200, or when "data" is absent. invalidate is both tracked and sent
     * as nc=true or nc=false.
     */
    fun queryEventMeta(appId: String, invalidate: Boolean): JSONArray {
        AppLogHelper.tracker.trackEvent(
            "fetch_event_meta",
            JSONObject().apply {
                put("appId", appId)
                put("invalidate_cache", invalidate)
            })

        // Without credentials no network call is made. The empty object has no "code", so optInt
        // gives 0 and the else branch logs and returns an empty array.
        val json = if (!clientsByAppId.containsKey(appId)) {
            AppLogHelper.tracker.trackEvent(
                "volcengine_no_ak_sk",
                JSONObject().apply {
                    put("appId", appId)
                }
            )
            JSONObject()
        } else {
            getSigned(appId, "app_log_meta?app_id=$appId&nc=$invalidate&t=tob")
        }
        // "code" is a field in the JSON body, separate from the HTTP status that httpGet has
        // already checked.
        return if (json.optInt("code") == 200) {
            json.optJSONArray("data") ?: JSONArray()
        } else {
            Log.e("RestfulClient", "queryEventMeta post failed: $json")
            JSONArray()
        }
    }

    /**
     * Returns the parsed body for HTTP 200 and an empty JSONObject otherwise. Each outcome tracks
     * an "http_get" event with status, message and duration, plus code once a status was read.
     */
    fun httpGet(urlPath: String, headers: Map<String, String>?): JSONObject {
        val startTime = System.currentTimeMillis()
        var reader: BufferedReader? = null
        try {
            val url = URL(urlPath)

            val connection = url.openConnection() as HttpURLConnection
            // Only the read timeout is set; the connect timeout keeps the connection's default.
            connection.readTimeout = 60 * 1000
            connection.doOutput = false
            connection.requestMethod = "GET"
            if (headers != null) {
                for (entry in headers) {
                    // Headers with an empty key or value are dropped rather than sent.
                    if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.value)) {
                        connection.addRequestProperty(entry.key, entry.value)
                    }
                }
            }
            // This is set after the caller's headers with setRequestProperty, so it replaces any
            // Accept-Encoding the caller passed.
            connection.setRequestProperty("Accept-Encoding", "gzip")

            // Reading responseCode sends the request. Any status other than exactly 200, including
            // other 2xx codes, counts as failure.
            val responseCode = connection.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("RestfulClient", "post failed: $responseCode")
                val event = JSONObject()
                event.put("status", "failed")
                event.put("code", responseCode)
                event.put("message", "Get http from url: $urlPath failed")
                event.put("duration", System.currentTimeMillis() - startTime)

                AppLogHelper.tracker.trackEvent("http_get", event)
                return JSONObject()
            }

            val urlInputStream = connection.inputStream
            // The body is gunzipped only when the server declares gzip encoding; otherwise it is
            // read as plain UTF-8.
            reader = if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                BufferedReader(InputStreamReader(GZIPInputStream(urlInputStream), "UTF-8"))
            } else {
                BufferedReader(InputStreamReader(urlInputStream, "UTF-8"))
            }

            // available() serves only as a capacity hint. readLine strips line breaks, so a
            // multi-line body is joined into one line, which JSONObject still parses.
            val sb = StringBuilder(urlInputStream.available())
            var tempLine = reader.readLine()
            while (tempLine != null) {
                sb.append(tempLine)
                tempLine = reader.readLine()
            }

            var event = JSONObject()
            event.put("status", "success")
            event.put("code", responseCode)
            event.put("message", "Get http from url: $urlPath success with ${sb.length} chars")
            event.put("duration", System.currentTimeMillis() - startTime)
            AppLogHelper.tracker.trackEvent("http_get", event)

            // If the body is not valid JSON, the success event above has already been tracked, and
            // the catch below tracks a failed one as well.
            return JSONObject(sb.toString())
        } catch (e: Throwable) {
            Log.e("RestfulClient", "Get error", e)

            val event = JSONObject()
            event.put("status", "failed")
            event.put("message", "Get http from url: $urlPath error: ${e.message}")
            event.put("duration", System.currentTimeMillis() - startTime)

            AppLogHelper.tracker.trackEvent("http_get", event)
            return JSONObject()
        } finally {
            // reader is still null when the request fails before the body is opened.
            DevToolsUtils.closeQuietly(reader)
        }
    }

    @Suppress("SameParameterValue")
    fun httpPost(
        urlPath: String,
        headers: Map<String, String>?,
        postData: JSONObject
    ): JSONObject {
        val startTime = System.currentTimeMillis()
        var reader: BufferedReader? = null
        var writer: DataOutputStream? = null
        try {
            val url = URL(urlPath)

            val connection = url.openConnection() as HttpURLConnection
            connection.readTimeout = 60 * 1000
            connection.doOutput = true
            connection.requestMethod = "POST"
            if (headers != null) {
                for (entry in headers) {
                    if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.value)) {
                        connection.addRequestProperty(entry.key, entry.value)
                    }
                }
            }
            connection.setRequestProperty("Accept-Encoding", "gzip")

            // The body must be written and flushed before responseCode is read, because reading
            // the status completes the request.
            writer = DataOutputStream(connection.outputStream)
            writer.write(postData.toString().toByteArray(charset("UTF-8")))
            writer.flush()
            val responseCode = connection.responseCode
            // The same 200-only rule as httpGet applies.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                val urlInputStream = connection.inputStream
                reader = if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                    BufferedReader(InputStreamReader(GZIPInputStream(urlInputStream), "UTF-8"))
                } else {
                    BufferedReader(InputStreamReader(urlInputStream, "UTF-8"))
                }
                val sb = StringBuilder(urlInputStream.available())
                var tempLine = reader.readLine()
                while (tempLine != null) {
                    sb.append(tempLine)
                    tempLine = reader.readLine()
                }
                val event = JSONObject()
                event.put("status", "success")
                event.put("code", responseCode)
                event.put("message", "Post http from url: $urlPath success with ${sb.length} chars")
                event.put("duration", System.currentTimeMillis() - startTime)
                AppLogHelper.tracker.trackEvent("http_post", event)
                return JSONObject(sb.toString())
            } else {
                Log.e("RestfulClient", "post failed: $responseCode")

                val event = JSONObject()
                event.put("status", "failed")
                event.put("code", responseCode)
                event.put("message", "Post http from url: $urlPath failed")
                event.put("duration", System.currentTimeMillis() - startTime)
                AppLogHelper.tracker.trackEvent("http_post", event)
                return JSONObject()
            }
        } catch (e: Throwable) {
            Log.e("RestfulClient", "post error", e)

            val event = JSONObject()
            event.put("status", "failed")
            event.put("message", "Post http from url: $urlPath error: ${e.message}")
            event.put("duration", System.currentTimeMillis() - startTime)
            AppLogHelper.tracker.trackEvent("http_post", event)
            return JSONObject()
        } finally {
            DevToolsUtils.closeQuietly(reader)
            // Both streams are closed on every path, reader first.
            DevToolsUtils.closeQuietly(writer)
        }
    }

    companion object {
        /**
         * Synchronized lazy, built once by RestfulClientFactory on the first getInstance(); later
         * calls return that same instance.
         */
        val instanceLazy = lazy<AccountKeyStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED, RestfulClientFactory)
        /**
         * Shared by all instances and every alias below; getSigned and queryEventMeta look up
         * credentials here by app id.
         */
        val clientsByAppId = mutableMapOf<String, AccessCredentials>()

        /** Overrides the default API host when not empty. */
        var serverUrl = ""

        fun getInstance(): AccountKeyStore {
            return instanceLazy.value
        }

        /**
         * holder returns the companion itself. accounts, allKeys, authKeys, getCredentials and
         * getStore all return the same clientsByAppId map, and customDomain reads and writes
         * serverUrl.
         */
        val holder get() = this
        val accounts get() = clientsByAppId
        val allKeys get() = clientsByAppId
        val authKeys get() = clientsByAppId
        var customDomain by ::serverUrl

        fun getCredentials() = clientsByAppId

        fun getStore() = clientsByAppId
    }
}
