/*
 * A labelled input widget that inflates its own layout and configures a label, an EditText, a
 * clear button, a character counter and a tips row with a warning icon from styled attributes. One
 * TextWatcher does most of the work. When a max value is set, onTextChanged enforces numeric
 * rules, and afterTextChanged toggles the label and clear button, updates the counter and runs
 * performValidate. Each stage also forwards to an optional InputTextWatcher. Read-only mode
 * removes the EditText's key listener and later restores the one saved after the input type was
 * applied, and toBeLabel and toBeHint animate the label using a shared duration.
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

import java.util.Objects;

public class ComplexInputPhone2 extends RelativeLayout {

    protected Context mContext;
    protected TextView mLabel;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected TextView mTips;
    protected TextView mTextCounter;
    protected LinearLayout mTipsLl;
    protected RelativeLayout allRl;
    protected ImageView warningIv;

    protected String mLabelText = "";
    protected int mMaxLength = 0;

    /**
     * Zero turns off every numeric rule in onTextChanged; any other value is the largest number
     * the field accepts.
     */
    protected float mMaxValue = 0; //最大值

    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;

    protected boolean mReadOnly = false;

    protected int mLabelColor;
    protected int mTextColor;
    protected float mTextSize;
    protected int mTipsColor;
    protected Drawable mBackgroundColor;

    /**
     * Cached result of the last performValidate call, returned by isValid without validating
     * again.
     */
    protected boolean mIsValid = true;
    protected String mValidateResult = "";

    /**
     * Tracks where the label sits, so that toBeLabel and toBeHint each animate only when a
     * transition is needed.
     */
    protected state mState = state.HINT;
    protected Validator mValidator;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected InputTextWatcher textChangedListener;

    protected static final long ANIMATION_DURATION = 150;

    /**
     * Set to true here and never reassigned in this class, so the focus listener body always runs.
     */
    private boolean mStartFoucusLinsterner = true;

    protected enum state {
        LABEL, HINT
    }

    /**
     * Duration for the next label animation. toBeLabel and toBeHint put it back to the default
     * after use, so a zero set by setTextWithoutAnimation affects only one transition.
     */
    private long mAnimationDuration = ANIMATION_DURATION;

    public ComplexInputPhone2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is attached to this view, which is why the findViewById calls below find its
        // children. getResource is called from the constructor, so a subclass override runs before
        // that subclass's own fields are initialized.
        LayoutInflater.from(context).inflate(getResource(), this, true);

        mLabel = findViewById(R.id.label_tv);
        mEdit = findViewById(R.id.input_et);
        mClear = findViewById(R.id.clear_rl);
        mClearImageButton = findViewById(R.id.clear_ib);
        mTips = findViewById(R.id.tips_tv);
        mTextCounter = findViewById(R.id.counter_tv);
        mTipsLl = findViewById(R.id.tips_ll);
        allRl = findViewById(R.id.all_rl);
        warningIv = findViewById(R.id.warning_iv);

        // Attribute indices within R.styleable.ComplexInput
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        // getString returns null when the attribute is absent. toBeLabel and toBeHint then do
        // nothing because TextUtils.isEmpty treats null as empty.
        mLabelText = typedArray.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = typedArray.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        mMaxLength = typedArray.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = typedArray.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = typedArray.getBoolean(R.styleable.ComplexInput_singleLineMode, true);
        mReadOnly = typedArray.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = typedArray.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        mShowTextCounter = typedArray.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mShowTips = typedArray.getBoolean(R.styleable.ComplexInput_showTips, true);
        mInputType = typedArray.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);
        mTextColor = typedArray.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.text_black));
        mTextSize = typedArray.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));
        mTipsColor = typedArray.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        mBackgroundColor = typedArray.getDrawable(R.styleable.ComplexInput_inputBackground);
        typedArray.recycle();

        // Order matters: iniInputControl needs every view and attribute read above, and the
        // extension hook runs last so a subclass can override that setup.
        iniInputControl();
        iniInputExtendControl();
    }


    /**
     * Hook that lets subclasses supply a different layout; that layout must still contain every
     * view id looked up in the constructor.
     */
    protected int getResource() {
        return R.layout.widget_complex_input_phone_2;
    }


    /**
     * Empty by default, so subclasses can add setup after the standard controls are configured.
     */
    protected void iniInputExtendControl() {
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
     * The validator is only consulted from performValidate, which runs after every text change.
     */
    public void setValidator(Validator validator) {
        mValidator = validator;
    }


    public void setOnInputFocusChangeListener(OnInputFocusChangeListener listener) {
        onInputFocusChangeListener = listener;
    }


    public void setOnInputClickListener(OnInputClickListener listener) {
        onInputClickListener = listener;
    }


    /**
     * Receives each callback of the internal watcher. For onTextChanged it is called only after
     * the numeric rules have let the text through.
     */
    public void setTextChangedListener(InputTextWatcher listener){
        textChangedListener = listener;
    }


    protected void iniInputControl() {
        // A custom background disables the focus-driven background swaps in the focus listener,
        // which check for null.
        if (mBackgroundColor != null) {
            allRl.setBackground(mBackgroundColor);
        }
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);


        // A zero maximum length installs no length filter, and the counter keeps the text set in
        // the layout until the first text change.
        if (mMaxLength > 0) {
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText(0 + "/" + mMaxLength);
        }
        if (mSingleLineMode) {
            mEdit.setSingleLine(true);

        }
        mEdit.setInputType(mInputType);
        // Saved after setInputType because setting the input type can replace the key listener,
        // and setReadOnly(false) must restore the one that matches the type.
        mKeyListener = mEdit.getKeyListener();
        // Removing the key listener blocks typing but keeps the field focusable and clickable, so
        // the click and focus listeners still fire.
        if (mReadOnly){
            mEdit.setKeyListener(null);
        }
        if (!mShowClearButton){
            mClear.setVisibility(GONE);
        }
        if (mShowTextCounter) {
            mTextCounter.setVisibility(VISIBLE);
        } else {
            mTextCounter.setVisibility(GONE);
        }

        if (mShowTips) {
            mTipsLl.setVisibility(VISIBLE);

        } else {
            mTipsLl.setVisibility(GONE);
        }
        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);

        //输入文本框改变的监听，改变标签和下面字符提示的状态
        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Forwarded unchanged. No filtering happens before a change.
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try{
                    // The numeric rules apply only when a max value is set, so a mMaxValue of 0
                    // means plain text input. Without a max value or for empty text,
                    // textChangedListener.onTextChanged is called directly in the else branch.
                    if (mMaxValue != 0 && !TextUtils.isEmpty(s.toString())) {
                        // Keeps at most two decimals. For example, "12.345" has 6 chars with the
                        // dot at index 2, 6-1-2=3 > 2, so the text becomes "12.34". Calling
                        // setText inside the watcher re-enters onTextChanged with the new text.
                        if (s.toString().contains(".")) {//判断输入的是否是小数
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {//如果点"."后面的数字（即小数点后几位）包含了两位，即舍去第三位
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                mEdit.setText(s);
                                mEdit.setSelection(s.length());
                            }
                        }
                        if (!TextUtils.isEmpty(s.toString().trim())) {
                            // For example, ".5" becomes "0.5" and the cursor is placed after the
                            // "0", at index 2.
                            if (s.toString().trim().substring(0).startsWith(".")) {//如果小数点前的数字（小数点前一位）为“.”自动补0
                                s = "0" + s;
                                mEdit.setText(s);
                                mEdit.setSelection(2);
                            }
                        }
                        //第一个不能为0
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {//如果第一位为零且长度大于1
                            // A leading zero is allowed only before a dot. For example, "05" is
                            // reset to "0", while "0.5" passes through.
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // Rejects the keystroke that crossed the maximum. With mMaxValue 100,
                        // "150" is cut back to "15". Text that is not a number makes parseFloat
                        // throw; the catch below prints the error and the listener is not told of
                        // the change.
                        if (Float.parseFloat(s.toString()) > mMaxValue) {
                            mEdit.setText(s.subSequence(0,
                                    s.toString().length() - 1));
                            mEdit.setSelection(s.toString().length() - 1);
                            return;
                        }
                        // Reached only when no rule rewrote the text, so the listener never sees a
                        // value that is about to be replaced.
                        if (textChangedListener != null) {
                            textChangedListener.onTextChanged(s, start, before, count);
                        }
                    } else if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s, start, before, count);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label acts as a hint: it is shown only while the field is empty. The clear
                // button is hidden then, since there is nothing to clear.
                if (TextUtils.isEmpty(s)) {
                    if (mShowClearButton){
                        mClear.setVisibility(GONE);
                    }
                    mLabel.setVisibility(VISIBLE);// 如果文字内容为空
                    // Runs after every change, including the clear buttons' setText(null), so
                    // clearing also resets the counter and revalidates.
                    mTextCounter.setText(0 + "/" + mMaxLength);
                } else {

                    if (mShowClearButton){
                        mClear.setVisibility(VISIBLE);
                    }
                    mLabel.setVisibility(GONE);
                    int length = s.toString().length();
                    mTextCounter.setText(length + "/" + mMaxLength);
                }

                // Validation runs before the outer afterTextChanged, so that listener can read the
                // updated isValid result.
                performValidate();

                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(s);
                }
            }
        });

        //输入框获取的焦点改变的监听，改变图片背景
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {
                        // The two default drawables are swapped only when no inputBackground
                        // attribute was given; a custom background stays fixed.
                        if (mBackgroundColor == null) {
                            allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        }
                        // A read-only field can still take focus, so the soft keyboard is hidden
                        // as soon as it does.
                        if (mReadOnly){
                            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } else {
                        if (mBackgroundColor == null){
                            allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                        }
                    }
                    if (onInputFocusChangeListener != null) {
                        onInputFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            }
        });

        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputClickListener != null) {
                    onInputClickListener.onClick(v);
                }
            }
        });

        //清除按钮的监听
        mClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting null empties the field, which triggers afterTextChanged and so hides the
                // clear button, shows the label and revalidates.
                mEdit.setText(null);
            }
        });

        mClearImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEdit.setText(null);
            }
        });
    }

    /**
     * Key listener in effect after the input type was applied, kept so setReadOnly(false) can put
     * it back.
     */
    private KeyListener mKeyListener;


    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText)) {
            if (mState == state.HINT) {
                // Shrinks the label to about 20dp tall, at most to 75%. For example, a 20dp target
                // of 60px over a 100px label gives 0.6. Before layout the height is 0, the float
                // division gives Infinity, and the cap makes it 0.75.
                float scale = (float) ConvertUtils.dip2px(mContext, 20) / (float) mLabel.getHeight();
                if (scale > 0.75) {
                    scale = (float) 0.75;
                }
                // A top-left pivot makes the label shrink toward its upper-left corner while it
                // moves up by the same 20dp.
                mLabel.setPivotY(0);
                mLabel.setPivotX(0);
                mLabel.animate().translationX(0.0F).translationY(-ConvertUtils.dip2px(mContext, 20))
                        .scaleX(scale).scaleY(scale).setDuration(mAnimationDuration).start();
                mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
                mState = state.LABEL;
                // Restores the default so a zero from setTextWithoutAnimation lasts for only this
                // transition.
                mAnimationDuration = ANIMATION_DURATION;
            }
        }
    }


    /**
     * Works even when showClearButton was false, but afterTextChanged changes this visibility only
     * while mShowClearButton is true.
     */
    public void isShowClearButton(boolean isShow){
        if (isShow){
            mClear.setVisibility(View.VISIBLE);
        }else{
            mClear.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses toBeLabel: scale and translation go back to identity and the label color returns to
     * gray.
     */
    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText)) {
            if (mState == state.LABEL) {
                mLabel.setPivotY(0);
                mLabel.setPivotX(0);
                mLabel.animate().translationX(0).translationY(0).scaleX(1.0F).scaleY(1.0F)
                        .setDuration(mAnimationDuration).start();
                mLabel.setTextColor(getResources().getColor(R.color.colorGray));
                mState = state.HINT;
                mAnimationDuration = ANIMATION_DURATION;
            }
        }
    }


    public interface OnInputFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }


    public interface Validator {
        String check(EditText editText);
    }


    public interface OnInputClickListener {
        void onClick(View v);
    }


    /**
     * Every method has an empty default, so a caller overrides only the callbacks it needs.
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
     * Clears the previous result first. A null or empty message from the validator counts as
     * valid, and any other text is shown as the tip and brings up the warning icon.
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

    public boolean isValid() {
        return mIsValid;
    }

    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * Returns null for empty text. Integer.valueOf throws NumberFormatException for text such as
     * "1.5", so this suits integer-only input types.
     */
    public Integer getIntegerValue() {
        Integer value = null;
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return value;
        }
        return Integer.valueOf(mEdit.getText().toString());
    }

    public Float getFloatValue() {
        Float value = null;
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return value;
        }
        return Float.valueOf(mEdit.getText().toString());
    }

    /**
     * Setting the text runs the full watcher chain, including the numeric rules and validation,
     * before the cursor is moved.
     */
    public void setText(String text) {
        mEdit.setText(text);
        try{
            if (!TextUtils.isEmpty(text)) {
                // Puts the cursor at the end of shorter text. For example, with mMaxLength 11,
                // "138" gives position 3.
                if (mMaxLength > 0 && text.length() < mMaxLength) {
                    mEdit.setSelection(text.length());
                } else {
                    // Used when there is no length limit or the text fills the limit. With
                    // mMaxLength 0 the cursor goes to 0, and with an 11-char limit it goes to 11.
                    // An out-of-range position throws and is caught below.
                    mEdit.setSelection(mMaxLength);
                }
            } else if (mState == state.LABEL) {
                mEdit.hasFocus();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The zero duration stays in place until the next toBeLabel or toBeHint call, which uses it
     * once and then restores the default.
     */
    public void setTextWithoutAnimation(String text) {
        mAnimationDuration = 0;
        setText(text);
    }


    public void setLabel(String mLabelText) {
        this.mLabel.setText(mLabelText);
    }


    /**
     * Unlike the attribute path, this can also turn read-only off, by restoring the key listener
     * saved in iniInputControl.
     */
    public void setReadOnly(Boolean readOnly) {
        this.mReadOnly = readOnly;
        if (readOnly) {
            mEdit.setKeyListener(null);
        } else {
            mEdit.setKeyListener(mKeyListener);
        }
    }
}
