/*
 * Builds and immediately shows a bottom-anchored breakdown of shipping costs: freight, insurance,
 * service charge, coupon, other and total, each prefixed with "Rp". initData fills the rows from
 * the constructor's strings before the content view is set, and decides which rows are visible.
 * The window background is dimmed to alpha 0.55 while the popup is open and animated back to 1 on
 * dismiss. No result is reported to the caller.
 */
package com.mivonia.JTClient.dialog

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.PopCostDetailsLayoutBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.WindowUtils

class PopCostDetails(
    private val activity: Activity, parent: View?,
    private val expressTypeFee: String?,
    private val insuranceFee: String?,
    private val serviceChargeFee: String?,
    private val couponFee: String?,
    private val otherFee: String?,
    private val finalFee: Float?,
    private val expressType:String
) :
    PopupWindow() {
    private var binding: PopCostDetailsLayoutBinding? = null

    init {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (binding == null) {
            binding = PopCostDetailsLayoutBinding.inflate(inflater)
        }
        initData()
        contentView = binding!!.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        AnimationUtil.setValueAnimator(1f, 0.55f, 300) { animation: ValueAnimator ->
            val alpha = animation.animatedValue as Float
            WindowUtils.backgroundAlpha(activity, alpha)
        }.start()
        setOnDismissListener {
            AnimationUtil.setValueAnimator(0.55f, 1f, 300, { animation: ValueAnimator ->
                val alpha = animation.animatedValue as Float
                WindowUtils.backgroundAlpha(activity, alpha)
            }, object : AnimatorListenerAdapter() {}).start()
        }
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Each fee follows the same steps. A null or empty string gives "0"; otherwise the string is
     * parsed with toFloat and passed to StringFormatUtils.formatNumberValueToFee, and any commas
     * in the result become dots. A parse failure such as "12a" throws NumberFormatException, which
     * is caught and printed, so the value stays "0" and the row reads "Rp 0".
     */
    private fun initData() {
        binding!!.run {
            var freight: String? = "0"
            // Freight is always shown, even when expressTypeFee is missing.
            llFreightParent.visibility = View.VISIBLE
            try {
                freight = if (expressTypeFee != null && !TextUtils.isEmpty(expressTypeFee)) {
                    StringFormatUtils.formatNumberValueToFee(expressTypeFee.toFloat())
                } else "0"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tvFreightValue.text = "Rp " + freight?.replace(",", ".")
            // Insurance is hidden only for a null or empty string, so an explicit zero still shows
            // a row.
            llInsuranceFeeParent.visibility =
                if (TextUtils.isEmpty(insuranceFee)) View.GONE else View.VISIBLE
            var insurance: String? = "0"
            try {
                insurance = if (insuranceFee != null && !TextUtils.isEmpty(insuranceFee)) {
                    StringFormatUtils.formatNumberValueToFee(insuranceFee.toFloat())
                } else "0"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tvInsuranceFeeValue.text = "Rp " + insurance?.replace(",", ".")
            llServiceChargeParent.visibility =
                if (TextUtils.isEmpty(serviceChargeFee) || (serviceChargeFee
                        ?.toDoubleOrNull() ?: 0.0) <= 0.0
                ) View.GONE else View.VISIBLE
            var serviceCharge: String? = "0"
            try {
                serviceCharge = if (serviceChargeFee != null && !TextUtils.isEmpty(serviceChargeFee)) {
                    StringFormatUtils.formatNumberValueToFee(serviceChargeFee.toFloat())
                } else "0"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tvServiceChargeValue.text = "Rp " + serviceCharge?.replace(",", ".")
            llCouponParent.visibility =
                if (TextUtils.isEmpty(couponFee)) View.GONE else View.VISIBLE
            var coupon: String? = "0"
            try {
                coupon = if (couponFee != null && !TextUtils.isEmpty(couponFee)) {
                    StringFormatUtils.formatNumberValueToFee(couponFee.toFloat())
                } else "0"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The coupon is a discount, so its prefix is "-Rp" rather than "Rp"; the row is hidden
            // only when couponFee is null or empty.
            tvCouponValue.text = "-Rp " + coupon?.replace(",", ".")
            var total: String? = "0"
            try {
                // finalFee is already a Float, so it goes to the formatter without parsing; a null
                // total shows "Rp 0", and the total row has no visibility toggle.
                total = if (finalFee != null && !TextUtils.isEmpty(finalFee.toString())) {
                    StringFormatUtils.formatNumberValueToFee(finalFee)
                } else "0"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            tvTotalValue.text = "Rp " + total?.replace(",", ".")
            var other: String? = "0"
            try {
                other = if (otherFee != null && !TextUtils.isEmpty(otherFee)) {
                    StringFormatUtils.formatNumberValueToFee(otherFee.toFloat())
                } else "0"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            tvOtherValue.text = "Rp " + other?.replace(",", ".")
            // The other-fee row is shown only for expressType "DOC", and only when the formatted
            // value is not exactly "0"; for every other type the row stays hidden even when
            // otherFee has an amount.
            var isHideOther = true
            if (expressType == "DOC") {
                if (other != "0") {
                    //文件类型的主要看下金额是否是0
                    isHideOther = false
                }
            }
            llOtherParent.visibility = if (isHideOther) View.GONE else View.VISIBLE
            // Tapping the background or the close icon only dismisses; the dismiss listener set in
            // init then restores the window alpha.
            rlPopParent.setOnClickListener {
                dismiss()
            }
            ivClosePop.setOnClickListener {
                dismiss()
            }
        }
    }
}
