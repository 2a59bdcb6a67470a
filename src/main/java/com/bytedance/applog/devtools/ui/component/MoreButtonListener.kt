/*
 * Callbacks from MoreBtn: onExpanded after it turns to 90 degrees, onCollapsed after it turns back
 * to 0.
 */
package com.bytedance.applog.devtools.ui.component

internal interface MoreButtonListener {
    fun onExpanded()
    fun onCollapsed()
}
