/*
 * Clips an image view's drawing to a path with curved top corners and square bottom corners, then
 * lets the normal image drawing run inside it. onLayout stores the laid-out size, and onDraw
 * builds the path from that size on each draw.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * Cached by onLayout; both stay 0 until the first layout, so no clipping happens before it.
     */
    float width,height;

    public CustomRoundAngleImageView(Context context) {
        this(context,null);
        init(context,null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width=getWidth();
        height=getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
//        宽高足够时才裁剪圆角
        if(width>=12&&height>12){
//            四个值分别代表：左上  右上  右下   左下的圆角半径（像素）
            float [] dps={34,34,0,0};

            // Only dps[0] and dps[1] are nonzero, so the top corners curve over 34px with the
            // corner point as control and the bottom corners stay square.
            Path path = new Path();
            path.moveTo(dps[0], 0);
            path.lineTo(width - dps[0], 0);
            path.quadTo(width, 0, width, dps[1]);
            path.lineTo(width, height);
            path.quadTo(width, height, width-dps[2], height);
            path.lineTo(0, height);
            path.quadTo(0, height, 0, height - dps[3]);
            path.lineTo(0, dps[0]);
            path.quadTo(0, 0, dps[0], 0);
            canvas.clipPath(path);
        }


        // Drawing after clipPath keeps the image inside the path.
        super.onDraw(canvas);

    }
}
