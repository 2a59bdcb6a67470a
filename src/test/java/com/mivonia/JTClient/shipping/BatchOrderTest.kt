/*
 * Places batch orders through the home screen's Batch entry. Each test sets up a user with named
 * addresses, opens the batch screen and picks receivers from the address book. It then fills goods
 * and service for each row, picks a payment and reads the total. The ShipTest helpers handle the
 * hops between screens: next returns the screen an activity started, forResult runs a screen and
 * hands its result back, and later lets queued work run before the next step.
 */
package com.mivonia.JTClient.shipping

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui_new.sent.BatchExpressActivity
import com.mivonia.JTClient.ui_new.sent.OrderSuccessActivity
import com.mivonia.JTClient.ui_new.sent.ServerInsuranceCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class BatchOrderTest : ShipTest() {

    /** Home's "Batch" service: one sender, three receivers picked together from the address book, one deleted again (the
     *  delete asks first), each left with its goods and service. */
    @Test
    fun batchOrderOfTwoReceivers() {
        user("8140000004", "Budi", "Citra", "Dewi")
        val home = main()
        var label: View? = null
        waitUntil { label = text(home.window.decorView, "Batch"); label != null }
        // The "Batch" label sits inside its clickable tile, so the walk climbs the parents to the
        // first view with a click listener; first throws if no ancestor has one.
        tap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        val batch = next(home, BatchExpressActivity::class.java)
        // The wait lets the sender address arrive before any receivers are added.
        waitUntil { batch.senderAddrBean != null }
        tap(batch.findViewById(R.id.llAddressBookSelectParent))
        pick(batch, "Budi", "Citra", "Dewi")
        val receivers = batch.findViewById<RecyclerView>(R.id.rvReceiverList)
        // Receivers are listed newest first, so Dewi, picked last, is row 0.
        assertEquals("Dewi", row(receivers, 0).findViewById<TextView>(R.id.tvReceiver).text.toString())
        tap(row(receivers, 0).findViewById(R.id.tvReceiverDelete))
        later()
        // The delete opens a question with the are_you_sure_delete_info text, and only its confirm
        // button removes the row.
        tap(asks(batch, R.string.are_you_sure_delete_info).findViewById(R.id.tvConfirmBtn))
        later()
        assertEquals(2, receivers.adapter!!.itemCount)
        // After the delete Citra is row 0 and Budi row 1, so goods "1" and "2" give them 1 kg and
        // 2 kg.
        for (i in 0..1) {
            tap(row(receivers, i).findViewById(R.id.llGoodsInfoParent))
            goods(batch, "${i + 1}")
            tap(row(receivers, i).findViewById(R.id.clOtherInfoEmptyParent))
            forResult(batch, ServerInsuranceCouponActivity::class.java) { s -> service(s); tap(s.findViewById(R.id.tvSave)) }
        }
        cash(batch)
        // Regular across provinces: Citra (listed first, newest) 1 kg 18000, Budi 2 kg 27000
        assertEquals("Rp 45.000", batch.findViewById<TextView>(R.id.tvTotalValue).text.toString())
        // The on-screen total of Rp 45.000 is 18000 plus 27000.
        confirmOrder(batch)

        next(batch, OrderSuccessActivity::class.java)
        // The comparison uses a set, so the order in which the server returns the orders does not
        // matter; each receiver address is paired with its rate.
        assertEquals(setOf("Jl. Dago 1" to "18000", "Jl. Dago 0" to "27000"), orders().map { it["receiverAddr"].asString to it["shippingRate"].asString }.toSet())
    }

    /** With the first receiver still without goods, GoPay's handling fee is added once, for the one complete receiver. */
    @Test
    fun theWalletFeeIsAddedOncePerCompleteReceiver() {
        user("8157000002", "Budi", "Citra")
        val home = main()
        var label: View? = null
        waitUntil { label = text(home.window.decorView, "Batch"); label != null }
        tap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        val batch = next(home, BatchExpressActivity::class.java)
        waitUntil { batch.senderAddrBean != null }
        tap(batch.findViewById(R.id.llAddressBookSelectParent))
        pick(batch, "Budi", "Citra")
        val receivers = batch.findViewById<RecyclerView>(R.id.rvReceiverList)
        // Only row 1 gets goods and a service; row 0 stays incomplete and must add no fee.
        tap(row(receivers, 1).findViewById(R.id.llGoodsInfoParent))
        goods(batch, "1")
        tap(row(receivers, 1).findViewById(R.id.clOtherInfoEmptyParent))
        forResult(batch, ServerInsuranceCouponActivity::class.java) { s -> service(s); tap(s.findViewById(R.id.tvSave)) }
        tap(batch.findViewById(R.id.llPaymentParent))
        // The payment choice is made in a popup, and GoPay is picked from it.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.rlGoPayParent))
        later()
        // Regular across provinces, 1 kg: 18000, and one GoPay fee of 1000
        assertEquals("Rp 19.000", batch.findViewById<TextView>(R.id.tvTotalValue).text.toString())
    }
}
