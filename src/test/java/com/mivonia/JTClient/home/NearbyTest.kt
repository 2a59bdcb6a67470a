/*
 * Opens the nearby drop points page from home with location permission granted, then drives its
 * Flutter calls. getCityAreas must return the province and city data. gotoMap must start a view
 * intent at the given coordinates. gotoCustomerService must open the help chat page.
 */
package com.mivonia.JTClient.home

import android.Manifest
import android.content.Intent
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.multipleflutters.NearByHmsActivity
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NearbyTest : HomeTest() {

    @Test
    fun nearbyDropPointsGetTheCitiesAndOpenMapAndCustomerService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = startHome()
        // Waits until the app holds the province, city and area data before the page is opened.
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        tap(home.findViewById(R.id.llNearbySiteParent))
        // This device has no Google Play services, so the HMS page opens.
        val nearby = next(home, NearByHmsActivity::class.java)

        @Suppress("UNCHECKED_CAST")
        val cities = dartCall(nearby, "getCityAreas", null) as List<Map<String, String>>
        // The first three entries become the failure message. searchStr joins city and area with a
        // comma, as in "JAKARTA SELATAN,TEBET".
        assertTrue(cities.take(3).toString(), cities.any { it["searchStr"] == "JAKARTA SELATAN,TEBET" && it["province"] == "DKI JAKARTA" })

        dartCall(nearby, "gotoMap", mapOf("latitude" to -6.2262, "longitude" to 106.8535, "siteAddr" to "TEBET"))
        val map = shadowOf(nearby).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The coordinates appear in the intent data as "latitude,longitude".
        assertTrue(map.dataString!!.contains("-6.2262,106.8535"))

        dartCall(nearby, "gotoCustomerService", null)
        val chat = next(nearby, WebViewWithTopbarActivity::class.java)
        // The chat URL must end with the help path used for this page.
        assertTrue(chat.intent.getStringExtra("URL")!!.endsWith("help/APCPANPAN005"))
    }
}
