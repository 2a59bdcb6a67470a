package com.mivonia.JTClient.benefits

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.me.ChangeNameActivity
import com.mivonia.JTClient.ui.me.ChangeUserNameActivity
import com.mivonia.JTClient.ui.me.DeleteUserPasswordActivity
import com.mivonia.JTClient.ui.me.MyProfileActivity
import com.mivonia.JTClient.ui_new.mine.MeFragment
import com.mivonia.JTClient.widget.ComplexInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ProfileTest : BenefitsBase() {

    private fun openProfile(phone: String): Pair<MeFragment, MyProfileActivity> {
        signIn(phone)
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        waitUntil { me.requireView().findViewById<TextView>(R.id.tvUserName).text == "Tester $phone" }
        tap(me.requireView().findViewById(R.id.tvPersonalInfo))
        return me to next(me.requireActivity(), MyProfileActivity::class.java)
    }

    @Test
    fun aNewNameShowsInTheProfileAndOnTheMeTab() {
        val phone = phone()
        val (me, profile) = openProfile(phone)
        assertEquals("Tester $phone", profile.findViewById<TextView>(R.id.name_tv).text.toString())

        tap(profile.findViewById(R.id.name_detail_btn))
        val edit = next(profile, ChangeNameActivity::class.java)
        edit.findViewById<ComplexInput>(R.id.name_ci).getEditControl().setText("Dewi Lestari")
        tap(edit.findViewById(R.id.save_btn))
        waitUntil { edit.isFinishing }
        back(profile, edit)
        assertEquals("Dewi Lestari", profile.findViewById<TextView>(R.id.name_tv).text.toString())

        profile.finish()
        back(me.requireActivity(), profile)
        assertEquals("Dewi Lestari", me.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("Dewi Lestari", profile(JtApplication.getInstance().sessionId)["name"].asString)
    }

    @Test
    fun anEmptyNameOrATakenUserNameIsRefused() {
        val other = phone()
        signIn(other)
        dart("cus.changeRealUserName", mapOf("username" to "taken$other"), JtApplication.getInstance().sessionId)
        val (_, profile) = openProfile(phone())

        tap(profile.findViewById(R.id.name_detail_btn))
        val name = next(profile, ChangeNameActivity::class.java)
        name.findViewById<ComplexInput>(R.id.name_ci).getEditControl().setText("")
        tap(name.findViewById(R.id.save_btn))
        assertFalse(name.isFinishing)

        tap(profile.findViewById(R.id.Username_btn))
        val user = next(profile, ChangeUserNameActivity::class.java)
        user.findViewById<ComplexInput>(R.id.username_ci).getEditControl().setText("taken$other")
        tap(user.findViewById(R.id.save_btn))
        waitUntil { ShadowToast.getTextOfLatestToast() == user.getString(R.string.code_411) }
        assertFalse(user.isFinishing)
    }

    @Test
    fun deletingTheAccountEndsIt() {
        val (_, screen) = openProfile(phone())
        val sid = JtApplication.getInstance().sessionId
        tap(screen.findViewById(R.id.delete_user_rl))
        val delete = next(screen, DeleteUserPasswordActivity::class.java)
        delete.findViewById<EditText>(R.id.pwd_et).setText("secret")
        tap(delete.findViewById(R.id.submit_tv))
        waitUntil { delete.findViewById<View>(R.id.success_bg_rl).visibility == View.VISIBLE }
        assertTrue(runCatching { profile(sid) }.isFailure)
    }
}
