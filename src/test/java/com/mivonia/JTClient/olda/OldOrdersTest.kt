/*
 * Checks the old order screens against the test backend. It covers an order's detail with its code
 * and its cancel, the sent and to-me lists with their status tabs, and the older open-order
 * fragment. Orders come from helper calls, and one per list test is cancelled by a direct backend
 * call so the status tabs have something to leave out. Each screen is built from the intent its
 * entry point would send, and lists are polled until their counts settle.
 */
package com.mivonia.JTClient.olda

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.ui.order.CodeViewerAcitivty
import com.mivonia.JTClient.ui.order.MyOrderListFragment
import com.mivonia.JTClient.ui.order.OrderActivity
import com.mivonia.JTClient.ui.order.OrderDetailActivity
import com.mivonia.JTClient.ui.order.OrderListToMeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OldOrdersTest : OldaBase() {

    @Test
    fun theWidgetsOrderDetailShowsItsCodeAndCancelsIt() {
        val sid = signIn(phone())
        val id = order(sid)
        // as the order widget opens it: the order it shows, Type 1 for a sent one
        val detail = open(OrderDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("Order", Gson().fromJson(detail(sid, id), RspOrder::class.java)).putExtra("Type", 1))
        // The QR code area starts the code viewer, which must show the order id as its text.
        tap(detail.v(R.id.qr_code_ll))
        val code = open(CodeViewerAcitivty::class.java, started(CodeViewerAcitivty::class.java))
        assertEquals(id, code.v<TextView>(R.id.code_tv).text.toString())

        tap(detail.v(R.id.cancel_order_tv))
        // Cancelling asks for confirmation in a popup window, and its confirm button sends the
        // cancel.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.confirm_tv))
        // The status is read back from the backend until it becomes CANCELLED.
        waitUntil { detail(sid, id)["orderStatus"].asString == "CANCELLED" }
    }

    /** The orders screen as the Orders tab opens it: 0 for sent orders, 1 for parcels to me. */
    fun orders(type: Int): OrderActivity =
        open(OrderActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("OrderType", type))

    /** The sent list's Pending tab lists the pending order and not the cancelled one. */
    @Test
    fun theSentListsStatusTabListsOnlyItsOrders() {
        val sid = signIn(phone())
        // One order stays pending and a second is cancelled, so the unfiltered list shows two.
        order(sid)
        dart("order.cancelOrder", mapOf("orderID" to order(sid)), sid)
        val orders = orders(0)
        val list = orders.v<RecyclerView>(R.id.my_order_list_rv)
        waitUntil { list.adapter?.itemCount == 2 }
        // Row 1 of the status tabs, Pending, narrows the list to the one pending order.
        tap(row(orders.v(R.id.order_status_rv), 1).findViewById(R.id.item_ll))
        waitUntil { list.adapter?.itemCount == 1 }
    }

    /** The to-me list's Pending tab likewise leaves out the parcel whose order was cancelled. */
    @Test
    fun theToMeListsStatusTabListsOnlyItsParcels() {
        val me = phone()
        val sender = signIn(phone())
        order(sender, receiverPhone = me)
        dart("order.cancelOrder", mapOf("orderID" to order(sender, receiverPhone = me)), sender)
        signIn(me)
        // OrderType 1 opens the to-me list inside its own fragment.
        val toMe = orders(1).supportFragmentManager.fragments.filterIsInstance<OrderListToMeFragment>().single().requireView()
        val list = toMe.findViewById<RecyclerView>(R.id.my_order_list_rv)
        waitUntil { list.adapter?.itemCount == 2 }
        tap(row(toMe.findViewById(R.id.order_status_rv), 1).findViewById(R.id.item_ll))
        waitUntil { list.adapter?.itemCount == 1 }
    }

    @Test
    fun theOldOpenOrderListShowsMyOrders() {
        val sid = signIn(phone())
        order(sid)
        // A plain FragmentActivity hosts the fragment, so only the fragment's own loading is
        // exercised.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = MyOrderListFragment.newInstance("open")
        // commitNow attaches the fragment at once, so requireView below does not throw.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitUntil { list.requireView().findViewById<RecyclerView>(R.id.my_order_list_rv).adapter?.itemCount == 1 }
    }
}
