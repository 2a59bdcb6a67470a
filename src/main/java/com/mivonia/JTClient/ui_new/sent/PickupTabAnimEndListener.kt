/*
 * When the tab background animation ends, shows the pickup background and hides the delivery one.
 * It also resets the delivery layer's horizontal offset so its next animation starts from zero;
 * this mirrors DeliveryTabAnimEndListener.
 */
package com.mivonia.JTClient.ui_new.sent

import android.animation.Animator
import android.view.View
import com.mivonia.JTClient.databinding.ActivityBatchExpressLayoutBinding

class PickupTabAnimEndListener(private val binding: ActivityBatchExpressLayoutBinding) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        //上一层背景显示出来
        binding.tabPickupBgAnima.visibility = View.VISIBLE
        //下一层背景消失
        binding.tabDeliveryBgAnima.visibility = View.INVISIBLE
        binding.tabDeliveryBgAnima.translationX = 0f
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationStart(p0: Animator) {
    }
}
