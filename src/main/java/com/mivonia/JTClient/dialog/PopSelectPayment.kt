/*
 * Shows a bottom popup that lets the user pick one of four payment methods and reports the pick
 * through Callback. Building the object does all the work: the constructor inflates the layout,
 * runs initData to hide rows and mark the current choice, sizes the window, dims the activity
 * background and shows the popup at once, so there is no separate show call. Each row's tap sends
 * a fixed code to Callback.itemClick and then dismisses. The dismiss listener then fades the
 * background back.
 */
package com.mivonia.JTClient.dialog

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.PopSelectPaymentLayoutBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.StringUtils
import com.mivonia.JTClient.util.WindowUtils

/**
 * handlingFeesShopeePay and handlingFeesGoPay are fee texts. A null hides that row, and a non-null
 * value is also parsed as a number to decide whether the service-charge line shows. whoSelected is
 * a code such as an earlier itemClick sends: empty or null for cash, or "CC_CASH", "SHOPEEPAY" or
 * "GOPAY". parent serves only as the anchor for showAtLocation.
 */
class PopSelectPayment(
    private val activity: Activity,
    parent: View?,
    private val handlingFeesShopeePay: String?,
    private val handlingFeesGoPay: String?,
    private val whoSelected: String?,
    private val callback: Callback
) : PopupWindow() {

    private lateinit var binding: PopSelectPaymentLayoutBinding

    /**
     * Called once per row tap, before the popup closes. Cash is reported as an empty string, not
     * null.
     */
    interface Callback {
        fun itemClick(whoSelected: String?)
    }

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PopSelectPaymentLayoutBinding.inflate(inflater)

        // Runs before contentView is set, but it only touches views held by binding, and those
        // already exist after inflate.
        initData()

        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable PopupWindow takes key input, so the back key closes it and fires the dismiss
        // listener.
        isFocusable = true
        animationStyle = R.style.window_popup_anim

        // Animates from 1.0 to 0.55 with a duration argument of 300, handing every animated value
        // to WindowUtils.backgroundAlpha. The dismiss listener runs the same range in reverse, so
        // the activity ends at 1.0 again.
        AnimationUtil.setValueAnimator(1.0f, 0.55f, 300) { animation ->
            WindowUtils.backgroundAlpha(activity, animation.animatedValue as Float)
        }.start()

        setOnDismissListener {
            AnimationUtil.setValueAnimator(0.55f, 1.0f, 300, { animation ->
                WindowUtils.backgroundAlpha(activity, animation.animatedValue as Float)
            }, object : AnimatorListenerAdapter() {}).start()
        }

        // Shows the popup at the bottom, centred horizontally, with no offset. This call comes
        // last, so the popup only appears once it is fully set up.
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Runs once from init. It hides rows that have no fee, wires the tap handlers and marks the
     * radio button that matches whoSelected.
     */
    private fun initData() {
        // Only a null fee hides its row. Any non-null text, even "0" or "", keeps the row visible.
        if (handlingFeesShopeePay == null) {
            binding.rlShopeePayParent.visibility = View.GONE
        }
        if (handlingFeesGoPay == null) {
            binding.rlGoPayParent.visibility = View.GONE
        }
        // With neither online method available, the whole online section is hidden as well as its
        // rows.
        if (handlingFeesShopeePay == null && handlingFeesGoPay == null) {
            binding.llOnlinePaymentParent.visibility = View.GONE
        }

        // Each of the four row handlers gives its own row one drawable and the other three rows
        // another, reports its code and dismisses. The row backgrounds are not read anywhere else
        // in this class.
        binding.rlCashParent.setOnClickListener {
            binding.rlCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e60000_1)

            binding.rlCcCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlShopeePayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlGoPayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            // An empty string is the cash code, and it matches the TextUtils.isEmpty branch below
            // when the popup is later opened with it.
            callback.itemClick("")
            dismiss()
        }
        binding.rlCcCashParent.setOnClickListener {
            binding.rlCcCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e60000_1)
            binding.rlCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlShopeePayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlGoPayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            callback.itemClick("CC_CASH")
            dismiss()
        }
        binding.rlShopeePayParent.setOnClickListener {
            println("hgz_, sp支付方式选择")
            binding.rlShopeePayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e60000_1)
            binding.rlCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlCcCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlGoPayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            callback.itemClick("SHOPEEPAY")
            dismiss()
        }

        binding.rlGoPayParent.setOnClickListener {
            println("hgz_, gopay支付方式选择")
            binding.rlGoPayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e60000_1)
            binding.rlCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlCcCashParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            binding.rlShopeePayParent.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            callback.itemClick("GOPAY")
            dismiss()
        }

        // A tap on rlPopParent that no row consumes closes the popup without calling Callback, so
        // the caller's earlier choice stands. ivClosePop behaves the same way.
        binding.rlPopParent.setOnClickListener {
            dismiss()
        }

        binding.ivClosePop.setOnClickListener {
            dismiss()
        }

        // TextUtils.isEmpty treats null and "" alike, so both mark cash and hide the
        // service-charge line.
        if (TextUtils.isEmpty(whoSelected)) {
            binding.cbGoPay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
            binding.cbCcCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
            binding.cbCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_sel)
            binding.cbShopeePay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
            binding.llServiceChargeParent.visibility = View.GONE
        } else {
            // An unknown code matches no branch, so the radio buttons and the service-charge line
            // stay as the layout declares them.
            if (whoSelected == "SHOPEEPAY") {
                binding.cbGoPay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbCcCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbShopeePay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_sel)
                if ((handlingFeesShopeePay?.toDoubleOrNull() ?: 0.0) <= 0.0) {
                    binding.llServiceChargeParent.visibility = View.GONE
                } else {
                    binding.llServiceChargeParent.visibility = View.VISIBLE
                }
                // The text is set even when the line is hidden. It passes the resource string and
                // the fee text, or "" when the fee is null, to StringUtils.replaceAllStr.
                binding.tvServiceChargeDes.text = StringUtils.replaceAllStr(
                    activity.getString(R.string.jt_order_select_payment_service_charge), handlingFeesShopeePay ?: ""
                )
            } else if (whoSelected == "GOPAY") {
                binding.cbGoPay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_sel)
                binding.cbCcCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbShopeePay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                if ((handlingFeesGoPay?.toDoubleOrNull() ?: 0.0) <= 0.0) {
                    binding.llServiceChargeParent.visibility = View.GONE
                } else {
                    binding.llServiceChargeParent.visibility = View.VISIBLE
                }
                binding.tvServiceChargeDes.text = StringUtils.replaceAllStr(
                    activity.getString(R.string.jt_order_select_payment_service_charge), handlingFeesGoPay ?: ""
                )
            } else if (whoSelected == "CC_CASH") {
                binding.cbGoPay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbCcCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_sel)
                binding.cbCash.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                binding.cbShopeePay.background = AppCompatResources.getDrawable(activity, R.drawable.ic_radio_btn_def)
                // CC_CASH always hides the service-charge line, whatever the fees are.
                binding.llServiceChargeParent.visibility = View.GONE
            }
        }
    }
}
