/*
 * Fills a selector dialog with one button per map entry, each followed by a 36-pixel-high spacer.
 * Clicking a button runs its listener and then hides the dialog.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.applog.devtools.R

internal class ButtonSelectorDialog(
        private val titleStr: String,
        private val buttons: Map<String, SelectorButtonListener>
) : DialogBindView(R.layout.applog_devtools_dialog_button_selector) {
    override fun onBind(dialog: DialogView, view: View) {
        val container = view.findViewById<LinearLayout>(R.id.container)
        val title = view.findViewById<TextView>(R.id.title)
        title.text = titleStr
        // Buttons appear in the map's iteration order, so an ordered map controls their sequence.
        // An empty map leaves only the title.
        buttons.forEach { entry ->
            container.addView(SelectorButton(view.context, entry.key, object : SelectorButtonListener {
                override fun onClick() {
                    entry.value.onClick()
                    dialog.hide()
                }
            }))
            container.addView(BlankView(view.context, height = 36))
        }
    }
}
