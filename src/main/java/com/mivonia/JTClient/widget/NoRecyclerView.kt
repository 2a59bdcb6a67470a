package com.mivonia.JTClient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView that consumes all touches itself and never scrolls or intercepts them. */
class NoRecyclerView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Never intercepting leaves child views free to take their own touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning true without calling super claims the gesture, so it never scrolls.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
