/*
 * One step of a vertical status checklist, made of a numbered circle, a line connecting it to the
 * next step, a title and a list of detail rows. The XML constructor reads the title, the step
 * number and whether this is the last step. run() shows a running state with a loading view or
 * grey rows, and complete() shows a finished state whose rows may turn the step into a warning or
 * an error. Every state call clears the detail list first, so only the rows from the latest call
 * remain.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

class StatusItemView: FrameLayout {
    private val stepView: RelativeLayout
    private val stepNumber: TextView
    private val stepIcon: ImageView
    private val dotLine: View
    private val completeLine: View
    private val title: TextView
    private val detail: LinearLayout

    /**
     * complete() also checks this flag, so a step marked as last never shows a connecting line.
     */
    var isLast = false

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        inflate(context, R.layout.applog_devtools_fragment_status_item, this)

        stepView = findViewById(R.id.step_view)
        stepNumber = findViewById(R.id.step_number)
        stepIcon = findViewById(R.id.complete_icon)
        dotLine = findViewById(R.id.dot_line)
        completeLine = findViewById(R.id.complete_line)
        title = findViewById(R.id.title)
        detail = findViewById(R.id.detail)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)

        title.text = ta.getString(R.styleable.AppLogDevTools_applog_devtools_title)
        // If the step attribute is missing, the circle shows 1.
        stepNumber.text = ta.getInteger(R.styleable.AppLogDevTools_applog_devtools_step, 1).toString()
        isLast = ta.getBoolean(R.styleable.AppLogDevTools_applog_devtools_is_last, false)

        // The last step has no step below it, so it gets no dotted connector.
        if (isLast) {
            dotLine.visibility = GONE
        } else {
            dotLine.visibility = VISIBLE
        }

        // The solid line stays hidden until complete() shows it for a step that is not last.
        completeLine.visibility = GONE

        ta.recycle()
    }

    /**
     * Replaces the circle with the error icon and turns the solid line red; on the last step that
     * line stays hidden.
     */
    private fun error() {
        stepView.setBackgroundResource(R.drawable.applog_devtools_icon_error)
        stepIcon.visibility = View.GONE
        stepNumber.visibility = View.GONE
        completeLine.setBackgroundColor(Color.parseColor("#F53F3F"))
    }

    /**
     * Works like error() but in orange with the warning icon.
     */
    private fun warning() {
        stepView.setBackgroundResource(R.drawable.applog_devtools_status_nav_warning_icon)
        stepIcon.visibility = View.GONE
        stepNumber.visibility = View.GONE
        completeLine.setBackgroundColor(Color.parseColor("#FF7D00"))
    }

    /**
     * The completed styling and the blue line are applied first, so any warning() or error() call
     * in the loop below overrides the circle and the line color.
     */
    fun complete(dict: Map<String, String>) {
        stepView.setBackgroundResource(R.drawable.applog_devtools_status_nav_bg_complete)
        stepNumber.visibility = View.GONE
        stepIcon.visibility = View.VISIBLE

        if (!isLast) {
            dotLine.visibility = View.GONE
            completeLine.visibility = View.VISIBLE
            completeLine.setBackgroundColor(Color.parseColor("#1664FF"))
        }

        // Removes the LoadingView or rows left by run(), so only the rows from this map remain.
        detail.removeAllViews()
        stepIcon.setImageResource(R.drawable.applog_devtools_status_nav_complete_icon)

        // A two-character prefix on each value picks its text color; W: and E: also mark the step
        for ((k,v) in dict) {
            // The last prefixed entry wins: for the map {a: "W:x", b: "E:y"} the step ends up red,
            // but with the order reversed it ends up orange, so the map's iteration order decides
            // the step's look.
            when {
                // substring(2) drops the prefix, so "W:low disk" shows "low disk" in orange.
                v.startsWith("W:") -> {
                    detail.addView(
                        StatusCheckItemView(
                            context,
                            k,
                            v.substring(2),
                            Color.parseColor("#FF7D00")
                        )
                    )
                    warning()
                }
                v.startsWith("E:") -> {
                    detail.addView(
                        StatusCheckItemView(
                            context,
                            k,
                            v.substring(2),
                            Color.parseColor("#F53F3F")
                        )
                    )
                    error()
                }
                v.startsWith("L:") -> {
                    detail.addView(
                        StatusCheckItemView(
                            context,
                            k,
                            v.substring(2),
                            Color.parseColor("#C9CDD4")
                        )
                    )
                }
                v.startsWith("S:") -> {
                    detail.addView(
                        StatusCheckItemView(
                            context,
                            k,
                            v.substring(2),
                            Color.parseColor("#00AA2A")
                        )
                    )
                }
                else -> {
                    // Values without a known prefix, including any shorter than two characters,
                    // show unchanged in the default color.
                    detail.addView(
                        StatusCheckItemView(
                            context,
                            k,
                            v
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets the running background and a white step number, then replaces all detail rows with one
     * LoadingView that shows the given text.
     */
    fun run(text: String = "检测中...") {
        stepView.setBackgroundResource(R.drawable.applog_devtools_status_nav_bg_running)

        stepNumber.visibility = View.VISIBLE
        stepNumber.setTextColor(Color.parseColor("#FFFFFFFF"))

        detail.removeAllViews()
        detail.addView(LoadingView(context, text))
    }

    /**
     * Every value loses its first two characters and every row is grey whatever its prefix, so
     * each value must have at least two characters or substring throws.
     */
    fun run(dict: Map<String, String>) {
        run()
        // run() is called only for the background and number styling, and the LoadingView it adds
        // is removed here so only the rows stay.
        detail.removeAllViews()
        for ((k,v) in dict) {
            detail.addView(StatusCheckItemView(context, k, v.substring(2), Color.parseColor("#C9CDD4")))
        }
    }
}
