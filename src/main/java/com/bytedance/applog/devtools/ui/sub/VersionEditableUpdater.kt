/*
 * Runnable that sets every child of the layout editable or not; each child must be a VersionItem,
 * or the cast throws.
 */
package com.bytedance.applog.devtools.ui.sub

import android.widget.LinearLayout

internal class VersionEditableUpdater(
    private val layout: LinearLayout,
    private val enable: Boolean
) : Runnable {
    override fun run() {
        layout.let { ll ->
            for (i in 0 until ll.childCount) {
                val childView = ll.getChildAt(i)
                (childView as VersionItem).setEditable(enable)
            }
        }
    }
}
