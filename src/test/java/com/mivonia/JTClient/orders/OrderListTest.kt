/*
 * Drives the order list page, its filter and calendar screens, and the order-again and rating
 * flows under Robolectric, with orders created and moved between states on the backend before the
 * page is hosted. Each test signs in, places orders, hosts MyOrderListPage, and polls with
 * waitUntil until the three child fragments and their tab counts settle. Activities the page asks
 * for are never started by the system. The test takes the requested Intent from the host's shadow,
 * builds that activity itself, clicks it, and returns its result Intent with receiveResult. Each
 * hop must keep that order.
 */
package com.mivonia.JTClient.orders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.db.DaoManager
import com.mivonia.JTClient.db.MessageEntity
import com.mivonia.JTClient.ui.home.MessageForOrderActivity
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.ui.order.OrderFilterNewActivity
import com.mivonia.JTClient.ui_new.orderlist.CalendarList
import com.mivonia.JTClient.ui_new.orderlist.Calender2Activity
import com.mivonia.JTClient.ui_new.orderlist.MyOrderFromMePage
import com.mivonia.JTClient.ui_new.orderlist.MyOrderListPage
import com.mivonia.JTClient.ui_new.orderlist.MyOrderToMePage
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class OrderListTest : OrdersTest() {

    /**
     * first throws when no sent-orders fragment is attached yet, so callers put the fragment count
     * of 3 earlier in the same && condition to keep this from running too soon.
     */
    private fun sentList(page: MyOrderListPage): RecyclerView =
        page.childFragmentManager.fragments.first { it is MyOrderFromMePage }.requireView().findViewById(R.id.my_order_list_rv)

    /**
     * Both child fragments use the same list id, so the fragment type alone decides which list is
     * returned.
     */
    private fun receivedList(page: MyOrderListPage): RecyclerView =
        page.childFragmentManager.fragments.first { it is MyOrderToMePage }.requireView().findViewById(R.id.my_order_list_rv)

    /**
     * Each tab is a custom TextView whose text ends with a count in parentheses, for example
     * "(2)". The !! fails for an index with no tab.
     */
    private fun tabTitle(page: MyOrderListPage, i: Int): String =
        page.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.customView.let { it as TextView }.text.toString()

    @Test
    fun listsAndCountsMatchTheServerAndTheFilterNarrowsThem() {
        val phone = "81" + "30000001"
        // Expected counts follow from the setup: this user sends two orders and another user sends
        // one to this phone, giving sent 2, received 1 and wait-payment 0.
        val sender = signIn("81" + "30000091")
        val sid = signIn(phone)
        order(sid)
        val moved = orderId(order(sid))
        // Only this order is moved to ON PROCESS, which is what the status filter below is meant
        // to leave in the list.
        BackendServer.moveOrder(moved, "ON PROCESS")
        order(sender, receiverPhone = phone)
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 2 }
        waitUntil { tabTitle(page, 0) == page.getString(R.string.jt_mine_i_sent) + "(2)" && tabTitle(page, 1) == page.getString(R.string.jt_mine_i_received) + "(1)" }
        waitUntil { receivedList(page).adapter?.itemCount == 1 && tabTitle(page, 2) == page.getString(R.string.wait_payment) + "(0)" }
        // A signed-in user must not see the login button on the list.
        assertFalse(page.requireView().findViewById<View>(R.id.login_btn).isShown)

        tap(page.requireView().findViewById(R.id.tv_filter_order_list))
        val host = page.requireActivity()
        // nextStartedActivity consumes the Intent, so it is read once and reused when the result
        // is returned.
        val asked = shadowOf(host).nextStartedActivity
        val filter = Robolectric.buildActivity(OrderFilterNewActivity::class.java, asked).setup().get()
        // The filter screen shows the carrier count from the server, two sent orders here, once it
        // has loaded.
        waitUntil { filter.findViewById<TextView>(R.id.tvJT).text.toString() == "J&T Express (2)" }
        filter.findViewById<TextView>(R.id.tvProcess).performClick()
        tap(filter.findViewById(R.id.submit_tv))
        // Without returning the filter's result to the host, the page never reloads and the counts
        // stay at their unfiltered values.
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitUntil { sentList(page).adapter?.itemCount == 1 && tabTitle(page, 0) == page.getString(R.string.jt_mine_i_sent) + "(1)" }
        tapRow(sentList(page), 0)
        // Peeking does not consume the Intent, so the next line can still take it and check its
        // orderID.
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(moved, shadowOf(host).nextStartedActivity.getStringExtra("orderID"))
    }

    @Test
    fun aDayPickedOnTheCalendarNarrowsTheList() {
        val sid = signIn("81" + "30000004")
        order(sid)
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 1 }
        tap(page.requireView().findViewById(R.id.tv_filter_order_list))
        val host = page.requireActivity()
        val asked = shadowOf(host).nextStartedActivity
        val filter = Robolectric.buildActivity(OrderFilterNewActivity::class.java, asked).setup().get()
        tap(filter.findViewById(R.id.from_date_ll))
        val toCalendar = shadowOf(filter).nextStartedActivity
        val calendar = Robolectric.buildActivity(Calender2Activity::class.java, toCalendar).setup().get()
        val days = calendar.findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 if yesterday is not among the calendar's days, and the tap below
        // would then miss.
        val yesterday = (days.adapter as CalendarList.CalendarAdapter).data.indexOfFirst { it.date == LocalDate.now().minusDays(1).toString() }
        // The same row is tapped twice, so one day is picked. The only order was made today, so
        // after filtering the list and tab both fall to 0.
        tapRow(days, yesterday)
        tapRow(days, yesterday)
        tap(calendar.findViewById(R.id.tvSaveBtn))
        // The calendar result goes to the filter screen, not to the host, because the filter
        // screen launched the calendar.
        shadowOf(filter).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).resultIntent)
        tap(filter.findViewById(R.id.submit_tv))
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitUntil { sentList(page).adapter?.itemCount == 0 && tabTitle(page, 0) == page.getString(R.string.jt_mine_i_sent) + "(0)" }
    }

    @Test
    fun orderAgainOpensTheFormWithTheOrdersParties() {
        val sid = signIn("81" + "30000002")
        val id = orderId(order(sid))
        // The order goes through ON PROCESS to DELIVERED before the list loads, and the
        // order-again button is then tapped on that row.
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 1 }
        tapRow(sentList(page), 0, R.id.tv_create_order)
        val host = page.requireActivity()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val form = shadowOf(host).nextStartedActivity
        // The target class is compared by name string rather than by class reference.
        assertEquals("com.mivonia.JTClient.ui_new.sent.SingleExpressActivity", form.component!!.className)
        assertEquals("Ani Sender", (form.getSerializableExtra("sender_info_bean") as ReqOrderSenderInfoBean).sender)
        assertEquals("Budi Receiver", (form.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean).receiver)
    }

    @Test
    fun orderAgainOfABoxWithSidesOf25CarriesItsVolumeWeight() {
        val sid = signIn("81" + "57000001")
        // Each side is 25, so the box is 25 × 25 × 25 = 15625 in volume, and the test expects the
        // volume weight as two-decimal text.
        val id = orderId(order(sid, box = mapOf("dimensionL" to "25", "dimensionW" to "25", "dimensionH" to "25")))
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 1 }
        tapRow(sentList(page), 0, R.id.tv_create_order)
        val host = page.requireActivity()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals("2.60", (shadowOf(host).nextStartedActivity.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean).volumeWeight)
    }

    @Test
    fun ratingOpensTheRatingPageFromTheListAndFromTheMessage() {
        val sid = signIn("81" + "30000003")
        val id = orderId(order(sid))
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        // The waybill code from the order detail is what both rating URLs must carry.
        val waybill = detail(sid, id)["billcode"].asString
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 1 }
        tapRow(sentList(page), 0, R.id.tv_remark)
        val fromList = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(WebViewCommonNoTitleBarActivity::class.java.name, fromList.component!!.className)
        assertTrue(fromList.getStringExtra("dynamicUrl")!!.contains("Score?waybillNo=$waybill&type=1"))

        // The first row from the message query supplies the id, rated order and title for a local
        // message.
        val row = dart("other.queryMyDiscussMessage", emptyMap(), sid)["rows"].asJsonArray[0].asJsonObject
        val message = MessageEntity().apply { this.id = row["id"].asString; rateOrderId = row["rateOrderId"].asString; evaluateType = 1; title = row["title"].asString }
        // The message is stored in the local database because MessageForOrderActivity is opened
        // only with its MessageId and must load the rest from there.
        DaoManager.getInstance().daoSession.messageEntityDao.insert(message)
        val a = Robolectric.buildActivity(MessageForOrderActivity::class.java, Intent().putExtra("MessageId", message.id)).setup().get()
        // The rate button is tapped only after the order text shows the waybill, which shows the
        // message has loaded.
        waitUntil { a.findViewById<TextView>(R.id.order_tv).text.contains(waybill) }
        tap(a.findViewById(R.id.rate_btn))
        assertTrue(shadowOf(a).nextStartedActivity.getStringExtra("dynamicUrl")!!.contains("Score?waybillNo=$waybill&type=1"))
    }

    /** The rating page gets the user's session from its bridge; a site that a link on it leads to gets none. */
    @Test
    fun theRatingPageGetsTheSessionAndALinkedSiteDoesNot() {
        val sid = signIn("8133000003")
        // The URL is the rating page path with a waybill, the same shape the list and message
        // produce.
        val web = Robolectric.buildActivity(WebViewCommonNoTitleBarActivity::class.java, Intent().putExtra("dynamicUrl",
            "https://h5-app.example/customer/#/customer/Score?waybillNo=JT0001&type=1")).setup().get().findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewCommonNoTitleBarActivity.JsObject
        // Reporting the start of the originally loaded URL puts the bridge in rating-page state,
        // where getUserInfo must include the session id.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        assertTrue(bridge.getUserInfo().contains(sid))
        // A start on another host must make the same bridge call return no session id.
        shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/", null)
        assertFalse(bridge.getUserInfo().contains(sid))
    }
}
