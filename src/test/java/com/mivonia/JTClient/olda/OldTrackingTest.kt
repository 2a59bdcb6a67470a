/*
 * Checks the old tracking screens. A waybill typed in lower case and confirmed from the keyboard
 * must open the tracking screen with its events. A track with no scan details, passed in directly,
 * must show the no-data page.
 */
package com.mivonia.JTClient.olda

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspOrderTrack
import com.mivonia.JTClient.ui.home.TrackingOrderActivity
import com.mivonia.JTClient.ui.home.TrackingOrderSearchActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class OldTrackingTest : OldaBase() {

    @Test
    fun searchingAWaybillShowsItsEvents() {
        val sid = signIn(phone())
        val id = order(sid)
        // The order is moved on so that the search has events to show, and its billcode is then
        // read from the order's detail.
        BackendServer.moveOrder(id, "ON PROCESS")
        val waybill = detail(sid, id)["billcode"].asString
        val search = open(TrackingOrderSearchActivity::class.java)
        val box = search.v<EditText>(R.id.tracking_search_et)
        box.setText(waybill.lowercase())
        // The keyboard's done action starts the search, with no button tapped.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val tracking = open(TrackingOrderActivity::class.java, started(TrackingOrderActivity::class.java))
        assertEquals(waybill, tracking.v<TextView>(R.id.title_name_tv).text.toString())
        val events = tracking.v<RecyclerView>(R.id.tracking_list_rv)
        // Two events are expected after the single move above.
        assertEquals(2, events.adapter!!.itemCount)
        tap(tracking.v(R.id.maps_tv))   // the map page (HMS here) marks the route and shows the latest scan
        assertTrue(tracking.v<TextView>(R.id.accept_time_tv).text.isNotEmpty())
    }

    /** A waybill with no scans yet shows the no-data page, where the map tab and the share button do nothing. */
    @Test
    fun aWaybillWithoutScansShowsNoData() {
        val track = RspOrderTrack().apply { billCode = "WB0000000001"; details = ArrayList() }
        val tracking = open(TrackingOrderActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TrackingOrderActivity::class.java)
            .putExtra("OrderTrackList", arrayOf<Any>(track)))
        tap(tracking.v(R.id.maps_tv))
        // Both taps come before the check, so the test fails if either of them crashes the screen.
        tap(tracking.v(R.id.share_btn))
        assertEquals(View.VISIBLE, tracking.v<View>(R.id.no_data_layout).visibility)
    }
}
