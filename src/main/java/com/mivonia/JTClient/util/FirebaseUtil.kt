/*
 * Wraps Firebase Analytics logging. Each call builds a new Bundle from its arguments and logs it
 * under the given event name.
 */
package com.mivonia.JTClient.util

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseUtil {
    @JvmStatic
    fun sendEvent(firebaseAnalytics: FirebaseAnalytics, eventName: String, key: String, value: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun sendEvent(firebaseAnalytics: FirebaseAnalytics, eventName: String, vararg pairs: Pair<String, Any?>?) {
        val bundle = Bundle()
        // Null pairs are skipped. Values that are not String, Boolean or Int, such as a Long or a
        // null second, are also left out, but the event is still logged.
        pairs.forEach {
            if (it != null) {
                if (it.second is String) {
                    bundle.putString(it.first, it.second as String)
                }
                if (it.second is Boolean) {
                    bundle.putBoolean(it.first, it.second as Boolean)
                }
                if (it.second is Int) {
                    bundle.putInt(it.first, it.second as Int)
                }
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
