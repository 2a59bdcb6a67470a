/*
 * A composite text input that inflates a layout holding a label, an EditText, a clear button, a
 * custom icon, a tips line, a character counter and a warning icon. The constructor finds these
 * views, reads the ComplexInput styled attributes into fields, then calls iniInputControl to apply
 * them and install listeners, and finally calls the empty iniInputExtendControl hook. Each edit
 * runs through an inner TextWatcher: it applies amount rules when a maximum value is set, toggles
 * the label and clear button, updates the counter, runs performValidate and forwards the event to
 * the optional InputTextWatcher. toBeLabel and toBeHint animate the label between the two states
 * stored in mState.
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

public class ComplexInputOutsideIcon extends RelativeLayout {

    /**
     * Outer watcher that receives the inner watcher's events. It may be null, so every forward
     * checks it first.
     */
    protected InputTextWatcher textChangedListener;
    protected int mLabelColor;

    protected Context mContext;
    /**
     * Read by performValidate. When it is null, every text counts as valid.
     */
    protected Validator mValidator;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected OnIconClickListerner onIconClickListerner;

    protected String mLabelText = "";

    //maximum input characters  最大可输入字符数
    protected int mMaxLength = 0;
    //maximum input number  最大可输入数字
    protected float mMaxValue = 0;

    //是否设置为单行显示
    protected boolean mSingleLineMode = true;

    //是否显示字数数
    protected boolean mShowTextCounter = false;
    //是否显示警告信息
    protected boolean mShowTips = true;
    //是否显示清除按钮
    protected boolean mShowClearButton = true;
    //输入框显示类型
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    //是否只读
    protected boolean mReadOnly = false;

    //输入内容是否合法
    protected boolean mIsValid = true;
    //验证结果
    protected String mValidateResult = "";

    /**
     * Starts as HINT. toBeLabel acts only in HINT and toBeHint only in LABEL, so repeated calls do
     * not restart the animation.
     */
    protected state mState = state.HINT;
    /**
     * When false, the focus handler neither swaps the background nor notifies
     * onInputFocusChangeListener.
     */
    private boolean mStartFoucusLinsterner = true;
    /**
     * Holds the EditText's own key listener so that setReadOnly(false) can restore it after
     * read-only mode has nulled it.
     */
    private KeyListener mKeyListener;
    /**
     * setTextWithoutAnimation sets this to 0. toBeLabel and toBeHint reset it to
     * ANIMATION_DURATION after use, so only the next animation runs instantly.
     */
    private long mAnimationDuration = ANIMATION_DURATION;
    protected final static long ANIMATION_DURATION = 150L;

    protected int mTextColor;
    protected float mTextSize;
    protected int mTipsColor;
    // 输入框标签
    protected TextView mLabel;
    // 主输入框
    protected EditText mEdit;
    // 清空按钮一级父布局
    protected RelativeLayout mClear;
    // 清空按钮
    protected ImageButton mClearImageButton;
    // 自定义图标一级父布局
    protected RelativeLayout mImgIcon;
    // 自定义图标
    protected ImageButton mImgIConImageButton;
    // 说明/警告 文本
    protected TextView mTips;
    // 字数显示控件
    protected TextView mTextCounter;
    // 说明/警告 父布局
    protected LinearLayout mTipsLl;
    // 输入框和说明/警告(底部信息) 是大布局
    protected RelativeLayout allRl;
    // 警告标志控件
    protected ImageView warningIv;

    /**
     * A subclass may override this to inflate another layout, but that layout must contain every
     * id the constructor looks up.
     */
    protected int getResource() {
        return R.layout.widget_complex_input_outside_icon;
    }

    /**
     * The layout is inflated before any findViewById call, and all attributes are read before
     * iniInputControl, which depends on them.
     */
    public ComplexInputOutsideIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(getResource(), this, true);

        // 输入框标签
        mLabel = findViewById(R.id.label_tv);
        // 主输入框
        mEdit = findViewById(R.id.input_et);
        // 清空按钮一级父布局
        mClear = findViewById(R.id.clear_rl);
        // 清空按钮
        mClearImageButton = findViewById(R.id.clear_ib);
        // 自定义图标一级父布局
        mImgIcon = findViewById(R.id.img_icon_rl);
        // 自定义图标
        mImgIConImageButton = findViewById(R.id.img_icon_ib);
        // 说明/警告 文本
        mTips = findViewById(R.id.tips_tv);
        // 字数显示控件
        mTextCounter = findViewById(R.id.counter_tv);
        // 说明/警告 父布局
        mTipsLl = findViewById(R.id.tips_ll);
        // 输入框和说明/警告(底部信息) 是大布局
        allRl = findViewById(R.id.all_rl);
        // 警告标志控件
        warningIv = findViewById(R.id.warning_iv);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);

        // 标签
        mLabelText = ta.getString(R.styleable.ComplexInput_labelText);
        // 标签颜色
        mLabelColor = ta.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        // 输入最大字符长度
        mMaxLength = ta.getInteger(R.styleable.ComplexInput_maxLength, 0);
        // 输入最大数字大小值
        mMaxValue = ta.getFloat(R.styleable.ComplexInput_maxValue, 0);
        // 输入为单行
        mSingleLineMode = ta.getBoolean(R.styleable.ComplexInput_singleLineMode, true);
        // 输入框为只读
        mReadOnly = ta.getBoolean(R.styleable.ComplexInput_readOnly, false);
        // 是否显示清空按钮
        mShowClearButton = ta.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        // 是否显示字数
        mShowTextCounter = ta.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        // 是否显示字数
        mShowTextCounter = ta.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        // 输入框数据类型
        mInputType = ta.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);
        // 输入框文本颜色
        mTextColor = ta.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.colorInputText));
        // 输入框文本大小
        mTextSize = ta.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14f));
        // 警告信息数字的颜色
        mTipsColor = ta.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));

        // The TypedArray must not be read after it has been recycled, so every attribute is copied
        // into a field above.
        ta.recycle();

        // Base wiring runs first, so a subclass's iniInputExtendControl can rely on the listeners
        // and attributes already being in place.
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

    public RelativeLayout getImgIconControl() {
        return mImgIcon;
    }

    public ImageButton getImgIcon() {
        return mImgIConImageButton;
    }

    public TextView getTipsControl() {
        return mTips;
    }

    public TextView getTextCounterControl() {
        return mTextCounter;
    }

    public void setValidator(Validator validator) {
        this.mValidator = validator;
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

    public void setOnIconClickListerner(OnIconClickListerner onIconClickListerner) {
        this.onIconClickListerner = onIconClickListerner;
    }

    /**
     * Changes only the counter's visibility and leaves its text alone.
     */
    public void setCounter(boolean isShow) {
        if (mTextCounter != null) {
            if (isShow) {
                mTextCounter.setVisibility(VISIBLE);
            } else {
                mTextCounter.setVisibility(GONE);
            }
        }
    }

    protected void iniInputControl() {

        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        // The LengthFilter replaces any filters already set. The visibility chosen here is
        // overwritten by the mShowTextCounter check below.
        if (mMaxLength > 0) {
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText(0 + "/" + mMaxLength);
        } else {
            mTextCounter.setVisibility(GONE);
        }

        if (mSingleLineMode) {
            mEdit.setSingleLine(true);
        }

        // The key listener is captured after setInputType so that the saved listener matches the
        // chosen input type.
        mEdit.setInputType(mInputType);
        mKeyListener = mEdit.getKeyListener();

        if (mReadOnly) {
            // With a null key listener, keys produce no text, while the field can still take focus
            // and clicks.
            mEdit.setKeyListener(null);
        }

        // afterTextChanged only toggles the clear button when mShowClearButton is set, so once
        // hidden here it stays hidden.
        if (!mShowClearButton) {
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
        // Setting the Paint size directly uses the pixel value as is, rather than
        // TextView.setTextSize, which would treat the value as sp.
        mEdit.getPaint().setTextSize(mTextSize);


        // onTextChanged may call setText, which runs this watcher again on the corrected text,
        // before afterTextChanged refreshes the UI for the current text.
        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text shows the label as a placeholder and hides the clear button.
                // Non-empty text hides the label; for example "abc" with mMaxLength 10 shows
                // "3/10".
                if (TextUtils.isEmpty(s)) {
                    if (mShowClearButton) {
                        mClear.setVisibility(GONE);
                    }
                    mLabel.setVisibility(VISIBLE);
                    mTextCounter.setText(0 + "/" + mMaxLength);
                } else {
                    if (mShowClearButton) {
                        mClear.setVisibility(VISIBLE);
                    }
                    mLabel.setVisibility(GONE);
                    int length = s.toString().length();
                    mTextCounter.setText(length + "/" + mMaxLength);
                }

                // Validation runs on every change, so the tips text and warning icon always match
                // the current text.
                performValidate();

                if (null != textChangedListener) {
                    textChangedListener.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (null != textChangedListener) {
                    textChangedListener.beforeTextChanged(arg0, arg1, arg2, arg3);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Amount rules apply only when mMaxValue is non-zero and the text is not empty.
                // Otherwise the change is passed straight to the outer listener's onTextChanged.
                if (mMaxValue != 0 && (!TextUtils.isEmpty(s.toString()))) {
                    try {
                        //验证输入金额的大小
                        if (s.toString().contains(".")) {
                            // Keeps at most two decimals. For "12.345", the dot is at index 2 and
                            // 6-1-2=3 is greater than 2, so the text is cut to index 5, giving
                            // "12.34", and the cursor moves to the end.
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                mEdit.setText(s);
                                mEdit.setSelection(s.length());
                            }
                        }
                        if (!TextUtils.isEmpty(s.toString().trim())) {
                            // A leading dot gets a zero in front: typing "." becomes "0." with the
                            // cursor at 2, just after the dot.
                            if (s.toString().trim().startsWith(".")) {
                                s = "0" + s;
                                mEdit.setText(s);
                                mEdit.setSelection(2);
                            }
                        }
                        // A leading zero must be followed by a dot. For "05" only "0" is kept, and
                        // the method returns without notifying the outer listener.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // Above the maximum, the last character is dropped no matter where the
                        // cursor is. With mMaxValue 100, "1005" becomes "100".
                        if (Float.parseFloat(s.toString()) > mMaxValue) {
                            int mum = s.toString().length();
                            mEdit.setText(s.subSequence(0, mum - 1));
                            mEdit.setSelection(mum - 1);
                            return;
                        }
                        if (null != textChangedListener) {
                            textChangedListener.onTextChanged(s, start, before, count);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (null != textChangedListener) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }
        });

        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus swaps the dark and light rounded backgrounds of allRl. In read-only mode
                // the soft keyboard is also hidden on focus.
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        if (mReadOnly) {
                            ((InputMethodManager) mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } else {
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                    }

                    if (null != onInputFocusChangeListener) {
                        onInputFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            }
        });

        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onInputClickListener) {
                    onInputClickListener.onClick(v);
                }
            }
        });
        // Clearing with null runs the watcher, which hides the clear button, shows the label and
        // validates again.
        mClear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mEdit.setText(null);
            }
        });
        // The button and its parent layout both clear the text, so a tap on either one works.
        mClearImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit.setText(null);
            }
        });
        // The icon button and its parent both forward to the same listener.
        mImgIConImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListerner != null) {
                    onIconClickListerner.onClick(v);
                }
            }
        });
        mImgIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListerner != null) {
                    onIconClickListerner.onClick(v);
                }
            }
        });

    }

    /**
     * An empty hook, called last in the constructor, for subclasses to extend the setup.
     */
    protected void iniInputExtendControl() {
    }

    /**
     * Scale is the dip2px result for 20 divided by the label height, capped at 0.75. For example,
     * 40 over a 60px label gives about 0.67, while 40 over 40px gives 1.0, which is cut to 0.75.
     * The pivot at the top-left keeps the left edge fixed as the label shrinks and moves up.
     */
    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.HINT) {
            float scale = ConvertUtils.dip2px(mContext, 20) / (float) mLabel.getHeight();
            if (scale > 0.75f) scale = 0.75f;
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel.animate().translationX(0).translationY((ConvertUtils.dip2px(mContext, 20)) * (-1))
                    .scaleX(scale).scaleY(scale).setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * Sets visibility directly. When mShowClearButton is true, the next text change decides the
     * visibility again.
     */
    public void isShowClearButton(boolean isShow) {
        if (isShow) {
            mClear.setVisibility(VISIBLE);
        } else {
            mClear.setVisibility(GONE);

        }
    }

    /**
     * Reverses toBeLabel by returning translation and scale to their identity values and restoring
     * the gray color.
     */
    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.LABEL) {

            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel
                    .animate()
                    .translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                    .setDuration(mAnimationDuration).start();

            mLabel.setTextColor(getResources().getColor(R.color.colorGray));

            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }

    }

    /**
     * An empty or null message counts as valid and hides the warning icon. Any other message is
     * shown in mTips and marks the input invalid.
     */
    public boolean performValidate() {
        mValidateResult = "";
        if (mValidator != null) {
            mValidateResult = mValidator.check(mEdit);
        }

        mTips.setText(mValidateResult);

        if (!TextUtils.isEmpty(mValidateResult)) {
            mIsValid = false;
            warningIv.setVisibility(View.VISIBLE);
        } else {
            mIsValid = true;
            warningIv.setVisibility(View.GONE);
        }

        return mIsValid;
    }

    /**
     * Returns the result of the last performValidate run without checking again. It is true before
     * the first run.
     */
    public boolean isValid() {
        return mIsValid;
    }

    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * Returns null for empty text. Non-integer text such as "1.5" makes Integer.valueOf throw
     * NumberFormatException.
     */
    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            return Integer.valueOf(mEdit.getText().toString());
        }
    }

    /**
     * Returns null for empty text. Text that is not a float makes Float.valueOf throw
     * NumberFormatException.
     */
    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            return Float.valueOf(mEdit.getText().toString());
        }
    }

    /**
     * The cursor goes to the end of the text, capped at mMaxLength. With max 5, "abc" puts it at
     * 3, and longer text, cut to 5 by the filter, puts it at 5. With max 0, the else branch puts
     * it at 0.
     */
    public void setText(String value) {
        mEdit.setText(value);
        try {
            if (!TextUtils.isEmpty(value)) {
                if (mMaxLength > 0 && value.length() < mMaxLength) {
                    mEdit.setSelection(value.length());
                } else {
                    mEdit.setSelection(mMaxLength);
                }
            } else {
                if (mState == state.LABEL) {
                    mEdit.hasFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because setText calls neither toBeLabel nor toBeHint, the zero duration stays in place until
     * one of them next runs and resets it.
     */
    public void setTextWithoutAnimation(String value) {
        mAnimationDuration = 0;
        setText(value);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    /**
     * A null argument fails when the Boolean is unboxed into mReadOnly.
     */
    public void setReadOnly(Boolean readOnly) {
        mReadOnly = readOnly;
        if (readOnly) {
            mEdit.setKeyListener(null);
        } else {
            mEdit.setKeyListener(mKeyListener);
        }
    }

    /**
     * Returns the message to show under the input. Return empty or null when the text is
     * acceptable.
     */
    public interface Validator {
        String check(EditText editText);
    }

    public interface OnInputFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface OnInputClickListener {
        void onClick(View v);
    }

    public interface OnIconClickListerner {
        void onClick(View v);
    }

    protected enum state {LABEL, HINT}

    /**
     * Every method has an empty default, so callers implement only the callbacks they need.
     */
    public interface InputTextWatcher {

        default void beforeTextChanged(CharSequence s, int start,
                                       int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before,
                                   int count) {
        }

        default void afterTextChanged(Editable s) {
        }

    }

}
