/*
 * Ties a clear button to an edit text. The button's visibility is set from the current text at
 * once and then after every edit. Tapping the button empties the text, and the same watcher then
 * hides the button.
 */
package com.mivonia.JTClient.component;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * 输入框的清除按钮：有内容时显示，点击清空
 */
public class EditTextExtend {

    public static void addCleaner(EditText editText, ImageButton cleanButton) {
        // Set immediately, because the watcher only fires on later changes.
        cleanButton.setVisibility(TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
        cleanButton.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cleanButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }
}
