/*
 * Shows the selectable shipping service types (Rate items) as cards, each with an icon loaded by
 * Glide, estimated days and a formatted price. When the last item has isMore set, it is drawn as a
 * "check more" entry instead of a card. Tapping the last position asks the Callback for more
 * options. Tapping any other row makes it the only selected Rate, reports it through itemClick and
 * rebinds the whole list so every border shows the new choice.
 */
package com.mivonia.JTClient.ui.home.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.Rate
import com.mivonia.JTClient.util.DisplayUtil
import com.mivonia.JTClient.util.StringFormatUtils

/**
 * 寄件服务类型列表展示
 */
class OrderSentServerAdapter(val callback: Callback) : BaseQuickAdapter<Rate, BaseViewHolder>(R.layout.item_order_send_server_adapter)  {
    override fun convert(holder: BaseViewHolder, item: Rate) {
        val llServerTypeParent = holder.getView<LinearLayoutCompat>(R.id.llServerTypeParent)
        val llServerTypeParentLp = llServerTypeParent.layoutParams as ViewGroup.MarginLayoutParams

        // Position 0 gets 12dp start and end margins when the first Rate's isMore is false,
        // keeping any margin already above 0. Every other case sets start to 0 and end to 12dp
        // unless already positive, and the trailing "more" entry gets no end margin.
        if (data[0].isMore == false && holder.layoutPosition == 0) {
            //列表仅有一项 。。。 唯一的一项左右间距是 12dp
            llServerTypeParentLp.marginStart = if (llServerTypeParentLp.marginStart <= 0) DisplayUtil.dp2px(12f) else llServerTypeParentLp.marginStart
            llServerTypeParentLp.marginEnd = if (llServerTypeParentLp.marginEnd <= 0)  DisplayUtil.dp2px(12f) else llServerTypeParentLp.marginEnd
        } else {
            //其他情况 。。。 第一项左间距是0，右边是12dp(一般是第一项)，同时最后一项的 查看更多 UI 排除
            llServerTypeParentLp.marginStart = 0
            llServerTypeParentLp.marginEnd = if (llServerTypeParentLp.marginEnd <= 0) DisplayUtil.dp2px(12f) else llServerTypeParentLp.marginEnd
            if (item.isMore == true && holder.layoutPosition == data.size - 1) {
                llServerTypeParentLp.marginEnd = 0
            }
        }
        llServerTypeParent.layoutParams = llServerTypeParentLp

        val ivServerType = holder.getView<AppCompatImageView>(R.id.ivServerType)
        val ivServerTypeDay = holder.getView<AppCompatTextView>(R.id.ivServerTypeDay)
        val ivServerTypeFee = holder.getView<AppCompatTextView>(R.id.ivServerTypeFee)
        val tvCheckMore = holder.getView<AppCompatTextView>(R.id.tvCheckMore)
        ivServerTypeDay.text = item.estimateDays
        // Price stays "-" when shippingRate is null or empty, or when parsing it fails, since the
        // exception is caught and printed. For example, shippingRate "abc" shows "Rp -".
        var price : String? = "-"
        try {
            val shippingRate = item.shippingRate
            if (shippingRate != null && !TextUtils.isEmpty(shippingRate)) {
                price = StringFormatUtils.formatNumberValueToFee(shippingRate.toFloat())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ivServerTypeFee.text = "Rp ${price?.replace(",", ".")}"

        if (item.isSelected == true) {
            llServerTypeParent.background = ContextCompat.getDrawable(context, R.drawable.bg_cir_12_ffffff_bor_e60000_1)
        } else {
            llServerTypeParent.background = ContextCompat.getDrawable(context, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
        }
        if (item.isMore == true && holder.layoutPosition == data.size - 1) {
            llServerTypeParent.visibility = View.GONE
            tvCheckMore.visibility = View.VISIBLE
        } else {
            llServerTypeParent.visibility = View.VISIBLE
            tvCheckMore.visibility = View.GONE
        }

        val widgetUri = item.serviceTypePic
        Glide.with(context)
            .asBitmap()
            .load(widgetUri)
            .into(ivServerType)
        holder.itemView.setOnClickListener {
            // The last position always calls onMore, whatever its isMore value. Otherwise every
            // isSelected flag is cleared and only the clicked one is set, so at most one Rate is
            // selected; notifyDataSetChanged then redraws all borders.
            if (holder.layoutPosition == data.size - 1) {
                callback.onMore()
            } else {
                data.forEachIndexed { index, expressType ->
                    expressType.isSelected = false
                    if (index == holder.layoutPosition) {
                        expressType.isSelected = true
                    }
                }
                callback.itemClick(item)
                notifyDataSetChanged()
            }
        }
    }

    interface Callback  {
        //选择更多
        fun onMore()
        //选中服务类型
        fun itemClick(expressType: Rate)
    }
}
