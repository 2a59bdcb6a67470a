/*
 * Composite input field built on a RelativeLayout. The constructor inflates an overridable layout,
 * binds its child views by id and reads the ComplexInput attributes, then iniInputControl wires
 * the EditText: length filter and counter, read-only mode, the clear buttons, the focus
 * background, and, when a maximum value is set, a numeric guard that rewrites the text as it is
 * typed. Every text change updates the clear button, the label and the counter, then runs
 * performValidate, which shows the Validator's message and the warning icon. toBeLabel and
 * toBeHint animate the label between two states tracked in mState. After each animation the
 * duration is reset to the default, so a zero set by setTextWithoutAnimation lasts for one
 * animation.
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
 * Input UI Common Widget
 */
public class AddressComplexInputPhone extends RelativeLayout {

    /**
     * Default label animation length in milliseconds, restored after each toBeLabel or toBeHint
     * animation.
     */
    protected static final long ANIMATION_DURATION = 150;
    /**
     * The EditText's original key listener, saved so that setReadOnly(false) can restore it after
     * read-only mode has set it to null.
     */
    private KeyListener mKeyListener;

    protected Context mContext;

    //控件-标签文本框
    protected TextView mLabel;
    //控件-内容编辑框
    protected EditText mEdit;
    //控件-内容清除按钮
    protected RelativeLayout mClear;
    //控件-内容清除按钮
    protected ImageButton mClearImageButton;
    //控件-提示消息文本框
    protected TextView mTips;
    //控件-计数器文本框
    protected TextView mTextCounter;
    //控件-提示消息LinearLayout
    protected LinearLayout mTipsLl;

    /**
     * Container whose background is swapped between two drawables as the EditText gains or loses
     * focus.
     */
    protected RelativeLayout allRl;
    //控件-warning图标
    protected ImageView warningIv;

    //标签内容
    protected String mLabelText = "";
    //标签颜色
    protected int mLabelColor;
    //最大字符长度
    protected int mMaxLength = 0;
    //最大值
    protected float mMaxValue = 0;
    //是否单行模式
    protected boolean mSingleLineMode = true;
    //是否显示计数器
    protected boolean mShowTextCounter = false;
    //是否显示验证提示
    protected boolean mShowTips = true;
    //是否显示清除按钮
    protected boolean mShowClearButton = true;
    //输入字符类型
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    //是否只读
    protected boolean mReadOnly = false;

    //输入文本字体颜色
    protected int mTextColor;
    //文本字体大小
    protected float mTextSize;
    //提示信息字体颜色
    protected int mTipsColor;

    //当前状态(常规状态)
    protected state mState = state.HINT;
    //当前输入状态
    protected boolean mIsValid = true;
    //验证提示文本信息
    protected String mValidateResult = "";

    //验证对象
    protected Validator mValidator;
    //事件监听
    protected OnInputClickListener onInputClickListener;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected InputTextWatcher textChangedListener;

    /**
     * Gates the focus handler; it is private and only set by its initializer, so the handler
     * always runs.
     */
    private boolean mStartFoucusLinsterner = true;

