/*
 * Hosts the main tabbed screen and drives the startup work that follows login. onCreate refreshes
 * the home-screen widgets, builds the five tabs and routes push notification payloads to a tab or
 * web page. It then starts independent requests whose callbacks cache reference data in shared
 * preferences, internal files, JtApplication or the local message database. Message sync feeds a
 * chain: showMessage either pops one stored message or calls the version check, and that check may
 * go on to offer a survey. The dialog, citiesVersion and survey template fields carry state from a
 * request to its later callbacks, and mTabHost must exist before any notification handling.
 */
package com.mivonia.JTClient.ui;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.appWidget.AppWidget;
import com.mivonia.JTClient.appWidget.OrderWidget;
import com.mivonia.JTClient.application.ActivityManager;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseMainAppCompatActivity;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.db.MessageEntity;
import com.mivonia.JTClient.greenDao.MessageEntityDao;
import com.mivonia.JTClient.model.Request.ReqFindCommonRemarkList;
import com.mivonia.JTClient.model.Request.ReqMaxVersion;
import com.mivonia.JTClient.model.Request.ReqMyMessage;
import com.mivonia.JTClient.model.Response.RspAreaVersion;
import com.mivonia.JTClient.model.Response.RspCommonRemarkList;
import com.mivonia.JTClient.model.Response.RspDropoffType;
import com.mivonia.JTClient.model.Response.RspFindDropoffList;
import com.mivonia.JTClient.model.Response.RspMaxVersion;
import com.mivonia.JTClient.model.Response.RspMessageList;
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.model.Response.RspQuestionTemplate;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.model.Response.RspVersion;
import com.mivonia.JTClient.model.Response.RsqPickupDropoffService;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui.home.DeliveryOrderSubmitActivity;
import com.mivonia.JTClient.ui_new.home.HomeFragment;
import com.mivonia.JTClient.ui.home.MessageImageActivity;
import com.mivonia.JTClient.ui.home.SurveyMonkeyActivity;
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity;
import com.mivonia.JTClient.ui.me.CheckNewVersionActivity;
import com.mivonia.JTClient.ui.me.MeFragment;
import com.mivonia.JTClient.ui.nearby.HmsNearbyActivity;
import com.mivonia.JTClient.ui.nearby.NearbyActivity;
import com.mivonia.JTClient.ui.order.OrderFragment;
import com.mivonia.JTClient.ui.shippingrates.ShippingRatesFragment;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PackageUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.SurveyDialogUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.EnhancedTab;
import com.mivonia.JTClient.widget.PopupWindow;
import com.mivonia.JTClient.widget.SplashView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Every network call goes through the inherited request object and pairs a
 * SubscriberOnNextListener with a ProgressSubscriber. Results are not returned: callbacks write
 * them to shared preferences, internal files, the greenDAO session or JtApplication.
 */
public class MainActivity extends BaseMainAppCompatActivity {
    String TAG = "MainActivity ";
    private LayoutInflater mLayoutInflater;
    private FragmentTabHost mTabHost;
    private ArrayList<String> menuTextList;
    private List<RspDropoffType> menuList;
    /**
     * Shared by the login prompts and the survey dialog. Each flow replaces it with a new
     * AlertDialog before showing it, and the click listeners dismiss whatever instance the field
     * holds at click time.
     */
    private AlertDialog dialog;
    private RspUserProfile userProfile;
    /**
     * Key inside the FCM payload whose value is itself a JSON string carrying URL and ActionType;
     * see processFcmNotification.
     */
    private static final String KEY_EXTRAS = "n_extras";
    private PopupWindow popupWindow;
    private RelativeLayout orderBtn;
    /**
     * Latest area version from the server. It is set in checkAreaVersion's callback and later
     * serialized by writeCitiesVersion, and it stays null until that callback runs.
     */
    private RspAreaVersion citiesVersion;
    private SplashView splashView;
    /**
     * Holds the template of the current survey so the dialog's click listeners, which run later,
     * can still read it.
     */
    private RspQuestionTemplate rspQuestionTemplate;
    /**
     * Raw list of EnhancedTab in display order. initTabs casts each element back when building tab
     * specs, and a tab's position here is the index passed to setCurrentTab.
     */
    private ArrayList mTabs = new ArrayList();//装tab的集合


