/*
 * Covers the help and points screens against the test backend: the FAQ list and link, rating a
 * delivered order, the goods list, buying a voucher with points, and the points history. delivered
 * creates and delivers an order through the backend so that the account earns points, and rows
 * reads a list's size. The tests open screens, wait for the server replies to land, and compare
 * what the screens show with what the backend holds.
 */
package com.mivonia.JTClient.oldb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspGoods
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.help.HelpFragment
import com.mivonia.JTClient.ui.me.FaqActivity
import com.mivonia.JTClient.ui.member.AllPoinListFragment
import com.mivonia.JTClient.ui.member.ExchangeHistoryActivity
import com.mivonia.JTClient.ui.member.ExchangePasswordActivity
import com.mivonia.JTClient.ui.member.ExchangeVoucherFragment
import com.mivonia.JTClient.ui.member.GoodsDetailActivity
import com.mivonia.JTClient.ui.member.GoodsListActivity
import com.mivonia.JTClient.ui.member.PointActivitiesActivity
import com.mivonia.JTClient.ui.member.RedeemSuccesfulActivity
import com.mivonia.JTClient.ui.order.OrderRateServiceActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HelpAndPointsTest : OldbBase() {

    /** A 1 kg parcel picked up and delivered (18 points for the sender); returns its order ID. */
    fun delivered(sid: String): String {
        // Creates one order through the batch call and takes its ID as the first entry of the
        // reply's orderList.
        val id = dart("order.batchCreateOrder", mapOf(
            "batchSenderOrderDto" to mapOf("sender" to "Ani", "senderPhone" to "81234567890", "senderAddr" to "Jl. Tebet 1", "senderArea" to "TEBET"),
            "batchReceiverOrderDtos" to listOf(mapOf("receiver" to "Budi", "receiverPhone" to "81298765432",
                "receiverAddr" to "Jl. Gubeng 2", "receiverArea" to "GUBENG", "productType" to "REG", "weight" to "1"))), sid)["orderList"].asJsonArray[0].asString
        // The order is moved in two steps, ON PROCESS and then DELIVERED.
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        return id
    }

    /**
     * Gives -1 while the list has no adapter, so a wait for 0 rows cannot pass before the list is
     * even set up.
     */
    fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: -1

    @Test
    fun faqListsTheServersQuestions() {
        val faq = open(FaqActivity::class.java)
        val list = faq.findViewById<RecyclerView>(R.id.faq_list_rv)
        val total = dart("other.findHelp", mapOf("pageNum" to "1", "pageSize" to "20"))["total"].asInt
        // The total > 0 check keeps the wait from passing when both the server list and the screen
        // are empty.
        waitUntil { total > 0 && rows(list) == total }
    }

    @Test
    fun helpOpensTheFaqPageTheServerLinks() {
        val help = open(HelpFragment::class.java)
        tap(help.findViewById<View>(R.id.llFaqParent))
        // The link may start later than the tap, so the start is waited for before next reads it.
        waitUntil { shadowOf(help).peekNextStartedActivity() != null }
        assertEquals(BackendServer.baseUrl() + "app-web/help/APCWDTWDT002", next(help, WebViewWithTopbarActivity::class.java).intent.getStringExtra("URL"))
    }

    @Test
    fun ratingADeliveredOrderSendsTheStarsAndTags() {
        val sid = account(phone()).also { useSession(it) }
        val order = RspOrder().apply { orderID = delivered(sid) }
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderRateServiceActivity::class.java)
            .putExtra("Order", order).putExtra("Position", 3).putExtra("EvaluateType", 2)
        val rate = open(OrderRateServiceActivity::class.java, intent)
        val tags = rate.findViewById<android.view.View>(R.id.suggest_rv) as RecyclerView
        waitUntil { rows(tags) == 2 }
        // Laying the list out binds its first rows. Without it, findViewHolderForAdapterPosition
        // returns null and the !! fails.
        tags.measure(0, 0); tags.layout(0, 0, 1000, 1000)
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tap(rate.findViewById<android.view.View>(R.id.submit_btn))
        waitUntil { rate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rate).resultCode)
        assertEquals(3, shadowOf(rate).resultIntent.getIntExtra("Position", -1))
        // No star is tapped, so the "5" saved is what the screen submits when the rating is left
        // unchanged.
        assertEquals("5", dart("order.findOrderDetailNew", mapOf("orderID" to order.orderID), sid)["overallRating"].asString)
    }

    @Test
    fun goodsOfACategoryListAndOpenTheirDetail() {
        useSession(account(phone()))
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsListActivity::class.java)
            .putExtra("UserPoint", "18").putExtra("GoodsClassfyId", "G2").putExtra("Title", "Merchandise")
        val list = open(GoodsListActivity::class.java, intent)
        val grid = list.findViewById<RecyclerView>(R.id.goods_list_rv)
        waitUntil { rows(grid) == 1 }
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the tapped goods whole, as an RspGoods under "Goods".
        assertEquals("101", (detail.getSerializableExtra("Goods") as RspGoods).goodsId)
    }

    @Test
    fun pointsBuyAVoucherOnlyWhenEnoughAndItShowsInTheHistory() {
        val sid = account(phone()).also { useSession(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ExchangePasswordActivity::class.java)
            .putExtra("GoodsType", "Promo").putExtra("GoodsID", "100")
        val confirm = open(ExchangePasswordActivity::class.java, intent)
        tap(confirm.findViewById<View>(R.id.submit_tv))
        // The new account has no points yet, so the first submit ends on the code_424 toast.
        waitUntil { toast() == confirm.getString(R.string.code_424) }
        // The test expects the points of this one delivery to cover the second submit.
        delivered(sid)
        tap(confirm.findViewById<View>(R.id.submit_tv))
        waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals("Promo", next(confirm, RedeemSuccesfulActivity::class.java).intent.getStringExtra("GoodsType"))

        val history = open(ExchangeHistoryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ExchangeHistoryActivity::class.java).putExtra("GoodsType", "Promo"))
        // single() fails if the history holds no voucher fragment or more than one.
        val vouchers = history.supportFragmentManager.fragments.filterIsInstance<ExchangeVoucherFragment>().single().requireView()
        waitUntil { rows(vouchers.findViewById(R.id.my_vouchers_rv)) == 1 }
    }

    @Test
    fun pointActivitiesShowTheBalanceAndItsHistory() {
        val sid = account(phone()).also { useSession(it) }
        delivered(sid)
        val points = open(PointActivitiesActivity::class.java)
        // 18 is the number of points from the one delivery above.
        waitUntil { points.findViewById<TextView>(R.id.point_tv).text == "18" }
        val all = points.supportFragmentManager.fragments.filterIsInstance<AllPoinListFragment>().single()
        waitUntil { rows(all.requireView().findViewById<RecyclerView>(R.id.my_order_list_rv)) == 1 }
    }

    @Test
    fun pointHistoryShowsEachRowOnceWhenItsTabComesBack() {
        val sid = account("8155000002").also { useSession(it) }
        delivered(sid)
        val points = open(PointActivitiesActivity::class.java)
        val all = points.supportFragmentManager.fragments.filterIsInstance<AllPoinListFragment>().single()
        val list = all.requireView().findViewById<RecyclerView>(R.id.my_order_list_rv)
        waitUntil { rows(list) == 1 }
        val tabs = points.findViewById<ViewPager>(R.id.viewpager)
        // Leaving the tab and coming back makes the All list load again, and the check is that the
        // reload does not add the row twice.
        tabs.setCurrentItem(2, false) // the All tab's view is dropped
        tabs.setCurrentItem(0, false) // and made again
        // Idles the main looper 25 times with 40 ms sleeps, about one second in all, so that a
        // late duplicate reply lands before the count is checked.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
        assertEquals(1, rows(list))
    }
}
