/*
 * Builds a browser screen in code: a title bar with Back, the page title and Close, then a
 * horizontal progress bar, then a WebView below them. The progress bar and title view are created
 * before the WebView and handed to both web clients, which update them as pages load. The page to
 * open comes from the intent's "url" extra; without that extra the WebView stays blank.
 */
package com.bytedance.applog.devtools.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bytedance.applog.devtools.DevToolsUtils.dipToPx

internal class WebViewActivity : Activity() {
    lateinit var loadingBar: ProgressBar
    lateinit var titleTextView: TextView
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 12dp converted to pixels for the current screen density, used on all four sides of the
        // title bar.
        val padding = dipToPx(12f).toInt()


        val container = LinearLayout(this);
        container.orientation = LinearLayout.VERTICAL;

        run {
            val titleBar = LinearLayout(this);
            titleBar.orientation = LinearLayout.HORIZONTAL
            titleBar.setPadding(padding, padding, padding, padding);
            val cancel = TextView(this).apply {
                text = "< Back"
                textSize = 20f;
            }

            titleBar.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Steps back in the WebView history rather than closing the screen. The
                    // webView field is assigned further down in onCreate, before any click can
                    // arrive.
                    webView.goBack()
                }
            })
            titleTextView = TextView(this).apply {
                gravity = Gravity.CENTER
                textSize = 20f;
                maxLines = 1;
                ellipsize = TextUtils.TruncateAt.END
            }
            // Zero width with weight 1 lets the title take all the space left between Back and
            // Close. Long titles are cut to one line with an ellipsis.
            titleBar.addView(titleTextView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            val close = TextView(this).apply {
                text = "Close"
                textSize = 20f;
                setTextColor(Color.parseColor("#999999"))
            }
            close.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
            titleBar.addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(titleBar)
        }
        run {
            loadingBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
            loadingBar.setPadding(0, 0, 0, dipToPx(-8f).toInt());
            container.addView(loadingBar)
        }
        run {
            webView = WebView(this)
            with(webView.settings) {
                setSupportZoom(true);
                setBuiltInZoomControls(true);
                setUseWideViewPort(true)
                setLoadWithOverviewMode(true)
                setDisplayZoomControls(false)
                setDefaultTextEncodingName("UTF-8")
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true;
                domStorageEnabled = true;
                allowUniversalAccessFromFileURLs = false;
                allowFileAccessFromFileURLs = false;
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // Both clients get the same bar and title view: page start and finish control the
            // bar's visibility, while progress events set its value.
            webView.webViewClient = DevToolsWebViewClient(loadingBar, titleTextView)
            webView.webChromeClient = DevToolsWebChromeClient(loadingBar, titleTextView)
            // -1 means MATCH_PARENT in both directions, so the WebView fills the space left below
            // the two bars.
            container.addView(webView, FrameLayout.LayoutParams(-1, -1))
        }
        setContentView(container);
        WebView.setWebContentsDebuggingEnabled(true)
        // The page is loaded only after both clients are attached, so the first page start and
        // progress updates reach the bar and title.
        intent.getStringExtra("url")?.apply { webView.loadUrl(this) }
    }
}
