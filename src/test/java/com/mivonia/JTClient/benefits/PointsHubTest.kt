package com.mivonia.JTClient.benefits

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui.common.WebViewForHistoryCoinActivity
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity
import com.mivonia.JTClient.ui.member.ExchangeDetailActivity
import com.mivonia.JTClient.ui_new.member_benefits.MemberBenefitsNewFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class PointsHubTest : BenefitsBase() {

    @Test
    fun benefitsTabShowsPointsAndGoodsAndOpensTheRecords() {
        val sid = signIn(phone())
        earnPoints(sid, 50) // 459 points: Gold (from 300), Platinum from 1000
        val tab = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java)
        val v = tab.requireView()
        val goods = v.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { v.findViewById<TextView>(R.id.coin_value).text == "459" && goods.adapter!!.itemCount == 1 }
        assertEquals(tab.getString(R.string.more_points_to_level_up, "541"), v.findViewById<TextView>(R.id.tvLevelProgressDes).text.toString())

        tap(v.findViewById<View>(R.id.history_record))
        val records = next(tab.requireActivity(), WebViewForHistoryCoinActivity::class.java)
        assertEquals("https://h5.example/customer/#/record/Exchange", records.intent.getStringExtra("dynamicUrl"))
    }

    @Test
    fun recordsPageBridgeOpensTheDetailAndTheTracking() {
        val sid = signIn(phone())
        val waybill = earnPoints(sid)
        dart("cus.pointExchange", mapOf("goodsId" to "100"), sid)
        val record = dart("cus.getExchangeRecords", mapOf("pageNum" to "1", "pageSize" to "10"), sid)["rows"].asJsonArray[0]
        val main = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java).requireActivity()
        tap(main.findViewById(R.id.history_record))
        val page = next(main, WebViewForHistoryCoinActivity::class.java)
        val bridge = WebViewForHistoryCoinActivity.JsObject(page)

        bridge.jsToNative("""{"func":"gotoExchangeRecordDetail","params":$record}""")
        val detail = next(page, ExchangeDetailActivity::class.java)
        assertEquals("Rp 5.000 shipping voucher", detail.findViewById<TextView>(R.id.exchange_title_tv).text.toString())

        bridge.jsToNative("""{"func":"gotoTrack","params":{"billCode":"$waybill"}}""")
        next(page, TrackingOrderNewActivity::class.java)
    }
}
