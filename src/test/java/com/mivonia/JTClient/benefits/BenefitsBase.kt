package com.mivonia.JTClient.benefits

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.ui_new.MainActivity
import jtserver.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the Benefits and Me tests share: a fresh user, points earned by a delivered parcel, clicks and screen hops. */
abstract class BenefitsBase : AppTest() {

    /**
     * "85" followed by the last 8 digits of nanoTime, zero-padded. For example, 12345 gives
     * "8500012345", always 10 digits.
     */
    fun phone() = "85" + (System.nanoTime() % 100000000).toString().padStart(8, '0')

    /** A [kg] kg regular parcel Tebet → Gubeng (Rp 18.000 the first kg, 9.000 each next) picked up and delivered: a point for
     *  each Rp 1.000, 18 for 1 kg; returns its waybill. */
    fun earnPoints(sid: String, kg: Int = 1): String {
        val order = dart("order.batchCreateOrder", mapOf(
            "batchSenderOrderDto" to mapOf("sender" to "Ani", "senderPhone" to "81234567890", "senderAddr" to "Jl. Tebet 1", "senderArea" to "TEBET"),
            "batchReceiverOrderDtos" to listOf(mapOf("receiver" to "Budi", "receiverPhone" to "81298765432",
                "receiverAddr" to "Jl. Gubeng 2", "receiverArea" to "GUBENG", "productType" to "REG", "weight" to "$kg"))), sid)
        val id = order["orderList"].asJsonArray[0].asString
        // The order moves to ON PROCESS, then DELIVERED, in the order a parcel goes through them;
        // the points come with delivery.
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        return dart("order.findOrderDetailNew", mapOf("orderID" to id), sid)["billcode"].asString
    }

    fun profile(sid: String): JsonObject = dart("cus.getUserProfile", emptyMap(), sid)

    /** The main screen on [tabId], and that tab's fragment. */
    fun <F : Fragment> tab(tabId: Int, cls: Class<F>): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.otherJumpEnter(tabId)
        // single() fails if the tab's fragment is missing or present more than once.
        return main.supportFragmentManager.fragments.filterIsInstance(cls).single()
    }

    /** Row [pos] of [list], laid out as on a phone screen. */
    fun item(list: RecyclerView, pos: Int): View {
        // Exactly 1080 wide and at most 1920 high; the layout is at least 1920 high.
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(1920))
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The [cls] screen that [from] starts (now or when a reply arrives), created with the intent it was given. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        var intent: Intent? = null
        waitUntil {
            // Drains every activity started so far; the last one of class cls wins, and the others
            // are dropped.
            generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (it.component?.className == cls.name) intent = it }
            intent != null
        }
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** [callee] has finished: its result goes back to [caller], which started it for a result. */
    fun back(caller: Activity, callee: Activity) {
        // Hands over the callee's result code and result data, as finishing it would.
        shadowOf(caller).receiveResult(callee.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
    }
}
