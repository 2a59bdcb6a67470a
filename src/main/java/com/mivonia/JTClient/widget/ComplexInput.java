/*
 * A floating-label text input built from an inflated layout with a label, edit field, clear
 * button, length counter, underline and tips text, configured from XML attributes. Each text
 * change flows through one watcher that updates the clear button and "n/max" counter, optionally
 * constrains numeric input, then calls performValidate before forwarding to the caller's
 * InputTextWatcher. performValidate asks the Validator for a message and uses it to color the
 * underline and fill the tips text. Focus changes animate the label between its hint position and
 * a shrunken label above the field through toBeLabel and toBeHint, guarded by mState so each
 * transition runs once. Subclasses can supply another layout through getResource and add setup in
 * iniInputExtendControl, which the constructor calls after iniInputControl.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.util.ConvertUtils;

import java.util.Objects;

/**
 * The layout is inflated into this RelativeLayout itself, so every child view found by id is a
 * direct descendant of this widget.
 */
public class ComplexInput extends RelativeLayout {
    /**
     * Holds the key listener the EditText had after its input type was applied, so
     * setReadOnly(false) can restore editing after read-only mode cleared it.
     */
    private KeyListener mKeyListener;
    /**
     * Milliseconds for the label animation; mAnimationDuration falls back to this after each
     * animation runs.
     */
    protected static final long ANIMATION_DURATION = 150;

    /**
     * Returns an error message for the field; a null or empty message means the text is valid.
     */
    protected Validator mValidator;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected int mInputType;

