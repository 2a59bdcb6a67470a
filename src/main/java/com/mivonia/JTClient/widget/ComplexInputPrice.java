/*
 * A labelled text field with a clear button, a length counter, validation tips and optional
 * numeric price limits, built by inflating a layout into this RelativeLayout. The constructor
 * reads the ComplexInput styled attributes into fields, and iniInputControl turns them into view
 * settings and listeners. Every text change passes through one internal watcher, which may rewrite
 * the text under the maxValue rules, updates the clear button, label and counter, and runs
 * performValidate before the caller's InputTextWatcher is told. The caller's focus and click
 * listeners are forwarded after the widget's own handling.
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

public class ComplexInputPrice extends RelativeLayout {

    protected TextView mLabel;
    protected EditText mEdit;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected TextView mTips;
    protected TextView mTextCounter;
    protected LinearLayout mTipsLl;
    protected RelativeLayout allRl;
    protected ImageView warningIv;
    protected static final long ANIMATION_DURATION = 150;
    protected Context mContext;
    protected String mLabelText = "";
    protected int mLabelColor;
    protected int mMaxLength = 0;
    /**
     * Zero turns the price rules in onTextChanged off; any other value enables the two-decimal
     * limit and the upper bound.
     */
    protected float mMaxValue = 0f;
    protected boolean mSingleLineMode = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mShowClearButton = true;
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected boolean mReadOnly = false;
    protected boolean mIsValid = true;
    protected String mValidateResult = "";
    /**
     * Tracks whether the label sits as an inline hint or is raised above the field; toBeLabel and
     * toBeHint only animate from the opposite state, so repeated calls do nothing.
     */
    protected state mState = state.HINT;
    /**
     * Private and set only here, so the focus handling it gates always runs in this class.
     */
    private boolean mStartFoucusLinsterner = true;
    /**
     * Holds the key listener that setInputType installed, so setReadOnly(false) can restore typing
     * after read-only mode removed it.
     */
    private KeyListener mKeyListener;
    protected Validator mValidator;
    protected int mTextColor;
    protected int mTipsColor;
    protected float mTextSize;
    /**
     * Set to zero by setTextWithoutAnimation; the next toBeLabel or toBeHint uses it and puts it
     * back to the default.
     */
    private long mAnimationDuration = ANIMATION_DURATION;

    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected OnInputClickListener onInputClickListener;
    protected InputTextWatcher textChangedListener;

    protected enum state {
        LABEL, HINT
    }

    public interface Validator {
        String check(EditText edit);
    }

    public interface OnInputFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    public interface OnInputClickListener {
        void onClick(View view);
    }

    public interface InputTextWatcher {
        void afterTextChanged(Editable s);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public ComplexInputPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // getResource is called here, before the fields below exist, so an override must return a
        // layout that has every id looked up next.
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
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        mLabelText = a.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = a.getColor(R.styleable.ComplexInput_labelColor, getResources().getColor(R.color.colorGray));
        mMaxLength = a.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = a.getFloat(R.styleable.ComplexInput_maxValue, (float) 0.0);
        mSingleLineMode = a.getBoolean(R.styleable.ComplexInput_singleLineMode, true);
        mReadOnly = a.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = a.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        mShowTextCounter = a.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mShowTips = a.getBoolean(R.styleable.ComplexInput_showTips, true);
        mInputType = a.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);
        mTextColor = a.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.text_black));
        // getDimension returns pixels, and the paint sizes below take pixels directly, so the 14sp
        // default is converted first.
        mTextSize = a.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));
        mTipsColor = a.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        a.recycle();
        // Initialisation must follow the attribute reads because it copies those fields into the
        // views; the extension hook runs last so subclasses see a fully wired widget.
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
        this.mValidator = validator;
    }

    public void setOnInputFocusChangeListener(OnInputFocusChangeListener onInputFocusChangeListener) {
        this.onInputFocusChangeListener = onInputFocusChangeListener;
    }

    public void setOnInputClickListener(OnInputClickListener inputClickListener) {
        this.onInputClickListener = inputClickListener;
    }

    public void setTextChangedListener(InputTextWatcher textChangedListener) {
        this.textChangedListener = textChangedListener;
    }


    protected void iniInputControl() {
        //初始化输入框
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        //最大长度设置
        if (mMaxLength > 0) {
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            // Without a max length the counter text is only set later by afterTextChanged, which
            // then shows a denominator of zero.
            mTextCounter.setText("0" + "/" + mMaxLength);
        }
        if (mSingleLineMode) {
            mEdit.setSingleLine(true);
        }
        mEdit.setInputType(mInputType);
        // Captured after setInputType because that call replaces the key listener to match the
        // input type.
        mKeyListener = mEdit.getKeyListener();
        // A null key listener stops typing while the field can still take focus and clicks.
        if (mReadOnly)
            mEdit.setKeyListener(null);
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
        mEdit.getPaint().setTextSize(mTextSize);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null)
                    textChangedListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 设置了最大值时，限制只能输入2位小数且不超过最大值
                if (mMaxValue != 0f && !TextUtils.isEmpty(s.toString())) {
                    try {
                        // Trims to two decimals; for example "12.345" gives 6 - 1 - 2 = 3 digits
                        // after the point, so it is cut to index 2 + 3, leaving "12.34".
                        if (s.toString().contains(".") && ((s.length() - 1 - s.toString().indexOf(".")) > 2)) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            mEdit.setText(s);
                            mEdit.setSelection(s.length());
                        }
                        // A leading point gets a zero in front, so ".5" becomes "0.5" with the
                        // caret after the zero.
                        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().startsWith(".")) {
                            s = "0" + s;
                            mEdit.setText(s);
                            mEdit.setSelection(2);
                        }
                        // A leading zero may only be followed by a point; typing "05" resets the
                        // text to "0" and stops, so the caller hears only about the nested change.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }
                        }
                        // Over the limit the last character is dropped; with a maximum of 100,
                        // "150" becomes "15". Text such as "-" fails to parse and lands in the
                        // catch.
                        if (Float.parseFloat(s.toString()) > mMaxValue) {
                            int scale = s.toString().length();
                            mEdit.setText(s.subSequence(0, scale - 1));
                            mEdit.setSelection(scale - 1);
                            return;
                        }
                        // Any parse or selection exception is caught here, so the caller is not
                        // notified of that change.
                        if (textChangedListener != null)
                            textChangedListener.onTextChanged(s, start, before, count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the label again as a hint and resets the counter to zero.
                if (TextUtils.isEmpty(s)) {
                    if (mShowClearButton)
                        mClear.setVisibility(GONE);
                    mLabel.setVisibility(VISIBLE);
                    mTextCounter.setText("0" + "/" + mMaxLength);
                } else {
                    if (mShowClearButton)
                        mClear.setVisibility(VISIBLE);
                    mLabel.setVisibility(GONE);
                    int input = s.toString().length();
                    mTextCounter.setText(input + "/" + mMaxLength);
                }
                // Validation runs before the caller's afterTextChanged, so isValid() already
                // reflects the new text inside that callback.
                performValidate();
                if (textChangedListener != null)
                    textChangedListener.afterTextChanged(s);
            }
        });

        //焦点切换监听
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mStartFoucusLinsterner) {
                    if (b) {
                        // The darker rounded background marks the focused field; in read-only mode
                        // the soft keyboard is hidden at once, because focus alone would raise it.
                        allRl.setBackground(ComplexInputPrice.this.getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        if (mReadOnly) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else {
                        allRl.setBackground(ComplexInputPrice.this.getResources().getDrawable(R.drawable.button_radius_bg_gray_8));
                    }
                    if (onInputFocusChangeListener != null)
                        onInputFocusChangeListener.onFocusChange(view, b);
                }
            }
        });

        //文本点击监听
        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputClickListener != null)
                    onInputClickListener.onClick(v);
            }
        });

        //清除按钮点击监听
        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the watcher then hides the clear button, shows
                // the label and revalidates.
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
     * Subclasses can override this to inflate another layout that uses the same view ids.
     */
    protected int getResource() {
        return R.layout.widget_complex_input_price;
    }

    /**
     * Empty hook called at the end of the constructor for subclasses to add their own setup.
     */
    protected void iniInputExtendControl() {
    }


    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.HINT) {
            // 计算标签缩放比例
            float scale = (float) ConvertUtils.dip2px(mContext, 20) / mLabel.getHeight();
            if (scale > 0.75f) {
                scale = 0.75f;
            }

            // Pivot at the top-left corner keeps the shrunken label aligned with the field's left
            // edge while it moves up.
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            mLabel.animate().translationX(0).translationY(-ConvertUtils.dip2px(mContext, 20))
                    .scaleX(scale).scaleY(scale).setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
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

    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.LABEL) {
            mLabel.setPivotY(0);
            mLabel.setPivotX(0);
            // Undoes toBeLabel by returning translation and scale to their resting values and
            // restoring the grey hint colour.
            mLabel.animate().translationX(0).translationY(0)
                    .scaleX(1f).scaleY(1f).setDuration(mAnimationDuration).start();
            mLabel.setTextColor(getResources().getColor(R.color.colorGray));
            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * Runs the validator on every text change and on demand; with no validator the result stays
     * empty, so the field counts as valid. A non-empty message is shown in the tips view and the
     * warning icon appears.
     */
    public boolean performValidate() {
        mValidateResult = "";
        if (mValidator != null)
            mValidateResult = mValidator.check(mEdit);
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
     * Returns null for empty text; any text Integer.valueOf cannot parse, such as "1.5", throws.
     */
    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString()))
            return null;
        return Integer.valueOf(mEdit.getText().toString());
    }


    /**
     * Returns null for empty text; otherwise parses with Float.valueOf, which throws on text it
     * cannot read.
     */
    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString()))
            return null;
        return Float.valueOf(mEdit.getText().toString());
    }

    public void setText(String text) {
        // This passes through the internal watcher, so price trimming, counter updates, validation
        // and the caller's listener all apply to programmatic text too.
        mEdit.setText(text);
        try {
            if (!TextUtils.isEmpty(text)) {
                // Places the caret at the end when the text is shorter than the max length, for
                // example "abc" with a max of 10 puts it at 3; otherwise it goes to index
                // mMaxLength, which is 0 when no max is set.
                if (mMaxLength > 0 && text.length() < mMaxLength) {
                    mEdit.setSelection(text.length());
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

    public void setTextWithoutAnimation(String text) {
        // Zero duration makes the next label transition jump instead of animate; toBeLabel or
        // toBeHint restores the default afterwards.
        mAnimationDuration = 0;
        setText(text);
    }

    public void setLabel(String labelText) {
        mLabel.setText(labelText);
    }

    /**
     * Restores the key listener saved during initialisation rather than creating one, so typing
     * keeps the configured input type.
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
