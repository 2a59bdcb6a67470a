/*
 * Checks the old main screen's tabs against the test backend. It covers the rates tab's quotes,
 * what each start offers a signed-in user, the Me tab's buttons, and the orders tab's lists,
 * guides, filter and contact form. Each test opens the screen with a CurrentTab extra that picks
 * the tab, and signs in first where a session is needed. Screens started from a tab are read from
 * the started intents and then opened, and their results are passed back by hand with
 * receiveResult. Tests that set an update on the backend clear it in a finally block, so a failing
 * check does not leave it set for the tests that follow.
 */
package com.mivonia.JTClient.olda

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.widget.ComplexInput
import com.mivonia.JTClient.ui.LoginOrRegisterActivity
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.home.MessageImageActivity
import com.mivonia.JTClient.ui.home.SurveyMonkeyActivity
import com.mivonia.JTClient.ui.me.CheckNewVersionActivity
import com.mivonia.JTClient.ui.me.ContactUsActivity
import com.mivonia.JTClient.ui.me.ContactUsFormActivity
import com.mivonia.JTClient.ui.me.LanguageSettingActivity
import com.mivonia.JTClient.ui.me.MeFragment
import com.mivonia.JTClient.ui.me.MyProfileActivity
import com.mivonia.JTClient.ui.me.PushSettingActivity
import com.mivonia.JTClient.ui.order.GuideMyOrderListActivity
import com.mivonia.JTClient.ui.order.GuideSelectOrderActivity
import com.mivonia.JTClient.ui.order.OrderActivity
import com.mivonia.JTClient.ui.order.OrderFilterActivity
import com.mivonia.JTClient.ui.order.OrderListToMeFragment
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OldMainTest : OldaBase() {

    /**
     * A route from the city JAKARTA SELATAN to COBLONG with 2 kg must settle at exactly one quoted
     * service.
     */
    @Test
    fun theWidgetsRatesShortcutQuotesARouteOnTheRatesTab() {
        val main = oldMain("CurrentTab", 3)
        // The city picker is used only after the application's area data has loaded.
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        pickCity(main, R.id.address_from_tv, "JAKARTA SELATAN")
        pickCity(main, R.id.address_to_tv, "COBLONG")
        main.v<EditText>(R.id.weight_et).setText("2")
        tap(main.v(R.id.check_btn))
        val rates = main.v<RecyclerView>(R.id.rates_info_rv)
        waitUntil { rates.adapter?.itemCount == 1 }   // only Regular carries 2 kg between two provinces
    }

    /** A box grown past 50 kg of volume weight is refused, so the check quotes the parcel's 2 kg, not the box entered before. */
    @Test
    fun aBoxGrownPastTheVolumeLimitIsNotQuotedAtItsEarlierSize() {
        val main = oldMain("CurrentTab", 3)
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        pickCity(main, R.id.address_from_tv, "JAKARTA SELATAN")
        pickCity(main, R.id.address_to_tv, "COBLONG")
        main.v<EditText>(R.id.weight_et).setText("2")
        // Volume weight is length × width × height / 6000. Height 30 gives 100 × 100 × 30 / 6000 =
        // 50 kg, and height 40 gives about 66.67 kg. Only the last height typed counts at the
        // check.
        main.v<EditText>(R.id.length_et).setText("100")
        main.v<EditText>(R.id.width_et).setText("100")
        main.v<EditText>(R.id.heigth_et).setText("30")   // 50 kg
        main.v<EditText>(R.id.heigth_et).setText("40")   // 66.67 kg
        tap(main.v(R.id.check_btn))
        val rates = main.v<RecyclerView>(R.id.rates_info_rv)
        waitUntil { (rates.adapter?.itemCount ?: 0) > 0 }
        // This screen writes the weight as 2, where the newer rates screen writes 2.0.
        assertEquals("2", row(rates, 0).findViewById<TextView>(R.id.shipping_weight_tv).text.toString())
    }

    /** Signed in, each start offers one thing: a new message first, else a newer version, else the survey. */
    @Test
    fun eachStartOffersTheNewMessageThenTheUpdateThenTheSurvey() {
        // A fresh number is signed in, so the welcome message has not yet been seen.
        signIn(phone())
        try {
            // From here on the backend offers version V9.9.9.
            BackendServer.setUpdate("2", "V9.9.9")
            oldMain()
            started(MessageImageActivity::class.java)   // the welcome message, shown once
            // The message was used up on the first start, so the second start offers the update.
            oldMain()
            val update = open(CheckNewVersionActivity::class.java, started(CheckNewVersionActivity::class.java))
            // The version label is the Version string followed directly by V9.9.9.
            assertEquals(update.getString(R.string.Version) + "V9.9.9", update.v<TextView>(R.id.version_tv).text.toString())
            // V0.0.0 is not newer, so the third start falls through to the survey.
            BackendServer.setUpdate("2", "V0.0.0")
            oldMain()
            // The survey is first offered in a dialog. Its OK button exists only once the dialog
            // is up, so it is polled.
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_ok_tv) != null }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv))
            val survey = open(SurveyMonkeyActivity::class.java, started(SurveyMonkeyActivity::class.java))
            // The first child of content_ll holds the survey's opening question.
            assertEquals("How was your last delivery?", (survey.v<LinearLayout>(R.id.content_ll).getChildAt(0) as TextView).text.toString())
        } finally {
            // Runs even when a check above fails.
            BackendServer.setUpdate(null, null)
        }
    }

    /** The Me tab has none of the main Me tab's rows, and each of its buttons opens its screen (Share its window, Clear cache its
     *  question): Login and the others signed out; signed in, with my name, the profile and push settings. */
    @Test
    fun theMeTabShowsMyNameAndOnlyItsOwnButtonsWhichOpenTheirScreens() {
        val main = oldMain("CurrentTab", 4)
        // There must be exactly one Me fragment on the old main screen.
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().requireView()
        // Every id listed belongs to the main Me tab, and none of them may be found in this view.
        assertTrue(listOf(R.id.tvInviteTitle, R.id.clIReceivedParent, R.id.clISentParent, R.id.clInviteFriends, R.id.llCouponParent, R.id.llIntegralsParent,
            R.id.rlNotLoginParent, R.id.rlShareParent, R.id.rlLangParent, R.id.tvAddressBook, R.id.tvPendingBill, R.id.tvVersion).all { me.findViewById<View>(it) == null })
        // The buttons are tapped while the backend offers V9.9.9.
        BackendServer.setUpdate("2", "V9.9.9")
        try {
            // Each button must start its screen in turn. The user guide and privacy buttons both
            // open the web page screen.
            mapOf(R.id.login_btn to LoginOrRegisterActivity::class.java, R.id.languageSettingBtn to LanguageSettingActivity::class.java,
                R.id.Userguide_btn to WebViewWithTopbarActivity::class.java, R.id.Contectus_btn to ContactUsActivity::class.java,
                R.id.privacy_btn to WebViewWithTopbarActivity::class.java, R.id.Version_btn to CheckNewVersionActivity::class.java).forEach { (id, cls) ->
                tap(me.findViewById(id))
                started(cls)
            }
        } finally {
            BackendServer.setUpdate(null, null)
        }
        // Share opens a popup window rather than a screen.
        tap(me.findViewById(R.id.shareBtn))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.isShowing)
        tap(me.findViewById(R.id.Clearcache_btn))
        // Clear cache first asks with a dialog whose message is the Clear_cache_data string.
        assertEquals(main.getString(R.string.Clear_cache_data), ShadowDialog.getLatestDialog().window!!.findViewById<TextView>(R.id.dialog_message).text.toString())
        // The expected name below carries the same digits as this signed-in number.
        signIn("86" + "000001")
        // A new main screen is built so the Me tab reads the signed-in user.
        val signedIn = oldMain("CurrentTab", 4)
        waitUntil { signedIn.v<TextView>(R.id.Name_tv).text.toString() == "Tester 86000001" }
        tap(signedIn.v(R.id.Username_btn))
        started(MyProfileActivity::class.java)
        tap(signedIn.v(R.id.push_notification_btn))
        started(PushSettingActivity::class.java)
    }

    @Test
    fun theOrdersTabListsMySentOrders() {
        // This user makes two orders, so the sent list must reach two rows.
        val sid = signIn(phone())
        order(sid)
        order(sid)
        val main = oldMain("CurrentTab", 1)
        // from_me_rl leads to the sent orders.
        tap(main.v(R.id.from_me_rl))
        val orders = open(OrderActivity::class.java, started(OrderActivity::class.java))
        waitUntil { orders.v<RecyclerView>(R.id.my_order_list_rv).adapter?.itemCount == 2 }
    }

    /** First visits: the orders tab's guide closes after two scenes, the list's after three, and the list's shows only once. */
    @Test
    fun theOrdersGuidesShowOnTheFirstVisitAndCloseAfterTheirScenes() {
        signIn(phone())
        val main = oldMain("CurrentTab", 1)
        // A first visit to the orders tab starts its guide straight away.
        val guide = open(GuideSelectOrderActivity::class.java, started(GuideSelectOrderActivity::class.java))
        // Each click on the guide's root view moves it one scene on, and after the second click it
        // finishes.
        repeat(2) { guide.v<ViewGroup>(android.R.id.content).getChildAt(0).performClick() }
        assertTrue(guide.isFinishing)
        tap(main.v(R.id.from_me_rl))
        open(OrderActivity::class.java, started(OrderActivity::class.java))
        // The list's guide starts with the orders screen on its first visit and needs three clicks
        // to finish.
        val listGuide = open(GuideMyOrderListActivity::class.java, started(GuideMyOrderListActivity::class.java))
        repeat(3) { listGuide.v<ViewGroup>(android.R.id.content).getChildAt(0).performClick() }
        assertTrue(listGuide.isFinishing)
        // The orders screen is opened a second time.
        open(OrderActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The queue of started intents is drained until it returns null. None of the drained
        // intents may start the list's guide again.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == GuideMyOrderListActivity::class.java.name })
    }

    @Test
    fun theOrdersTabsToMeListShowsAParcelAddressedToMe() {
        val me = phone()
        order(signIn(phone()), receiverPhone = me)
        signIn(me)
        val main = oldMain("CurrentTab", 1)
        tap(main.v(R.id.to_me_rl))
        val orders = open(OrderActivity::class.java, started(OrderActivity::class.java))
        // The to-me list lives in its own fragment of the orders screen.
        val toMe = orders.supportFragmentManager.fragments.filterIsInstance<OrderListToMeFragment>().single()
        waitUntil { toMe.requireView().findViewById<RecyclerView>(R.id.my_order_list_rv).adapter?.itemCount == 1 }
    }

    /** The sent list's filter: keeping only source 1 reloads the list without the orders made here (source 5). */
    @Test
    fun theSentListsFilterReloadsTheListForTheChosenSources() {
        order(signIn(phone()))
        val main = oldMain("CurrentTab", 1)
        tap(main.v(R.id.from_me_rl))
        val orders = open(OrderActivity::class.java, started(OrderActivity::class.java))
        val list = orders.v<RecyclerView>(R.id.my_order_list_rv)
        // Before any filter is applied, the one order made here is listed.
        waitUntil { list.adapter?.itemCount == 1 }
        tap(orders.v(R.id.filter_ll))
        val ask = started(OrderFilterActivity::class.java)
        val filter = open(OrderFilterActivity::class.java, ask)
        // After dis_all_tv, only row 0, source 1, is picked before submitting.
        tap(filter.v(R.id.dis_all_tv))
        row(filter.v(R.id.source_rv), 0).findViewById<View>(R.id.item_ll).performClick()
        tap(filter.v(R.id.submit_tv))
        // The filter's result is returned under the intent that started it, and the orders screen
        // then reloads with source 1 alone.
        shadowOf(orders).receiveResult(ask, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitUntil { list.adapter?.itemCount == 0 }
    }

    /** The Me tab's "contact us" screen asks for the form (result -2); the form sends the suggestion. */
    @Test
    fun theContactFormSendsASuggestion() {
        signIn(phone())
        val contact = open(ContactUsActivity::class.java)
        // Tapping the image ends the contact screen with its result code; the form is then opened
        // directly.
        tap(contact.v(R.id.contact_us_form_iv))
        assertEquals(-2, shadowOf(contact).resultCode)
        val form = open(ContactUsFormActivity::class.java)
        // The suggestion is typed into the edit field inside the ComplexInput.
        form.v<ComplexInput>(R.id.feedback_ci).getEditControl().setText("Please add evening pick-ups")
        tap(form.v(R.id.Confirm_btn))
        // The form closes only once sending has finished, so the thanks toast is checked after
        // that.
        waitUntil { form.isFinishing }
        assertEquals(form.getString(R.string.Thanks_for_sugguestion), ShadowToast.getTextOfLatestToast())
    }
}
