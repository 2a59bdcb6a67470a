/*
 * Drives the daily check-in through the UI against the test backend. One test taps the Me tab's
 * check-in entry, follows it to the sign screen, and checks the screen as well as the server's
 * sign data and points. The other starts the main screen with an update pending, dismisses the
 * update prompt, and records the "not again today" choice on the sign screen that follows. That
 * test sets the server's update state and resets it in finally, so later tests start with no
 * update offered.
 */
package com.mivonia.JTClient.benefits

import android.view.View
import android.widget.CheckBox
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.home.UpdateAppTipsActivity
import com.mivonia.JTClient.ui.member.UserSignActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.mine.MeFragment
import com.mivonia.JTClient.util.SharePreferenceUitls
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date

class CheckInTest : BenefitsBase() {

    @Test
    fun checkingInMarksTodayAndAddsItsPoints() {
        val sid = signIn(phone())
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        tap(me.requireView().findViewById(R.id.tvSignIn))
        val sign = next(me.requireActivity(), UserSignActivity::class.java)
        val button = sign.findViewById<View>(R.id.sign_tv)
        // The sign screen fills its days from a server reply. Waiting for a clickable button and
        // the seventh day row keeps the tap from landing before that reply.
        waitUntil { button.isClickable && sign.findViewById<View>(R.id.rl_day_7).visibility == View.VISIBLE }

        tap(button)
        // Waiting for the button to become unclickable puts the assertions after the check-in has
        // taken effect on the screen.
        waitUntil { !button.isClickable }
        assertEquals(View.VISIBLE, sign.findViewById<View>(R.id.claim_success_bg_rl).visibility)
        assertEquals(1, dart("cus.getUserSignData", emptyMap(), sid)["currentDaySign"].asInt)
        assertEquals("1", profile(sid)["currentPoint"].asString)
    }

    @Test
    fun theMainScreenOffersTheCheckInOnceADayAfterTheUpdatePrompt() {
        signIn(phone())
        BackendServer.setUpdate("2", "V9.9.9")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The update prompt is opened first. The sign screen is looked for only after the
            // prompt is dismissed and its result is handed back to the main screen.
            val tips = next(main, UpdateAppTipsActivity::class.java)
            tap(tips.findViewById(R.id.late_tv))
            back(main, tips)
            val sign = next(main, UserSignActivity::class.java)

            // "don't show again today", then leave: the main screen does not offer it again today
            (sign.findViewById<View>(R.id.no_show_cb) as CheckBox).isChecked = true
            tap(sign.findViewById<View>(R.id.back_iv))
            // The stored value is the session id followed by today's date in yyyy-MM-dd form. This
            // ties the choice to both the session and the day.
            assertEquals(JtApplication.getInstance().sessionId + SimpleDateFormat("yyyy-MM-dd").format(Date()),
                SharePreferenceUitls.get(sign, "showClaim", ""))
        } finally {
            BackendServer.setUpdate(null, null)
        }
    }
}
