package com.mivonia.JTClient.orders

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.ui.order.OrderFilterNewActivity
import com.mivonia.JTClient.ui_new.orderlist.MyOrderFromMePage
import com.mivonia.JTClient.ui_new.orderlist.MyOrderListPage
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OrderListTest : OrdersTest() {

    private fun sentList(page: MyOrderListPage): RecyclerView =
        page.childFragmentManager.fragments.first { it is MyOrderFromMePage }.requireView().findViewById(R.id.my_order_list_rv)

    private fun tabTitle(page: MyOrderListPage, i: Int): String =
        page.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.customView.let { it as TextView }.text.toString()

    @Test
    fun listsAndCountsMatchTheServerAndTheFilterNarrowsThem() {
        val sid = signIn("81" + "30000001")
        order(sid)
        val moved = orderId(order(sid))
        BackendServer.moveOrder(moved, "ON PROCESS")
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 2 }
        waitUntil { tabTitle(page, 0) == page.getString(R.string.jt_mine_i_sent) + "(2)" }
        assertEquals(page.getString(R.string.wait_payment) + "(0)", tabTitle(page, 2))

        tap(page.requireView().findViewById(R.id.tv_filter_order_list))
        val host = page.requireActivity()
        val asked = shadowOf(host).nextStartedActivity
        val filter = Robolectric.buildActivity(OrderFilterNewActivity::class.java, asked).setup().get()
        filter.findViewById<TextView>(R.id.tvProcess).performClick()
        tap(filter.findViewById(R.id.submit_tv))
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitUntil { sentList(page).adapter?.itemCount == 1 && tabTitle(page, 0) == page.getString(R.string.jt_mine_i_sent) + "(1)" }
        tapRow(sentList(page), 0)
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(moved, shadowOf(host).nextStartedActivity.getStringExtra("orderID"))
    }

    @Test
    fun orderAgainOpensTheFormWithTheOrdersParties() {
        val sid = signIn("81" + "30000002")
        val id = orderId(order(sid))
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        val page = host(MyOrderListPage())
        waitUntil { page.childFragmentManager.fragments.size == 3 && sentList(page).adapter?.itemCount == 1 }
        tapRow(sentList(page), 0, R.id.tv_create_order)
        val rv = sentList(page); val h = rv.findViewHolderForAdapterPosition(0)!!
        println("DBG vis=" + h.itemView.findViewById<android.view.View>(R.id.tv_create_order).visibility + " l=" + h.itemView.findViewById<android.view.View>(R.id.tv_create_order).hasOnClickListeners() + " pos=" + h.adapterPosition + " status=" + h.itemView.findViewById<TextView>(R.id.tv_waybill_status).text)
        Thread.sleep(3000); waitUntil { true }
        println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " next=" + shadowOf(page.requireActivity()).peekNextStartedActivity())
        val host = page.requireActivity()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val form = shadowOf(host).nextStartedActivity
        assertEquals("com.mivonia.JTClient.ui_new.sent.SingleExpressActivity", form.component!!.className)
        assertEquals("Ani Sender", (form.getSerializableExtra("sender_info_bean") as ReqOrderSenderInfoBean).sender)
        assertEquals("Budi Receiver", (form.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean).receiver)
    }
}
