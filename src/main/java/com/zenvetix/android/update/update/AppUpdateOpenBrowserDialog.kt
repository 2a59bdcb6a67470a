/*
 * Shows a full-width, centered dialog that offers to open the version's downloadLink in an
 * external app. Cancel just dismisses; Open dismisses and then fires an ACTION_VIEW intent. show
 * is skipped while the host Activity is finishing, destroyed or has no window.
 */
package com.zenvetix.android.update.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.zenvetix.android.update.R
import com.zenvetix.android.update.bean.VersionBean
import com.zenvetix.android.update.databinding.DialogAppOpenBrowserBinding

class AppUpdateOpenBrowserDialog constructor(private val mContext: Context,private var data: VersionBean) : Dialog(mContext,R.style.UpdateAppDialogStyle) {

    private val viewBinding = DialogAppOpenBrowserBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(viewBinding.root)
        window?.apply {
            setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }

        viewBinding.tvCancel.setOnClickListener { dismiss() }

        viewBinding.tvOpen.setOnClickListener {
            dismiss()
            // Any failure, such as no app handling the link or a null downloadLink making
            // Uri.parse throw, is caught and only printed.
            kotlin.runCatching {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Inside apply, data means Intent.data, so the dialog's VersionBean is reached
                    // through the qualified this.
                    data = Uri.parse(this@AppUpdateOpenBrowserDialog.data.downloadLink)
                }
                context.startActivity(intent)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun show() {
        kotlin.runCatching {
            if (mContext is Activity) {
                if (mContext.isFinishing || mContext?.window == null || mContext.isDestroyed) {
                    // runCatching takes an inline lambda, so this return leaves show itself
                    // without showing the dialog.
                    return
                }
            }
            super.show()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
