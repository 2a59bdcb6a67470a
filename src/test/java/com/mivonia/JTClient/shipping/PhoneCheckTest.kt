/*
 * Checks that starting an order without a phone number on the profile first routes through phone
 * setup: the tips screen, then the change-number screen with an SMS code from the server, then the
 * order form, after which the server holds the new number.
 */
package com.mivonia.JTClient.shipping

import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.me.ChangeNumberActivity
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import com.mivonia.JTClient.widget.ComplexInputPhone
import com.mivonia.JTClient.widget.IdentifyingCodeViewForFrame
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneCheckTest : ShipTest() {

    /** A profile without a phone number must set one (SMS code) before the order screen opens. */
    @Test
    fun orderingWithoutPhoneNumberSetsOneFirst() {
        user("8140000005")
        val home = main()
        // The profile is loaded after the main screen opens, so its number can only be cleared
        // once the profile exists.
        waitUntil { JtApplication.getInstance().userProfile != null }
        JtApplication.getInstance().userProfile.phoneNumber = null
        tap(home.findViewById(R.id.llPickupParent))
        val tips = next(home, SetPhoneNumberTipsActivity::class.java)
        tap(tips.findViewById(R.id.ok_tv))
        forResult(tips, ChangeNumberActivity::class.java) { c ->
            c.findViewById<ComplexInputPhone>(R.id.phonenumber_ci).editControl.setText("8140000015")
            tap(c.findViewById(R.id.getcode_btn))
            // The code is read from the server once one has been sent and is then typed into the
            // code view; the change screen finishes after that.
            waitUntil { BackendServer.lastCode("8140000015") != null }
            c.findViewById<IdentifyingCodeViewForFrame>(R.id.code_icv).setCode(BackendServer.lastCode("8140000015"))
            waitUntil { c.isFinishing }
        }
        next(tips, SingleExpressActivity::class.java)
        // The server's profile, and not only the local one, must hold the new number.
        assertEquals("8140000015", dart("cus.getUserProfile", emptyMap(), sid)["phoneNumber"].asString)
    }
}
