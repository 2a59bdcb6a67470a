/*
 * When the tab background animation ends, shows the delivery background and hides the pickup one.
 * It also resets the pickup layer's horizontal offset so its next animation starts from zero;
 * PickupTabAnimEndListener does the mirror swap.
 */
package com.mivonia.JTClient.ui_new.sent

import android.animation.Animator
import android.view.View
import com.mivonia.JTClient.databinding.ActivityBatchExpressLayoutBinding

class DeliveryTabAnimEndListener(private val binding: ActivityBatchExpressLayoutBinding) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        //上一层背景显示出来
        binding.tabDeliveryBgAnima.visibility = View.VISIBLE
        //下一层背景消失
        binding.tabPickupBgAnima.visibility = View.INVISIBLE
        binding.tabPickupBgAnima.translationX = 0f
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationStart(p0: Animator) {
    }
}
