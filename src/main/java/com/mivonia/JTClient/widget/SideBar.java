/*
 * Draws a vertical index of the letters A to Z plus "#" in 27 equal-height slots and maps touches
 * to those slots. dispatchTouchEvent turns the touch's y position into a slot index, reports each
 * new slot to the listener, and shows its letter in the optional TextView. When the touch ends, it
 * clears the highlight and hides that TextView. The field choose is shared with onDraw, which
 * draws the chosen slot in colorRed and the others in colorGrayText.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivonia.JTClient.R;

/**
 * 城市列表右侧的字母索引条，按住时在setTextView给的TextView中显示当前字母
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textDialog;
    /**
     * Index of the highlighted slot, or -1 when nothing is being touched.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        // The text size is 80% of the smaller of a slot's height and the view's width, so letters
        // fit both short and narrow bars.
        paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.colorRed : R.color.colorGrayText));
            // The baseline sits 20% of a slot above the slot's bottom: with a height of 540px each
            // slot is 20px, and the first letter's baseline is at 16px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Slot from y: with a height of 540, y=250 gives 250/540*27 = 12.5, truncated to 12, which
        // is M. Far enough below the view the index reaches 27 or more, and far enough above it
        // turns negative; the range check below ignores both.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true for every event keeps the whole gesture here, so moves and the up event
        // keep arriving after the finger leaves the bar.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
