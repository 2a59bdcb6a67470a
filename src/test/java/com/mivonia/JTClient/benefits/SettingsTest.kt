/*
 * Covers settings reached from the Me tab: language, push options and referral codes. mainShows
 * rebuilds the main screen after a language change. It checks the bottom tabs, the Me tab's login
 * and version texts, and the login prompt the orders tab shows a signed-out user. The referral
 * test creates one account to read its code, registers a second account through the server's
 * sign-up calls, and hands that session to the Flutter login screen. It then walks the main
 * screen, the update prompt and the referral input in that order, resetting the update state in
 * finally.
 */
package com.mivonia.JTClient.benefits

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.ui.home.UpdateAppTipsActivity
import com.mivonia.JTClient.ui.me.InputReferalCodeActivity
import com.mivonia.JTClient.ui.me.LanguageSettingActivity
import com.mivonia.JTClient.ui.me.MyReferalCodeActivity
import com.mivonia.JTClient.ui.me.PushSettingActivity
import com.mivonia.JTClient.ui_new.LaunchActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.mine.MeFragment
import com.mivonia.JTClient.util.SharePreferenceUitls
import io.flutter.plugin.common.MethodChannel
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsTest : BenefitsBase() {

    private fun title(a: android.app.Activity) = a.findViewById<TextView>(R.id.title_name_tv).text.toString()

    /** After a restart: the Me tab, the bottom tabs and the orders tab's login prompt, as a logged-out user sees them. */
    private fun mainShows(home: String, orders: String, prompt: String, login: String, version: String): MeFragment {
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        assertEquals(login, me.requireView().findViewById<TextView>(R.id.tvLoginBtn).text.toString())
        assertTrue(me.requireView().findViewById<TextView>(R.id.tvVersion).text.startsWith(version))
        val main = me.requireActivity()
        assertEquals(home, main.findViewById<TextView>(R.id.navigationHome).text.toString())
        assertEquals(orders, main.findViewById<TextView>(R.id.navigationMyOrder).text.toString())
        // With no session, tapping the orders tab shows a dialog; its message is read from the
        // latest dialog.
        tap(main.findViewById(R.id.navigationMyOrder))
        assertEquals(prompt, ShadowDialog.getLatestDialog().window!!.findViewById<TextView>(R.id.dialog_message).text.toString())
        return me
    }

    @Test
    fun choosingChineseRestartsTheAppInChineseAndEnglishBringsEnglishBack() {
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        tap(me.requireView().findViewById(R.id.rlLangParent))
        val language = next(me.requireActivity(), LanguageSettingActivity::class.java)
        assertEquals("Language", title(language))

        tap(language.findViewById(R.id.set_zh_btn))
        // The choice is saved in shared preferences before the restart, so the next main screen
        // can read it.
        assertEquals("zh", SharePreferenceUitls.get(language, "language", ""))
        assertEquals(true, language.isFinishing)
        // Only the start of LaunchActivity is checked. mainShows then builds a fresh main screen,
        // which reads the saved language itself.
        val restart = shadowOf(language).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, restart.component!!.className)
        // The version text is checked by prefix only, for example "版本 " followed by the version
        // number.
        val zh = mainShows("首页", "我的订单", "请先登录", "登录", "版本 ")
        tap(zh.requireView().findViewById(R.id.rlLangParent))
        val chinese = next(zh.requireActivity(), LanguageSettingActivity::class.java)
        assertEquals("语言", title(chinese))

        tap(chinese.findViewById(R.id.set_en_btn))
        mainShows("Home", "My orders", "Please log in first", "Login", "Version ")
    }

    @Test
    fun turningOffDeliveredMessagesIsSavedAndShownNextTime() {
        val sid = signIn(phone())
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        tap(me.requireView().findViewById(R.id.rlNewsPushParent))
        val push = next(me.requireActivity(), PushSettingActivity::class.java)
        // The delivered box is ticked only once the server's options have loaded, so this wait
        // marks that load.
        waitUntil { push.findViewById<CheckBox>(R.id.delivered_cb).isChecked }

        // After the tap, the server's delivered option reads 1, which this test treats as turned
        // off.
        tap(push.findViewById(R.id.set_delivered_btn))
        waitUntil { dart("other.getMessageOptions", emptyMap(), sid)["delivered"].asInt == 1 }
        // A second screen reads the options afresh from the server. Waiting for cancel_order_cb to
        // be ticked marks the load, after which delivered must be unticked.
        val again = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        waitUntil { again.findViewById<CheckBox>(R.id.cancel_order_cb).isChecked }
        assertFalse(again.findViewById<CheckBox>(R.id.delivered_cb).isChecked)
    }

    @Test
    fun aNewUserIsAskedForAReferralCodeAndAFriendsCodeIsSaved() {
        val friend = phone()
        // The friend's own code screen must show the same referralCode that the profile reports.
        val friendCode = profile(signIn(friend))["referralCode"].asString
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        tap(me.requireView().findViewById(R.id.clInviteFriends))
        val mine = next(me.requireActivity(), MyReferalCodeActivity::class.java)
        waitUntil { mine.findViewById<TextView>(R.id.referal_code_tv).text == friendCode }

        // a new account: the sign-up token says to ask for a referral code
        val phone = phone()
        dart("securityCode.newRegister", mapOf("phoneNumber" to phone))
        // lastCode reads the security code the test server issued for this phone, so sign-up
        // completes without a message being delivered.
        val token = dart("cus.newRegister", mapOf("phoneNumber" to phone, "securityCode" to BackendServer.lastCode(phone), "name" to "New $phone"))
        val login = Robolectric.buildActivity(FlutterLoginActivity::class.java).setup().get()
        // Calls the Flutter login handler as the Dart side would, passing the session id and
        // whetherPopover from the sign-up reply. The result callback ignores the reply.
        login.flutterEngine!!.dartExecutor.binaryMessenger.invokeFromDart("jt_express_indonesia_flutter_channel", "login",
            mapOf("token" to mapOf("sessionid" to token["sessionid"].asString, "whetherPopover" to token["whetherPopover"].asString)),
            object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun notImplemented() {}
            })
        // A flag of "1" from sign-up is what leads the main screen to the referral input after the
        // update prompt in this test.
        assertEquals("1", JtApplication.getInstance().whetherPopover)
        BackendServer.setUpdate("2", "V9.9.9")
        val input = try {
            val main = next(login, MainActivity::class.java)
            val tips = next(main, UpdateAppTipsActivity::class.java)
            tap(tips.findViewById(R.id.late_tv))
            back(main, tips)
            next(main, InputReferalCodeActivity::class.java)
        } finally {
            BackendServer.setUpdate(null, null)
        }

        // An empty code is refused on the screen with the please_check_input_data toast.
        tap(input.findViewById(R.id.submit_tv))
        assertEquals(input.getString(R.string.please_check_input_data), ShadowToast.getTextOfLatestToast())
        // The friend's code is entered in lower case and is still accepted below.
        input.findViewById<EditText>(R.id.referal_code_et).setText(friendCode.lowercase())
        tap(input.findViewById(R.id.submit_tv))
        waitUntil { input.isFinishing }
        // Submitting an accepted code sets the flag back to "0".
        assertEquals("0", JtApplication.getInstance().whetherPopover)
    }
}
