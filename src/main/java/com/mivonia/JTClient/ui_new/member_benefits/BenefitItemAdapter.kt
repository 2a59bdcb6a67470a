/*
 * Shows goods as RecyclerView rows, each with a title, a rounded image loaded by Glide, a
 * formatted price and a cover shown for out-of-stock goods. The adapter keeps the list and the
 * Context from the parent view, fills each recycled holder in onBindViewHolder, and passes row
 * taps to the OnItemClickListener given at construction. updateData swaps in a whole new list and
 * redraws every row.
 */
package com.mivonia.JTClient.ui_new.member_benefits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspGoods
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.LoadImageUrl
import com.mivonia.JTClient.util.StringFormatUtils

import java.net.URL

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BenefitItemAdapter(private var list: List<RspGoods>,private val listener: OnItemClickListener):
    RecyclerView.Adapter<BenefitItemAdapter.MyViewHolder>(){
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created, and binding checks it before loading images.
     */
    private var ctx : Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        ctx = parent.context
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_goods,parent,false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.goodsName.text = list[position].goodsTitle
        if (ctx != null) {
            // If URL cannot parse goodsUrl it throws before Glide is called, and the catch lets
            // binding carry on with the price and the cover.
            try {
                Glide.with(ctx!!)
                    .asBitmap()
                    .load(LoadImageUrl(URL(list[position].goodsUrl)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_banner_bg)
                    .error(R.drawable.icon_banner_bg)
                    .thumbnail(0.5f) //预览，图片的缩放的百分比
                    .transform(RoundedCornersTransformation(
                         ConvertUtils.dip2px(ctx!!,8f), 0
                    ))
                    .into(holder.goodsPic)
            } catch (_: Exception) {

            }
        }

        // Commas from the fee formatter become dots, so a formatted "1,50" shows as "1.50".
        holder.goodsValue.text = StringFormatUtils.formatNumberValueToFee(list[position].price.toFloat()).replace(",",".")
        // Only outStock == 1 shows the cover. The GONE branch is needed because a recycled holder
        // may still show the cover from an earlier row.
        if(list[position].outStock == 1){
            holder.goodsCover.visibility = View.VISIBLE
        }else{
            holder.goodsCover.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * It is an inner class so that the click handler can reach the adapter's listener.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goodsName: TextView = itemView.findViewById(R.id.goods_name)
        val goodsPic: ImageView = itemView.findViewById(R.id.goods_iv)
        val goodsValue: TextView = itemView.findViewById(R.id.goods_value)
        val goodsCover : ConstraintLayout = itemView.findViewById(R.id.goods_cover_cl)
        init {
            itemView.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound
                // to a row, so the listener can receive -1.
                listener.onItemClick(adapterPosition)
            }
        }
    }

    fun updateData(newData: List<RspGoods>){
        list = newData
        notifyDataSetChanged()
    }
}
