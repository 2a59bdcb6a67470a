/*
 * Gives grid items equal gaps by splitting spacing between the two sides of every column, with
 * position % spanCount as the column; it assumes each item spans one column.
 */
package com.mivonia.JTClient.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的等间距：列间和行间留spacing像素；includeEdge为true时四周边缘也留spacing
 */
class GridSpacingItemDecoration @JvmOverloads constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position (-1) keep their offsets.
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and spacing 12, columns get left/right 12/4, 8/8 and 4/12, so each
            // inner gap is 4 + 8 = 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Without edges, only rows after the first get a top gap.
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
