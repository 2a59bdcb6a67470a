/*
 * Confirmation dialog body that fills in the title and message in onBind. It then sets up ok,
 * cancel and an optional third button. Ok and cancel run their callback first and then hide the
 * dialog.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bytedance.applog.devtools.R

class ConfirmDialog(
    private val title: String,
    private val content: String,
    private val okText: String? = "",
    private val cancelText: String? = "",
    private val onOk: View.OnClickListener? = null,
    private val onCancel: View.OnClickListener? = null,
    private val otherText: String? = null,
    private val onOther: View.OnClickListener? = null
) : DialogBindView(R.layout.applog_devtools_dialog_confirm) {
    override fun onBind(dialog: DialogView, view: View) {
        view.apply {
            val titleView = findViewById<TextView>(R.id.title)
            val contentView = findViewById<TextView>(R.id.content)
            val btnOk = findViewById<Button>(R.id.btn_ok)
            val btnCancel = findViewById<Button>(R.id.btn_cancel);
            val btnOther = findViewById<Button>(R.id.btn_other);
            titleView.text = this@ConfirmDialog.title
            contentView.text = this@ConfirmDialog.content
            // A null okText keeps the layout's label; the default empty string blanks it.
            okText?.let {
                btnOk.text = it
            }
            // Only null leaves cancel at its layout visibility; the default "" shows it with empty
            // text.
            if (cancelText != null) {
                btnCancel.text = cancelText
                btnCancel.visibility = View.VISIBLE
            }
            btnOk.setOnClickListener {
                onOk?.onClick(it)
                dialog.hide()
            }
            btnCancel.setOnClickListener {
                onCancel?.onClick(it)
                dialog.hide()
            }
            // The third button appears only when otherText is non-null, and its click runs onOther
            // without calling hide().
            otherText?.let {
                btnOther.text = it;
                btnOther.visibility = View.VISIBLE
                onOther?.let { listener -> btnOther.setOnClickListener(listener) }
            }

        }
    }
}
