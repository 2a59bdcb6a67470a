/*
 * Shows a bottom-anchored, full-screen dialog where the user picks a return reason from reasonList
 * and, for a reason whose isOther is 0, must also type a description. A row tap goes through
 * reasonItemClick, which records the row in index, clears the text, shows or hides the input views
 * and refreshes the confirm button. updateSaveBtnStatus sets the button background and decides
 * whether confirming is blocked, using each item's isSelected and isOther flags plus the trimmed
 * text. Confirm hands the chosen index and trimmed text to clickCallback and then dismisses.
 */
package com.mivonia.JTClient.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.ReturnReasonAdapter
import com.mivonia.JTClient.bean.DataDictionary
import com.mivonia.JTClient.databinding.FragmentReturnReasonBinding

/**
 * Both constructor arguments have defaults, so the fragment can be built with none; with the
 * defaults the list is empty, index stays -1 and confirm does nothing.
 */
class PopReturnReasonSelectDialog(private val reasonList: MutableList<DataDictionary> = mutableListOf(), private val clickCallback: ClickCallback? = null) :
    DialogFragment() {
    lateinit var binding: FragmentReturnReasonBinding
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Created on first use in initView; each row click is forwarded with its position to
     * reasonItemClick.
     */
    private val reasonAdapter: ReturnReasonAdapter by lazy {
        ReturnReasonAdapter(reasonList) {
            reasonItemClick(it)
        }
    }
    /**
     * Position of the last clicked reason; -1 means none yet, and the confirm listener ignores
     * taps while it is -1.
     */
    private var index = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        initWindowConfig(dialog)
        return dialog
    }

    /**
     * Clears the decor padding and background so the layout can span the whole window, sets a 0.5
     * dim behind it and pins it to the bottom. The attributes object is kept in layoutParams so
     * updateDimAmount can change the dim later.
     */
    private fun initWindowConfig(dialog: Dialog) {
        dialog.window?.let {
            it.decorView.setPadding(
                0, 0, 0, 0
            )
            it.setBackgroundDrawableResource(android.R.color.transparent)
            layoutParams = it.attributes
            layoutParams?.dimAmount = 0.5f
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once, so if the view is created again the same binding and views are
        // reused.
        if(!this::binding.isInitialized){
            binding = FragmentReturnReasonBinding.inflate(inflater)
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        updateSaveBtnStatus()
        binding.rvReasonList.adapter = reasonAdapter
        binding.ivClose.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            dismiss()
        }
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-evaluates the confirm button only when a selected item has isOther equal to 0,
            // because only then does the typed text matter; a null isOther counts as -1, and no
            // toast is shown while typing.
            override fun afterTextChanged(s: Editable?) {
                if (reasonList.size > 0) {
                    for (item in reasonList) {
                        if (item.isSelected == true && item.isOther ?: -1 == 0) {
                            updateSaveBtnStatus(false)
                        }
                    }
                }
            }

        })
        binding.tvConfirm.setOnClickListener {
            if (index != -1) {
                if (reasonList.size > index) {
                    // updateSaveBtnStatus(true) returns false only when confirming is allowed, and
                    // shows the error toast when the required text is missing.
                    if (!updateSaveBtnStatus(true)) {
                        clickCallback?.callback(index, binding.etReason.text.toString().trim())
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Does nothing if initWindowConfig never ran on a window, since layoutParams is then null.
     */
    private fun updateDimAmount(dimAmount: Float) {
        layoutParams?.let {
            it.dimAmount = dimAmount
            val window = dialog?.window
            window?.let {
                it.attributes = layoutParams
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reasonItemClick(index: Int) {
        // Ignores out-of-range positions and repeated taps on the row already chosen, so tapping
        // the same row again does not clear the typed text.
        if (reasonList.size > index && this.index != index) {
            binding.etReason.setText("")
            this.index = index
            reasonAdapter.notifyDataSetChanged()
            displayReasonInputView(index)
            updateSaveBtnStatus(false)
        }
    }

    private fun displayReasonInputView(index: Int) {
        reasonList[index].isOther.let {
            // Shows the text input, its divider and its spacer only for a reason whose isOther is
            // 0; null or any other value hides them.
            val visibility = if (it == 0) View.VISIBLE else View.GONE
            binding.etReason.visibility = visibility
            binding.line.visibility = visibility
            binding.space.visibility = visibility
        }
    }

    /**
     * Returns true when confirming must be blocked and false when it may proceed. Example: three
     * reasons, the second selected with isOther 0, and text holding only spaces. Both b and
     * isOther become true and the trimmed text is empty, so the button turns grey, the toast
     * appears if isToast, and true is returned. Typing "damaged" makes the button red and returns
     * false.
     */
    private fun updateSaveBtnStatus(isToast : Boolean = false) : Boolean {
        var b = false
        var isOther = false
        for ((index, item) in reasonList.withIndex()) {
            if (item.isSelected == true) {
                b = true
            }
            if (item.isSelected == true && item.isOther ?: -1 == 0) {
                isOther = true
            }
        }
        if (b) {
            if (isOther) {
                return if (TextUtils.isEmpty(binding.etReason.text.toString().trim())){
                    binding.tvConfirm.setBackgroundResource(R.drawable.bg_cir_10_e0e0e0)
                    if (isToast){
                        MyToastUtils.showErrorToast(context?.getString(R.string.jt_return_order_desc))
                    }
                    true
                }else{
                    binding.tvConfirm.setBackgroundResource(R.drawable.bg_cir_10_e60000)
                    false
                }
            } else {
                binding.tvConfirm.setBackgroundResource(R.drawable.bg_cir_10_e60000)
            }
        } else {
            // No item is selected, so the button is grey and confirming is blocked.
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_cir_10_e0e0e0)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Sets the dim to zero before the view is torn down.
        updateDimAmount(0.0f)
        super.onDestroyView()
    }

    /**
     * Receives the position in reasonList and the trimmed description, which is empty when no text
     * was typed.
     */
    interface ClickCallback {
        fun callback(index: Int, etStr: String?)
    }

}
