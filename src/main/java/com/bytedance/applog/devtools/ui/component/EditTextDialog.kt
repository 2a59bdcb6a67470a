/*
 * Binds an input dialog with a title, an EditText limited to maxLines, an OK button and a close
 * button. Both the keyboard's editor action and OK pass the current text to the callback and hide
 * the dialog. Close hides the dialog without calling the callback.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R

class EditTextDialog(
    private val titleStr: String,
    private val maxLines: Int = 3,
    private val callback: ValueGetCallback?
): DialogBindView(R.layout.applog_devtools_dialog_edit_text, true) {
    override fun onBind(dialog: DialogView, view: View) {
        val title: TextView = view.findViewById(R.id.title)
        title.text = titleStr
        val input: EditText = view.findViewById(R.id.input)
        val okBtn: CommonButton = view.findViewById(R.id.ok_btn)
        input.maxLines = maxLines
        // With one line, Enter triggers the editor action instead of inserting a newline.
        if (maxLines == 1) {
            input.setSingleLine()
        }
        // Every editor action submits, whatever its action id, and returning true consumes it.
        input.setOnEditorActionListener { _, _, _ ->
            callback?.onValueGet(input.editableText.toString())
            dialog.hide()
            true
        }
        okBtn.setListener(object : CommonButtonListener {
            override fun onClick() {
                callback?.onValueGet(input.editableText.toString())
                dialog.hide()
            }

        })
        view.findViewById<RelativeLayout>(R.id.close_btn).setOnClickListener(EditTextDialogCloseListener(dialog))
    }

    /**
     * The soft keyboard is closed again here, after the base hide handling.
     */
    override fun onHide() {
        super.onHide()
        DevToolsUtils.hideSoftInput()
    }
}
