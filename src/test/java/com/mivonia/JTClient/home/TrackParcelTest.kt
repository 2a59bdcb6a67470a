/*
 * Tracks waybills end to end. Numbers come from parcels shipped on the test backend; they are
 * typed into the tracking search and opened on the result screen, whose title, events and receiver
 * are checked. Entries typed with a trailing space become separate numbers in a list on the search
 * screen. The result screen switches between them through a picker whose result is passed back by
 * hand. The last tests open the web page used for international tracking and check its loading
 * view and which pages its JavaScript bridge gives the session to.
 */
package com.mivonia.JTClient.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity
import com.mivonia.JTClient.ui.home.TrackingOrderFindEditNumActivity
import com.mivonia.JTClient.ui.home.TrackingOrderListActivity
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity
import com.mivonia.JTClient.util.SharePreferenceUitls
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TrackParcelTest : HomeTest() {

    @Test
    fun trackWaybillFromHomeShowsItsEvents() {
        // The number is typed in lower case below, yet both the title and the search history must
        // equal the number as shipParcel returned it.
        val waybill = shipParcel("8120000001")
        val home = startHome()
        tap(home.findViewById(R.id.rlWaybillSearchParent))
        val find = next(home, TrackingOrderFindActivity::class.java)
        find.findViewById<EditText>(R.id.billnum_et).setText(waybill.lowercase())
        tap(find.findViewById(R.id.search_btn))

        val result = next(find, TrackingOrderNewActivity::class.java)
        // cl_tips turning visible marks a loaded result, so the events are counted only after it.
        waitUntil { result.findViewById<View>(R.id.cl_tips).visibility == View.VISIBLE }
        assertEquals(waybill, result.findViewById<TextView>(R.id.title_name_tv).text.toString())
        assertTrue(result.findViewById<RecyclerView>(R.id.rvTrack).adapter!!.itemCount > 0)
        // The receiver details load apart from the events and are awaited on their own; once
        // loaded they name the district COBLONG.
        waitUntil { result.findViewById<TextView>(R.id.tvDetailsReceiverName).text.contains("COBLONG") }
        // The search history holds exactly one entry, this number.
        assertEquals(listOf(waybill), SharePreferenceUitls.getDataList<String>(find, "searchHistory"))
    }

    @Test
    fun aMistypedNumberIsCorrectedAndTheResultSwitchesBetweenWaybills() {
        val first = shipParcel("8120000004")
        val second = shipParcel("8120000005")
        // Built directly, without the home screen, since this test needs only the search screen.
        val find = Robolectric.buildActivity(TrackingOrderFindActivity::class.java).setup().get()
        val input = find.findViewById<EditText>(R.id.billnum_et)
        // A text ending in a space becomes an entry of input_order_rv. The second text adds WB123
        // as row 1, which gives the two rows checked below.
        input.setText("$first ")
        input.setText("WB123 ")
        val list = find.findViewById<RecyclerView>(R.id.input_order_rv)
        assertEquals(2, list.adapter!!.itemCount)

        // Row 1 is the mistyped WB123, and tapping its tag opens the edit screen for that entry.
        tapRow(list, 1, R.id.waybill_tag_rl)
        val edit = next(find, TrackingOrderFindEditNumActivity::class.java)
        edit.findViewById<EditText>(R.id.billnum_et).setText(second.lowercase())
        // The title's right button confirms the edit. Its result is then passed back with
        // RESULT_OK, so the search screen takes the second waybill in place of WB123.
        tap(edit.findViewById(R.id.tvTitleRight))
        shadowOf(find).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        tap(find.findViewById(R.id.search_btn))

        val result = next(find, TrackingOrderNewActivity::class.java)
        // The result opens on the first entry.
        assertEquals(first, result.findViewById<TextView>(R.id.title_name_tv).text.toString())
        tap(result.findViewById(R.id.switch_order_btn))
        val picker = next(result, TrackingOrderListActivity::class.java)
        // Row 1 of the picker is the corrected number, and the picker must finish with RESULT_OK
        // for the switch to take effect.
        tapRow(picker.findViewById(R.id.track_order_list_rv), 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(result).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(second, result.findViewById<TextView>(R.id.title_name_tv).text.toString())
    }

    /** The first number has no scans yet: the result shows no events under it, not the next waybill's. */
    @Test
    fun aFirstNumberWithoutScansShowsNoEventsUnderItsNumber() {
        val waybill = shipParcel("8154000001")
        val find = Robolectric.buildActivity(TrackingOrderFindActivity::class.java).setup().get()
        val input = find.findViewById<EditText>(R.id.billnum_et)
        // Order matters here: WB123 is entered first, so it is the number the result opens on.
        input.setText("WB123 ")
        input.setText("$waybill ")
        tap(find.findViewById(R.id.search_btn))

        val result = next(find, TrackingOrderNewActivity::class.java)
        assertEquals("WB123", result.findViewById<TextView>(R.id.title_name_tv).text.toString())
        // The empty view shows even though the second entry has scans, because the result is
        // showing WB123.
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.llEmptyDataParent).visibility)
    }

    @Test
    fun internationalTrackingOpensThePartnerPage() {
        val home = startHome()
        tap(home.findViewById(R.id.llInternationalSearchParent))
        val page = next(home, WebViewWithTopbarActivity::class.java)
        // Only the end of the path is checked, so the test does not depend on the server's base
        // address.
        assertTrue(page.intent.getStringExtra("URL")!!.endsWith("help/TRACKINTERAPPCUS"))
    }

    /** The partner page has no title of its own (the web view gives its address as its title): once loaded, it is shown. */
    @Test
    fun theUntitledPartnerPageIsShownOnceLoaded() {
        val page = Robolectric.buildActivity(WebViewWithTopbarActivity::class.java,
            Intent().putExtra("URL", BackendServer.baseUrl() + "app-web/help/TRACKINTERAPPCUS")).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        // The chrome client is told the page reached 100 percent. The loading view must then be
        // gone, even though the page gave no title of its own.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, page.findViewById<View>(R.id.loading_view).visibility)
    }

    /** The page the app opens gets the user's session from its bridge; a site that a link on it leads to gets none. */
    @Test
    fun theOpenedPageGetsTheSessionAndALinkedSiteDoesNot() {
        val sid = signIn("8133000001")
        startHome()
        // Waits for the signed-in profile to load before the page is built.
        waitUntil { JtApplication.getInstance().userProfile != null }
        val page = Robolectric.buildActivity(WebViewWithTopbarActivity::class.java,
            Intent().putExtra("URL", BackendServer.baseUrl() + "app-web/help/TRACKINTERAPPCUS")).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        // The object registered under the name Android is what the page calls into for user data.
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewWithTopbarActivity.JsObject
        // A page start at the address the web view loaded gives the bridge the session. A later
        // start at another host must leave the session out, so userInfo is set again on every page
        // start.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        assertTrue(bridge.userInfo.contains(sid))
        shadowOf(web).webViewClient.onPageStarted(web, "https://partner.example/track", null)
        assertFalse(bridge.userInfo.contains(sid))
    }
}
