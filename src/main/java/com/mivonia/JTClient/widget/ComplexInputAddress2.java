/*
 * Compound text-input view that inflates a layout holding a label, an edit field, a clear button,
 * a tips line with a warning icon and a character counter, and configures them from ComplexInput
 * XML attributes. The constructor copies the attributes into fields. Then iniInputControl applies
 * them and wires the edit field's text, focus and click listeners, and then the
 * iniInputExtendControl hook runs. Each text change may pass through numeric clean-up, refreshes
 * the label, clear button and counter, reruns the Validator, and is forwarded to the caller's
 * InputTextWatcher. toBeLabel and toBeHint animate the label between its two positions, tracked in
 * mState.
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

import java.util.Objects;

/**
 * 复合输入控件
 */
public class ComplexInputAddress2 extends RelativeLayout{
    protected Context mContext;

    protected String mLabelText = "";
    protected int mLabelColor ;
    /**
     * A value of 0 installs no length filter and hides the counter; otherwise it is also the
     * denominator shown in the counter text.
     */
    protected int mMaxLength = 0;//输入长度
    /**
     * A value of 0 turns off the numeric clean-up in onTextChanged; any other value is the upper
     * bound that the parsed text may reach.
     */
    protected float mMaxValue = 0;//最大值
    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected boolean mReadOnly = false;
    /**
     * Holds the result of the latest performValidate; it starts true, so a field that was never
     * validated counts as valid.
     */
    protected boolean mIsValid = true;
    protected String mValidateResult = "";
    protected int mTextColor;
    protected float mTextSize;
    protected int mTipsColor;

    protected TextView mLabel;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected TextView mTips;
    protected TextView mTextCounter;
    protected Validator mValidator;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected InputTextWatcher textChangedListener;
    protected state mState = state.HINT;//0：label，1:hint
    protected LinearLayout mTipsLl;
    protected ImageButton mClearImageButton;
    protected RelativeLayout allRl;
    protected ImageView warningIv;

    /**
     * The edit field's original key listener, saved before read-only mode clears it, so that
     * setReadOnly(false) can put it back.
     */
    private KeyListener mKeyListener;
    private boolean mStartFoucusLinsterner = true;
    /**
     * Duration of the next toBeLabel or toBeHint animation; setTextWithoutAnimation sets it to 0,
     * and each of those methods restores ANIMATION_DURATION.
     */
    private long mAnimationDuration = 150;
    protected static final long ANIMATION_DURATION = 150;

    public ComplexInputAddress2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflates with attach true, so the lookups below search the inflated children; a layout
        // returned by an overriding getResource needs all of these IDs, because iniInputControl
        // uses each view.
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


