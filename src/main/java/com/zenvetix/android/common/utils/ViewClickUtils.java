/*
 * Rejects clicks that come too soon after the last accepted one, using a single static timestamp
 * shared by every caller.
 */
package com.zenvetix.android.common.utils;

/**
 * 防止重复点击
 */
public class ViewClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        return isFastClickCustom(MIN_CLICK_DELAY_TIME);
    }

    /**
     * 距上次点击不足 time 毫秒时返回 true
     */
    public static boolean isFastClickCustom(long time) {
        long now = System.currentTimeMillis();
        // Only an accepted click updates the timestamp: with a 500 ms limit, clicks at 0, 300 and
        // 600 ms accept 0 and 600 and reject 300.
        boolean fast = now - lastClickTime < time;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
