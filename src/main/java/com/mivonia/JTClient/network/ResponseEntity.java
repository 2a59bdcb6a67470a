/*
 * Maps the response envelope and offers static helpers that callers chain: validate or
 * validateNotException decides whether a Retrofit response counts as a success, then fromJson or
 * fromJsonList parses the data string into a typed result. Every helper takes Response<?> and
 * checks that the body is a ResponseEntity before casting, so a response with another body type
 * yields false or null instead of a ClassCastException.
 */
package com.mivonia.JTClient.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mivonia.JTClient.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

/**
 * router.do 返回体：{"code":200,"success":true,"desc":"","data":"<json 字符串>"}
 */
public class ResponseEntity {

    /**
     * Boxed Integer so an absent code stays null; validate treats null as failure instead of
     * unboxing it.
     */
    public Integer code;
    public boolean success;
    public String desc;
    public String data;

    /**
     * 回复不为空、http 成功、code 为 200 时通过
     */
    public static boolean validate(Response<?> response) {
        // instanceof is false for a null body too, so a response with no body fails here.
        if (response == null || !response.isSuccessful() || !(response.body() instanceof ResponseEntity)) {
            return false;
        }
        ResponseEntity body = (ResponseEntity) response.body();
        // Only code is checked; success and desc are not consulted, so code 200 with success false
        // still passes.
        return body.code != null && body.code == 200;
    }

    /**
     * 同 validate，不通过时提示错误信息
     */
    public static boolean validateNotException(Context context, Response<?> response) {
        if (validate(response)) {
            return true;
        }
        // With no context, or no response to take an HTTP code from, nothing is shown and the
        // method just returns false.
        if (context != null && response != null) {
            String msg;
            // A parsed envelope with a code uses the server code and desc; otherwise, for example
            // an HTTP 500 with no envelope, the HTTP status code is translated.
            if (response.body() instanceof ResponseEntity && ((ResponseEntity) response.body()).code != null) {
                ResponseEntity body = (ResponseEntity) response.body();
                msg = ExceptionTranslator.getString(context, body.code, body.desc);
            } else {
                msg = ExceptionTranslator.getString(context, response.code());
            }
            ToastUtils.SingletonToastShortCenter(context, msg);
        }
        return false;
    }

    /**
     * 解析 data 字段，失败返回 null
     */
    public static <T> T fromJson(Response<?> response, Class<T> clazz) {
        try {
            if (response == null || !(response.body() instanceof ResponseEntity)) {
                return null;
            }
            String data = ((ResponseEntity) response.body()).data;
            // A null or empty data string gives null, and any Gson error is caught below, so null
            // means either no data or unparseable data.
            return TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as fromJson but for a generic Type, such as a Gson TypeToken list type; the result is
     * returned unchecked as List<T>.
     */
    public static <T> List<T> fromJsonList(Response<?> response, Type type) {
        try {
            if (response == null || !(response.body() instanceof ResponseEntity)) {
                return null;
            }
            String data = ((ResponseEntity) response.body()).data;
            return TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
