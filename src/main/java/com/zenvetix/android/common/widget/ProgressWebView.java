/*
 * Combines a BridgeWebView and a QMUILoadingView inflated from webview_loading into one layout and
 * configures the web view once during construction. A WebChromeClient drives the loading view from
 * page progress and forwards progress values and page titles to optional listeners set through
 * setLoadCallBack and setWebViewCallBack; events that arrive before a listener is set are not
 * replayed. A key listener consumes the back key while the web view has history, stepping back one
 * page.
 */
package com.zenvetix.android.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenvetix.android.common.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class ProgressWebView extends LinearLayoutCompat {
    BridgeWebView mWebView;
    QMUILoadingView mProgressBar;
    private Context mContext;
    private LoadCallBack loadCallBack;
    private WebViewCallBack webViewCallBack;


    public ProgressWebView(Context context) {
        this(context,null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.webview_loading, this);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mWebView = view.findViewById(R.id.web_view);
        // Runs after the lookups because it configures mWebView.
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultFontSize(16);
        settings.setDomStorageEnabled(true);
        // The app's cache directory is used as the location for the web view's application cache.
        settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        //webView设置
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading view is shown on every progress update and hidden only at 100, so a
                // new page load shows it again at its first update below 100.
                mProgressBar.setVisibility(View.VISIBLE);
                //加载完毕后隐藏
                if (newProgress == 100) {
                    mProgressBar.setVisibility(GONE);
                }
                // The listener receives the raw 0 to 100 value, including 100, after the loading
                // view's visibility has been updated.
                if (loadCallBack != null){
                    loadCallBack.load(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is forwarded after the default handling, and only when a
                // WebViewCallBack has been set.
                if (webViewCallBack != null){
                    webViewCallBack.onReceivedTitle(view,title);
                }
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching ACTION_UP returns false. With no
                // history the back key is not consumed and keeps travelling to other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public BridgeWebView getBridgeWebView(){
        return mWebView;
    }

    public void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        this.webViewCallBack = webViewCallBack;
    }

    public void setLoadCallBack(LoadCallBack loadCallBack){
        this.loadCallBack = loadCallBack;
    }

    /**
     * Receives each page-load progress value from onProgressChanged.
     */
    public interface LoadCallBack {
        void load(int progress);
    }
    /**
     * Receives each page title the web view reports.
     */
    public interface WebViewCallBack {
        void onReceivedTitle(WebView view,String title);
    }
}
