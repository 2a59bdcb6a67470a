/*
 * Checks the old nearby-site screens. The map screen must pick the site closest to a planted GPS
 * location, and a district chosen through the find and city screens must move it to another site.
 * A second test checks that a search row passes a province, city and district that exist in the
 * find screen's own list. Both tests wait for the app's area tree to load before opening the find
 * screen.
 */
package com.mivonia.JTClient.olda

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.CitySelectActivity
import com.mivonia.JTClient.ui.nearby.FindSiteActivity
import com.mivonia.JTClient.ui.nearby.HmsNearbyActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OldNearbyTest : OldaBase() {

    @Test
    fun nearbyShowsTheClosestSiteAndFindsOneByDistrict() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before any screen is built, so the map screen can read the
        // location when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        oldMain("Nearby")
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        // The screen is built but not yet set up, so the location service below is primed before
        // creation reads the last known location.
        val screen = Robolectric.buildActivity(HmsNearbyActivity::class.java, started(HmsNearbyActivity::class.java))
        shadowOf(screen.get().getSystemService(LocationManager::class.java)).apply {   // the device stands in Kebayoran Baru
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -6.2433; longitude = 106.7987; time = System.currentTimeMillis() })
        }
        val map = screen.setup().visible().get()
        val site = map.v<TextView>(R.id.express_place_sitecode_btn)
        // JKS01 is the site the test expects nearest to the planted coordinates.
        waitUntil { site.text.toString() == "JKS01" }

        tap(map.v(R.id.search_box_ll))
        val askSite = started(FindSiteActivity::class.java)
        val find = open(FindSiteActivity::class.java, askSite)
        find.v<EditText>(R.id.tracking_location_find_et).setText("COBLONG")
        tapRow(find.v(R.id.find_location_filter_rv), 0)
        val askDistrict = started(CitySelectActivity::class.java)
        val district = open(CitySelectActivity::class.java, askDistrict)
        // Exactly one district row is expected for COBLONG before it is tapped.
        waitUntil { district.v<RecyclerView>(R.id.droppoint_info_rv).adapter?.itemCount == 1 }
        tapRow(district.v(R.id.droppoint_info_rv), 0)
        // Results go back innermost first, because the find screen needs the district before its
        // own result intent exists for the map screen.
        shadowOf(find).receiveResult(askDistrict, Activity.RESULT_OK, shadowOf(district).resultIntent)
        shadowOf(map).receiveResult(askSite, Activity.RESULT_OK, shadowOf(find).resultIntent)
        waitUntil { site.text.toString() == "BDG01" }
    }

    @Test
    fun searchingTheLetterEPicksTheAreaAsItIsNamed() {
        oldMain()
        waitUntil { JtApplication.getInstance().proCityAreas?.ProCityAreas != null }
        val find = open(FindSiteActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FindSiteActivity::class.java)
            .putExtra("location", Location(LocationManager.GPS_PROVIDER)))
        find.v<EditText>(R.id.tracking_location_find_et).setText("E")
        tapRow(find.v(R.id.find_location_filter_rv), 0)
        val ask = started(CitySelectActivity::class.java)
        // Builds "province/city/district" from the start extras, and the !! fails the test if any
        // of the three is missing.
        val picked = listOf("province", "city", "district").joinToString("/") { ask.getStringExtra(it)!! }
        assertTrue(picked, picked in find.iniLocationList())
    }
}
