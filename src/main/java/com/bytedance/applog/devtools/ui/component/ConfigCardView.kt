/*
 * Collapsible titled card that lists item views under a header and shows a placeholder until the
 * first real item arrives. It can also show a copy button and hold a LiveData subscription.
 * Children added through addView go into the inner content layout, not the card frame, and clear()
 * puts the card back to its placeholder state. observe() only stores the LiveData and observer;
 * the subscription is made on window attach and dropped on detach, so observe() must run before
 * attaching to take effect for that attachment.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R

internal class ConfigCardView<T> : FrameLayout {
    private val titleTv: TextView
    private val copyBtn: ImageView
    private val arrow: ImageView
    private val content: LinearLayout
    private val divider: View
    private val titleLayout: LinearLayout
    private var title: String = ""
    /**
     * Tracks whether content still holds only the placeholder; the first addView clears it.
     */
    private var hasConfig = false;
    private var listener: ConfigCardListener? = null
    private var liveData: LiveData<T>? = null;
    private var observer: androidx.lifecycle.Observer<T>? = null;

    constructor(context: Context, title: String) : this(context, null) {
        this.title = title
        titleTv.text = title
    }

    constructor(context: Context, attributes: AttributeSet?) : super(
        context, attributes
    ) {
        // Inflation must come before the findViewById calls, since the layout supplies every child
        // view.
        inflate(context, R.layout.applog_devtools_config_card, this)

        titleTv = findViewById(R.id.title)
        copyBtn = findViewById(R.id.copy_btn)
        divider = findViewById(R.id.divider)
        titleLayout = findViewById(R.id.l_title)
        arrow = findViewById(R.id.arrow)
        if (attributes != null) {
            val array = context.obtainStyledAttributes(attributes, R.styleable.AppLogDevTools);
            titleTv.text = array.getString(R.styleable.AppLogDevTools_applog_devtools_title) ?: "";
            array.recycle()
        }
        content = findViewById(R.id.content);

        // Tapping the header toggles on current content visibility: visible collapses, anything
        // else expands.
        titleLayout.setOnClickListener {
            if (content.visibility == View.VISIBLE) {
                collapse()
            } else {
                expand()
            }
        }
        // Copies only when a listener is set and it returns a non-empty string.
        copyBtn.setOnClickListener {
            if (listener != null) {
                val content = listener!!.getCopyString()
                if (content.isNotEmpty()) {
                    DevToolsUtils.copyToClipboard(context, content, "内容已复制~")
                }
            }
        }

        clear()
    }

    /**
     * Trace: after clear(), hasConfig is false and content holds one PlaceholderView; the first
     * addView removes it and sets the flag, so later calls just append.
     */
    override fun addView(v: View) {
        if (!hasConfig) {
            removeAllViews()
            hasConfig = true;
        }
        content.addView(v)
    }

    /**
     * Clears only the inner content, so the header and divider stay.
     */
    override fun removeAllViews() {
        content.removeAllViews();
    }

    fun createConfigInfoItemView(label: String): ConfigInfoItemView {
        return ConfigInfoItemView(context, label).apply {
            addView(this)
        }
    }

    /**
     * Registration waits for onAttachedToWindow.
     */
    fun observe(l: LiveData<T>?, o: androidx.lifecycle.Observer<T>) {
        this.liveData = l;
        this.observer = o;
    }

    /**
     * The copy button is revealed only once a listener exists.
     */
    fun setListener(l: ConfigCardListener) {
        this.listener = l;
        copyBtn.visibility = View.VISIBLE;
    }

    fun clear() {
        hasConfig = false;
        removeAllViews();
        content.addView(PlaceholderView(context))
    }

    fun collapse() {
        divider.visibility = View.GONE
        content.visibility = View.GONE
        arrow.animate().rotation(0f)
    }

    fun expand() {
        divider.visibility = View.VISIBLE
        content.visibility = View.VISIBLE;
        arrow.animate().rotation(90f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (observer != null && liveData != null) {
            liveData!!.observeForever(observer!!)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (observer != null && liveData != null) {
            liveData!!.removeObserver(observer!!)
        }
    }
}
