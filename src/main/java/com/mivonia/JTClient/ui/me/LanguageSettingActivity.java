/*
 * initView reads the stored code, defaulting to in, and shows the mark only for the matching
 * option. A different choice is saved and the app restarted, so this screen never updates its
 * marks itself.
 */
package com.mivonia.JTClient.ui.me;

import android.view.View;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityLanguageSettingBinding;
import com.mivonia.JTClient.util.SharePreferenceUitls;

/**
 * 语言设置：保存到 language（in、en、zh），重启app后由 SetLanguageUtil 在 attachBaseContext 中生效
 */
public class LanguageSettingActivity extends BaseAppCompatActivity<ActivityLanguageSettingBinding> {

    private String language;

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.Language);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // A stored value other than in, en or zh leaves all three marks hidden.
        language = (String) SharePreferenceUitls.get(this, "language", "in");
        // INVISIBLE rather than GONE keeps the space of each hidden mark, so the rows keep the
        // same size whichever one is shown.
        binding.setIn.setVisibility("in".equals(language) ? View.VISIBLE : View.INVISIBLE);
        binding.setEn.setVisibility("en".equals(language) ? View.VISIBLE : View.INVISIBLE);
        binding.setZh.setVisibility("zh".equals(language) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setListener() {
        binding.setInBtn.setOnClickListener(v -> select("in"));
        binding.setEnBtn.setOnClickListener(v -> select("en"));
        binding.setZhBtn.setOnClickListener(v -> select("zh"));
    }

    private void select(String selected) {
        // Re-selecting the current language does nothing, so no restart happens.
        if (selected.equals(language)) {
            return;
        }
        // Saved before restartApp, so the new value is already stored when the app comes back up.
        SharePreferenceUitls.put(this, "language", selected);
        // 所有页面需要重新加载新语言的资源
        JtApplication.getInstance().restartApp();
    }
}
