/*
 * Handles a tap on a console row: it focuses the dialog, runs the item's own onClick, then sends a
 * click_console_item event with the row position and title.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.ui.component.DialogView

/**
 * The position is captured when the row is bound.
 */
internal class ItemClickListener(private val item: ConsoleItem, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        DialogView.focus()
        item.onClick(view)
        EventBuilder("click_console_item")
                .put("position", position)
                .put("text", item.title)
                .send()
    }
}
