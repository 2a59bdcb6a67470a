/*
 * Tells a caller whether an activity should use a two-pane layout, based on the window's fold
 * state. foldingFeatureStatus collects window layout updates on the main thread and classifies the
 * first folding feature with the posture checks. It calls the callback with true only for a flat
 * fold that separates the display. Collection is cancelled when that activity is destroyed. Every
 * call starts its own collector and lifecycle listener, so calling it twice for one activity
 * delivers each update twice.
 */
package com.mivonia.JTClient.util

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo

import com.mivonia.JTClient.application.JtApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FoldingFeatureUtil {
    fun foldingFeatureStatus(ac: Activity, callback: (Boolean) -> Unit) {
        // Collection is cancelled when the activity is destroyed; the callback runs on the main thread.
        val job = CoroutineScope(Dispatchers.Main).launch {
            // The tracker is created from the app context, but the layout stream is bound to ac,
            // so each emission describes that activity's window.
            WindowInfoTracker.getOrCreate(JtApplication.getAppContext())
                .windowLayoutInfo(ac)
                .collect { value: WindowLayoutInfo ->
                    val foldFeature = value.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
                    if(isTableTopPosture(foldFeature)) {
                        // 桌面模式
                        callback(false) // 维持原来布局
                        return@collect
                    }
                    if(isBookPosture(foldFeature)) {
                        // 这里是书本模式
                        callback(false)
                        return@collect
                    }
                    // For example, a fully open device whose hinge splits the screen (FLAT and
                    // isSeparating) gives true in either orientation. A flat fold that does not
                    // separate falls through to false.
                    if(isSeparating(foldFeature)){
                        if (foldFeature?.orientation == FoldingFeature.Orientation.HORIZONTAL) {
                            // 水平折叠，使用折叠作为分隔线
                            callback(true) // 切换为双屏布局
                            return@collect
                        } else {
                            // 垂直折叠，使用折叠作为分隔线
                            callback(true) // 切换为双屏布局
                        }
                        return@collect
                    }
                    callback(false) // 切换为单屏布局
            }
        }
        // The listener is registered on the application, so it sees every activity. The identity
        // check stops other activities from cancelling this job, and the listener unregisters
        // itself so it does not outlive ac.
        ac.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                if (activity === ac) {
                    job.cancel()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * 判断是否是桌面模式
     */
    fun isTableTopPosture(foldFeature: FoldingFeature?): Boolean {
        // A null feature makes the safe call yield null, which is not HALF_OPENED, so the && never
        // reaches the orientation access.
        return foldFeature?.state == FoldingFeature.State.HALF_OPENED && foldFeature.orientation == FoldingFeature.Orientation.HORIZONTAL
    }

    /**
     * 判断是否是书本模式
     */
    fun isBookPosture(foldFeature: FoldingFeature?): Boolean {
        return  foldFeature?.state == FoldingFeature.State.HALF_OPENED && foldFeature.orientation == FoldingFeature.Orientation.VERTICAL
    }

    /**
     * 判断是否是全打开模式
     */
    fun isSeparating(foldFeature: FoldingFeature?): Boolean {
        // This needs both a flat state and a fold that separates the display, so a flat device
        // whose fold does not split the screen returns false.
        return foldFeature?.state == FoldingFeature.State.FLAT && foldFeature.isSeparating
    }

    /**
     * dp转px
     */
    fun dp2px(dp: Int): Int {
        // Uses the system display metrics rather than an activity's, and toInt truncates. For
        // example, 10 dp at density 2.75 is 27.5 px and returns 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().getDisplayMetrics()
        ).toInt()
    }
}
