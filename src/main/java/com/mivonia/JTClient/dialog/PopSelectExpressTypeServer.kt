/*
 * Builds and at once shows a bottom popup listing delivery rates, fading the host activity's
 * background from 1 to 0.55 alpha over 300 ms on show and back to 1 on dismiss. Selection lives in
 * each Rate's isSelected flag. Tapping a matchable row in MyAdapter makes it the only selected
 * one, refreshes the list and, through the OnItemClickListener, rewrites the description text with
 * that rate's estimateDate. The select button reports the selected position to Callback and closes
 * the popup, while tapping the outer layout or the close icon just closes it.
 */
package com.mivonia.JTClient.dialog

import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.Rate
import com.mivonia.JTClient.databinding.PopSelectServerLayoutBinding
import com.mivonia.JTClient.ui_new.member_benefits.OnItemClickListener
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.mivonia.JTClient.util.WindowUtils
import com.mivonia.JTClient.widget.CustomFontWeightTextView
import com.mivonia.JTClient.widget.SourceSansProBoldTextView

/**
 * Constructing an instance is enough to display it: init ends with showAtLocation on parent, so no
 * reference needs to be kept.
 */
class PopSelectExpressTypeServer(
    private val activity: Activity,
    parent: View,
    private val rateList: MutableList<Rate>,
    private val callback: Callback,
) : PopupWindow() {

    interface Callback {
        fun itemClick(index: Int)
    }

    private lateinit var binding: PopSelectServerLayoutBinding
    private var adapter: MyAdapter? = null

    init {
        val mLayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (!this::binding.isInitialized) {
            binding = PopSelectServerLayoutBinding.inflate(mLayoutInflater)
        }
        if (adapter == null) {
            adapter = MyAdapter(callback, object : OnItemClickListener {
                @SuppressLint("SetTextI18n")
                override fun onItemClick(position: Int) {
                    // Fills the bag_tips string through StringUtils.replaceAllStr with the tapped
                    // rate's estimateDate, using an empty string when that date is null; the
                    // position comes from the adapter's row and indexes rateList.
                    binding.tvServiceChargeDes.text =
                        StringUtils.replaceAllStr(
                            activity.getString(R.string.bag_tips),
                            rateList[position].estimateDate ?: ""
                        )
                }

            })
        }
        binding.rvExpressType.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvExpressType.adapter = adapter
        adapter?.setList(rateList)
        initData()
        contentView = binding.root
        width =
            ViewGroup.LayoutParams.MATCH_PARENT
        height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        // Starts fading the activity's window as the popup appears; the reverse animation in the
        // dismiss listener restores full alpha, so every way of closing the popup undoes the dim.
        AnimationUtil.setValueAnimator(
            1f,
            0.55f,
            300,
            { animation ->
                val value = animation.animatedValue as Float
                WindowUtils.backgroundAlpha(
                    activity, value
                )
            },
        ).start()

        setOnDismissListener {
            AnimationUtil.setValueAnimator(
                0.55f,
                1f,
                300,
                { animation ->
                    val value = animation.animatedValue as Float
                    WindowUtils.backgroundAlpha(
                        activity, value
                    )
                },
                object : AnimatorListenerAdapter() {},
            ).start()
        }
        // Anchors the popup to the bottom centre of parent's window with no offset; its width
        // matches the parent and its height wraps the list.
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun initData() {
        binding.rlPopParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            dismiss()
        }
        binding.ivClosePop.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            dismiss()
        }
        // Calls callback.itemClick for each rate flagged selected and then dismisses either way,
        // so with no selection the popup just closes without a callback.
        binding.tvSelect.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            adapter?.let {
                adapter?.data?.forEachIndexed { index, rate ->
                    if (rate.isSelected == true) {
                        callback.itemClick(index)
                    }
                }
            }
            dismiss()
        }
    }


    /**
     * Binds Rate rows; the row click handler is attached inside convert, so it is set again on
     * each bind.
     */
    class MyAdapter constructor(
        private val callback: Callback,
        private val listener: OnItemClickListener
    ) : BaseQuickAdapter<Rate, BaseViewHolder>(R.layout.item_select_server_adapter) {
        override fun convert(holder: BaseViewHolder, item: Rate) {
            val parentLayout: RelativeLayout = holder.getView(R.id.llServerTypeParent)
            val cash: CheckBox = holder.getView(R.id.cbCash)
            val type: AppCompatImageView = holder.getView(R.id.ivType)
            val name: CustomFontWeightTextView = holder.getView(R.id.tvName)
            val time: CustomFontWeightTextView = holder.getView(R.id.tvTime)
            val money: SourceSansProBoldTextView = holder.getView(R.id.tvMoney)
            // Loads the service icon only when serviceTypePic is set; otherwise the image view
            // keeps whatever it showed before.
            item.serviceTypePic?.let {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .into(type);
            }
            name.text = item.productTypeName
            time.text = item.estimateDays
            // A null shippingRate is shown as 0, and each comma in the formatted amount becomes a
            // dot, so a formatted "12,000" shows as "Rp 12.000". If the rate string is not a
            // number, toFloat throws, the stack trace is printed and the money text is left
            // unchanged.
            try {
                money.text = "Rp ${
                    StringFormatUtils.formatNumberValueToFee(
                        (item.shippingRate ?: "0").toFloat()
                    ).replace(",", ".")
                }"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only an explicit false marks a rate as unavailable, and null counts as available.
            // Unavailable rows get a stopped radio, a grey background, red time text showing
            // notMatchMsg instead of estimateDays, and no price.
            if (item.isMatch == false) {
                cash.setButtonDrawable(R.drawable.ic_radio_btn_def_stop)
                parentLayout.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_cir_12_f5f5f5_bor_e9e9e9_1
                    )
                time.setTextColor(
                    context.getColor(
                        R.color.color_E60000
                    )
                )
                time.text = item.notMatchMsg
                money.visibility = View.GONE
            } else {
                // Every property changed in the unavailable branch is set again here, because
                // RecyclerView reuses row views between positions.
                cash.setButtonDrawable(R.drawable.selector_box)
                time.setTextColor(
                    context.getColor(
                        R.color.color_777777
                    )
                )
                // A selected row gets a red border and a checked box; other rows get a grey border
                // and an unchecked box.
                if (item.isSelected == true) {
                    parentLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_cir_12_ffffff_bor_e60000_1
                        )
                    cash.isChecked = true
                } else {
                    parentLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1
                        )
                    cash.isChecked = false
                }
                money.visibility = View.VISIBLE
            }
            holder.itemView.setOnClickListener {
                // Reads the item at the row's current layoutPosition when the tap happens; taps on
                // unavailable rows do nothing.
                if (data[holder.layoutPosition].isMatch == false) return@setOnClickListener
                // Clears every other flag, so exactly one rate is selected after a tap.
                for ((index, item) in data.withIndex()) {
                    item.isSelected = holder.layoutPosition == index
                }
                listener.onItemClick(holder.layoutPosition)
                // Rebinds all rows so the previously selected row loses its red border and checked
                // box.
                notifyDataSetChanged()
            }
        }
    }
}
