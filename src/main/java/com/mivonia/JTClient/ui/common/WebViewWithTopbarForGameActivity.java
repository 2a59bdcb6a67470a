/*
 * Hosts an H5 game page in a WebView under a title bar with a back button, taking the title and
 * address from the intent extras shareTitle and URL. On the first launch recorded in shared
 * preferences, every finished page load calls the page's nativeHandler('true'). A chrome client
 * drives a progress bar and a loading view and fills the title from the page when none was passed,
 * while the view client sends tel: links to the dialer. The page can call gotoPointCenter through
 * androidJSBridge to return a point flag to the caller and close.
 */
package com.mivonia.JTClient.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityEnhancedWebviewBinding;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.EnhancedWebView;
import com.mivonia.JTClient.widget.LoadingView;

/*
 * 加载H5时，创建一个webview，且包含顶部导航栏
 *
 */

public class WebViewWithTopbarForGameActivity extends BaseAppCompatActivity<ActivityEnhancedWebviewBinding> {

    private LoadingView loadingView;
    private EnhancedWebView mNewWebView;
    private CustomFontWeightTextView titleNameTv;
    private ImageButton backBtn;
    private Intent intent;
    private String shareTitle;
    private String Url;
    private ProgressBar progressBar;
    /**
     * True when the preference marker was absent at onCreate; nothing shown resets it, so it holds
     * for this activity's lifetime.
     */
    private boolean firstOpenGame = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String firstGame = (String) SharePreferenceUitls.get(WebViewWithTopbarForGameActivity.this,"firstGame","");
        // Any stored value other than "FirstGame", including the "" default, counts as a first
        // launch; the marker is written at once so later launches skip the first-launch call.
        if (!"FirstGame".equals(firstGame)){
            firstOpenGame = true;
            SharePreferenceUitls.put(WebViewWithTopbarForGameActivity.this,"firstGame","FirstGame");
        }
        intent = getIntent();
        setContentView(R.layout.activity_enhanced_webview);
        shareTitle = intent.getStringExtra("shareTitle");
        Url = intent.getStringExtra("URL");

        loadingView = (LoadingView) findViewById(R.id.loading_view);
        loadingView.setStatue(LoadingView.STATUE_LOADING);
        titleNameTv = (CustomFontWeightTextView) findViewById(R.id.title_name_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        progressBar = (ProgressBar) findViewById(R.id.webviewProgressBar);

        titleNameTv.setText(shareTitle);
        mNewWebView = (EnhancedWebView) findViewById(R.id.webview);
        mNewWebView.getSettings().setJavaScriptEnabled(true);
        //解决安全问题
        mNewWebView.getSettings().setAllowContentAccess(false);
        //解决安全问题
        mNewWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mNewWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Registered before loadUrl so the page's scripts find androidJSBridge on the first load.
        mNewWebView.addJavascriptInterface(getJSBridge(), "androidJSBridge");
        mNewWebView.getSettings().setDomStorageEnabled(true);

        mNewWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // With no shareTitle extra, the bar follows the page's current title on every
                // progress update.
                if (titleNameTv != null) {
                    if (TextUtils.isEmpty(shareTitle)) {
                        titleNameTv.setText(view.getTitle());
                    }
                }

                // The loading view is hidden once progress passes 40, e.g. at 41, while the thin
                // progress bar stays visible until 100, so the page is shown while it is still
                // loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    loadingView.setStatue(LoadingView.STATUE_GONE);
                } else {
                    if(newProgress > 40 && loadingView.getVisibility() == View.VISIBLE){
                        loadingView.setStatue(LoadingView.STATUE_GONE);
                    }
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }
        });

        mNewWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including later navigations, while the
                // first-launch flag is set.
                if (firstOpenGame){
                    mNewWebView.evaluateJavascript("javascript: nativeHandler('true')", null);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // tel: links open the dialer instead of loading in the WebView, and are dropped if
                // no app can dial; other URLs load in this view, and returning true marks both as
                // handled.
                if(url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 设备没有可处理拨号的应用
                    }
                }else{
                    view.loadUrl(url);
                }
                return true;
            }
        });
        Url = formatUrl(Url);
        mNewWebView.loadUrl(Url);

        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same history-first behaviour as the back key.
                if (mNewWebView.canGoBack()) {
                    mNewWebView.goBack();
                } else {
                    finish();
                }

            }

        });


    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mNewWebView.canGoBack()) {
                mNewWebView.goBack();
            } else {
                finish();
            }
        }
        return false;
    }


    private String formatUrl(String url) {
        if(!TextUtils.isEmpty(url)) {
            String realUrl = url.toLowerCase();
            if(realUrl.indexOf("http://") == -1 && realUrl.indexOf("https://") == -1 && realUrl.indexOf("file:///") == -1) {
                url = "http://" + url;
            }
        }
        return url;
    }

    // native 端提供给 H5 端用的方法
    private Object getJSBridge() {
        return new Object() {

            @JavascriptInterface
            public String gotoPointCenter() {
                // Returns "1" under the extra "point" as a RESULT_OK result and closes; the empty
                // string sent back to the page carries no data.
                Intent intent = new Intent();
                intent.putExtra("point", "1");
                setResult(RESULT_OK,intent);
                finish();
                return "";
            };
        };
    }

}
