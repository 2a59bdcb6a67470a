/*
 * Shows the shared progress bar while a page loads and hides it when loading ends. At both points
 * it copies the WebView's current page title into the title view.
 */
package com.bytedance.applog.devtools.ui.activity

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

internal class DevToolsWebViewClient(
        val progressBar: ProgressBar,
        val titleView: TextView
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
        // A null view or null title leaves the previous title text in place.
        view?.title?.apply { titleView.text = this }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
        view?.title?.apply { titleView.text = this }
    }
}
