/*
 * Draws the scan overlay: a translucent black layer over the whole view with a rounded window cut
 * out, and a border around that window (dashed for the QR border type). Optional corner brackets
 * and a centered tip line below the window are drawn on top. The window's left and top come from
 * the constructor or setters, while right and bottom are derived in onMeasure from the measured
 * width, so the setters request a new layout as well as a redraw. ScanFrameLayout reads the four
 * bounds through the getters to crop camera frames.
 */
package com.zenvetix.android.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;

public class ScanAreaView extends View {

    protected int area_height;

    private LinearGradient mShader;

    protected int borderType;
    protected int areaBorderWidth;
    protected int areaBorderColor;
    protected int angleColor;
    protected int angleWidth;
    protected int areaRadius;

    protected int areaStyle;

    protected final int bg_color = Color.parseColor("#99000000");
    protected Paint paint;
    /**
     * Window bounds in view pixels; L and T are set directly, R and B only in onMeasure.
     */
    protected int currentL,currentT,currentR,currentB;
    protected int angleLength;
    protected int textHeight,textSize;
    private String tip;


    public void setTip(String tip) {
        this.tip = tip;
        invalidate();
    }

    public ScanAreaView(Context context, int scanAreaMarginTop, int marginLeftOrRight, int scan_area_height, int areaBorderWidth, int areaBorderColor, int angleColor, int angleWidth, int borderType, int areaRadius, int areaStyle, String tip) {
        super(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // angleLength sets both the bracket arm length and the gap between the window bottom and
        // the tip text.
        angleLength = dp2px(context, 30);
        textSize = dp2px(context, 14);
        paint.setTextSize(textSize);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Full line height from the top to the bottom of the font, used to place the tip baseline.
        textHeight = fontMetrics.bottom - fontMetrics.top;
        this.area_height = scan_area_height;
        this.tip = tip;
        this.currentL = marginLeftOrRight;
        this.currentT = scanAreaMarginTop;
        this.borderType = borderType;
        this.areaBorderWidth = areaBorderWidth;
        this.areaBorderColor = areaBorderColor;
        this.angleColor = angleColor;
        this.angleWidth = angleWidth;
        this.areaRadius = areaRadius;
        this.areaStyle = areaStyle;
        // With a software layer the view draws into its own bitmap, so the CLEAR step in drawRect
        // makes the window transparent and the camera preview beneath shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public ScanAreaView(Context c) {
        super(c);
    }

    private int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: at density 2.75, 30 dp gives 82.5 + 0.5 = 83 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMarginTop(int marginTop) {
        this.currentT = marginTop;
        requestLayout();
        invalidate();
    }

    public void setScanAreaHeight(int scan_area_height) {
        this.area_height = scan_area_height;
        requestLayout();
        invalidate();
    }

    public void setAngleColor(int angleColor) {
        this.angleColor = angleColor;
        requestLayout();
        invalidate();
    }

    public void setAngleWidth(int angleWidth) {
        this.angleWidth = angleWidth;
        requestLayout();
        invalidate();
    }

    public void setAreaBorderWidth(int areaBorderWidth) {
        this.areaBorderWidth = areaBorderWidth;
        requestLayout();
        invalidate();
    }

    public void setAreaBorderColor(int areaBorderColor) {
        this.areaBorderColor = areaBorderColor;
        requestLayout();
        invalidate();
    }

    public void setScanAreaStyle(int areaStyle) {
        this.areaStyle = areaStyle;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // The window is centered horizontally: with width 1080 and left 165, right is 915; style 1
        // then sets bottom to top + 750, and any other style to top + area_height.
        currentR = width - currentL;
        // style 1: square area, as high as it is wide
        if (areaStyle == 1) {
            currentB = currentT + currentR - currentL;
        } else {
            currentB = currentT + area_height;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Built from the bounds that onMeasure has just set: a horizontal
        // transparent-red-transparent gradient across the window at its vertical middle.
        mShader = new LinearGradient(currentL, currentT + (currentB - currentT) / 2, currentR, currentT + (currentB - currentT) / 2, new int[]{0, 0xffff0000, 0}, null, Shader.TileMode.REPEAT);

    }

    public int getCurrentLeft() {
        return currentL;
    }

    public int getCurrentBottom() {
        return currentB;
    }

    public int getCurrentRight() {
        return currentR;
    }

    public int getCurrentTop() {
        return currentT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawRect(canvas);
        drawTipText(canvas);
        // An angle color of 0 is fully transparent, so the brackets are skipped.
        if (0 != angleColor) {
            drawAngle(canvas);
        }
    }


    private void drawTipText(Canvas canvas) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits one bracket length plus one text height below the window.
        canvas.drawText(tip, getWidth() / 2, currentB + angleLength + textHeight, paint);
        // Restores STROKE because drawAngle sets only color and width and relies on this style.
        paint.setStyle(Paint.Style.STROKE);

    }

    Path path = new Path();

    protected void drawAngle(Canvas canvas) {
        paint.setColor(angleColor);
        paint.setStrokeWidth(angleWidth);

        // Each bracket is two arms of angleLength meeting at a corner, drawn top-left, top-right,
        // bottom-right, then bottom-left, with the shared path reset between them.
        path.reset();
        path.moveTo(currentL, currentT + angleLength);
        path.lineTo(currentL, currentT);
        path.lineTo(currentL + angleLength, currentT);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(currentR - angleLength, currentT);
        path.lineTo(currentR, currentT);
        path.lineTo(currentR, currentT + angleLength);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(currentR, currentB - angleLength);
        path.lineTo(currentR, currentB);
        path.lineTo(currentR - angleLength, currentB);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(currentL, currentB - angleLength);
        path.lineTo(currentL, currentB);
        path.lineTo(currentL + angleLength, currentB);
        canvas.drawPath(path, paint);

    }

    /**
     * Dashes of 5 px on and 3 px off along the border.
     */
    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 3, 5, 3}, 0);

    protected void drawRect(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(areaBorderWidth);
        paint.setColor(areaBorderColor);

        if (borderType == ScanFrameLayout.QR) {
            paint.setPathEffect(dashPathEffect);
        }
        // The rect is 4 px larger than the window on every side, and the same rect is both stroked
        // here and cleared below.
        RectF rectF = new RectF(currentL - 4, currentT - 4, currentR + 4, currentB + 4);
        canvas.drawRoundRect(rectF, areaRadius, areaRadius, paint);

        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bg_color);
        // The overlay is painted after the border, so the border shows through it tinted; the
        // clear inside the rect then erases the overlay and the inner half of the border stroke.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);//draw bg_color

        // save and restore confine the clip to this clear, so the tip and brackets drawn next are
        // not clipped.
        canvas.save();
        Path path = new Path();
        path.addRoundRect(rectF, areaRadius, areaRadius, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
    }

}
