/*
 * Text watcher that rewrites the counter after every edit, for example "12/200"; it only displays
 * the count and does not limit input.
 */
package com.mivonia.JTClient.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 输入字数计数：在countTv中显示"已输入字数/最大字数"
 */
public class TextCounter implements TextWatcher {

    private final TextView countTv;
    private final int maxCount;

    public TextCounter(TextView countTv, int maxCount) {
        this.countTv = countTv;
        this.maxCount = maxCount;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts UTF-16 units, so one emoji can count as 2; until the first edit, the
        // counter keeps whatever text it had.
        countTv.setText(s.length() + "/" + maxCount);
    }
}
