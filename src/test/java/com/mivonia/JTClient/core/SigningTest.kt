/*
 * Checks request signing on router.do. Two calls go through the app's request object and must be
 * accepted by the signing check. The track call is then posted by hand with sign headers the
 * server must refuse. Replies are gathered by name in a map, and the test waits until both have
 * arrived, so the two calls may finish in either order.
 */
package com.mivonia.JTClient.core

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.util.ConvertUtils
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response
import rx.Subscriber
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class SigningTest : AppTest() {

    @Test
    fun theAppsSignedCallsPassAndAWrongSignIsRefused() {
        // Builds a ten-character number. For example, a nanoTime remainder of 1234 gives
        // "8100001234".
        val phone = "81" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val track = RequestDataEntity(mapOf("billCodes" to "JX0000000000", "lang" to "en")).toString()
        val replies = mutableMapOf<String, ResponseEntity>()
        fun to(name: String) = object : Subscriber<Response<ResponseEntity>>() {
            override fun onNext(r: Response<ResponseEntity>) { replies[name] = r.body()!! }
            override fun onCompleted() {}
            // A network failure fails the test and names the call that broke.
            override fun onError(e: Throwable) = fail("$name: $e")
        }
        val request = JtApplication.getInstance().request
        request.newRegisterCode(RequestDataEntity(mapOf("phoneNumber" to phone)).toString(), to("code"))
        request.massOrderTrack(track, to("track"))
        waitUntil { replies.size == 2 }
        assertEquals(200, replies["code"]!!.code) // the plain rule
        assertEquals(422, replies["track"]!!.code) // the rule with the bill codes: it reached the search (no such waybill)

        // The track call signed by the plain rule (bill codes left out), or with a made-up sign, is refused.
        val time = "1700000000000"
        // Uses the same time header as sent, with a sign made over only the interface and time.
        // The server refuses it because the track rule also covers the bill codes.
        assertEquals("sign does not match", post(track, ConvertUtils.get32MD5Str("interface:order.massOrderTrack,time:$time,secretKey:YOUR_SECRET_KEY"), time)["desc"].asString)
        assertEquals("sign does not match", post(track, "0".repeat(32), time)["desc"].asString)
    }

    private fun post(data: String, sign: String, time: String): JsonObject {
        val c = URL(BackendServer.baseUrl() + "app-web/router.do").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("sign", sign)
        c.setRequestProperty("time", time)
        // Sends only method, format, v and the URL-encoded data, with no session id.
        c.outputStream.use { it.write("method=order.massOrderTrack&format=json&v=1.0&data=${URLEncoder.encode(data, "UTF-8")}".toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }
}
