/*
 * Tracks the foreground activity for the dev tools and ties per-activity helpers to its lifecycle.
 * The first creation with no current activity initializes preferences, the files directory and
 * config. Each resume installs an orientation listener, keyboard helper, dialog and floating
 * button, and each pause tears them down. Constructing the class stores it as the companion's
 * instance.
 */
package com.bytedance.applog.devtools

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.devtools.ui.component.FloatingView
import com.bytedance.applog.devtools.ui.util.Keyboard

class DevToolsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
    var orientationListener: DisplayOrientationListener? = null
    var keyboard: Keyboard? = null

    companion object CurrentActivityHolder {
        var instance: DevToolsLifecycleCallbacks? = null
        val isDevToolsEnabled: Boolean
            /**
             * Always false, since the getter returns a constant.
             */
            @JvmStatic get() = false

        fun getCurrentActivity(): Activity? {
            return instance?.currentActivity
        }

        /**
         * Returns the live instance, or builds one whose init then makes it the instance.
         */
        val provider: DevToolsLifecycleCallbacks get() = instance ?: DevToolsLifecycleCallbacks()
    }

    fun currentActivity() = currentActivity

    fun getActivity() = currentActivity

    fun getTopActivity() = currentActivity

    init {
        instance = this
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // currentActivity is only set on start, so this runs for the first activity and again
        // after the current one is destroyed.
        if (currentActivity == null) {
            PreferenceStore.getInstance().initPreferences(activity.applicationContext)
            FilesDirHolder.getInstance().initFilesDir(activity.applicationContext)
            DevToolsConfig.getInstance().load()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        orientationListener = DisplayOrientationListener(activity)
        orientationListener?.enable()
        if (AppLogDevTools.isFloatingButtonVisible()) FloatingView.show()
        keyboard = Keyboard(activity)
        DialogView.attach(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        orientationListener?.disable()
        orientationListener = null
        if (AppLogDevTools.isFloatingButtonVisible()) FloatingView.hide()
        DialogView.detach(activity)
        keyboard?.remove()
        keyboard = null
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a later activity that already took over currentActivity from
        // being cleared.
        if (currentActivity === activity) currentActivity = null
    }
}
