/*
 * Runs the login screen, which has two forms: phone number with password, and name or email with
 * password. The user switches between them with an animated flip. A boolean flag records which
 * form is showing, and both the animation listeners and the login code read it. Pressing login
 * validates the current form and opens a captcha page. When that page returns a "verifyCode;vck"
 * result, onActivityResult calls login(String, String), which builds the request and sends it. On
 * success the entered identifier is saved for prefill, the session id is stored, and MainActivity
 * is opened.
 */
package com.mivonia.JTClient.ui.login;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.model.Request.ReqLogin;
import com.mivonia.JTClient.model.Response.RspLogin;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForCaptchaActivity;
import com.mivonia.JTClient.ui.forgotpassword.ForgotPasswordActivity;
import com.mivonia.JTClient.ui.register.RegisterActivity;
import com.mivonia.JTClient.ui_new.MainActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import retrofit2.Response;

public class LoginActivity extends BaseAppCompatActivity {

  private LinearLayout mLoginPhoneLayout;
  private LinearLayout mLoginNameOrEmailLayout;

  private ComplexInput mLoginPhoneNumber;
  private ComplexPasswordInput mLoginPhoneNumberPassword;
  private ComplexInput mLoginNameOrEmail;
  private ComplexPasswordInput mLoginNameOrEmailPassword;

  /**
   * True while the name/email form is the one shown. flipPage sets it before starting the
   * animators, so the animation listeners and both login methods read the new value.
   */
  private boolean mIsShowLoginNameOrEmailLayout;

  /**
   * Shared animator pair that flipPage retargets on every switch: the out set goes to the layout
   * being left and the in set to the layout being entered.
   */
  private AnimatorSet mRightOutSet;
  private AnimatorSet mLeftInSet;
  private LinearLayout mChangeToNameLayout;
  private LinearLayout mChangeToPhoneLayout;
  private ImageButton backBtn;
  private AppCompatTextView titleNameTv;

  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    QMUIStatusBarHelper.translucent(this, getColor(R.color.colorRed));
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    initActivityView();
    //初始化动画集合
    setAnimators();
    //设置动画改变的视角距离
    setCameraDistance();

    // Prefills both inputs from preferences. Only the form used in the last successful login has a
    // saved value, because each success callback writes its own key and clears the other.
    mLoginPhoneNumber.setTextWithoutAnimation((String)SharePreferenceUitls.get(this,"loginNumber",""));
    mLoginNameOrEmail.setTextWithoutAnimation((String)SharePreferenceUitls.get(this,"loginEmailOrName",""));

