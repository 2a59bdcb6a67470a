/*
 * A form input widget combining a label, an edit field, a clear button, a tips area and a
 * character counter from an inflated layout. The constructor inflates the layout, reads the
 * ComplexInput XML attributes, applies them in iniInputControl, then calls the
 * iniInputExtendControl hook. The label moves between a hint position and a smaller floating
 * position above the field as focus and text change, with mState recording which one it is in.
 * When a maximum value is set, typing is limited to a non-negative number with at most two
 * decimals. Text, focus and click events are passed on to caller-supplied listeners, and
 * performValidate runs an optional Validator.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.ToastUtils;

import java.util.Objects;

public class ComplexInputPhone extends RelativeLayout {

    /**
     * Holds null when the labelText attribute is absent; null or empty turns toBeLabel and
     * toBeHint into no-ops.
     */
    protected String mLabelText = "";
    protected int mLabelColor;

    /**
     * Zero or less means no length filter, but the counter text still shows this value as its
     * denominator.
     */
    protected int mMaxLength = 0;

    /**
     * Zero disables the numeric checks in onTextChanged; otherwise it is the largest value the
     * parsed text may hold.
     */
    protected float mMaxValue = 0;

    protected boolean mSingleLineMode = true;

    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton=true;

    protected int mInputType=InputType.TYPE_CLASS_TEXT;

    protected boolean mReadOnly = false;
    protected int mTextColor;

    protected float mTextSize;

    protected int mTipsColor;

    /**
     * Result of the last performValidate call; true before the first call.
     */
    protected boolean mIsValid = true;
    protected String mValidateResult = "";

    protected TextView mLabel;
    protected LinearLayout mTipsLl;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected TextView mTips;
    protected TextView mTextCounter;

    /**
     * Both toBeLabel and toBeHint check this, so calling either one again while already in its
     * target state does not repeat the animation.
     */
    protected state mState = state.HINT;
    protected enum state
    {
        LABEL,
        HINT,
    }

    protected Validator mValidator;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected InputTextWatcher textChangedListener;
    protected Context mContext;

    public ComplexInputPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Must run before the findViewById calls, because with attachToRoot true the layout's
        // children are added to this view and only then can be found.
        LayoutInflater.from(context).inflate(getResource(), this, true);

        mLabel = this.findViewById(R.id.label_tv);
        mEdit=this.findViewById(R.id.input_et);
        mClear=this.findViewById(R.id.clear_rl);
        mClearImageButton=this.findViewById(R.id.clear_ib);
        mTips=this.findViewById(R.id.tips_tv);
        mTextCounter=this.findViewById(R.id.counter_tv);
        mTipsLl=this.findViewById(R.id.tips_ll);

        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        mLabelText = ta.getString(R.styleable.ComplexInput_labelText);
        mLabelColor=ta.getColor(R.styleable.ComplexInput_labelColor,getResources().getColor(R.color.colorGray));
        mMaxLength=ta.getInteger(R.styleable.ComplexInput_maxLegth,0);
        mMaxValue=ta.getFloat(R.styleable.ComplexInput_maxValue,0);
        mSingleLineMode=ta.getBoolean(R.styleable.ComplexInput_singleLineMode,true);
        mReadOnly=ta.getBoolean(R.styleable.ComplexInput_readOnly,false);
        mShowClearButton =ta.getBoolean(R.styleable.ComplexInput_showClearButton,true);
        mShowTextCounter=ta.getBoolean(R.styleable.ComplexInput_showTextCounter,false);
        mShowTips=ta.getBoolean(R.styleable.ComplexInput_showTips,false);
        mInputType=ta.getInt(R.styleable.ComplexInput_inputType,InputType.TYPE_CLASS_TEXT);

        mTextColor=ta.getColor(R.styleable.ComplexInput_textColor, this.getResources().getColor(R.color.text_black));
        // getDimension returns pixels, so the 14 sp default is converted to pixels as well.
        mTextSize=ta.getDimension(R.styleable.ComplexInput_textSize,ConvertUtils.sp2px(mContext,14));
        mTipsColor=ta.getColor(R.styleable.ComplexInput_tipsColor, this.getResources().getColor(R.color.colorRed));

        // The TypedArray goes back to the pool here, so every attribute has to be read before this
        // line.
        ta.recycle();

        // Attribute values are applied before the subclass hook runs, so a subclass can override
        // them.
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

    public void setValidator(Validator validator) {
        this.mValidator = validator;
    }

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener listener){
        this.onInputFocusChangeListener=listener;
    }

    public void setOnInputClickListener(OnInputClickListener listener){
        this.onInputClickListener=listener;
    }

    public void setTextChangedListener(InputTextWatcher watcher){
        this.textChangedListener=watcher;
    }

    protected void iniInputControl(){
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        if(mMaxLength>0){
            // Replaces any filters set by the layout; input longer than mMaxLength is cut off.
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText("0/"+mMaxLength);
        }

        if(mSingleLineMode)
            mEdit.setSingleLine(true);

        mEdit.setInputType(mInputType);
        // Captured after setInputType so that setReadOnly(false) can restore the key listener that
        // suits this input type; a null key listener makes the field ignore typing.
        mKeyListener = mEdit.getKeyListener();

        if(mReadOnly)
            mEdit.setKeyListener(null);
        if(mShowClearButton ==false)
            mClear.setVisibility(GONE);
        if(mShowTextCounter==true)
            mTextCounter.setVisibility(VISIBLE);

        if(mShowTips==true)
            mTipsLl.setVisibility(VISIBLE);
        else
            mTipsLl.setVisibility(GONE);

        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if(textChangedListener!=null)
                    textChangedListener.beforeTextChanged(s,start,count,after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clamping runs only when a maximum value is set and the field is not empty. Each
                // mEdit.setText below fires this watcher again on the shortened text, so every
                // rule is re-checked on the new value. Parse failures are caught and logged.
                if(mMaxValue==0||TextUtils.isEmpty(s.toString())){
                    if(textChangedListener!=null)
                        textChangedListener.onTextChanged(s,start,before,count);
                }else{
                    try {
                        // For example "12.345": the dot is at 2, and 6 - 1 - 2 = 3 > 2, so the
                        // text is cut to "12.34".
                        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            mEdit.setText(s);
                            mEdit.setSelection(s.length());
                        }

                        // A leading dot gets a zero in front, so ".5" becomes "0.5", with the
                        // cursor placed just after the dot.
                        if (!TextUtils.isEmpty(s.toString().trim())&&s.toString().trim().substring(0, 1).equals(".")) {
                            s = "0" + s;
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }
                        //如果第一个数字为0，第二个不为点，就不允许输入
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                // For example "05" is cut back to "0". The method returns without
                                // notifying the caller, because the setText call has already run
                                // this watcher on the new text.
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // With mMaxValue 100, "1005" parses above the limit and loses its last
                        // character to become "100". Text that cannot be parsed throws, so the
                        // caller's onTextChanged is not called for it.
                        if(Float.parseFloat(s.toString())>mMaxValue){
                            int i=s.toString().length();
                            mEdit.setText(s.subSequence(0,i-1));
                            mEdit.setSelection(i-1);
                            return;
                        }

                        if(textChangedListener!=null)
                            textChangedListener.onTextChanged(s,start,before,count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the label view again and hides the clear button; a
                // non-empty one hides the label view entirely. The counter reads "length/max".
                if(TextUtils.isEmpty(s)){
                    if(mShowClearButton)
                        mClear.setVisibility(GONE);
                    mLabel.setVisibility(VISIBLE);
                    mTextCounter.setText("0/"+mMaxLength);
                }else{
                    if(mShowClearButton)
                        mClear.setVisibility(VISIBLE);
                    mLabel.setVisibility(GONE);
                    int length=s.toString().length();
                    mTextCounter.setText(length+"/"+mMaxLength);
                }

                if(textChangedListener!=null)
                    textChangedListener.afterTextChanged(s);
            }


        });

        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus floats the label; losing it drops the label back only when the field is
                // empty. The caller's focus listener is told either way.
                if(mStartFoucusLinsterner){
                    if(hasFocus)
                        toBeLabel();
                    else if(TextUtils.isEmpty(mEdit.getText().toString()))
                        toBeHint();
                    if(onInputFocusChangeListener!=null)
                        onInputFocusChangeListener.onFocusChange(v,hasFocus);
                }
            }
        });

        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onInputClickListener!=null)
                    onInputClickListener.onClick(v);
            }
        });

        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text runs the watcher, which hides the clear button and resets the
                // counter. The container and its image button both clear, so a tap on either one
                // works.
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

    // Hook for subclasses to set up extra controls.
    protected void iniInputExtendControl(){

    }


    /**
     * The label is scaled so that it fits a 20 dp band, capped at 0.75. For example, if dip2px
     * gives 40 and the label is 60 px tall, the scale is about 0.67. Before layout the height is
     * 0, so 40 / 0f is Infinity and the cap gives 0.75. The pivot at the top left makes it shrink
     * toward that corner as it moves up. The duration is reset afterwards, so a zero from
     * setTextWithoutAnimation applies only once.
     */
    public void toBeLabel(){
        if(!TextUtils.isEmpty(mLabelText) &&mState==state.HINT){
            float scaleSize=ConvertUtils.dip2px(mContext,20)/(float)mLabel.getHeight();
            if(scaleSize>0.75f) scaleSize=0.75f;

            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel
                    .animate()
                    .translationX(0)
                    .translationY(-1* ConvertUtils.dip2px(mContext,20))
                    .scaleX(scaleSize)
                    .scaleY(scaleSize)
                    .setDuration(mAnimationDuration)
                    .start();
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState =state.LABEL;
            mAnimationDuration=ANIMATION_DURATION;
        }
    }

    /**
     * Sets visibility directly; when mShowClearButton is true, the next text change overrides
     * this.
     */
    public void isShowClearButton(boolean show){
        if(show) mClear.setVisibility(VISIBLE);
        else mClear.setVisibility(GONE);
    }

    /**
     * Returns the label to full size at its original position and resets its colour to gray, which
     * undoes toBeLabel.
     */
    public void toBeHint(){
        if(!TextUtils.isEmpty(mLabelText)&&mState==state.LABEL){
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel
                    .animate()
                    .translationX(0)
                    .translationY(0)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(mAnimationDuration)
                    .start();
            mLabel.setTextColor(getResources().getColor(R.color.colorGray));
            mState =state.HINT;
            mAnimationDuration=ANIMATION_DURATION;
        }
    }

    /**
     * Animation length in milliseconds, as taken by ViewPropertyAnimator.setDuration.
     */
    protected static final long ANIMATION_DURATION = 150;
    private long mAnimationDuration = ANIMATION_DURATION;
    /**
     * Gates the focus handler; when false, focus changes neither move the label nor reach
     * onInputFocusChangeListener.
     */
    private boolean mStartFoucusLinsterner = true;

    /**
     * A null or empty message from the validator counts as valid. A non-empty message is shown as
     * a short toast and marks the field invalid. Without a validator the field is always valid.
     */
    public boolean performValidate(){
        mValidateResult = "";
        if (mValidator != null)
            mValidateResult = mValidator.check(mEdit);
        if (!TextUtils.isEmpty(mValidateResult)) {
            ToastUtils.SingletonToastShortCenter(getContext(), mValidateResult);
            mIsValid = false;
        } else {
            mIsValid = true;
        }
        return mIsValid;
    }

    public boolean isValid(){
        return mIsValid;
    }

    public String getValue(){
        return  mEdit.getText().toString();
    }

    /**
     * Returns null for an empty field; text such as "1.5" makes Integer.valueOf throw
     * NumberFormatException.
     */
    public Integer getIntegerValue(){
        if(TextUtils.isEmpty(mEdit.getText().toString()))
            return null;
        else
            return Integer.valueOf(mEdit.getText().toString());
    }

    public Float getFloatValue(){
        if(TextUtils.isEmpty(mEdit.getText().toString()))
            return null;
        else
            return Float.valueOf(mEdit.getText().toString());
    }

    /**
     * Setting the text also runs the watcher's clamping. The cursor goes to the end, or to
     * mMaxLength when the text is at least that long, since the length filter keeps only that many
     * characters. For example, 13 characters with a limit of 11 leave 11 and a cursor at 11.
     */
    public void setText(String text){
        mEdit.setText(text);
        try {
            if (!TextUtils.isEmpty(text)) {
                if(mMaxLength<=0||text.length()<mMaxLength)
                    mEdit.setSelection(mEdit.getText().length());
                else
                    mEdit.setSelection(mMaxLength);
                if (this.mState == state.HINT) {
                    this.toBeLabel();
                }
            } else {
                // An empty value drops the label back only if the field is unfocused, matching the
                // focus handler.
                if (this.mState == state.LABEL && !mEdit.hasFocus()) {
                    this.toBeHint();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The zero duration is cleared only when toBeLabel or toBeHint actually animates. If the label
     * is already in the target state, the zero stays until the next transition.
     */
    public void setTextWithoutAnimation(String text){
        mAnimationDuration=0;
        setText(text);
    }

    /**
     * Changing the text to null or empty also disables the label animations.
     */
    public void setLabel(String labelText){
        this.mLabelText = labelText;
        this.mLabel.setText(labelText);
    }


    private KeyListener mKeyListener;
    public void setReadOnly(Boolean readOnly){
        this.mReadOnly=readOnly;
        if(readOnly)
            mEdit.setKeyListener(null);
        else
            mEdit.setKeyListener(mKeyListener);
    }

    /**
     * Called from the constructor before subclass field initializers run, so an override must not
     * depend on its own instance fields. Its layout must provide all the ids looked up in the
     * constructor.
     */
    protected int getResource() {
        return R.layout.widget_complex_input_phone;
    }

    /**
     * Returns an error message to show, or null or empty when the field's content passes.
     */
    public interface Validator {
        String check(EditText value);
    }

    public interface OnInputFocusChangeListener{
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface OnInputClickListener{
        void onClick(View v);
    }

    /**
     * Mirrors TextWatcher. onTextChanged is skipped whenever max-value handling rewrites or
     * rejects the text.
     */
    public interface InputTextWatcher{
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
