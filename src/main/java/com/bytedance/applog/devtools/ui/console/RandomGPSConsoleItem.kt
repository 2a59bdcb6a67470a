/*
 * Sets a random WGS84 location in the SDK and shows it as the tip.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import kotlin.math.abs
import kotlin.random.Random

class RandomGPSConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_gps_random, "随机GPS坐标"
) {

    /**
     * instance always refers to the most recently constructed item.
     */
    init {
        instance = this
    }

    companion object {
        var instance: RandomGPSConsoleItem? = null
    }

    fun clearGPS() {
        // Clears only the displayed tip. The location set in the SDK is not changed.
        tip = ""
    }

    override fun onClick(view: View) {
        // nextFloat is in [0, 1), so longitude falls in [0, 180) and latitude in [0, 90).
        val lng = abs(Random.nextFloat() * 180)
        val lat = abs(Random.nextFloat() * 90)
        AppLogManager.getInstance(AppSession.currentAppId.getValue())?.setGPSLocation(lng, lat, "WGS84")
        Toast.makeText(view.context, "已设置随机GPS坐标：$lng,$lat", Toast.LENGTH_SHORT).show()
        tip = "$lng,$lat"
    }
}
