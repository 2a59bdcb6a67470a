/*
 * Starts the app the way a launcher does and checks the main screen. LaunchActivity hands over to
 * MainActivity and finishes. The main screen's tabs then show either their page or a login dialog,
 * depending on whether signIn ran first. startRouter always runs before LaunchActivity is built,
 * and signIn runs before launch wherever a session is needed.
 */
package com.mivonia.JTClient.start

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity
import com.mivonia.JTClient.ui_new.member_benefits.MemberBenefitsNewFragment
import com.mivonia.JTClient.ui_new.LaunchActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.home.HomeFragment
import com.mivonia.JTClient.ui_new.home.query_freight.QueryFreightActivity
import com.mivonia.JTClient.ui_new.orderlist.MyOrderListPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {

    private fun launch(): MainActivity {
        startRouter()
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("Tacking", 0)).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private inline fun <reified T : Fragment> MainActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single { !it.isHidden }

    @Test
    fun launcherOpensHomeWithServerContent() {
        val main = launch()
        val home = main.shown<HomeFragment>()
        // the banner and service grid come from the replacement server
        val grid = home.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        // The view pager's adapter fills only once the server's content arrives; until then its
        // count is 0.
        waitUntil { (grid.adapter?.count ?: 0) > 0 }
    }

    @Test
    fun ordersAndBenefitsAskToLogInWithoutSession() {
        val main = launch()
        for (tab in listOf(R.id.navigationMyOrder, R.id.navigationHelp)) {
            main.findViewById<View>(tab).performClick()
            // Running the main looper lets the work posted by the click show the dialog.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // The home page stays the shown tab while the login dialog is up.
            main.shown<HomeFragment>()
            // Each dialog is dismissed before the next tab, so getLatestDialog returns that tab's
            // own dialog.
            dialog.dismiss()
        }
    }

    @Test
    fun flutterLoginHandsTheSessionToTheOrdersTab() {
        val sid = signIn("8100000001")
        // The session from the sign-in is already on the application before any screen starts.
        assertEquals(sid, JtApplication.getInstance().getSessionid())
        val main = launch()
        main.findViewById<View>(R.id.navigationMyOrder).performClick()
        assertNotNull(main.shown<MyOrderListPage>().view)
        main.findViewById<View>(R.id.navigationHelp).performClick()
        assertNotNull(main.shown<MemberBenefitsNewFragment>().view)
    }

    @Test
    fun theWidgetsTrackFlagOpensTrackingOnceNotAgainOnReturn() {
        startRouter()
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("Tacking", 1)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        // Pausing through to resuming stands for coming back from tracking; the flag must not
        // start tracking a second time.
        main.pause().stop().restart().start().resume() // back from the tracking screen
        // generateSequence takes started intents until the first null, collecting every started
        // screen not yet taken.
        val started = generateSequence { shadowOf(main.get()).nextStartedActivity }.toList()
        // A count of exactly one shows tracking ran once and not again after the return.
        assertEquals(1, started.count { it.component?.className == TrackingOrderFindActivity::class.java.name })
    }

    @Test
    fun homeCalculateFeeOpensTheRatesScreenByItsRoute() {
        val main = launch()
        Thread.sleep(510) // the app drops taps within 500 ms of the last one
        main.findViewById<View>(R.id.llFreightParent).performClick()
        // The rates screen is opened through its route, and the check is on the class name of the
        // started screen.
        waitUntil { shadowOf(main).nextStartedActivity?.component?.className == QueryFreightActivity::class.java.name }
    }
}
