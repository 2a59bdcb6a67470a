/*
 * Shared base for the order tests. It creates orders on the server with the same request the order
 * form sends, reads them back, hosts fragments, and wraps taps so they clear the app's tap guard
 * and come after pending replies. Subclasses sign in, call order and orderId, open screens through
 * host or their own builders, and use tap and tapRow for every interaction.
 */
package com.mivonia.JTClient.orders

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mivonia.JTClient.AppTest
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Orders made through the server as the app's order form sends them, and the screens' hosts. */
abstract class OrdersTest : AppTest() {

    /** The app routes with TheRouter. */
    @Before
    fun router() = startRouter()

    /** order.batchCreateOrder with OrderAboutViewModel's ReqOrderBean shape; returns {orderList, orderID}. */
    fun order(sid: String, receiverPhone: String = "81299990000", pay: String? = null, box: Map<String, String> = emptyMap()): JsonObject =
        dart("order.batchCreateOrder", mapOf(
            "batchSenderOrderDto" to mapOf("sender" to "Ani Sender", "senderPhone" to "81211110000", "senderAreaCode" to "62",
                "senderArea" to "DKI JAKARTA/JAKARTA SELATAN/KEBAYORAN BARU", "senderAddr" to "Jl. Melati 1"),
            "batchReceiverOrderDtos" to listOf(mapOf("receiver" to "Budi Receiver", "receiverPhone" to receiverPhone,
                "receiverAreaCode" to "62", "receiverArea" to "JAWA BARAT/BANDUNG/COBLONG", "receiverAddr" to "Jl. Dago 2",
                "productType" to "REG", "weight" to "1", "goodsName" to "Book", "goodsType" to "BARANG", "quantity" to "1") + box),
            "isDropoff" to "pickup", "paymentMethodName" to pay), sid)

    /**
     * Only the first id is taken; order always sends a single receiver.
     */
    fun orderId(created: JsonObject): String = created.getAsJsonArray("orderList")[0].asString

    /**
     * Reads the order as the server holds it, so screens can be compared with it.
     */
    fun detail(sid: String, id: String): JsonObject = dart("order.findOrderDetailNew", mapOf("orderID" to id), sid)

    /** Adds [f] to a plain activity, as the main screen hosts its tabs. */
    fun <F : Fragment> host(f: F): F {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Draining first keeps screens started at creation or by sign-in from mixing with those
        // the fragment starts.
        drain(a)
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // The wait makes sure the fragment is resumed before it is returned.
        waitUntil { f.isResumed }
        return f
    }

    /** Forgets the screens started so far (signing in opens the main screen). */
    fun drain(a: Activity) {
        // Each call takes one started intent off the queue; the loop ends at the first null.
        while (shadowOf(a).nextStartedActivity != null) Unit
    }

    /** A tap after the app's double-tap guard (ViewClickUtils, 500 ms) has passed and the replies that came meanwhile. */
    override fun tap(v: View) {
        // 550 ms exceeds the 500 ms guard by 50 ms; waitUntil with a condition that is always true
        // then lets the work queued in the meantime run.
        Thread.sleep(550)
        waitUntil { true }
        v.performClick()
    }

    /** Taps row [pos] of [rv] (or its view [child]) as laid out now, after the replies that came meanwhile. */
    fun tapRow(rv: RecyclerView, pos: Int, child: Int = 0) {
        Thread.sleep(550)
        waitUntil { true }
        rv.scrollToPosition(pos)
        // Scrolling alone binds no row; measuring and laying out at a fixed 1080 by 4000 does, so
        // findViewHolderForAdapterPosition finds a row that fits and the !! holds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // A child of 0 stands for the row itself, since 0 is never a view id.
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == 0) row else row.findViewById(child)).performClick()
    }
}
