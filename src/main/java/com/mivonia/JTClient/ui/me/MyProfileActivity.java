/*
 * The profile screen prefers the live profile in JtApplication over the one passed in the intent.
 * It shows each field, with "-" for blanks, and opens one edit screen per field. Each edit screen
 * is started for a result. On RESULT_OK the profile is reread from JtApplication and redrawn, and
 * a successful number change is remembered for finish.
 */
package com.mivonia.JTClient.ui.me;

import android.content.Intent;
import android.text.TextUtils;

import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityMyprofileBinding;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.util.StringFormatUtils;

/**
 * 个人信息：显示姓名、用户名、邮箱、手机号、地址，点击进入对应的修改页面；
 * 关闭时返回 RESULT_OK，EditNumber 表示是否修改了手机号（MeFragment 据此重启app）
 */
public class MyProfileActivity extends BaseAppCompatActivity<ActivityMyprofileBinding> {

    /**
     * Request codes tell onActivityResult which edit screen returned. Only CHANGE_NUMBER gets
     * special handling.
     */
    private static final int CHANGE_NAME = 20001;
    private static final int CHANGE_USERNAME = 20002;
    private static final int CHANGE_EMAIL = 20003;
    private static final int CHANGE_NUMBER = 20004;
    private static final int CHANGE_ADDRESS = 20005;
    private static final int DELETE_USER = 20007;

    private RspUserProfile userProfile;
    /**
     * 是否修改了手机号
     */
    private boolean editNumber = false;

    @Override
    public void initView() {
        userProfile = (RspUserProfile) getIntent().getSerializableExtra("userProfile");
        // The application copy wins when present, so the intent extra serves only as a fallback.
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();
        }
        showProfile();
    }

    @Override
    public void setListener() {
        binding.nameDetailBtn.setOnClickListener(v -> open(ChangeNameActivity.class, CHANGE_NAME));
        binding.UsernameBtn.setOnClickListener(v -> open(ChangeUserNameActivity.class, CHANGE_USERNAME));
        binding.EmailDetailBtn.setOnClickListener(v -> open(ChangeEmailActivity.class, CHANGE_EMAIL));
        binding.PhoneDetailBtn.setOnClickListener(v -> open(ChangeNumberActivity.class, CHANGE_NUMBER));
        binding.AdressDetailBtn.setOnClickListener(v -> open(ChangeAddressActivity.class, CHANGE_ADDRESS));
        binding.deleteUserRl.setOnClickListener(v -> open(DeleteUserPasswordActivity.class, DELETE_USER));
    }

    /**
     * 修改页面读取 JtApplication 中的用户信息，未登录（没有用户信息）时不打开
     */
    private void open(Class<?> cls, int requestCode) {
        // Both copies are checked, so a missing login blocks every edit screen even if the intent
        // carried a profile.
        if (userProfile == null || JtApplication.getInstance().getUserProfile() == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        intent.putExtra("userProfile", userProfile);
        // The profile is sent under the "userProfile" key, the same key initView reads.
        startActivityForResult(intent, requestCode);
    }

    private void showProfile() {
        if (userProfile == null) {
            return;
        }
        binding.nameTv.setText(TextUtils.isEmpty(userProfile.name) ? "-" : userProfile.name);
        binding.UsernameTv.setText(TextUtils.isEmpty(userProfile.username) ? "-" : userProfile.username);
        binding.EmailTv.setText(TextUtils.isEmpty(userProfile.email) ? "-" : userProfile.email);
        // The phone number is shown through formatPhoneNumber. The other fields are shown as
        // stored.
        binding.PhoneTv.setText(TextUtils.isEmpty(userProfile.phoneNumber) ? "-" : StringFormatUtils.formatPhoneNumber(userProfile.phoneNumber));
        binding.addressTv.setText(TextUtils.isEmpty(userProfile.address) ? "-" : userProfile.address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit changes nothing, including editNumber.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 修改页面成功后已更新 JtApplication 中的用户信息
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();
        }
        if (requestCode == CHANGE_NUMBER) {
            editNumber = true;
        }
        showProfile();
    }

    @Override
    public void finish() {
        // With no profile, no result is set, so the caller gets the default RESULT_CANCELED and no
        // EditNumber extra.
        if (userProfile != null && JtApplication.getInstance().getUserProfile() != null) {
            Intent intent = new Intent();
            intent.putExtra("EditNumber", editNumber);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
