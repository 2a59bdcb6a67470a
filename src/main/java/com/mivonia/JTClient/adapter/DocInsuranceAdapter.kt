/*
 * Lists insurance rates as selectable cards in single-choice mode. Each bind draws the card from
 * the item's isSelect flag. A click moves the flag to the tapped item, tells the owner which
 * position was chosen, and then redraws the whole list.
 */
package com.mivonia.JTClient.adapter

import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.InsuranceRate

class DocInsuranceAdapter(private val itemClick : ((position: Int) -> Unit)) :
    BaseQuickAdapter<InsuranceRate, BaseViewHolder>(R.layout.view_item_insurance) {

    override fun convert(holder: BaseViewHolder, item: InsuranceRate) {
        val rlInsuranceItemParent = holder.getView<RelativeLayout>(R.id.rlInsuranceItemParent)
        val tvInsuranceTypeName = holder.getView<AppCompatTextView>(R.id.tvInsuranceTypeName)
        val tvInsurance = holder.getView<AppCompatTextView>(R.id.tvInsurance)
        val tvInsuranceDes = holder.getView<AppCompatTextView>(R.id.tvInsuranceDes)
        val ivInsuranceItemBg = holder.getView<AppCompatImageView>(R.id.ivInsuranceItemBg)
        // A null isSelect is treated as not selected, so the card gets the grey border and the
        // default icon.
        if (item.isSelect == true) {
            rlInsuranceItemParent.background = context.getDrawable(R.drawable.bg_cir_8_ffffff_bor_e60000_1)
            ivInsuranceItemBg.setBackgroundResource(R.drawable.ic_filled_select)
        } else {
            rlInsuranceItemParent.background = context.getDrawable(R.drawable.bg_cir_8_ffffff_bor_e0e0e0_1)
            ivInsuranceItemBg.setBackgroundResource(R.drawable.ic_filled_def)
        }
        // A null name, fee or remark leaves that text view as it was. The fee is prefixed with
        // "Rp".
        item.name?.let { tvInsuranceTypeName.text = it }
        item.fee?.let { tvInsurance.text = "Rp $it" }
        item.remark?.let { tvInsuranceDes.text = it }

        // All flags are cleared before this item is set, so only one item is ever marked. The
        // callback runs before the redraw, with the position at click time.
        rlInsuranceItemParent.setOnClickListener {
            data.forEach {
                it.isSelect = false
            }
            item.isSelect = true
            itemClick.invoke(holder.adapterPosition)
            // The whole list is refreshed because the card that was selected before also has to
            // lose its red border.
            notifyDataSetChanged()
        }
    }
}
