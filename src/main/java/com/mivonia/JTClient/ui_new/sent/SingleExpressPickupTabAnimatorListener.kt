/*
 * When the switch to the pickup tab finishes animating, shows the pickup tab background and hides
 * the delivery one.
 */
package com.mivonia.JTClient.ui_new.sent

import android.animation.Animator
import android.view.View

import com.mivonia.JTClient.databinding.ActivitySingleExpressLayoutBinding

/**
 * 切换到取货tab的动画结束监听器
 */
class SingleExpressPickupTabAnimatorListener(private val binding: ActivitySingleExpressLayoutBinding):Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        binding.apply {
            tabPickupBgAnima.visibility = View.VISIBLE
            tabDeliveryBgAnima.visibility = View.INVISIBLE
            // The delivery background's shift goes back to 0 while it is hidden, so it is not left
            // offset.
            tabDeliveryBgAnima.translationX = 0F
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
