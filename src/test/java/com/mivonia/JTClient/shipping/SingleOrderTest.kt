package com.mivonia.JTClient.shipping

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui.orderpay.ShopeePayStatusActivity
import com.mivonia.JTClient.ui_new.sent.OrderSuccessActivity
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SingleOrderTest : ShipTest() {

    /** Home → Pick Up: receiver from the address book, 2 kg of goods, the Regular service; paid by the default e-wallet. */
    @Test
    fun pickUpOrderPaidByWallet() {
        user("8140000001", "Budi")
        val order = org.robolectric.Robolectric.buildActivity(SingleExpressActivity::class.java, Intent().putExtra("tabOperationType", 0)).setup().get()
        waitUntil { order.findViewById<TextView>(R.id.tvSender).text.isNotEmpty() }
        tap(order.findViewById(R.id.tvReceiverBook))
        pick(order, "Budi")
        tap(order.findViewById(R.id.llGoodsInfoParent))
        goods(order, "2")
        val services = order.findViewById<RecyclerView>(R.id.rvServiceType)
        waitUntil { (services.adapter?.itemCount ?: 0) > 1 }
        tap(row(services, 0)) // Regular, Jakarta → Bandung (province): 12000 + 6000
        order.findViewById<EditText>(R.id.etInsuranceFee).setText("100000")
        later()
        println("TOTAL " + order.findViewById<TextView>(R.id.tvTotalValue).text)
        tap(order.findViewById(R.id.tvOrderNow))
        confirmOrder()

        val pay = next(order, ShopeePayStatusActivity::class.java)
        waitUntil { shadowOf(pay).nextStartedActivity?.action == Intent.ACTION_VIEW || run { tap(pay.findViewById(R.id.pay_tv)); false } }
        val placed = orders().single()
        println("PLACED $placed")
        BackendServer.completePayment(pay.intent.getStringExtra("orderId"), true)
        later(3500)
        next(pay, OrderSuccessActivity::class.java)
        assertEquals("1", orders().single()["payPaymentStatus"].asString)
    }
}
