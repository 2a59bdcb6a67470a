/*
 * Checks the bill screens against the test backend: paying a pending bill from the orders page,
 * paging, the history, ordering again after a failed payment, the wallet's return link, My bills
 * and a date range. Each test signs in its own number, makes orders with a payment method, and
 * settles payments on the backend with completePayment. Screens are built with Robolectric from
 * the intents the app would send, and lists are polled until the backend's answer shows. Wallet
 * pages are opened as ACTION_VIEW intents, so the tests check those intents rather than a browser.
 */
package com.mivonia.JTClient.orders

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.ui.order.history.BillHistoryRecordsActivity
import com.mivonia.JTClient.ui.orderpay.MyBillsActivity
import com.mivonia.JTClient.ui.orderpay.PayStatusOldActivity
import com.mivonia.JTClient.ui.orderpay.ShopeePayStatusActivity
import com.mivonia.JTClient.ui_new.orderlist.MyOrderListPage
import com.mivonia.JTClient.ui_new.orderlist.MyPaymentListPage
import com.mivonia.JTClient.util.StringFormatUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.util.Date

class BillsTest : OrdersTest() {

    @Test
    fun pendingBillIsPaidAndLeavesTheList() {
        val sid = signIn("81" + "30000021")
        // The order's orderID also serves as the payment number in the pay link.
        val payNo = order(sid, pay = "SHOPEEPAY")["orderID"].asString
        val page = host(MyOrderListPage())
        // Looked up on every call rather than kept, because the payment page is one of three child
        // fragments that appear only after loading.
        val bills = { page.childFragmentManager.fragments.first { it is MyPaymentListPage }.requireView() }
        // Tab 2's custom view carries the pending count, written as wait_payment followed by the
        // count in brackets.
        val count = { (page.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.customView as TextView).text.toString() }
        waitUntil { page.childFragmentManager.fragments.size == 3 && bills().findViewById<RecyclerView>(R.id.my_payment_list_rv).adapter?.itemCount == 1 }
        waitUntil { count() == page.getString(R.string.wait_payment) + "(1)" }

        tapRow(bills().findViewById(R.id.my_payment_list_rv), 0, R.id.tv_go_pay)
        // Go pay starts two screens. Their order is not relied on, and each one is found by its
        // kind.
        waitUntil { shadowOf(page.requireActivity()).peekNextStartedActivity() != null }
        val started = listOf(shadowOf(page.requireActivity()).nextStartedActivity, shadowOf(page.requireActivity()).nextStartedActivity)
        // One of them opens app-web/pay/ plus the payment number in a browser.
        assertEquals(BackendServer.baseUrl() + "app-web/pay/" + payNo, started.first { it.action == Intent.ACTION_VIEW }.dataString)
        assertEquals(payNo, started.first { it.component?.className == ShopeePayStatusActivity::class.java.name }.getStringExtra("orderId"))

        // Once paid on the backend, the bill is gone after a pull-to-refresh and the tab count
        // drops to (0).
        BackendServer.completePayment(payNo, true)
        bills().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
        waitUntil { bills().findViewById<RecyclerView>(R.id.my_payment_list_rv).adapter?.itemCount == 0 && count() == page.getString(R.string.wait_payment) + "(0)" }
    }

    /** With more pending bills than a page holds (100), pulling up adds the next page's bill. */
    @Test
    fun pullingUpThePendingBillsAddsTheNextPage() {
        val sid = signIn("81" + "30000026")
        // 101 bills: 100 fill the first page and 1 is left for the next.
        repeat(101) { order(sid, pay = "SHOPEEPAY") }
        val page = host(MyOrderListPage())
        val bills = { page.childFragmentManager.fragments.first { it is MyPaymentListPage }.requireView() }
        val rows = { bills().findViewById<RecyclerView>(R.id.my_payment_list_rv).adapter?.itemCount }
        waitUntil { page.childFragmentManager.fragments.size == 3 && rows() == 100 }
        // Loading more asks for the second page, which adds its single bill to the 100 already
        // shown.
        bills().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoLoadmore()
        waitUntil { rows() == 101 }
    }

    @Test
    fun paidBillShowsInTheHistoryAndItsStatus() {
        val sid = signIn("81" + "30000022")
        val created = order(sid, pay = "GOPAY")
        BackendServer.completePayment(created["orderID"].asString, true)
        val history = Robolectric.buildActivity(BillHistoryRecordsActivity::class.java).setup().get()
        val rv = history.findViewById<RecyclerView>(R.id.rv)
        // The first tab stays empty because the only bill is paid.
        waitUntil { rv.adapter?.itemCount == 0 }
        history.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { rv.adapter?.itemCount == 1 }
        // The row's button starts the detail screen with the order id. That same intent then
        // builds the status screen.
        tapRow(rv, 0, R.id.tv_go_pay)
        val detail = shadowOf(history).nextStartedActivity
        assertEquals(orderId(created), detail.getStringExtra("orderId"))
        val status = Robolectric.buildActivity(PayStatusOldActivity::class.java, detail).setup().get()
        waitUntil { status.findViewById<TextView>(R.id.status_title_tv).text.toString() == status.getString(R.string.Payment_Success) }
    }

