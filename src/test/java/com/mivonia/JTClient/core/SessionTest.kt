/*
 * Checks two things: that the session survives an app restart and is dropped by the Flutter side's
 * sessionInvalid call, and that ResponseEntity accepts only replies with code 200. A restart is
 * imitated by calling onCreate again on the existing JtApplication, which reloads what it stored.
 */
package com.mivonia.JTClient.core

import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.network.ResponseEntity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import retrofit2.Response

class SessionTest : AppTest() {

    @Test
    fun sessionOutlivesARestartAndSessionInvalidClearsIt() {
        val sid = signIn("8100000002")
        val app = JtApplication.getInstance()
        app.onCreate() // a restart reads what was kept
        assertEquals(sid, app.getSessionId())
        // Both getter spellings are checked, and each returns the stored id.
        assertEquals(sid, app.getSessionid())
        val login = Robolectric.buildActivity(FlutterLoginActivity::class.java).setup().get()
        // sessionInvalid is called with no arguments. The second onCreate below shows the session
        // was removed from storage, not only from memory.
        login.flutterEngine!!.dartExecutor.binaryMessenger.invokeFromDart("jt_express_indonesia_flutter_channel",
            "sessionInvalid", null, object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun notImplemented() {}
            })
        app.onCreate()
        assertNull(app.getSessionId())
    }

    @Test
    fun onlyCode200PassesAndDataIsParsed() {
        val ok = ResponseEntity().apply { code = 200; data = """{"name":"Ann"}""" }
        assertTrue(ResponseEntity.validate(Response.success(ok)))
        assertEquals("Ann", ResponseEntity.fromJson(Response.success(ok), RspUserProfile::class.java).name)
        // Both a 401 and an entity whose code was never set fail validate.
        assertFalse(ResponseEntity.validate(Response.success(ResponseEntity().apply { code = 401 })))
        assertFalse(ResponseEntity.validate(Response.success(ResponseEntity())))
    }
}
