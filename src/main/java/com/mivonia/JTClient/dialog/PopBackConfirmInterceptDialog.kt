/*
 * The constructor builds the popup from its binding, wires every close path to dismiss, sizes it
 * full-width, starts dimming the activity and shows it at the bottom of parent, so creating an
 * instance is enough to display it. The confirm button only sets a flag before dismissing. The
 * dismiss listener fades the background back in, and when that fade ends it calls confirm if the
 * flag is set.
 */
package com.mivonia.JTClient.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.PopBackConfirmInterceptDialogBinding
import com.mivonia.JTClient.util.AnimationUtil
import com.mivonia.JTClient.util.WindowUtils

/**
 * Back-press confirm popup: asks whether to leave the edited page. Bottom popup that dims the activity while open and calls
 * Callback.confirm only when closed via the confirm button; it shows itself from init.
 */
class PopBackConfirmInterceptDialog(private val mActivity: Activity, parent: View?, callback: Callback?) :
    PopupWindow() {
    private val binding = PopBackConfirmInterceptDialogBinding.inflate(mActivity.layoutInflater)
    /**
     * Set only by the confirm button; every other way of closing, including the back key on this
     * focusable window, leaves it false.
     */
    private var isConfirmDismiss = false

    interface Callback {
        fun confirm()
    }

    init {
        binding.run {
            //点击空白处、关闭或取消，直接返回，不处理
            rlPopParent.setOnClickListener { dismiss() }
            ivClosePop.setOnClickListener { dismiss() }
            tvCancelBtn.setOnClickListener { dismiss() }
            tvConfirmBtn.setOnClickListener {
                isConfirmDismiss = true
                dismiss()
            }
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes key events and the back key dismisses it.
        isFocusable = true
        animationStyle = R.style.window_popup_anim
        // Dims the activity from alpha 1 to 0.55 over 300 ms; the dismiss listener runs the
        // reverse fade.
        AnimationUtil.setValueAnimator(1f, 0.55f, 300) { animation: ValueAnimator ->
            WindowUtils.backgroundAlpha(mActivity, animation.animatedValue as Float)
        }.start()
        setOnDismissListener {
            AnimationUtil.setValueAnimator(0.55f, 1f, 300, { animation: ValueAnimator ->
                WindowUtils.backgroundAlpha(mActivity, animation.animatedValue as Float)
            }, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 背景恢复后再回调确认
                    if (isConfirmDismiss) {
                        callback?.confirm()
                    }
                }
            }).start()
        }
        // Comes last so content, size, focus and listeners are all set before the window appears.
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
