/*
 * Holds UpperCaseTransform, a transformation method that shows lowercase ASCII letters as
 * uppercase while the stored text keeps what was typed.
 */
package com.mivonia.JTClient.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 文本工具
 */
public class TextUtil {

    /**
     * 输入显示为大写
     */
    public static class UpperCaseTransform extends ReplacementTransformationMethod {

        /**
         * LOWER and UPPER pair by index: the i-th char of getOriginal is displayed as the i-th
         * char of getReplacement. Only a to z are mapped.
         */
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }
}
