/*
 * Shows a bottom-anchored confirm/cancel popup as soon as it is constructed, animating the
 * activity window's background alpha from 1 to 0.55 through WindowUtils.backgroundAlpha. Each of
 * the four click listeners stores in isConfirmDismiss whether the confirm button was used, then
 * dismisses. The dismiss listener animates the alpha back to 1. It calls Callback.confirm only
 * when that animation ends, and only when the flag is true.
 */
package com.mivonia.JTClient.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.PopChangeSenderTipLayoutBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.WindowUtils

class PopChangeSenderTip(private val mActivity: Activity, parent: View?, callback: Callback?) :
    PopupWindow() {
    private var binding: PopChangeSenderTipLayoutBinding? = null
    /**
     * Starts false, so a dismissal that does not come through tvConfirmBtn leaves the callback
     * unfired; it is read only when the restore animation ends.
     */
    var isConfirmDismiss = false
    private fun setListener() {
        binding!!.run {
            rlPopParent.setOnClickListener {//点击空白处，直接返回，不处理
                isConfirmDismiss = false
                dismiss()
            }
            ivClosePop.setOnClickListener {
                isConfirmDismiss = false
                dismiss()
            }
            tvConfirmBtn.setOnClickListener {
                isConfirmDismiss = true
                dismiss()
            }
            tvCancelBtn.setOnClickListener {
                isConfirmDismiss = false
                dismiss()
            }
        }
    }

    interface Callback {
        fun confirm()
    }

    init {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (binding == null) {
            binding = PopChangeSenderTipLayoutBinding.inflate(inflater)
        }
        // Wired before showAtLocation at the end of init, because the popup can be tapped as soon
        // as it is shown.
        setListener()
        contentView = binding!!.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        AnimationUtil.setValueAnimator(1f, 0.55f, 300
        ) { animation: ValueAnimator ->
            val alpha = animation.animatedValue as Float
            WindowUtils.backgroundAlpha(mActivity, alpha)
        }.start()
        setOnDismissListener {
            AnimationUtil.setValueAnimator(0.55f, 1f, 300, { animation: ValueAnimator ->
                val alpha = animation.animatedValue as Float
                WindowUtils.backgroundAlpha(mActivity, alpha)
            }, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The confirm callback waits until the alpha is back at 1, so the caller's action
                // runs after the dim is cleared; callback may be null, in which case confirming
                // just closes the popup.
                override fun onAnimationEnd(animation: Animator) {
                    if (isConfirmDismiss) {
                        callback?.confirm()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
        }
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
