/*
 * Listens for the end of the animation that moves the tab highlight onto the details tab. Only the
 * end callback does anything.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import android.animation.Animator
import android.view.View
import com.mivonia.JTClient.databinding.ActivityOrderDetailsLayoutBinding

/**
 * tab tabDetailsAnimator动画监听
 */
internal class TabDetailsAnimatorListener(private val binding: ActivityOrderDetailsLayoutBinding) :
    Animator.AnimatorListener {


    override fun onAnimationStart(p0: Animator) {

    }

    /**
     * Shows the details background and hides the express-track background. Its translationX is
     * reset to 0 so it sits at its layout position again.
     */
    override fun onAnimationEnd(p0: Animator) {
        binding.tabDetailsBgAnima.visibility = View.VISIBLE
        binding.tabExpressTrackBgAnima.visibility = View.INVISIBLE
        binding.tabExpressTrackBgAnima.translationX = 0f
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}
