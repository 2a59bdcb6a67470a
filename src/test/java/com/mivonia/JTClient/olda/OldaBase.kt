package com.mivonia.JTClient.olda

import android.app.Activity
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui.MainActivity
import com.mivonia.JTClient.ui.shippingrates.TrackingLocationFindActivity
import org.robolectric.Robolectric

/** Shared by the old screens' tests (the old main screen and what it opens): accounts, orders made through the server, clicks. */
abstract class OldaBase : AppTest() {

    /**
     * A fresh 10-digit number per call: "84" plus the last 8 digits of nanoTime, zero-padded; e.g.
     * 12345 gives "8400012345".
     */
    fun phone() = "84" + (System.nanoTime() % 100000000).toString().padStart(8, '0')

    /** One order sent as the order form sends it (order.batchCreateOrder); returns its order id. */
    fun order(sid: String, receiverPhone: String = "81299990000"): String =
        dart("order.batchCreateOrder", mapOf(
            "batchSenderOrderDto" to mapOf("sender" to "Ani Sender", "senderPhone" to "81211110000",
                "senderArea" to "DKI JAKARTA/JAKARTA SELATAN/KEBAYORAN BARU", "senderAddr" to "Jl. Melati 1"),
            "batchReceiverOrderDtos" to listOf(mapOf("receiver" to "Budi Receiver", "receiverPhone" to receiverPhone,
                "receiverArea" to "JAWA BARAT/BANDUNG/COBLONG", "receiverAddr" to "Jl. Dago 2", "productType" to "REG", "weight" to "1", "goodsName" to "Book")),
            "isDropoff" to "pickup"), sid).getAsJsonArray("orderList")[0].asString

    /**
     * Returns the order as the server holds it, so tests check what was stored rather than what a
     * screen shows.
     */
    fun detail(sid: String, id: String): JsonObject = dart("order.findOrderDetailNew", mapOf("orderID" to id), sid)

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): A =
        Robolectric.buildActivity(cls, intent).setup().visible().get()

    /** Waits for the next start of screen [cls]; the started list is shared by all screens, so other starts are skipped. */
    fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            // Drains the shared queue of started screens; starts of other classes are consumed and
            // lost, so call started() in the order the screens start.
            while (found == null) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            // Not found yet: waitUntil retries, picking up starts made after this pass.
            found != null
        }
        return found!!
    }

    /** findViewById seen through Activity: the old screens extend the raw BaseAppCompatActivity, whose erased members lose the type argument. */
    fun <V : View> Activity.v(id: Int): V = findViewById(id)

    /** The old main screen opened as the home-screen widget's receiver opens it: one flag extra (e.g. "CurrentTab" 3). */
    fun oldMain(flag: String? = null, value: Int = 1): MainActivity = open(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply { if (flag != null) putExtra(flag, value) })

    /** Taps [field] on [host] (or on a fragment of it), picks the first match for [city] on the city search and hands it back. */
    fun pickCity(host: Activity, field: Int, city: String) {
        tap(host.v(field))
        val ask = started(TrackingLocationFindActivity::class.java)
        val search = open(TrackingLocationFindActivity::class.java, ask)
        search.v<EditText>(R.id.tracking_location_find_et).setText(city)
        tapRow(search.v(R.id.find_location_filter_rv), 0)
        // The search screen's result is handed back by hand; nothing delivers it to [host]
        // otherwise.
        shadowOf(host).receiveResult(ask, Activity.RESULT_OK, shadowOf(search).resultIntent)
    }

    /** Row [pos] of [rv], laying the list out first when nothing has drawn it. */
    fun row(rv: RecyclerView, pos: Int): View {
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            // Under Robolectric a list that was never drawn has no view holders; an exact 1080 by
            // 4000 layout creates the rows that fit.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
        }
        // A row past what fits in 4000 pixels still has no holder, and the !! fails.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun tapRow(rv: RecyclerView, pos: Int) = tap(row(rv, pos))
}
