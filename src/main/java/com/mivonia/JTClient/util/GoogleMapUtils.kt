/*
 * Location and map helpers for devices with either Google Play services or Huawei mobile services.
 * isSupportGoogleService reports whether Play services is usable, so a caller can pick getLocation
 * (Play services) or getHmsLocation (Huawei). Both location methods hand back only the last known
 * fix, which may be null, through a callback instead of a return value. isGoogleMapValid scans the
 * installed packages for the Google Maps app.
 */
package com.mivonia.JTClient.util

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.huawei.hms.location.LocationServices
import com.mivonia.JTClient.application.JtApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.location.LocationServices as GmsLocationServices

object GoogleMapUtils {
    fun isSupportGoogleService(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(JtApplication.getAppContext()) == ConnectionResult.SUCCESS
    }

    fun getLocation(mGoogleApiClient: GoogleApiClient?, callback: (Location?) -> Unit) {
        // A null client returns at once and the callback is never called, so the caller gets no
        // result.
        if (mGoogleApiClient == null) return
        CoroutineScope(Dispatchers.IO).launch {
            // blockingConnect blocks its thread, which is why connecting and reading the location
            // run on the IO dispatcher; the callback is then posted to Main.
            mGoogleApiClient.blockingConnect()
            val result: Location? = GmsLocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient) // 获取上次的定位信息
            launch(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    fun getHmsLocation(activity: Activity, callback: (Location?) -> Unit) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

        val task = fusedLocationProviderClient.lastLocation
        // A failed task also reports null, so the callback cannot tell a failure from having no
        // known location.
        task.addOnSuccessListener { location ->
            callback(location)
        }
            .addOnFailureListener { e ->
                callback(null)
            }
    }

    /**
     * 是否安装google地图
     */
    fun isGoogleMapValid(): Boolean {
        val pm: PackageManager = JtApplication.getAppContext().packageManager
        val packages: List<PackageInfo> = pm.getInstalledPackages(0)
        var isGoogleMapValid = false
        for (i in packages.indices) {
            val pn = packages[i].packageName
            if (pn == "com.google.android.apps.maps") {
                isGoogleMapValid = true
                break
            }
        }
        return isGoogleMapValid
    }
}
