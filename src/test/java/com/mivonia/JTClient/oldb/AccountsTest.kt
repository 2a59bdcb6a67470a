/*
 * Drives the old native account screens under Robolectric against the test backend: phone login,
 * the old signup flow, the two-step register flow and both password-reset pages. Each test makes a
 * fresh number with phone(), clears or sets the session held by JtApplication, fills ComplexInput
 * fields, clicks, answers any slide captcha with solveCaptcha, and then polls with waitUntil.
 * Verification codes are read back from BackendServer.lastCode. Results are judged by toasts, the
 * next started activity, the stored session and profile data fetched through dart. A captcha must
 * be solved right after the click that opens it, since solveCaptcha takes the activity the host
 * has just started for a result.
 */
package com.mivonia.JTClient.oldb

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.ActivityManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.LoginOrRegisterActivity
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordActivity
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordWithEmailFragment
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordWithPhoneFragment
import com.mivonia.JTClient.ui.me.InputReferalCodeActivity
import com.mivonia.JTClient.ui.register.RegisterActivity
import com.mivonia.JTClient.ui.register.RegisterStepOneFragment
import com.mivonia.JTClient.ui.register.RegisterStepTwoFragment
import com.mivonia.JTClient.ui.signup.SignupActivity
import com.mivonia.JTClient.ui.signup.SignupSetp1Fragment
import com.mivonia.JTClient.ui.signup.SignupSetp2Fragment
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.widget.ComplexInput
import com.mivonia.JTClient.widget.IdentifyingCodeViewForLine
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountsTest : OldbBase() {

    @Test
    fun nativeLoginWithARegisteredPhoneGetsASessionAndAnUnknownOneIsRefused() {
        val ph = phone()
        account(ph)
        // Clearing the session first makes the later checks meaningful, because only a successful
        // login can leave a non-empty id here.
        JtApplication.getInstance().setSessionId("")
        // The first attempt uses a second phone() call, taken from a later nanoTime, so it is a
        // number with no account; it is typed with a leading 0 like the real attempt below.
        val login = open(LoginOrRegisterActivity::class.java)
        (login.findViewById<View>(R.id.login_phone_ci) as ComplexInput).setText("0" + phone())
        (login.findViewById<View>(R.id.login_phone_cpi) as ComplexInput).setText("secret12")
        login.findViewById<View>(R.id.login_phone_login_btn).performClick()
        // The login click opened the captcha for a result, and solving it delivers the result that
        // lets the login request go out.
        solveCaptcha(login)
        // code_410 is the message the screen shows for the unknown number, and the session must
        // still be empty afterwards.
        waitUntil { toast() == login.getString(R.string.code_410) }
        assertEquals("", JtApplication.getInstance().sessionId)

        (login.findViewById<View>(R.id.login_phone_ci) as ComplexInput).setText("0$ph")
        login.findViewById<View>(R.id.login_phone_login_btn).performClick()
        solveCaptcha(login)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // After native login the new-style MainActivity is expected, not the one in the ui
        // package.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The profile is fetched with the session the login just stored, so the name account()
        // gave, "Ani " plus the number, shows that the session belongs to ph.
        assertEquals("Ani $ph", dart("cus.getUserProfile", emptyMap(), JtApplication.getInstance().sessionId)["name"].asString)
        // The number is remembered with its leading 0, exactly as typed.
        assertEquals("0$ph", SharePreferenceUitls.get(login, "loginNumber", ""))
    }

    @Test
    fun oldSignupRegistersWithTheSentCodeAndOpensTheOldMain() {
        val ph = phone()
        JtApplication.getInstance().setSessionId("")
        ActivityManager.activities.clear()   // the app's static screen stack still holds earlier tests' screens; with an old main among them signup only closes
        val signup = open(SignupActivity::class.java)
        // Step one is looked up by fragment type, and single() fails if the manager holds none or
        // more than one.
        val one = signup.supportFragmentManager.fragments.filterIsInstance<SignupSetp1Fragment>().single().requireView()
        mapOf(R.id.name_ci to "Ani Signup", R.id.phonenumber_ci to ph, R.id.email_ci to "$ph@mail.example",
            R.id.password_cpi to "abcd1234", R.id.con_password_cpi to "abcd1234").forEach { (id, v) -> one.findViewById<ComplexInput>(id).setText(v) }
        // Next sends the code request with no captcha, so the test just polls the backend until a
        // code for ph exists.
        signup.findViewById<View>(R.id.Next_btn).performClick()
        waitUntil { BackendServer.lastCode(ph) != null }
        val two = signup.supportFragmentManager.fragments.filterIsInstance<SignupSetp2Fragment>().single().requireView()
        // Filling the code view is enough to submit step two; no button is pressed.
        two.findViewById<IdentifyingCodeViewForLine>(R.id.code_icv).setCode(BackendServer.lastCode(ph))
        waitUntil { shadowOf(signup).peekNextStartedActivity() != null }
        // Signup leads to the old MainActivity in the ui package, unlike native login.
        assertEquals(com.mivonia.JTClient.ui.MainActivity::class.java.name, shadowOf(signup).nextStartedActivity.component!!.className)
        val me = dart("cus.getUserProfile", emptyMap(), JtApplication.getInstance().sessionId)
        assertEquals("Ani Signup", me["name"].asString)
        assertEquals("0", me["oldPwdFlag"].asString)   // DESUtils has a blank key: the password can't be encrypted, so none is sent
    }

    @Test
    fun registeringWithTheSentCodeMakesAnAccountAndAWrongCodeIsRefused() {
        val ph = phone()
        JtApplication.getInstance().setSessionId("")
        val login = open(LoginOrRegisterActivity::class.java)
        // The phone signup entry on the login screen starts RegisterActivity, which next() asserts
        // and builds from the started intent.
        login.findViewById<View>(R.id.phone_signup_ll).performClick()
        val reg = next(login, RegisterActivity::class.java)
        val one = reg.supportFragmentManager.fragments.filterIsInstance<RegisterStepOneFragment>().single().requireView()
        mapOf(R.id.name_ci to "Ani Register", R.id.phonenumber_ci to ph, R.id.email_ci to "$ph@mail.example",
            R.id.password_cpi to "abcd1234", R.id.con_password_cpi to "abcd1234").forEach { (id, v) -> one.findViewById<ComplexInput>(id).setText(v) }
        // Step one's Next only moves the pager to page 1, so the test waits on currentItem rather
        // than on the backend.
        tap(reg.findViewById(R.id.Next_btn))
        waitUntil { reg.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 }
        val two = reg.supportFragmentManager.fragments.filterIsInstance<RegisterStepTwoFragment>().single().requireView()
        // On step two the get-code button opens the captcha, and the code is issued only after the
        // captcha is solved.
        tap(two.findViewById(R.id.getcode_btn))
        solveCaptcha(reg)
        waitUntil { BackendServer.lastCode(ph) != null }
        val code = two.findViewById<IdentifyingCodeViewForLine>(R.id.code_icv)
        Thread.sleep(550)
        // Picks a six-digit code that cannot match the sent one: "111111" when the sent code is
        // "000000", otherwise "000000".
        code.setCode(if (BackendServer.lastCode(ph) == "000000") "111111" else "000000")
        // code_417 is the refusal for the wrong code, and no session may be stored.
        waitUntil { toast() == reg.getString(R.string.code_417) }
        assertEquals("", JtApplication.getInstance().sessionId)

        Thread.sleep(550)
        // The same view is then given the real code, which the test expects to be accepted after
        // the failed try.
        code.setCode(BackendServer.lastCode(ph))
        waitUntil { shadowOf(reg).peekNextStartedActivity() != null }
        val referral = shadowOf(reg).nextStartedActivity
        assertEquals(InputReferalCodeActivity::class.java.name, referral.component!!.className)
        // A new account lands on referral-code entry, with the FromSignup extra set to true.
        assertTrue(referral.getBooleanExtra("FromSignup", false))
        assertEquals("Ani Register", dart("cus.getUserProfile", emptyMap(), JtApplication.getInstance().sessionId)["name"].asString)
    }

    @Test
    fun resetMailGoesOnlyToAKnownAddress() {
        val ph = phone()
        account(ph, "$ph@mail.example")
        val forgot = open(ForgotPasswordActivity::class.java)
        // Page 1 of the pager is the e-mail reset, and its fragment is looked up after switching
        // to it.
        forgot.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val page = forgot.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordWithEmailFragment>().single().requireView()
        // The nobody prefix gives an address no account has, so the request is refused with
        // code_410.
        page.findViewById<ComplexInput>(R.id.email_ci).setText("nobody$ph@mail.example")
        tap(page.findViewById(R.id.Finish_btn))
        solveCaptcha(forgot)
        waitUntil { toast() == forgot.getString(R.string.code_410) }
        page.findViewById<ComplexInput>(R.id.email_ci).setText("$ph@mail.example")
        tap(page.findViewById(R.id.Finish_btn))
        solveCaptcha(forgot)
        // For a known address the screen closes itself, and the backend then holds a code for that
        // address.
        waitUntil { forgot.isFinishing }
        assertTrue(BackendServer.lastCode("$ph@mail.example") != null)
    }

    /** The new password can't be encrypted (blank DES key), so the request carries none; the screen still reports the change. */
    @Test
    fun passwordIsResetByPhoneWithTheSentCode() {
        val ph = phone()
        account(ph)
        val login = open(LoginOrRegisterActivity::class.java)
        // The forgotten-password link opens ForgotPasswordActivity, whose first page is the phone
        // reset used here.
        login.findViewById<View>(R.id.login_phone_forget_pw).performClick()
        val forgot = next(login, ForgotPasswordActivity::class.java)
        val page = forgot.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordWithPhoneFragment>().single().requireView()
        // The number is typed with a leading 0, while the wait below looks up the code under the
        // bare number.
        page.findViewById<ComplexInput>(R.id.phonenumber_ci).setText("0$ph")
        tap(page.findViewById(R.id.getcode_btn))
        solveCaptcha(forgot)
        waitUntil { BackendServer.lastCode(ph) != null }
        Thread.sleep(550)
        page.findViewById<IdentifyingCodeViewForLine>(R.id.code_icv).setCode(BackendServer.lastCode(ph))
        // A correct code reveals area_ll2, which holds the new-password fields.
        waitUntil { page.findViewById<View>(R.id.area_ll2).visibility == View.VISIBLE }
        page.findViewById<ComplexInput>(R.id.new_password_cpi).setText("newpass123")
        page.findViewById<ComplexInput>(R.id.confirm_new_password_cpi).setText("newpass123")
        tap(page.findViewById(R.id.Next_btn))
        waitUntil { forgot.isFinishing }
        // Once the reset has gone through, the backend no longer holds a code for the number.
        assertNull(BackendServer.lastCode(ph))
    }
}
