/*
 * Keeps a ViewPager from reacting to touch. Both overrides return false, so a swipe never turns
 * the page, and pages change only when code sets the current item.
 */
package com.mivonia.JTClient.ui_new.member_benefits

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager(context: Context,attrs:AttributeSet): ViewPager(context,attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
