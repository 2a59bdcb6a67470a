/*
 * Shows a web page under a top bar and links it to the app's own screens. The starting URL, a
 * fixed title and the go-back-once flag come from the launching Intent. The page is loaded after
 * the WebView is set up. WebView callbacks update the title and the loading indicators, send
 * store, app and other non-web links to Android Intents, and record the current page URL. Page
 * scripts call the JsObject bridge on a background thread. The bridge reads that recorded URL to
 * decide whether it may hand out session and user data, and it can close the screen or start
 * coupon and order flows.
 */
package com.mivonia.JTClient.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zenvetix.android.common.utils.GsonUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.bean.JsToNativeBean;
import com.mivonia.JTClient.bean.RespJsNeedBean;
import com.mivonia.JTClient.databinding.ActivityEnhancedWebviewBinding;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.coupon.MyCouponActivity;
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.UUIDUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.EnhancedWebView;
import com.mivonia.JTClient.widget.LoadingView;
import com.therouter.TheRouter;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Reads the extras "URL", "shareTitle" and "goBackOnce". A missing "URL" leads formatUrl to pass
 * null through to loadUrl.
 */
public class WebViewWithTopbarActivity extends BaseAppCompatActivity<ActivityEnhancedWebviewBinding> {

    /**
     * Fixed header text from the Intent. When it is empty, the header follows the page's own title
     * instead.
     */
    private String shareTitle;
    /**
     * The URL the screen was opened with. getUserInfo also uses its host as the only host allowed
     * to receive user data.
     */
    private String Url;
    /** 当前页面的地址（网页线程读取） */
    private volatile String pageUrl;

