/*
 * Shows a bottom-anchored confirmation popup as soon as it is constructed, dims the host activity
 * while it is open, and notifies the caller only when the user confirms. The constructor inflates
 * the layout, wires the four click targets, fades the activity window from full alpha to 0.55 over
 * 300 ms, then shows itself over parent. Each click target records in isConfirmDismiss whether the
 * confirm button caused the close, then calls dismiss. The dismiss listener fades the window back
 * and reads that flag only once the fade ends.
 */
package com.mivonia.JTClient.dialog

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.PopDeleteReceiverTipLayoutBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.WindowUtils

class PopDeleteReceiverTip(private val mActivity: Activity, parent: View?, callback: Callback?) :
    PopupWindow() {
    /**
     * Each click handler sets this immediately before calling dismiss, and only the confirm button
     * sets it to true; the end of the restore fade reads it.
     */
    private var isConfirmDismiss = false
    private lateinit var binding: PopDeleteReceiverTipLayoutBinding

    fun interface Callback {
        fun confirm()
    }

    init {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (!::binding.isInitialized) {
            binding = PopDeleteReceiverTipLayoutBinding.inflate(inflater)
        }
        setListener()
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        AnimationUtil.setValueAnimator(1f,0.55f,300) {
            val alpha = it.animatedValue as Float
            WindowUtils.backgroundAlpha(mActivity, alpha)
        }.start()
        setOnDismissListener {
            AnimationUtil.setValueAnimator(0.55f,1f,300, {
                val alpha = it.animatedValue as Float
                WindowUtils.backgroundAlpha(mActivity, alpha)
            },object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The callback runs only after the 300 ms fade back to alpha 1 finishes, not
                    // at the moment of the tap.
                    if (isConfirmDismiss)callback?.confirm()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            }).start()
        }
        this.showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun setListener() {
        val binding = this.binding
        binding.rlPopParent.setOnClickListener {
            isConfirmDismiss = false
            dismiss()
        }
        binding.ivClosePop.setOnClickListener {
            isConfirmDismiss = false
            dismiss()
        }
        binding.tvConfirmBtn.setOnClickListener {
            isConfirmDismiss = true
            dismiss()
        }
        binding.tvCancelBtn.setOnClickListener {
            isConfirmDismiss = false
            dismiss()
        }
    }
}
