/*
 * Shows a labelled text row with a copy button, and can tie a LiveData observer to the view's
 * window attachment. The caller hands over a LiveData and Observer through observe; the view
 * subscribes forever on attach and unsubscribes on detach, and setText keeps the shown text and
 * the copied value in step.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R

class TextInfoItemView <T> : FrameLayout {
    private lateinit var label: TextView
    private lateinit var text: TextView
    /**
     * Value put on the clipboard, kept apart from the TextView so a copy always reads what setText
     * last stored.
     */
    private var textValue: String? = null

    private var liveData: LiveData<T>? = null
    private var observer: Observer<T>? = null

    constructor(context: Context, labelValue: String, textValue: String = "") : super(context) {
        inflate(context, R.layout.applog_devtools_text_info_item, this)

        label = findViewById(R.id.label)
        label.text = labelValue

        text = findViewById(R.id.text)
        this.textValue = textValue

        val copyBtn: ImageView = findViewById(R.id.copy_btn)
        // A new listener is built on each click, so it reads textValue at click time rather than
        // at construction.
        copyBtn.setOnClickListener { v ->
            CopyClickListener(context, this.textValue ?: "", labelValue).onClick(v)
        }
    }

    class CopyClickListener(
        private val context: Context,
        private val textValue: String,
        private val labelValue: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            DevToolsUtils.copyToClipboard(context, textValue, labelValue + "已复制")
        }
    }

    /**
     * Only stores the pair; subscribing happens at the next onAttachedToWindow, so call this
     * before the view is attached.
     */
    fun observe(l: LiveData<T>?, o: Observer<T>) {
        this.liveData = l
        this.observer = o
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observer?.let { observer ->
            liveData?.let { liveData ->
                liveData.observeForever(observer)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.let { observer ->
            liveData?.let { liveData ->
                liveData.removeObserver(observer)
            }
        }
    }

    fun setText(s: String) {
        this.textValue = s
        this.text.text = s
    }
}