    private CustomFontWeightTextView titleNameTv;
    private ImageButton backBtn;
    private EnhancedWebView mNewWebView;
    private ProgressBar progressBar;
    private LoadingView loadingView;
    private Intent intent;
    private JsObject obj = null;
    /**
     * 决定是否只返回一次
     */
    boolean goBackOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        intent = getIntent();
        setContentView(R.layout.activity_enhanced_webview);
        shareTitle = intent.getStringExtra("shareTitle");
        Url = intent.getStringExtra("URL");
        goBackOnce = intent.getBooleanExtra("goBackOnce",false);
        this.loadingView = findViewById(R.id.loading_view);
        loadingView.setStatue(LoadingView.STATUE_LOADING);
        this.titleNameTv = findViewById(R.id.title_name_tv);
        this.backBtn = findViewById(R.id.back_btn);
        this.progressBar = findViewById(R.id.webviewProgressBar);
        titleNameTv.setText(shareTitle);
        obj = new JsObject(this);
        mNewWebView = (EnhancedWebView)findViewById(R.id.webview);
        WebSettings webSettings = mNewWebView.getSettings();
        // Scripts and DOM storage are enabled for the page, while file and content URL access stay
        // off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mNewWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (titleNameTv != null){
                    if (TextUtils.isEmpty(shareTitle)){
                        String title = view.getTitle();
                        // The page title is shown unless it is non-empty and contains "http", so a
                        // title that is just an address never replaces the header.
                        if (!(!TextUtils.isEmpty(title) && (title.contains("http") || title.contains("https")))) {
                            titleNameTv.setText(view.getTitle());
                        }
                    }
                }

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    loadingView.setStatue(LoadingView.STATUE_GONE);
                } else {
                    // The full-screen loading overlay is dismissed once progress passes 40. The
                    // thin progress bar keeps tracking until the load reaches 100.
                    if (newProgress > 40){
                       if (loadingView.getVisibility() == View.VISIBLE){
                           loadingView.setStatue(LoadingView.STATUE_GONE);
                       }
                    }
                    if (progressBar.getVisibility() == View.GONE){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mNewWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {   //tel:电话号码
                    Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(telIntent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        if(obj!=null){
            // Page scripts reach the bridge as window.Android, for example Android.getUserInfo().
            mNewWebView.addJavascriptInterface(obj, "Android");
        }
        postUrl(Url);
        // A WebView holds only one WebViewClient at a time. Because this one is set last, it
        // decides every in-page navigation. Every branch returns true, so the WebView never loads
        // a URL on its own.
        mNewWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    if (url.contains("play.google")) {
                        if (url.contains("apps/details?id=")) {
                            // Everything after "apps/details?id=" up to the end of the URL is used
                            // as the package name.
                            String packageName = url.substring(url.indexOf("apps/details?id=") + "apps/details?id=".length(), url.length());
                            launchapp(packageName);
                            return true;
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                            return true;
                        }
                    } else if (url.contains("appgallery.huawei.com/app")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                        return true;
                    } else {
                        // The check for "http" also matches "https". Schemes such as tel: or
                        // intent: go to ACTION_VIEW instead. If no app handles them, startActivity
                        // throws and the outer catch logs it.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            view.loadUrl(url);
                            return true;
                        } else {

                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This runs on the UI thread, while the bridge reads pageUrl on the JavaScript
                // thread. The field is volatile so the bridge sees the latest page.
                pageUrl = url;
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When goBackOnce is true, web history is ignored and the screen closes at once.
                if (mNewWebView.canGoBack() && !goBackOnce) {
                    mNewWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same rule as the top bar button. False is returned for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mNewWebView.canGoBack() && !goBackOnce) {
                mNewWebView.goBack();
            } else {
                finish();
            }
        }
        return false;

    }

    private String formatUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String str = url.toLowerCase();
            if ((str.indexOf("http://") == -1) && (str.indexOf("https://") == -1) && (str.indexOf("file:///") == -1)) {
                url = "http://" + url;
            }
        }
        return url;
    }

    private void postUrl(String url) {
        mNewWebView.loadUrl(formatUrl(url));
    }

    /**
     * Opens the app if it is installed, otherwise its Play Store page. Failures to open the store
     * are swallowed in goToMarket.
     */
    private void launchapp(String packageName) {

        if (isAppInstalled(this, packageName)) {
            startActivity(this.getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            goToMarket(this, packageName);
        }
    }

    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try{
            context.startActivity(goToMarket);
        }catch (Exception e){

        }

    }

    private boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws when the package is absent, so reaching the next line means it
            // is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The bridge object that page scripts call. It holds the activity only weakly, and the
     * activity's own calls go through a null check.
     */
    public class JsObject  {

        private WeakReference<WebViewWithTopbarActivity> weakReference;

        public JsObject(WebViewWithTopbarActivity activity) {
            super();
            weakReference = new WeakReference<WebViewWithTopbarActivity>(activity);
        }


        @JavascriptInterface
        public void jsCloseView() {
            if (weakReference.get() != null) {
                weakReference.get().finish();
            }
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public String getUserInfo() {
            System.out.println("dbg_, 获取用户信息.");
            // 只给本页打开的站点（首个页面开始前即是它），链接跳到的其他站点拿不到用户信息
            String host = Uri.parse(formatUrl(Url)).getHost();
            String page = pageUrl;
            if (host == null || (page != null && !host.equalsIgnoreCase(Uri.parse(page).getHost()))) {
                return "{}";
            }
            RespJsNeedBean respJsNeedBean = new RespJsNeedBean();
            respJsNeedBean.setToken(JtApplication.getInstance().getSessionId());
            // 多语言
            String lang = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", weakReference.get() != null ? weakReference.get().getResources().getConfiguration().locale.getLanguage() : null);
            if (Objects.equals("in", lang)) {
                // Java reports Indonesian as the legacy code "in". Pages receive "id" instead.
                lang = "id";
            }
            respJsNeedBean.setLang(lang);
            // 用户名
            respJsNeedBean.setUsername(JtApplication.getInstance().getUserProfile().username);
            // 用户id
            respJsNeedBean.setUserId(JtApplication.getInstance().getUserProfile().id);
            // 设备号
            String uniqueDeviceId = UUIDUtils.INSTANCE.getUniqueDeviceId(WebViewWithTopbarActivity.this);
            respJsNeedBean.setDeviceNo(uniqueDeviceId);
            // Returns the JSON of the bean with the token, language, username, user id and device
            // number.
            return GsonUtils.bean2Json(respJsNeedBean);
        }

        /**
         * js调用原生方法
         */
        @JavascriptInterface
        public void jsToNative(String funcJson) {
            // The parsed "func" value selects the action. Values other than the two handled here
            // are ignored.
            JsToNativeBean jsToNativeBean = GsonUtils.json2Bean(funcJson, JsToNativeBean.class);
            if (Objects.equals(jsToNativeBean.getFunc(), "gotoMyCoupon")) {
                Intent intent = new Intent(weakReference.get(), MyCouponActivity.class);
                // MyCouponActivity is opened with Weight "0" and Type "showMyVoucher" so that it
                // shows the user's vouchers.
                intent.putExtra("Weight", "0");
                intent.putExtra("Type", "showMyVoucher");
                weakReference.get().startActivity(intent);
                return;
            } else if (Objects.equals(jsToNativeBean.getFunc(), "gotoCreateOrder")) {
                checkPhoneNumber();
                return;
            }
        }
    }

    /**
     * 检查用户的手机号
     */
    private void checkPhoneNumber() {
        // Uses the cached profile when there is one. An empty phone number sends the user to
        // SetPhoneNumberTipsActivity, and otherwise the singleExpress route opens. Both use
        // operation type 0.
        if (JtApplication.getInstance().getUserProfile() != null) {
            if (TextUtils.isEmpty(JtApplication.getInstance().getUserProfile().phoneNumber)) {
                final Intent intent1 = new Intent(this, SetPhoneNumberTipsActivity.class);
                intent1.putExtra("operationType", 0);
                startActivity(intent1);
                return;
            }
            TheRouter.build("http://route/path/singleExpress").withInt("tabOperationType", 0).navigation();
            return;
        }
        // With no cached profile, the profile is fetched first. A valid reply is cached through
        // setUser and then goes through the same phone-number decision. An empty or invalid reply
        // does nothing.
        SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)) {
                    if (response.body() != null && response.body().data != null) {
                        final RspUserProfile profile = ResponseEntity.fromJson(response, RspUserProfile.class);
                        if (profile != null) {
                            JtApplication.getInstance().setUser(profile);
                            if (TextUtils.isEmpty(profile.phoneNumber)) {
                                final Intent intent1 = new Intent(this, SetPhoneNumberTipsActivity.class);
                                intent1.putExtra("operationType", 0);
                                startActivity(intent1);
                                return;
                            }
                            TheRouter.build("http://route/path/singleExpress").withInt("tabOperationType", 0).navigation();
                            return;
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        // The profile request body is an empty RequestDataEntity. ProgressSubscriber delivers the
        // result to the listener above.
        String requestData = new RequestDataEntity().toString();
        JtApplication.getInstance().
                getRequest().getUserPorfile(requestData,
                new ProgressSubscriber<>(subscriberOnNextListener, this));
    }
}
