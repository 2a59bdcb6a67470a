/*
 * When the tab switch animation ends, shows the delivery tab background and hides the pickup one.
 */
package com.mivonia.JTClient.ui_new.sent

import android.animation.Animator
import android.view.View

import com.mivonia.JTClient.databinding.ActivitySingleExpressLayoutBinding

/**
 * 切换到送货tab的动画结束监听器
 */
class SingleExpressDeliveryTabAnimatorListener(private val binding: ActivitySingleExpressLayoutBinding):Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        binding.apply {
            tabDeliveryBgAnima.visibility = View.VISIBLE
            tabPickupBgAnima.visibility = View.INVISIBLE
            // Resets the hidden pickup background's shift so that a later switch does not start
            // from an offset.
            tabPickupBgAnima.translationX = 0F
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
