/*
 * Turns orientation sensor callbacks into a portrait or landscape label. The angle is ignored, and
 * the display counts as vertical when width ≤ height and horizontal otherwise. The label is pushed
 * to the AppLog UI state only when the category differs from the previous callback's.
 */
package com.bytedance.applog.devtools

import android.content.Context
import android.view.OrientationEventListener
import android.view.WindowManager

class DisplayOrientationListener(var context: Context) :
    OrientationEventListener(context) {
    /**
     * 0 matches neither 1 nor 2, so the first callback always pushes a label.
     */
    var lastOrientation = 0

    override fun onOrientationChanged(orientation: Int) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (windowManager != null) {
            val display = windowManager.defaultDisplay
            if (display != null) {
                var currentOrientation: Int
                if (display.width <= display.height) {
                    currentOrientation = 1
                    if (lastOrientation != 1) {
                        UiStateHolder.getAppLogState().setValueIfChanged("vertical")
                    }
                } else {
                    currentOrientation = 2
                    if (lastOrientation != 2) {
                        UiStateHolder.getAppLogState().setValueIfChanged("horizontal")
                    }
                }
                lastOrientation = currentOrientation
            }
        }
    }
}
