/*
 * Adds nothing to AppCompatImageView; the constructor only passes the context and XML attributes
 * through, so it behaves like a plain image view.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 码图预览页（activity_code_viewer）中的图片
 */
public class SmoothImageView extends AppCompatImageView {

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
