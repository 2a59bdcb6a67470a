/*
 * Builds a text-input row from an inflated layout: a floating label, an edit field, a clear
 * button, an icon button, a character counter and a validation tip line. The constructor reads XML
 * attributes into the fields. Then iniInputControl applies them to the bound views and wires the
 * listeners, and the empty iniInputExtendControl hook runs last for subclasses. Text changes pass
 * through one TextWatcher that toggles the clear button and label, updates the counter, runs the
 * Validator and forwards to the caller's InputTextWatcher. With a max value set, the watcher also
 * rewrites the text as a bounded number with at most two decimals. toBeLabel and toBeHint animate
 * the label between its two states.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.WidgetComplexInputWithIconBinding;
import com.mivonia.JTClient.util.ConvertUtils;

import java.util.Objects;

/**
 * 自带图标的复合控件
 * 包括输入框，悬浮标签，字数计数器，校验提示等
 */
public class ComplexInputWithIcon extends RelativeLayout {

    /**
     * Default label animation length in milliseconds; mAnimationDuration falls back to it after
     * every toBeLabel or toBeHint run.
     */
    protected static final long ANIMATION_DURATION = 150L;

    protected Context mContext;

    /**
     * Read from the labelText attribute and null when that attribute is absent; toBeLabel and
     * toBeHint do nothing while it is null or empty.
     */
    protected String mLabelText = "";
    protected int mLabelColor;
    /**
     * 0 means no length filter, and the counter stays hidden unless showTextCounter is set.
     */
    protected int mMaxLength = 0;
    /**
     * 0 turns off the numeric rewriting in onTextChanged; any other value is the largest number
     * the field accepts.
     */
    protected float mMaxValue = 0;
    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    /**
     * Never read from attributes, so it is still true when iniInputControl runs and the tips row
     * is shown.
     */
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected boolean mReadOnly = false;

    protected int mTextColor;
    protected float mTextSize;
    protected int mTipsColor;
    /**
     * Custom background from inputBackground; when null, the focus listener swaps between two
     * built-in rounded drawables instead.
     */
    protected Drawable mBackgroundColor;
    protected Drawable iconSrc;

    /**
     * Result of the last performValidate call; true before any validation has run.
     */
    protected boolean mIsValid = true;

    protected Validator mValidator;
    protected String mValidateResult = "";

    protected InputTextWatcher textChangedListener;
    protected OnInputClickListener onInputClickListener;
    protected OnIconClickListerner onIconClickListerner;
    protected ImageButton mImgIConImageButton;

    /**
     * HINT keeps the label at rest size inside the field; LABEL has it shrunk and moved up above
     * the field.
     */
    protected enum state {
        LABEL,
        HINT
    }

    protected state mState = state.HINT;

    protected OnInputFocusChangeListener onInputFocusChangeListener;

    /**
     * The edit field's original key listener, saved so that setReadOnly(false) can restore typing
     * after it was set to null.
     */
    private KeyListener mKeyListener;
    private boolean mStartFoucusLinsterner = true;
    private WidgetComplexInputWithIconBinding viewBinding;

    /**
     * Duration for the next label animation; setTextWithoutAnimation sets it to 0, and toBeLabel
     * or toBeHint reset it afterwards.
     */
    private long mAnimationDuration = ANIMATION_DURATION;

    public ComplexInputWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        //加载布局
        View view = inflate(mContext, R.layout.widget_complex_input_with_icon,this);
        viewBinding = WidgetComplexInputWithIconBinding.bind(view);
        mImgIConImageButton = findViewById(R.id.img_icon_ib);

