/*
 * Receives click and removal callbacks from a floating button.
 */
package com.bytedance.applog.devtools.ui.component

interface FloatingViewListener {
    fun onClick(view: FloatingViewButton)
    fun onRemove(view: FloatingViewButton)
}
