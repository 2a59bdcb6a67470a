/*
 * Extends the library BaseViewHolder with overridable getters that by default return the layout
 * position and the item view, so subclasses can return other values.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseViewHolderNew(view: View) : BaseViewHolder(view) {
    //返回新的position和itemview
    open val newPosition: Int
        get() = layoutPosition

    open val newItemView: View
        get() = itemView
}
