/*
 * A composite input field that inflates a label, an edit box, a clear button, a tips line with a
 * warning icon and a character counter, configured from the ComplexInput XML attributes. Every
 * text change passes through one internal watcher, which optionally reshapes numeric input and
 * then forwards to the caller's InputTextWatcher; afterTextChanged also refreshes the clear
 * button, label and counter and reruns validation. Focus changes swap the frame background, and
 * toBeLabel/toBeHint animate the label between two positions tracked in mState.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.util.ConvertUtils;

public class ComplexInputAddress extends RelativeLayout {

    /**
     * Default label animation length in milliseconds; mAnimationDuration falls back to it after
     * each label transition.
     */
    protected final static long ANIMATION_DURATION = 150L;
    protected TextView mLabel;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected TextView mTips;
    protected TextView mTextCounter;
    protected LinearLayout mTipsLl;
    protected RelativeLayout allRl;
    protected ImageView warningIv;
    protected Context mContext;

    //属性集合
    protected String mLabelText = "";
    protected int mLabelColor;
    protected int mMaxLength = 0;
    /**
     * When nonzero, the field is treated as a number capped at this value with at most two
     * decimals (see onTextChanged); zero turns that handling off.
     */
    protected float mMaxValue = 0.0f;
    protected int mTextColor;
    protected float mTextSize;
    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected boolean mReadOnly = false;
    protected int mTipsColor;
    protected Validator mValidator;
    protected boolean mIsValid = true;
    protected String mValidateResult = "";

    /**
     * Which of the two label positions is current, so toBeLabel and toBeHint each run only from
     * the opposite state.
     */
    protected state mState = state.HINT;
    protected InputTextWatcher textChangedListener;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    /**
     * Key listener the EditText had before any read-only change, kept so setReadOnly(false) can
     * put it back.
     */
    private KeyListener mKeyListener;
    private boolean mStartFoucusLinsterner = true;
    /**
     * Duration for the next label animation only; setTextWithoutAnimation sets it to zero and
     * toBeLabel/toBeHint restore the default after using it.
     */
    private long mAnimationDuration = ANIMATION_DURATION;

    public ComplexInputAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must be inflated into this view before the findViewById calls below can find
        // the child views; subclasses choose the layout through getResource.
        inflater.inflate(getResource(), this, true);

        mLabel = findViewById(R.id.label_tv);
        mEdit = findViewById(R.id.input_et);
        mClear = findViewById(R.id.clear_rl);
        mClearImageButton = findViewById(R.id.clear_ib);
        mTips = findViewById(R.id.tips_tv);
        mTextCounter = findViewById(R.id.counter_tv);
        mTipsLl = findViewById(R.id.tips_ll);
        allRl = findViewById(R.id.all_rl);
        warningIv = findViewById(R.id.warning_iv);

        // Attributes are read before iniInputControl runs because that method applies them to the
        // child views.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);

        // Indices into the ComplexInput styleable
        mLabelText = typedArray.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = typedArray.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        mMaxLength = typedArray.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = typedArray.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = typedArray.getBoolean(R.styleable.ComplexInput_singleLineMode, false);
        mReadOnly = typedArray.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = typedArray.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        mShowTextCounter = typedArray.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mShowTips = typedArray.getBoolean(R.styleable.ComplexInput_showTips, true);
        mInputType = typedArray.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);
        mTextColor = typedArray.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.colorInputText));
        // getDimension returns pixels, so the 14sp default is converted to pixels as well, and
        // both label and edit paint take it unchanged.
        mTextSize = typedArray.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));
        mTipsColor = typedArray.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        typedArray.recycle();

        iniInputControl();
        iniInputExtendControl();
    }


    public TextView getLabelControl() {
        return mLabel;
    }


    public EditText getEditControl() {
        return mEdit;
    }


    public RelativeLayout getClearControl() {
        return mClear;
    }


    public TextView getTipsControl() {
        return mTips;
    }


    public TextView getTextCounterControl() {
        return mTextCounter;
    }


    public void setValidator(Validator validator) {
        mValidator = validator;
    }


    public void setOnInputFocusChangeListener(OnInputFocusChangeListener listener) {
        onInputFocusChangeListener = listener;
    }


    public void setOnInputClickListener(OnInputClickListener listener) {
        onInputClickListener = listener;
    }


    public void setTextChangedListener(InputTextWatcher watcher) {
        textChangedListener = watcher;
    }


    /**
     * Applies the styled attributes to the child views and installs the text, focus and click
     * listeners; the constructor calls it before iniInputExtendControl.
     */
    protected void iniInputControl() {
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        if (mMaxLength > 0) {
            // The length filter applies to setText as well as typing, so text set in code is cut
            // to mMaxLength too.
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText("0" + "/" + mMaxLength);
        } else {
            mTextCounter.setVisibility(GONE);
        }

        // Captured before it may be cleared for read-only mode; otherwise there would be nothing
        // to restore later.
        mKeyListener = mEdit.getKeyListener();
        if (mReadOnly) {
            mEdit.setKeyListener(null);
        }
        if (!mShowClearButton) {
            mClear.setVisibility(GONE);
        }

        if (mShowTextCounter) {
            mTextCounter.setVisibility(VISIBLE);
        }

        if (mShowTips) {
            mTipsLl.setVisibility(View.VISIBLE);
        } else {
            mTipsLl.setVisibility(GONE);
        }

        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Numeric clean-up only runs when a maximum value is set and the text is
                // non-empty; other text is forwarded untouched. Each setText below re-enters this
                // watcher with the corrected text.
                if (mMaxValue != 0 && !TextUtils.isEmpty(s.toString())) {
                    /*防止重复点，以及处理整数0开头的问题*/
                    try {
                        if (s.toString().contains(".")) {
                            // Counts characters after the dot: "1.234" has the dot at 1 and last
                            // index 4, so 3 > 2 and the text is cut to "1.23" with the caret at
                            // the end.
                            if ((s.length() - 1) - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                mEdit.setText(s);
                                mEdit.setSelection(s.length());
                            }
                        }
                        // A leading dot gets a zero in front, so ".5" becomes "0.5" and the caret
                        // goes after the zero at index 2.
                        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                            s = "0" + s;
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }
                        // A leading zero may only be followed by a dot; "05" is reset to "0" and
                        // this pass ends without notifying the caller.
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // Input that exceeds the cap loses its last character: with a cap of 100,
                        // "1000" becomes "100" with the caret at 3. Text that does not parse, such
                        // as "-", lands in the catch and is still forwarded below.
                        if (Float.parseFloat(s.toString().trim()) > mMaxValue) {
                            mEdit.setText(s.subSequence(0, s.toString().length() - 1));
                            mEdit.setSelection(s.toString().length() - 1);
                            return;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s, start, before, count);
                    }
                } else if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label doubles as a hint, visible only while the field is empty, and the
                // clear button shows only when there is text to clear and the button is enabled.
                if (TextUtils.isEmpty(editable)) {
                    if (mShowClearButton) {
                        mClear.setVisibility(GONE);
                    }
                    mLabel.setVisibility(VISIBLE);
                    mTextCounter.setText("0/" + mMaxLength);
                } else {
                    if (mShowClearButton) {
                        mClear.setVisibility(VISIBLE);
                    }
                    mLabel.setVisibility(GONE);
                    // The counter shows typed length over the maximum, for example "3/20".
                    mTextCounter.setText(editable.toString().length() + "/" + mMaxLength);
                }

                // Validation reruns after every edit, so the tips line and warning icon always
                // match the current text.
                performValidate();
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(editable);
                }
            }
        });

        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {// 获取焦点，高亮失去焦点，灰色
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        // A read-only field can still take focus, so the soft keyboard is hidden
                        // each time it does.
                        if (mReadOnly) {
                            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);//输入法管理器，管理键盘的
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);//如果软键盘已经显示，则隐藏
                        }
                    } else {
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                    }
                    if (onInputFocusChangeListener != null) {
                        onInputFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            }
        });

        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputClickListener != null) {
                    onInputClickListener.onClick(v);
                }
            }
        });

        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the text watcher resets the counter, label and
                // validation as for any edit.
                mEdit.setText(null);
            }
        });

        mClearImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit.setText(null);
            }
        });
    }


    /**
     * Hook run after the standard setup; empty here so subclasses can add controls.
     */
    protected void iniInputExtendControl() {
    }


    /**
     * Layout inflated by the constructor; subclasses may return another layout that defines the
     * same view ids.
     */
    protected int getResource() {
        return R.layout.widget_complex_input_address2;
    }


    /**
     * Moves the label up 20dp and shrinks it, only when a label text exists and it is currently in
     * the hint position.
     */
    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.HINT) {
            // Scale makes the label 20dp tall, capped at 0.75: at 2x density, 40px over an 80px
            // label gives 0.5, while a 40px label gives 1.0 and is capped. A label not yet laid
            // out has height 0, the float division gives infinity, and the cap applies.
            float scale = (float) ConvertUtils.dip2px(mContext, 20) / mLabel.getHeight();
            if (scale > 0.75f) {
                scale = 0.75f;
            }
            mLabel.setPivotY(0f);
            mLabel.setPivotX(0f);
            mLabel.animate().translationX(0).translationY(ConvertUtils.dip2px(mContext, 20) * -1)
                    .scaleX(scale).scaleY(scale).setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
            // Restores the default so a zero duration set by setTextWithoutAnimation affects only
            // this one transition.
            mAnimationDuration = ANIMATION_DURATION;
        }
    }


    public void isShowClearButton(boolean isShow) {
        if (isShow) {
            mClear.setVisibility(VISIBLE);
        } else {
            mClear.setVisibility(GONE);
        }
    }

    /**
     * Reverses toBeLabel, returning the label to its original place, size and gray color.
     */
    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.LABEL) {
            mLabel.setPivotY(0f);
            mLabel.setPivotX(0f);
            mLabel.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                    .setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorGray));
            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }


    /**
     * A validator returning null or an empty string means valid; any other string is shown as the
     * tip and turns on the warning icon. Without a validator the field is always valid.
     */
    public boolean performValidate() {
        mValidateResult = "";
        if (mValidator != null) {
            mValidateResult = mValidator.check(mEdit);
        }

        mTips.setText(mValidateResult);
        if (!TextUtils.isEmpty(mValidateResult)) {
            mIsValid = false;
            warningIv.setVisibility(VISIBLE);
        } else {
            mIsValid = true;
            warningIv.setVisibility(GONE);
        }
        return mIsValid;
    }


    /**
     * Returns the result of the last performValidate call without checking the text again.
     */
    public boolean isValid() {
        return mIsValid;
    }


    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * Returns null for empty text; Integer.valueOf throws NumberFormatException for text such as
     * "1.5".
     */
    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        }
        return Integer.valueOf(mEdit.getText().toString());
    }

    /**
     * Returns null for empty text; Float.valueOf throws NumberFormatException for text that is not
     * a number.
     */
    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        }
        return Float.valueOf(mEdit.getText().toString());
    }


    public void setText(String value) {
        mEdit.setText(value);
        if (!TextUtils.isEmpty(value)) {
            try {
                // The caret goes to the end of short text; otherwise it goes to mMaxLength, which
                // is the end of text the length filter cut, or position 0 when no maximum is set.
                if (mMaxLength > 0 && value.length() < mMaxLength) {
                    mEdit.setSelection(value.length());
                } else {
                    mEdit.setSelection(mMaxLength);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * The zero duration remains in effect until the next toBeLabel or toBeHint call consumes it.
     */
    public void setTextWithoutAnimation(String value) {
        mAnimationDuration = 0;
        setText(value);
    }


    public void setLabel(String label) {
        mLabel.setText(label);
    }


    /**
     * Clearing the key listener blocks typing while the view stays focusable; turning read-only
     * off restores the listener captured at setup.
     */
    public void setReadOnly(Boolean isReadOnly) {
        mReadOnly = isReadOnly;
        if (isReadOnly) {
            mEdit.setKeyListener(null);
        } else {
            mEdit.setKeyListener(mKeyListener);
        }
    }


    protected enum state {
        LABEL, HINT
    }


    public interface OnInputFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }


    public interface OnInputClickListener {
        void onClick(View view);
    }


    /**
     * All methods have empty defaults, so callers override only the callbacks they need.
     */
    public interface InputTextWatcher {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        default void afterTextChanged(Editable s) {
        }
    }


    /**
     * Returns an error message for the current text, or an empty string or null when it is valid.
     */
    public interface Validator {
        String check(EditText editText);
    }
}
