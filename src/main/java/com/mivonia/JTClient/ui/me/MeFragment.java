/*
 * Builds the account tab and wires every action on it, from profile editing, sharing, language,
 * help and privacy pages, contact and cache clearing to the version check, login, push settings
 * and a hidden channel readout. The inflated view is kept in a field, so only the first
 * onCreateView call looks up widgets and attaches listeners, and later calls return the same view.
 * onResume calls init once a session id exists and no profile has been shown yet; init fills name
 * and phone, then shows the signed-in panel. Screens started for a result report back through
 * onActivityResult under request codes 20000 and 20006.
 */
package com.mivonia.JTClient.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.model.Request.ReqMaxVersion;
import com.mivonia.JTClient.model.Response.RspMaxVersion;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.LoginOrRegisterActivity;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.DataCleanManager;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.GlideUtils;
import com.mivonia.JTClient.util.PackageUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.ShareImformationWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MeFragment extends BaseFragment{

    /**
     * Root view inflated once and reused; while it is non-null, onCreateView skips every lookup
     * and listener setup.
     */
    private View view;
    private TextView titleTv;
    private TextView nameTv, phoneNumberTv;
    private Button loginBtn, versionBtn;
    private TextView cacheSizeTv;
    private RelativeLayout notAuthrizedRl, authrizedRl;
    /**
     * Shared by all confirmation dialogs built here: each handler replaces it before showing, and
     * each OK callback dismisses whatever dialog the field holds when it runs.
     */
    private AlertDialog dialog;
    /**
     * Filled by init from the application cache or the network; the profile button does nothing
     * while this is null.
     */
    private RspUserProfile userProfile;
    private ShareImformationWindow shareImformationgWindow;
    private Activity activity;
    private LinearLayout titleLayout;
    private Button pushBtn;
    /**
     * Saved language preference, falling back to the device locale's language; it is sent with the
     * version check request.
     */
    private String language;
    /**
     * Keeps onResume from calling init again once a profile has been shown; it is set true only
     * after name and phone are filled, so a fetch that yields no profile leaves it false and the
     * next resume tries again.
     */
    private Boolean hasAuthrizedInit = false;

    protected FirebaseAnalytics mFirebaseAnalytics;

    /**
     * COUNTS, DURATION and mHits together detect a burst of title taps; mHits holds the uptime of
     * the last COUNTS taps, oldest first, and starts as all zeros.
     */
    private int COUNTS = 5;// click counts
    private long DURATION = 1000 * 4;// time window for the clicks, in ms
    private long[] mHits = new long[COUNTS];// times of the recent clicks

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        language = getResources().getConfiguration().locale.getLanguage(); //language
        // The locale value read just above is only the default; a stored "language" preference
        // wins.
        language = (String) SharePreferenceUitls.get(FacebookSdk.getApplicationContext(), "language", language);
        // Setup runs once per fragment instance because the view is cached; recreating the view on
        // every call would lose nothing but would rebind all listeners.
        if (view==null){
            view=inflater.inflate(R.layout.fragment_me_layout,null);
            activity = getActivity();
            // The analytics instance is taken lazily here and reused by every click handler for
            // event logging.
            if (mFirebaseAnalytics == null) {
                this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            }
            mFirebaseAnalytics.logEvent("Me_Page", null);
            titleTv= (TextView) view.findViewById(R.id.title_name_tv);
            titleTv.setText(getResources().getText(R.string.Me));
            nameTv=(TextView)view.findViewById(R.id.Name_tv);
            phoneNumberTv=(TextView) view.findViewById(R.id.phoneNumber_tv);

            Button userNameBtn=(Button)view.findViewById(R.id.Username_btn);
            userNameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//MyProfileActivity
                    // The profile button is inert until init has loaded a profile, since the next
                    // screen needs it as an extra.
                    if(userProfile == null){
                        return;
                    }
                    Intent intent =new Intent(activity, MyProfileActivity.class);
                    intent.putExtra("userProfile", userProfile);
                    // Request code 20000 makes onActivityResult refresh name and phone from the
                    // application profile when the screen returns RESULT_OK.
                    startActivityForResult(intent, 20000);

                }
            });

            Button shareBtn=(Button)view.findViewById(R.id.shareBtn);
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//share popwindow
                    mFirebaseAnalytics.logEvent("Me_Share", null);
                    showShare();
                }
            });

            Button languageSettingBtn=(Button)view.findViewById(R.id.languageSettingBtn);
            languageSettingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity,LanguageSettingActivity.class));
                }
            });

            Button userguideBtn=(Button)view.findViewById(R.id.Userguide_btn);
            userguideBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//userguide
                    Intent intent=new Intent(getContext(), WebViewWithTopbarActivity.class);
                    intent.putExtra("URL", "https://faq.expressapp.example/content/content-web-show-all/102/id");
                    intent.putExtra("shareTitle", "FAQ");
                    startActivity(intent);
                }
            });

            Button contactusBtn=(Button)view.findViewById(R.id.Contectus_btn);
            contactusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//contact us
                    Intent intent =new Intent(activity,ContactUsActivity.class);
                    // Request code 20006 lets onActivityResult act on result codes -2 (open the
                    // contact form, login required) and -3 (offer a call).
                    startActivityForResult(intent, 20006);
                    activity.overridePendingTransition(R.anim.fade,R.anim.hide);
                }
            });

            Button privacyBtn=(Button)view.findViewById(R.id.privacy_btn);
            privacyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//privacy policy
                    mFirebaseAnalytics.logEvent("Me_PrivacyPolicy", null);
                    Intent intent =new Intent(activity, WebViewWithTopbarActivity.class);
                    intent.putExtra("URL", "http://track.expressapp.example/privacy_policy/customerapp.html");
                    intent.putExtra("title", getString(R.string.Privacy_and_policy));
                    startActivity(intent);
                }
            });

            cacheSizeTv=(TextView)view.findViewById(R.id.cache_size_tv);
            // The size is computed twice, once to compare and once to show; a value of "0.00MB" or
            // any exception leaves the label blank instead of showing a zero size.
            try{
                if("0.00MB".equals(DataCleanManager.getCacheSize(FacebookSdk.getCacheDir()))){
                    cacheSizeTv.setText("");
                }else{
                    cacheSizeTv.setText(DataCleanManager.getCacheSize(FacebookSdk.getCacheDir()));
                }
            }catch(Exception e){
                cacheSizeTv.setText("");
            }

            Button clearcacheBtn =(Button)view.findViewById(R.id.Clearcache_btn);
            clearcacheBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//clear cache

                    dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Clear_cache_data), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            mFirebaseAnalytics.logEvent("Me_ClearCache", null);
                            // Clears the image loader's disk cache and then the app's internal
                            // cache; the label is blanked directly rather than recomputed.
                            GlideUtils.clearCacheDisk(activity);
                            DataCleanManager.cleanInternalCache(activity);
                            try {
                                cacheSizeTv.setText("");
                            } catch (Exception e) {
                                cacheSizeTv.setText("");
                            }
                            ToastUtils.ToastShortCenter(activity, (String) getResources().getText(R.string.Clear_Cache_success));
                        }
                    });
                }
            });
            versionBtn=(Button)view.findViewById(R.id.Version_btn);
            versionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//check new verson
                    // Runs when the version request succeeds; ProgressSubscriber passes the raw
                    // response here for parsing into RspMaxVersion.
                    SubscriberOnNextListener<Response<ResponseEntity>> FindMaxVersionOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                        @Override
                        public void onNext(Response<ResponseEntity> entity) {
                            RspMaxVersion rspMaxVersion = ResponseEntity.fromJson(entity, RspMaxVersion.class);
                            try{
                                // An empty server versionCode does nothing at all; otherwise it is
                                // parsed as an int and compared with the installed versionCode.
                                if(!TextUtils.isEmpty(rspMaxVersion.version.versionCode)){
                                    // Example: server "42" against installed 41 opens the update
                                    // screen with name, size and remark; installed 42 or higher
                                    // shows the no-new-version toast. A non-numeric code throws
                                    // and its message is toasted by the catch below.
                                    if(Integer.valueOf(rspMaxVersion.version.versionCode) >
                                            activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionCode){
                                        Intent intent = new Intent(activity, CheckNewVersionActivity.class);
                                        intent.putExtra("versionName", rspMaxVersion.version.versionName);
                                        intent.putExtra("size", rspMaxVersion.version.size);
                                        intent.putExtra("remark", rspMaxVersion.version.remark);
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.fade,R.anim.hide);
                                    }else{
                                        ToastUtils.ToastShortCenter(activity, getResources().getString(R.string.No_new_version_found));
                                    }
                                }
                            }catch (Exception e){
                                ToastUtils.ToastShortCenter(activity, e.getMessage());
                            }
                        }
                    };
                    // The request carries a fixed platform and the resolved language, wrapped in
                    // RequestDataEntity and sent as its string form.
                    ReqMaxVersion reqMaxVersion = new ReqMaxVersion();
                    reqMaxVersion.platform="Android";
                    reqMaxVersion.language = language;
                    RequestDataEntity requestDataEntity = new RequestDataEntity(reqMaxVersion);
                    String jsonString = requestDataEntity.toString();
                    request.findMaxVersion(jsonString, new ProgressSubscriber<>(FindMaxVersionOnNextListener, activity));
                }
            });

            notAuthrizedRl=(RelativeLayout)view.findViewById(R.id.notAuthrized_rl);
            authrizedRl=(RelativeLayout)view.findViewById(R.id.authrized_rl);
            loginBtn=(Button)view.findViewById(R.id.login_btn);
            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(activity, LoginOrRegisterActivity.class);
                    startActivity(intent);
                }
            });

            titleLayout=(LinearLayout)view.findViewById(R.id.title_layout);
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both storage permissions must be granted before taps are counted; if either
                    // is missing, both are requested with code 500 and this tap is not recorded.
                    if(ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, 500);
                    }else{
                        // show the preinstall channel after COUNTS clicks within DURATION
                        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                        // Each tap shifts out the oldest time and appends the current uptime, so
                        // mHits[0] is the tap COUNTS taps back.
                        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                        // Example with COUNTS 5 and DURATION 4000: taps at 1000, 1800, 2600, 3400
                        // and 4200 ms give mHits[0] = 1000 >= 4200 - 4000 = 200, so the fifth tap
                        // fires; a sixth quick tap fires again. The initial zeros only pass when
                        // uptime is under DURATION.
                        boolean isDown = mHits[0] >= (SystemClock.uptimeMillis() - DURATION);
                        if (isDown) {
                            try{
                                // The channel file's lines are joined into one string and shown
                                // with the app version; if the file cannot be opened or read, the
                                // IOException shows the fallback toast.
                                String result_appchannel = getJson(activity, "/data/etc/appchannel/jtexpress_oppo_preburn.ini", "/data/etc/appchannel/jtexpress_oppo_preburn.ini");
                                ToastUtils.SingletonToastShortCenter(activity, "预装渠道号：" + result_appchannel + " (" + PackageUtils.getVersion(activity)+")");
                            }catch(IOException e){
                                ToastUtils.SingletonToastShortCenter(activity, "No local source found.");
                            }
                        }
                    }

                }
            });

            pushBtn=(Button)view.findViewById(R.id.push_notification_btn);
            pushBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//message notificaption
                    // An empty session id means not logged in, so the user is offered the login
                    // screen instead of push settings.
                    if(TextUtils.isEmpty(JtApplication.getInstance().getSessionid())){
                        dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                        DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent =new Intent(activity, LoginOrRegisterActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        startActivity(new Intent(activity, PushSettingActivity.class));
                    }

                }
            });

        }
        return view;
    }

    /**
     * Shows the logged-in state: uses the profile already held by the application when present,
     * otherwise requests it and fills the fields when the response arrives.
     */
    private void init(){
        //save userProfile of response to local cache.
        if(JtApplication.getInstance().getUserProfile() != null){
            userProfile = JtApplication.getInstance().getUserProfile();
            nameTv.setText(StringFormatUtils.formatEmptyString(userProfile.name, (String) getResources().getText(R.string.None_of_parameter)));
            phoneNumberTv.setText(StringFormatUtils.formatPhoneNumber(userProfile.phoneNumber));
            hasAuthrizedInit = true;

        }else{
            // Network path: a parsed profile is also stored on the application so other screens
            // and the next init can reuse it.
            SubscriberOnNextListener<Response<ResponseEntity>> UserProfileListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                @Override
                public void onNext(Response<ResponseEntity> entity) {
                    userProfile = ResponseEntity.fromJson(entity, RspUserProfile.class);
                    // No profile parsed means nothing is shown and hasAuthrizedInit stays false,
                    // so onResume retries.
                    if (userProfile == null) {
                        return;
                    }
                    JtApplication.getInstance().setUser(userProfile);
                    nameTv.setText(StringFormatUtils.formatEmptyString(userProfile.name, (String) getResources().getText(R.string.None_of_parameter)));
                    phoneNumberTv.setText(StringFormatUtils.formatPhoneNumber(userProfile.phoneNumber));
                    hasAuthrizedInit = true;
                }
            };
            // The profile request sends an empty request entity; the server is expected to
            // identify the user from the session.
            RequestDataEntity requestDataEntity = new RequestDataEntity();
            String jsonString = requestDataEntity.toString();
            request.getUserPorfile(jsonString, new ProgressSubscriber<>(UserProfileListener, activity));
        }

        // The panels switch right away, so on the network path the signed-in panel is visible
        // before name and phone arrive.
        notAuthrizedRl.setVisibility(View.GONE);
        authrizedRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 20000 &&  resultCode == Activity.RESULT_OK){
            // Reads the application profile, which the profile screen is expected to have updated
            // before returning RESULT_OK.
            nameTv.setText(JtApplication.getInstance().getUserProfile().name);
            phoneNumberTv.setText(StringFormatUtils.formatPhoneNumber(JtApplication.getInstance().getUserProfile().phoneNumber));
        }
        if(requestCode == 20006){
            // -2 opens the contact form only for a logged-in user; otherwise the same login prompt
            // as the push button is shown.
            if(resultCode == -2){
                if(TextUtils.isEmpty(JtApplication.getInstance().getSessionid())){
                    dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent intent =new Intent(activity, LoginOrRegisterActivity.class);
                            startActivity(intent);
                        }
                    });
                }else{
                    startActivity(new Intent(activity, ContactUsFormActivity.class));
                }
            }else if(resultCode == -3){
                dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                DialogUtils.showCustomOKCancelDialog(dialog, "02100000000", (String) getResources().getText(R.string.Dial), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent("android.intent.action.CALL",Uri.parse("tel:02100000000"));//直接拨打电话
                        startActivity(intent);
                    }
                });
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so logging in elsewhere and returning here loads the profile
        // without recreating the view; after one successful load the flag stops further calls.
        if(!TextUtils.isEmpty(JtApplication.getInstance().getSessionid()) && !hasAuthrizedInit){
            init();
            notAuthrizedRl.setVisibility(View.GONE);
            authrizedRl.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Opens the share window: supportSns marks which channels are offered (true) or hidden
     * (false), and shareParams carries type, localized title and description, and the link to
     * share.
     */
    public void showShare(){
        //shareType 0: share website
        Map<String, Boolean> supportSns = new HashMap<String, Boolean>();
        supportSns.put("wxsession", false);
        supportSns.put("wxmoment", true);
        supportSns.put("facebook", true);
        supportSns.put("twitter", true);
        supportSns.put("line", true);
        supportSns.put("whatsapp", true);
        supportSns.put("custom", false);
        Map<String, String> shareParams = new HashMap<String, String>();
        shareParams.put("shareType", "0");
        shareParams.put("shareTitle", getResources().getText(R.string.shareTitle).toString());
        shareParams.put("shareDescription", getResources().getText(R.string.shareDescription).toString());
        shareParams.put("shareUrl", "http://web.expressapp.example/wap_web/");
        // The window is anchored to a view looked up in the activity, and its close callback
        // dismisses the instance kept in shareImformationgWindow.
        shareImformationgWindow = new ShareImformationWindow(activity,activity.findViewById(R.id.fragment_me_layout),
                supportSns, shareParams, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImformationgWindow.dismiss();
            }
        });
    }


    /**
     * Reads a text file and returns its lines joined with no separators; if the first path exists
     * the second argument is opened instead, otherwise the first. Open and read failures propagate
     * as IOException to the caller.
     */
    private String getJson(Context context, String channlePath, String channleMutTestPath) throws IOException {
        String path = new File(channlePath).exists()? channleMutTestPath: channlePath;
        StringBuilder stringBuilder = new StringBuilder();
        //open the channel file
        FileInputStream fis = new FileInputStream(path);
        BufferedReader bf = new BufferedReader(new InputStreamReader(fis));
        String line;
        //join all lines without line breaks
        while ((line = bf.readLine()) != null) {
            stringBuilder.append(line);
        }
        return stringBuilder.toString();
    }

}