    /**
     * Order matters here. initTabs must run before the notification handlers, which switch
     * mTabHost tabs, and DaoManager must be initialised before getMessages, whose callback reads
     * and writes MessageEntity rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Asks the home-screen widget to refresh through BroadCastManager. setClass runs after
        // setComponent and replaces the component, so the intent's explicit target is AppWidget.
        Intent intentUpdate = new Intent();
        intentUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intentUpdate.setComponent(new ComponentName(getPackageName(), "com.mivonia.JTClient.appWidge.OrderWidgetService"));
        intentUpdate.setClass(getApplicationContext(), AppWidget.class);
        BroadCastManager.getInstance().sendBroadCast(this, intentUpdate);

        // Second refresh, aimed at OrderWidget with a custom view-update action; again setClass
        // decides the target.
        Intent intentUpdate1 = new Intent();
        intentUpdate1.setAction("android.appwidget.action.APPWIDGET_UPDATE_VIEW");
        intentUpdate1.setComponent(new ComponentName(getPackageName(), "com.mivonia.JTClient.appWidge.OrderWidgetService"));
        intentUpdate1.setClass(getApplicationContext(), OrderWidget.class);
        BroadCastManager.getInstance().sendBroadCast(this, intentUpdate1);


        initTabs();

        DaoManager.getInstance().init(this);

        initStatusBar(R.color.colorRed);

        // The launch source decides message behaviour. A push payload under either extra key is
        // handled first, and messages are then synced with false, which skips the popup chain. A
        // plain launch syncs with true, which leads on to showMessage, the update check and the
        // survey. No sync happens when no session id is stored.
        Intent intent = getIntent();
        String notificationTravel = intent.getStringExtra("cn.jpush.android.EXTRA");
        String notificationTravelFcm = intent.getStringExtra("JMessageExtra");
        if (!TextUtils.isEmpty(notificationTravel)) {
            processJPushNotification(intent);
            if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                getMessages(false);
            }
        } else if (!TextUtils.isEmpty(notificationTravelFcm)) {
            processFcmNotification(intent);
            if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                getMessages(false);
            }
        } else {
            if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                getMessages(true);
            }
        }

        //登陆后的页面都需要调用
        getDropoffList();
        getSprinterRemarkTags();
        // checkAreaVersion first loads cached area data from internal storage, then replaces it
        // from the server only when the stored version differs.
        checkAreaVersion();
        // Persisted as a Boolean each time this screen is created, so the flag is true from the
        // first visit onward.
        SharePreferenceUitls.put(this, "skipLoginScreen", Boolean.valueOf(true));
        //判断是否有取件或者寄件的开关
        getPickupAndDropoffService();
        // Widget launch extras are handled last, after the tabs exist and the background requests
        // are queued.
        manageWidget();
    }

    /**
     * Only replaces the stored intent so that later getIntent calls see the new extras. The
     * notification and widget handling in onCreate and manageWidget does not run again for it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Acts on integer extras set by widget launches. Each extra is checked against 1 on its own,
     * so an intent carrying several flags starts several activities in sequence. A missing extra
     * reads as 0 and is ignored.
     */
    private void manageWidget() {
        if (getIntent().getIntExtra("DeliveryOrder", 0) == 1) {
            // Ordering needs a session. Without one, the user gets a login prompt whose OK button
            // opens LoginOrRegisterActivity. With one, the delivery order form opens in
            // DeliveryOrder mode with a bottom slide animation.
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
                DialogUtils.showCustomOKCancelDialog(this.dialog,
                        (String) getResources().getText(R.string.Please_login_first),
                        (String) getResources().getText(R.string.OK),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent toLoginAct = new Intent(MainActivity.this, LoginOrRegisterActivity.class);
                                startActivity(toLoginAct);
                            }
                        });
            } else {
                RspDropoffType dropoffType = new RspDropoffType("JDO001", "Example Express");
                Intent intentDeliveryOrder = new Intent(MainActivity.this, DeliveryOrderSubmitActivity.class);
                intentDeliveryOrder.putExtra("ClassType", "DeliveryOrder");
                startActivity(intentDeliveryOrder);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_bottom_out);
            }
        }
        if (getIntent().getIntExtra("Nearby", 0) == 1) {
            Intent intentBranch;
            // Chooses the Nearby screen. When Google Play services report anything but SUCCESS and
            // Huawei Mobile Services are available, the HMS variant is used. Every other case,
            // including neither service being available, falls back to NearbyActivity.
            int gms = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            if (gms != ConnectionResult.SUCCESS) {
                // 无GMS时，设备有可用的HMS Core则使用华为版附近页面
                if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == com.huawei.hms.api.ConnectionResult.SUCCESS) {
                    intentBranch = new Intent(this, HmsNearbyActivity.class);
                } else {
                    intentBranch = new Intent(this, NearbyActivity.class);
                }
            } else {
                intentBranch = new Intent(this, NearbyActivity.class);
            }
            startActivity(intentBranch);
        }
        if (getIntent().getIntExtra("Tacking", 0) == 1) {
            Intent intentTracking = new Intent(this, TrackingOrderFindActivity.class);
            startActivity(intentTracking);
        }
        // Logged-out users go to the login screen. Logged-in users only trigger an OrderWidget
        // view refresh, the same broadcast onCreate sends.
        if (getIntent().getIntExtra("Login", 0) == 1) {
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                Intent intentLogin = new Intent(this, LoginOrRegisterActivity.class);
                startActivity(intentLogin);
            } else {
                Intent intentUpdate = new Intent();
                intentUpdate.setAction("android.appwidget.action.APPWIDGET_UPDATE_VIEW");
                intentUpdate.setComponent(new ComponentName(this.getPackageName(), "com.mivonia.JTClient.appWidge.OrderWidgetService"));
                intentUpdate.setClass(getApplicationContext(), OrderWidget.class);
                BroadCastManager.getInstance().sendBroadCast(this, intentUpdate);
            }
        }
    }

    /**
     * Builds five tabs from mTabs and binds their fragments to R.id.realtabcontent. Each tab's
     * title also serves as its tag in newTabSpec.
     */
    private void initTabs() {
        mLayoutInflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        mTabs.add(new EnhancedTab(getResources().getString(R.string.Home), R.drawable.selector_icon_home, HomeFragment.class));
        mTabs.add(new EnhancedTab(getResources().getString(R.string.My_Order), R.drawable.selector_icon_my_order, OrderFragment.class));
        // The third slot has an empty title and a null fragment class, so it takes a tab position
        // but hosts no fragment. The order action is wired to orderBtn below instead.
        mTabs.add(new EnhancedTab("", R.drawable.selector_icon_blank, null));
        mTabs.add(new EnhancedTab(getResources().getString(R.string.Rates), R.drawable.selector_icon_rates2, ShippingRatesFragment.class));
        mTabs.add(new EnhancedTab(getResources().getString(R.string.Me), R.drawable.selector_icon_me, MeFragment.class));

        for (int i = 0; i < mTabs.size(); i++) {
            EnhancedTab tab = (EnhancedTab) mTabs.get(i);
            TabHost.TabSpec spec = mTabHost.newTabSpec(tab.getTitle());
            spec.setIndicator(tab.builderIndiator(this));
            mTabHost.addTab(spec, tab.getFragment(), null);
        }
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        // The CurrentTab extra picks the starting tab by its index in mTabs and defaults to 0
        // (Home). For example, 1 opens My Order, the same index the notification handlers select.
        int tabIndex = getIntent().getIntExtra("CurrentTab", 0);
        mTabHost.setCurrentTab(tabIndex);
        orderBtn = (RelativeLayout) findViewById(R.id.order_btn);
        // Same login gate as the DeliveryOrder widget flag in manageWidget: prompt to log in when
        // no session id exists, otherwise open the order form.
        orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                    dialog = new AlertDialog.Builder(MainActivity.this, R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog,
                            (String) getResources().getText(R.string.Please_login_first),
                            (String) getResources().getText(R.string.OK),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent toLoginAct = new Intent(MainActivity.this, LoginOrRegisterActivity.class);
                                    startActivity(toLoginAct);
                                }
                            });
                } else {
                    RspDropoffType dropoffType = new RspDropoffType("JDO001", "Example Express");
                    Intent intentDeliveryOrder = new Intent(MainActivity.this, DeliveryOrderSubmitActivity.class);
                    intentDeliveryOrder.putExtra("ClassType", "DeliveryOrder");
                    startActivity(intentDeliveryOrder);
                    overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_bottom_out);
                }
            }
        });
    }

    /**
     * Only acts on API 19 to 22, that is KitKat up to but not including M; on other versions
     * nothing changes. On those versions it makes the status bar translucent and paints a view of
     * the given colour behind it.
     */
    public void initStatusBar(int colorResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // The height comes from the framework's status_bar_height dimen, so the painted strip
            // matches the real status bar on each device.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int offset = getResources().getDimensionPixelSize(resourceId);

            View statusBarView = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, offset);
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(getResources().getColor(
                    colorResource));
            ViewGroup vg = (ViewGroup) getWindow().getDecorView();
            vg.addView(statusBarView);

            // 内容顶起
            ViewGroup contentViewGroup = (ViewGroup) this.findViewById(Window.ID_ANDROID_CONTENT);
            // Child 0 of the content frame is the layout set by setContentView, which onCreate
            // runs before calling this. Setting fitsSystemWindows adds top padding so the content
            // sits below the painted strip.
            ViewGroup rootView = (ViewGroup) contentViewGroup.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }


    /**
     * Reads the push extra as JSON. ActionType "2" selects tab 1 (My Order), and "1" opens
     * WebViewWithTopbarActivity with URL and TITLE when URL is non-empty; other values do nothing.
     * Malformed JSON or a missing key throws, the exception is caught and printed, and the screen
     * stays as it is.
     */
    private void processJPushNotification(Intent intent) {
        try {
            String notificationTravel = intent.getStringExtra("cn.jpush.android.EXTRA");
            JSONObject extraJson = new JSONObject(notificationTravel);
            String ActionType = extraJson.getString("ActionType");
            if ("2".equals(ActionType)) {
                mTabHost.setCurrentTab(1);
            } else if ("1".equals(ActionType)) {
                // Both URL and TITLE are read with getString, so a type-1 payload missing either
                // key ends in the catch block instead of opening a page.
                String url = extraJson.getString("URL");
                String title = extraJson.getString("TITLE");
                if (!TextUtils.isEmpty(url)) {
                    Intent webViewActivity = new Intent(this, WebViewWithTopbarActivity.class);
                    webViewActivity.putExtra("URL", url);
                    webViewActivity.putExtra("title", title);
                    startActivity(webViewActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is two levels deep: the JMessageExtra string is JSON whose n_extras value is
     * another JSON string holding URL and ActionType. The actions match processJPushNotification,
     * except that the web view gets no title extra.
     */
    private void processFcmNotification(Intent intent) {
        try {
            String fcmNotificationTravel = intent.getStringExtra("JMessageExtra");
            if (!TextUtils.isEmpty(fcmNotificationTravel)) {
                JSONObject object = new JSONObject(fcmNotificationTravel);
                String extraJsonString = object.getString(KEY_EXTRAS);
                if (!TextUtils.isEmpty(extraJsonString)) {
                    JSONObject extraJson = new JSONObject(extraJsonString);
                    // URL is read before ActionType, so both keys must be present even for a tab
                    // switch; otherwise JSONException is thrown and caught below.
                    String jumpUrl = extraJson.getString("URL");
                    String ActionType = extraJson.getString("ActionType");
                    if ("2".equals(ActionType)) {
                        mTabHost.setCurrentTab(1);
                    } else if ("1".equals(ActionType)) {
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            Intent webview = new Intent(this, WebViewWithTopbarActivity.class);
                            webview.putExtra("URL", jumpUrl);
                            startActivity(webview);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否需要调研
    private void checkAndDoSurvey() {
        // Last step of the chain started by showMessage, fetching the active survey template. An
        // empty template means there is no survey. Otherwise the template is looked up in the list
        // stored under surveydonelist, and a dialog invites the user only if it is not found
        // there.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                rspQuestionTemplate = ResponseEntity.fromJson(responseEntityResponse, RspQuestionTemplate.class);
                if (TextUtils.isEmpty(rspQuestionTemplate.template)) {
                    return;
                }
                // Linear scan of the stored list. For example, with stored [A, B] and server
                // template B, the flag becomes true and no dialog is shown.
                boolean isDone = false;
                List<String> surveyDonelist = (List<String>) SharePreferenceUitls.get(MainActivity.this, "surveydonelist", new ArrayList<String>());
                if (surveyDonelist != null) {
                    for (String s : surveyDonelist) {
                        if (rspQuestionTemplate.template.equals(s)) {
                            isDone = true;
                            break;
                        }
                    }
                }
                if (!isDone) {
                    dialog = new AlertDialog.Builder(MainActivity.this, R.style.DialogStyle).create();
                    SurveyDialogUtils.showDialog(dialog,
                            getResources().getString(R.string.Invite_survey),
                            getResources().getString(R.string.OK),
                            new View.OnClickListener() {
                                // Accepting opens SurveyMonkeyActivity with the template but does
                                // not add it to surveydonelist, so the invitation can appear again
                                // on a later launch.
                                @Override
                                public void onClick(View view) {
                                    List<String> surveyDonelist = (List<String>) SharePreferenceUitls.get(MainActivity.this, "surveydonelist", new ArrayList<String>());
                                    dialog.dismiss();
                                    Intent intent = new Intent(MainActivity.this, SurveyMonkeyActivity.class);
                                    intent.putExtra("template", rspQuestionTemplate.template);
                                    startActivity(intent);
                                }
                            }, new View.OnClickListener() {
                                // Declining dismisses the dialog. Only when
                                // SurveyDialogUtils.dontRemainMe reports the don't-remind option
                                // set is the template appended to surveydonelist and saved, which
                                // suppresses it on later checks. A null stored list is replaced
                                // with a new one first.
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    if (SurveyDialogUtils.dontRemainMe(dialog)) {
                                        List<String> surveyDonelist = (List<String>) SharePreferenceUitls.get(MainActivity.this, "surveydonelist", new ArrayList<String>());
                                        if (surveyDonelist == null) {
                                            surveyDonelist = new ArrayList<String>();
                                        }
                                        surveyDonelist.add(rspQuestionTemplate.template);
                                        SharePreferenceUitls.put(MainActivity.this, "surveydonelist", surveyDonelist);
                                    }
                                }
                            });
                }
            }
        };
        RequestDataEntity requestDataEntity = new RequestDataEntity();
        String jsonString = requestDataEntity.toString();
        request.findQuestionTemplate(jsonString, new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this));
    }

    /**
     * Caches the server's dropoff types under dropoffList. A null response or null list leaves the
     * previous cache untouched. onError is overridden with an empty body, so this class does
     * nothing when the request fails.
     */
    private void getDropoffList() {
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RspFindDropoffList rspFindDropoffList = ResponseEntity.fromJson(responseEntityResponse, RspFindDropoffList.class);
                if (rspFindDropoffList != null) {
                    if (rspFindDropoffList.dropoffTypes != null) {
                        List<RspDropoffType> dropoffTypes = rspFindDropoffList.dropoffTypes;
                        SharePreferenceUitls.setDataList(MainActivity.this, "dropoffList", dropoffTypes);
                    }
                }
            }
        };
        RequestDataEntity requestDataEntity = new RequestDataEntity();
        String jsonString = requestDataEntity.toString();
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this) {
            @Override
            public void onError(Throwable e) {
            }
        };
        request.findDropoffList(jsonString, progressSubscriber);
    }

    /**
     * Same pattern as getSprinterRemarkTags, but with remarkType "1", storing tags under
     * packageTags and keeping ProgressSubscriber's default error handling.
     */
    private void getPackageRemarkTags() {
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RspCommonRemarkList rspCommonRemarkList = ResponseEntity.fromJson(responseEntityResponse, RspCommonRemarkList.class);
                if (rspCommonRemarkList != null) {
                    if (rspCommonRemarkList.remarkTags != null) {
                        SharePreferenceUitls.setDataList(MainActivity.this, "packageTags", rspCommonRemarkList.remarkTags);
                    }
                }
            }
        };
        ReqFindCommonRemarkList reqFindCommonRemarkList = new ReqFindCommonRemarkList();
        reqFindCommonRemarkList.remarkType = "1";
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqFindCommonRemarkList);
        String jsonString = requestDataEntity.toString();
        request.findCommonRemarkList(jsonString, new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this));
    }

    /**
     * remarkType "2" requests the other tag set, which is cached under sprinterTags. A null result
     * keeps the old cache, and errors go to the empty onError.
     */
    private void getSprinterRemarkTags() {
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RspCommonRemarkList rspCommonRemarkList = ResponseEntity.fromJson(responseEntityResponse, RspCommonRemarkList.class);
                if (rspCommonRemarkList != null) {
                    if (rspCommonRemarkList.remarkTags != null) {
                        SharePreferenceUitls.setDataList(MainActivity.this, "sprinterTags", rspCommonRemarkList.remarkTags);
                    }
                }
            }
        };
        ReqFindCommonRemarkList reqFindCommonRemarkList = new ReqFindCommonRemarkList();
        reqFindCommonRemarkList.remarkType = "2";
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqFindCommonRemarkList);
        String jsonString = requestDataEntity.toString();
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this) {
            @Override
            public void onError(Throwable e) {

            }
        };
        request.findCommonRemarkList(jsonString, progressSubscriber);
    }

    /**
     * Writes the application config object to the internal file JTAppconfig with Java object
     * serialization and logs its guideAniVersion. Any exception is printed and the method returns
     * normally.
     */
    private void writeAppConfig() {
        try {
            String path = "JTAppconfig";
            FileOutputStream fos = openFileOutput(path, MODE_APPEND);

            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(JtApplication.getInstance().getConfig());
            oos.close();
            Log.i("writeConfig", JtApplication.getInstance().getConfig().guideAniVersion);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the server's highest Android versionCode with the installed one. If the server
     * value is larger, CheckNewVersionActivity opens with the version name, size and remark.
     * Otherwise a logged-in user moves on to checkAndDoSurvey, so the survey is never offered in
     * the same pass as an update prompt.
     */
    private void checkUpdateAndOhters() {
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RspMaxVersion rspMaxVersion = ResponseEntity.fromJson(responseEntityResponse, RspMaxVersion.class);
                if (rspMaxVersion.version != null) {
                    if (!TextUtils.isEmpty(rspMaxVersion.version.versionCode)) {
                        try {
                            Log.i("JTUpdateVersion", rspMaxVersion.version.versionCode);
                            RspVersion rspVersion = rspMaxVersion.version;
                            // versionCode arrives as a string. For example, server "42" against
                            // installed 41 opens the update screen, while "41" goes on to the
                            // survey check. A non-numeric value throws NumberFormatException,
                            // which is caught below and shown as a toast.
                            if (Integer.valueOf(rspMaxVersion.version.versionCode) > getPackageManager().
                                    getPackageInfo(getPackageName(), 0).versionCode) {
                                Intent checkNewVersion = new Intent(MainActivity.this, CheckNewVersionActivity.class);
                                checkNewVersion.putExtra("versionName", rspMaxVersion.version.versionName);
                                checkNewVersion.putExtra("size", rspMaxVersion.version.size);
                                checkNewVersion.putExtra("remark", rspMaxVersion.version.remark);
                                startActivity(checkNewVersion);
                                overridePendingTransition(R.anim.fade, R.anim.hide);
                            } else {
                                if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                                    checkAndDoSurvey();
                                }

                            }
                        } catch (Exception e) {
                            ToastUtils.ToastShortCenter(MainActivity.this, e.getMessage());
                        }
                    }
                }
            }
        };
        ReqMaxVersion maxVersion = new ReqMaxVersion();
        // The platform field asks the server for the Android release only.
        maxVersion.platform = "Android";
        RequestDataEntity requestDataEntity = new RequestDataEntity(maxVersion);
        String jsonString = requestDataEntity.toString();
        // Errors go to the empty onError, which also ends the chain: no survey check runs when
        // this request fails.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this) {
            @Override
            public void onError(Throwable e) {

            }
        };
        request.findMaxVersion(jsonString, progressSubscriber);
    }


    /**
     * Needs the customer id to tag stored messages. It uses the cached profile when JtApplication
     * has one. Otherwise it fetches the profile, caches it in JtApplication and then continues. A
     * null profile response stops here, and no messages are fetched.
     */
    private void getMessages(boolean isShow) {
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();
            getMessages(isShow, userProfile.id);
        } else {
            SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                @Override
                public void onNext(Response<ResponseEntity> responseEntityResponse) {
                    userProfile = ResponseEntity.fromJson(responseEntityResponse, RspUserProfile.class);
                    if (userProfile == null) {
                        return;
                    }
                    JtApplication.getInstance().setUser(userProfile);
                    getMessages(isShow, userProfile.id);
                }
            };
            RequestDataEntity requestDataEntity = new RequestDataEntity();
            String jsonString = requestDataEntity.toString();
            request.getUserPorfile(jsonString, new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this));
        }
    }

    /**
     * Merges the server message list into the local MessageEntity table. It then runs showMessage
     * when requested and always broadcasts to the home screen, even when the response is null.
     */
    private void getMessages(boolean isShowMessages, String cusId) {
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RspMessageList rspMessageList = ResponseEntity.fromJson(responseEntityResponse, RspMessageList.class);
                // An empty local table takes the bulk insert path below. Otherwise each row is
                // looked up by id: existing rows only get hasRate and cusId refreshed, and unknown
                // ids are inserted as new unread, undeleted, unshown messages.
                List<MessageEntity> messageEntityList = DaoManager.getInstance().getDaoSession().loadAll(MessageEntity.class);
                if (rspMessageList != null) {
                    if (rspMessageList.rows != null) {
                        if (messageEntityList != null && messageEntityList.size() > 0) {
                            for (int j = 0; j < rspMessageList.rows.size(); j++) {
                                List<MessageEntity> list = DaoManager.getInstance().getDaoSession().
                                        queryBuilder(MessageEntity.class).
                                        where(MessageEntityDao.Properties.Id.eq(rspMessageList.rows.get(j).id)).list();
                                // Only hasRate and cusId change for known messages, so the local
                                // isRead, isDelete and isShow flags survive a resync.
                                if (list != null && list.size() != 0) {
                                    for (MessageEntity messageEntity : list) {
                                        if (messageEntity.id.equals(rspMessageList.rows.get(j).id)) {
                                            messageEntity.hasRate = rspMessageList.rows.get(j).hasRate;
                                            messageEntity.cusId = cusId;
                                            DaoManager.getInstance().getDaoSession().update(messageEntity);
                                        }
                                    }
                                } else {
                                    MessageEntity messageEntity = new MessageEntity();
                                    messageEntity.isRead = 0;
                                    messageEntity.isDelete = 0;
                                    messageEntity.isShow = 0;
                                    messageEntity.id = rspMessageList.rows.get(j).id;
                                    messageEntity.imageUrl = rspMessageList.rows.get(j).imageUrl;
                                    messageEntity.createAt = rspMessageList.rows.get(j).createAt;
                                    messageEntity.releaseBy = rspMessageList.rows.get(j).releaseBy;
                                    messageEntity.content = rspMessageList.rows.get(j).content;
                                    messageEntity.rateOrderId = rspMessageList.rows.get(j).rateOrderId;
                                    messageEntity.hasRate = rspMessageList.rows.get(j).hasRate;
                                    messageEntity.evaluateType = rspMessageList.rows.get(j).evaluateType;
                                    // Empty date strings are stored as 0. A validTo of 0 is below
                                    // any current timestamp, so showMessage's validTo filter never
                                    // picks such a message.
                                    if (TextUtils.isEmpty(rspMessageList.rows.get(j).validFrom)) {
                                        messageEntity.validFrom = 0;
                                    } else {
                                        messageEntity.validFrom = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(j).validFrom);
                                    }
                                    if (TextUtils.isEmpty(rspMessageList.rows.get(j).validTo)) {
                                        messageEntity.validTo = 0;
                                    } else {
                                        messageEntity.validTo = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(j).validTo);
                                    }
                                    if (TextUtils.isEmpty(rspMessageList.rows.get(j).createAt)) {
                                        messageEntity.createDate = 0;
                                    } else {
                                        messageEntity.createDate = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(j).createAt);
                                    }
                                    // Rating messages with no title get the localized
                                    // Rate_Our_Service string. For example, an empty title with
                                    // rateOrderId set gives that string, while an empty title with
                                    // an empty rateOrderId keeps the empty title.
                                    if (TextUtils.isEmpty(rspMessageList.rows.get(j).title) && !TextUtils.isEmpty(rspMessageList.rows.get(j).rateOrderId)) {
                                        messageEntity.title = getResources().getString(R.string.Rate_Our_Service);
                                    } else {
                                        messageEntity.title = rspMessageList.rows.get(j).title;
                                    }
                                    messageEntity.cusId = cusId;
                                    DaoManager.getInstance().getDaoSession().getMessageEntityDao().insert(messageEntity);
                                }
                            }
                        } else {
                            // Local table empty: every row is inserted with the same field mapping
                            // as above, including the zero defaults for missing dates and the
                            // rating title fallback.
                            for (int i = 0; i < rspMessageList.rows.size(); i++) {
                                MessageEntity messageEntity = new MessageEntity();
                                messageEntity.isRead = 0;
                                messageEntity.isDelete = 0;
                                messageEntity.isShow = 0;
                                messageEntity.id = rspMessageList.rows.get(i).id;
                                messageEntity.title = rspMessageList.rows.get(i).title;
                                messageEntity.imageUrl = rspMessageList.rows.get(i).imageUrl;
                                messageEntity.createAt = rspMessageList.rows.get(i).createAt;
                                messageEntity.releaseBy = rspMessageList.rows.get(i).releaseBy;
                                messageEntity.content = rspMessageList.rows.get(i).content;
                                messageEntity.rateOrderId = rspMessageList.rows.get(i).rateOrderId;
                                messageEntity.hasRate = rspMessageList.rows.get(i).hasRate;
                                messageEntity.evaluateType = rspMessageList.rows.get(i).evaluateType;
                                if (TextUtils.isEmpty(rspMessageList.rows.get(i).validFrom)) {
                                    messageEntity.validFrom = 0;
                                } else {
                                    messageEntity.validFrom = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(i).validFrom);
                                }
                                if (TextUtils.isEmpty(rspMessageList.rows.get(i).validTo)) {
                                    messageEntity.validTo = 0;
                                } else {
                                    messageEntity.validTo = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(i).validTo);
                                }
                                if (TextUtils.isEmpty(rspMessageList.rows.get(i).createAt)) {
                                    messageEntity.createDate = 0;
                                } else {
                                    messageEntity.createDate = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(i).createAt);
                                }
                                if (TextUtils.isEmpty(rspMessageList.rows.get(i).title) && !TextUtils.isEmpty(rspMessageList.rows.get(i).rateOrderId)) {
                                    messageEntity.title = getResources().getString(R.string.Rate_Our_Service);
                                } else {
                                    messageEntity.title = rspMessageList.rows.get(i).title;
                                }
                                messageEntity.cusId = cusId;
                                DaoManager.getInstance().getDaoSession().getMessageEntityDao().insert(messageEntity);
                            }
                        }
                    }
                }
                // isShowMessages is true only for plain launches, so starts opened from a push
                // notification skip the popup, the update check and the survey.
                if (isShowMessages) {
                    showMessage();
                }
                // Sent through BroadCastManager with action ui.home.HomeFragment and type 1. It
                // goes out after the table update, so receivers read the new rows.
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setAction("ui.home.HomeFragment");
                BroadCastManager.getInstance().sendBroadCast(MainActivity.this, intent);
            }
        };
        ReqMyMessage reqMyMessage = new ReqMyMessage();
        reqMyMessage.system = "android";
        // Tells the server the client system and installed app version along with the message
        // request.
        reqMyMessage.version = PackageUtils.getVersion(this);
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqMyMessage);
        String jsonString = requestDataEntity.toString();
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this) {
            @Override
            public void onError(Throwable e) {

            }
        };
        request.findMyMessage(jsonString, progressSubscriber);
    }

    /**
     * Picks a message that is unexpired, undeleted, unread and not yet shown, and displays it in
     * MessageImageActivity. That only happens when this activity is the top entry in
     * ActivityManager.activities and the Home tab (index 0) is selected. In every other case it
     * proceeds to checkUpdateAndOhters, so each launch runs either the message popup or the update
     * and survey step, never both.
     */
    private void showMessage() {
        // The current time becomes a number built from the digits of year, month, day, hour,
        // minute and second in that order, so later times give larger numbers. Stored validTo
        // values are compared against it with ge.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        double date = Double.parseDouble(df.format(new Date(System.currentTimeMillis())));
        List<MessageEntity> messageEntityList = DaoManager.getInstance().getDaoSession().
                getMessageEntityDao().queryBuilder().
                where(MessageEntityDao.Properties.ValidTo.ge(date)).
                where(MessageEntityDao.Properties.IsDelete.eq(0)).
                where(MessageEntityDao.Properties.IsRead.eq(0)).
                where(MessageEntityDao.Properties.IsShow.eq(0)).
                list();
        if (messageEntityList != null && messageEntityList.size() > 0) {
            // Reads the last element of ActivityManager.activities, so the popup only appears
            // while MainActivity is the newest registered activity. For example, it does not
            // appear once manageWidget has opened the tracking screen.
            if (MainActivity.class.equals(ActivityManager.activities.get(ActivityManager.activities.size() - 1).getClass())) {
                if (mTabHost.getCurrentTab() == 0) {
                    // Only the first match is shown. Setting isShow to 1 and saving it keeps the
                    // same message from being picked again on the next launch.
                    MessageEntity messageEntity = messageEntityList.get(0);
                    messageEntity.isShow = 1;
                    DaoManager.getInstance().getDaoSession().update(messageEntity);
                    Intent intent = new Intent(MainActivity.this, MessageImageActivity.class);
                    intent.putExtra("MessageId", messageEntity.id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hide);
                } else {
                    checkUpdateAndOhters();
                }
            } else {
                checkUpdateAndOhters();
            }
        } else {
            checkUpdateAndOhters();
        }
    }

    //校验城市版本
    public void checkAreaVersion() {
        // Cached areas are loaded first, so JtApplication has data before the network answers. The
        // server version is then compared with the one stored in JTCitiesVersion. Any of these
        // triggers writeCities: a missing file, a null response, an empty version on either side,
        // or any difference, such as stored "3" against server "4".
        readCities();
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                citiesVersion = ResponseEntity.fromJson(responseEntityResponse, RspAreaVersion.class);
                RspAreaVersion loadedCitiesVerstion = loadCitiesVersion();
                if (loadedCitiesVerstion == null
                        || citiesVersion == null
                        || TextUtils.isEmpty(loadedCitiesVerstion.version)
                        || TextUtils.isEmpty(citiesVersion.version)
                        || !loadedCitiesVerstion.version.equals(citiesVersion.version)) {
                    //更新本地的
                    writeCities();
                    Log.i("checkAreaVersion", "不一致");
                } else {
                    Log.i("checkAreaVersion", "一致");
                }
            }
        };
        RequestDataEntity requestDataEntity = new RequestDataEntity();
        String jsonString = requestDataEntity.toString();
        request.findAreaVersion(jsonString, new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this));
    }

    /**
     * Returns the RspAreaVersion that writeCitiesVersion serialized, or null when the file is
     * absent, unreadable or holds another class. Every exception is swallowed, and
     * checkAreaVersion treats the null as out of date.
     */
    public RspAreaVersion loadCitiesVersion() {
        RspAreaVersion rspAreaVersion = null;
        try {
            FileInputStream fis = openFileInput("JTCitiesVersion");
            ObjectInputStream ois = new ObjectInputStream(fis);
            rspAreaVersion = (RspAreaVersion) ois.readObject();
            ois.close();
            Log.i("loadCitiesVersion", rspAreaVersion.version);
        } catch (Exception e) {
        }
        return rspAreaVersion;
    }

    /**
     * Overwrites JTCitiesVersion (MODE_PRIVATE) with the citiesVersion field, so it must run after
     * checkAreaVersion's callback has set that field.
     */
    public void writeCitiesVersion() {
        try {
            String path = "JTCitiesVersion";
            FileOutputStream fos = openFileOutput(path, MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(citiesVersion);
            oos.close();
            Log.i("writeCitiesVersion", citiesVersion.version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取省市区列表并保存到本地
    public void writeCities() {
        // Downloads the full province, city and area list, stores it in JtApplication, then
        // serializes it to JTProCityAreas. writeCitiesVersion is called only after that file
        // closes without error. A failed write therefore leaves the old version on disk, and the
        // next launch downloads again.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RspProCityAreas rspProCityAreas = ResponseEntity.fromJson(responseEntityResponse, RspProCityAreas.class);
                // The application copy is updated before the file write, so the in-memory data is
                // current even if saving fails.
                JtApplication.getInstance().setProCityAreas(rspProCityAreas);
                try {
                    String path = "JTProCityAreas";
                    FileOutputStream fos = openFileOutput(path, MODE_PRIVATE);
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    oos.writeObject(JtApplication.getInstance().getProCityAreas());
                    oos.close();
                    Log.i("writeCities", "true");
                    writeCitiesVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        RspProCityAreas rspProCityAreas = new RspProCityAreas();
        RequestDataEntity requestDataEntity = new RequestDataEntity(rspProCityAreas);
        String jsonString = requestDataEntity.toString();
        request.findProCityArea(jsonString, new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this));
    }

    /**
     * Loads JTProCityAreas into JtApplication. On first launch, or when the file is corrupt, the
     * exception is swallowed and JtApplication keeps whatever it already held.
     */
    public void readCities() {
        try {
            String path = "JTProCityAreas";
            FileInputStream fis = openFileInput(path);
            ObjectInputStream ois = new ObjectInputStream(fis);
            RspProCityAreas rspProCityAreas = (RspProCityAreas) ois.readObject();
            JtApplication.getInstance().setProCityAreas(rspProCityAreas);
            ois.close();

        } catch (Exception e) {
        }
    }

    /**
     * Both switches are reset to 1 before the request. Screens reading pickupSwitch or
     * dropoffSwitch see 1 until a response replaces them with the server's pickupService and
     * dropoffService values.
     */
    private void getPickupAndDropoffService() {
        //初始化
        SharePreferenceUitls.put(this, "pickupSwitch", 1);
        SharePreferenceUitls.put(this, "dropoffSwitch", 1);
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                RsqPickupDropoffService rsqPickupDropoffService = ResponseEntity.fromJson(responseEntityResponse, RsqPickupDropoffService.class);
                SharePreferenceUitls.put(MainActivity.this, "pickupSwitch", rsqPickupDropoffService.pickupService);
                SharePreferenceUitls.put(MainActivity.this, "dropoffSwitch", rsqPickupDropoffService.dropoffService);
            }
        };
        RequestDataEntity requestDataEntity = new RequestDataEntity();
        String jsonString = requestDataEntity.toString();
        request.getPickupAndDropoffService(jsonString, new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this));
    }

    /**
     * Requests both external storage permissions together, with request code 500, when either one
     * is missing. The result arrives through onRequestPermissionsResult.
     */
    private void checkCommonPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 500);
        }
    }
}
