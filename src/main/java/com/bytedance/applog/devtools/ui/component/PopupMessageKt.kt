/*
 * Shows a short message in a popup placed just above a given view. The popup's position is worked
 * out in screen coordinates from the view's location and the popup's measured height.
 */
@file:JvmName("PopupMessageKt")

package com.bytedance.applog.devtools.ui.component

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import com.bytedance.applog.devtools.R

fun showPopupMessage(root: View, message: String) {
    val contentView = LayoutInflater.from(root.context).inflate(R.layout.applog_devtools_popup_message, null, false)
    contentView.findViewById<TextView>(R.id.text).text = message

    val location = IntArray(2)
    root.getLocationOnScreen(location)

    // measure(0, 0) passes UNSPECIFIED for both sizes, giving the content's natural height before
    // it is shown, which the y offset needs.
    contentView.measure(0, 0)
    // 2dp converted to pixels; adding it to y moves the popup down, so it slightly overlaps the
    // view's top edge.
    val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, root.context.resources.displayMetrics)
    val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow.isTouchable = true
    // The interceptor returns false, so touches fall through to the popup's normal handling; the
    // background is fully transparent.
    popupWindow.setTouchInterceptor(PassThroughTouchListener)
    popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
    // Example: root at y=500, popup height 60, density 3 so margin 6px gives y = 500 - 60 + 6 =
    // 446.
    popupWindow.showAtLocation(root, Gravity.TOP or Gravity.START, location[0], location[1] - contentView.measuredHeight + margin.toInt())
}
