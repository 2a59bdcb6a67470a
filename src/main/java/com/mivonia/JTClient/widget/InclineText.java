/*
 * TextView that draws its text turned 45 degrees clockwise about the centre of its measured box.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class InclineText extends AppCompatTextView {
    public InclineText(Context context)
    {
        super(context);
    }

    public InclineText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置倾斜角度，以及旋转中心点坐标
        canvas.rotate(45,getMeasuredWidth()/2,getMeasuredHeight()/2);
        // The canvas is rotated before the normal text drawing runs, so all of that drawing uses
        // the turned coordinates; the measured size and layout are not changed.
        super.onDraw(canvas);
    }
}
