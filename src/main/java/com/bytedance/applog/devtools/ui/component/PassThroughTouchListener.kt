/*
 * Stateless touch listener that returns false for every event, so it never consumes a touch and
 * each event goes on to normal handling.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.MotionEvent
import android.view.View

internal object PassThroughTouchListener: View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return false
    }
}
