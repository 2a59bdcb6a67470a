/*
 * Exercises the old order forms: the submit form opened through the old main screen, its sender,
 * recipient and package pages, the tips screen and the step-by-step form. Each sub-page is started
 * by a tap on the form and its start intent is captured with started. The page is then opened and
 * filled, and its result is passed back to the form with receiveResult. The order of tap, capture
 * and hand-back matters, because the hand-back is matched to the captured request. The created
 * order is then read back from the server to check what the form sent.
 */
package com.mivonia.JTClient.olda

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Request.ReqCreatOrder
import com.mivonia.JTClient.ui.home.DeliveryOrderActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderPackageActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderRecipientActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderSenderActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderSubmitActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderSuccessActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderTipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OldOrderFormTest : OldaBase() {

    /** The order form as the widget's "DeliveryOrder" flag opens it through the old main screen, once the area tree is in. */
    private fun form(): DeliveryOrderSubmitActivity {
        oldMain("DeliveryOrder")
        // The form is opened only once the area tree is in, because the city picks on the party
        // pages search it.
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        return open(DeliveryOrderSubmitActivity::class.java, started(DeliveryOrderSubmitActivity::class.java))
    }

    /** Fills one party's page (name, phone, address, and the city picked on the city search) and returns it to the form. */
    private fun party(form: Activity, row: Int, page: Class<out Activity>, city: String) {
        tap(form.v(row))
        // The start intent is kept so that the result below is matched to this very request.
        val ask = started(page)
        val screen = open(page, ask)
        screen.v<EditText>(R.id.name_et).setText("Ani $city")
        screen.v<EditText>(R.id.phone_et).setText("81211110000")
        screen.v<EditText>(R.id.address_et).setText("Jl. Melati 1")
        pickCity(screen, R.id.city_tv, city)
        tap(screen.v(R.id.ok_btn))
        // Passing the page's result intent back is what fills the form; without it the form never
        // sees what the page collected.
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(screen).resultIntent)
    }

    @Test
    fun theOldOrderFormCreatesTheOrder() {
        val sid = signIn(phone())
        val form = form()
        party(form, R.id.sender_ll, DeliveryOrderSenderActivity::class.java, "JAKARTA SELATAN")
        party(form, R.id.recipient_ll, DeliveryOrderRecipientActivity::class.java, "COBLONG")
        tap(form.v(R.id.package_ll))
        val ask = started(DeliveryOrderPackageActivity::class.java)
        val item = open(DeliveryOrderPackageActivity::class.java, ask)
        item.v<EditText>(R.id.package_name_et).setText("Book")
        item.v<EditText>(R.id.package_weight_et).setText("2")
        // The service field is filled as text, so it is read here as an EditText.
        item.v<EditText>(R.id.package_service_sp).setText("REG")
        tap(item.v(R.id.ok_btn))
        // The package page's result is not yet there at the moment of the tap, so the hand-back
        // waits for it.
        waitUntil { shadowOf(item).resultIntent != null }
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(item).resultIntent)

        tap(form.v(R.id.submit_btn))
        val done = started(DeliveryOrderSuccessActivity::class.java)
        open(DeliveryOrderSuccessActivity::class.java, done)
        // The success page carries the new order's ID, and the !! fails the test if it is absent.
        val id = done.getStringExtra("orderID")!!
        val order = detail(sid, id)
        assertEquals("Book", order["goodsName"].asString)
        // The recipient page picked only COBLONG, but the order comes back with the full
        // province/city/district path, so the pick must carry its parents.
        assertEquals("JAWA BARAT/BANDUNG/COBLONG", order["receiverArea"].asString)
        assertEquals("REG", order["productType"].asString)
    }

    /** A party's page turned (recreated) while it is being filled hands back what is typed after the turn. */
    @Test
    fun aPartysPageKeepsWorkingAfterARotation() {
        signIn(phone())
        val form = form()
        tap(form.v(R.id.sender_ll))
        val page = Robolectric.buildActivity(DeliveryOrderSenderActivity::class.java, started(DeliveryOrderSenderActivity::class.java)).setup().visible()
        // recreate replaces the activity, so the screen is fetched from the controller afterwards;
        // typing into the old instance would not test the new one.
        page.recreate()
        val screen = page.get()
        screen.v<EditText>(R.id.name_et).setText("Ani")
        screen.v<EditText>(R.id.phone_et).setText("81211110000")
        screen.v<EditText>(R.id.address_et).setText("Jl. Melati 1")
        pickCity(screen, R.id.city_tv, "JAKARTA SELATAN")
        tap(screen.v(R.id.ok_btn))
        // The typed name comes back inside the ReqCreatOrder under "Order", which shows the
        // recreated page still returns its input.
        assertEquals("Ani", (shadowOf(screen).resultIntent.getSerializableExtra("Order") as ReqCreatOrder).sender)
    }

    /** The first visit opens the drop-off tips once; the form's tips link then shows the pickup tips of this pickup order. */
    @Test
    fun theFormsTipsShowTheTipsOfTheOrdersWay() {
        signIn(phone())
        val form = form()
        // Opening the form has already started the tips screen once with isDropoff true; the
        // default of false makes a missing extra fail.
        assertTrue(started(DeliveryOrderTipsActivity::class.java).getBooleanExtra("isDropoff", false))
        tap(form.v(R.id.dropoff_tips_rl))
        val tips = open(DeliveryOrderTipsActivity::class.java, started(DeliveryOrderTipsActivity::class.java))
        // The banner's first child must be the RecyclerView holding its pages, and the cast fails
        // otherwise.
        val pages = tips.v<ViewGroup>(R.id.tips_banner_recycle).getChildAt(0) as RecyclerView
        assertEquals(tips.getString(R.string.pickup_tips1), row(pages, 0).findViewById<TextView>(R.id.text).text.toString())
        tap(tips.v(R.id.rl))
        assertTrue(tips.isFinishing)
    }

    @Test
    fun anEmptyFormIsRefusedByItsOwnCheck() {
        signIn(phone())
        val form = form()
        tap(form.v(R.id.submit_btn))
        assertEquals(form.getString(R.string.Please_fill_in_the_blanks_completely), ShadowToast.getTextOfLatestToast())
        // The refused submit leaves the form open instead of finishing it.
        assertFalse(form.isFinishing)
    }

    /** The step-by-step form (DeliveryOrderActivity) checks each page before the next one. */
    @Test
    fun theStepFormKeepsAnIncompleteSenderPage() {
        signIn(phone())
        val steps = open(DeliveryOrderActivity::class.java)
        steps.v<EditText>(R.id.name_et).setText("Ani")
        tap(steps.v(R.id.next_btn))
        assertEquals(steps.getString(R.string.Please_fill_in_the_blanks_completely), ShadowToast.getTextOfLatestToast())
        // The pager stays on page 0, the sender page, after the refused step.
        assertEquals(0, steps.v<ViewPager>(R.id.pager).currentItem)
    }
}
