/*
 * Builds the location of an APK file under the app's external cache directory and checks whether
 * the active network uses Wi-Fi.
 */
package com.zenvetix.android.update.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.io.File

object DownLoadFileUtil {

    public fun getSilentFile(context: Context, apkFilePath: String, versionCode: String? = "unknown"): File {
        // Example: apkFilePath "/app" and versionCode "12" give the directory <cache>/silent/app/
        // and the file <cache>/silent/app/12.apk. The directory is created if missing, but the
        // file is not.
        val file = "${context.externalCacheDir?.absolutePath}/silent$apkFilePath/"
        if (!File(file).exists()) {
            File(file).mkdirs()
        }
        return File("$file$versionCode.apk")
    }

    fun isWifiConnected(appContext: Context): Boolean {
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.let {
                it.activeNetwork?.let { network->
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                    when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            return true
                        }
                    }
                }
            }
            return false
        }
}
