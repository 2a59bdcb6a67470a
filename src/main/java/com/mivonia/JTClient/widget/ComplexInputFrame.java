/*
 * Builds a labelled text input: the constructor inflates getResource() into this view, reads the
 * ComplexInput XML attributes into fields, then calls iniInputControl() to apply them and attach
 * listeners, and finally the iniInputExtendControl() hook. The label sits over the field like a
 * hint until toBeLabel() moves it up and shrinks it, and toBeHint() puts it back; focus changes
 * and setText() drive both, and mState stops either from running twice in a row. A text watcher
 * keeps the clear button, label and counter in step with the text and, when maxValue is set, trims
 * numeric input. performValidate() runs an optional Validator and caches the outcome for
 * isValid().
 */
package com.mivonia.JTClient.widget;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.ToastUtils;

import java.util.Objects;

/**
 * Subclasses can swap the layout through getResource() and add setup in iniInputExtendControl();
 * both run inside the constructor, before the subclass's own field initializers.
 */
public class ComplexInputFrame extends RelativeLayout {
    /**
     * Label animation length in milliseconds, passed to ViewPropertyAnimator.setDuration.
     */
    protected static final long ANIMATION_DURATION = 150;

    protected TextView mLabel;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected TextView mTips;
    protected TextView mTextCounter;
    protected LinearLayout mTipsLl;
    protected String mLabelText = "";
    protected int mLabelColor;
    /**
     * Zero means no length filter, with the tips text and counter hidden unless showTextCounter
     * turns the counter back on.
     */
    protected int mMaxLength = 0;
    /**
     * Zero turns off the numeric trimming in onTextChanged; any other value is the largest number
     * the field accepts.
     */
    protected float mMaxValue = 0;
    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected int mTextColor;
    protected float mTextSize;
    protected int mTipsColor;
    protected boolean mReadOnly = false;
    protected boolean mIsValid = true;
    protected String mValidateResult = "";
    /**
     * toBeLabel() acts only in HINT and toBeHint() only in LABEL, so a repeated call does not
     * restart the animation.
     */
    protected state mState = state.HINT;
    protected Validator mValidator;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected InputTextWatcher textChangedListener;

    protected Context mContext;
    /**
     * When false, the focus listener does nothing, including the callback to
     * onInputFocusChangeListener.
     */
    private boolean mStartFoucusLinsterner = true;

    /**
     * The EditText's own key listener, kept so setReadOnly(false) can restore it after read-only
     * mode removed it.
     */
    private KeyListener mKeyListener;
    /**
     * setTextWithoutAnimation() sets this to 0 for one transition, and toBeLabel()/toBeHint()
     * reset it after animating; if setText triggers no transition, the zero carries over to the
     * next one.
     */
    private long mAnimationDuration = ANIMATION_DURATION;

    public interface InputTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count,
                               int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    protected enum state {LABEL, HINT}

