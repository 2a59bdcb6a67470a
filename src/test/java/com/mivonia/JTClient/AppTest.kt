package com.mivonia.JTClient

import android.os.Looper
import android.view.View
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.route_path.RoutePath
import com.therouter.InnerTheRouterContentProvider
import com.therouter.router.initedRouteMap
import com.therouter.router.matchRouteMap
import com.therouter.setContext
import io.flutter.plugin.common.MethodChannel
import jtserver.BackendServer
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean

/** Base of the app's tests: the backend replacement runs on loopback and the app's URL settings point at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // One server per JVM: a later test class finds it running and reuses it.
            if (BackendServer.baseUrl() == null) {
                // Port 0 lets the system pick a free port.
                BackendServer.start(0)
                // Points the app's URL settings at this server.
                BackendServer.systemProperties().forEach { (k, v) -> System.setProperty(k, v) }
            }
        }
    }

    /** Runs the main looper until [done] holds: replies arrive from network threads. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs the tasks posted to the main looper, including those posted from network
            // threads, before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The timeout is checked after done(), so a condition met on the last round still
            // passes.
            if (System.currentTimeMillis() > end) fail("condition not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /**
     * On a device the system creates the manifest's providers at start, and TheRouter's reads assets/therouter/routeMap.json
     * in the background; Robolectric creates none, so tests start it. The library's statics outlive the application that the
     * host makes for each test, so its context is pointed at this test's application.
     */
    fun startRouter() {
        // The route map loads once per JVM; initedRouteMap stays true for later tests.
        if (!initedRouteMap) Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        setContext(RuntimeEnvironment.getApplication())
        // The lookup finds a route only once the background load has finished.
        waitUntil { matchRouteMap(RoutePath.ROUTE_PATH_QUERY_FREIGHT) != null }
    }

    /**
     * The Facebook SDK's provider starts the SDK at start from the manifest's app id; Robolectric creates no providers, so each
     * test creates it. The SDK's statics outlive each test's application (a device starts a new process): its started flag is
     * cleared so that the provider starts it again on this test's application.
     */
    @Before
    fun startFacebook() {
        (FacebookSdk::class.java.getDeclaredField("sdkInitialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /** A tap as the user makes it: the screens drop taps that come within 500 ms of the last one. */
    open fun tap(v: View) {
        // Waits 550 ms, which is more than the 500 ms window, so this tap is never dropped.
        Thread.sleep(550)
        v.performClick()
    }

    /** A router.do call as the Flutter (Dart) side makes it; returns the reply's data. */
    fun dart(method: String, params: Map<String, Any?>, sessionid: String = ""): JsonObject {
        // The params are JSON-encoded twice. For example, {"a":1} is sent as
        // data={"parameter":"{\"a\":1}"}, with every value URL-encoded as a form field.
        val form = mapOf("method" to method, "format" to "json", "v" to "1.0", "sessionid" to sessionid,
            "data" to Gson().toJson(mapOf("parameter" to Gson().toJson(params))))
            .map { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.joinToString("&")
        val c = URL(BackendServer.baseUrl() + "app-web/router.do").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        val reply = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // Any reply code other than 200 fails the test with the whole reply.
        if (reply["code"].asInt != 200) fail("$method: $reply")
        val data = reply["data"]
        // data is itself a JSON string that is parsed again; a missing or JSON-null data gives an
        // empty object.
        return if (data == null || data.isJsonNull) JsonObject() else JsonParser.parseString(data.asString).asJsonObject
    }

    /** Registers [phone] and logs in on the Flutter login screen, which hands the session to the app. */
    fun signIn(phone: String): String {
        dart("securityCode.newRegister", mapOf("phoneNumber" to phone))
        // lastCode reads the code that the previous call made the server issue, so the two calls
        // must stay in this order.
        dart("cus.newRegister", mapOf("phoneNumber" to phone, "securityCode" to BackendServer.lastCode(phone), "name" to "Tester $phone"))
        val token = dart("cus.newLogin", mapOf("account" to phone, "loginType" to "1"))
        val login = Robolectric.buildActivity(FlutterLoginActivity::class.java).setup().get()
        // The login handler stores the session in the application; the result callbacks ignore the
        // reply.
        login.flutterEngine!!.dartExecutor.binaryMessenger.invokeFromDart("jt_express_indonesia_flutter_channel", "login",
            mapOf("token" to mapOf("sessionid" to token["sessionid"].asString, "whetherPopover" to token["whetherPopover"].asString)),
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun notImplemented() {}
            })
        return JtApplication.getInstance().sessionId
    }
}
