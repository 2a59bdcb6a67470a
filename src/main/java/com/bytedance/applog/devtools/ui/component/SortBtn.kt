/*
 * A sort toggle in which each click on its image flips between ascending and descending, swaps the
 * icon and reports the new direction to the listener. Calling sort() from code sets a direction
 * and notifies the listener the same way, even when the direction does not change.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.applog.devtools.R

class SortBtn(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {
    private val root: ImageView
    /**
     * The state starts as ASC, but no icon is set here, so the layout's own image shows until the
     * first click or sort() call.
     */
    private var direction = SortDirection.ASC

    private var listener: SortBtnListener? = null

    /**
     * Passing null stops notifications, and the direction still toggles.
     */
    fun setListener(l: SortBtnListener?) {
        listener = l
    }

    init {
        root = inflate(context, R.layout.applog_devtools_sort_btn, this)
            .findViewById(R.id.btn)

        // Only the inner image view listens for clicks, not the whole frame.
        root.setOnClickListener {
            if (direction == SortDirection.ASC) {
                setDesc()
            } else {
                setAsc()
            }
        }
    }

    private fun setAsc() {
        root.setImageResource(R.drawable.applog_devtools_sort_asc_icon)
        direction = SortDirection.ASC
        listener?.onSort(direction)
    }

    private fun setDesc() {
        root.setImageResource(R.drawable.applog_devtools_sort_desc_icon)
        direction = SortDirection.DESC
        listener?.onSort(direction)
    }

    fun sort(s: SortDirection) {
        when (s) {
            SortDirection.DESC -> setDesc()
            SortDirection.ASC -> setAsc()
        }
    }
}
