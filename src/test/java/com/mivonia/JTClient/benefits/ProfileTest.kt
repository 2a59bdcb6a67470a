/*
 * Robolectric tests for the profile screens reached from the Me tab, run against the test backend.
 * Most tests call openProfile with a fresh phone number, open one edit screen from
 * MyProfileActivity, fill it and submit. They then check the result twice: on the screens, and in
 * the stored profile read back through profile(sessionId). Asynchronous replies are awaited with
 * waitUntil polls rather than fixed delays. The last two tests skip sign-in and build the two
 * place-picker activities directly.
 */
package com.mivonia.JTClient.benefits

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.HmsPlaceSelectActivity
import com.mivonia.JTClient.ui.common.PlaceSelectActivity
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui.me.ChangeAddressActivity
import com.mivonia.JTClient.ui.me.ChangeEmailActivity
import com.mivonia.JTClient.ui.me.ChangeNameActivity
import com.mivonia.JTClient.ui.me.ChangeNumberActivity
import com.mivonia.JTClient.ui.me.ChangeUserNameActivity
import com.mivonia.JTClient.ui.me.DeleteUserPasswordActivity
import com.mivonia.JTClient.ui.me.MyProfileActivity
import com.mivonia.JTClient.ui_new.LaunchActivity
import com.mivonia.JTClient.ui_new.mine.MeFragment
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.widget.ComplexInput
import com.mivonia.JTClient.widget.ComplexInputFrame
import com.mivonia.JTClient.widget.ComplexInputPhone
import com.mivonia.JTClient.widget.IdentifyingCodeViewForFrame
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileTest : BenefitsBase() {

    /**
     * Signs in, then waits until the Me tab shows the "Tester <phone>" name before tapping
     * personal info, so the profile screen opens with that account's data loaded. The Me fragment
     * is returned too, so tests can go back to it and check its header after edits.
     */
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
        assertFalse(edit.findViewById<ComplexInput>(R.id.name_ci).getTextCounterControl().isShown) // no "0/0" under the field
        edit.findViewById<ComplexInput>(R.id.name_ci).getEditControl().setText("Dewi Lestari")
        tap(edit.findViewById(R.id.save_btn))
        // The save reply arrives asynchronously, so the test waits for the edit screen to finish
        // before handing control back to the profile screen; asserting earlier would read the old
        // name.
        waitUntil { edit.isFinishing }
        back(profile, edit)
        assertEquals("Dewi Lestari", profile.findViewById<TextView>(R.id.name_tv).text.toString())

        // The profile screen is finished and left so that the Me tab refreshes. The last assertion
        // then confirms the name reached the backend, not only the screen.
        profile.finish()
        back(me.requireActivity(), profile)
        assertEquals("Dewi Lestari", me.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("Dewi Lestari", profile(JtApplication.getInstance().sessionId)["name"].asString)
    }

    @Test
    fun anEmptyNameOrATakenUserNameIsRefused() {
        // A second account signs in first and claims the user name "taken<phone>". openProfile
        // then signs in a different number, so that user name belongs to someone else.
        val other = phone()
        signIn(other)
        dart("cus.changeRealUserName", mapOf("username" to "taken$other"), JtApplication.getInstance().sessionId)
        val (_, profile) = openProfile(phone())

        tap(profile.findViewById(R.id.name_detail_btn))
        val name = next(profile, ChangeNameActivity::class.java)
        name.findViewById<ComplexInput>(R.id.name_ci).getEditControl().setText("")
        tap(name.findViewById(R.id.save_btn))
        // A blank name must leave the edit screen open, because no save happened.
        assertFalse(name.isFinishing)

        tap(profile.findViewById(R.id.Username_btn))
        val user = next(profile, ChangeUserNameActivity::class.java)
        user.findViewById<ComplexInput>(R.id.username_ci).getEditControl().setText("taken$other")
        tap(user.findViewById(R.id.save_btn))
        // Refusal is recognised by the toast carrying the code_411 string, and the screen must
        // stay open.
        waitUntil { ShadowToast.getTextOfLatestToast() == user.getString(R.string.code_411) }
        assertFalse(user.isFinishing)
    }

    @Test
    fun deletingTheAccountEndsIt() {
        val (_, screen) = openProfile(phone())
        // The session id is captured before deletion so the backend can be asked about the old
        // session afterwards.
        val sid = JtApplication.getInstance().sessionId
        tap(screen.findViewById(R.id.delete_user_rl))
        val delete = next(screen, DeleteUserPasswordActivity::class.java)
        delete.findViewById<EditText>(R.id.pwd_et).setText("secret")
        tap(delete.findViewById(R.id.submit_tv))
        waitUntil { delete.findViewById<View>(R.id.success_bg_rl).visibility == View.VISIBLE }
        // runCatching turns the expected exception from reading a deleted account's profile into a
        // failure result.
        assertTrue(runCatching { profile(sid) }.isFailure)
    }

    @Test
    fun aNewEmailGetsTheVerificationLinkAndAWrongOneIsRefused() {
        val (_, profile) = openProfile(phone())
        tap(profile.findViewById(R.id.Email_detail_btn))
        val email = next(profile, ChangeEmailActivity::class.java)
        val input = email.findViewById<ComplexInputFrame>(R.id.new_email_ci)
        // A value without "@" must be flagged invalid after the send tap; the valid address that
        // follows then closes the screen.
        input.getEditControl().setText("dewi.example")
        tap(email.findViewById(R.id.send_btn))
        assertFalse(input.isValid)
        input.getEditControl().setText("dewi@mail.example")
        tap(email.findViewById(R.id.send_btn))
        waitUntil { email.isFinishing }
        assertEquals(email.getString(R.string.Verification_link_has_been_sent_to_your_email), ShadowToast.getTextOfLatestToast())
        assertEquals("dewi@mail.example", profile(JtApplication.getInstance().sessionId)["email"].asString)
    }

    @Test
    fun aNewAddressFromTheAreaListShowsInTheProfile() {
        val (_, profile) = openProfile(phone())
        // The address editor is opened only after the application's area list has loaded.
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        tap(profile.findViewById(R.id.Adress_detail_btn))
        val edit = next(profile, ChangeAddressActivity::class.java)
        tap(edit.findViewById(R.id.city_vw))
        val picker = next(edit, GeometryLocationActivity::class.java)
        picker.findViewById<EditText>(R.id.et_search).setText("TEBET")
        // The first row of the search results for "TEBET" is chosen.
        item(picker.findViewById(R.id.rv_geometry_location_search), 0).findViewById<View>(R.id.ll_item).performClick()
        back(edit, picker)
        edit.findViewById<ComplexInput>(R.id.address_ci).getEditControl().setText("Jl. Melati 3")
        edit.findViewById<ComplexInput>(R.id.postcode_ci).getEditControl().setText("12810")
        tap(edit.findViewById(R.id.submit_btn))
        waitUntil { edit.isFinishing }
        back(profile, edit)
        assertEquals("Jl. Melati 3", profile.findViewById<TextView>(R.id.address_tv).text.toString())
        // Only the end of the stored city is checked, since the picker stores the district after
        // its province and city.
        assertTrue(profile(JtApplication.getInstance().sessionId)["city"].asString.endsWith("TEBET"))
    }

    @Test
    fun aNewNumberRestartsTheAppToSignInAgain() {
        val (me, profile) = openProfile(phone())
        // The old session id is kept because the number change sends the app back to sign-in, yet
        // the profile is read afterwards under that session.
        val sid = JtApplication.getInstance().sessionId
        val number = phone()
        tap(profile.findViewById(R.id.Phone_detail_btn))
        val change = next(profile, ChangeNumberActivity::class.java)
        change.findViewById<ComplexInputPhone>(R.id.phonenumber_ci).editControl.setText(number)
        tap(change.findViewById(R.id.getcode_btn))
        // Polls the backend until it has issued a code for the new number. Setting that code
        // alone, with no tap, is expected to finish the change screen.
        waitUntil { BackendServer.lastCode(number) != null }
        change.findViewById<IdentifyingCodeViewForFrame>(R.id.code_icv).setCode(BackendServer.lastCode(number))
        waitUntil { change.isFinishing }
        back(profile, change)
        profile.finish()
        back(me.requireActivity(), profile)
        // generateSequence drains started intents from the Me activity until none remain, and
        // any() stops at the first one that launches LaunchActivity.
        assertTrue(generateSequence { shadowOf(me.requireActivity()).nextStartedActivity }.any { it.component?.className == LaunchActivity::class.java.name })
        assertEquals(number, profile(sid)["phoneNumber"].asString)
    }

    @Test
    fun thePlacePickerRotatedBeforeItsMapLoadsKeepsItsViews() {
        val picker = Robolectric.buildActivity(PlaceSelectActivity::class.java).setup().visible()   // no Play services here: the map never loads
        // Saving state must still produce the window's view hierarchy bundle under the standard
        // Activity key, even though the map never loaded.
        val state = Bundle().also { picker.saveInstanceState(it) }
        assertNotNull(state.getBundle("android:viewHierarchyState"))
    }

    @Test
    fun theHuaweiPlacePickerAllowedAfterItsMapLoadsGoesToTheDevice() {
        // The activity is only built here, not created, so the GPS provider and its last known
        // location are in place before the screen first asks for them.
        val picker = Robolectric.buildActivity(HmsPlaceSelectActivity::class.java)
        shadowOf(picker.get().getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -6.2433; longitude = 106.7987; time = System.currentTimeMillis() })
        }
        val screen = picker.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()   // the map loads while the permission dialog is open
        // Permissions are granted after the map has loaded and while the dialog is still up, then
        // its next button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.next_btn))
        // Success means the seeded latitude was saved as the string "lastlatitude" in shared
        // preferences.
        waitUntil { SharePreferenceUitls.get(screen, "lastlatitude", "") == "-6.2433" }
    }
}
