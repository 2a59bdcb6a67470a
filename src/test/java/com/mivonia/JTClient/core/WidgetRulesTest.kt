/*
 * Robolectric tests of input rules on account screens: the security-code button's countdown, the
 * waybill field's upper-case display, and the new-password rules. Each test builds its screen
 * directly, types through setText, and reads toasts, tip texts and widget state. Time-based
 * behaviour is driven by advancing the main looper.
 */
package com.mivonia.JTClient.core

import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity
import com.mivonia.JTClient.ui.me.ChangeNumberActivity
import com.mivonia.JTClient.ui.me.ChangePasswordActivity
import com.mivonia.JTClient.widget.ComplexInputPasswordWithIcon
import com.mivonia.JTClient.widget.ComplexInputPhone
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class WidgetRulesTest : AppTest() {

    /**
     * A fresh 10-digit number starting with 81, from the last eight digits of nanoTime
     * zero-padded. For example, a remainder of 4321 gives 8100004321.
     */
    private fun phone() = "81" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    /**
     * Null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun codeButtonCountsDownTwoMinutesAndARefusedSendFreesItAtOnce() {
        val taken = phone()
        // The number is registered through the backend first, so asking for a code for it later is
        // refused.
        dart("securityCode.newRegister", mapOf("phoneNumber" to taken))
        dart("cus.newRegister", mapOf("phoneNumber" to taken, "securityCode" to BackendServer.lastCode(taken), "name" to "Taken"))
        signIn(phone())
        val screen = Robolectric.buildActivity(ChangeNumberActivity::class.java).setup().get()
        val number = screen.findViewById<ComplexInputPhone>(R.id.phonenumber_ci)
        val button = screen.findViewById<Button>(R.id.getcode_btn)
        val counter = screen.findViewById<View>(R.id.getcode_time)
        val seconds = screen.findViewById<TextView>(R.id.code_time_tv)
        // The button counts as free when it is enabled, visible and shows its normal label, the
        // countdown is hidden, and the number can be edited again.
        fun free() = button.isEnabled && button.visibility == View.VISIBLE && counter.visibility == View.GONE &&
            button.text.toString() == screen.getString(R.string.Get_Code) && number.editControl.isEnabled

        // The length check fails locally, shows its toast and marks the field invalid.
        number.editControl.setText("812345") // under 8 digits
        tap(button)
        assertEquals(screen.getString(R.string.Phone_lenght_incorrect), toast())
        assertFalse(number.isValid)

        number.editControl.setText(taken)
        tap(button)
        // A refused request must free the button at once, with no countdown.
        waitUntil { toast() == screen.getString(R.string.code_412) }
        assertTrue(free())

        number.editControl.setText(phone())
        tap(button)
        waitUntil { toast() == screen.getString(R.string.Security_Code_has_been_sent) }
        // An accepted request starts the countdown at 120 seconds, hides the button and locks the
        // number.
        assertEquals("120s", seconds.text.toString())
        assertFalse(button.isEnabled || button.visibility == View.VISIBLE || number.editControl.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second of looper time gives 120 − 1 = 119.
        assertEquals("119s", seconds.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        // After 1 + 119 = 120 seconds in all, the countdown ends and the button is free again.
        assertTrue(free())
    }

    @Test
    fun waybillFieldShowsLowerCaseAsUpperCase() {
        val find = Robolectric.buildActivity(TrackingOrderFindActivity::class.java).setup().visible().get()
        val input = find.findViewById<EditText>(R.id.billnum_et)
        input.setText("jx12ab")
        // Idling the looper lets the field lay out its new text.
        shadowOf(Looper.getMainLooper()).idle()
        // The layout shows the transformed text, while the stored text stays as typed.
        assertEquals("JX12AB", input.layout.text.toString())
        assertEquals("jx12ab", input.text.toString())
    }

    @Test
    fun newPasswordNeedsEightCharsWithLettersAndDigitsTypedTwiceAlike() {
        val app = JtApplication.getInstance()
        // The fetched profile is put into the application before the screen is built.
        app.setUser(Gson().fromJson(dart("cus.getUserProfile", emptyMap(), signIn(phone())), RspUserProfile::class.java)) // no password yet
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val new = screen.findViewById<ComplexInputPasswordWithIcon>(R.id.new_password_cpi)
        val again = screen.findViewById<ComplexInputPasswordWithIcon>(R.id.con_new_password_cpi)
        fun input(v: View) = v.findViewById<EditText>(R.id.input_et)
        fun tips(v: View) = v.findViewById<TextView>(R.id.tips_tv).text.toString()

        // Each setText runs the widget's validation, so the tip updates without submitting. Seven
        // characters are below the eight required.
        input(new).setText("abc1234")
        assertEquals(screen.getString(R.string.Please_enter_6_limit_password), tips(new))
        input(new).setText("abcdefgh")
        // Eight letters with no digit fail the letters-and-digits rule.
        assertEquals(screen.getString(R.string.must_contain_number_and_character), tips(new))
        // The two fields now differ in their last digit. Finish reports the mismatch with a toast
        // and a tip on the confirmation field.
        input(again).setText("abcd1234")
        input(new).setText("abcd1235")
        tap(screen.findViewById(R.id.finish_btn))
        assertEquals(screen.getString(R.string.please_check_input_data), toast())
        assertEquals(screen.getString(R.string.New_password_are_not_the_same), tips(again))
        assertFalse(again.isValid)

        input(again).setText("abcd1235")
        // The eye area flips the widget's checkbox, which switches the field to the
        // visible-password type.
        again.findViewById<View>(R.id.img_icon_rl).performClick() // the eye shows the password
        // Masking with TYPE_MASK_VARIATION keeps only the variation bits and leaves out the text
        // class.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, input(again).inputType and InputType.TYPE_MASK_VARIATION)
        tap(screen.findViewById(R.id.finish_btn))
        waitUntil { screen.isFinishing }
        // A successful change returns oldPwdFlag "1" to the caller and also stores it in the
        // application's profile.
        assertEquals("1", shadowOf(screen).resultIntent.getStringExtra("oldPwdFlag"))
        assertEquals("1", app.userProfile.oldPwdFlag)
    }
}
