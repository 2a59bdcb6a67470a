/*
 * A functional callback that receives the direction a SortBtn has just switched to.
 */
package com.bytedance.applog.devtools.ui.component

fun interface SortBtnListener {
    fun onSort(direction: SortDirection)
}
