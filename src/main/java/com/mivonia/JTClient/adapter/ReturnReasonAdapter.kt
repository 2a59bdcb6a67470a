/*
 * Shows return reasons, each with a selection icon, and records a single choice on the
 * DataDictionary items. A click clears every item's flag, marks the tapped item and passes its
 * position to onItemClick. The listener does not notify the adapter, so the icons change only
 * after the next rebind.
 */
package com.mivonia.JTClient.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.DataDictionary
import com.mivonia.JTClient.widget.SourceSansProRegularTextView

class ReturnReasonAdapter(
    dataSource: MutableList<DataDictionary>,
    private val onItemClick: (position: Int) -> Unit
) :
    BaseQuickAdapter<DataDictionary, BaseViewHolder>(R.layout.item_return_order_reason, dataSource) {

    /**
     * Stores the last clicked layout position, starting at -1 when nothing has been chosen. In
     * this class it is only read by the log line.
     */
    private var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: DataDictionary) {
        val tvReason = holder.getView<SourceSansProRegularTextView>(R.id.tv_reason)
        val ivReasonSelect = holder.getView<AppCompatImageView>(R.id.iv_reason_select)
        tvReason.text = item.name
        // A null isSelected counts as unselected for both the icon and the row.
        ivReasonSelect.isSelected = item.isSelected ?: false
        holder.itemView.isSelected = item.isSelected ?: false
        holder.itemView.setOnClickListener {
            selectPosition = holder.layoutPosition
            data.forEachIndexed { index, any ->
                any.isSelected = false
            }
            item.isSelected = true
            println("abc_, 点击数据：$selectPosition")
            onItemClick(holder.layoutPosition)
        }
    }
}
