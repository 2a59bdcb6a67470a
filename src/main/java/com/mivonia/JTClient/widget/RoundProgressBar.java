/*
 * Draws a full background ring in colorLine and, over it, a colorRed arc whose sweep is the stored
 * progress as a share of 360 degrees. The arc starts at the top and runs clockwise, and
 * setProgress triggers a redraw.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivonia.JTClient.R;

/**
 * 圆环进度条，进度0-100，从顶部顺时针画
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped before it is stored: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        // Half the stroke is subtracted because the stroke is centered on the path, which keeps it
        // inside the view: a 100px view at density 2 has an 8px stroke and a 46px radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorLine));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        // -90 degrees is the top of the ring; a progress of 25 sweeps 90 degrees, a quarter of the
        // ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
