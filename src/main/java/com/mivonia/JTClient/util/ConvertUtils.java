/*
 * Converts dp and sp to pixels using the context's display metrics, copies text to the clipboard,
 * hashes strings to MD5 hex, and parses doubles with a fallback of 0.
 */
package com.mivonia.JTClient.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 单位换算、复制、MD5 等转换工具
 */
public class ConvertUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.625 gives 26.25 + 0.5, which truncates to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is stored as an empty string.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /**
     * 32位小写 MD5
     */
    public static String get32MD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest non-negative, and %032x left-pads with zeros, so a digest
            // whose first byte is 0 still gives 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null str, returns the empty string.
            return "";
        }
    }

    /**
     * 无法解析时为 0
     */
    public static double tryParseDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            // A null or non-numeric string lands here, because parseDouble throws for both.
            return 0;
        }
    }
}