        //获取布局文件中的属性并赋值
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);

        //初始化各个熟悉
        mLabelText = tArray.getString(R.styleable.ComplexInput_labelText);//必须就设置的属性
        mLabelColor = tArray.getColor(R.styleable.ComplexInput_labelColor, mContext.getResources().getColor(R.color.colorGray));
        mMaxLength = tArray.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = tArray.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = tArray.getBoolean(R.styleable.ComplexInput_singleLineMode, true);
        mReadOnly = tArray.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = tArray.getBoolean(R.styleable.ComplexInput_showClearButton, true);

        mShowTextCounter = tArray.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mInputType = tArray.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);

        mTextColor = tArray.getColor(R.styleable.ComplexInput_textColor, mContext.getResources().getColor(R.color.colorInputText));
        mTextSize = tArray.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));

        mTipsColor = tArray.getColor(R.styleable.ComplexInput_tipsColor, mContext.getResources().getColor(R.color.colorRed));

        mBackgroundColor = tArray.getDrawable(R.styleable.ComplexInput_inputBackground);
        iconSrc = tArray.getDrawable(R.styleable.ComplexInput_iconSrc);

        // Recycled only after every value has been copied into fields; the TypedArray must not be
        // read after this.
        tArray.recycle(); //回收
        if(iconSrc!=null){
            mImgIConImageButton.setImageDrawable(iconSrc);
        }
        // Order matters: iniInputControl applies the fields read above, and the subclass hook runs
        // only after the base views are configured and wired.
        iniInputControl(); //初始化输入框内容
        iniInputExtendControl();//初始化扩展
    }

    public TextView getLabelControl() {
        return viewBinding.labelTv;
    }

    public EditText getEditControl() {
        return viewBinding.inputEt;
    }

    public RelativeLayout getClearControl() {
        return viewBinding.clearRl;
    }


    public RelativeLayout getImgIconControl() {
        return viewBinding.imgIconRl;
    }


    public ImageButton getImgIcon() {
        return viewBinding.imgIconIb;
    }

    public TextView getTipsControl() {
        return viewBinding.tipsTv;
    }

    public TextView getTextCounterControl() {
        return viewBinding.counterTv;
    }

    public void setValidator(Validator validateHandler) {
        mValidator = validateHandler;
    }

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener listener) {
        onInputFocusChangeListener = listener;
    }

    public void setOnInputClickListener(OnInputClickListener listener) {
        onInputClickListener = listener;
    }

    public void setTextChangedListener(InputTextWatcher listener) {
        textChangedListener = listener;
    }
    public void setOnIconClickListerner(OnIconClickListerner listener) {
        onIconClickListerner = listener;
    }


    protected void iniInputControl() {
        if (mBackgroundColor != null) {
            viewBinding.allRl.setBackground(mBackgroundColor);
        }

        viewBinding.labelTv.setText(mLabelText);//初始化标签
        viewBinding.labelTv.setTextColor(mLabelColor);//初始化标签
        viewBinding.labelTv.getPaint().setTextSize(mTextSize);//初始化标签

        //设置输入计数器，参数必须为大于零的正整数
        if (mMaxLength > 0) {
            // LengthFilter caps typed and set text at mMaxLength chars; e.g. 11 starts the counter
            // at "0/11".
            viewBinding.inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            viewBinding.counterTv.setText("0/" + mMaxLength);
        } else {
            // The later showTextCounter block sets the final counter visibility, overriding this
            // branch.
            viewBinding.counterTv.setVisibility(View.GONE);
        }

        if (mSingleLineMode) {
            viewBinding.inputEt.setSingleLine(true);
        }

        viewBinding.inputEt.setInputType(mInputType);

        // Captured before any read-only change, so it holds the listener that matches the input
        // type just set.
        mKeyListener = viewBinding.inputEt.getKeyListener();
        if (mReadOnly) {
            viewBinding.inputEt.setKeyListener(null);//可以获取焦点
        }

        //设置清除按钮
        if (!mShowClearButton) {
            viewBinding.clearRl.setVisibility(View.GONE);
        }

        //设置计数器，默认隐藏
        if (mShowTextCounter) {
            viewBinding.counterTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.counterTv.setVisibility(View.GONE);
        }

        //设置提示信息，默认显示
        if (mShowTips) {
            viewBinding.tipsLl.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tipsLl.setVisibility(View.GONE);
        }


        //初始化输入信息样式
        viewBinding.inputEt.setTextColor(mTextColor);
        viewBinding.inputEt.getPaint().setTextSize(mTextSize);

        //输入内容变化后的监听
        viewBinding.inputEt.addTextChangedListener(new TextWatcher() {//输入框内容变化后的操作
            // Runs after every edit, including setText and clearing: empty text hides the clear
            // button and shows the label as a placeholder, and non-empty text does the reverse.
            public void afterTextChanged(Editable editable) {

                //编辑框有内容显示，没有显示label信息
                if (TextUtils.isEmpty(editable)) {
                    if (mShowClearButton) {
                        viewBinding.clearRl.setVisibility(View.GONE);
                    }
                    viewBinding.labelTv.setVisibility(View.VISIBLE);

                    viewBinding.counterTv.setText("0/" + mMaxLength);
                } else {
                    if (mShowClearButton) {
                        viewBinding.clearRl.setVisibility(View.VISIBLE);
                    }
                    viewBinding.labelTv.setVisibility(View.GONE);

                    int currentLenght = editable.toString().length();
                    // E.g. "abc" with maxLength 20 shows "3/20".
                    viewBinding.counterTv.setText(currentLenght + "/" + mMaxLength);
                }

                //数据校验设置
                performValidate();

                // The caller's watcher gets the edit only after view state and validation are
                // updated, so isValid() already reflects this text.
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(editable);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Without a max value, or on empty text, every change is forwarded at once;
                // numeric text is forwarded further down, and only after it passes all the
                // rewrites.
                if ((mMaxValue == 0 || TextUtils.isEmpty(s.toString())) && textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
                if (mMaxValue != 0) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        try {
                            //判断是否包含小数点
                            if (s.toString().contains(".")) {
                                // Digits after the point = length - 1 - index of '.'; e.g. for
                                // "12.345", 6 - 1 - 2 = 3 > 2, so the text is cut to its first
                                // index+3 = 5 chars, "12.34".
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {//小数点后超过两位则进行截取
                                    s = s.toString()
                                            .subSequence(0,
                                                    s.toString().indexOf(".") + 3);
                                    // setText re-enters this watcher with the shortened text
                                    // before this call continues with s.
                                    viewBinding.inputEt.setText(s);
                                    viewBinding.inputEt.setSelection(s.length());
                                }
                            }

                            //如果首位是.转为0.
                            if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                                // E.g. ".5" becomes "0.5"; selection 2 puts the cursor just after
                                // "0.".
                                s = "0" + s;
                                viewBinding.inputEt.setText(s);

                                viewBinding.inputEt.setSelection(2);//把光标放到最后面
                            }
                            //以0开头且第二位不是小数点时只保留0
                            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                                // E.g. "05" becomes "0" while "0.5" is kept; returning skips
                                // forwarding, since the nested setText call has already handled
                                // the new text.
                                if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                    viewBinding.inputEt.setText(s.subSequence(0, 1));
                                    viewBinding.inputEt.setSelection(1);//把光标放到最后面
                                    return;
                                }
                            }
                            //限制金额最大值
                            if (Float.parseFloat(s.toString()) > mMaxValue) {
                                // Over the limit the last char is dropped: with max 100, typing
                                // "1000" leaves "100", and the nested setText call handles that
                                // text.
                                int currentLenght = s.toString().length();
                                viewBinding.inputEt.setText(s.subSequence(0, currentLenght - 1));
                                viewBinding.inputEt.setSelection(currentLenght - 1);
                                return;
                            }

                            if (textChangedListener != null) {
                                textChangedListener.onTextChanged(s, start, before, count);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        });

        viewBinding.inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {
                        // Focus styling applies only when no inputBackground was given, so a
                        // custom background stays fixed.
                        if (mBackgroundColor == null) {
                            viewBinding.allRl.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        }
                        //隐藏软键盘
                        if (mReadOnly) {
                            // A read-only field still takes focus, so the soft keyboard is hidden
                            // explicitly here.
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else {

                        if (mBackgroundColor == null) {
                            viewBinding.allRl.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                        }
                    }


                    // Forwarded both when focus is gained and when it is lost, after the built-in
                    // styling.
                    if (onInputFocusChangeListener != null) {
                        onInputFocusChangeListener.onFocusChange(view, hasFocus);
                    }
                }
            }
        });

        viewBinding.inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputClickListener != null) {
                    onInputClickListener.onClick(view);
                }
            }
        });

        viewBinding.clearRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing triggers afterTextChanged, which hides the clear button, shows the
                // label and revalidates the now empty text.
                viewBinding.inputEt.setText(null);
            }
        });
        // The button and its container both clear the text, so a tap on either works.
        viewBinding.clearIb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.inputEt.setText(null);
            }
        });
        // The icon button and its container both forward to the same icon listener.
        viewBinding.imgIconIb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onIconClickListerner != null) {
                    onIconClickListerner.onClick(view);
                }
            }
        });
