/*
 * Two window helpers. backgroundAlpha sets an activity window's alpha and toggles the dim-behind
 * flag. isAppOnForeground looks through the running processes for one named after the app package
 * that has foreground importance.
 */
package com.mivonia.JTClient.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.view.WindowManager
import com.facebook.FacebookSdk
import com.mivonia.JTClient.application.JtApplication

object WindowUtils {
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param context
     * @param bgAlpha  透明度
     */
    fun backgroundAlpha(context: Activity, bgAlpha: Float) {
        val lp = context.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        // Only exactly 1f clears the dim flag; any other value, such as 0.5f, adds it.
        if (bgAlpha == 1f) {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Assigning the attributes back to the window is what applies the new alpha.
        context.window.attributes = lp
    }

    //判断App是否位于前台
    fun isAppOnForeground(): Boolean {
        try {
            val activityManager = JtApplication.getInstance().applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packageName = FacebookSdk.getApplicationContext().packageName
            // A null process list, or any exception thrown while checking, is reported as not in
            // the foreground.
            val appProcesses = activityManager.runningAppProcesses ?: return false
            for (appProcess in appProcesses) {
                if (appProcess.processName == packageName
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
