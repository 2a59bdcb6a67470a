/*
 * Covers the member benefits tab: the points balance and level progress, the goods list and its
 * search, and the exchange records web page with its native bridge. Tests sign in a fresh number,
 * add points or exchange goods through direct server calls, and then check what the tab and the
 * pages it opens show.
 */
package com.mivonia.JTClient.benefits

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.WebViewForHistoryCoinActivity
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity
import com.mivonia.JTClient.ui.member.ExchangeDetailActivity
import com.mivonia.JTClient.ui_new.member_benefits.MemberBenefitsNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PointsHubTest : BenefitsBase() {

    @Test
    fun benefitsTabShowsPointsAndGoodsAndOpensTheRecords() {
        val sid = signIn(phone())
        earnPoints(sid, 50) // 459 points: Gold (from 300), Platinum from 1000
        val tab = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java)
        val v = tab.requireView()
        val goods = v.findViewById<RecyclerView>(R.id.recyclerView)
        // Balance and goods are awaited together in one predicate, so neither assertion below
        // reads a half-filled tab.
        waitUntil { v.findViewById<TextView>(R.id.coin_value).text == "459" && goods.adapter!!.itemCount == 1 }
        // 541 is the Platinum threshold of 1000 minus the 459 points held.
        assertEquals(tab.getString(R.string.more_points_to_level_up, "541"), v.findViewById<TextView>(R.id.tvLevelProgressDes).text.toString())

        tap(v.findViewById<View>(R.id.history_record))
        val records = next(tab.requireActivity(), WebViewForHistoryCoinActivity::class.java)
        // The exact URL is compared, so any change in host or route fails here.
        assertEquals("https://h5.example/customer/#/record/Exchange", records.intent.getStringExtra("dynamicUrl"))
    }

    @Test
    fun searchOpensOnTheCategoryThatHoldsTheGoodsOrShowsNotFound() {
        signIn(phone())
        val v = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java).requireView()
        val goods = v.findViewById<RecyclerView>(R.id.recyclerView)
        val tabs = v.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { goods.adapter!!.itemCount == 1 }
        // A lower-case query must still find the Tote bag, and the tabs shrink to the one category
        // holding it, labelled with its hit count.
        v.findViewById<EditText>(R.id.et_search).setText("tote")
        tap(v.findViewById(R.id.tv_Search))
        waitUntil { tabs.tabCount == 1 && goods.adapter!!.itemCount == 1 }
        assertEquals("Merchandise(1)", (tabs.getTabAt(0)!!.customView as TextView).text.toString())
        assertEquals("Tote bag", item(goods, 0).findViewById<TextView>(R.id.goods_name).text.toString())

        // A word that matches nothing shows the empty view with the not-found title and hides the
        // category tabs.
        v.findViewById<EditText>(R.id.et_search).setText("kulkas")
        tap(v.findViewById(R.id.tv_Search))
        waitUntil { v.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(v.context.getString(R.string.searching_not_found), v.findViewById<TextView>(R.id.empty_title).text.toString())
        assertEquals(View.GONE, tabs.visibility)
    }

    @Test
    fun recordsPageBridgeOpensTheDetailAndTheTracking() {
        val sid = signIn(phone())
        val waybill = earnPoints(sid)
        // Exchanges goods 100 on the server so the records list has a row; that row's JSON is
        // passed unchanged as the bridge's params.
        dart("cus.pointExchange", mapOf("goodsId" to "100"), sid)
        val record = dart("cus.getExchangeRecords", mapOf("pageNum" to "1", "pageSize" to "10"), sid)["rows"].asJsonArray[0]
        val main = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java).requireActivity()
        tap(main.findViewById(R.id.history_record))
        val page = next(main, WebViewForHistoryCoinActivity::class.java)
        // Builds a bridge on the records page directly and feeds it the JSON a page script would
        // send: func names the native action and params its argument.
        val bridge = WebViewForHistoryCoinActivity.JsObject(page)

        bridge.jsToNative("""{"func":"gotoExchangeRecordDetail","params":$record}""")
        val detail = next(page, ExchangeDetailActivity::class.java)
        assertEquals("Rp 5.000 shipping voucher", detail.findViewById<TextView>(R.id.exchange_title_tv).text.toString())

        // The waybill comes from earnPoints, so tracking opens for a bill the account has.
        bridge.jsToNative("""{"func":"gotoTrack","params":{"billCode":"$waybill"}}""")
        next(page, TrackingOrderNewActivity::class.java)
    }

    /** The records page gets the user's session from its bridge; a site that a link on it leads to gets none. */
    @Test
    fun theRecordsPageGetsTheSessionAndALinkedSiteDoesNot() {
        val sid = signIn(phone())
        val main = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java).requireActivity()
        // The page is opened only once the app holds the user's profile, so the session check
        // below reads a loaded profile.
        waitUntil { JtApplication.getInstance().userProfile != null }
        tap(main.findViewById(R.id.history_record))
        val web = next(main, WebViewForHistoryCoinActivity::class.java).findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewForHistoryCoinActivity.JsObject
        // Calls the page's own client as if its URL had started loading; a start on another host
        // must then leave the session out of getUserInfo.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        assertTrue(bridge.getUserInfo().contains(sid))
        shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/", null)
        assertFalse(bridge.getUserInfo().contains(sid))
    }
}
