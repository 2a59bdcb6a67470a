package com.mivonia.JTClient.push

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import com.google.gson.Gson
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.appWidget.AppWidget
import com.mivonia.JTClient.appWidget.OrderWidget
import com.mivonia.JTClient.bean.ReqOrderBean
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.ui.LoginOrRegisterActivity
import com.mivonia.JTClient.ui.MainActivity
import com.mivonia.JTClient.ui.home.DeliveryOrderSubmitActivity
import com.mivonia.JTClient.ui.home.MessageImageActivity
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity
import com.mivonia.JTClient.ui.nearby.HmsNearbyActivity
import com.mivonia.JTClient.ui.order.OrderDetailActivity
import com.mivonia.JTClient.ui.shippingrates.ShippingRatesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/** The host's widget manager as the launcher runs it: an update for a provider reaches each of its widgets (Robolectric drops it). */
@Implements(AppWidgetManager::class)
class ProviderWidgetManager : ShadowAppWidgetManager() {
    /**
     * Robolectric drops an update addressed to a provider; this passes it to every widget id of
     * that provider, so widgets made by createWidget show it.
     */
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}

@Config(shadows = [ProviderWidgetManager::class])
class WidgetTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Reading the queue empties it, so each call returns only the screens started since the last
     * one.
     */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id).text.toString()

    /** Whether view [id] of [widget] shows, its groups included. */
    private fun shown(widget: Int, id: Int) = generateSequence(widgets.getViewFor(widget).findViewById<View>(id)) { it.parent as? View }.all { it.visibility == View.VISIBLE }

    /** One parcel to [toPhone], sent as the order screen sends it (ReqOrderBean). */
    private fun sendParcel(session: String, toPhone: String) {
        val bean = ReqOrderBean(ReqOrderSenderInfoBean(sender = "Ani", senderAddr = "Jl. Sudirman 1", senderArea = "317101", senderPhone = "62 8120000001"),
            mutableListOf(ReqOrderRecipientsInfoBean(receiver = "Budi", receiverAddr = "Jl. Dago 2", receiverArea = "327301", receiverPhone = "62 $toPhone",
                productType = "REG", weight = "1")), isDropoff = "pickup", paymentMethodName = "SHOPEEPAY")
        // The Gson round trip turns the bean into a map with its serialized field names, which
        // dart sends; the raw Map class forces the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        dart("order.batchCreateOrder", Gson().fromJson(Gson().toJson(bean), Map::class.java) as Map<String, Any?>, session)
    }

    /** Taps [button] on a widget of [provider]; returns the main screen the receiver opened, built from its intent. */
    private fun tap(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int, button: Int): MainActivity {
        // The widget taps are tested with the app already running; the starts from this setup are
        // drained next.
        Robolectric.buildActivity(MainActivity::class.java).setup()   // the app is running
        started()
        widgets.getViewFor(widgets.createWidget(provider, layout)).findViewById<View>(button).performClick()
        // Runs the widget's click broadcast so the receiver starts its screen.
        shadowOf(Looper.getMainLooper()).idle()
        // A signed-in user's running main screen opens its message pop-up when the messages reply comes, maybe during this idle: passed over.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className != MessageImageActivity::class.java.name }
        // Each shortcut must go through the main screen, which then routes to the target.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun orderWidgetShowsTheUsersCountsAndOpensTheOrder() {
        // An 8-digit tail from nanoTime keeps both users new in each run.
        val n = (System.nanoTime() % 100000000).toString().padStart(8, '0')
        val me = "81$n"
        sendParcel(signIn("83$n"), me)
        val session = signIn(me)
        sendParcel(session, "8133300001")
        sendParcel(session, "8133300002")
        val widget = widgets.createWidget(OrderWidget::class.java, R.layout.order_widget)
        // The widget fills in after the server replies, so its count is polled.
        waitUntil { text(widget, R.id.from_me_amount_tv) == "2" }
        assertEquals("1", text(widget, R.id.to_me_amount_tv))
        // Signed in, the widget shows the id and the jump link and hides the login and order
        // prompts.
        assertEquals(listOf(true, true, false, false), listOf(R.id.from_my_id_tv, R.id.to_my_jump_tv, R.id.login_tv, R.id.order_tv).map { shown(widget, it) })
        started()
        widgets.getViewFor(widget).findViewById<View>(R.id.to_my_jump_tv).performClick()
        // Exactly one screen may start, the order detail.
        assertEquals(listOf(OrderDetailActivity::class.java.name), started())
    }

    @Test
    fun trackShortcutOpensTracking() {
        tap(AppWidget::class.java, R.layout.app_widget, R.id.tacking_rl)
        // The main screen may start other screens, so only tracking screens are compared.
        assertEquals(listOf(TrackingOrderFindActivity::class.java.name), started().filter { it.contains("Tracking") })
    }

    @Test
    fun createOrderShortcutOpensTheOrderForm() {
        signIn("82" + (System.nanoTime() % 100000000).toString().padStart(8, '0'))
        tap(AppWidget::class.java, R.layout.app_widget, R.id.order_ll)
        assertEquals(listOf(DeliveryOrderSubmitActivity::class.java.name), started().filter { it.contains("DeliveryOrder") })
    }

    @Test
    fun ratesShortcutOpensTheRatesTab() {
        val main = tap(AppWidget::class.java, R.layout.app_widget, R.id.rate_ll)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.realtabcontent) is ShippingRatesFragment)
    }

    @Test
    fun nearbyShortcutOpensNearbySites() {
        tap(AppWidget::class.java, R.layout.app_widget, R.id.nearby_ll)
        assertEquals(listOf(HmsNearbyActivity::class.java.name), started().filter { it.contains("Nearby") })
    }

    @Test
    fun signedOutOrderWidgetOffersLogin() {
        tap(OrderWidget::class.java, R.layout.order_widget, R.id.login_tv)
        assertEquals(listOf(LoginOrRegisterActivity::class.java.name), started().filter { it.contains("Login") })
    }
}
