/*
 * Wraps an EditText with a floating label, a clear button, a character counter and a validation
 * tip, all configured from ComplexInput XML attributes read in the constructor. The constructor
 * reads the attributes into fields, iniInputControl applies them to the bound views and installs
 * the listeners, and then iniInputExtendControl runs as an empty hook. Every text change passes
 * through an internal watcher. It can trim numeric input to a maximum value, updates the clear
 * button, label and counter, runs the validator, and forwards each phase to the caller's
 * InputTextWatcher. toBeLabel and toBeHint move the label between its two states, using mState so
 * each animates only on a real change.
 */
package com.mivonia.JTClient.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.WidgetComplexInputMultiLineBinding;
import com.mivonia.JTClient.util.ConvertUtils;

import java.util.Objects;

/**
 * 文本框+滑动标签
 */
public class ComplexInputMultiLine extends RelativeLayout {

    private WidgetComplexInputMultiLineBinding viewBinding;
    /**
     * Optional; when null, performValidate treats the text as valid.
     */
    protected Validator mValidator;


    // region 属性
    protected String mLabelText = "";
    protected int mLabelColor;
    protected int mMaxLength = 0;
    /**
     * Zero means no numeric cap; any other value turns on the number handling in onTextChanged.
     */
    protected float mMaxValue= 0;
    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected boolean mReadOnly = false;
    /**
     * Result of the last performValidate run; isValid does not recompute it.
     */
    protected boolean mIsValid = true;
    protected String mValidateResult = "";
    protected float mTextSize;
    protected int mTextColor;
    protected int mTipsColor;
    protected Drawable mBackgroundColor;
    protected Drawable iconSrc;
    protected InputTextWatcher textChangedListener;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected OnIconClickListerner onIconClickListerner;
    // endregion

    // region 常量
    protected static final long ANIMATION_DURATION = 150;
    protected Context mContext;
    //endregion

    // region 状态
    protected state mState = state.HINT;

    /**
     * Key listener the EditText had at setup, kept so setReadOnly(false) can restore typing after
     * read-only mode cleared it.
     */
    private KeyListener mKeyListener;

    //控制是是否监听控件焦点变化
    private boolean mStartFoucusLinsterner = true;

    //标签动画移动时间
    private long mAnimationDuration = ANIMATION_DURATION;

    /**
     * LABEL is the raised, shrunk label and HINT is the label resting over the field. The field
     * starts as HINT.
     */
    protected enum state {
        LABEL,
        HINT,
    }
    // endregion

