/*
 * Returns the width and height in pixels from the system Resources' display metrics, which needs
 * no Context.
 */
package com.zenvetix.android.common.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸（px）
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
