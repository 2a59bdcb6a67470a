/*
 * Labeled row that shows one value as plain text, a JSON tree or a colored on/off indicator, plus
 * an optional tip and a copy button. Each setter makes its own widget visible and hides the
 * competing one where it applies. It also records the shown data in value, which the copy button
 * turns into clipboard text.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R
import org.json.JSONArray
import org.json.JSONObject

class ConfigInfoItemView : FrameLayout {

    /**
     * Sets the background on the inner content layout, not on this frame.
     */
    fun setBackgroundDrawable(res: Int) {
        content.background = content.resources.getDrawable(res);
    }

    private val root: View
    private val label: TextView
    private val text: TextView
    private val check: RelativeLayout
    private val checkIcon: ImageView
    private val checkText: TextView
    private val tip: TextView;
    /**
     * Last value passed to a setter; while it is still null, copying puts an empty string.
     */
    private var value: Any? = null;
    private var labelText: String? = "";
    private var content: LinearLayout
    /**
     * 12dp in pixels; at density 3.0 this is 36.
     */
    private val padding12 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
    )

    constructor(context: Context, labelValue: String) : this(context, null) {
        labelText = labelValue
        this.label.text = labelValue
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        this.root = inflate(context, R.layout.applog_devtools_config_info_item, this)
        content = findViewById(R.id.content)
        tip = findViewById(R.id.tip)
        label = findViewById(R.id.label)
        text = findViewById(R.id.text)
        check = findViewById(R.id.check)
        checkIcon = findViewById(R.id.check_icon);
        checkText = findViewById(R.id.check_text)

        // labelText still holds its empty initial value here, so attributes are read on every
        // construction; the label constructor sets its label afterwards.
        if (labelText.isNullOrEmpty()) {
            val array = context.obtainStyledAttributes(attributes, R.styleable.AppLogDevTools);
            labelText = array.getString(R.styleable.AppLogDevTools_applog_devtools_label) ?: "";

            array.getString(R.styleable.AppLogDevTools_applog_devtools_text_value)?.let {
                setText(it)
            }
            array.recycle();
        }
        label.text = labelText


        val copyBtn = findViewById<ImageView>(R.id.copy_btn);
        // A switch value copies as "true" or "false".
        copyBtn.setOnClickListener {
            DevToolsUtils.copyToClipboard(
                context, value?.toString() ?: "", "${labelText}已复制"
            )
        }
    }

    fun setTip(t: String) {
        tip.visibility = View.VISIBLE;
        // "beta" shows as "(beta)".
        tip.text = "($t)"
    }

    fun setJson(json: Any) {
        // Only JSONObject and JSONArray get a JsonView appended to content; anything else, e.g.
        // 42, goes through setText as "42".
        if (json is JSONObject || json is JSONArray) {
            text.visibility = View.VISIBLE
            text.text = ""
            val view = JsonView(context, null)
            view.setJson(json, false, true)
            view.setPaddingVertical(padding12.toInt())
            content.addView(view)
            value = json;
        } else {
            setText(json.toString())
        }
    }

    fun setSwitch(checked: Boolean, c: String) {
        check.visibility = View.VISIBLE
        this.text.visibility = View.GONE;
        // Checked and unchecked pick different text colors and icons.
        checkText.setTextColor(Color.parseColor(if (checked) "#00B42A" else "#F53F3F"));
        checkText.text = c;
        checkIcon.setImageResource(
            if (checked) R.drawable.applog_devtools_checked_icon
            else R.drawable.applog_devtools_unchecked_icon
        );
        value = checked;
    }

    fun setText(s: String) {
        this.text.text = s
        this.text.visibility = View.VISIBLE
        check.visibility = View.GONE;
        value = s;
    }
}
