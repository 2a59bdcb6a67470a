package com.mivonia.JTClient.shipping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.address_book.SingleAddressBookActivity
import com.mivonia.JTClient.ui_new.sent.GoodsInfoActivity
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shipping jobs: a signed-in user whose address book holds a default sender in Jakarta and receivers in Bandung. */
abstract class ShipTest : AppTest() {

    /**
     * Session id of the user [user] signs in; [orders] and the server calls need it, so [user]
     * must run first.
     */
    lateinit var sid: String
    /**
     * The screen [next] opened last, kept so a test can drive its lifecycle afterwards.
     */
    lateinit var controller: ActivityController<out Activity>

    /** The order form routes with TheRouter. */
    @Before
    fun router() = startRouter()

    /**
     * The first receiver gets phone 81300000000 and street "Jl. Dago 0", the second 81300000001
     * and "Jl. Dago 1", and so on.
     */
    fun user(phone: String, vararg receivers: String) {
        sid = signIn(phone)
        val me = dart("cus.addExpAddress", mapOf("Name" to "Ani", "PhoneNumber" to phone, "City" to "DKI JAKARTA/JAKARTA SELATAN/TEBET", "Address" to "Jl. Sudirman 1"), sid)
        // Made default only after it is added, since this call needs the Id the server returned
        // for it.
        dart("cus.topOrDefaultAddress", mapOf("id" to me["Id"].asString, "isDefault" to "1"), sid)
        receivers.forEachIndexed { i, name ->
            dart("cus.addExpAddress", mapOf("Name" to name, "PhoneNumber" to "8130000000$i", "City" to "JAWA BARAT/BANDUNG/COBLONG", "Address" to "Jl. Dago $i"), sid)
        }
    }

