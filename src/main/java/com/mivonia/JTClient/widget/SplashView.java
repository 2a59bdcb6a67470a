/*
 * A FrameLayout with only the inflation constructor; it adds no drawing, layout or touch behavior
 * of its own.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 旧首页（ui/MainActivity）中只声明了字段的启动页视图
 */
public class SplashView extends FrameLayout {

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