        // The attribute defaults here replace the field initialisers above; for example,
        // singleLine falls back to false and textSize to 14sp converted to pixels.
        TypedArray tya = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        mLabelText = tya.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = tya.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        mMaxLength = tya.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = tya.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = tya.getBoolean(R.styleable.ComplexInput_singleLine, false);
        mReadOnly = tya.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = tya.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        mShowTextCounter = tya.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mShowTips = tya.getBoolean(R.styleable.ComplexInput_showTips, true);
        mInputType = tya.getInt(R.styleable.ComplexInput_textInputType, 1);
        mTextColor = tya.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.colorInputText));
        mTextSize = tya.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext,14));
        mTipsColor = tya.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        tya.recycle();

        // Base wiring runs before the subclass hook, so the hook sees the listeners and visibility
        // already set.
        iniInputControl();
        iniInputExtendControl();
    }

    public TextView getLabelControl(){
        return mLabel;
    }

    public EditText getEditControl(){
        return mEdit;
    }

    public RelativeLayout getClearControl(){
        return mClear;
    }

    public TextView getTipsControl(){
        return mTips;
    }

    public TextView getTextCounterControl(){
        return mTextCounter;
    }

    /**
     * 设置验证方式
     */
    public void setValidator(Validator check) {
        mValidator = check;
    }

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener click) {
        onInputFocusChangeListener = click;
    }

    public void setOnInputClickListener(OnInputClickListener click) {
        onInputClickListener = click;
    }

    public void setTextChangedListener(InputTextWatcher watcher) {
        textChangedListener = watcher;
    }

    protected int getResource(){
        return R.layout.widget_complex_input_address3;
    }

    protected enum state {
        LABEL, HINT
    }

    protected void iniInputControl(){
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        // Example: a maxLength of 10 caps input at 10 characters and starts the counter at "0/10".
        if(mMaxLength > 0){
            mEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText("0/" + mMaxLength);
        }else{
            mTextCounter.setVisibility(View.GONE);
        }

        mKeyListener = mEdit.getKeyListener();
        if(mReadOnly){
            mEdit.setKeyListener(null);
        }

        if(!mShowClearButton){
            mClear.setVisibility(View.GONE);
        }
        // This runs after the maxLength branch, so showTextCounter set to true shows the counter
        // again even when a maxLength of 0 hid it.
        if(mShowTextCounter){
            mTextCounter.setVisibility(View.VISIBLE);
        }
        if(mShowTips){
            mTipsLl.setVisibility(View.VISIBLE);
        }else{
            mTipsLl.setVisibility(View.GONE);
        }

        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);

        // Forwards each callback to textChangedListener, and in between applies the numeric rules
        // and keeps the label, clear button, counter and validation in step with the text.
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(textChangedListener != null){
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果以0开头，且s.length()大于1,并且第2位不等于.，时，不显示
                if (mMaxValue != 0 && !TextUtils.isEmpty(s.toString())) {
                    try {
                        //小数点后只保留两位
                        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            mEdit.setText(s);
                            mEdit.setSelection(s.length());
                        }
                        // Example: ".5" becomes "0.5", with the cursor placed after the dot at
                        // position 2.
                        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                            s =  ("0" + s);
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }
                        // Example: in "05" the second character is not a dot, so the text falls
                        // back to "0" and nothing is forwarded; "0.5" passes.
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }

                        // Example with maxValue 100: "1000" parses to 1000, which is above 100, so
                        // the last character is dropped to give "100", and the rejected text is
                        // not forwarded.
                        if (Float.parseFloat(s.toString().trim()) > mMaxValue) {
                            mEdit.setText(s.subSequence(0, s.toString().length() - 1));
                            mEdit.setSelection(s.toString().length() - 1);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The outer listener gets the possibly shortened s.
                    if(textChangedListener != null){
                        textChangedListener.onTextChanged(s, start, before, count);
                    }
                }else if(textChangedListener != null){
                    textChangedListener.onTextChanged(s, start, before, count);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label acts as a hint and shows only while the field is empty; the clear
                // button follows the same rule only when showClearButton is true.
                if(TextUtils.isEmpty(s)){
                    if(mShowClearButton){
                        mClear.setVisibility(View.GONE);
                    }
                    mLabel.setVisibility(View.VISIBLE);

                    mTextCounter.setText("0/" + mMaxLength);
                }else{
                    if(mShowClearButton) {
                        mClear.setVisibility(View.VISIBLE);
                    }
                    mLabel.setVisibility(View.GONE);

                    // Example: "abc" with a maxLength of 10 shows "3/10".
                    int length = s.toString().length();
                    mTextCounter.setText(length + "/" + mMaxLength);
                }
                // Validation runs before the outer afterTextChanged, so isValid() is already
                // current inside that callback.
                performValidate();
                if(textChangedListener != null){
                    textChangedListener.afterTextChanged(s);
                }
            }
        });
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus swaps the rounded background between the dark-gray and gray drawables. In
                // read-only mode the soft keyboard is hidden as soon as the field gains focus,
                // because the null key listener blocks typing anyway.
                if(mStartFoucusLinsterner) {
                    if (hasFocus) {
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        if (mReadOnly) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } else {
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                    }
                    if(onInputFocusChangeListener != null) {
                        onInputFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            }
        });

        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onInputClickListener != null) {
                    onInputClickListener.onClick(v);
                }
            }
        });

        // Setting null empties the field and runs the watcher, which hides the clear button, shows
        // the label and revalidates.
        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * 动画效果，只能操作缩放、翻译，不能操作layout里的大小和位置
     */
    public void toBeLabel(){
        // Runs only from the HINT state with a non-empty label, so repeated calls don't restart
        // the animation.
        if(!TextUtils.isEmpty(mLabelText) && mState == state.HINT) {
            // The scale makes the label about 20dp tall, capped at 0.75. Example: if 20dp is 60px
            // and the label is 120px high, f = 0.5. A height of 0 gives Infinity, which the cap
            // turns into 0.75.
            float f = ((float) ConvertUtils.dip2px(mContext, 20) / mLabel.getHeight());
            if (f > 0.75f) {
                f = 0.75f;
            }
            // A top-left pivot keeps the label's left edge fixed while it shrinks and rises 20dp.
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel.animate().translationX(0).translationY(ConvertUtils.dip2px(mContext, 20) * -1).scaleX(f).scaleY(f).setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * Sets the clear button's visibility directly; when showClearButton is true, the text watcher
     * can change it again on the next edit.
     */
    public void  isShowClearButton(boolean isShow){
        if(isShow){
            mClear.setVisibility(VISIBLE);
        }else{
            mClear.setVisibility(GONE);
        }
    }
    /**
     * Reverses toBeLabel, running only from the LABEL state: scale back to 1, no offset, and the
     * initial gray colour.
     */
    public void toBeHint(){
        if(!TextUtils.isEmpty(mLabelText) && mState == state.LABEL) {
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorGray));
            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * 内部委托方法
     */
    public boolean performValidate(){
        // The result is reset first, so with no validator the tip is empty and the field is valid;
        // a validator reports failure by returning any non-empty message.
        mValidateResult = "";
        if(mValidator != null){
            mValidateResult = mValidator.check(mEdit);
        }
        mTips.setText(mValidateResult);
        if(!TextUtils.isEmpty(mValidateResult)){
            mIsValid = false;
            warningIv.setVisibility(View.VISIBLE);
        }else{
            mIsValid = true;
            warningIv.setVisibility(View.GONE);
        }
      return mIsValid;
    }


    public boolean isValid(){
        return mIsValid;
    }

    public String getValue(){
        return mEdit.getText().toString();
    }

    public Integer getIntegerValue(){
        // Empty text gives null rather than 0; non-integer text such as "1.5" makes
        // Integer.valueOf throw NumberFormatException.
        if(TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        }
        return Integer.valueOf(mEdit.getText().toString());
    }

    public Float getFloatValue(){
        if(TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        }
        // Text such as "abc" makes Float.valueOf throw NumberFormatException.
        return Float.valueOf(mEdit.getText().toString());
    }

    public void setText(String value){

        // The text watcher runs here, so the counter, label, clear button, validation and numeric
        // clean-up all apply to the new value.
        mEdit.setText(value);
        if(TextUtils.isEmpty(value)){
            if(mState == state.LABEL && mEdit.hasFocus() == false){
            }
        }else{
            try {
                // Example: "abc" with a maxLength of 10 puts the cursor at 3; otherwise the cursor
                // is placed at maxLength, and any exception from setSelection is logged.
                if(mMaxLength > 0 && value.length() < mMaxLength){
                    mEdit.setSelection(value.length());
                }else {
                    mEdit.setSelection(mMaxLength);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setTextWithoutAnimation(String value){
            // The zero duration stays in effect until the next toBeLabel or toBeHint call uses it;
            // setText itself starts no animation.
            mAnimationDuration = 0;
            setText(value);
    }

    /**
     * performValidate tests the returned message with TextUtils.isEmpty, so either null or ""
     * means the field is valid.
     */
    public interface Validator{
        /**
         * 设置验证方法
         */
        String check(EditText edit);
    }

    public interface  OnInputFocusChangeListener{
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface  OnInputClickListener{
        void onClick(View v);
    }

    /**
     * Empty default bodies let callers override only the callbacks they need.
     */
    public interface  InputTextWatcher{
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        default void onTextChanged(CharSequence s, int start, int before, int count) {}

        default void afterTextChanged(Editable s) {}
    }

    /**
     * Changes only the displayed text; mLabelText keeps the attribute value, which toBeLabel and
     * toBeHint still test.
     */
    public void setLabel(String label) {
        mLabel.setText(label);
    }

    /**
     * Switching back to editable restores the key listener saved in iniInputControl; mReadOnly
     * also controls whether the keyboard is hidden on focus.
     */
    public void setReadOnly(Boolean isReadOnly) {
        mReadOnly = isReadOnly;
        if(mReadOnly){
            mEdit.setKeyListener(null);
        }else{
            mEdit.setKeyListener(mKeyListener);

        }
    }

    /**
     * An empty hook, called last in the constructor, so subclasses can add behaviour once the base
     * controls are wired.
     */
    protected void iniInputExtendControl(){};

}
