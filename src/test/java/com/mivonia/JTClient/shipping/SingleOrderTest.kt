package com.mivonia.JTClient.shipping

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui.orderpay.ShopeePayStatusActivity
import com.mivonia.JTClient.ui_new.orderlist.MyOrderFromMePage
import com.mivonia.JTClient.ui_new.orderlist.MyOrderListPage
import com.mivonia.JTClient.ui_new.sent.GoodsInfoActivity
import com.mivonia.JTClient.ui_new.sent.OrderSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

class SingleOrderTest : ShipTest() {

    /** Home → Pick Up for a receiver from the address book; paid with the default e-wallet, whose status the app polls. */
    @Test
    fun pickUpOrderPaidByWallet() {
        user("8140000001", "Budi")
        // Order for 2 kg.
        val order = orderForm(R.id.llPickupParent, "Budi", "2")
        // Regular, Jakarta → Bandung (across provinces): 18000 for the first kg, 9000 for the next
        assertEquals("Rp 27.000", order.findViewById<TextView>(R.id.tvTotalValue).text.toString())
        confirmOrder(order)

        // The e-wallet's status screen.
        val pay = next(order, ShopeePayStatusActivity::class.java)
        waitUntil { pay.findViewById<View>(R.id.pay_tv).visibility == View.VISIBLE }
        tap(pay.findViewById(R.id.pay_tv))
        var wallet: Intent? = null
        // Intents for other screens are dropped until the wallet's page is opened.
        waitUntil { wallet = shadowOf(pay).nextStartedActivity; wallet?.action == Intent.ACTION_VIEW }
        // paid on the wallet's page, whose link back is the return link the app gave: the system brings the status screen forward with it
        val back = Regex("href=\"(jtapp:[^\"]+)\"").find(URL(wallet!!.dataString + "?result=1").readText())!!.groupValues[1]
        assertEquals("jtapp://app-certification.example/payDetail?orderId=" + pay.intent.getStringExtra("orderId"), back)
        // The status screen is stopped and brought back with the return link, so it receives it
        // through onNewIntent.
        controller.pause().stop().restart().start().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back))).resume()
        // Gives the status polling time to see the payment.
        later(3500)
        val success = next(pay, OrderSuccessActivity::class.java)
        val placed = orders().single()
        waitUntil { success.findViewById<TextView>(R.id.billCode).text.toString() == placed["orderID"].asString } // the bill's order, loaded
        // Payment status "1" on the order placed.
        assertEquals(listOf("pickup", "27000", "1"), listOf(placed["isDropoff"].asString, placed["shippingRate"].asString, placed["payPaymentStatus"].asString))
    }

    /** Home → Drop Off, paid in cash: the order goes straight to the success screen. */
    @Test
    fun dropOffOrderPaidInCash() {
        user("8140000002", "Citra")
        // 3 kg: 18000 for the first kg and 9000 for each of the next two make 36000.
        val order = orderForm(R.id.llDeliveryParent, "Citra", "3")
        // Cash is chosen before the total is read.
        cash(order)
        assertEquals("Rp 36.000", order.findViewById<TextView>(R.id.tvTotalValue).text.toString())
        confirmOrder(order)

        next(order, OrderSuccessActivity::class.java)
        val tabs = main(R.id.navigationMyOrder).supportFragmentManager
        // A lambda, so each pass looks again: until the Orders tab and its sent page have a view
        // it gives null.
        val sent = { tabs.fragments.filterIsInstance<MyOrderListPage>().firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<MyOrderFromMePage>()?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.my_order_list_rv) }
        waitUntil { sent()?.adapter?.itemCount == 1 } // the Orders tab lists it
        val placed = orders().single()
        assertEquals(listOf("dropoff", "36000", "Jl. Dago 0"), listOf(placed["isDropoff"].asString, placed["shippingRate"].asString, placed["receiverAddr"].asString))
    }

    /** The payment row's pop-up names its options, each beside a radio that shows which is chosen: the server's default
     *  e-wallet, then cash once the user picks it. */
    @Test
    fun paymentPopupNamesItsOptionsAndMarksTheChosenOne() {
        user("8140000009")
        val order = orderForm(R.id.llPickupParent)
        // Waits for the server's default payment before opening the pop-up.
        waitUntil { order.whoSelected == "SHOPEEPAY" }
        val pop = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        val rows = mapOf(R.string.jt_payment_shopeepay to R.id.cbShopeePay, R.string.jt_payment_gopay to R.id.cbGoPay, R.string.Cash to R.id.cbCash)
        // Opens the pop-up anew each time; single fails unless exactly one radio is marked as
        // selected.
        fun chosen(): String {
            tap(order.findViewById(R.id.llPaymentParent))
            return order.getString(rows.filter { (name, id) ->
                val radio = pop().findViewById<ImageView>(id)
                // Each radio sits in the same row as its label.
                assertEquals(radio.parent, text(pop(), order.getString(name))!!.parent)
                assertNull(radio.drawable) // nothing covers the background the pop-up sets
                shadowOf(radio.background).createdFromResId == R.drawable.ic_radio_btn_sel
            }.keys.single())
        }
        assertEquals("ShopeePay / SPayLater", chosen())
        tap(pop().findViewById(R.id.rlCashParent))
        later()
        assertEquals("Cash", chosen())
    }

    /** Ordering before a receiver is chosen is refused by the screen's own check, and nothing reaches the server. */
    @Test
    fun orderWithoutReceiverIsRefused() {
        user("8140000003")
        // The form without a receiver.
        val order = orderForm(R.id.llPickupParent)
        tap(order.findViewById(R.id.tvOrderNow))
        later()
        assertEquals(order.getString(R.string.jt_order_receiver_info), toast())
        // The server holds no order for this user.
        assertTrue(orders().isEmpty())
    }

    /** Home → Pick Up → goods: a listed type, a remark tag and a size; volume and charged weight follow as typed, the form
     *  shows the charged weight and the order carries the goods. */
    @Test
    fun goodsOfListedTypeWithSizeAndNote() {
        user("89000001", "Budi")
        val order = orderForm(R.id.llPickupParent)
        tap(order.findViewById(R.id.tvReceiverBook))
        pick(order, "Budi")
        tap(order.findViewById(R.id.llGoodsInfoParent))
        forResult(order, GoodsInfoActivity::class.java) { g ->
            tap(g.findViewById(R.id.rbGoods))
            choose(g.findViewById(R.id.rvGoodsType), "Electronics")
            choose(g.findViewById(R.id.rvTalk), "Fragile")
            val charged = g.findViewById<TextView>(R.id.tvChargedWeight)
            type(g, R.id.cusRealWeightView, "2")
            // While the volume switch is off, the charged weight is the weight on the scale, shown
            // without decimals.
            assertEquals("2 kg", charged.text.toString())
            tap(g.findViewById(R.id.cbVolumeSwitch))
            type(g, R.id.cusLengthView, "40")
            type(g, R.id.cusWidthView, "30")
            type(g, R.id.cusHeightView, "20")
            // 40 × 30 × 20 / 6000 = 4 kg, more than the 2 kg on the scale
            assertEquals(listOf("4.00 kg", "4.00 kg"), listOf(g.findViewById<TextView>(R.id.tvVolumeWeight).text.toString(), charged.text.toString()))
            tap(g.findViewById(R.id.tvSave))
        }
        later()
        assertEquals("Item, 4.00 kg", order.findViewById<TextView>(R.id.tvGoodsInfo).text.toString())
        service(order)
        cash(order)
        confirmOrder(order)

        next(order, OrderSuccessActivity::class.java)
        val placed = orders().single()
        // the form sends the weight on the scale and the size; priced on the 4 kg: 18000 for the first kg, 9000 for each next
        assertEquals(listOf("Electronics", "BARANG", "Fragile", "2.0", "40.0", "45000"),
            listOf("goodsName", "goodsType", "note", "weight", "dimensionL", "shippingRate").map { placed[it].asString })
    }

    /** The goods screen's own checks: "Other" chosen without a name, then a note of one's own chosen and left empty. */
    @Test
    fun goodsWithEmptyOtherAreRefused() {
        user("89000002")
        val order = orderForm(R.id.llPickupParent)
        tap(order.findViewById(R.id.llGoodsInfoParent))
        // Opened directly and not through forResult, since the screen must stay open after both
        // refusals.
        val g = next(order, GoodsInfoActivity::class.java)
        tap(g.findViewById(R.id.rbGoods))
        choose(g.findViewById(R.id.rvGoodsType), "Other")
        type(g, R.id.cusRealWeightView, "1")
        tap(g.findViewById(R.id.tvSave))
        assertEquals(g.getString(R.string.jt_order_parcel_item_type_other_name_hint), toast())
        g.findViewById<EditText>(R.id.etOtherGoodsName).setText("Shoes")
        // A note of one's own with no text, checked only once the goods name is given.
        choose(g.findViewById(R.id.rvTalk), "Other")
        tap(g.findViewById(R.id.tvSave))
        assertEquals(g.getString(R.string.jt_order_goods_info_to_the_courier_hint), toast())
        // A refused Save leaves the screen open.
        assertFalse(g.isFinishing)
    }
}
