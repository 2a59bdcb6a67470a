/*
 * Robolectric tests of Home's messages. A new account's message pops up, is counted on the badge
 * and opens from the inbox; a delivered parcel produces a message naming who received it. Each
 * test re-enters Home through another tab to trigger a new fetch, then waits on the badge.
 */
package com.mivonia.JTClient.home

import android.view.View
import android.widget.TextView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.WebViewWithToMessageActivity
import com.mivonia.JTClient.ui.home.MessageForOrderActivity
import com.mivonia.JTClient.ui.home.MessageImageActivity
import com.mivonia.JTClient.ui.home.MessagesListActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagesTest : HomeTest() {

    @Test
    fun aNewMessagePopsUpCountsAsUnreadAndOpensFromTheInbox() {
        signIn("8120000003")
        val home = startHome()
        val popup = next(home, MessageImageActivity::class.java)
        // Waits for the user profile to load before switching tabs.
        waitUntil { JtApplication.getInstance().userProfile != null }
        // Messages are fetched again each time Home comes back into view.
        home.otherJumpEnter(R.id.navigationAboutMe)
        home.otherJumpEnter(R.id.navigationHome)
        val badge = home.findViewById<TextView>(R.id.tvMsgCount)
        waitUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
        // The popup is closed before Home's message entry is tapped.
        popup.finish()

        tap(home.findViewById(R.id.rlMsgParent))
        val inbox = next(home, MessagesListActivity::class.java)
        // Opens the first inbox row by tapping its item_rl view.
        tapRow(inbox.findViewById(R.id.messages_rv), 0, R.id.item_rl)
        val message = next(inbox, WebViewWithToMessageActivity::class.java)
        assertTrue(message.window.decorView.findViewById<TextView>(R.id.content_tv).text.contains("Your account is ready"))
    }

    @Test
    fun aDeliveryMessageShowsWhoReceivedTheParcel() {
        val waybill = shipParcel("88" + "000002")
        // After these two status moves, the badge must reach 2.
        BackendServer.moveOrder(waybill, "ON PROCESS")
        BackendServer.moveOrder(waybill, "DELIVERED")
        val home = startHome()
        waitUntil { JtApplication.getInstance().userProfile != null }
        home.otherJumpEnter(R.id.navigationAboutMe)
        home.otherJumpEnter(R.id.navigationHome)
        waitUntil { home.findViewById<TextView>(R.id.tvMsgCount).text.toString() == "2" }
        tap(home.findViewById(R.id.rlMsgParent))
        val inbox = next(home, MessagesListActivity::class.java)
        tapRow(inbox.findViewById(R.id.messages_rv), 0, R.id.item_rl) // the newest: the delivery
        val message = next(inbox, MessageForOrderActivity::class.java)
        // The recipient's name follows a " : " separator.
        assertEquals(" : Budi", message.findViewById<TextView>(R.id.recipient_name_tv).text.toString())
    }
}
