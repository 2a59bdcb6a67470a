/*
 * Hosts a full-screen, bottom-gravity dialog fragment that asks the user to confirm and reports
 * the answer through Callback. onCreateDialog makes the window transparent and edge-to-edge with a
 * 0.5 dim and keeps its layout attributes. onCreateView inflates the binding, and onViewCreated
 * attaches the button listeners. Confirm passes true and cancel passes false before dismissing,
 * while the close icon dismisses without calling back. When the view is torn down, the stored
 * attributes are reused to drop the dim to zero.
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
import com.mivonia.JTClient.databinding.PopDocConfirmInterceptLayoutBinding

class PopDocConfirmInterceptDialog(private val callback: Callback?) :
    DialogFragment() {

    fun interface Callback {
        fun isChangeGoodsType(isChangeGoodsType: Boolean)
    }

    lateinit var binding: PopDocConfirmInterceptLayoutBinding
    private var layoutParams: WindowManager.LayoutParams? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawableResource(android.R.color.transparent)

            // Kept in a field so that updateDimAmount can later change the dim on this same
            // attributes object and apply it again.
            layoutParams = it.attributes
            layoutParams?.dimAmount = 0.5f
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that is already inflated if the view is recreated on the same fragment
        // instance, and onViewCreated then attaches the listeners again to those views.
        if (!::binding.isInitialized)binding = PopDocConfirmInterceptLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            // Skips the tap when ViewClickUtils.isFastClick reports it as a fast repeat; the same
            // guard comes first in all three button handlers.
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        binding.tvCancelBtn.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            callback?.isChangeGoodsType(false)
            dismissAllowingStateLoss()
        }
        binding.tvConfirmBtn.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            callback?.isChangeGoodsType(true)
            dismissAllowingStateLoss()
        }
    }

    private fun updateDimAmount(dimAmount: Float) {
        layoutParams?.let {
            it.dimAmount = dimAmount
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onDestroyView() {
        // Clears the dim before the view goes away; this does nothing if onCreateDialog stored no
        // attributes.
        updateDimAmount(0.0f)
        super.onDestroyView()
    }

}
