/*
 * Robolectric tests of redeeming member points for vouchers and goods, using BenefitsBase helpers
 * to sign in, earn points and call the backend directly. Each test walks from the goods detail
 * through input and confirmation to an outcome screen. It then checks the backend's points balance
 * and records, not just the UI. Several tests start a screen directly with intent extras to set
 * the shown points or the delivery fields.
 */
package com.mivonia.JTClient.benefits

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspGoods
import com.mivonia.JTClient.ui.home.AddressBookActivity
import com.mivonia.JTClient.ui.member.GoodsDetailActivity
import com.mivonia.JTClient.ui.member.RedeemPreCheckActivity
import com.mivonia.JTClient.ui.member.RedeemSuccesfulActivity
import com.mivonia.JTClient.ui.member.RedeemUnsuccessfulActivity
import com.mivonia.JTClient.ui.member.RedeemedInputInfoActivity
import com.mivonia.JTClient.ui.member.RedeemedPromoInfoActivity
import com.mivonia.JTClient.ui_new.member_benefits.MemberBenefitsNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class RedeemTest : BenefitsBase() {

    @Test
    fun redeemingAVoucherLowersThePointsByItsPrice() {
        val sid = signIn(phone())
        earnPoints(sid)
        val tab = tab(R.id.navigationHelp, MemberBenefitsNewFragment::class.java)
        val goods = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // After one earnPoints call the balance shows 18. The goods list and the balance load
        // asynchronously, so both are awaited before the single item is tapped.
        waitUntil { goods.adapter!!.itemCount == 1 && tab.requireView().findViewById<TextView>(R.id.coin_value).text == "18" }
        item(goods, 0).performClick()

        val detail = next(tab.requireActivity(), GoodsDetailActivity::class.java)
        tap(detail.findViewById(R.id.redeem_tv))
        val confirm = next(detail, RedeemedPromoInfoActivity::class.java)
        // findViewsWithText collects every view showing the confirmation text, and single fails if
        // it appears zero times or several times.
        val asks = ArrayList<View>().also { confirm.window.decorView.findViewsWithText(it, confirm.getString(R.string.redeem_confirm_tips), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(asks.single().isShown) // it asks before Submit spends the points
        tap(confirm.findViewById(R.id.submit_tv))
        next(confirm, RedeemSuccesfulActivity::class.java)
        // 18 points minus this voucher's price leaves 8 on the server, so the voucher cost 10.
        assertEquals("8", profile(sid)["currentPoint"].asString)
        // Exactly one coupon with that code must exist afterwards, so issuing two would fail the
        // test.
        assertEquals(1, dart("cus.getCouponList", emptyMap(), sid)["couponList"].asJsonArray.count { it.asJsonObject["code"].asString == "PTS5K" })
    }

    @Test
    fun redeemingGoodsSendsThemToAnAddressFromTheAddressBook() {
        val sid = signIn(phone())
        // Three calls give 3 × 18 = 54 points, matching the UserPoint extra below.
        repeat(3) { earnPoints(sid) }
        // City holds province, city and district joined by slashes. The exchange record later
        // keeps only the last part as receiverArea.
        dart("cus.addExpAddress", mapOf("Name" to "Citra", "areaCode" to "62", "PhoneNumber" to "81311112222",
            "City" to "DKI JAKARTA/JAKARTA SELATAN/TEBET", "Address" to "Jl. Melati 3", "Type" to "2"), sid)
        // A 50-point goods item built locally and handed to the detail screen as its Goods extra.
        val tote = RspGoods().apply { goodsId = "101"; goodsTitle = "Tote bag"; price = 50; goodsType = "Goods" }
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent()
            .putExtra("Goods", tote).putExtra("UserPoint", "54")).setup().get()
        tap(detail.findViewById(R.id.redeem_tv))
        val input = next(detail, RedeemedInputInfoActivity::class.java)

        tap(input.findViewById(R.id.go_contact_rl))
        val book = next(input, AddressBookActivity::class.java)
        val rows = book.findViewById<RecyclerView>(R.id.other_contact_rv)
        // Waits for the address book to load the one saved address.
        waitUntil { rows.adapter!!.itemCount == 1 }
        item(rows, 0).performClick()
        tap(book.findViewById(R.id.select_btn))
        // After leaving the book, the address chosen there must appear in the input screen's
        // detail field.
        back(input, book)
        assertEquals("Jl. Melati 3", input.findViewById<EditText>(R.id.etAddressDetails).text.toString())

        tap(input.findViewById(R.id.submit_tv))
        val confirm = next(input, RedeemedPromoInfoActivity::class.java)
        tap(confirm.findViewById(R.id.submit_tv))
        next(confirm, RedeemSuccesfulActivity::class.java)
        val record = dart("cus.getExchangeRecords", emptyMap(), sid)["rows"].asJsonArray[0].asJsonObject
        assertEquals("Jl. Melati 3", record["receiverAddress"].asString)
        assertEquals("TEBET", record["receiverArea"].asString)
        // 54 − 50 leaves 4 points.
        assertEquals("4", profile(sid)["currentPoint"].asString)
    }

    @Test
    fun goodsForACityGivenByItsDistrictAloneAreAskedForAndTheServersAnswerShown() {
        val sid = signIn("8155000001")
        repeat(3) { earnPoints(sid) }
        // The confirmation screen is built directly, with DestinationCode holding only the
        // district and no city.
        val confirm = Robolectric.buildActivity(RedeemedPromoInfoActivity::class.java, Intent()
            .putExtra("GoodsType", "Goods").putExtra("GoodsID", "101").putExtra("Name", "Citra").putExtra("Phone", "6281311112222")
            .putExtra("DestinationCode", "TEBET").putExtra("Address", "Jl. Melati 3")).setup().visible().get()
        tap(confirm.findViewById(R.id.submit_tv))
        // The server's error text reaches the unsuccessful screen through its Desc extra.
        assertEquals("city is required", next(confirm, RedeemUnsuccessfulActivity::class.java).intent.getStringExtra("Desc"))
    }

    @Test
    fun goodsDearerThanThePointsCannotBeRedeemedAndTheServerRefusesStalePoints() {
        val sid = signIn(phone())
        earnPoints(sid)
        val tote = RspGoods().apply { goodsId = "101"; goodsTitle = "Tote bag"; price = 50; goodsType = "Goods" }
        val poor = Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent()
            .putExtra("Goods", tote).putExtra("UserPoint", "18")).setup().get()
        // 18 shown points are below the 50-point price, so the redeem button is not clickable.
        assertFalse(poor.findViewById<TextView>(R.id.redeem_tv).isClickable)

        // points shown before they were spent elsewhere: the server's pre-check refuses and says why
        val stale = Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent()
            .putExtra("Goods", tote).putExtra("UserPoint", "60")).setup().get()
        // 60 shown points pass the screen's own price check, but the server still holds 18, so its
        // pre-check refuses.
        tap(stale.findViewById(R.id.redeem_tv))
        val refused = next(stale, RedeemPreCheckActivity::class.java)
        // The reason shown is the server's own message.
        assertEquals("not enough points", refused.findViewById<TextView>(R.id.tips_tv).text.toString())
    }
}
