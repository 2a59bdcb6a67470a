/*
 * Sums file sizes under a path recursively and formats the total in megabytes. It also empties the
 * app's internal cache directory while keeping that directory itself.
 */
package com.mivonia.JTClient.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * 目录大小，格式如 0.00MB
     */
    public static String getCacheSize(File file) {
        // Bytes are divided by 1024 twice, and Locale.US keeps a dot as the decimal separator:
        // 1572864 bytes gives "1.50MB".
        return String.format(Locale.US, "%.2fMB", getFolderSize(file) / 1024.0 / 1024.0);
    }

    /**
     * 清除 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a listable directory, which ends the
        // recursion.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFilesIn(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Each child is emptied before its own delete, since File.delete cannot remove a
                // non-empty directory.
                deleteFilesIn(f);
                f.delete();
            }
        }
    }
}
