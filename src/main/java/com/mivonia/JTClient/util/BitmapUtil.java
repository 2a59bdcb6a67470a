/*
 * Renders a View into an ARGB_8888 bitmap and wraps a bitmap as a Drawable. getBitmapForView first
 * measures the view at its natural size and lays it out at that size. It then hands the view to
 * loadBitmapFromView, which draws it at whatever width and height the view has at that moment.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View 截图
 */
public class BitmapUtil {

    /**
     * 未布局的 View（如地图 marker）：先测量、布局再绘制
     */
    public static Bitmap getBitmapForView(View view) {
        // Unspecified specs let the view report its wrap-content size, and layout turns that size
        // into real bounds; without these steps a detached view has width and height 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return loadBitmapFromView(view);
    }

    /**
     * 已显示的 View 按当前大小绘制
     */
    public static Bitmap loadBitmapFromView(View view) {
        // Clamping to 1 keeps createBitmap from throwing on a zero-sized view, so a 0x0 view
        // yields a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Drawable getDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
