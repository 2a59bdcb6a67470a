/*
 * Shows a bundled slide-captcha page in a transparent WebView and hands its answer back to the
 * calling activity. onCreate sets up the view, shows a progress dialog until the page reports 100
 * percent, exposes a bridge object as androidJSBridge and loads the asset page. The page reads the
 * app language through getAppLang and ends the flow through jsToAppWithPrams, which stores the
 * payload as the activity result and finishes. finish then plays the theme's close animations that
 * restoreAnim read during onCreate.
 */
package com.mivonia.JTClient.ui.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.widget.EnhancedWebView;
import com.mivonia.JTClient.widget.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/*
 * 加载本地滑动验证码页面的透明 webview
 *
 */

public class WebViewWithTopbarForCaptchaActivity extends BaseActivity {

	/**
	 * Close animation resource ids read from the theme by restoreAnim; they stay 0 when the theme
	 * defines none, and overridePendingTransition treats 0 as no animation.
	 */
	protected int activityCloseEnterAnimation;
	protected int activityCloseExitAnimation;
	private LoadingView loadingView;
	private EnhancedWebView mNewWebView;
	private Intent intent;
	ProgressDialog pd;
	/**
	 * Locale language code; getAppLang rewrites it in place to the form the page expects.
	 */
	private String language;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		setContentView(R.layout.activity_webview_for_captcha);
		QMUIStatusBarHelper.translucent(WebViewWithTopbarForCaptchaActivity.this);

		language = getResources().getConfiguration().locale.getLanguage();

		mNewWebView = (EnhancedWebView) findViewById(R.id.webview);
		// Clearing both the colour and the drawable alpha leaves the WebView with no background of
		// its own, so the page's transparent areas show whatever lies beneath.
		mNewWebView.setBackgroundColor(0);
		mNewWebView.getBackground().setAlpha(0);
		mNewWebView.getSettings().setJavaScriptEnabled(true);
		//解决安全问题
		mNewWebView.getSettings().setAllowContentAccess(false);
		mNewWebView.getSettings().setAllowFileAccess(false);
		mNewWebView.getSettings().setDomStorageEnabled(false);
		//解决安全问题
		mNewWebView.getSettings().setAllowFileAccessFromFileURLs(false);
		mNewWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		WebSettings mWebSettings = mNewWebView.getSettings();
		//解决webview加载页面自适应手机屏幕的问题
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// The dialog is created once and shown before loading starts; onProgressChanged dismisses
		// it when progress reaches 100.
		if(pd == null){
			pd = DialogUtils.createProgressDialog(this, DialogUtils.IOS_STYLE);
		}

		if(pd!=null && !pd.isShowing() && !this.isFinishing()){
			pd.show();
		}
		mNewWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				try{
					if(newProgress == 100 && pd != null && pd.isShowing() && !WebViewWithTopbarForCaptchaActivity.this.isFinishing()){
						pd.dismiss();
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}

				super.onProgressChanged(view, newProgress);
			}
		});

		mNewWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
													String url) {
				// Every navigation stays inside this WebView; returning true marks the URL as
				// handled here.
				view.loadUrl(url);
				return true;
			}
		});


		mWebSettings.setJavaScriptEnabled(true);
		// Registered before loadUrl so the page's scripts can call androidJSBridge on the first
		// load.
		mNewWebView.addJavascriptInterface(getJSBridge(), "androidJSBridge");

		mNewWebView.loadUrl("file:///android_asset/slideCaptcha.html");

		restoreAnim();
	}


	// native 端提供给 H5 端用的方法
	private Object getJSBridge() {
		return new Object() {
			@JavascriptInterface
			public String getAppLang() {
				// Maps the stored code to the page's form, e.g. "in" becomes "id" and "zh" becomes
				// "zh-cn", while other codes such as "fr" pass through; the result is written
				// back, and mapped values match no case, so repeated calls return the same value.
				switch (language) {
					case "en":
						language = "en";
						break;
					case "in":
						language = "id";
						break;
					case "zh":
						language = "zh-cn";
						break;
				}
				return language;
			}

			@JavascriptInterface
			public void jsToAppWithPrams(String params) {

				// An empty or null payload sets no result, so the caller gets the default
				// RESULT_CANCELED; the page closes in both cases.
				if (!TextUtils.isEmpty(params)) {
					Intent intent = new Intent();
					intent.putExtra("Data", params);
					setResult(RESULT_OK,intent);
				}
				WebViewWithTopbarForCaptchaActivity.this.finish();

			}

		};
	}

	// 返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first and closes the activity only when there is
		// none.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mNewWebView.canGoBack()) {
				mNewWebView.goBack();
			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	public boolean setStatusBarPadding() {
		return false;
	}

	private void restoreAnim(){
		// Reads the theme's window animation style, then reads the close enter and exit animations
		// from that style, recycling each array after use.
		TypedArray wa = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
		int resId = wa.getResourceId(0, 0);
		wa.recycle();
		wa = getTheme().obtainStyledAttributes(resId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
		activityCloseEnterAnimation = wa.getResourceId(0, 0);
		activityCloseExitAnimation = wa.getResourceId(1, 0);
		wa.recycle();
	}

	@Override
	public void finish() {
		super.finish();
		// Called right after super.finish so this transition replaces the default close animation.
		overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
	}

	@Override
	protected void onDestroy() {
		if(pd != null){
			if(pd.isShowing() && !this.isFinishing()){
				pd.dismiss();
			}
			pd = null;
		}
		super.onDestroy();
	}
}
