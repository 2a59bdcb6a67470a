/*
 * Converts objects to JSON and back with one shared Gson instance. json2Bean prints and swallows
 * any parse exception and returns null instead of throwing.
 */
package com.zenvetix.android.common.utils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String bean2Json(Object bean) {
        return gson.toJson(bean);
    }

    /**
     * 解析失败返回 null
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
