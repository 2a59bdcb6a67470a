package com.mivonia.JTClient.shipping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mivonia.JTClient.R
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.address_book.SingleAddressBookActivity
import com.mivonia.JTClient.ui_new.sent.GoodsInfoActivity
import com.therouter.InnerTheRouterContentProvider
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.initedRouteMap
import com.google.gson.JsonParser
import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shipping jobs: a signed-in user whose address book holds a default sender in Jakarta and receivers in Bandung. */
abstract class ShipTest : AppTest() {

    fun startHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A tap as the user makes it: the app drops taps that come within 500 ms of the last one. */
    fun tap(v: View) {
        Thread.sleep(510)
        v.performClick()
    }

    /** Waits for [from] to start a [type] screen (passing over others, e.g. the Home tab's message pop-up) and opens it with that intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; if (intent != null) println("STARTED $intent"); intent?.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    lateinit var sid: String

    /** The host starts no content providers, so TheRouter's own provider is started here; its route-map reader needs Gson
     *  reflection into android.os.Bundle, which Java 17 refuses, so the same assets/therouter/routeMap.json is read here. */
    @Before
    fun routes() {
        if (!initedRouteMap) Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.mivonia.JTClient.therouter.TheRouteContentProvider")
        if (matchRouteMap("http://route/path/singleExpress") == null) {
            JsonParser.parseReader(RuntimeEnvironment.getApplication().assets.open("therouter/routeMap.json").reader()).asJsonArray
                .map { it.asJsonObject }.forEach { addRouteItem(RouteItem(it["path"].asString, it["className"].asString, "", "")) }
        }
    }

    fun user(phone: String, vararg receivers: String) {
        sid = signIn(phone)
        val me = dart("cus.addExpAddress", mapOf("Name" to "Ani", "PhoneNumber" to phone, "City" to "DKI JAKARTA/JAKARTA SELATAN/TEBET", "Address" to "Jl. Sudirman 1"), sid)
        dart("cus.topOrDefaultAddress", mapOf("id" to me["Id"].asString, "isDefault" to "1"), sid)
        receivers.forEachIndexed { i, name ->
            dart("cus.addExpAddress", mapOf("Name" to name, "PhoneNumber" to "8130000000$i", "City" to "JAWA BARAT/BANDUNG/COBLONG", "Address" to "Jl. Dago $i"), sid)
        }
    }

    /** Lets animations and delayed posts run. */
    fun later(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the [i]th row of a list. */
    fun row(list: RecyclerView, i: Int): View {
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount > i }
        return list.getChildAt(i)
    }

    /** Opens the screen [from] started for a result, lets [act] fill it and hands its result back. */
    fun <T : Activity> forResult(from: Activity, type: Class<T>, act: (T) -> Unit) {
        val request = shadowOf(from).peekNextStartedActivityForResult()!!.intent
        val screen = next(from, type)
        act(screen)
        assertEquals(true, screen.isFinishing)
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
    }

    /** The address book picks the receivers named. */
    fun pick(from: Activity, vararg names: String) = forResult(from, SingleAddressBookActivity::class.java) { book ->
        val list = book.findViewById<RecyclerView>(R.id.other_contact_rv)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        for (i in 0 until list.adapter!!.itemCount) {
            val v = row(list, i)
            if (v.findViewById<TextView>(R.id.tvName).text.toString() in names) tap(v)
        }
        tap(book.findViewById(R.id.tvSelBtn))
    }

    /** The goods screen: a parcel of [kg] kg. */
    fun goods(from: Activity, kg: String) = forResult(from, GoodsInfoActivity::class.java) { g ->
        tap(g.findViewById(R.id.rbGoods))
        g.findViewById<EditText>(R.id.etOtherGoodsName).setText("Shoes")
        g.findViewById<View>(R.id.cusRealWeightView).findViewById<EditText>(R.id.etValue).setText(kg)
        tap(g.findViewById(R.id.tvSave))
    }

    /** Confirms the order popup. */
    fun confirmOrder() {
        later()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tvConfirmBtn))
        later()
    }

    fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    /** The user's orders as the Orders tab loads them. */
    fun orders(): List<JsonObject> = dart("order.findOrderNewList", mapOf("pageNum" to 1, "pageSize" to 20), sid)["rows"].asJsonArray.map { it.asJsonObject }
}
