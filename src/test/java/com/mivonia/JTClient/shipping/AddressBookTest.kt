/*
 * Tests three address-book paths of the shipping screens: a receiver taken from the phone's
 * contacts while placing a Pick Up order, adding and deleting a contact under Me, and changing the
 * default sender. PhoneContacts is registered under the contacts authority, so the picked contact
 * URI resolves to one known name and number. After each UI flow, the test reads the server's list
 * through cus.queryExpAddress with the same session. It then checks the names, the number, the
 * street or the order of the entries.
 */
package com.mivonia.JTClient.shipping

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui.home.EditContactsActivity
import com.mivonia.JTClient.ui_new.address_book.SingleAddressBookActivity
import com.mivonia.JTClient.ui_new.sent.RecipientAddActivity
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The phone's contacts app as the system's provider answers: contact 7, Eka, with one number. */
class PhoneContacts : ContentProvider() {
    override fun onCreate() = true
    /**
     * A query on /contacts/7 returns the display name and id. Any other query returns a data1
     * column that holds the number only when the selection is exactly "contact_id = 7", and is
     * empty otherwise.
     */
    override fun query(uri: Uri, p: Array<String>?, where: String?, args: Array<String>?, order: String?) =
        if (uri.path == "/contacts/7") MatrixCursor(arrayOf("display_name", "_id")).apply { addRow(arrayOf("Eka", "7")) }
        else MatrixCursor(arrayOf("data1")).apply { if (where == "contact_id = 7") addRow(arrayOf("+62813-0000-0077")) }
    /**
     * The type and write methods return null or 0 and change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
}

class AddressBookTest : ShipTest() {

    /** Pick Up → receiver: a contact picked from the phone, with its district and street, saved to the address book and used for the order. */
    @Test
    fun receiverFromThePhonesContactsIsSavedToTheAddressBook() {
        user("8140000007")
        Robolectric.setupContentProvider(PhoneContacts::class.java, "com.android.contacts")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = main()
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas?.isNotEmpty() == true }
        tap(home.findViewById(R.id.llPickupParent))
        val order = next(home, SingleExpressActivity::class.java)
        // The receiver is opened only once the order form has set its sender address.
        waitUntil { order.senderAddrBean != null }
        tap(order.findViewById(R.id.clReceiverParent))
        forResult(order, RecipientAddActivity::class.java) { r ->
            tap(r.findViewById(R.id.ivNameAddress))
            // Tapping the contact icon starts the system picker for a result, which the test
            // answers itself with contact 7's URI.
            val pick = shadowOf(r).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_PICK, pick.action)
            shadowOf(r).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
            // The district is chosen through the area search, taking the first result for GAMBIR.
            tap(r.findViewById(R.id.llCity))
            forResult(r, GeometryLocationActivity::class.java) { geo ->
                geo.findViewById<EditText>(R.id.et_search).setText("GAMBIR")
                tap(row(geo.findViewById(R.id.rv_geometry_location_search), 0).findViewById(R.id.ll_item))
            }
            r.findViewById<EditText>(R.id.etAddressDetails).setText("Jl. Menteng 9")
            tap(r.findViewById(R.id.llCheck))
            tap(r.findViewById(R.id.tvSubmit))
            waitUntil { r.isFinishing }
        }
        // The receiver line on the order shows the street just entered.
        assertEquals("Jl. Menteng 9", order.findViewById<TextView>(R.id.tvReceiverInfo).text.toString())
        val saved = dart("cus.queryExpAddress", emptyMap(), sid)["MyContacts"].asJsonArray.map { it.asJsonObject }.single { it["Name"].asString == "Eka" }
        // The saved number is "+62813-0000-0077" without the +62 prefix and the dashes.
        assertEquals(listOf("81300000077", "Jl. Menteng 9"), listOf(saved["PhoneNumber"].asString, saved["Address"].asString))
    }

    /** Me → Address book: a contact is added (its district found by the area search), then deleted. */
    @Test
    fun addressBookAddsAndDeletesContacts() {
        user("8140000006")
        val me = main(R.id.navigationAboutMe)
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas?.isNotEmpty() == true }
        tap(me.findViewById(R.id.tvAddressBook))
        val book = next(me, SingleAddressBookActivity::class.java)
        // The list already holds one entry before the add, so the new contact appears second.
        val list = book.findViewById<RecyclerView>(R.id.other_contact_rv)
        tap(book.findViewById(R.id.tvTitleRight))
        forResult(book, EditContactsActivity::class.java) { edit ->
            edit.findViewById<EditText>(R.id.etName).setText("Dewi")
            edit.findViewById<EditText>(R.id.etPhone).setText("81300000009")
            edit.findViewById<EditText>(R.id.etAddressDetails).setText("Jl. Menteng 9")
            tap(edit.findViewById(R.id.llCity))
            forResult(edit, GeometryLocationActivity::class.java) { geo ->
                geo.findViewById<EditText>(R.id.et_search).setText("GAMBIR")
                tap(row(geo.findViewById(R.id.rv_geometry_location_search), 0).findViewById(R.id.ll_item))
            }
            tap(edit.findViewById(R.id.tvSaveBtn))
            waitUntil { edit.isFinishing }
        }
        waitUntil { list.adapter?.itemCount == 2 }
        val dewi = row(list, 1)
        assertEquals("Dewi", dewi.findViewById<TextView>(R.id.tvName).text.toString())
        tap(dewi.findViewById(R.id.llDeleteParent))
        // Deleting asks for confirmation, and the OK button is clicked in the dialog's window.
        ShadowDialog.getLatestDialog().window!!.findViewById<View>(R.id.dialog_ok_tv).performClick()
        waitUntil { list.adapter?.itemCount == 1 }
        // Only the name Ani remains on the server after the delete.
        assertEquals(listOf("Ani"), dart("cus.queryExpAddress", emptyMap(), sid)["MyContacts"].asJsonArray.map { it.asJsonObject["Name"].asString })
    }

    /** Me → Address book: making another contact the default sender asks first, and the server then lists it as the default. */
    @Test
    fun defaultSenderAsksBeforeChanging() {
        user("8140000008", "Budi")
        val me = main(R.id.navigationAboutMe)
        tap(me.findViewById(R.id.tvAddressBook))
        val book = next(me, SingleAddressBookActivity::class.java)
        // Row 1 of the list is the contact named Budi.
        val budi = row(book.findViewById(R.id.other_contact_rv), 1)
        assertEquals("Budi", budi.findViewById<TextView>(R.id.tvName).text.toString())
        tap(budi.findViewById(R.id.llDefSenderParent))
        later()
        // The change first shows a dialog with the change_default_sender message, and confirming
        // it sends the change.
        tap(asks(book, R.string.change_default_sender).findViewById(R.id.tvConfirmBtn))
        // Polls the server, pausing each time, until Budi is the first entry of MyContacts, the
        // position the test reads as the default.
        waitUntil { later(100); dart("cus.queryExpAddress", emptyMap(), sid)["MyContacts"].asJsonArray[0].asJsonObject["Name"].asString == "Budi" }
    }
}
