/*
 * Mirrors the WebView's load progress, reported as 0 to 100, into the progress bar that the page
 * client also shows and hides.
 */
package com.bytedance.applog.devtools.ui.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

internal class DevToolsWebChromeClient(
        val progressBar: ProgressBar,
        val titleView: TextView
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar.progress = newProgress
        super.onProgressChanged(view, newProgress)
    }
}
