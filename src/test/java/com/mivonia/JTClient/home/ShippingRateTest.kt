/*
 * Robolectric tests for the shipping rate screen opened from the home page's freight entry. Each
 * test waits for the area list, picks a from and a to address in the area picker with pickAddress,
 * enters the parcel's weight and maybe its size, taps check and waits for the rates panel. The
 * last test works inside the picker itself, stepping through province, city and province again.
 */
package com.mivonia.JTClient.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.home.query_freight.QueryFreightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ShippingRateTest : HomeTest() {

    /** Picks an address on the area screen by searching for its district. */
    private fun pickAddress(rates: QueryFreightActivity, field: Int, district: String) {
        tap(rates.findViewById(field))
        val picker = next(rates, GeometryLocationActivity::class.java)
        picker.findViewById<EditText>(R.id.et_search).setText(district)
        tapRow(picker.findViewById(R.id.rv_geometry_location_search), 0, R.id.ll_item)
        // Robolectric does not hand a finished activity's result back on its own, so the picker's
        // result code and intent are passed to the rates screen by hand.
        shadowOf(rates).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Opens the rates screen from the home page's freight entry once the area list has loaded. */
    private fun openRates(): QueryFreightActivity {
        val home = startHome()
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        tap(home.findViewById(R.id.llFreightParent))
        return next(home, QueryFreightActivity::class.java)
    }

    @Test
    fun ratesForARouteAndWeightAreListed() {
        val rates = openRates()

        // With nothing picked, check must refuse with the Rates_InputFrom toast.
        tap(rates.findViewById(R.id.checkBtn))
        assertEquals(rates.getString(R.string.Rates_InputFrom), ShadowToast.getTextOfLatestToast())

        pickAddress(rates, R.id.tvFromAddress, "TEBET")
        // The picked address is shown as province, city and district joined by commas.
        assertEquals("DKI JAKARTA,JAKARTA SELATAN,TEBET", rates.findViewById<TextView>(R.id.tvFromAddress).text.toString())
        pickAddress(rates, R.id.tvToAddress, "COBLONG")
        rates.findViewById<EditText>(R.id.etWeight).setText("2")
        tap(rates.findViewById(R.id.checkBtn))

        waitUntil { rates.findViewById<View>(R.id.llRatesInfoParent).visibility == View.VISIBLE }
        assertTrue(rates.findViewById<RecyclerView>(R.id.rvRatesInfo).adapter!!.itemCount > 0)
    }

    @Test
    fun aWeightWithADecimalCommaIsQuoted() {
        val rates = openRates()
        pickAddress(rates, R.id.tvFromAddress, "TEBET")
        pickAddress(rates, R.id.tvToAddress, "COBLONG")
        // "1,5" uses a comma as the decimal mark; the test passes only if the rates panel still
        // appears.
        rates.findViewById<EditText>(R.id.etWeight).setText("1,5")
        tap(rates.findViewById(R.id.checkBtn))
        waitUntil { rates.findViewById<View>(R.id.llRatesInfoParent).visibility == View.VISIBLE }
    }

    /** A box grown past 50 kg of volume weight is refused, so the check quotes the parcel's 2 kg, not the box entered before. */
    @Test
    fun aBoxGrownPastTheVolumeLimitIsNotQuotedAtItsEarlierSize() {
        val rates = openRates()
        pickAddress(rates, R.id.tvFromAddress, "TEBET")
        pickAddress(rates, R.id.tvToAddress, "COBLONG")
        rates.findViewById<EditText>(R.id.etWeight).setText("2")
        // 100 × 100 × 30 = 300,000 gives the commented 50 kg, and 100 × 100 × 40 = 400,000 gives
        // 66.67 kg. The second height replaces the first before check is tapped.
        rates.findViewById<EditText>(R.id.etLength).setText("100")
        rates.findViewById<EditText>(R.id.etWidth).setText("100")
        rates.findViewById<EditText>(R.id.etHeigth).setText("30")   // 50 kg
        rates.findViewById<EditText>(R.id.etHeigth).setText("40")   // 66.67 kg
        tap(rates.findViewById(R.id.checkBtn))
        val list = rates.findViewById<RecyclerView>(R.id.rvRatesInfo)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The first rate row must show the parcel's own weight as "2.0".
        assertEquals("2.0", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.shipping_weight_tv).text.toString())
    }

    /** Picking a province, its city, then another province: the old city's district list is no longer offered. */
    @Test
    fun anotherProvinceDropsTheDistrictsOfTheFirstOnesCity() {
        val rates = openRates()
        tap(rates.findViewById(R.id.tvFromAddress))
        val picker = next(rates, GeometryLocationActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.rv_geometry_location)
        fun pick(name: String) {
            // A RecyclerView in a test binds no rows until it is measured and laid out. An exact
            // 1080 × 4000 layout binds every row, so each position has a view holder; the !! below
            // fails if one is missing.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            tap(rows.first { it.findViewById<TextView>(R.id.tv_title).text.toString() == name }.findViewById(R.id.ll_item))
        }
        pick("DKI JAKARTA")
        pick("JAKARTA SELATAN")
        // Returns to the province step after a city was chosen. The area selector must then be
        // hidden for the newly picked province.
        tap(picker.findViewById(R.id.ll_select_province))
        pick("JAWA BARAT")
        assertEquals(View.GONE, picker.findViewById<View>(R.id.ll_select_area).visibility)
    }
}
