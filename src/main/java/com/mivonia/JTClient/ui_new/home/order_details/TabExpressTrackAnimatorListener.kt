/*
 * Listens for the end of the animation that moves the tab highlight onto the express-track tab.
 * The other callbacks are empty.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import android.animation.Animator
import android.view.View
import com.mivonia.JTClient.databinding.ActivityOrderDetailsLayoutBinding

internal class TabExpressTrackAnimatorListener(private val binding: ActivityOrderDetailsLayoutBinding) :
    Animator.AnimatorListener {


    override fun onAnimationStart(p0: Animator) {

    }

    /**
     * Shows the express-track background and hides the details background. Its translationX is
     * reset to 0 so it sits at its layout position again.
     */
    override fun onAnimationEnd(p0: Animator) {
        binding.tabExpressTrackBgAnima.visibility = View.VISIBLE
        binding.tabDetailsBgAnima.visibility = View.INVISIBLE
        binding.tabDetailsBgAnima.translationX = 0f
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }

}
