package com.mivonia.JTClient.oldb

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.ui.me.FaqActivity
import com.mivonia.JTClient.ui.member.AllPoinListFragment
import com.mivonia.JTClient.ui.member.PointActivitiesActivity
import com.mivonia.JTClient.ui.order.OrderRateServiceActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HelpAndPointsTest : OldbBase() {

    /** A 1 kg parcel picked up and delivered (18 points for the sender); returns its order ID. */
    fun delivered(sid: String): String {
        val id = dart("order.batchCreateOrder", mapOf(
            "batchSenderOrderDto" to mapOf("sender" to "Ani", "senderPhone" to "81234567890", "senderAddr" to "Jl. Tebet 1", "senderArea" to "TEBET"),
            "batchReceiverOrderDtos" to listOf(mapOf("receiver" to "Budi", "receiverPhone" to "81298765432",
                "receiverAddr" to "Jl. Gubeng 2", "receiverArea" to "GUBENG", "productType" to "REG", "weight" to "1"))), sid)["orderList"].asJsonArray[0].asString
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        return id
    }

    fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: -1

    @Test
    fun faqListsTheServersQuestions() {
        val faq = open(FaqActivity::class.java)
        val list = faq.findViewById<RecyclerView>(R.id.faq_list_rv)
        val total = dart("other.findHelp", mapOf("pageNum" to "1", "pageSize" to "20"))["total"].asInt
        waitUntil { total > 0 && rows(list) == total }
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
        tags.measure(0, 0); tags.layout(0, 0, 1000, 1000)
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tap(rate.findViewById<android.view.View>(R.id.submit_btn))
        waitUntil { rate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rate).resultCode)
        assertEquals(3, shadowOf(rate).resultIntent.getIntExtra("Position", -1))
        assertEquals("5", dart("order.findOrderDetailNew", mapOf("orderID" to order.orderID), sid)["overallRating"].asString)
    }

    @Test
    fun pointActivitiesShowTheBalanceAndItsHistory() {
        val sid = account(phone()).also { useSession(it) }
        delivered(sid)
        val points = open(PointActivitiesActivity::class.java)
        waitUntil { points.findViewById<TextView>(R.id.point_tv).text == "18" }
        val all = points.supportFragmentManager.fragments.filterIsInstance<AllPoinListFragment>().single()
        waitUntil { rows(all.requireView().findViewById<RecyclerView>(R.id.my_order_list_rv)) == 1 }
    }
}
