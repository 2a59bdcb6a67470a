/*
 * Shows a password-entry screen that confirms account deletion. The submit button is enabled only
 * while the field has text, and tapping it calls deleteUser. The server response decides one of
 * three outcomes: open RedeemUnsuccessfulActivity, show the code 414 warning, or show a success
 * overlay whose OK button restarts the app and clears its data. While the activity is alive, a
 * receiver registered for "ExchangePoint" can close it, and a RESULT_OK from any started activity
 * closes it as well.
 */
package com.mivonia.JTClient.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.model.Request.ReqDeleteUser;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.member.RedeemUnsuccessfulActivity;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import retrofit2.Response;

public class DeleteUserPasswordActivity extends BaseActivity {

    private ImageView backIv;
    private LinearLayout warningLl, editLl, succesfulLl;
    private SourceSansProRegularTextView warningTv;
    private TextView submitTv, okTv;
    private EditText pwdEt;
    private RelativeLayout succesfulBg;
    /**
     * Registered in onCreate and unregistered in onDestroy through BroadCastManager, so the same
     * instance must be kept for both calls.
     */
    private ReceiveBroadCast receiveBroadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_user_pwd);
        QMUIStatusBarHelper.translucent(this);
        backIv = findViewById(R.id.back_iv);
        backIv.setOnClickListener((View v)->{
            finish();
        });

        warningLl = findViewById(R.id.warning_ll);
        // The warning row starts hidden and is shown only for a 414 response.
        warningLl.setVisibility(View.GONE);
        warningTv = findViewById(R.id.warning_tv);
        editLl = findViewById(R.id.edit_ll);
        pwdEt = findViewById(R.id.pwd_et);
        submitTv = findViewById(R.id.submit_tv);

        succesfulBg = findViewById(R.id.success_bg_rl);
        succesfulLl = findViewById(R.id.success_layout);
        okTv = findViewById(R.id.ok_tv);

        pwdEt.setFocusable(true);
        pwdEt.setFocusableInTouchMode(true);
        // Focus is requested on creation so the field starts in its focused state, which the focus
        // listener below draws with the darker background.
        pwdEt.requestFocus();

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the Editable s directly, so an all-space entry counts as non-empty and
                // enables the button.
                if(TextUtils.isEmpty(s.toString()) ){
                    submitTv.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
                    submitTv.setClickable(false);
                }
                else {
                    submitTv.setBackground(getDrawable(R.drawable.button_radius_red_12));
                    submitTv.setClickable(true);
                }
            }
        });

        // The container background follows the field's focus: the dark-gray drawable while
        // focused, the gray one otherwise.
        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    editLl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                }else {
                    editLl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                }
            }
        });

        editLl.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                editLl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
            }
        });

        submitTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Checked again at tap time, so an empty field never triggers a delete request,
                // whatever the button's clickable state.
                if(!TextUtils.isEmpty(pwdEt.getText().toString())) {
                    warningLl.setVisibility(View.GONE);
                    deleteUser();
                }
            }
        });

        receiveBroadCast=new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ExchangePoint");
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast,intentFilter);

    }

    /**
     * Builds the request from a ReqDeleteUser created with no arguments and sends it through the
     * shared request object, fetched from the application if it is not set. If that object is
     * still null, nothing is sent.
     */
    public void deleteUser() {
        SubscriberOnNextListener updatePointOnNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {
            try {
                // The null-body test comes after validation and before body().code is read below,
                // so a missing body opens the failure screen instead of throwing.
                if(!ResponseEntity.validateNotException(this, response) || response.body() == null){
                    Intent intentRedeem=new Intent(this,RedeemUnsuccessfulActivity.class);
                    intentRedeem.putExtra("DeleteUser",true);
                    startActivity(intentRedeem);
                    return;
                }
                // Code 414 keeps the user on this screen with the password_414 warning, and the
                // keyboard stays open for another try.
                if(response.body().code == 414) {
                    warningTv.setText(getString(R.string.password_414));
                    warningLl.setVisibility(View.VISIBLE);
                    return;
                }
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(pwdEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                deleteSuccesful();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this);
        ReqDeleteUser sendContent = new ReqDeleteUser();
        String data = new RequestDataEntity(sendContent).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.deleteUser(data, new ProgressSubscriber(updatePointOnNextListener, this));
        }
    }

    /**
     * The OK listener is attached only once the overlay is shown, so restartAppAndClearData can be
     * reached only after a response that passed validation with a non-414 code.
     */
    private void deleteSuccesful() {        
        succesfulBg.setVisibility(View.VISIBLE);
        okTv.setOnClickListener((View v)->{
            JtApplication.getInstance().restartAppAndClearData();
        });
    }

    /**
     * Converts dp to pixels using the system display metrics and truncates toward zero; for
     * example, 8 dp at density 2.0 gives 16 px, and at density 1.5 gives 12 px.
     */
    protected int dp2px(int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the success overlay is hidden, and false is returned once
        // it is visible. In both cases the super implementation is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(succesfulBg.getVisibility() == View.VISIBLE ) {
                return false;
            }
            else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is passed on to this activity's caller, and
        // the screen then closes.
        if (resultCode ==RESULT_OK){
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
    @Override
    public void onDestroy() {
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
    }

    /**
     * Closes the activity when a broadcast carries a true "Finish" extra; a missing key reads as
     * false. An intent without extras throws on getBoolean, and the catch below prints that and
     * ignores it.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                Bundle extras = intent.getExtras();
                boolean finish = extras.getBoolean("Finish");
                if(finish == true) {
                    finish();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
