/*
 * Two interfaces, each requiring only access to a FloatingView.
 */
package com.bytedance.applog.devtools.ui.component

internal interface FloatingViewEventCountCallback {
    val floatingView: FloatingView
}

internal interface FloatingViewUploadCallback {
    val floatingView: FloatingView
}
