/*
 * A six-slot code entry widget. One EditText holds the typed text, six TextViews each show one
 * character of it, and six underline views mark the next slot to fill: that slot is red and the
 * rest are gray. A text watcher on the EditText redraws characters and underlines after every
 * edit. When the trimmed text reaches exactly six characters, the watcher calls the registered
 * completion listener. A focus listener redraws only the underlines when the EditText gains focus.
 * Callers read the value with getCode, write it with setCode (which runs through the same watcher)
 * and move focus with requestInputFocus.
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
 * All wiring happens in the constructor, so the listeners are attached before any text can be
 * typed or set. The display views hold no state of their own; they are always derived from the
 * EditText's text.
 */
public class IdentifyingCodeViewForLine extends RelativeLayout {

    protected Context mContext;

    /**
     * Slot n shows character n-1 of the trimmed code, or is empty when the code is shorter than n.
     */
    private TextView mCode1, mCode2, mCode3, mCode4, mCode5, mCode6;

    /**
     * While the code has fewer than six characters, exactly one underline is red: the one under
     * the next empty slot. At six characters all are gray.
     */
    private View mLine1, mLine2, mLine3, mLine4, mLine5, mLine6;

    /**
     * The EditText is the only place the value is stored; getCode reads it and setCode writes it.
     */
    private EditText mCodeInput;

    /**
     * Null until setInputCompleteListener is called; the watcher checks for null before calling
     * it.
     */
    private InputCompleteListener mInputCompleteListener;

    /**
     * This two-argument form is the constructor LayoutInflater uses when the widget is declared in
     * an XML layout.
     */
    public IdentifyingCodeViewForLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // RelativeLayout, so the findViewById calls below can find them. It must therefore run
        // before those lookups.
        LayoutInflater.from(context).inflate(R.layout.widget_indentifying_code_view_for_line, this, true);

        mCode1 = (TextView) findViewById(R.id.code1_tv);
        mCode2 = (TextView) findViewById(R.id.code2_tv);
        mCode3 = (TextView) findViewById(R.id.code3_tv);
        mCode4 = (TextView) findViewById(R.id.code4_tv);
        mCode5 = (TextView) findViewById(R.id.code5_tv);
        mCode6 = (TextView) findViewById(R.id.code6_tv);

        mLine1 = findViewById(R.id.line1_vw);
        mLine2 = findViewById(R.id.line2_vw);
        mLine3 = findViewById(R.id.line3_vw);
        mLine4 = findViewById(R.id.line4_vw);
        mLine5 = findViewById(R.id.line5_vw);
        mLine6 = findViewById(R.id.line6_vw);

        mCodeInput = (EditText) findViewById(R.id.code_et);
        // Only gaining focus is handled; losing focus leaves the underline colours unchanged.
        mCodeInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The red underline's index equals the current length. For example, length 2
                    // reddens mLine3. This uses the untrimmed length, unlike the watcher, so the
                    // text "12 " gives length 3 here and reddens mLine4, while the watcher counts
                    // it as 2 and reddens mLine3.
                    switch (mCodeInput.getText().toString().length()) {
                        case 0:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            break;
                        case 1:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            break;
                        case 2:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            break;
                        case 3:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            break;
                        case 4:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            break;
                        case 5:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorRed));
                            break;
                        // Reached for six or more characters: every slot is filled, so no
                        // underline is highlighted.
                        default:
                            mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            break;
                    }
                }
            }
        });
        // Only afterTextChanged does work, because it sees the final text of each edit, whether
        // the edit came from typing or from setCode.
        mCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means leading and trailing spaces do not take up slots, but spaces
                // inside the text still do.
                String code = s.toString().trim();

                // The switch covers lengths 0 to 6 only. A trimmed length above six matches no
                // case, so the slots and underlines keep whatever the previous edit drew and the
                // listener is not called.
                switch (code.length()) {
                    // Reached when all text is deleted, or when the trimmed text is empty. Every
                    // slot is cleared and the first underline is red, which is the same state the
                    // focus listener draws for an empty field.
                    case 0:
                        mCode1.setText(null);
                        mCode2.setText(null);
                        mCode3.setText(null);
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        break;
                    // Each case writes the first n characters with substring(i, i + 1) and sets
                    // the remaining slots to null. Slots that held characters before a deletion
                    // are emptied this way.
                    case 1:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(null);
                        mCode3.setText(null);
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        break;
                    // Example: the code "12" puts "1" in mCode1 and "2" in mCode2, clears slots 3
                    // to 6 and reddens mLine3.
                    case 2:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(null);
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        break;
                    case 3:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(null);
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        break;
                    case 4:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(code.substring(3, 4));
                        mCode5.setText(null);
                        mCode6.setText(null);

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        break;
                    // Five characters fill slots 1 to 5, and the red underline moves to the last
                    // slot, mLine6.
                    case 5:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(code.substring(3, 4));
                        mCode5.setText(code.substring(4, 5));
                        mCode6.setText(null);

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        break;
                    // All six slots are filled and every underline turns gray.
                    case 6:
                        mCode1.setText(code.substring(0, 1));
                        mCode2.setText(code.substring(1, 2));
                        mCode3.setText(code.substring(2, 3));
                        mCode4.setText(code.substring(3, 4));
                        mCode5.setText(code.substring(4, 5));
                        mCode6.setText(code.substring(5, 6));

                        mLine1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine4.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine5.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mLine6.setBackgroundColor(getResources().getColor(R.color.colorGray));

                        // The listener fires on every edit after which the trimmed length is
                        // exactly six, not just the first. For example, typing a trailing space
                        // after "123456" changes the text, but the trimmed length is still six, so
                        // inputComplete runs again. Deleting a character and retyping it also
                        // fires again. A six-character setCode fires it too.
                        if (mInputCompleteListener != null)
                            mInputCompleteListener.inputComplete();
                        break;
                }
            }
        });
    }

    /**
     * The value is trimmed in the same way the watcher counts it, so its length matches the number
     * of filled slots when it is six or fewer. It may be shorter than six; this method does not
     * check for a complete code.
     */
    public String getCode() {
        return mCodeInput.getText().toString().trim();
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops the
     * notifications.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    /**
     * If this gives the EditText focus, the focus listener runs and redraws the underlines for the
     * current length.
     */
    public void requestInputFocus() {
        mCodeInput.requestFocus();
    }

    /**
     * setText on the EditText triggers the text watcher, so the slots, underlines and completion
     * listener respond exactly as if the text had been typed. A six-character code therefore calls
     * inputComplete.
     */
    public void setCode(String code) {
        mCodeInput.setText(code);
    }

    /**
     * Callback for a finished entry. Read the value with getCode inside inputComplete, since the
     * callback itself receives no arguments.
     */
    public interface InputCompleteListener {
        /**
         * Called from afterTextChanged each time the trimmed text becomes, or stays, exactly six
         * characters after an edit.
         */
        public void inputComplete();
    }
}
