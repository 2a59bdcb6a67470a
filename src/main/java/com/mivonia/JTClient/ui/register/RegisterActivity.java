/*
 * Runs a two-step sign-up inside a pager that cannot be swiped, so the page only changes through
 * the Next and back controls. On step one the user's details are validated, the password is
 * encrypted with DESUtils, and the server's verifyRegister call is made. Its success hands the
 * phone number to step two. On step two the phone number and security code are read and register()
 * sends the full ReqRegister through newRegister. On success the session id is stored and the
 * referral-code screen opens.
 */
package com.mivonia.JTClient.ui.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivitySignupBinding;
import com.mivonia.JTClient.model.Request.ReqRegister;
import com.mivonia.JTClient.model.Request.ReqVerifyRegister;
import com.mivonia.JTClient.model.Response.RspLogin;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.me.InputReferalCodeActivity;
import com.mivonia.JTClient.util.DESUtils;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RegisterActivity extends BaseAppCompatActivity<ActivitySignupBinding> {

    private RegisterStepOneFragment registerStepOneFragment;
    private RegisterStepTwoFragment registerStepTwoFragment;

    private ImageButton backup;
    private Button Next;

    private NoScrollViewPager viewPager;
    private TextView step;

    /**
     * One request object is filled in across both steps: name, email and password on step one, and
     * phone number and security code on step two.
     */
    private ReqRegister reqRegister;

    @Override
    public void initOperation() {
        // Assigned before super.initOperation() so the value is already set when the base method
        // runs.
        themeColor = R.color.colorRed;
        super.initOperation();
    }

    public void initStatusBar(int color) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signup);
        super.onCreate(savedInstanceState);
        step = findViewById(R.id.stepTv);
        backup = findViewById(R.id.back_up);
        Next = findViewById(R.id.Next_btn);
        viewPager = findViewById(R.id.viewpager);
        reqRegister = new ReqRegister();

        List<Fragment> fragments = new ArrayList<>();
        registerStepOneFragment = new RegisterStepOneFragment();
        registerStepTwoFragment = new RegisterStepTwoFragment();
        fragments.add(registerStepOneFragment);
        fragments.add(registerStepTwoFragment);
        String[] titles = new String[]{"Ongoing", "Completed"};
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        // Swiping is turned off so users cannot reach step two without passing validation and
        // verification.
        viewPager.setNoScroll(true);

        backup.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) return;
            // On step one, back closes the activity; on step two it returns to step one and
            // restores the step label and the Next text.
            if (viewPager.getCurrentItem() == 0) {
                finish();
            } else if (viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
                step.setText(R.string.one_second);
                Next.setText(getText(R.string.order_next));

            }
        });

        Next.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) return;
            try {
                if (viewPager.getCurrentItem() == 0) {
                    if (null == registerStepOneFragment || !registerStepOneFragment.isAdded())
                        return;

                    reqRegister.name = registerStepOneFragment.getName();
                    try {
                        // If encryption throws, the error is only printed and password keeps its
                        // earlier value.
                        reqRegister.password = DESUtils.encrypt(registerStepOneFragment.getPassword());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reqRegister.email = registerStepOneFragment.getEmail();
                    reqRegister.phoneNumber = registerStepOneFragment.getPhoneNumber();

                    // The area code is fixed to "62" on both steps.
                    reqRegister.areaCode = "62";

                    // isValid runs every field's validator before combining the results; when it
                    // fails, a toast asks the user to check the input and no request is made.
                    if (registerStepOneFragment.isValid()) {
                        SubscriberOnNextListener<Response> mSubscriberOnNextListener = (SubscriberOnNextListener<Response>) response -> {
                            try {
                                // The UI moves on only when validateNotException accepts the
                                // response; otherwise the listener returns and the user stays on
                                // step one.
                                if (!ResponseEntity.validateNotException(RegisterActivity.this, response)) return;

                                viewPager.setCurrentItem(2);
                                step.setText(R.string.two_second);
                                Next.setText(getText(R.string.Finish));
                                // The step-two fragment receives the phone number as it was after
                                // the prefix handling below.
                                registerStepTwoFragment.setPhoneNumber(reqRegister.phoneNumber);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        };

                        ReqVerifyRegister savedReqVerifyRegister = new ReqVerifyRegister();
                        savedReqVerifyRegister.areaCode = "62";
                        savedReqVerifyRegister.email = reqRegister.email;
                        // A number beginning with "62" or "0" goes through trimPhoneNumberPrefix.
                        // The result replaces reqRegister.phoneNumber, so both the verify request
                        // and the later register request use it.
                        if (reqRegister.phoneNumber.startsWith("62") || reqRegister.phoneNumber.startsWith("0")) {
                            reqRegister.phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(reqRegister.phoneNumber);
                        }
                        savedReqVerifyRegister.phoneNumber = reqRegister.phoneNumber;
                        String stringJson = new RequestDataEntity(savedReqVerifyRegister).toString();

                        // The network client is fetched from the application on first use; if it
                        // is still null, nothing is sent and the user gets no message.
                        if (request == null) {
                            request = JtApplication.getInstance().getRequest();
                        }
                        if (request != null) {
                            request.verifyRegister(stringJson, new ProgressSubscriber<>(
                                    mSubscriberOnNextListener, RegisterActivity.this, 1));
                        }
                    } else {
                        ToastUtils.ToastShortCenter(this, getString(R.string.please_check_input_data));
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    if (null == registerStepTwoFragment || !registerStepTwoFragment.isAdded())
                        return;

                    reqRegister.areaCode = "62";
                    reqRegister.phoneNumber = registerStepTwoFragment.getPhoneNumber();
                    reqRegister.securityCode = registerStepTwoFragment.getSecurityCocde();

                    // Both the phone number and the security code must be non-empty, or a toast
                    // asks for them and register() is not called.
                    if (!TextUtils.isEmpty(reqRegister.phoneNumber) && !TextUtils.isEmpty(reqRegister.securityCode)) {
                        register();
                    } else {
                        ToastUtils.ToastShortCenter(this, getResources().getText(R.string.Please_enter_your_phone_number_and_security_code).toString());
                    }
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same back-control handler, so on step two it
        // steps back instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backup.performClick();
        }

        return false;
    }

    /**
     * Lets other code move the flow forward as if Next were tapped, with the same validation and
     * requests.
     */
    public void clickNext() {
        Next.performClick();
    }

    /**
     * Goes back one step and focuses the phone field for editing. If called on step one, the back
     * handler finishes the activity instead.
     */
    public void resetPhoneNumber() {
        backup.performClick();
        registerStepOneFragment.FocusToPhontEt();
    }

    /**
     * Sends the filled ReqRegister as JSON through newRegister. The listener returns silently
     * unless the response passes validation, has a body, and has non-empty data that parses to
     * RspLogin.
     */
    private void register() {
        SubscriberOnNextListener<Response> mSubscriberOnNextListener = (SubscriberOnNextListener<Response>) response -> {
            try {
                if (!ResponseEntity.validateNotException(RegisterActivity.this, response) || response.body() == null
                        || TextUtils.isEmpty(((ResponseEntity) response.body()).data))
                    return;

                RspLogin rspLogin = ResponseEntity.fromJson(response, RspLogin.class);
                if(rspLogin == null)return;
                System.out.println("hgz_, register() sessionid received");

                // Storing the session id marks the user as logged in, which is what screens such
                // as OrderListFragment check in onResume.
                JtApplication.getInstance().setSessionId(rspLogin.sessionid);

                ToastUtils.ToastShortCenter(RegisterActivity.this, getResources().getString(R.string.Thanks_For_your_register));
                Intent intent = new Intent(RegisterActivity.this, InputReferalCodeActivity.class);
                intent.putExtra("FromSignup", true);
                startActivity(intent);

                // The activity closes after starting the referral screen; the "FromSignup" extra
                // tells that screen it was reached from sign-up.
                finish();
            } catch (RuntimeException e) {
                System.out.println("hgz_, ");
            }
        };

        String stringJson = new RequestDataEntity(reqRegister).toString();

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.newRegister(stringJson, new ProgressSubscriber<>(mSubscriberOnNextListener, this, 1));
        }

    }
}
