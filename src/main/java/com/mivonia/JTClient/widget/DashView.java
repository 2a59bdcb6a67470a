/*
 * Draws a dashed line in colorLine through the middle of the view: horizontal when width is at
 * least height, vertical otherwise. The stroke is as thick as the shorter side.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivonia.JTClient.R;

/**
 * 虚线：宽大于高时画横线，否则画竖线，线宽取较短的一边
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorLine));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The stroke is at least 1 pixel even for a zero-sized side; a 2px-high view gets 8px
        // dashes with 6px gaps.
        float stroke = Math.max(1, Math.min(w, h));
        paint.setStrokeWidth(stroke);
        // The effect is rebuilt on each draw because dash and gap scale with the current stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{stroke * 4, stroke * 3}, 0));
        // A square view takes the horizontal branch.
        if (w >= h) {
            canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        } else {
            canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        }
    }
}
