/*
 * A bottom-aligned confirmation dialog built on DialogFragment. onCreateDialog styles the window,
 * onCreateView inflates the view binding, and onViewCreated wires close, cancel and confirm. The
 * optional callback passed to the constructor is the only way a result reaches the caller.
 */
package com.mivonia.JTClient.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.databinding.FragmentReturnConfirmBinding

/**
 * Asks whether to cancel ("return") the order; confirm calls ClickCallback.onConfirm, cancel and
 * close only dismiss. Like PopDocConfirmInterceptDialog, the callback is a constructor argument.
 */
class PopReturnOrderConfirmDialog(private val callback: ClickCallback? = null) : DialogFragment() {

    interface ClickCallback {
        fun onConfirm()
    }

    /**
     * Assigned in onCreateView. The click wiring in onViewCreated depends on that having run
     * first.
     */
    private lateinit var binding: FragmentReturnConfirmBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full-screen transparent window, dimmed to 0.5 behind, content at the bottom.
        dialog.window?.let {
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            params.dimAmount = 0.5f
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            // FLAG_DIM_BEHIND makes the 0.5 dimAmount take effect behind the transparent window.
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReturnConfirmBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvConfirm.setOnClickListener {
            // When isFastClick reports a rapid repeat, the click is dropped before it reaches
            // onConfirm or dismiss.
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            callback?.onConfirm()
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