    public ComplexInputFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Inflation must come first, because every findViewById below looks inside the layout just
        // attached to this view.
        LayoutInflater.from(context).inflate(getResource(), this, true);
        mLabel = (TextView) findViewById(R.id.label_tv);
        mEdit = (EditText) findViewById(R.id.input_et);
        mClear = (RelativeLayout) findViewById(R.id.clear_rl);
        mClearImageButton = (ImageButton) findViewById(R.id.clear_ib);
        mTips = (TextView) findViewById(R.id.tips_tv);
        mTextCounter = (TextView) findViewById(R.id.counter_tv);
        mTipsLl = (LinearLayout) findViewById(R.id.tips_ll);
        TypedArray conf = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        // Null when the attribute is absent; TextUtils.isEmpty treats null as empty, so the label
        // then never animates.
        mLabelText = conf.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = conf.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        mMaxLength = conf.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = conf.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = conf.getBoolean(R.styleable.ComplexInput_singleLineMode, true);
        mReadOnly = conf.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = conf.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        mShowTextCounter = conf.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mShowTips = conf.getBoolean(R.styleable.ComplexInput_showTips, true);
        mInputType = conf.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);
        mTextColor = conf.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.colorInputText));
        // getDimension returns pixels, so the 14sp default is converted to pixels to match.
        mTextSize = conf.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));
        mTipsColor = conf.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        conf.recycle();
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

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener onInputFocusChangeListener) {
        this.onInputFocusChangeListener = onInputFocusChangeListener;
    }

    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }

    public void setTextChangedListener(InputTextWatcher textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    protected void iniInputControl() {
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        // Paint.setTextSize takes raw pixels, bypassing TextView's sp scaling, so label and input
        // both use mTextSize exactly as read.
        mLabel.getPaint().setTextSize(mTextSize);

        if (mMaxLength > 0) {
            mTips.setVisibility(VISIBLE);
            // The tip is a fixed string resource and is not built from mMaxLength.
            mTips.setText(mContext.getString(R.string.max_digit_40));
            // The length filter also applies to setText(), so longer text passed in is cut to
            // mMaxLength characters.
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText("0/" + mMaxLength);
        } else {
            mTips.setVisibility(GONE);
            mTextCounter.setVisibility(GONE);
        }

        if (mSingleLineMode) {
            mEdit.setSingleLine(true);
        }

        mEdit.setInputType(mInputType);
        // setInputType installs a key listener that fits the input type, so the listener is
        // captured only after it.
        mKeyListener = mEdit.getKeyListener();
        if (mReadOnly)
            mEdit.setKeyListener(null);

        if (!mShowClearButton) {
            mClear.setVisibility(GONE);
        }

        // Runs after the mMaxLength check, so a counter can show even with no limit; it then reads
        // e.g. "3/0".
        if(mShowTextCounter){
            mTextCounter.setVisibility(VISIBLE);
        }

        if(mShowTips){
            mTipsLl.setVisibility(VISIBLE);
        }
        else{
            mTipsLl.setVisibility(GONE);
        }

        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the label and hides the clear button; any text hides the label
                // and, if clear is enabled, shows the button. With mMaxLength 10, "abc" makes the
                // counter read "3/10".
                if (TextUtils.isEmpty(s)) {
                    if (mShowClearButton)
                        mClear.setVisibility(GONE);
                    mLabel.setVisibility(VISIBLE);
                    mTextCounter.setText("0/" + mMaxLength);
                } else {
                    if (mShowClearButton)
                        mClear.setVisibility(VISIBLE);
                    mLabel.setVisibility(GONE);
                    int textLen = s.toString().length();
                    mTextCounter.setText(textLen + "/" + mMaxLength);
                }

                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count,
                            after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                       int count) {
                // Numeric input: at most two decimals, no leading zeros, not above mMaxValue
                if (mMaxValue != 0 && !TextUtils.isEmpty(s.toString())) {
                    try {
                        // More than two digits after the point are cut: "12.345" has its point at
                        // 2, 6 - 1 - 2 = 3 > 2, so subSequence(0, 5) leaves "12.34". Each setText
                        // here runs these watchers again for the new text before this call goes
                        // on.
                        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString()
                                    .subSequence(0,
                                            s.toString().indexOf(".") + 3);
                            mEdit.setText(s);
                            mEdit.setSelection(s.length());
                        }
                        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                            // A leading point gets a zero: ".5" becomes "0.5", with the caret
                            // placed after "0.".
                            s = "0" + s;
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            // A leading zero not followed by a point keeps only the zero, so "05"
                            // becomes "0".
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        float fMaxValue = Float.parseFloat(s.toString());
                        // Over the limit, the last character is dropped: with mMaxValue 100,
                        // typing "101" leaves "10"; the nested setText rechecks the shorter text.
                        if (fMaxValue > mMaxValue) {
                            int textLen = s.toString().length();
                            mEdit.setText(s.subSequence(0, textLen - 1));
                            mEdit.setSelection(textLen - 1);
                            // Returning here skips the caller's callback for this edit; the nested
                            // setText call delivers one for the corrected text.
                            return;
                        }


                        // Reached only when the text passed every check; start, before and count
                        // still describe the original edit even if s was trimmed above.
                        if (textChangedListener != null) {
                            textChangedListener.onTextChanged(s, start, before,
                                    count);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before,
                            count);
                }

            }
        });

        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus floats the label; losing it drops the label back only when the field is
                // empty. The caller's focus listener is told either way.
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {
                        toBeLabel();
                    } else if (TextUtils.isEmpty(mEdit.getText().toString())) {
                        toBeHint();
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
                // TextView.setText(null) stores empty text, so afterTextChanged hides the clear
                // button and shows the label again.
                mEdit.setText(null);
            }
        });

        mClearImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear image button does the same as its container, so a tap on either one
                // empties the field.
                mEdit.setText(null);
            }
        });
    }


    public interface Validator {
        /**
         * Returns the error message to show; a null or empty result means the text is valid.
         */
        String check(EditText editText);
    }

    protected void iniInputExtendControl() {
    }

    // Shrinks the label and moves it above the input
    @SuppressLint("NewApi")
    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.HINT) {
            // The shrunk label is meant to be about 20dp tall: at density 2 that is 40 px, so an
            // 80 px label scales to 0.5, while a 40 px label would give 1.0 and is capped at 0.75.
            float scale = ConvertUtils.dip2px(mContext, 20) / (float)mLabel.getHeight();
            if (scale > 0.75f){
                scale = 0.75f;
            }
            // A zero pivot shrinks the label toward its top-left corner, so it stays aligned with
            // the input's left edge while it moves up 20dp.
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel.animate().translationX(0).translationY(ConvertUtils.dip2px(mContext, 20) * -1).scaleX(scale).scaleY(scale).setDuration(mAnimationDuration).start();

            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * Sets visibility directly, without checking mShowClearButton; if that flag is on, the next
     * text change sets it again from the text.
     */
    public void isShowClearButton(boolean show) {
        if (show) {
            mClear.setVisibility(VISIBLE);
            return;
        }
        mClear.setVisibility(GONE);
    }

    // Moves the label back into the input as a hint
    @SuppressLint("NewApi")
    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.LABEL) {
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(mAnimationDuration).start();

            mLabel.setTextColor(getResources().getColor(R.color.colorGray));
            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * With no validator the result stays empty, so the field counts as valid; a failing message is
     * shown as a toast, and mIsValid keeps the outcome for isValid().
     */
    public boolean performValidate() {
        mValidateResult = "";
        if (mValidator != null) {
            mValidateResult = mValidator.check(mEdit);
        }
        if (!TextUtils.isEmpty(mValidateResult)) {
            ToastUtils.SingletonToastShortCenter(getContext(), mValidateResult);
            mIsValid = false;
        } else {
            mIsValid = true;
        }
        return mIsValid;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public String getValue() {
        return mEdit.getText().toString();
    }

    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number,
            // such as "1.5".
            return Integer.valueOf(mEdit.getText().toString());
        }
    }

    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            // Float.valueOf throws NumberFormatException for text it cannot parse.
            return Float.valueOf(mEdit.getText().toString());
        }
    }

    public void setText(String text) {
        mEdit.setText(text);
        try {
            if (!TextUtils.isEmpty(text)) {
                // Text shorter than the limit puts the caret at its end; otherwise the length
                // filter has cut the text to mMaxLength, so mMaxLength is its end too. With no
                // limit (0), non-empty text leaves the caret at the start.
                if (mMaxLength > 0 && text.length() < mMaxLength) {
                    mEdit.setSelection(mEdit.getText().length());
                } else {
                    mEdit.setSelection(mMaxLength);
                }
                if (mState == state.HINT) {
                    toBeLabel();
                }
            } else if (mState == state.LABEL && !mEdit.hasFocus()) {
                toBeHint();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTextWithoutAnimation(String text) {
        // Only the transition started by this setText call is instant, because
        // toBeLabel()/toBeHint() restore the default afterwards.
        mAnimationDuration = 0;
        setText(text);
    }

    public void setLabel(String label) {
        // The stored text is what toBeLabel() and toBeHint() test, so an empty label also stops
        // the animations.
        mLabelText = label;
        mLabel.setText(label);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed in the if test.
     */
    public void setReadOnly(Boolean readOnly) {
        mReadOnly = readOnly;
        if (readOnly)
            mEdit.setKeyListener(null);
        else
            mEdit.setKeyListener(mKeyListener);
    }

    protected int getResource() {
        // An overriding layout must contain every id the constructor looks up, because
        // iniInputControl() uses all seven views.
        return R.layout.widget_complex_input_frame;
    }

    public interface OnInputFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface OnInputClickListener {
        void onClick(View v);
    }
}
