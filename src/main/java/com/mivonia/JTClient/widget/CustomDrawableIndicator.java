/*
 * Draws a banner indicator from two bitmaps, one for the current page and one for every other
 * page, instead of the parent BaseIndicator's default drawing. The bitmaps come either from
 * resource ids in the first constructor or from the normal_drawable and selected_drawable
 * attributes. onMeasure sizes the view to fit one selected bitmap, count-1 normal ones and the
 * spacing between them. onDraw lays the bitmaps out left to right, using the shared config for
 * count, current position and spacing.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.youth.banner.R;
import com.youth.banner.indicator.BaseIndicator;

public class CustomDrawableIndicator extends BaseIndicator {

    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;

    /**
     * Decodes the two images directly and skips attribute reading, because it calls the
     * one-argument parent constructor.
     */
    public CustomDrawableIndicator(Context context, int normalId, int selectedId) {
        super(context);
        normalBitmap = BitmapFactory.decodeResource(getResources(), normalId);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedId);
    }

    public CustomDrawableIndicator(Context context) {
        // Chains to the attribute constructor with null attributes, so both bitmaps end up null
        // and only the parent drawing runs.
        this(context,null);
    }

    public CustomDrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomDrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableIndicator);
        if (typedArray != null){
            // The casts require both attributes to be bitmap drawables; a missing attribute leaves
            // its bitmap null.
            BitmapDrawable normalDrawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.DrawableIndicator_normal_drawable);
            BitmapDrawable selectedDrawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.DrawableIndicator_selected_drawable);
            normalBitmap = normalDrawable == null ? null : normalDrawable.getBitmap();
            selectedBitmap = selectedDrawable == null ? null : selectedDrawable.getBitmap();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one item or none, or without both bitmaps, the default measurement from the parent
        // class is kept.
        int count = config.getIndicatorSize();
        if(count <= 1 || normalBitmap == null || selectedBitmap == null){
            return;
        }

        // E.g. 4 items, a 20px wide selected bitmap, 10px normal ones and spacing 8: 20 + 3*10 +
        // 3*8 = 74px wide; the height is that of the taller bitmap.
        int width = selectedBitmap.getWidth() + (count - 1) * normalBitmap.getWidth() + (count - 1) * config.getIndicatorSpace();
        int height = Math.max(normalBitmap.getHeight(), selectedBitmap.getHeight());

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if(count <= 1 || normalBitmap == null || selectedBitmap == null){
            return;
        }

        int itemSize = count;

        float left = 0;
        for (int index = 0; index < itemSize; index++) {
            Bitmap bitmap;
            if(config.getCurrentPosition() == index){
                bitmap = selectedBitmap;
            }else {
                bitmap = normalBitmap;
            }
            canvas.drawBitmap(bitmap, left, 0, mPaint);
            // Advances by the width of the bitmap just drawn plus the spacing, so a wider selected
            // bitmap shifts all bitmaps after it.
            left += ((config.getCurrentPosition() == index ? selectedBitmap : normalBitmap).getWidth() + config.getIndicatorSpace());
        }
    }
}
