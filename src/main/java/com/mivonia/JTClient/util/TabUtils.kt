/*
 * Turns off all-caps on every tab label by walking the TabLayout's views: its first child is taken
 * as the tab strip, each strip child as a tab, and any TextView inside a tab is changed.
 */
package com.mivonia.JTClient.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

object TabUtils {

    fun setTabCaps(tabLayout: TabLayout, ctx: Context){
        try {
            val tabStrip = tabLayout.getChildAt(0) as ViewGroup
            for (i in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(i) as ViewGroup
                for (j in 0 until tabView.childCount) {
                    val tabChildView: View = tabView.getChildAt(j)
                    if (tabChildView is TextView) {
                        tabChildView.isAllCaps = false
                    }
                }
            }
        }catch (e: Exception){
            // If the views do not have this shape, the cast throws; the error is printed and
            // ignored, and tabs processed before it stay changed.
            e.printStackTrace()
        }
    }

}
