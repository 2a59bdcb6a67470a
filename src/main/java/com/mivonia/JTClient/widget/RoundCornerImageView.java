/*
 * Clips every draw of the image view to a rounded rectangle that covers its whole bounds, with an
 * 8dp corner radius converted to pixels on each draw.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 四角为8dp圆角的图片
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 8 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image content itself respects the rounded
        // corners; at density 2 the radius is 16px.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
