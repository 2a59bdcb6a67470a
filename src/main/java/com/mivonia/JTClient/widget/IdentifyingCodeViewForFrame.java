/*
 * Shows a six-character code entry as six separate boxes, each with an underline, driven by one
 * EditText that holds the real text. The constructor inflates the layout, looks up the child views
 * and attaches two listeners to the EditText. Whenever the text changes, its trimmed characters
 * are copied one per box, and the underline of the next box to fill gets the framed drawable while
 * the rest get the plain one. Gaining or losing focus redraws only the underlines. When the sixth
 * character arrives, a registered InputCompleteListener is notified.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;

/**
 * Subclasses RelativeLayout so the inflated children can be attached directly to this view and
 * found with its own findViewById.
 */
public class IdentifyingCodeViewForFrame extends RelativeLayout {
    /**
     * Kept so the listeners can fetch drawables after the constructor returns; it is the same
     * context passed in by inflation.
     */
    protected Context mContext;

    /**
     * Holds the single source of truth for the code; the six boxes only mirror its trimmed text
     * and are never read back.
     */
    private EditText mCodeInput;
    /**
     * Display boxes for characters 1 to 6 in order; index n shows character n-1 of the trimmed
     * text, or is cleared when the text is shorter.
     */
    private TextView mCode1, mCode2, mCode3, mCode4, mCode5, mCode6;
    /**
     * Underlines for the six boxes; at most one carries the framed drawable at a time, marking
     * where the next character will go.
     */
    private View mLine1, mLine2, mLine3, mLine4, mLine5, mLine6;
    /**
     * May be null, in which case reaching six characters is silently ignored; set through
     * setInputCompleteListener.
     */
    private InputCompleteListener mInputCompleteListener;

    /**
     * Only the (Context, AttributeSet) form exists, which is the constructor layout inflation
     * calls, so this view is meant to be declared in XML.
     */
    public IdentifyingCodeViewForFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing this with attachToRoot true makes the inflated views children of this layout;
        // the findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.widget_indentifying_code_view_for_frame, this, true);

        mCode1 = findViewById(R.id.code1_tv);
        mCode2 = findViewById(R.id.code2_tv);
        mCode3 = findViewById(R.id.code3_tv);
        mCode4 = findViewById(R.id.code4_tv);
        mCode5 = findViewById(R.id.code5_tv);
        mCode6 = findViewById(R.id.code6_tv);
        mLine1 = findViewById(R.id.line1_vw);
        mLine2 = findViewById(R.id.line2_vw);
        mLine3 = findViewById(R.id.line3_vw);
        mLine4 = findViewById(R.id.line4_vw);
        mLine5 = findViewById(R.id.line5_vw);
        mLine6 = findViewById(R.id.line6_vw);
        mCodeInput =  findViewById(R.id.code_et);

        // Keeps the highlight tied to focus: it appears only while the EditText is focused and is
        // cleared when focus leaves.
        mCodeInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Uses the raw, untrimmed length, while afterTextChanged uses the trimmed
                    // length, so surrounding spaces can put the highlight on different boxes in
                    // the two paths.
                    switch (mCodeInput.getText().toString().length()) {
                        // Empty text frames the first underline, because the first character will
                        // go into box 1.
                        case 0:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            break;
                        case 1:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            break;
                        case 2:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            break;
                        case 3:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            break;
                        case 4:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            break;
                        case 5:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                            break;
                        // Six or more characters means every box is already filled, so no
                        // underline is framed.
                        default:
                            mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                            break;
                    }
                } else {
                    // Focus lost: no line is highlighted
                    mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                    mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                    mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                    mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                    mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                    mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                }
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface and left empty.
        mCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means leading and trailing whitespace never reaches a box; for example,
                // a text of " 12 " is treated as "12" with length 2.
                String code = s.toString().trim();
                // Each case rewrites all six boxes and all six underlines, so the result does not
                // depend on what was shown before. For example, "48" gives box 1 "4", box 2 "8",
                // boxes 3 to 6 cleared, and underline 3 framed. Lengths above six match no case,
                // so the boxes and underlines keep whatever they last showed.
                switch (code.length()) {
                    // Clearing every box with null also covers deleting all text at once, such as
                    // setCode with an empty string.
                    case 0:
                        mCode1.setText(null);
                        mCode2.setText(null);
                        mCode3.setText(null);
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        break;
                    // From here on, the framed underline is always at index length plus one, the
                    // box that will receive the next character.
                    case 1:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(null);
                        mCode3.setText(null);
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        break;
                    case 2:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(null);
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        break;
                    case 3:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        break;
                    case 4:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(code.substring(3, 4));
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        break;
                    case 5:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(code.substring(3, 4));
                        mCode5.setText(code.substring(4, 5));
                        mCode6.setText(null);

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_frame_bg_gray_8));
                        break;
                    // All six boxes are filled and no underline is framed, matching the focus
                    // handler's default case.
                    case 6:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(code.substring(3, 4));
                        mCode5.setText(code.substring(4, 5));
                        mCode6.setText(code.substring(5, 6));

                        mLine1.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine2.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine3.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine4.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine5.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));
                        mLine6.setBackground(mContext.getDrawable(R.drawable.button_radius_bg_gray_8));

                        // Fires every time the trimmed text has exactly six characters after a
                        // change. That includes replacing one character while the length stays
                        // six, and text set through setCode, so a listener may be called more than
                        // once for the same entry.
                        if (mInputCompleteListener != null) {
                            mInputCompleteListener.inputComplete();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Goes through the EditText rather than the boxes, so the TextWatcher runs and redraws boxes
     * and underlines. A six-character argument also triggers inputComplete if a listener is set.
     */
    public void setCode(String code) {
        mCodeInput.setText(code);
    }

    /**
     * Replaces any earlier listener; passing null turns off completion callbacks. It can be set
     * after text is already present, but it only hears about later changes.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    /**
     * If focus actually moves to the EditText, the focus listener frames the underline that
     * matches the current text length.
     */
    public void requestInputFocus() {
        mCodeInput.requestFocus();
    }

    /**
     * Reads the EditText, not the boxes, and trims it the same way afterTextChanged does. A longer
     * text is returned in full even though the boxes show at most six characters.
     */
    public String getCode() {
        return mCodeInput.getText().toString().trim();
    }

    /**
     * Callback for the moment the trimmed code reaches six characters; it carries no argument, so
     * callers read the value with getCode.
     */
    public interface InputCompleteListener {
        void inputComplete();
    }
}
