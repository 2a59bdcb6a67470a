/*
 * Caches the app files directory path from a context so other code can read it without one; the
 * path is empty until initFilesDir runs.
 */
package com.bytedance.applog.devtools

import android.content.Context

import java.lang.ref.WeakReference

object FilesDirHolder {
    @JvmField
    val instance = this

    val dirPath get() = filesDirPath

    fun getInstance() = this

    fun getFilesDirPath() = filesDirPath

    private var contextRef: WeakReference<Context> = WeakReference(null)
    private var filesDirPath: String = ""
    @Synchronized
    fun initFilesDir(context: Context) {
        // Later calls are ignored while the stored context is still alive.
        if (contextRef.get() != null) return
        contextRef = WeakReference(context)
        filesDirPath = context.filesDir.path
    }
}
