/*
 * Checks that two paths open the same chat page: the home screen's floating online-service button
 * and the help centre's customer-service call. It compares the URL extras of the two web screens.
 */
package com.mivonia.JTClient.home

import android.widget.TextView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.multipleflutters.HelpCenterActivity
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.widget.floating_view.FloatingView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test

class HelpCentreTest : HomeTest() {

    @Test
    fun theFloatingButtonAndTheHelpCentreOpenTheOnlineService() {
        val home = startHome()
        // The banner info brings both the banners and the online service of the floating button.
        waitUntil { home.findViewById<Banner<*, *>>(R.id.banner).adapter != null }
        // The floating button is a shared view held by FloatingView. It is read after the banner
        // reply has arrived.
        val button = FloatingView.get().view!!
        assertEquals("Chat", button.findViewById<TextView>(R.id.tvOnlineService).text.toString())
        tap(button)
        val chat = next(home, WebViewWithTopbarActivity::class.java)
        assertEquals("Chat", chat.findViewById<TextView>(R.id.title_name_tv).text.toString())

        tap(home.findViewById(R.id.clHelpCenter))
        val help = next(home, HelpCenterActivity::class.java)
        // Imitates the Flutter page invoking gotoCustomerService with no arguments.
        dartCall(help, "gotoCustomerService", null)
        val service = next(help, WebViewWithTopbarActivity::class.java)
        // Both paths must hand the web screen the same URL extra.
        assertEquals(chat.intent.getStringExtra("URL"), service.intent.getStringExtra("URL"))
    }
}
