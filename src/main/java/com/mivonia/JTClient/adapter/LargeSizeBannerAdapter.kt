/*
 * Shows banner images in rows, loading each URL with Glide as a bitmap with 8dp rounded corners. A
 * divider is hidden under the last row when the list has more than one item.
 */
package com.mivonia.JTClient.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspBanner
import com.mivonia.JTClient.util.ConvertUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LargeSizeBannerAdapter :
    BaseQuickAdapter<RspBanner, BaseViewHolder>(R.layout.large_size_banner_adapter) {

    override fun convert(holder: BaseViewHolder, item: RspBanner) {
        val ivBannerItem = holder.getView<AppCompatImageView>(R.id.ivBannerItem)
        val viewLineV = holder.getView<View>(R.id.viewLineV)
        // With one item, the divider stays visible. With two or more, only the row at the last
        // position hides it.
        if (data.size > 1) {
            if (data.size - 1 == holder.layoutPosition) {
                viewLineV.visibility = View.GONE
            }
        }

        // A null URL skips the load, so the image view keeps its previous content.
        item.BannerImageURL?.let {
            Glide.with(context)
                .asBitmap()
                .load(it)
                .transform(RoundedCornersTransformation(ConvertUtils.dip2px(context, 8f), 0))
                .into(ivBannerItem)
        }
    }
}