    /** The main screen, on the Home tab or on [tabId]. */
    fun main(tabId: Int = R.id.navigationHome): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Home is the screen the activity opens on, so only other tabs need the jump.
        if (tabId != R.id.navigationHome) main.otherJumpEnter(tabId)
        return main
    }

    /** Waits for [from] to start a [type] screen (passing over others, e.g. the Home tab's message pop-up) and opens it with that intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // Each pass idles 50 ms, then takes the next started intent; intents for other screens are
        // used up and dropped.
        waitUntil { later(50); intent = shadowOf(from).nextStartedActivity; intent?.component?.className == type.name }
        // Built from the very intent that was started, so its extras reach the screen.
        return Robolectric.buildActivity(type, intent).setup().also { controller = it }.get()
    }

    /** Home → [entry] (Pick Up or Drop Off): the order form once it shows the default sender; with [receiver] picked from
     *  the address book, [kg] of goods (in a [box] when given) and the service chosen. */
    fun orderForm(entry: Int, receiver: String? = null, kg: String = "1", box: List<String> = emptyList()): SingleExpressActivity {
        val home = main()
        tap(home.findViewById(entry))
        val order = next(home, SingleExpressActivity::class.java)
        // Waits until the form has loaded the default sender before tapping anything.
        waitUntil { order.senderAddrBean != null }
        // Without a receiver the form is returned with only the sender set; the refusal tests rely
        // on that.
        if (receiver != null) {
            tap(order.findViewById(R.id.tvReceiverBook))
            pick(order, receiver)
            tap(order.findViewById(R.id.llGoodsInfoParent))
            goods(order, kg, box)
            service(order)
        }
        return order
    }

    /** Lets animations and delayed posts run. */
    fun later(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Row [i] of a list, once loaded and laid out as on a phone screen. */
    fun row(list: RecyclerView, i: Int): View {
        waitUntil { (list.adapter?.itemCount ?: 0) > i }
        // Width exactly 1080, height at most 4000, then laid out at least 1920 tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(1920))
        // A row outside the laid-out height has no view holder, and this throws.
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The first view under [root] showing [text]. */
    fun text(root: View, text: String): View? = when {
        // Only a whole-text match counts; children are searched depth first, in order.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens the screen [from] started for a result, lets [act] fill it and hands its result back. */
    fun <T : Activity> forResult(from: Activity, type: Class<T>, act: (T) -> Unit) {
        val screen = next(from, type)
        act(screen)
        // The screen must have finished itself, e.g. on Save, or the test fails here.
        assertEquals(true, screen.isFinishing)
        // The result goes back as RESULT_OK whatever code the screen set, with the screen's own
        // result intent.
        shadowOf(from).receiveResult(screen.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
    }

    /** The address book picks the receivers named. */
    fun pick(from: Activity, vararg names: String) = forResult(from, SingleAddressBookActivity::class.java) { book ->
        val list = book.findViewById<RecyclerView>(R.id.other_contact_rv)
        // Waits for at least one row more than there are names.
        waitUntil { (list.adapter?.itemCount ?: 0) > names.size }
        // Every row whose name is listed is tapped, so rows with the same name are all picked.
        for (i in 0 until list.adapter!!.itemCount) {
            val v = row(list, i)
            if (v.findViewById<TextView>(R.id.tvName).text.toString() in names) tap(v)
        }
        tap(book.findViewById(R.id.tvSelBtn))
    }

    /** The goods screen: a parcel of shoes (a type of one's own) weighing [kg] kg, in a box of [box] cm (length, width, height) when given. */
    fun goods(from: Activity, kg: String, box: List<String> = emptyList()) = forResult(from, GoodsInfoActivity::class.java) { g ->
        tap(g.findViewById(R.id.rbGoods))
        // Choosing "Other" also needs a name, or Save is refused.
        choose(g.findViewById(R.id.rvGoodsType), "Other")
        g.findViewById<EditText>(R.id.etOtherGoodsName).setText("Shoes")
        type(g, R.id.cusRealWeightView, kg)
        if (box.isNotEmpty()) tap(g.findViewById(R.id.cbVolumeSwitch))
        // zip stops at the shorter list, so a box with fewer than three values fills only the
        // first sides.
        listOf(R.id.cusLengthView, R.id.cusWidthView, R.id.cusHeightView).zip(box).forEach { (id, cm) -> type(g, id, cm) }
        tap(g.findViewById(R.id.tvSave))
    }

    /** Taps the choice named [name] in one of the goods screen's lists, once loaded. */
    fun choose(list: RecyclerView, name: String) {
        // Only makes sure the list is loaded and laid out; the choice is then found by its text.
        row(list, 0)
        tap(text(list, name)!!)
    }

    /** Types [value] into the goods screen's number field [id]. */
    fun type(g: Activity, id: Int, value: String) = g.findViewById<View>(id).findViewById<EditText>(R.id.etValue).setText(value)

    /** Picks the first service the server quotes (Regular). */
    fun service(screen: Activity) {
        // Lets the price follow the chosen service.
        tap(row(screen.findViewById(R.id.rvServiceType), 0))
        later()
    }

    /** Pays in cash instead of the default e-wallet. */
    fun cash(screen: Activity) {
        tap(screen.findViewById(R.id.llPaymentParent))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.rlCashParent))
        later()
    }

    /** Taps Order now on [screen] and confirms its pop-up, once it asks to confirm the order. */
    fun confirmOrder(screen: Activity) {
        tap(screen.findViewById(R.id.tvOrderNow))
        later()
        // Fails unless the pop-up shows the confirm question.
        tap(asks(screen, R.string.jt_order_confirm_info).findViewById(R.id.tvConfirmBtn))
        later()
    }

    /** The pop-up shown on [screen], which asks the app's string [question]. */
    fun asks(screen: Activity, question: Int): View {
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // When the text is missing this compares null and fails.
        assertEquals(true, text(pop, screen.getString(question))?.isShown)
        return pop
    }

    /**
     * The latest toast must use the app's own view with toast_text, or this throws.
     */
    fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    /** The user's orders as the Orders tab loads them. */
    fun orders(): List<JsonObject> = dart("order.findOrderNewList", mapOf("pageNum" to 1, "pageSize" to 20), sid)["rows"].asJsonArray.map { it.asJsonObject }
}
