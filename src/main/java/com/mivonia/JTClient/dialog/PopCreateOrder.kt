/*
 * Shows a bottom-anchored order-confirmation popup as soon as it is constructed, dimming the
 * activity window's background alpha from 1 to 0.55 while it is open. The background, the close
 * icon and the cancel button dismiss with isConfirmDismiss false; the confirm button sets it true
 * before dismissing. On dismiss the alpha animates back to 1. ClickCallback.callback runs when
 * that animation ends, and only if the flag is set.
 */
package com.mivonia.JTClient.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.PopCreatOrderConfirmLayoutBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.WindowUtils

class PopCreateOrder(private val activity: Activity, parent: View?, clickCallback: ClickCallback, tipsClickListener: View.OnClickListener?) : PopupWindow() {
    private var binding: PopCreatOrderConfirmLayoutBinding? = null
    /**
     * Defaults to false, so dismissing without a button tap leaves the callback uncalled; each
     * click listener sets it just before dismiss.
     */
    var isConfirmDismiss = false
    private fun setListener() {
        binding!!.run {
            rlPopParent.setOnClickListener {
                //点击空白处，直接返回，不处理
                isConfirmDismiss = false
                dismiss()
            }
            ivClosePop.setOnClickListener {
                isConfirmDismiss = false
                dismiss()
            }
            tvCancelBtn.setOnClickListener {
                isConfirmDismiss = false
                dismiss()
            }
            tvConfirmBtn.setOnClickListener {
                isConfirmDismiss = true
                dismiss()
            }
        }
    }

    interface ClickCallback {
        fun callback()
    }

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (binding == null) {
            binding = PopCreatOrderConfirmLayoutBinding.inflate(inflater)
        }
        setListener()
        contentView = binding!!.root
        width = MATCH_PARENT
        height = WRAP_CONTENT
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
            }, object : AnimatorListenerAdapter() {
                // Calling back at the end of the restore animation means the order action starts
                // only after the background is back at full alpha; clickCallback is non-null here,
                // unlike the nullable callback in the sender tip popup.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isConfirmDismiss) {
                        clickCallback.callback()
                    }
                }
            }).start()
        }
        // Shown last, after the content view, size, focus and both alpha animations are set up, so
        // the popup appears with its listeners already in place.
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
