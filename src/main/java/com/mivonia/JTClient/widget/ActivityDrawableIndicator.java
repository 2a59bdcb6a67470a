/*
 * Banner page indicator that draws one bitmap per page in a single row. The current page gets the
 * selected bitmap and every other page gets the normal bitmap. The bitmaps come either from two
 * resource ids or from the DrawableIndicator XML attributes. Page count, current position and
 * spacing are read from the base class's config on each measure and draw. onMeasure sizes the view
 * to fit the row exactly, and onDraw lays the bitmaps out left to right with the same spacing, so
 * the two methods must stay in step.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.youth.banner.R;
import com.youth.banner.indicator.BaseIndicator;

/**
 * 自定义图片指示器
 */
public class ActivityDrawableIndicator extends BaseIndicator {

    /**
     * Either bitmap may stay null, in which case onMeasure and onDraw keep the base class
     * behaviour.
     */
    private Bitmap normalBitmap, selectedBitmap;

    /**
     * Decodes both bitmaps from resource ids and reads no XML attributes; a resource that cannot
     * be decoded leaves its field null.
     */
    public ActivityDrawableIndicator(Context context, int normalResId, int selectedResId) {
        super(context);
        normalBitmap = BitmapFactory.decodeResource(getResources(), normalResId);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedResId);
    }

    public ActivityDrawableIndicator(Context context) {
        this(context, null);
    }

    public ActivityDrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityDrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Either drawable attribute may be absent, leaving its bitmap null; the casts require both
        // drawables to be bitmap drawables.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableIndicator);
        if (typeArray != null) {
            BitmapDrawable normalDrawable = (BitmapDrawable) typeArray.getDrawable(R.styleable.DrawableIndicator_normal_drawable);
            BitmapDrawable selectedDrawable = (BitmapDrawable) typeArray.getDrawable(R.styleable.DrawableIndicator_selected_drawable);
            if (normalDrawable != null) {
                normalBitmap = normalDrawable.getBitmap();
            }
            if (selectedDrawable != null) {
                selectedBitmap = selectedDrawable.getBitmap();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or none, or without both bitmaps, the indicator keeps the size the base class measured.
        int count = config.getIndicatorSize();
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        // Only one slot is selected, so for example a 20px selected bitmap, a 10px normal bitmap,
        // 5px spacing and 4 pages give 20 + (10 + 5) × 3 = 65px; the height is the taller bitmap.
        int w = selectedBitmap.getWidth() + (normalBitmap.getWidth() + config.getIndicatorSpace()) * (count - 1);
        int h = Math.max(normalBitmap.getHeight(), selectedBitmap.getHeight());
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        // draw indicator
        float left = 0;
        for (int i = 0; i < count; i++) {
            Bitmap drawBitmap =
                    config.getCurrentPosition() == i
                            ? selectedBitmap
                            : normalBitmap;
            canvas.drawBitmap(drawBitmap, left, 0, new Paint());
            // Each slot advances by its own bitmap's width plus the spacing, which matches the
            // onMeasure width; with the example above and page 1 selected, the bitmaps start at x
            // = 0, 15, 40 and 55.
            left +=
                    (config.getCurrentPosition() == i
                            ? selectedBitmap
                            : normalBitmap)
                            .getWidth() + config.getIndicatorSpace();
        }
    }
}
