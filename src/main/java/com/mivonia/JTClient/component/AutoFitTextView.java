/*
 * Fits one line of text to the view's width by stepping the text size down one pixel at a time,
 * starting from the size set at inflation. Sizes are measured on a copy of the view's paint, so
 * the real paint changes only when the final size is applied. The text is refitted whenever the
 * text changes, and whenever the width changes.
 */
package com.mivonia.JTClient.component;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字，放不下时缩小字号直到放下（最小为原字号的一半）
 */
public class AutoFitTextView extends AppCompatTextView {

    private final float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    private void refit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is measured here. This also covers text set
        // during construction, before maxTextSize is assigned; onSizeChanged refits once a width
        // exists.
        if (available <= 0) return;
        String text = getText().toString();
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Example: 40px text measuring 300px wide in 250px available shrinks by 1px per step until
        // it fits, but stops at 20px even if it is still too wide.
        while (size > maxTextSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // Applied in pixels, because maxTextSize came from getTextSize, which is in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) refit(w);
    }
}
