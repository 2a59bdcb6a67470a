/*
 * Shows a bottom popup where the user picks an expected pickup time slot, for today or tomorrow,
 * from an ExpectedPickupTimeVO. Construction inflates the layout, wires the listeners, shows the
 * window at the bottom of the parent view and dims the activity background; then it fills the list
 * and highlights one day tab. selectDateType is the shared state: the tab listeners set it,
 * updateDateSelectStyle uses it to choose which list the adapter shows, and the adapter reads it
 * to place dividers and apply a tap. Tapping a row leaves only that item flagged isDefault = 1
 * across both lists, reports the day and the item through Callback, and dismisses the popup.
 */
package com.mivonia.JTClient.dialog

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ExpectedPickupTimeItemBean
import com.mivonia.JTClient.bean.ExpectedPickupTimeVO
import com.mivonia.JTClient.databinding.PopExpectPickupTimeLayoutBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.WindowUtils
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView

class PopExpectPickupTime(
    private val mActivity: Activity,
    parent: View,
    private val data: ExpectedPickupTimeVO?,
    private val callback: Callback
): PopupWindow() {

    /**
     * 0 means today's list is shown and 1 means tomorrow's; initData may replace the starting 0
     * based on the isDefault flags in the data.
     */
    private var selectDateType = 0//0 今日
    private var adapter: ExpectPickupTimeAdapter? = null
    private lateinit var binding: PopExpectPickupTimeLayoutBinding

    init {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inside init the lateinit binding is not yet set, so the layout is inflated here, before
        // setListener and contentView use it.
        if (!this::binding.isInitialized) {
            binding = PopExpectPickupTimeLayoutBinding.inflate(inflater)
        }
        // This must come after inflation because every listener is attached to a view of binding.
        setListener()
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        // Passes each animated value from 1 to 0.55 (with 300 as the duration argument) to
        // WindowUtils.backgroundAlpha, dimming the activity behind the popup.
        AnimationUtil.setValueAnimator(1f, 0.55f, 300, { animation ->
            val valueAnim = animation.animatedValue as Float //透明度数值
            WindowUtils.backgroundAlpha(mActivity, valueAnim)
        }).start() //屏幕背景变半透明

        // The dismiss path runs the reverse animation from 0.55 back to 1, so the background is
        // restored however the window closes; the listener callbacks are empty.
        setOnDismissListener {
            //消失时透明度由半透明变成完全显示
            AnimationUtil.setValueAnimator(0.55f, 1f, 300, { animation ->
                val valueAnim = animation.animatedValue as Float
                WindowUtils.backgroundAlpha(mActivity, valueAnim)
            }, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
        }

        // The window is shown before the list is built, so the three calls below fill a window
        // that is already visible.
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        initRv()
        initData()
        updateDateSelectStyle()

    }

    /**
     * The adapter is created only once; the vertical layout manager is set again on each call.
     */
    private fun initRv() {
        if (adapter == null) {
            adapter = ExpectPickupTimeAdapter()
        }
        binding.rv.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        binding.rv.adapter = adapter
    }

    /**
     * Today's tab is hidden when its description is empty or its list is null or empty; tomorrow's
     * text is replaced only by a non-empty description, otherwise the layout text stays.
     */
    private fun initData() {
        data?.run {
            if (TextUtils.isEmpty(todayDescribe)||expectedPickupTimeTodayVOS == null || expectedPickupTimeTodayVOS!!.size <= 0) {
                binding.tvToday.visibility = View.GONE
            }else {
                binding.tvToday.visibility = View.VISIBLE
                binding.tvToday.text = todayDescribe
            }
            if (!TextUtils.isEmpty(tomorrowDescribe)) {
                binding.tvTomorrow.text = tomorrowDescribe
            }
            // Tomorrow is scanned after today, so if both lists carry an item with isDefault 1,
            // tomorrow wins; if neither does, selectDateType stays 0.
            expectedPickupTimeTodayVOS?.run {
                forEach {
                    when(it.isDefault) {
                        1 -> {
                            selectDateType = 0
                        }
                    }
                }
            }
            expectedPickupTimeTomorrowVOS?.run {
                forEach {
                    when(it.isDefault) {
                        1 -> {
                            selectDateType = 1
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected tab gets weight 700 on F5F5F5 and the other weight 400 on white; the adapter
     * then receives the matching list, or keeps its current list if data is null.
     */
    private fun updateDateSelectStyle() {
        if (selectDateType == 0) {
            binding.tvToday.setFontWeight(700)
            binding.tvToday.setBackgroundColor(mActivity.getColor(R.color.color_F5F5F5))
            binding.tvTomorrow.setFontWeight(400)
            binding.tvTomorrow.setBackgroundColor(mActivity.getColor(R.color.color_FFFFFF))
        } else {
            binding.tvToday.setFontWeight(400)
            binding.tvToday.setBackgroundColor(mActivity.getColor(R.color.color_FFFFFF))
            binding.tvTomorrow.setFontWeight(700)
            binding.tvTomorrow.setBackgroundColor(mActivity.getColor(R.color.color_F5F5F5))
        }

        data?.run {
            if (selectDateType == 0) {
                adapter?.setList(expectedPickupTimeTodayVOS)
            }else{
                adapter?.setList(expectedPickupTimeTomorrowVOS)
            }
        }
    }


    /**
     * selectDateType is 0 for today and 1 for tomorrow, and the item's isDefault has already been
     * set to 1 when click runs.
     */
    interface Callback{
        fun click(selectDateType: Int, selectBeanItem: ExpectedPickupTimeItemBean)
    }

    /**
     * Tapping the outer container or the close icon dismisses the popup, while tapping a day tab
     * only switches lists and keeps it open.
     */
    private fun setListener() {
        binding.rlPopParent.setOnClickListener {
            dismiss()
        }
        binding.ivClosePop.setOnClickListener {
            dismiss()
        }
        binding.tvToday.setOnClickListener {
            selectDateType = 0
            updateDateSelectStyle()
        }

        binding.tvTomorrow.setOnClickListener {
            selectDateType = 1
            updateDateSelectStyle()
        }
    }

    inner class ExpectPickupTimeAdapter: BaseQuickAdapter<ExpectedPickupTimeItemBean, BaseViewHolder>(R.layout.item_expect_pickup_time_adapter) {
        override fun convert(holder: BaseViewHolder, item: ExpectedPickupTimeItemBean) {
            val rlTimeParent = holder.getView<View>(R.id.rlTimeParent)
            val tvTimeQuantum = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvTimeQuantum)
            val ivTimeDurSelectQuantum = holder.getView<AppCompatImageView>(R.id.ivTimeDurSelectQuantum)
            val vLine = holder.getView<View>(R.id.vLine)
            tvTimeQuantum.text = item.pickUpTimeExhibition
            // The check icon is hidden only when isDefault is exactly 0; the text turns red only
            // for 1 and is gray for any other value.
            ivTimeDurSelectQuantum.visibility = if(item.isDefault == 0) View.GONE else View.VISIBLE
            when(item.isDefault) {
                1 -> {
                    tvTimeQuantum.setTextColor(mActivity.getColor(R.color.color_E60000))
                }else -> {
                tvTimeQuantum.setTextColor(mActivity.getColor(R.color.color_777777))
                }
            }

            // The divider is hidden on the last row: with 3 items, position 2 equals 3 - 1. If the
            // list is null, the size falls back to 1, so row 0 is treated as last.
            if (selectDateType == 0) {
                vLine.visibility = if(holder.layoutPosition == (this@PopExpectPickupTime.data?.expectedPickupTimeTodayVOS?.size?:1) -1) View.GONE else View.VISIBLE
            } else {
                vLine.visibility = if(holder.layoutPosition == (this@PopExpectPickupTime.data?.expectedPickupTimeTomorrowVOS?.size?:1) -1) View.GONE else View.VISIBLE
            }

            // Both lists are cleared, and then only the tapped position in the current day's list
            // is set, so at most one slot stays selected across both days.
            holder.itemView.setOnClickListener {
                val UNSELECTED = 0
                val SELECTED = 1

                if (selectDateType == 0) {
                    this@PopExpectPickupTime.data?.run {
                        expectedPickupTimeTodayVOS?.run {
                            forEach {
                                it.isDefault = UNSELECTED
                            }
                            get(holder.layoutPosition).isDefault = SELECTED
                        }
                    }
                    this@PopExpectPickupTime.data?.run {
                        expectedPickupTimeTomorrowVOS?.run {
                            forEach {
                                it.isDefault = UNSELECTED
                            }
                        }
                    }
                } else {
                    this@PopExpectPickupTime.data?.run {
                        expectedPickupTimeTomorrowVOS?.run {
                            forEach {
                                it.isDefault = UNSELECTED
                            }
                            get(holder.layoutPosition).isDefault = SELECTED
                        }
                    }
                    this@PopExpectPickupTime.data?.run {
                        expectedPickupTimeTodayVOS?.run {
                            forEach {
                                it.isDefault = UNSELECTED
                            }
                        }
                    }
                }
                // Rows are redrawn with the new flags before the caller is notified and the window
                // closes.
                notifyDataSetChanged()
                callback.click(selectDateType, item)
                dismiss()
            }
        }

    }
}
