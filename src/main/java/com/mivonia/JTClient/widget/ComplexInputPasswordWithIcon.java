/*
 * A password field built from an inflated layout. The constructor reads the ComplexInput styleable
 * attributes, styles the label and the input, and wires listeners for clearing, the focus
 * background and showing or hiding the password. Every edit goes through one internal TextWatcher,
 * which toggles the label and the clear button, runs performValidate with the optional Validator,
 * and only then forwards to the caller's InputTextWatcher. The validation result is cached in
 * mIsValid, so isValid reports the last check, while getValue always reads the live text.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.WidgetComplexInputPasswordWithIconBinding;
import com.mivonia.JTClient.util.ConvertUtils;

/**
 * 自带图标的密码输入框
 * 包括输入框，标签，清除按钮，显示/隐藏密码，校验提示
 */
public class ComplexInputPasswordWithIcon extends RelativeLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout itself.
     */
    private final WidgetComplexInputPasswordWithIconBinding viewBinding;
    /**
     * Null when the XML sets no inputBackground. The focus listener swaps backgrounds only in that
     * case, so a background given in XML is never replaced.
     */
    private final Drawable mBackground;
    private final boolean mShowClearButton;

    /**
     * Starts true, so isValid reports valid until the first edit or performValidate call.
     */
    private boolean mIsValid = true;
    private Validator mValidator;
    private InputTextWatcher textChangedListener;

    public ComplexInputPasswordWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        //加载布局
        viewBinding = WidgetComplexInputPasswordWithIconBinding.inflate(
                LayoutInflater.from(context), this, true);

        //获取布局文件中的属性（与ComplexInputWithIcon相同的ComplexInput下标）
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        String labelText = tArray.getString(R.styleable.ComplexInput_labelText);
        int labelColor = tArray.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        // The default 0 means no length limit. For example, maxLength 8 installs a LengthFilter
        // that drops whatever would go past the eighth character.
        int maxLength = tArray.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mShowClearButton = tArray.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        int textColor = tArray.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.colorInputText));
        // getDimension returns pixels and the 14sp default is converted to pixels too, so either
        // value suits Paint.setTextSize, which takes pixels.
        float textSize = tArray.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(context, 14));
        mBackground = tArray.getDrawable(R.styleable.ComplexInput_inputBackground);
        // Recycled only after every attribute has been read, since the TypedArray can't be used
        // afterwards.
        tArray.recycle(); //回收

        if (mBackground != null) {
            viewBinding.allRl.setBackground(mBackground);
        }
        viewBinding.labelTv.setText(labelText);
        viewBinding.labelTv.setTextColor(labelColor);
        viewBinding.labelTv.getPaint().setTextSize(textSize);
        if (maxLength > 0) {
            viewBinding.inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // The counter is always hidden here. The clear button starts hidden and is shown only once
        // afterTextChanged sees text.
        viewBinding.counterTv.setVisibility(View.GONE);
        viewBinding.clearRl.setVisibility(View.GONE);
        viewBinding.inputEt.setSingleLine(true);
        viewBinding.inputEt.setTextColor(textColor);
        viewBinding.inputEt.getPaint().setTextSize(textSize);
        //设置密码框内容
        viewBinding.inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        viewBinding.inputEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }

            // Runs after every edit, including setText(null) from the clear buttons, so clearing
            // also brings back the label, hides the clear button and revalidates.
            public void afterTextChanged(Editable editable) {
                //编辑框有内容时隐藏标签，显示清除按钮
                boolean empty = TextUtils.isEmpty(editable);
                if (mShowClearButton) {
                    viewBinding.clearRl.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                viewBinding.labelTv.setVisibility(empty ? View.VISIBLE : View.GONE);
                //数据校验设置
                performValidate();
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(editable);
                }
            }
        });

        viewBinding.inputEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (mBackground == null) {
                // Focused gets the dark rounded background, unfocused the gray one.
                viewBinding.allRl.setBackground(getResources().getDrawable(hasFocus
                        ? R.drawable.button_radius_bg_drakgray_8 : R.drawable.button_radius_bg_gray_8));
            }
        });
        // Both the clear area and its inner button empty the field, and the resulting
        // afterTextChanged does the rest.
        viewBinding.clearRl.setOnClickListener(view -> viewBinding.inputEt.setText(null));
        viewBinding.clearIb.setOnClickListener(view -> viewBinding.inputEt.setText(null));

        //显示/隐藏密码
        viewBinding.showpasswordCb.setOnCheckedChangeListener((compoundButton, selected) -> {
            // Changing the input type moves the caret, so the next line puts it back at the end of
            // the text.
            viewBinding.inputEt.setInputType(selected ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            viewBinding.inputEt.setSelection(viewBinding.inputEt.length());
        });
        // Tapping the icon area flips the checkbox, and the checkbox listener above then changes
        // the input type.
        viewBinding.imgIconRl.setOnClickListener(view ->
                viewBinding.showpasswordCb.setChecked(!viewBinding.showpasswordCb.isChecked()));
    }

    public void setValidator(Validator validateHandler) {
        mValidator = validateHandler;
    }

    public void setTextChangedListener(InputTextWatcher listener) {
        textChangedListener = listener;
    }

    //数据校验设置
    public boolean performValidate() {
        // No Validator, or an empty result, counts as passing, and TextUtils.isEmpty also treats a
        // null result as passing. The result is shown in the tips view, and the warning icon
        // appears only when that text is non-empty.
        String validateResult = "";
        if (mValidator != null) {
            validateResult = mValidator.check(viewBinding.inputEt);
        }
        viewBinding.tipsTv.setText(validateResult);
        mIsValid = TextUtils.isEmpty(validateResult);
        viewBinding.warningIv.setVisibility(mIsValid ? View.GONE : View.VISIBLE);
        return mIsValid;
    }

    public boolean isValid() {
        return mIsValid;
    }

    //获取编辑结果
    public String getValue() {
        return viewBinding.inputEt.getText().toString();
    }

    /**
     * Every method has an empty default, so a caller implements only what it needs. The first two
     * callbacks are forwarded unchanged, while afterTextChanged is forwarded only after the
     * widget's own handling.
     */
    public interface InputTextWatcher {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        default void afterTextChanged(Editable editable) {
        }
    }

    /**
     * 复合控件校验处理器：返回空字符串表示校验通过，否则返回提示文字
     */
    public interface Validator {
        /**
         * Called with the field itself on every edit and on every direct performValidate call.
         */
        String check(EditText editText);
    }
}
