/*
 * Binds RspBanner items to banner pages and loads each banner image URL into its page through
 * Glide, with a 1dp rounded corner. Each page is a full-size ImageFilterView created in code
 * rather than inflated. As in the activity banner adapter, onCreateHolder records the context that
 * onBindView depends on.
 */
package com.mivonia.JTClient.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspBanner
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.LoadImageUrl
import com.youth.banner.adapter.BannerAdapter

import java.net.URL
import java.util.ArrayList

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 广告
 * */
class BannerImageAdapter : BannerAdapter<RspBanner, ImageHolder> {

    private var ctx: Context?=null

    constructor(beanList: ArrayList<RspBanner>) : super(beanList)

    /**
     * Records the parent context; until this runs, onBindView starts no load.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        ctx = parent.context
        return ImageHolder(ImageFilterView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY stretches the bitmap to fill both dimensions, ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        })

    }

    override fun onBindView(
        holder: ImageHolder,
        data: RspBanner?,
        position: Int,
        size: Int
    ) {
        // Null items and a null BannerImageURL return early, leaving the page untouched, so they
        // never reach the URL constructor.
        if (data == null) return
        val url = data.BannerImageURL ?: return
        holder.imageView?.let { view ->
            ctx?.let {
                try {
                    // A malformed URL string still throws from URL() and is swallowed below.
                    // Unlike the other adapter, no error or fallback drawable is set; only the
                    // placeholder shows while the image loads.
                    Glide.with(it)
                        .asBitmap()
                        .load(
                            LoadImageUrl(
                                URL(url)
                            )
                        )
                        //占位图
                        .placeholder(R.drawable.icon_banner_bg)
                        //缩略率
                        .thumbnail(0.5f)
                        //圆角
                        .transform(
                            RoundedCornersTransformation(
                                ConvertUtils.dip2px(it, 1f),
                                0
                            )
                        )
                        //缓存原始图像和转换后的图像
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view)
                } catch (_: Exception) {
                }
            }
        }
    }
}
