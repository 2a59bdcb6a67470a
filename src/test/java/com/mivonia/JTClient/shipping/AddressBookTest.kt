package com.mivonia.JTClient.shipping

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui.home.EditContactsActivity
import com.mivonia.JTClient.ui_new.address_book.SingleAddressBookActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AddressBookTest : ShipTest() {

    /** Me → Address book: a contact is added (its district found by the area search), then deleted. */
    @Test
    fun addressBookAddsAndDeletesContacts() {
        user("8140000006")
        val me = main(R.id.navigationAboutMe)
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas?.isNotEmpty() == true }
        tap(me.findViewById(R.id.tvAddressBook))
        val book = next(me, SingleAddressBookActivity::class.java)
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
        ShadowDialog.getLatestDialog().window!!.findViewById<View>(R.id.dialog_ok_tv).performClick()
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Ani"), dart("cus.queryExpAddress", emptyMap(), sid)["MyContacts"].asJsonArray.map { it.asJsonObject["Name"].asString })
    }
}
