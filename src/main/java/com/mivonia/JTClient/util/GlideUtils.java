/*
 * Clears Glide's disk cache on a new thread, since Glide's clearDiskCache must run off the main
 * thread.
 */
package com.mivonia.JTClient.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide 缓存
 */
public class GlideUtils {

    /**
     * 清除磁盘缓存（子线程执行）
     */
    public static void clearCacheDisk(Context context) {
        // The application context keeps the thread from referencing a passed-in Activity.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }
}
