/*
 * Shows a dropdown list of strings in a PopupWindow placed beside the root view. The constructor
 * inflates the layout, fills one row per string, measures the content once, then either makes a
 * click on root open the menu or opens it at once. show() reads the root's screen position and
 * that measured size, and puts the menu below root, or above it when there is too little room
 * below. It aligns the menu to root's left or right edge. Tapping a row reports the string to the
 * listener and dismisses the window, and any dismissal calls listener.onDismiss().
 */
package com.bytedance.applog.devtools.ui.component

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R

class DevToolsPopupMenu(
    val root: View,
    var data: List<String>,
    val position: DevToolsDropMenuPosition,
    val listener: DevToolsPopupMenuSelectListener,
    val autoClick: Boolean = true
) {

    lateinit var popWindow: PopupWindow

    lateinit var listView: LinearLayout

    init {
        val view = LayoutInflater.from(root.context)
            .inflate(R.layout.applog_devtools_popup_menu, null, false)
        listView = view.findViewById(R.id.list)
        popWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindow.isTouchable = true
        popWindow.setTouchInterceptor(TouchInterceptor)
        popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popWindow.setOnDismissListener {
            listener.onDismiss()
        }
        loadItems()
        // show() reads measuredWidth and measuredHeight, so the content must be measured before it
        // opens. The window size is WRAP_CONTENT, which gives an UNSPECIFIED spec, so the content
        // takes its natural size.
        view.measure(makeDropDownMeasureSpec(popWindow.width), makeDropDownMeasureSpec(popWindow.height))
        // With autoClick, this replaces any click listener already on root. Otherwise the menu
        // opens during construction, so root should already be laid out on screen.
        if (autoClick) {
            root.setOnClickListener {
                show()
            }
        } else {
            show()
        }
    }

    private object TouchInterceptor: View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Returning false passes every touch on to the window's normal handling.
            return false
        }
    }

    private fun show() {
        DevToolsUtils.hideSoftInput()
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val rootWidth = root.width
        val rootHeight = root.height
        val displayHeight = root.context.resources.displayMetrics.heightPixels
        val menuWidth = popWindow.contentView.measuredWidth
        val menuHeight = popWindow.contentView.measuredHeight
        // not enough room below the root view: show the menu above it
        val anchor: Boolean = displayHeight - y - rootHeight < menuHeight

        var popX = 0
        var popY = 0
        when (position) {
            DevToolsDropMenuPosition.LEFT -> {
                popX = x
                popY = if (anchor) (y - menuHeight - 2) else (y + rootHeight + 2)
            }
            DevToolsDropMenuPosition.RIGHT -> {
                // Right edges line up. For x 500, root width 200 and menu width 150, popX is 550.
                popX = rootWidth + x - menuWidth
                popY = if (anchor) (y - menuHeight - 2) else (y + rootHeight + 2)
            }
        }
        // TOP|START makes popX and popY offsets from the top-left, matching the coordinates from
        // getLocationOnScreen.
        popWindow.showAtLocation(root, Gravity.TOP or Gravity.START, popX, popY)
    }

    private object ItemHoverListener: View.OnHoverListener {
        override fun onHover(view: View, event: MotionEvent): Boolean {
            // hover 进入的时候变成透明，退出时变成灰色
            when (event.action) {
                MotionEvent.ACTION_HOVER_ENTER -> view.setBackgroundColor(Color.TRANSPARENT)
                MotionEvent.ACTION_HOVER_EXIT -> view.setBackgroundColor(Color.GRAY)
            }
            return false
        }
    }

    /**
     * The listener is called before dismiss(), so onSelected runs before onDismiss.
     */
    private class ItemClickListener(private val item: String, private val menu: DevToolsPopupMenu): View.OnClickListener {
        override fun onClick(v: View) {
            menu.listener.onSelected(item)
            menu.popWindow.dismiss()
        }
    }

    private fun loadItems() {
        // Old rows are cleared so updateData does not stack duplicates. An empty list leaves an
        // empty menu.
        listView.removeAllViews()
        data.forEach {
            val itemView = LayoutInflater.from(root.context)
                .inflate(R.layout.applog_devtools_popup_menu_item, listView, false) as TextView
            itemView.text = it
            itemView.textAlignment = when (position) {
                DevToolsDropMenuPosition.LEFT -> View.TEXT_ALIGNMENT_VIEW_START
                DevToolsDropMenuPosition.RIGHT -> View.TEXT_ALIGNMENT_VIEW_END
            }
            itemView.setOnClickListener(ItemClickListener(it, this))
            itemView.setOnHoverListener(ItemHoverListener)
            listView.addView(itemView)
        }
    }

    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        // WRAP_CONTENT becomes UNSPECIFIED, so its size is ignored. Any other value is used as an
        // exact size.
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

    fun updateData(data: List<String>) {
        // Rows are rebuilt in place, even while the window is showing.
        this.data = data
        loadItems()
    }
}
