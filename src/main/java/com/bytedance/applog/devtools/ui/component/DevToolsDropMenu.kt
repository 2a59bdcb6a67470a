/*
 * Dropdown field that shows the current choice next to an arrow. Tapping it opens
 * DevToolsPopupMenu over the stored items, and the chosen string updates the field and reaches the
 * select listener. items also bounds what setSelectedItem accepts.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.devtools.R

class DevToolsDropMenu : FrameLayout {
    private val items = mutableListOf<String>()
    private var position = DevToolsDropMenuPosition.LEFT
    val arrow: ImageView
    private var onSelectListener: DevToolsDropMenuListener? = null
    val textView: TextView;

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With a root given, inflate returns this frame itself, so the click below covers the
        // whole menu.
        val view = inflate(context, R.layout.applog_devtools_drop_menu, this);
        textView = findViewById(R.id.value)
        arrow = findViewById(R.id.arrow)
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)
        array.getString(R.styleable.AppLogDevTools_applog_devtools_text)?.let {
            this.textView.text = it;
        }
        array.recycle()
        view.setOnClickListener {
            // The arrow turns to 180 while the popup is open and back to 0 in onDismiss.
            arrow.animate().rotation(180f)
            DevToolsPopupMenu(it, items, position, object : DevToolsPopupMenuSelectListener {
                override fun onDismiss() {
                    arrow.animate().rotation(0f)
                }

                override fun onSelected(item: String) {
                    // Text updates before the listener runs.
                    textView.text = item;
                    onSelectListener?.onSelectMenuItem(item)
                }
            }, false)
        }
    }

    fun setSelectedItem(item: String) {
        // Values not in items are ignored.
        if (items.contains(item)) {
            textView.text = item;
        }
    }

    fun setOnMenuItemSelectListener(l: DevToolsDropMenuListener) {
        this.onSelectListener = l;
    }

    /**
     * Wraps the lambda; any later setter call replaces it.
     */
    fun setOnMenuItemSelectListener(l: (item: String) -> Unit) {
        this.onSelectListener = object : DevToolsDropMenuListener {
            override fun onSelectMenuItem(item: String) {
                l(item)
            }
        }
    }

    fun setPosition(p: DevToolsDropMenuPosition) {
        this.position = p;
    }

    fun setItems(data: List<String>) {
        items.clear();
        items.addAll(data)
        // Empty data leaves the text alone; otherwise a choice not in data falls back to the first
        // item, e.g. text "B" with ["A","C"] becomes "A".
        if (data.isNotEmpty()) {
            if (textView.text.isEmpty() || !data.contains(textView.text)) {
                textView.text = data[0]
            }
        }
    }
}
