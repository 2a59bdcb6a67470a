package com.mivonia.JTClient.oldb

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForCaptchaActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared by the old native screens' tests: accounts made as the old screens make them, clicks, the captcha round trip. */
abstract class OldbBase : AppTest() {

    /**
     * "82" plus the last 8 digits of nanoTime, zero-padded, so each call gives a new number.
     * Example: 123456789012 % 100000000 = 56789012, which gives "8256789012".
     */
    fun phone() = "82" + (System.nanoTime() % 100000000).toString().padStart(8, '0')

    /** An account as the old register screen makes it (its password cannot be encrypted, so none is sent); returns its session. */
    fun account(phone: String, email: String? = null): String {
        // A code must be requested before registering; lastCode reads the one the server just
        // issued.
        dart("securityCode.newRegister", mapOf("phoneNumber" to phone))
        return dart("cus.newRegister", mapOf("phoneNumber" to phone, "securityCode" to BackendServer.lastCode(phone),
            "name" to "Ani $phone", "email" to email))["sessionid"].asString
    }

    fun useSession(sid: String) = JtApplication.getInstance().setSessionId(sid)

    /**
     * setup() runs create, start and resume. visible() attaches the window so that clicks and
     * isShown behave as on a device.
     */
    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): A =
        Robolectric.buildActivity(cls, intent).setup().visible().get()

    /** The screen [from] has just started, which must be a [cls], created with the intent it was given. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        // A null intent (nothing started) fails here too, since its class name is null.
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The slide captcha that [host] opened for a result is solved: its page hands back "verifyCode;vck". */
    fun solveCaptcha(host: Activity) {
        val asked = shadowOf(host).nextStartedActivityForResult
        // The start is also recorded as a plain start. It is popped so that later next() or peek
        // calls do not see the captcha.
        shadowOf(host).nextStartedActivity
        val captcha = Robolectric.buildActivity(WebViewWithTopbarForCaptchaActivity::class.java, asked.intent).setup().get()
        val bridge = shadowOf(captcha.findViewById<WebView>(R.id.webview)).getJavascriptInterface("androidJSBridge")
        // The page's script calls this bridge method. It is called by reflection with
        // "slide-ok;vck-1" as the verifyCode;vck pair.
        bridge.javaClass.getMethod("jsToAppWithPrams", String::class.java).apply { isAccessible = true }.invoke(bridge, "slide-ok;vck-1")
        // The captcha's result is delivered to the host as its onActivityResult.
        shadowOf(host).receiveResult(asked.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
