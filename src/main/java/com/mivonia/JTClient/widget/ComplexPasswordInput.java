/*
 * Turns the input base class into a password field with a show-password toggle, using the layout
 * returned by getResource. The iniInputExtendControl hook starts the field masked with the
 * text-class password type. A checkbox then switches between the masked and visible password input
 * types. Tapping the row around the checkbox flips its checked state, so the row and the box both
 * go through the same change listener.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.mivonia.JTClient.R;

/**
 * 封装密码输入框
 */
public class ComplexPasswordInput extends ComplexInput {

    protected CheckBox mShowPasswordCb;
    protected RelativeLayout mShowPasswordRl;


    public ComplexPasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void iniInputExtendControl() {
        //设置密码框内容
        mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mShowPasswordRl = findViewById(R.id.showpassword_rl);
        mShowPasswordCb = findViewById(R.id.showpassword_cb);
        mShowPasswordCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                if (selected) {
                    // Visible-password variation with TYPE_CLASS_TEXT; unchecking restores the
                    // masked class and variation pair.
                    mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
            }
        });
        mShowPasswordRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the checked state fires the change listener above, which swaps the
                // input type.
                mShowPasswordCb.setChecked(!mShowPasswordCb.isChecked());
            }
        });
    }

    @Override
    protected int getResource() {
        return R.layout.widget_complex_input_password;
    }

    public interface OnShowPasswordClickListerner {
        public void onClick(View view);
    }

}