//        输入框图标
        viewBinding.imgIconRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onIconClickListerner != null) {
                    onIconClickListerner.onClick(view);
                }
            }
        });

    }

    /**
     * Does nothing unless the label is in HINT state, so repeated calls don't restart the
     * animation.
     */
    public void toBeLabel() {
        if(TextUtils.isEmpty(mLabelText)){
            return ;
        }
        if (mState == state.HINT) {
            float minScale = 0.75f;//最多缩小至0.75
            int base = ConvertUtils.dip2px(mContext, 20);
            // The scale makes the label about 20dp tall, capped at 0.75; e.g. at density 2 base is
            // 40px, so a 60px label scales to 0.667 and a 40px label to 1.0, which is capped to
            // 0.75. An unmeasured label (height 0) gives Infinity, also capped to 0.75.
            float scale = base / (float) viewBinding.labelTv.getHeight();
            if (scale > minScale) {
                scale = minScale;
            }
            //以控件左上角为缩放中心点
            viewBinding.labelTv.setPivotY(0);
            viewBinding.labelTv.setPivotX(0);

            // The top-left pivot keeps the left edge fixed while the label shrinks and rises by
            // 20dp.
            viewBinding.labelTv.animate().translationX(0).translationY((ConvertUtils.dip2px(mContext, 20)) * -1)
                    .scaleX(scale).scaleY(scale).setDuration(mAnimationDuration).start();
            viewBinding.labelTv.setTextColor(mContext.getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
            // Resetting here makes a zero duration from setTextWithoutAnimation apply to one
            // transition only.
            mAnimationDuration = ANIMATION_DURATION;
        }

    }

    /**
     * Lasts only until the next text change, since afterTextChanged toggles the button again
     * whenever showClearButton is set.
     */
    public void isShowClearButton(boolean showClearButton) {
        if (showClearButton) {
            viewBinding.clearRl.setVisibility(VISIBLE);
        } else {
            viewBinding.clearRl.setVisibility(GONE);
        }
    }

    public void toBeHint() {
        if(TextUtils.isEmpty(mLabelText)){//没有标题不触发
            return;
        }
        // Reverses toBeLabel: translation and scale go back to rest, the text turns gray and the
        // state returns to HINT.
        if (mState == state.LABEL) {
            viewBinding.labelTv.setPivotY(0);
            viewBinding.labelTv.setPivotX(0);
            viewBinding.labelTv.animate().translationX(0).translationY(0)
                    .scaleX(1.0f).scaleY(1.0f).setDuration(mAnimationDuration).start();
            viewBinding.labelTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    //数据校验设置
    public boolean performValidate() {
        // Cleared first so that a missing validator counts as valid.
        mValidateResult = "";
        if (mValidator != null) {
            // The validator returns a message to show, or null or empty for valid input;
            // TextUtils.isEmpty treats both null and empty as valid.
            mValidateResult = mValidator.check(viewBinding.inputEt);
        }
        viewBinding.tipsTv.setText(mValidateResult);
        if (!TextUtils.isEmpty(mValidateResult)) {
            mIsValid = false;
            viewBinding.warningIv.setVisibility(View.VISIBLE);
        } else {
            mIsValid = true;
            viewBinding.warningIv.setVisibility(View.GONE);
        }

        return mIsValid;
    }

    /**
     * Returns the result of the last validation, which runs on every text change, without checking
     * again.
     */
    public boolean isValid() {
        return mIsValid;
    }


    //获取编辑结果
    public String getValue() {
        return viewBinding.inputEt.getText().toString();
    }

    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(viewBinding.inputEt.getText().toString())) {
            return null;
        }
        // Integer.valueOf throws NumberFormatException for text such as "1.5" or "-"; only empty
        // text gives null.
        return Integer.valueOf(viewBinding.inputEt.getText().toString());
    }

    public Float getFloatValue() {
        if (TextUtils.isEmpty(viewBinding.inputEt.getText().toString())) {
            return null;
        }
        // Float.valueOf likewise throws on text that is not a number.
        return Float.valueOf(viewBinding.inputEt.getText().toString());
    }

    public void setText(String str) {
        viewBinding.inputEt.setText(str);
        try {
            if (!TextUtils.isEmpty(str)) {
                // The length filter also applies to setText, so with maxLength 5 the text
                // "abcdefg" is stored as "abcde" and selection 5 is its end; shorter text selects
                // its own length.
                if (mMaxLength > 0 && str.length() < mMaxLength) {
                    viewBinding.inputEt.setSelection(str.length());
                } else {
                    viewBinding.inputEt.setSelection(mMaxLength > 0 ? mMaxLength : str.length());
                }
            } else if (mState == state.LABEL) {
                viewBinding.inputEt.hasFocus();
            }
        } catch (Exception ex) {
            // Selection errors are logged and ignored, and the text stays set.
            ex.printStackTrace();
        }
    }

    public void setTextWithoutAnimation(String str) {
        // The zero is used by the next toBeLabel or toBeHint call, which then restores the
        // default.
        mAnimationDuration = 0;
        setText(str);
    }

    public void setLabel(String label) {
        // Changes only the shown text; mLabelText keeps its attribute value, and toBeLabel and
        // toBeHint still check that value.
        viewBinding.labelTv.setText(label);
    }

    /**
     * A null key listener blocks typing while the field stays focusable, and false restores the
     * listener saved in iniInputControl; mReadOnly also drives keyboard hiding in the focus
     * listener.
     */
    public void setReadOnly(Boolean canNotInput) {
        mReadOnly = canNotInput;
        if (mReadOnly) {
            viewBinding.inputEt.setKeyListener(null);
        } else {
            viewBinding.inputEt.setKeyListener(mKeyListener);
        }
    }

    /**
     * Empty hook, called once at the end of the constructor; subclasses override it to add views
     * and listeners after the base setup.
     */
    protected void iniInputExtendControl() {

    }


    /**
     * All methods default to no-ops, so callers implement only the callbacks they need; with a max
     * value set, onTextChanged receives only text that passed the numeric rewrites.
     */
    public interface InputTextWatcher {
        default void beforeTextChanged(CharSequence s, int start, int count,
                                       int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before,
                                   int count) {
        }

        default void afterTextChanged(Editable editable) {

        }
    }


    /**
     * @解释 复合控件校验处理器
     * 用于辅助进行校验，达到数据验证操作与视图交互操作的二次分离。
     * 当然二次分离的话，操作繁琐。用户也可以将处理细节封装到控件内部，实现数据校验与视图交互的一次赋值。
     */
    public interface Validator {
        /**
         * Return an error message to show in the tips line and mark the field invalid, or null or
         * empty when the input is valid.
         */
        public abstract String check(EditText editText);
    }

    /**
     * @解释 焦点框获取与失去焦点监听器
     */
    public interface OnInputFocusChangeListener {
        //view:edittext控件 hasFocus是否获取了焦点
        public void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * Receives clicks on the edit field itself.
     */
    public interface OnInputClickListener {
        //view:edittext控件
        public void onClick(View view);
    }
    /**
     * Shared by the icon button and its surrounding container.
     */
    public interface OnIconClickListerner{
        public void onClick(View view);
    }


}
