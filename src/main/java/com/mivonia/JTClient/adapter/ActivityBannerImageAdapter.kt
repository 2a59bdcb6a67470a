/*
 * Binds a list of Advertising items to banner pages and loads each advertisement's picture URL
 * into its page through Glide, with rounded corners. Each page is inflated from one item layout.
 * onCreateHolder stores the parent's context, and onBindView needs that context, so binding loads
 * nothing until a holder has been created.
 */
package com.mivonia.JTClient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.Advertising
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.LoadImageUrl
import com.youth.banner.adapter.BannerAdapter

import java.net.URL
import java.util.ArrayList

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 广告
 * */
class ActivityBannerImageAdapter : BannerAdapter<Advertising, ActivityImageHolder> {

    /**
     * Set only in onCreateHolder; while it is null, onBindView starts no image load.
     */
    private var ctx: Context?=null

    constructor(beanList: ArrayList<Advertising>) : super(beanList)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActivityImageHolder {
        ctx = parent.context
        return ActivityImageHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.multi_banner_item,parent,false))

    }

    override fun onBindView(
        holder: ActivityImageHolder,
        data: Advertising?,
        position: Int,
        size: Int
    ) {
        // Binding is skipped when the inflated layout has no banner_img view.
        holder.imageView?.let {
            ctx?.let { context ->
                try {
                    // A null item or a null picture URL makes the URL constructor throw, and the
                    // empty catch absorbs it, so no load starts for that page. The corner radius
                    // is 8dp converted to pixels, with zero margin.
                    Glide.with(context)
                        .asBitmap()
                        .load(
                            LoadImageUrl(
                                URL(data?.advertisingPictureUrl)
                            )
                        )
                        //缓存原始图像和转换后的图像
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        //占位图
                        .placeholder(R.drawable.icon_banner_bg)
                        //异常错误图
                        .error(R.drawable.icon_banner_bg)
                        //空URL、空字符串、空Uri、空资源
                        .fallback(R.drawable.icon_banner_bg)
                        //缩略率
                        .thumbnail(0.5f)
                        //圆角
                        .transform(
                            RoundedCornersTransformation(
                                ConvertUtils.dip2px(context, 8f),
                                0
                            )
                        )
                        .into(it)
                } catch (_: Exception) {
                }
            }
        }
    }
}