    public void setValidator(Validator validator) {
        this.mValidator = validator;
    }

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener onInputFocusChangeListener) {
        this.onInputFocusChangeListener = onInputFocusChangeListener;
    }

    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }



    /**
     * Tracks where the label sits; toBeLabel acts only from HINT and toBeHint only from LABEL, so
     * repeated calls do not restart the animation.
     */
    protected state mState;
    protected boolean mReadOnly;
    protected boolean mShowClearButton;
    protected boolean mShowTextCounter;
    protected String mLabelText;
    protected int mLabelColor;
    /**
     * Zero means no length filter; the value is also the denominator shown in the counter text.
     */
    protected int mMaxLength;
    /**
     * Any nonzero value switches onTextChanged into numeric mode with the decimal and maximum
     * checks.
     */
    protected float mMaxValue;
    protected boolean mSingleLineMode;
    protected int mTextColor;
    protected float mTextSize;
    protected Context mContext;

    protected TextView mLabel;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected TextView mTextCounter;
    protected View mLine;
    protected TextView mTips;
    protected int mTipsColor;

    /**
     * Starts true and is changed only by performValidate; the focus handler reads it to choose
     * between the normal and red underline.
     */
    protected boolean mIsValid;
    protected String mValidateResult;

    /**
     * Gates the whole focus handler: while false, focus changes neither move the label, restyle
     * the line nor reach onInputFocusChangeListener.
     */
    private boolean mStartFoucusLinsterner;


    public ComplexInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelText = "";
        mMaxLength = 0;
        mMaxValue = 0;
        mSingleLineMode = true;
        mShowTextCounter = false;
        mShowClearButton = true;
        mInputType = InputType.TYPE_CLASS_TEXT;
        mReadOnly = false;
        mIsValid = true;
        mValidateResult = "";
        mState = state.HINT;
        mStartFoucusLinsterner=true;
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // getResource runs during this constructor, so a subclass override must not depend on the
        // subclass's own fields, which are not yet initialized.
        inflater.inflate(getResource(), this, true);
        mLabel = (TextView) findViewById(R.id.label_tv);
        mEdit = (EditText) findViewById(R.id.input_et);
        mClear = (RelativeLayout) findViewById(R.id.clear_rl);
        mClearImageButton = (ImageButton) findViewById(R.id.clear_ib);
        mLine=findViewById(R.id.line_vw);
        mTips = (TextView) findViewById(R.id.tips_tv);
        mTextCounter = (TextView) findViewById(R.id.counter_tv);
        // 初始化默认属性
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        mLabelText=t.getString(R.styleable.ComplexInput_labelText);
        mLabelColor=t.getColor(R.styleable.ComplexInput_labelColor,getResources().getColor(R.color.colorGray));
        mMaxLength = t.getInteger(R.styleable.ComplexInput_maxLength,0);
        mMaxValue = t.getFloat(R.styleable.ComplexInput_maxValue,0);
        mSingleLineMode=t.getBoolean(R.styleable.ComplexInput_singleLineMode,true);
        mReadOnly=t.getBoolean(R.styleable.ComplexInput_readOnly,false);
        mShowClearButton=t.getBoolean(R.styleable.ComplexInput_showClearButton,true);
        mShowTextCounter=t.getBoolean(R.styleable.ComplexInput_showTextCounter,false);
        mInputType=t.getInt(R.styleable.ComplexInput_inputType,InputType.TYPE_CLASS_TEXT);
        mTextColor=t.getColor(R.styleable.ComplexInput_textColor,getResources().getColor(R.color.colorInputText));
        // getDimension returns pixels, so the fallback is 14sp converted to pixels to match.
        mTextSize=t.getDimension(R.styleable.ComplexInput_textSize,ConvertUtils.sp2px(mContext,14));
        mTipsColor = t.getColor(R.styleable.ComplexInput_tipsColor,getResources().getColor(R.color.colorRed));
        t.recycle();

        // iniInputControl must run first because it applies the attributes and installs the
        // listeners that the extension hook may build on.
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

    /**
     * Pushes the attribute values onto the child views and wires the text, focus and click
     * listeners; called once from the constructor.
     */
    protected void iniInputControl() {
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        // Sets the size on the Paint in pixels, bypassing TextView.setTextSize and its sp scaling.
        mLabel.getPaint().setTextSize(mTextSize);
        if (mMaxLength > 0) {
            // The length filter replaces any filters set by the layout; with a limit of 10 the
            // counter starts as "0/10".
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText("0/" + mMaxLength);
        }
        if (mSingleLineMode) {
            mEdit.setSingleLine(true);
        }
        mEdit.setInputType(mInputType);
        // Captured after setInputType because that call installs a key listener matching the input
        // type, which is the one read-only mode later restores.
        mKeyListener=mEdit.getKeyListener();
        if (mReadOnly) {
            mEdit.setKeyListener(null);
        }
        if (!mShowClearButton) {
            mClear.setVisibility(View.GONE);
        }
        if (mShowTextCounter) {
            mTextCounter.setVisibility(View.VISIBLE);
        }
        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);
        mTips.setTextColor(mTipsColor);
        //添加事件
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is only toggled when it is enabled, so a hidden button stays
                // hidden regardless of content.
                if (TextUtils.isEmpty(s)) {
                    if (mShowClearButton) {
                        mClear.setVisibility(View.GONE);
                    }
                    mTextCounter.setText("0/" + mMaxLength);
                }
                else {
                    if (mShowClearButton) {
                        mClear.setVisibility(View.VISIBLE);
                    }
                    // Counts characters, so "abc" with a limit of 10 shows "3/10".
                    int curLength = s.toString().length();
                    mTextCounter.setText(curLength + "/" + mMaxLength);
                }
                // Validation runs on every change after the counter update and before the outer
                // watcher hears about it.
                performValidate();

                if (textChangedListener!=null){
                    textChangedListener.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener!=null){
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 数值输入：最多两位小数，且不超过最大值
                if(mMaxValue!=0 && !TextUtils.isEmpty(s.toString())) {
                    try {
                        if (s.toString().contains(".")) {
                            // Keeps at most two digits after the point: "1.234" has length 5 and
                            // the point at 1, so 5 - 1 - 1 = 3 exceeds 2 and the text is cut to
                            // "1.23".
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                                // setText fires this watcher again with the shortened text, so the
                                // later checks also run on the nested call.
                                mEdit.setText(s);
                                mEdit.setSelection(s.length());
                            }
                        }
                        // A leading point gets a zero in front, so ".5" becomes "0.5" with the
                        // cursor after the zero.
                        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                            s = "0" + s;
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }

                        // A zero may only be followed by a point: "05" is reset to "0" and this
                        // call stops, while "0.5" passes.
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // Text above the maximum loses its last character; with a maximum of 100,
                        // "1005" becomes "100". Text that does not parse, such as "-", throws and
                        // is caught below.
                        if (Float.parseFloat(s.toString()) > mMaxValue) {
                            int curLength = s.toString().length();
                            mEdit.setText(s.subSequence(0, curLength - 1));
                            mEdit.setSelection(curLength - 1);
                            return;
                        }

                        // In numeric mode the outer onTextChanged is forwarded here. It is skipped
                        // when an exception or the leading-zero return cuts this method short.
                        // Other text is forwarded by the else branch below.
                        if (textChangedListener!=null){
                            textChangedListener.onTextChanged(s, start, before, count);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (textChangedListener!=null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }
        });

        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gained raises the label; focus lost lowers it only when the field is
                // empty. The underline stays 1dp either way and is red whenever the last
                // validation failed.
                if (mStartFoucusLinsterner){
                    if (hasFocus){
                        toBeLabel();
                        if (mIsValid){
                            mLine.setBackgroundColor(getResources().getColor(R.color.colorLine));
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
                            params.height = ConvertUtils.dip2px(mContext, 1);
                            mLine.setLayoutParams(params);
                        }
                        else{
                            mLine.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
                            params.height = ConvertUtils.dip2px(mContext, 1);
                            mLine.setLayoutParams(params);
                        }
                        // A read-only field has no key listener, so the soft keyboard that focus
                        // would open is hidden.
                        if (mReadOnly){
                            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏键盘
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    else{
                        if (TextUtils.isEmpty(mEdit.getText().toString())) {
                            toBeHint();
                        }
                        if (mIsValid){
                            mLine.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
                            params.height = ConvertUtils.dip2px(mContext, 1);
                            mLine.setLayoutParams(params);
                        }
                        else{
                            mLine.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
                            params.height = ConvertUtils.dip2px(mContext, 1);
                            mLine.setLayoutParams(params);
                        }
                    }
                    // The caller hears about the focus change only after the label and line have
                    // been restyled.
                    if (onInputFocusChangeListener != null) {
                        onInputFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            }
        });

        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputClickListener != null) {
                    onInputClickListener.onClick(view);
                }
            }
        });

        // Clearing sets empty text, which runs the watcher: the clear button hides, the counter
        // resets and validation runs on the empty value.
        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdit.setText(null);
            }
        });

        // The image button inside the clear area clears the text the same way, so a tap on either
        // view empties the field.
        mClearImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdit.setText(null);
            }
        });
    }

    protected int getResource() {
        return R.layout.widget_complex_input;
    }

    protected void iniInputExtendControl()
    {

    }

    private long mAnimationDuration=ANIMATION_DURATION;
    /**
     * Does nothing when the label text is empty, so a widget without a label never animates.
     */
    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText)) {
            if (mState == state.HINT) {
                // The label shrinks to 20dp over its measured height, capped at 0.75; a 40px label
                // at density 1 scales to 0.5, while a 20px label would give 1.0 and is capped.
                float fill_scale = (float) ConvertUtils.dip2px(mContext,20) / (float) mLabel.getHeight();
                if (fill_scale > 0.75f) {
                    fill_scale = 0.75f;
                }
                // A top-left pivot makes the label shrink toward its top-left corner while
                // translationY lifts it 20dp above the field.
                mLabel.setPivotY(0.0f);
                mLabel.setPivotX(0.0f);
                mLabel.animate().translationX(0.0f).translationY(ConvertUtils.dip2px(mContext,20) * -1).scaleX(fill_scale).scaleY(fill_scale).setDuration(mAnimationDuration).start();
                mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
                mState = state.LABEL;
                // Restores the default so a zero duration from setTextWithoutAnimation applies to
                // one animation only.
                mAnimationDuration = ANIMATION_DURATION;
            }
        }
    }

    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText)) {
            if (mState == state.LABEL) {
                mLabel.setPivotY(0.0f);
                mLabel.setPivotX(0.0f);
                // Undoes the lift and scale of toBeLabel, returning the label to its resting hint
                // position and gray color.
                mLabel.animate().translationX(0.0f).translationY(0).scaleX(1.0f).scaleY(1.0f).setDuration(mAnimationDuration).start();
                mLabel.setTextColor(getResources().getColor(R.color.colorGray));
                mState = state.HINT;
                mAnimationDuration = ANIMATION_DURATION;
            }
        }
    }

    /**
     * Without a Validator the result stays empty and the text counts as valid. A valid field gets
     * the line color for its focus state; an invalid one gets red regardless of focus.
     */
    public boolean performValidate() {
        mValidateResult = "";
        if (this.mValidator != null) {
            mValidateResult = this.mValidator.check(mEdit);
        }

        if (TextUtils.isEmpty(mValidateResult)) {
            mIsValid = true;
            if (mEdit.isFocused()){
                mLine.setBackgroundColor(getResources().getColor(R.color.colorLine));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
                params.height = ConvertUtils.dip2px(mContext, 1);
                mLine.setLayoutParams(params);
            }
            else {
                mLine.setBackgroundColor(getResources().getColor(R.color.colorGray));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
                params.height = ConvertUtils.dip2px(mContext, 1);
                mLine.setLayoutParams(params);
            }
        } else {
            mIsValid = false;
            mLine.setBackgroundColor(getResources().getColor(R.color.colorRed));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
            params.height = ConvertUtils.dip2px(mContext, 1);
            mLine.setLayoutParams(params);
        }
        // Shows the validator message, or clears the tips when the text is valid.
        mTips.setText(mValidateResult);

        return mIsValid;
    }

    public boolean isValid()
    {
        return mIsValid;
    }

    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * Returns null for empty text; text that is not an integer, such as "1.5", makes
     * Integer.valueOf throw NumberFormatException.
     */
    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            return Integer.valueOf(mEdit.getText().toString());
        }
    }

    /**
     * Returns null for empty text; other text is parsed by Float.valueOf, which throws
     * NumberFormatException when it is not a number.
     */
    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            return Float.valueOf(mEdit.getText().toString());
        }
    }

    public void setText(String text)
    {
        // Runs the text watcher like typed input, so validation and any numeric trimming apply to
        // text set from code.
        mEdit.setText(text);
        try {
            if (!TextUtils.isEmpty(text)) {
                // The cursor goes to the end of the text actually held, because the length filter
                // or the numeric watcher may have cut it. Example: with limit 5 and text
                // "abcdefg", the cursor goes to 5.
                if (this.mMaxLength > 0) {
                    if (text.length() < mMaxLength) {
                        mEdit.setSelection(mEdit.getText().length());
                    } else {
                        mEdit.setSelection(mEdit.getText().length());
                    }
                } else {
                    mEdit.setSelection(mMaxLength);
                }

                // Non-empty text always shows the raised label, even when the field is not
                // focused.
                if (mState == state.HINT) {
                    toBeLabel();
                }
            } else {
                // Empty text lowers the label only when the field lacks focus, matching the focus
                // handler's rule.
                if (mState == state.LABEL) {
                    if (!mEdit.hasFocus())
                    {
                        toBeHint();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTextWithoutAnimation(String text)
    {
        // The zero duration is consumed by whichever label transition setText triggers, which then
        // resets it.
        mAnimationDuration=0;
        setText(text);
    }

    public void setLabel(String text)
    {
        // Also updates mLabelText, which toBeLabel and toBeHint test, so setting an empty label
        // stops later label animations.
        mLabelText = text;
        mLabel.setText(text);
    }

    /**
     * Switching back to editable reinstalls the key listener captured during setup, not one
     * derived from the current input type.
     */
    public void setReadOnly(Boolean status)
    {
        mReadOnly=status;
        if (status)
        {
            mEdit.setKeyListener(null);
        }
        else
        {
            mEdit.setKeyListener(mKeyListener);
        }
    }


    public interface Validator {
        /**
         * TextUtils.isEmpty treats both null and an empty string as success.
         */
        String check(EditText txt);
    }

    public interface OnInputFocusChangeListener {
        void onFocusChange(View v, boolean isFocus);
    }

    public interface OnInputClickListener {
        void onClick(View v);
    }

    /**
     * Mirrors TextWatcher for callers: before and after are always forwarded, after validation in
     * the after case.
     */
    public interface InputTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
    /**
     * Set through setTextChangedListener; while null, text events are handled internally only.
     */
    protected InputTextWatcher textChangedListener;
    public void setTextChangedListener(InputTextWatcher listener){
        textChangedListener=listener;
    }


    /**
     * LABEL means the label is raised and shrunk above the text; HINT means it rests in the field
     * like a hint.
     */
    protected enum state {
        LABEL,
        HINT;
    }

}
