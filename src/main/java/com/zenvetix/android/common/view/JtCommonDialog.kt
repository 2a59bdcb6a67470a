/*
 * Centered dialog with one message and left and right buttons, built from a layout inside init.
 * Setters return the dialog, so calls can be chained before show(). The left button always
 * dismisses after its listener runs, while the right button dismisses only when isDismiss is true.
 */
package com.zenvetix.android.common.view

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.zenvetix.android.common.R
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JtCommonDialog(context: Context, themeResId: Int = R.style.ActionSheetDialogStyle) :
        Dialog(context, themeResId) {

    private val tvMsg: TextView?
    private val tvLeft: QMUIRoundButton?
    private val tvRight: QMUIRoundButton?
    private val viewLine: View?

    init {
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )


        // Inflating with a null parent drops the layout root's own params, so full width with 40
        // dp side margins is set here by hand.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_jt_common, null, false)
        params.setMargins(QMUIDisplayHelper.dpToPx(40), 0, QMUIDisplayHelper.dpToPx(40), 0)
        contentView.layoutParams = params
        setContentView(contentView, params)

        val window = window
        window?.setGravity(Gravity.CENTER)

        // The cast throws if the layout's llBg view is not a QMUILinearLayout.
        val llBg = findViewById<View>(R.id.llBg) as QMUILinearLayout
        llBg.radius = QMUIDisplayHelper.dpToPx(7)

        tvMsg = findViewById(R.id.tvMsg)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        viewLine = findViewById(R.id.viewLine)
    }

    /**
     * Blocks both the back button and taps outside the dialog.
     */
    fun canNotDismiss() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setMsg(text: String?, @ColorRes color: Int? = null): JtCommonDialog {
        // Throws if the layout has no tvMsg view; a null color keeps the layout's text color.
        tvMsg!!.text = text
        if (color != null) {
            tvMsg.setTextColor(ContextCompat.getColor(context, color))
        }
        return this
    }

    fun hideLeftBtn(): JtCommonDialog {
        if (tvLeft != null) {
            tvLeft.visibility = View.GONE
        }
        // The divider is hidden together with the left button, so no stray line remains beside the
        // lone right button.
        if (viewLine == null) {
            return this
        }
        viewLine.visibility = View.GONE
        return this
    }

    fun setLeftBtn(text: String? = null, @ColorRes color: Int? = null,
                   listener: View.OnClickListener? = null): JtCommonDialog {
        // Null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)) {
            tvLeft!!.text = text
        }
        if (color != null) {
            tvLeft!!.setTextColor(ContextCompat.getColor(context, color))
        }
        // Replaces any earlier listener; the dialog dismisses even when no listener is given.
        tvLeft!!.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this
    }

    fun setRightBtn(text: String? = null, @ColorRes textColor: Int? = null,
                    clickCallBack: ((JtCommonDialog) -> Unit)? = null,
                    isDismiss: Boolean = true): JtCommonDialog {
        if (!TextUtils.isEmpty(text)) {
            tvRight!!.text = text
        }
        if (textColor != null) {
            tvRight!!.setTextColor(ContextCompat.getColor(context, textColor))
        }
        tvRight!!.setOnClickListener {
            // Passes the dialog itself, so with isDismiss false the callback can update it or
            // dismiss it later.
            clickCallBack?.invoke(this)
            if (isDismiss) {
                dismiss()
            }
        }
        return this
    }


}
