/*
 * Runs a two-page account signup and then logs the user in. The first page collects name,
 * password, email and phone, and the server is asked to check them before the second page opens.
 * The second page collects a security code, after which register() submits everything. A single
 * ReqRegister is shared by both pages and filled step by step. Since swiping is turned off, the
 * back and Next buttons alone move between pages, and each branches on the current page index.
 */
package com.mivonia.JTClient.ui.signup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.model.Request.ReqLogin;
import com.mivonia.JTClient.model.Request.ReqRegister;
import com.mivonia.JTClient.model.Request.ReqVerifyRegister;
import com.mivonia.JTClient.model.Response.RspLogin;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.MainActivity;
import com.mivonia.JTClient.util.DESUtils;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class SignupActivity extends BaseAppCompatActivity {

    private ImageButton backup;
    private Button Next;
    private TextView step;
    /**
     * Holds the two signup pages, with index 0 for the account form and index 1 for the code page;
     * both button handlers branch on getCurrentItem.
     */
    private NoScrollViewPager viewPager;
    private SignupSetp1Fragment signupSetp1Fragment;
    private SignupSetp2Fragment signupSetp2Fragment;
    /**
     * Built up across both pages: page 0 fills name, encrypted password, email and phone, and page
     * 1 replaces the phone and adds the security code before register() sends it.
     */
    private ReqRegister reqRegister;
    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        if (mFirebaseAnalytics != null){
            mFirebaseAnalytics.logEvent("Login_CreateAccount",null);
        }
        // Runs after setContentView because initStatusBar reads the first child of the content
        // view, which exists only once the layout is set.
        initStatusBar(R.color.colorRed);
        step = (TextView) findViewById(R.id.stepTv);
        backup = (ImageButton) findViewById(R.id.back_up);
        Next = (Button) findViewById(R.id.Next_btn);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        reqRegister = new ReqRegister();
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 0 back closes the activity; on page 1 it returns to page 0 and restores
                // the step label and button text to their page-0 values.
                if (viewPager.getCurrentItem() == 0) {
                    finish();
                } else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(0);
                    step.setText(R.string.one_second);
                    Next.setText(getText(R.string.Next));
                }
            }
        });
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果当前在第一页的注册界面
                if (viewPager.getCurrentItem() == 0) {
                    //取值
                    reqRegister.name = signupSetp1Fragment.getName();
                    try {
                        // The password is stored encrypted with DESUtils; if encryption throws,
                        // the stack trace is printed and the field keeps its previous value.
                        reqRegister.password = DESUtils.encrypt(signupSetp1Fragment.getPassword());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reqRegister.email = signupSetp1Fragment.getEmail();
                    reqRegister.phoneNumber = signupSetp1Fragment.getPhoneNumber();
                    reqRegister.areaCode = "62";
                    // Fields are copied into reqRegister before validation, so even invalid input
                    // overwrites them; only valid input triggers the server check.
                    if (signupSetp1Fragment.isValid()) {
                        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<retrofit2.Response<ResponseEntity>>() {
                            @Override
                            public void onNext(Response<ResponseEntity> response) {
                                // Moves on to the code page only when the verify response
                                // validates, switching the labels to step two and Finish, and
                                // sends a code only if isPhoneChange returns true.
                                if (ResponseEntity.validate(response)) {
                                    viewPager.setCurrentItem(2);
                                    step.setText(R.string.two_second);
                                    Next.setText(getText(R.string.Finish));
                                    signupSetp2Fragment.setPhoneNumber(reqRegister.phoneNumber);
                                    if (signupSetp2Fragment.isPhoneChange())
                                        signupSetp2Fragment.sendCode();
                                }

                            }
                        };
                        ReqVerifyRegister mReqVerifyRegister = new ReqVerifyRegister();
                        mReqVerifyRegister.areaCode = "62";
                        mReqVerifyRegister.email = reqRegister.email;
                        // Trimming happens before the phone is copied into the verify request, so
                        // the server check, reqRegister and the number handed to the code page all
                        // use the same trimmed form; numbers starting with neither "62" nor "0"
                        // pass through unchanged.
                        if (reqRegister.phoneNumber.startsWith("62") || reqRegister.phoneNumber.startsWith("0")) {
                            reqRegister.phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(reqRegister.phoneNumber);
                        }
                        mReqVerifyRegister.phoneNumber = reqRegister.phoneNumber;
                        // The request is serialized through RequestDataEntity into the single
                        // string that verifyRegister takes as its sign argument.
                        String sign = new RequestDataEntity(mReqVerifyRegister).toString();
                        request.verifyRegister(sign, new ProgressSubscriber<>(mSubscriberOnNextListener, SignupActivity.this));
                    } else {
                        ToastUtils.ToastShortCenter(SignupActivity.this, getString(R.string.please_check_input_data));
                    }

                    //如果当前在第二页的验证码页面
                } else if (viewPager.getCurrentItem() == 1) {
                    // On the code page the phone comes from the second fragment and overwrites the
                    // value from page 0; both it and the security code must be non-empty before
                    // register runs.
                    reqRegister.areaCode = "62";
                    reqRegister.phoneNumber = signupSetp2Fragment.getPhoneNumber();
                    reqRegister.securityCode = signupSetp2Fragment.getSecurityCocde();
                    if (!TextUtils.isEmpty(reqRegister.phoneNumber) && !TextUtils.isEmpty(reqRegister.securityCode)) {
                        register();
                    } else {
                        ToastUtils.ToastShortCenter(SignupActivity.this, getResources().getText(R.string.Please_enter_your_phone_number_and_security_code).toString());
                    }
                }
            }
        });
        // The order of this list sets the page indexes 0 and 1 that the button handlers test.
        List<Fragment> fragmnts = new ArrayList<Fragment>();
        signupSetp1Fragment = new SignupSetp1Fragment();
        signupSetp2Fragment = new SignupSetp2Fragment();
        fragmnts.add(signupSetp1Fragment);
        fragmnts.add(signupSetp2Fragment);
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmnts, new String[]{"Ongoing", "Completed"});
        viewPager.setAdapter(mAdapter);
        // With swiping disabled, only the back and Next handlers change pages, which keeps the
        // step text and button labels in step with the visible page.
        viewPager.setNoScroll(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through the same handler as the on-screen back button, so
        // page 1 steps back to page 0 instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backup.performClick();
        }
        return false;
    }

    /**
     * Lets callers run the same page-dependent Next logic as a tap on the button.
     */
    public void clickNext() {
        Next.performClick();
    }

    /**
     * From page 1 this returns to page 0 and then focuses the phone field; on page 0 the back
     * click finishes the activity first.
     */
    public void resetPhoneNumber() {
        backup.performClick();
        signupSetp1Fragment.FocusToPhontEt();
    }

    public void initStatusBar(int resId) {
        // Only API 19 to 22 get the colored bar: the status bar is made translucent, a view as
        // tall as the system status_bar_height and colored with resId is added to the decor view,
        // and fitsSystemWindows with clipToPadding on the layout root pads the content below it.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取状态栏高度
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            View statusBarView = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(this.getResources().getColor(resId));
            ((ViewGroup) getWindow().getDecorView()).addView(statusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    private void register() {
        Func1<retrofit2.Response<ResponseEntity>, Observable<retrofit2.Response<ResponseEntity>>> verifyRegister = new Func1<retrofit2.Response<ResponseEntity>, Observable<retrofit2.Response<ResponseEntity>>>() {
            @Override
            public Observable<retrofit2.Response<ResponseEntity>> call(retrofit2.Response<ResponseEntity> responseEntityResponse) {
                if (ResponseEntity.validate(responseEntityResponse)) {
                    ReqLogin mReqLogin = new ReqLogin(reqRegister.phoneNumber, reqRegister.areaCode, signupSetp1Fragment.getPassword(), "1");
                    String sign = new RequestDataEntity(mReqLogin).toString();
                    return request.newLogin(sign);
                }
                return null;
            }
        };
        // Handles the register response: it stops silently if validateNotException rejects it or
        // no sessionid comes back, and otherwise stores the session in JtApplication and shows the
        // thanks toast.
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<retrofit2.Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                if (!ResponseEntity.validateNotException(SignupActivity.this, response)) {
                    return;
                }
                RspLogin entity = ResponseEntity.fromJson(response, RspLogin.class);
                if (entity == null || TextUtils.isEmpty(entity.sessionid)) {
                    return;
                }
                JtApplication.getInstance().setSessionid(entity.sessionid);
                // If MainActivity is already running, finishing returns the user to it; otherwise
                // MainActivity is started first and then this activity finishes.
                if (JtApplication.getInstance().isActivityStarted(MainActivity.class)) {
                    ToastUtils.ToastShortCenter(SignupActivity.this, getResources().getString(R.string.Thanks_For_your_register));
                    finish();
                } else {
                    ToastUtils.ToastShortCenter(SignupActivity.this, getResources().getString(R.string.Thanks_For_your_register));
                    Intent intent = new Intent(SignupActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // reqRegister is serialized as it stands at this point, so it carries fields from both
        // pages, including the phone and code set just before register was called.
        String data = new RequestDataEntity(reqRegister).toString();
        request.newRegister(data,
                new ProgressSubscriber<>(mSubscriberOnNextListener, SignupActivity.this, 1));
    }

}
