/*
 * Runs the shipping screens against the test backend to check server rules end to end. The cases
 * are an expired session on the profile tab, freight quoted from volume weight on the rate query,
 * the actual and charged weights stored with an order, and a capped percentage voucher. Each case
 * uses the inherited helpers to fill forms and read back placed orders. It is judged both by what
 * the screen shows and by what the server recorded.
 */
package com.mivonia.JTClient.server

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.shipping.ShipTest
import com.mivonia.JTClient.ui.coupon.MyCouponActivity
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.home.query_freight.QueryFreightActivity
import com.mivonia.JTClient.ui_new.sent.OrderSuccessActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The backend's rules as the app's screens meet them: sessions, charged weight and the rate table, voucher arithmetic. */
class RulesTest : ShipTest() {

    @Test
    fun anExpiredSessionIsRefusedAndTheScreenAsksToLogInAgain() {
        signIn("8190000001")
        // Sessions are expired on the server after sign-in, so the app still holds an id that the
        // server refuses.
        BackendServer.expireSessions()
        val main = main(R.id.navigationAboutMe)
        // code_401 is the message shown when the server rejects the session.
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == main.getString(R.string.code_401) }
        // The name line must not begin with "Tester", meaning the profile was not filled in from
        // the refused session.
        assertEquals(false, main.findViewById<TextView>(R.id.tvUserName).text.startsWith("Tester"))
    }

    /** 2 kg in a 40 x 30 x 26 cm box weighs 5.2 kg by volume; the table charges whole kg: Regular Jakarta → Bandung 18000 + 5 x 9000. */
    @Test
    fun theVolumeWeightRoundedUpPricesTheRoute() {
        main()
        // Waits until the area data has loaded before the district pickers are used.
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        val rates = Robolectric.buildActivity(QueryFreightActivity::class.java, Intent()).setup().get()
        // The same steps fill the origin with TEBET and the destination with COBLONG, each time
        // taking the first search result.
        for ((field, district) in listOf(R.id.tvFromAddress to "TEBET", R.id.tvToAddress to "COBLONG")) {
            tap(rates.findViewById(field))
            val picker = next(rates, GeometryLocationActivity::class.java)
            picker.findViewById<EditText>(R.id.et_search).setText(district)
            tap(row(picker.findViewById(R.id.rv_geometry_location_search), 0).findViewById(R.id.ll_item))
            // The picker was built separately, so its result is handed back to the rates screen by
            // hand.
            shadowOf(rates).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        rates.findViewById<EditText>(R.id.etWeight).setText("2")
        mapOf(R.id.etLength to "40", R.id.etWidth to "30", R.id.etHeigth to "26").forEach { (id, v) -> rates.findViewById<EditText>(id).setText(v) }
        tap(rates.findViewById(R.id.checkBtn))
        waitUntil { rates.findViewById<View>(R.id.llRatesInfoParent).visibility == View.VISIBLE }
        val list = rates.findViewById<RecyclerView>(R.id.rvRatesInfo)
        assertEquals(1, list.adapter!!.itemCount)
        // The row shows 5.2, derived from 40 x 30 x 26 = 31200 cm³, while the price uses that
        // weight rounded up to 6 kg.
        assertEquals("5.2", row(list, 0).findViewById<TextView>(R.id.shipping_weight_tv).text.toString())
        // The rates page writes money as IDR with a comma separator, unlike the order form's "Rp
        // 63.000".
        assertEquals("IDR 63,000", row(list, 0).findViewById<TextView>(R.id.shipping_rates_tv).text.toString())
    }

    /** The same box on the order form: the order is charged for 6 kg and keeps the 2 kg given beside it, as the lists show it. */
    @Test
    fun anOrderKeepsTheWeightGivenBesideTheChargedOne() {
        user("88" + "000001", "Budi")
        val order = orderForm(R.id.llDeliveryParent, "Budi", "2", listOf("40", "30", "26"))
        cash(order)
        assertEquals("Rp 63.000", order.findViewById<TextView>(R.id.tvTotalValue).text.toString())
        confirmOrder(order)
        next(order, OrderSuccessActivity::class.java)
        val placed = orders().single()
        // weight stays the 2 kg typed, shown as "2.0"; chargedWeight is the rounded-up 6; and
        // shippingRate is 18000 + 5 x 9000.
        assertEquals(listOf("2.0", "6", "63000"), listOf(placed["weight"].asString, placed["chargedWeight"].asString, placed["shippingRate"].asString))
    }

    /** The welcome voucher takes 10 %, at most Rp 10.000: 11 kg Jakarta → Bandung costs 108000, so 10000 comes off, on the form and on the order. */
    @Test
    fun aVoucherLowersTheFeeByItsShareUpToItsCap() {
        user("8190000002", "Budi")
        // With 11 kg given, the fee is 18000 + 10 x 9000 = 108000.
        val order = orderForm(R.id.llDeliveryParent, "Budi", "11")
        cash(order)
        assertEquals("Rp 108.000", order.findViewById<TextView>(R.id.tvTotalValue).text.toString())

        tap(order.findViewById(R.id.llCouponParent))
        // The voucher list opens for a result, and choosing its first voucher returns that voucher
        // to the form.
        forResult(order, MyCouponActivity::class.java) { wallet -> row(wallet.findViewById(R.id.voucher_rv), 0).findViewById<View>(R.id.sel_voucher_tv).performClick() }
        waitUntil { order.findViewById<TextView>(R.id.tvCouponMoney).text.toString() == "-Rp 10.000" }
        // 10 % of 108000 would be 10800, which is above the cap, so exactly 10000 comes off:
        // 108000 − 10000 = 98000.
        assertEquals("Rp 98.000", order.findViewById<TextView>(R.id.tvTotalValue).text.toString())
        confirmOrder(order)
        next(order, OrderSuccessActivity::class.java)
        val placed = orders().single()
        // The order stores the voucher code, the discount and the reduced total.
        assertEquals(listOf("WELCOME10", "10000", "98000"), listOf(placed["couponCode"].asString, placed["couponPrice"].asString, placed["totalFreight"].asString))
    }
}
