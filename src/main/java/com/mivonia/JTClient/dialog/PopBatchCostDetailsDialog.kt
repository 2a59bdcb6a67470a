/*
 * The constructor fills a list of per-receiver rows through PopBatchCostDetailsItemAdapter with
 * the service charge, and shows the formatted total. It wires the backdrop and the close icon to
 * dismiss, then dims the activity and shows itself at the bottom of parent. Dismissing only fades
 * the activity back in; there is no callback.
 */
package com.mivonia.JTClient.dialog

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.databinding.PopBatchCostDetailsLayoutBinding
import com.mivonia.JTClient.ui.send.adapter.PopBatchCostDetailsItemAdapter
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.WindowUtils

/**
 * Batch-order fee breakdown popup: one row per receiver and the total; it shows itself from init.
 */
class PopBatchCostDetailsDialog(
    private val activity: Activity, parent: View?,
    list: MutableList<ReqOrderRecipientsInfoBean>,
    serviceChargeFee: String?,
    finalFee: String?
) : PopupWindow() {
    private val binding = PopBatchCostDetailsLayoutBinding.inflate(activity.layoutInflater)

    init {
        binding.run {
            rvCostDetails.layoutManager = LinearLayoutManager(activity)
            rvCostDetails.adapter = PopBatchCostDetailsItemAdapter(activity, list, serviceChargeFee)
            // finalFee comes from Float?.toString(), so "null" or any other non-number shows 0
            val total = try {
                // finalFee!! throws on null, and the catch turns that into "0" as well.
                StringFormatUtils.formatNumberValueToFee(finalFee!!.toFloat())
            } catch (e: Exception) {
                "0"
            }
            // Commas in the formatted value become dots, so "12,500" would show as "Rp 12.500".
            tvTotalValue.text = "Rp " + total?.replace(",", ".")
            rlPopParent.setOnClickListener { dismiss() }
            ivClosePop.setOnClickListener { dismiss() }
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the back key also closes it.
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        AnimationUtil.setValueAnimator(1f, 0.55f, 300) { animation: ValueAnimator ->
            WindowUtils.backgroundAlpha(activity, animation.animatedValue as Float)
        }.start()
        setOnDismissListener {
            // The empty listener only fills the animator parameter; nothing runs when this fade
            // ends.
            AnimationUtil.setValueAnimator(0.55f, 1f, 300, { animation: ValueAnimator ->
                WindowUtils.backgroundAlpha(activity, animation.animatedValue as Float)
            }, object : AnimatorListenerAdapter() {}).start()
        }
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