    public AddressComplexInputPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is attached to this view before any findViewById call; because getResource is
        // called from the constructor, a subclass override runs before the subclass's own fields
        // are initialised.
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

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        // getString returns null when the attribute is absent, replacing the "" initializer; the
        // label checks use TextUtils.isEmpty, which accepts null.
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
        // The 14sp default is converted to pixels because the value is later passed straight to
        // Paint.setTextSize.
        mTextSize = typedArray.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));
        mTipsColor = typedArray.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        typedArray.recycle();

        // The attributes must be read first because both init methods apply them; the extension
        // hook runs last.
        iniInputControl(); //初始化输入控件
        iniInputExtendControl(); //初始化扩展控件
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
     * 设置验证对象
     */
    public void setValidator(Validator validator) {
        mValidator = validator;
    }

    /**
     * 获取焦点事件
     */
    public void setOnInputFocusChangeListener(OnInputFocusChangeListener onInputFocusChangeListener) {
        this.onInputFocusChangeListener = onInputFocusChangeListener;
    }

    /**
     * 单击事件
     */
    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }

    /**
     * 设置文本变化监听
     */
    public void setTextChangedListener(InputTextWatcher textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * 初始化输入控件
     */
    protected void iniInputControl() {
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        //设置最大字符长度，及计数器
        if (mMaxLength > 0) {
            // Replaces any filters from the layout; the counter starts at "0/N". With maxLength 0
            // there is no filter, and the counter later reads "n/0".
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mTextCounter.setText("0/" + mMaxLength);
        }
        //是否单行模式
        if (mSingleLineMode) {
            mEdit.setSingleLine(true);
        }

        mEdit.setInputType(mInputType);

        //记录初始输入元素状态
        mKeyListener = mEdit.getKeyListener();
        //是否只读模式
        if (mReadOnly == true) {
            // Blocks key input; setReadOnly(false) puts mKeyListener back.
            mEdit.setKeyListener(null);
        }
        //控件展示元素
        if (mShowClearButton == false) {
            // Hidden only here; afterTextChanged toggles the clear button only when
            // mShowClearButton is true, so it stays hidden.
            mClear.setVisibility(View.GONE);
        }

        if (mShowTextCounter) {
            mTextCounter.setVisibility(View.VISIBLE);
        } else {
            mTextCounter.setVisibility(View.GONE);
        }

        if (mShowTips) {
            mTipsLl.setVisibility(View.VISIBLE);
        } else {
            mTipsLl.setVisibility(View.GONE);
        }

        mEdit.setTextColor(mTextColor);
        mEdit.getPaint().setTextSize(mTextSize);

        //事件
        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable edit) {
                // Empty text shows the label as a placeholder and resets the counter; non-empty
                // text hides the label.
                if (TextUtils.isEmpty(edit) == true) {
                    if (mShowClearButton) {
                        mClear.setVisibility(View.GONE);
                    }
                    mLabel.setVisibility(View.VISIBLE);
                    mTextCounter.setText("0/" + mMaxLength);
                } else {
                    if (mShowClearButton) {
                        mClear.setVisibility(View.VISIBLE);
                    }
                    mLabel.setVisibility(View.GONE);

                    int count = edit.toString().length();
                    mTextCounter.setText(count + "/" + mMaxLength);
                }
                // Runs on every change, including clearing through setText(null) and the
                // corrections made in onTextChanged.
                performValidate();

                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(edit);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The numeric guard applies only to non-empty text and a non-zero maxValue;
                // otherwise the else branch below passes the change straight through.
                if (!TextUtils.isEmpty(s.toString()) && mMaxValue != 0) {
                    try {
                        //控制小数点后只能输入2位小数
                        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            mEdit.setText(s);
                            mEdit.setSelection(s.length());
                        }
                        //小数点前自动补零
                        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                            // For example, ".5" becomes "0.5" with the cursor at index 2.
                            s = "0" + s;
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }
                        //以0开头时，第二位必须为“.”
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            // For example, "05" is reduced to "0"; returning skips the outer
                            // listener for this pass because the nested setText pass already
                            // notified it.
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // The last character is dropped, not the one just typed: with maxValue 99,
                        // "100" becomes "10". Text that fails to parse, such as a lone "-", is
                        // swallowed by the catch, and the outer listener's onTextChanged is
                        // skipped for that change.
                        if (Float.parseFloat(s.toString()) > mMaxValue) {
                            int len = s.toString().length();
                            mEdit.setText(s.subSequence(0, len - 1));
                            mEdit.setSelection(len - 1);
                            return;
                        }
                        if (textChangedListener != null) {
                            textChangedListener.onTextChanged(s, start, before, count);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }
        });
        //焦点
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        if (mReadOnly) {
                            //只读模式下隐藏软键盘
                            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // In read-only mode, focusing the field hides the soft keyboard so
                            // that it cannot be used for typing.
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
                // Clearing triggers afterTextChanged's empty branch, which hides the clear button,
                // shows the label and revalidates.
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
     * 初始化扩展控件
     */
    protected void iniInputExtendControl() {
        // Empty extension hook that subclasses can override; the constructor calls it after
        // iniInputControl.
        return;
    }

    /**
     * 展开为标签模式(标签模式才出现浮动功能)
     */
    public void toBeLabel() {
        // Animates only from HINT and only with a non-empty label, so repeated calls do nothing.
        if (TextUtils.isEmpty(mLabelText) == false && mState == state.HINT) {
            //需要缩小的比例
            float ratio = (float) ConvertUtils.dip2px(mContext, 20) / (float) mLabel.getHeight();
            //标签动画
            if (ratio > 0.75f) {
                ratio = 0.75f;
            }
            // A top-left pivot makes the label shrink toward its top-left corner while it moves up
            // by 20dp.
            mLabel.setPivotY(0f);
            mLabel.setPivotX(0f);
            mLabel.animate().translationX(0).translationY(-1 * ConvertUtils.dip2px(mContext, 20))
                    .scaleX(ratio).scaleY(ratio).setDuration(mAnimationDuration).start();
            //标签颜色
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));

            mState = state.LABEL;

            // Restores the default so that a zero duration from setTextWithoutAnimation applies to
            // this one animation only.
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * Sets visibility directly; the next text change overrides it whenever mShowClearButton is
     * true.
     */
    public void isShowClearButton(boolean flag) {
        if (flag) {
            mClear.setVisibility(View.VISIBLE);
        } else {
            mClear.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复成输入框模式
     */
    public void toBeHint() {
        // Reverses toBeLabel and runs only from the LABEL state.
        if (TextUtils.isEmpty(mLabelText) == false && mState == state.LABEL) {
            //标签动画
            mLabel.setPivotY(0f);
            mLabel.setPivotX(0f);
            // Returns the label to its original position and size, and resets the duration in the
            // same way as toBeLabel.
            mLabel.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(mAnimationDuration).start();
            //标签颜色
            mLabel.setTextColor(getResources().getColor(R.color.colorGray));

            mState = state.HINT;

            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * 输入状态
     */
    protected enum state {
        LABEL,
        HINT
    }

    /**
     * 验证对象
     */
    public interface Validator {
        /**
         * 验证提示文本
         */
        public String check(EditText editText);
    }

    /**
     * 焦点事件
     */
    public interface OnInputFocusChangeListener {
        /**
         * 焦点获取事件
         */
        public void onFocusChange(View v, boolean hasFocus);
    }

    /**
     * 点击事件
     */
    public interface OnInputClickListener {
        /**
         * Forwarded from the EditText's own click listener when one is set.
         */
        public void onClick(View v);
    }

    /**
     * 事件
     */
    public interface InputTextWatcher {
        /**
         * All callbacks are default no-ops, so callers override only the ones they need.
         */
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        default void afterTextChanged(Editable s) {
        }
    }

    /**
     * 执行Validator
     */
    public boolean performValidate() {
        // A null validator or a null or empty message counts as valid; any other message is shown
        // in mTips and flips mIsValid to false.
        mValidateResult = "";
        if (mValidator != null) {
            mValidateResult = mValidator.check(mEdit);
        }
        mTips.setText(mValidateResult);
        if (TextUtils.isEmpty(mValidateResult) == false) {
            mIsValid = false;
            warningIv.setVisibility(View.VISIBLE);
        } else {
            mIsValid = true;
            warningIv.setVisibility(View.GONE);
        }
        return mIsValid;
    }

    /**
     * 返回是否通过验证
     */
    public boolean isValid() {
        // Returns the result of the last performValidate call without rechecking the current text.
        return mIsValid;
    }

    /**
     * 返回输入内容
     */
    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * 得到Integer
     */
    public Integer getIntegerValue() {
        // Empty text yields null; non-integer text such as "1.5" makes Integer.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        }
        return Integer.valueOf(mEdit.getText().toString());
    }

    /**
     * 得到Float
     */
    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        }
        // Empty text returns null above; text that Float.valueOf cannot parse throws
        // NumberFormatException.
        return Float.valueOf(mEdit.getText().toString());
    }

    /**
     * 设置默认
     */
    public void setText(String text) {
        // setText runs the text watcher, so the numeric guard and validation apply to programmatic
        // text as well.
        mEdit.setText(text);
        try {
            if (TextUtils.isEmpty(text) == false) {
                // Places the cursor at the end of short text; otherwise at mMaxLength: with
                // maxLength 11, "123" puts it at 3, while with maxLength 0, "abc" puts it at 0. An
                // out-of-range position is caught below.
                if (mMaxLength > 0 && text.length() < mMaxLength) {
                    mEdit.setSelection(text.length());
                } else {
                    mEdit.setSelection(mMaxLength);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置默认没有动画
     */
    public void setTextWithoutAnimation(String text) {
        // setText itself does not animate, so the zero is consumed by the next toBeLabel or
        // toBeHint call, which then resets it.
        mAnimationDuration = 0;
        setText(text);
    }


    private long mAnimationDuration = ANIMATION_DURATION;

    /**
     * 设置标签文本
     */
    public void setLabel(String text) {
        // Changes only the displayed text; toBeLabel and toBeHint still check mLabelText from the
        // attributes.
        mLabel.setText(text);
    }

    /**
     * 设置是否只读
     */
    public void setReadOnly(Boolean readOnly) {
        // readOnly must be non-null because it is unboxed here.
        mReadOnly = readOnly;
        if (readOnly) {
            mEdit.setKeyListener(null);
        } else {
            mEdit.setKeyListener(mKeyListener);
        }
    }


    protected int getResource() {
        // The layout must provide every view id looked up in the constructor; subclasses can
        // override this to supply a different layout with the same ids.
        return R.layout.widget_complex_input_phone_3;
    }


}
