/*
 * Reads this app's versionName from the package manager, returning an empty string when the lookup
 * throws.
 */
package com.mivonia.JTClient.util;

import android.content.Context;

/**
 * 应用版本
 */
public class PackageUtils {

    /**
     * versionName，取不到时为空串
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
