/*
 * Draws each dictionary entry as a tag whose border drawable follows its isSelected flag. A tap
 * clears the flag on every entry, sets it on the tapped one, runs itemClick and redraws the whole
 * list. After any tap, exactly one entry is selected.
 */
package com.mivonia.JTClient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.DataDictionary
import com.mivonia.JTClient.databinding.ItemGoodsTypeLayoutBinding

/**
 * 物品信息页的单选标签（物品类型、给快递员的话）：点选一项时其余取消，itemClick 在选中变更后调用
 */
class GoodsTypeAdapter(private val itemClick: () -> Unit) :
    BaseQuickAdapter<DataDictionary, BaseViewHolder>(R.layout.item_goods_type_layout) {

    override fun convert(holder: BaseViewHolder, item: DataDictionary) {
        val tvGoodsTypeValue = ItemGoodsTypeLayoutBinding.bind(holder.itemView).tvGoodsTypeValue
        tvGoodsTypeValue.text = item.name
        // A null isSelected counts as unselected.
        tvGoodsTypeValue.background = context.getDrawable(
            if (item.isSelected == true) R.drawable.bg_cir_8_ffffff_bor_e60000_1 else R.drawable.bg_cir_8_ffffff_bor_e0e0e0_1
        )
        tvGoodsTypeValue.setOnClickListener {
            data.forEach { it.isSelected = false }
            item.isSelected = true
            itemClick.invoke()
            notifyDataSetChanged()
        }
    }
}
