package com.mivonia.JTClient.home

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.ui_new.MainActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab's jobs start from the app's main screen, which opens on Home. */
abstract class HomeTest : AppTest() {

    fun startHome(): MainActivity {
        // Screens the router starts are cleared, so next() never picks them up.
        startRouter()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Waits until [from] starts a [type] screen and opens it with the intent it sent; other screens (popups) are passed over. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // The queue is drained on every check: intents of other types are dropped for good, not
        // kept for a later next().
        waitUntil {
            intent = shadowOf(from).nextStartedActivity
            while (intent != null && intent!!.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        // Building with the sent intent passes its extras to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps row [i] of a list (or view [id] in it) once the list has laid that row out. */
    fun tapRow(rv: RecyclerView, i: Int, id: Int? = null) {
        // A row has no view holder until the list lays it out.
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
        tap(if (id == null) row else row.findViewById(id))
    }

    /** A channel call as the Dart side of a Flutter page makes it; returns the page's reply. */
    fun dartCall(page: FlutterActivity, method: String, args: Any?): Any? {
        // The reply is kept only if the page answers synchronously; otherwise null is returned.
        var reply: Any? = null
        page.flutterEngine!!.dartExecutor.binaryMessenger.invokeFromDart("jt_express_indonesia_flutter_channel", method, args,
            object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun notImplemented() {}
            })
        return reply
    }

    /** Ships a parcel Jakarta → Bandung for a fresh user and returns its waybill number. */
    fun shipParcel(phone: String): String {
        val sid = signIn(phone)
        // A single receiver with a weight of 1, so orderList holds one id.
        val order = dart("order.batchCreateOrder", mapOf(
            "batchSenderOrderDto" to mapOf("sender" to "Ani", "senderPhone" to phone, "senderAddr" to "Jl. Sudirman 1", "senderArea" to "TEBET"),
            "batchReceiverOrderDtos" to listOf(mapOf("receiver" to "Budi", "receiverPhone" to "81300000000",
                "receiverAddr" to "Jl. Dago 2", "receiverArea" to "COBLONG", "productType" to "REG", "weight" to 1))), sid)
        val id = order["orderList"].asJsonArray[0].asString
        // The waybill number comes from the order detail, not from the create reply.
        return dart("order.findOrderDetailNew", mapOf("orderID" to id), sid)["billcode"].asString
    }
}
