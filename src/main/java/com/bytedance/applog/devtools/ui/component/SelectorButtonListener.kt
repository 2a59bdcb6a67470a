/*
 * The callback a SelectorButton calls when it is clicked while enabled.
 */
package com.bytedance.applog.devtools.ui.component

interface SelectorButtonListener {
    fun onClick()
}
