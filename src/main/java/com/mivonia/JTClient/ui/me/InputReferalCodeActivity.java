/*
 * Opening the screen immediately stores "0" through setWhetherPopover. submit then upper-cases the
 * code, wraps it in a ReqReferralCode inside a RequestDataEntity string and sends it through the
 * app's request object with a progress subscriber. The screen closes only when
 * ResponseEntity.validateNotException accepts the reply; otherwise that helper shows the error and
 * the user can try again.
 */
package com.mivonia.JTClient.ui.me;

import android.text.TextUtils;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityInputReferalCodeBinding;
import com.mivonia.JTClient.model.Request.ReqReferralCode;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;

import retrofit2.Response;

/**
 * 填写邀请人的邀请码（新用户登录后由 MainActivity 弹出一次）
 */
public class InputReferalCodeActivity extends BaseAppCompatActivity<ActivityInputReferalCodeBinding> {

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.Referral_code);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // 只弹出一次
        JtApplication.getInstance().setWhetherPopover("0");
    }

    @Override
    public void setListener() {
        binding.submitTv.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed before upper-casing, so " ab1 " is sent as AB1; whitespace-only input becomes
        // empty and is rejected.
        String code = binding.referalCodeEt.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.ToastShortCenter(this, getString(R.string.please_check_input_data));
            return;
        }
        SubscriberOnNextListener<Response> listener = response -> {
            if (ResponseEntity.validateNotException(this, response)) {
                ToastUtils.ToastShortCenter(this, getString(R.string.Referral_code_saved));
                finish();
            }
        };
        // request comes from the base class and is taken from the application only when unset; if
        // it is still null, nothing is sent and no message is shown.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.insertReferralcedeDetail(new RequestDataEntity(new ReqReferralCode(code)).toString(), new ProgressSubscriber<>(listener, this, 1));
        }
    }
}
