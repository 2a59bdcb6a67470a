package com.mivonia.JTClient.oldb

import androidx.viewpager.widget.ViewPager
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordActivity
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordWithEmailFragment
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordWithPhoneFragment
import com.mivonia.JTClient.ui.me.InputReferalCodeActivity
import com.mivonia.JTClient.ui.register.RegisterActivity
import com.mivonia.JTClient.ui.register.RegisterStepOneFragment
import com.mivonia.JTClient.ui.register.RegisterStepTwoFragment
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
    fun registeringWithTheSentCodeMakesAnAccountAndAWrongCodeIsRefused() {
        val ph = phone()
        JtApplication.getInstance().setSessionId("")
        val reg = open(RegisterActivity::class.java)
        val one = reg.supportFragmentManager.fragments.filterIsInstance<RegisterStepOneFragment>().single().requireView()
        mapOf(R.id.name_ci to "Ani Register", R.id.phonenumber_ci to ph, R.id.email_ci to "$ph@mail.example",
            R.id.password_cpi to "abcd1234", R.id.con_password_cpi to "abcd1234").forEach { (id, v) -> one.findViewById<ComplexInput>(id).setText(v) }
        tap(reg.findViewById(R.id.Next_btn))
        waitUntil { reg.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 }
        val two = reg.supportFragmentManager.fragments.filterIsInstance<RegisterStepTwoFragment>().single().requireView()
        tap(two.findViewById(R.id.getcode_btn))
        solveCaptcha(reg)
        waitUntil { BackendServer.lastCode(ph) != null }
        val code = two.findViewById<IdentifyingCodeViewForLine>(R.id.code_icv)
        Thread.sleep(550)
        code.setCode(if (BackendServer.lastCode(ph) == "000000") "111111" else "000000")
        waitUntil { toast() == reg.getString(R.string.code_417) }
        assertEquals("", JtApplication.getInstance().sessionId)

        Thread.sleep(550)
        code.setCode(BackendServer.lastCode(ph))
        waitUntil { shadowOf(reg).peekNextStartedActivity() != null }
        val next = shadowOf(reg).nextStartedActivity
        assertEquals(InputReferalCodeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("FromSignup", false))
        assertEquals("Ani Register", dart("cus.getUserProfile", emptyMap(), JtApplication.getInstance().sessionId)["name"].asString)
    }

        @Test
    fun resetMailGoesOnlyToAKnownAddress() {
        val ph = phone()
        account(ph, "$ph@mail.example")
        val forgot = open(ForgotPasswordActivity::class.java)
        forgot.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val page = forgot.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordWithEmailFragment>().single().requireView()
        page.findViewById<ComplexInput>(R.id.email_ci).setText("nobody$ph@mail.example")
        tap(page.findViewById(R.id.Finish_btn))
        solveCaptcha(forgot)
        waitUntil { toast() == forgot.getString(R.string.code_410) }
        page.findViewById<ComplexInput>(R.id.email_ci).setText("$ph@mail.example")
        tap(page.findViewById(R.id.Finish_btn))
        solveCaptcha(forgot)
        waitUntil { forgot.isFinishing }
        assertTrue(BackendServer.lastCode("$ph@mail.example") != null)
    }
}