    // Each validator reads the control's own value instead of the passed EditText. ValidatorUtil
    // returns the message that performValidate presumably uses to set isValid.
    mLoginNameOrEmail.setValidator(new ComplexInput.Validator() {
      @Override
      public String check(EditText editText) {
        return ValidatorUtil.checkLoginNameOrEmail(LoginActivity.this, mLoginNameOrEmail.getValue());
      }
    });
    mLoginPhoneNumber.setValidator(new ComplexInput.Validator() {
      @Override
      public String check(EditText editText) {
        return ValidatorUtil.checkLoginPhoneNumber(LoginActivity.this, mLoginPhoneNumber.getValue());
      }
    });
    mLoginNameOrEmailPassword.setValidator(new ComplexInput.Validator() {
      @Override
      public String check(EditText editText) {
        return ValidatorUtil.checkLoginPassword(LoginActivity.this, mLoginNameOrEmailPassword.getValue());
      }
    });
    mLoginPhoneNumberPassword.setValidator(new ComplexInput.Validator() {
      @Override
      public String check(EditText editText) {
        return ValidatorUtil.checkLoginPassword(LoginActivity.this, mLoginPhoneNumberPassword.getValue());
      }
    });

  }

  private void initActivityView(){
    backBtn = findViewById(R.id.back_btn);
    titleNameTv = findViewById(R.id.title_name_tv);
    mLoginPhoneLayout = findViewById(R.id.login_phone_layout);
    mLoginNameOrEmailLayout = findViewById(R.id.login_name_or_email_layout);
    mLoginPhoneNumber = findViewById(R.id.login_phone_ci);
    mLoginPhoneNumberPassword = findViewById(R.id.login_phone_cpi);
    mLoginNameOrEmail = findViewById(R.id.login_name_or_email_ci);
    mLoginNameOrEmailPassword = findViewById(R.id.login_name_or_eamil_cpi);
    mChangeToNameLayout =findViewById(R.id.loginWithNameLl);
    mChangeToPhoneLayout =findViewById(R.id.loginWithPhoneLl);

    titleNameTv.setText(getResources().getText(R.string.Login));
    // The back button in the custom top bar just closes this screen.
    backBtn.setOnClickListener(v -> {
      finish();
    });
  }


  private void setAnimators() {
    mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_out);
    mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_in);
    // On start, both switch layouts become unclickable so a second flip cannot retarget the shared
    // sets mid-animation. The layout being entered is made visible, chosen by the already-updated
    // flag.
    mRightOutSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mChangeToNameLayout.setClickable(false);
        mChangeToPhoneLayout.setClickable(false);
        if (mIsShowLoginNameOrEmailLayout) {
          mLoginNameOrEmailLayout.setVisibility(View.VISIBLE);
        } else {
          mLoginPhoneLayout.setVisibility(View.VISIBLE);
        }
      }
    });
    // On end, switching is re-enabled and the layout that was left is set to GONE. Together with
    // the start listener, only one form stays visible between flips.
    mLeftInSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mChangeToNameLayout.setClickable(true);
        mChangeToPhoneLayout.setClickable(true);
        if (mIsShowLoginNameOrEmailLayout) {
          mLoginPhoneLayout.setVisibility(View.GONE);
        } else {
          mLoginNameOrEmailLayout.setVisibility(View.GONE);
        }
      }
    });

  }

  /**
   * Camera distance sets the perspective for 3D view transforms. It is scaled by screen density so
   * the effect looks the same across devices; for example, density 2.0 gives 16000 × 2.0 = 32000.
   */
  private void setCameraDistance() {
    int distance = 16000;
    float scale = getResources().getDisplayMetrics().density * distance;
    mLoginPhoneLayout.setCameraDistance(scale);
    mLoginNameOrEmailLayout.setCameraDistance(scale);
  }

  public void forgotPassword(View view){
    Intent intent = new Intent(this, ForgotPasswordActivity.class);
    startActivity(intent);
  }

  /**
   * This step only validates and opens the captcha page. The network login happens later, in
   * login(String, String), after the captcha result comes back.
   */
  public void login(View view){
    if (mIsShowLoginNameOrEmailLayout) {
      // Both fields are validated before isValid is checked, so each field refreshes its own state
      // even when the first one already fails.
      mLoginNameOrEmail.performValidate();
      mLoginNameOrEmailPassword.performValidate();
      if(!mLoginNameOrEmail.isValid() || !mLoginNameOrEmailPassword.isValid()){
        ToastUtils.ToastShortCenter(this,getString(R.string.please_check_input_data));
      }else {
        // The request code 20105 must match the case in onActivityResult, or the captcha result is
        // ignored.
        Intent intent = new Intent(this, WebViewWithTopbarForCaptchaActivity.class);
        startActivityForResult(intent, 20105);
      }
    } else {
      String phoneNumber = mLoginPhoneNumber.getValue().trim();
      String password = mLoginPhoneNumberPassword.getValue().trim();
      if ((phoneNumber.startsWith("62"))||(phoneNumber.startsWith("0"))) {
        String tempValue = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber);
      }

      mLoginPhoneNumber.performValidate();
      mLoginPhoneNumberPassword.performValidate();
      if(!mLoginPhoneNumber.isValid() || !mLoginPhoneNumberPassword.isValid()){
        ToastUtils.ToastShortCenter(this,getString(R.string.please_check_input_data));
      }else {
        Intent intent = new Intent(this, WebViewWithTopbarForCaptchaActivity.class);
        startActivityForResult(intent,20105);
      }
    }

  }

  /**
   * Sets the flag first, then points the out set at the current form and the in set at the other,
   * and starts both together so the two layouts animate at the same time.
   */
  public void flipPage(View view){
    if (!mIsShowLoginNameOrEmailLayout) {
      mIsShowLoginNameOrEmailLayout = true;
      mRightOutSet.setTarget(mLoginPhoneLayout);
      mLeftInSet.setTarget(mLoginNameOrEmailLayout);
      mRightOutSet.start();
      mLeftInSet.start();
    } else {
      mIsShowLoginNameOrEmailLayout = false;
      mRightOutSet.setTarget(mLoginNameOrEmailLayout);
      mLeftInSet.setTarget(mLoginPhoneLayout);
      mRightOutSet.start();
      mLeftInSet.start();
    }
  }

  /**
   * Sends the login request for whichever form is showing, attaching the captcha values. It is
   * called only from onActivityResult after a valid captcha result.
   */
  public void login(String verifyCode, String vck){
    System.out.println("hgz_, login mIsShowLoginNameOrEmailLayout："+mIsShowLoginNameOrEmailLayout);
    if (mIsShowLoginNameOrEmailLayout) {
      String emailOrPhoneNumber = mLoginNameOrEmail.getValue().trim();
      String password = mLoginNameOrEmailPassword.getValue().trim();
      ReqLogin reqLogin;
      // In name/email mode, the login type is "3" when the text passes the email check and "2"
      // otherwise. The region argument is empty in both cases.
      if (StringFormatUtils.isEmail(emailOrPhoneNumber)) {
        reqLogin = new ReqLogin(emailOrPhoneNumber, "", password, "3");
      } else {
        reqLogin = new ReqLogin(emailOrPhoneNumber, "", password, "2");
      }
      // The captcha values travel on the request object as well as the credentials.
      reqLogin.verifyCode = verifyCode;
      reqLogin.vck = vck;
      // The response is handled on success only. The callback stops silently if validation reports
      // a problem, the body is missing, its data is empty, or parsing yields null. A
      // RuntimeException inside it is caught and printed instead of propagating.
      SubscriberOnNextListener loginNext = (SubscriberOnNextListener<Response<ResponseEntity>>) resp -> {
        try {
          if (!ResponseEntity.validateNotException(this, resp) ||
              resp.body() == null || TextUtils.isEmpty(resp.body().data)) {
            return;
          }

          RspLogin rspLogin = ResponseEntity.fromJson(resp, RspLogin.class);
          if (rspLogin == null) return;
          // Remembers the name/email for the next prefill and clears the saved phone number, so
          // only one form is prefilled next time.
          SharePreferenceUitls.put(this, "loginEmailOrName", mLoginNameOrEmail.getValue().trim());
          SharePreferenceUitls.put(this, "loginNumber", "");
          JtApplication.getInstance().setSessionId(rspLogin.sessionid);
          Intent intent = new Intent(this, MainActivity.class);
          // CLEAR_TOP with NEW_TASK opens MainActivity as the start of a task. This activity does
          // not call finish itself.
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
      };

      // The request body is the string form of RequestDataEntity wrapped around the ReqLogin.
      RequestDataEntity reqData = new RequestDataEntity(reqLogin);

      String requestJson = reqData.toString();

      // The request object is reused if already set; otherwise it is fetched from the application.
      // If it is still null, nothing is sent and no error is shown.
      if (null == request) {
        request = JtApplication.getInstance().getRequest();
      }

      if (null != request) {
        request.newPortLogin(requestJson,
            new ProgressSubscriber<Response<ResponseEntity>>(loginNext, this, 1));
      }
    } else {
      String phoneNumber = mLoginPhoneNumber.getValue().trim();
      String password = mLoginPhoneNumberPassword.getValue().trim();

      String defaultRegionValue = "62";
      // A leading "62" or "0" is passed to trimPhoneNumberPrefix before sending. The region goes
      // separately as "62", with login type "1".
      if ((phoneNumber.startsWith("62"))||(phoneNumber.startsWith("0"))) {
        phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber);
      }

      ReqLogin reqLogin = new ReqLogin(phoneNumber, defaultRegionValue, password, "1");
      reqLogin.verifyCode = verifyCode;
      reqLogin.vck = vck;
      SubscriberOnNextListener loginNext = (SubscriberOnNextListener<Response<ResponseEntity>>) resp -> {
        try {
          if (!ResponseEntity.validateNotException(this, resp) ||
              resp.body() == null || TextUtils.isEmpty(resp.body().data)) {
            return;
          }

          RspLogin rspLogin = ResponseEntity.fromJson(resp, RspLogin.class);
          if (rspLogin == null) return;
          // Mirror of the name/email branch: the phone number is saved for prefill and the
          // name/email key is cleared.
          SharePreferenceUitls.put(this, "loginNumber", mLoginPhoneNumber.getValue().trim());
          SharePreferenceUitls.put(this, "loginEmailOrName","");
          System.out.println("hgz_, login 更新会话id");
          JtApplication.getInstance().setSessionId(rspLogin.sessionid);
          Intent intent = new Intent(this, MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
      };

      RequestDataEntity reqData = new RequestDataEntity(reqLogin);

      String requestJson = reqData.toString();

      if (null == request) {
        request = JtApplication.getInstance().getRequest();
      }

      if (null != request) {
        request.newPortLogin(requestJson,
            new ProgressSubscriber<Response<ResponseEntity>>(loginNext, this, 1));
      }
    }
  }

  /**
   * Opens registration on top of this screen without closing it.
   */
  public void signup(View view){
    Intent intent = new Intent(this, RegisterActivity.class);
    startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK result with request code 20105 is handled; cancelled or other results do
    // nothing.
    if(resultCode == RESULT_OK){
      switch (requestCode){
        case 20105:
          // captcha result arrives as "verifyCode;vck"
          String result = data.getStringExtra("Data");
          // Login runs only when both parts are non-empty after trimming. "abc;xyz" gives
          // verifyCode "abc" and vck "xyz". "abc;" splits to one element, because split drops
          // trailing empty strings, so it is skipped. Parts after the second are ignored.
          if (!TextUtils.isEmpty(result) && result.contains(";")) {
            String[] destArr = result.split(";");
            if (destArr != null && destArr.length > 1) {
              String verifyCode = destArr[0].trim();
              String vck = destArr[1].trim();
              if (!TextUtils.isEmpty(verifyCode) &&
                  !TextUtils.isEmpty(vck)) {
                login(verifyCode, vck);
              }
            }
          }
          break;
      }
    }
  }
}