    @Test
    fun aFailedBillOrdersAgainWithTheBoxsVolumeWeight() {
        val sid = signIn("8156000001")
        // The order is sent with a 10 × 10 × 10 box.
        val created = order(sid, pay = "GOPAY", box = mapOf("dimensionL" to "10", "dimensionW" to "10", "dimensionH" to "10"))
        // Passing false makes the payment fail, and a failed payment is what brings up reorder.
        BackendServer.completePayment(created["orderID"].asString, false)
        val status = Robolectric.buildActivity(PayStatusOldActivity::class.java, Intent().putExtra("orderId", orderId(created))).setup().get()
        waitUntil { status.findViewById<View>(R.id.reorder_tv).visibility == View.VISIBLE }
        drain(status)
        // Order again starts the order form with the receiver details. The volume weight is 1000 /
        // 6000 = 0.1666…, shown rounded to two places as 0.17.
        tap(status.findViewById(R.id.reorder_tv))
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val form = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("0.17", (form.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean).volumeWeight) // 10 x 10 x 10 / 6000
    }

    @Test
    fun theWalletsReturnLinkAloneShowsThePendingBill() {
        val sid = signIn("8156000002")
        val payNo = order(sid, pay = "SHOPEEPAY")["orderID"].asString
        // The screen is built from the return link alone, with only the orderId in its query.
        // pay_tv turning visible shows the pending bill was found from it.
        val status = Robolectric.buildActivity(ShopeePayStatusActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("jtapp://app-certification.example/payDetail?orderId=$payNo"))).setup().get()
        waitUntil { status.findViewById<View>(R.id.pay_tv).visibility == View.VISIBLE }
    }

    @Test
    fun myBillsPaysAPendingBillThroughTheStatusScreen() {
        val sid = signIn("81" + "30000023")
        val payNo = order(sid, pay = "SHOPEEPAY")["orderID"].asString
        val bills = Robolectric.buildActivity(MyBillsActivity::class.java).setup().get()
        drain(bills)
        val rv = bills.findViewById<RecyclerView>(R.id.bill_rv)
        waitUntil { rv.adapter?.itemCount == 1 }
        // Tapping the row starts the status screen, which is then built from that very intent.
        tapRow(rv, 0)
        val status = Robolectric.buildActivity(ShopeePayStatusActivity::class.java, shadowOf(bills).nextStartedActivity).setup().get()
        waitUntil { status.findViewById<View>(R.id.pay_tv).visibility == View.VISIBLE }
        tap(status.findViewById(R.id.pay_tv))
        // Pay hands off to the wallet with an ACTION_VIEW intent.
        waitUntil { shadowOf(status).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        BackendServer.completePayment(payNo, true)
        // With the payment marked paid on the backend, the check button finds it and closes the
        // screen.
        tap(status.findViewById(R.id.check_tv))
        waitUntil { status.isFinishing }
        // Back on My bills, a refresh drops the paid bill.
        bills.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
        waitUntil { rv.adapter?.itemCount == 0 }
    }

    /** Opened with an earlier week, as the sent list hands on its dates, My bills leaves out today's pending bill. */
    @Test
    fun myBillsListsOnlyTheBillsOfTheDatesItIsGiven() {
        order(signIn("81" + "30000025"), pay = "SHOPEEPAY")
        // The range runs from 13 days ago to 7 days ago, so today's bill falls outside it.
        val week = Intent(RuntimeEnvironment.getApplication(), MyBillsActivity::class.java)
            .putExtra("FROMDATE", StringFormatUtils.getDate(Date(), -13)).putExtra("ENDDATE", StringFormatUtils.getDate(Date(), -7))
        val bills = Robolectric.buildActivity(MyBillsActivity::class.java, week).setup().get()
        // tv_error is shown when nothing is found for the range.
        waitUntil { bills.findViewById<View>(R.id.tv_error).isShown }
        assertEquals(0, bills.findViewById<RecyclerView>(R.id.bill_rv).adapter?.itemCount)
    }

    @Test
    fun aPaymentCancelledOnTheWalletShowsFailedAndOffersToOrderAgain() {
        val sid = signIn("81" + "30000024")
        val created = order(sid, pay = "GOPAY")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopeePayStatusActivity::class.java) // as a row of the bills page opens it
            .putExtra("orderId", created["orderID"].asString).putExtra("orderList", arrayOf(orderId(created))).putExtra("isCreateOrderEnter", false)
        val controller = Robolectric.buildActivity(ShopeePayStatusActivity::class.java, intent).setup()
        val status = controller.get()
        waitUntil { status.findViewById<View>(R.id.pay_tv).visibility == View.VISIBLE }
        tap(status.findViewById(R.id.pay_tv))
        var wallet: Intent? = null
        // Started intents are taken one at a time until the wallet's ACTION_VIEW intent comes, and
        // any others are dropped.
        waitUntil { wallet = shadowOf(status).nextStartedActivity; wallet?.action == Intent.ACTION_VIEW }
        val page = URL(wallet!!.dataString + "?result=2").readText() // the user cancels on the wallet's page and takes its link back
        // The first href on the wallet's page is the link back into the app.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]))
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(back, 0)!!.activityInfo
        // The link must resolve to the status screen in singleTask mode, so it returns to the
        // screen already open rather than a new one. The controller therefore delivers it with
        // newIntent.
        assertEquals(ShopeePayStatusActivity::class.java.name to ActivityInfo.LAUNCH_SINGLE_TASK, target.name to target.launchMode)
        controller.pause().stop().newIntent(back).restart().start().resume() // the open status screen comes back and polls
        // Reorder appears once polling finds the failed payment. The title then reads
        // Payment_Failed and the pay button is gone.
        waitUntil { status.findViewById<View>(R.id.reorder_tv).visibility == View.VISIBLE }
        assertEquals(status.getString(R.string.Payment_Failed), status.findViewById<TextView>(R.id.status_title_tv).text.toString())
        assertEquals(View.GONE, status.findViewById<View>(R.id.pay_tv).visibility)
    }
}
