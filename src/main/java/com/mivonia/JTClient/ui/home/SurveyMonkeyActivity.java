/*
 * initView builds one TextView at runtime and appends it to contentLl, showing the template text
 * passed in the extra.
 */
package com.mivonia.JTClient.ui.home;

import android.widget.TextView;

import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivitySurveyMonkeyBinding;

/**
 * 调研问卷页面：旧主页的调研邀请弹窗点确认后打开，显示 extra "template" 中的问卷模板
 */
public class SurveyMonkeyActivity extends BaseAppCompatActivity<ActivitySurveyMonkeyBinding> {

    @Override
    public void initView() {
        TextView templateTv = new TextView(this);
        // A missing extra gives null, which leaves the TextView empty.
        templateTv.setText(getIntent().getStringExtra("template"));
        binding.contentLl.addView(templateTv);
    }
}