    public ComplexInputMultiLine(Context context, AttributeSet attrs){
        super(context, attrs);

        mContext = context;
        View view = View.inflate(context, R.layout.widget_complex_input_multi_line, this);

        viewBinding = WidgetComplexInputMultiLineBinding.bind(view);

        // Every attribute has a fallback default except labelText and the drawables, which stay
        // null when absent; the TextUtils.isEmpty and null checks later cover that.
        @SuppressLint("Recycle") TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.ComplexInput);
        mLabelText = ta.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = ta.getColor(R.styleable.ComplexInput_labelColor,mContext.getResources().getColor(R.color.colorGray));
        mMaxLength = ta.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = ta.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = ta.getBoolean(R.styleable.ComplexInput_singleLineMode,true);
        mReadOnly = ta.getBoolean(R.styleable.ComplexInput_readOnly,false);
        mShowClearButton = ta.getBoolean(R.styleable.ComplexInput_showClearButton,true);
        mShowTextCounter = ta.getBoolean(R.styleable.ComplexInput_showTextCounter,false);
        mInputType = ta.getInt(R.styleable.ComplexInput_inputType,EditorInfo.TYPE_CLASS_TEXT);
        mTextColor = ta.getColor(R.styleable.ComplexInput_textColor, mContext.getResources().getColor(R.color.colorInputText));
        mTextSize = ta.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext,14));
        mTipsColor = ta.getColor(R.styleable.ComplexInput_tipsColor,mContext.getResources().getColor(R.color.colorRed));

        mBackgroundColor = ta.getDrawable(R.styleable.ComplexInput_inputBackground);
        iconSrc = ta.getDrawable(R.styleable.ComplexInput_iconSrc);

        ta.recycle();

        // Order matters: the fields above must be filled before iniInputControl reads them, and
        // the extension hook runs last so a subclass sees fully wired views.
        iniInputControl();

        iniInputExtendControl();
    }

    //region 获取子控件
    public TextView getLabelControl(){
        return viewBinding.labelTv;
    }
    public EditText getEditControl(){
        return viewBinding.inputEt;
    }
    public RelativeLayout getClearControl(){
        return viewBinding.clearRl;
    }
    public TextView getTipsControl(){
        return viewBinding.tipsTv;
    }
    public TextView getTextCounterControl(){
        return viewBinding.counterTv;
    }
    // endregion

    public void setValidator(Validator validator){
        mValidator = validator;
    }

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener onInputFocusChangeListener){
        this.onInputFocusChangeListener = onInputFocusChangeListener;
    }

    public void setOnInputClickListener(OnInputClickListener onInputClickListener){
        this.onInputClickListener = onInputClickListener;
    }

    public void setTextChangedListener(InputTextWatcher textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void setOnIconClickListerner(OnIconClickListerner onIconClickListerner) {
        this.onIconClickListerner = onIconClickListerner;
    }

    protected void iniInputControl(){
        if(mBackgroundColor != null){
            viewBinding.allRl.setBackground(mBackgroundColor);
        }

        viewBinding.labelTv.setText(mLabelText);
        viewBinding.labelTv.setTextColor(mLabelColor);
        TextPaint tp = viewBinding.labelTv.getPaint();
        tp.setTextSize(mTextSize);

        // A positive max length both caps typed characters through a LengthFilter and seeds the
        // counter as 0/max, e.g. 0/20.
        if(mMaxLength>0){
            viewBinding.inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            viewBinding.counterTv.setText("0/"+mMaxLength);
        }else {
            viewBinding.counterTv.setVisibility(GONE);
        }

        // Saved before the read-only branch nulls it, so it holds the editable listener.
        mKeyListener = viewBinding.inputEt.getKeyListener();
        if(mReadOnly){
            viewBinding.inputEt.setKeyListener(null);
        }

        if(!mShowClearButton){
            viewBinding.clearRl.setVisibility(GONE);
        }
        // This overrides the visibility set in the max-length branch above, so showTextCounter
        // alone decides whether the counter shows.
        if(mShowTextCounter){
            viewBinding.counterTv.setVisibility(VISIBLE);
        }else {
            viewBinding.counterTv.setVisibility(GONE);
        }
        if(mShowTips){
            viewBinding.tipsLl.setVisibility(VISIBLE);
        }else {
            viewBinding.tipsLl.setVisibility(GONE);
        }

        viewBinding.inputEt.setTextColor(mTextColor);
        tp = viewBinding.inputEt.getPaint();
        tp.setTextSize(mTextSize);
        viewBinding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(textChangedListener!=null){
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With a cap set, non-empty input is normalized in order. It keeps at most two
                // decimals, gives a leading dot a zero, cuts a leading zero not followed by a dot
                // back to 0, and drops the last character of a value over the cap. Calling setText
                // here fires the watchers again with the new text.
                if(mMaxValue!=0){ //需要限制最大值
                    if(!TextUtils.isEmpty(s.toString())){
                        try{
                            if (s.toString().contains(".")){
                                // Counts digits after the dot: for "12.345" the dot is at 2 and
                                // 6-1-2 = 3 > 2, so the text becomes "12.34".
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                    viewBinding.inputEt.setText(s);
                                    viewBinding.inputEt.setSelection(s.length());
                                }
                            }

                            if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                                // ".5" becomes "0.5" and the cursor goes after the dot.
                                s = "0"+s;
                                viewBinding.inputEt.setText(s);
                                viewBinding.inputEt.setSelection(2);
                            }

                            if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                                // For "05" the second character is not a dot, so the text drops to
                                // "0"; "0.5" passes untouched.
                                if(!Objects.equals(s.toString().substring(1, 2), ".")){
                                    viewBinding.inputEt.setText(s.subSequence(0,1));
                                    viewBinding.inputEt.setSelection(1);
                                    return;
                                }

                            }

                            // With a cap of 100, "150" parses above it, so the text becomes "15"
                            // with the cursor at its end. A string that is not a number throws,
                            // the catch logs it, and the caller's onTextChanged is skipped for
                            // that change.
                            if(Float.parseFloat(s.toString())>mMaxValue){
                                viewBinding.inputEt.setText(s.subSequence(0,s.toString().length()-1));
                                viewBinding.inputEt.setSelection(s.toString().length()-1);
                                return;
                            }
                            // The two rules that return skip this. After the decimal or
                            // leading-dot rewrite, the outer call still reaches here with the
                            // rewritten text.
                            if(textChangedListener!=null){
                                textChangedListener.onTextChanged(s, start, before, count);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if(textChangedListener!=null){
                        textChangedListener.onTextChanged(s, start, before, count);
                    }
                }else if(textChangedListener!=null){
                    textChangedListener.onTextChanged(s, start, before, count);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides the label and shows the clear button if allowed; the
                // counter reads length/max, e.g. "3/20".
                if (!TextUtils.isEmpty(s)) {
                    if(mShowClearButton){
                        viewBinding.clearRl.setVisibility(VISIBLE);
                    }
                    viewBinding.labelTv.setVisibility(GONE);
                    int len = s.toString().length();
                    viewBinding.counterTv.setText(len+"/"+ mMaxLength);
                } else {
                    if(mShowClearButton){
                        viewBinding.clearRl.setVisibility(GONE);
                    }
                    viewBinding.labelTv.setVisibility(VISIBLE);
                    viewBinding.counterTv.setText("0/"+ mMaxLength);
                }
                // Validation runs on every change, before the caller's afterTextChanged, so
                // isValid is current when that callback runs.
                performValidate();
                if(textChangedListener!=null){
                    textChangedListener.afterTextChanged(s);
                }
            }
        });

        viewBinding.inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               // Gates the whole focus handler, including the outside focus listener.
               if(mStartFoucusLinsterner) {
                   if (hasFocus) {
                       // Focus highlighting swaps between two built-in backgrounds only when no
                       // inputBackground attribute was given, so a custom background stays fixed.
                       if (mBackgroundColor == null) {
                           viewBinding.allRl.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                       }
                       // Read-only fields can still take focus, so the soft keyboard is hidden
                       // explicitly.
                       if (mReadOnly) {
                           InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                           imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                       }
                   } else {
                       if (mBackgroundColor == null) {
                           viewBinding.allRl.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                       }
                   }
                   if (onInputFocusChangeListener != null) {
                       onInputFocusChangeListener.onFocusChange(v, hasFocus);
                   }
               }
            }
        });

        viewBinding.inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onInputClickListener!=null){
                    onInputClickListener.onClick(v);
                }
            }
        });

        // Both the clear area and its inner button empty the field, which runs the watcher and
        // shows the label again.
        viewBinding.clearRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.inputEt.setText(null);
            }
        });

        viewBinding.clearIb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.inputEt.setText(null);
            }
        });
    }

    /**
     * Empty hook called last by the constructor, after the standard views are wired; a subclass
     * overrides it to add more setup.
     */
    protected void iniInputExtendControl(){
    }

    public interface OnIconClickListerner{
        void onClick(View view);
    }

    public interface OnInputClickListener{
        void onClick(View view);
    }

    public interface OnInputFocusChangeListener{
        void onFocusChange(View view,boolean hasFocus);
    }

    /**
     * check returns an error message for the tip; an empty or null result counts as valid.
     */
    public interface Validator
    {
        String check(EditText editText);
    }

    /**
     * Default empty bodies let a caller implement only the phases it needs.
     */
    public interface InputTextWatcher{
        default void beforeTextChanged(CharSequence s, int start, int count, int after){

        };
        default void onTextChanged(CharSequence s, int start, int before, int count){

        };
        default void afterTextChanged(Editable s){

        };
    }

    public void toBeLabel(){
        //如果标签为空，或该控件为标签状态，则不进行动画转为标签动画
        if(TextUtils.isEmpty(mLabelText)||mState == state.LABEL) return;

        // Scale that shrinks the label to about 20 dp high: a 60 px label with 20 dp = 40 px gives
        // 0.67, and anything larger, such as 1.0 for a 40 px label, is capped at 0.75.
        float labelTextSize = (float) ConvertUtils.dip2px(mContext,20)/viewBinding.labelTv.getHeight();
        if(labelTextSize > 0.75f) {
            labelTextSize = 0.75f;
        }

        // Pivot at the top-left corner so the label shrinks toward its start while it moves up 20
        // dp.
        viewBinding.labelTv.setPivotY(0);
        viewBinding.labelTv.setPivotX(0);
        viewBinding.labelTv.animate().translationX(0).translationY(-ConvertUtils.dip2px(mContext,20))
                .scaleX(labelTextSize).scaleY(labelTextSize).setDuration(mAnimationDuration).start();
        viewBinding.labelTv.setTextColor(mContext.getResources().getColor(R.color.colorLabelText));

        mState = state.LABEL;

        // Resets the duration after any zero set by setTextWithoutAnimation, so only this one
        // animation is instant.
        mAnimationDuration = ANIMATION_DURATION;
    }

    public void isShowClearButton(boolean isShow){
        if(isShow){
            viewBinding.clearRl.setVisibility(VISIBLE);
        }else {
            viewBinding.clearRl.setVisibility(GONE);
        }
    }

    public void toBeHint(){
        //如果标签为空，或该控件为提示状态，则不进行动画转为提示动画

        if(TextUtils.isEmpty(mLabelText)||mState == state.HINT) return;

        viewBinding.labelTv.setPivotY(0);
        viewBinding.labelTv.setPivotX(0);
        viewBinding.labelTv.animate().translationX(0).translationY(0)
                .scaleX(1).scaleY(1).setDuration(mAnimationDuration).start();
        viewBinding.labelTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));

        mState = state.HINT;
        mAnimationDuration = ANIMATION_DURATION;
    }

    public boolean performValidate(){

        // Cleared first so a missing validator leaves the field valid and the tip empty.
        mValidateResult = "";
        if(mValidator!=null)
        {
            mValidateResult = mValidator.check(viewBinding.inputEt);
        }

        viewBinding.tipsTv.setText(mValidateResult);
        if (!TextUtils.isEmpty(mValidateResult)) {
            mIsValid = false;
            viewBinding.warningIv.setVisibility(VISIBLE);
        } else {
            mIsValid = true;
            viewBinding.warningIv.setVisibility(GONE);
        }
        return mIsValid;
    }

    public boolean isValid()
    {
        return mIsValid;
    }

    public String getValue()
    {
        return viewBinding.inputEt.getText().toString();
    }

    /**
     * Returns null for empty text; text such as "1.5" makes Integer.valueOf throw
     * NumberFormatException.
     */
    public Integer getIntegerValue()
    {
        if(TextUtils.isEmpty(viewBinding.inputEt.getText().toString())){
            return null;
        }
        return Integer.valueOf(viewBinding.inputEt.getText().toString());
    }

    public Float getFloatValue()
    {
        if(TextUtils.isEmpty(viewBinding.inputEt.getText().toString())){
            return null;
        }
        return Float.valueOf(viewBinding.inputEt.getText().toString());
    }

    public void setText(String value)
    {
        viewBinding.inputEt.setText(value);

        try{
            if (TextUtils.isEmpty(value))
            {
                if(mState== state.LABEL)
                {
                    viewBinding.inputEt.hasFocus();
                }
                return;
            }
            // Puts the cursor at the end when the value is shorter than the max length, e.g. "abc"
            // with max 10 gives 3; otherwise at position mMaxLength.
            if(mMaxLength>0&&value.length()<mMaxLength)
            {
                viewBinding.inputEt.setSelection(value.length());
            }else {
                viewBinding.inputEt.setSelection(mMaxLength);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setTextWithoutAnimation(String value)
    {
        // A zero duration lasts until the next toBeLabel or toBeHint, which use it and then
        // restore 150 ms; setText itself starts no animation.
        mAnimationDuration = 0;
        setText(value);
    }

    public void setLabel(String labelText){
        viewBinding.labelTv.setText(labelText);
    }

    /**
     * Toggles typing by removing or restoring the saved key listener; code can still change the
     * text with setText.
     */
    public void setReadOnly(Boolean isReadOnly){
        mReadOnly = isReadOnly;
        if(isReadOnly){
            viewBinding.inputEt.setKeyListener(null);
        }else {
            viewBinding.inputEt.setKeyListener(mKeyListener);
        }
    }
}
