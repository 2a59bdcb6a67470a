/*
 * Shows the signed-in user's referral code and lets the user copy it to the clipboard or send it
 * through the system share sheet. initView starts a user-profile request. Its listener stores the
 * code in referralCode, refreshes the application's stored user and fills the text view. Copy and
 * share both read referralCode, and they do nothing until a non-empty code has arrived.
 */
package com.mivonia.JTClient.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityMyReferalCodeBinding;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;

import retrofit2.Response;

/**
 * 我的邀请码：显示、复制、分享
 */
public class MyReferalCodeActivity extends BaseAppCompatActivity<ActivityMyReferalCodeBinding> {

    /**
     * Null until the profile response arrives. It stays null or empty when the request is skipped,
     * fails validation or carries no code, and in those cases both buttons do nothing.
     */
    private String referralCode;

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.My_referral_code);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        getUserInfo();
    }

    @Override
    public void setListener() {
        binding.copyTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(referralCode)) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "referralCode" is only the clip label; the copied text is the raw code.
            clipboard.setPrimaryClip(ClipData.newPlainText("referralCode", referralCode));
            ToastUtils.ToastShortCenter(this, getString(R.string.R_code_copied_to_clipboard));
        });
        binding.shareTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(referralCode)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The share text resource is used as a format string, with the code as its first
            // argument.
            intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.Referral_share_text), referralCode));
            startActivity(Intent.createChooser(intent, getString(R.string.Share)));
        });
    }

    private void getUserInfo() {
        SubscriberOnNextListener<Response> listener = response -> {
            if (!ResponseEntity.validateNotException(this, response)) {
                return;
            }
            RspUserProfile profile = ResponseEntity.fromJson(response, RspUserProfile.class);
            if (profile != null) {
                // Opening this screen also replaces the application-wide user with the freshly
                // fetched profile.
                JtApplication.getInstance().setUser(profile);
                referralCode = profile.referralCode;
                // An empty or null code is displayed as "-", while referralCode keeps the empty
                // value, so copy and share stay inert.
                binding.referalCodeTv.setText(TextUtils.isEmpty(referralCode) ? "-" : referralCode);
            }
        };
        // request is inherited and taken from JtApplication on first use. If that is also null,
        // the profile is never requested and the code view keeps its layout text.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUserPorfile(new RequestDataEntity().toString(), new ProgressSubscriber<>(listener, this));
        }
    }
}
