/*
 * Converts dp to pixels with the system resources' density, so no Context is needed; adding 0.5
 * rounds to nearest.
 */
package com.mivonia.JTClient.util;

import android.content.res.Resources;

/**
 * dp 换算（系统屏幕密度）
 */
public class DisplayUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
