/*
 * A composite text field: it inflates a layout holding a label, an EditText, a clear button, an
 * icon button, a tips row with a warning image and a character counter, and styles them from
 * ComplexInput attributes. The constructor inflates the layout chosen by getResource, reads the
 * attributes, then runs iniInputControl and the empty iniInputExtendControl hook, so a subclass
 * can swap the layout and bind extra views. Every text change passes through one internal
 * TextWatcher, which updates the clear button, label and counter, runs performValidate and
 * forwards to the optional InputTextWatcher. When a max value is set, numeric input is corrected
 * before that listener's onTextChanged sees it. toBeLabel and toBeHint animate the label between
 * two states tracked in mState.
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

public class AddressInputOutsideIcon extends RelativeLayout {
    protected static final long ANIMATION_DURATION = 150;
    protected Context mContext;
    protected RelativeLayout allRl;
    protected RelativeLayout mClear;
    protected ImageButton mClearImageButton;
    protected int mLabelColor;
    protected String mLabelText = "";
    protected TextView mLabel;
    protected RelativeLayout mImgIcon;
    protected ImageButton mImgIConImageButton;
    /**
     * Captured in iniInputControl before read-only mode nulls the EditText's listener, so
     * setReadOnly(false) can put the original back.
     */
    private KeyListener mKeyListener;
    /**
     * Zero or less means no length filter is installed.
     */
    protected int mMaxLength = 0;
    protected float mMaxValue = 0; //可以输入的最大值
    protected boolean mReadOnly = false;
    protected boolean mShowClearButton = true;
    protected boolean mShowTextCounter = false;
    protected boolean mShowTips = true;
    protected boolean mSingleLineMode = true;
    protected OnIconClickListerner onIconClickListerner;
    protected OnInputClickListener onInputClickListener;
    protected OnInputFocusChangeListener onInputFocusChangeListener;
    protected EditText mEdit;
    protected int mTipsColor;
    protected TextView mTips;
    protected LinearLayout mTipsLl;
    protected TextView mTextCounter;
    protected Validator mValidator;
    protected boolean mIsValid = true;
    protected String mValidateResult = "";
    protected int mInputType = InputType.TYPE_CLASS_TEXT;
    protected int mTextColor;
    protected float mTextSize;
    protected InputTextWatcher textChangedListener;
    /**
     * toBeLabel acts only from HINT and toBeHint only from LABEL, so repeated calls do not restart
     * the animation.
     */
    protected state mState = state.HINT;
    protected ImageView warningIv;
    /**
     * When false, the focus listener does nothing: no background swap, no keyboard hiding and no
     * external focus callback.
     */
    private boolean mStartFoucusLinsterner = true;

    /**
     * setTextWithoutAnimation sets this to zero; toBeLabel and toBeHint restore ANIMATION_DURATION
     * after starting their animation, so a zero lasts for one transition.
     */
    private long mAnimationDuration = ANIMATION_DURATION;

    public AddressInputOutsideIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attaching to this RelativeLayout makes the inflated views its children, so the
        // findViewById calls below can resolve them; an overridden getResource or
        // iniInputExtendControl runs here, before the subclass's own field initializers.
        LayoutInflater.from(mContext).inflate(getResource(), this, true);
        mLabel = (TextView) findViewById(R.id.label_tv);
        mEdit = (EditText) findViewById(R.id.input_et);
        mClear = (RelativeLayout) findViewById(R.id.clear_rl);
        mClearImageButton = (ImageButton) findViewById(R.id.clear_ib);
        mImgIcon = (RelativeLayout) findViewById(R.id.img_icon_rl);
        mImgIConImageButton = (ImageButton) findViewById(R.id.img_icon_ib);
        mTips = (TextView) findViewById(R.id.tips_tv);
        mTextCounter = (TextView) findViewById(R.id.counter_tv);
        mTipsLl = (LinearLayout) findViewById(R.id.tips_ll);
        allRl = findViewById(R.id.all_rl);
        warningIv = findViewById(R.id.warning_iv);
        // Defaults when an attribute is absent: gray label, 14sp text converted to pixels, red
        // tips.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ComplexInput);
        mLabelText = a.getString(R.styleable.ComplexInput_labelText);
        mLabelColor = a.getColor(R.styleable.ComplexInput_labelColor,
                getResources().getColor(R.color.colorGray));
        mMaxLength = a.getInteger(R.styleable.ComplexInput_maxLength, 0);
        mMaxValue = a.getFloat(R.styleable.ComplexInput_maxValue, 0);
        mSingleLineMode = a.getBoolean(R.styleable.ComplexInput_singleLineMode, true);
        mReadOnly = a.getBoolean(R.styleable.ComplexInput_readOnly, false);
        mShowClearButton = a.getBoolean(R.styleable.ComplexInput_showClearButton, true);
        mShowTextCounter = a.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mShowTextCounter = a.getBoolean(R.styleable.ComplexInput_showTextCounter, false);
        mInputType = a.getInt(R.styleable.ComplexInput_inputType, InputType.TYPE_CLASS_TEXT);
        mTextColor = a.getColor(R.styleable.ComplexInput_textColor, getResources().getColor(R.color.colorInputText));
        mTextSize = a.getDimension(R.styleable.ComplexInput_textSize, ConvertUtils.sp2px(mContext, 14));
        mTipsColor = a.getColor(R.styleable.ComplexInput_tipsColor, getResources().getColor(R.color.colorRed));
        // Must come after the last read from the TypedArray.
        a.recycle();
        // Needs every field read above; the extension hook runs second, so subclass views are
        // bound after the base listeners.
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
        mValidator = validator;
    }

    public void setOnInputFocusChangeListener(
            OnInputFocusChangeListener onInputFocusChangeListener) {
        this.onInputFocusChangeListener = onInputFocusChangeListener;
    }

    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }

    public void setTextChangedListener(InputTextWatcher inputTextWatcher) {
        textChangedListener = inputTextWatcher;
    }

    public void setOnIconClickListerner(OnIconClickListerner onIconClickListerner) {
        this.onIconClickListerner = onIconClickListerner;
    }

    public void setCounter(boolean visible) {
        if (mTextCounter != null) {
            if (visible) {
                mTextCounter.setVisibility(View.VISIBLE);
            } else {
                mTextCounter.setVisibility(View.GONE);
            }
        }
    }

    protected void iniInputExtendControl() {

    }

    /**
     * Pushes the attribute values into the views and installs all listeners; runs once, from the
     * constructor.
     */
    protected void iniInputControl() {
        mLabel.setText(mLabelText);
        mLabel.setTextColor(mLabelColor);
        mLabel.getPaint().setTextSize(mTextSize);

        // setFilters replaces any filters the layout gave the EditText with this single
        // LengthFilter.
        if (mMaxLength > 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(mMaxLength);
            mEdit.setFilters(filters);
            mTextCounter.setText("0/" + mMaxLength);
        } else {
            mTextCounter.setVisibility(GONE);
        }

        if (mSingleLineMode) {
            mEdit.setSingleLine(true);
        }

        mEdit.setInputType(mInputType);

        // Must be read before the read-only branch clears it, or there would be nothing to
        // restore.
        mKeyListener = mEdit.getKeyListener();
        if (mReadOnly) {
            // A null key listener blocks typing, but the field can still take focus; the focus
            // listener then hides the soft keyboard.
            mEdit.setKeyListener(null);
        }
        if (!mShowClearButton) {
            mClear.setVisibility(View.GONE);
        }
        // Overrides the visibility chosen above, so the counter shows only when showTextCounter is
        // true; with maxLength 0 it would read like "3/0".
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
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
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
                    int size = s.toString().length();
                    mTextCounter.setText(size + "/" + mMaxLength);
                }

                // Validation runs on every change, before the external afterTextChanged callback.
                performValidate();
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(s);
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
                // Only empty text or a zero mMaxValue reaches the external listener here;
                // non-empty text under a max value is forwarded at the end, after it passes the
                // checks.
                if ((mMaxValue == 0 || TextUtils.isEmpty(s.toString())) && textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
                try {
                    // Each mEdit.setText below re-enters this watcher with the corrected text,
                    // while this call keeps going with its local s.
                    if (mMaxValue != 0) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            // keep at most two decimal places
                            if (s.toString().contains(".")) {
                                // Example: "12.345" has its dot at index 2, and 6 - 1 - 2 = 3
                                // digits exceed 2, so it is cut to subSequence(0, 5), giving
                                // "12.34" with the cursor at the end.
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString().subSequence(0,
                                            s.toString().indexOf(".") + 3);
                                    mEdit.setText(s);
                                    mEdit.setSelection(s.length());
                                }
                            }
                            //以防第一个输入.
                            if (!TextUtils.isEmpty(s.toString().trim())) {
                                // A lone "." becomes "0." and selection 2 puts the cursor at its
                                // end.
                                if (s.toString().trim().startsWith(".")) {
                                    s = "0" + s;
                                    mEdit.setText(s);
                                    mEdit.setSelection(2);
                                }
                            }

                            // A leading zero followed by anything but a dot, such as "05", is
                            // collapsed to "0"; the return skips the max check and the listener
                            // for this pass.
                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1
                                    && !Objects.equals(s.toString().substring(1, 2), ".")) {
                                mEdit.setText(s.subSequence(0, 1));
                                mEdit.setSelection(1);
                                return;
                            }

                            // Example: with max 100, "1005" parses to 1005 > 100, so its final
                            // character is dropped, leaving "100" whatever the cursor position
                            // was.
                            if (Float.parseFloat(s.toString()) > mMaxValue) {
                                int s1 = s.toString().length();
                                mEdit.setText(s.subSequence(0, s1 - 1));
                                mEdit.setSelection(s1 - 1);
                                return;
                            }
                            // External listeners never get onTextChanged when parsing fails.
                            if (textChangedListener != null) {
                                textChangedListener.onTextChanged(s, start, before, count);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Text that Float.parseFloat rejects stays in the field as typed.
                    e.printStackTrace();
                }
            }
        });
        mEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mStartFoucusLinsterner) {
                    if (hasFocus) {
                        // The focused field gets the dark-gray rounded background; losing focus
                        // returns it to gray.
                        allRl.setBackground(getResources().getDrawable(R.drawable.button_radius_bg_drakgray_8));
                        if (mReadOnly) {
                            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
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
                // Setting null leaves the field empty, which fires afterTextChanged to hide the
                // clear button, show the label and rerun validation.
                mEdit.setText(null);
            }
        });
        mClearImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same effect as the container click, for taps on the inner button.
                mEdit.setText(null);
            }
        });
        mImgIConImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon button and its container both forward to the same optional listener;
                // with none set, clicks do nothing.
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
     * Needs non-empty label text and the HINT state. The scale is 20dp divided by the label's
     * height, capped at 0.75: a 40px label on a screen where 20dp is 40px gives 1.0, capped to
     * 0.75, and an 80px label gives 0.5.
     */
    public void toBeLabel() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.HINT) {
            float scaleSize = ConvertUtils.dip2px(
                    mContext, 20) / (float) mLabel.getHeight();
            if (scaleSize > 0.75f) {
                scaleSize = 0.75f;
            }
            // A top-left pivot keeps that corner fixed while the label shrinks and moves up by
            // 20dp.
            mLabel.setPivotY(0);//轴点Y
            mLabel.setPivotX(0);//轴点X
            mLabel.animate()
                    .translationX(0)
                    .translationY(ConvertUtils.dip2px(mContext, 20) * -1)
                    .scaleX(scaleSize)
                    .scaleY(scaleSize)
                    .setDuration(mAnimationDuration)
                    .start();
            mLabel.setTextColor(getResources().getColor(R.color.colorLabelText));
            mState = state.LABEL;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    public void isShowClearButton(boolean isShow) {
        if (isShow) {
            mClear.setVisibility(View.VISIBLE);
        } else {
            mClear.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses toBeLabel: translation back to zero, scale 1, gray color, state HINT.
     */
    public void toBeHint() {
        if (!TextUtils.isEmpty(mLabelText) && mState == state.LABEL) {
            mLabel.setPivotY(0);//轴点Y
            mLabel.setPivotX(0);//轴点X
            mLabel.animate()
                    .translationX(0)
                    .translationY(0)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(mAnimationDuration)
                    .start();
            mLabel.setTextColor(getResources().getColor(R.color.colorGray));
            mState = state.HINT;
            mAnimationDuration = ANIMATION_DURATION;
        }
    }

    /**
     * The validator's string becomes the tips text. An empty or null result counts as valid, and
     * with no validator set the field is always valid.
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

    public boolean isValid() {
        return mIsValid;
    }

    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * Empty text returns null; text like "1.5" makes Integer.valueOf throw NumberFormatException,
     * which is not caught here.
     */
    public Integer getIntegerValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            return Integer.valueOf(mEdit.getText().toString());
        }
    }

    /**
     * Empty text returns null; otherwise Float.valueOf parses the text, and its exceptions
     * propagate to the caller.
     */
    public Float getFloatValue() {
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            return null;
        } else {
            return Float.valueOf(mEdit.getText().toString());
        }
    }

    /**
     * Puts the cursor at the end of the stored text, which the LengthFilter may have shortened.
     * Example: with maxLength 5, "abcdefg" is stored as "abcde" and selection goes to 5, while
     * selecting 7 would throw.
     */
    public void setText(String text) {
        mEdit.setText(text);
        try {
            if (!TextUtils.isEmpty(text)) {
                if (mMaxLength <= 0 || text.length() < mMaxLength) {
                    mEdit.setSelection(text.length());
                } else {
                    mEdit.setSelection(mMaxLength);
                }
            } else {
                if (state.LABEL == mState) {
                    mEdit.hasFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setText itself starts no label animation, so the zero duration stays until the next
     * toBeLabel or toBeHint call.
     */
    public void setTextWithoutAnimation(String text) {
        mAnimationDuration = 0;
        setText(text);
    }

    public void setLabel(String text) {
        mLabel.setText(text);
    }

    /**
     * Restores the key listener saved in iniInputControl when read-only mode is turned off.
     */
    public void setReadOnly(Boolean readOnly) {
        mReadOnly = readOnly;
        if (mReadOnly) {
            mEdit.setKeyListener(null);
        } else {
            mEdit.setKeyListener(mKeyListener);
        }
    }

    /**
     * Subclasses override this to inflate a different layout, which must contain every id looked
     * up in the constructor.
     */
    protected int getResource() {
        return R.layout.address_input_outside_icon;
    }

    protected enum state {
        LABEL,
        HINT
    }

    /**
     * Return an empty string or null when the input is valid; any other text is shown in the tips
     * row and marks the field invalid.
     */
    public interface Validator {
        String check(EditText editText);
    }

    public interface OnInputClickListener {
        void onClick(View v);
    }

    public interface OnIconClickListerner {
        void onClick(View v);
    }

    public interface OnInputFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    /**
     * Default no-op bodies let implementers override only the callbacks they need.
     */
    public interface InputTextWatcher {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        default void afterTextChanged(Editable s) {
        }
    }

}
