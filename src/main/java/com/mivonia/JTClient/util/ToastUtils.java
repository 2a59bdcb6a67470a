/*
 * Shows short or long Toasts, and Snackbars, through the application context.
 * SingletonToastShortCenter keeps one static Toast and reuses it, changing its text in place, and
 * cancelToast stops that same instance. The other methods make a fresh Toast on each call.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * 消息提示工具类
 *
 * 可以将不同的Activity吐出来的Toast消息连续显示 而不造成等待
 */
public class ToastUtils {

    /**
     * Toast消息
     */
    private static Toast toast;

    /**
     * Holds the time recorded at the end of the previous singleton call, used to decide whether
     * the same text is shown again.
     */
    private static long oneTime = 0;

    private static long twoTime = 0;

    /**
     * Holds the last text set by a call that changed the text. The first call does not set it.
     */
    private static String oldMsg;

    /**
     * 以短时间显示一个保留的Toast
     *
     * @param context 应用程序上下文
     * @param content 显示的字符串
     */
    public static void SingletonToastShortCenter(Context context, String content) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // Repeated text is shown again only if the clock has moved since the previous call.
            // New text replaces the old on the same Toast.
            if (content.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = content;
                toast.setText(content);
                toast.show();
            }
        }
        // Runs on every path, so the next call compares against this call's twoTime. On the first
        // call twoTime is still 0.
        oneTime = twoTime;
    }


    /**
     * 取消toast
     */
    public static void cancelToast() {
        if (toast != null){
            toast.cancel();
        }
    }

    /**
     * 正常显示Toast
     *
     * @param context 应用程序上下文
     * @param content 显示的字符串
     */
    public static void show(Context context, String content) {
        // Passes the application context on, so the Toast does not hold an Activity.
        ToastShortCenter(context.getApplicationContext(), content);
    }
    
    /**
     * No gravity or offset is set, so this shows at the default position, just like
     * ToastShortCenter and ToastShortCenterRight.
     */
    public static void ToastShortBottomRight(Context context, String content) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }
    
    public static void ToastShortCenter(Context context, String content) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 以短时间显示Snackbar
     *
     * @param rootView  显示基础View :底部悬浮
     * @param content   显示的字符串
     */
    public static  void  snackBar(View rootView,String content){
        // Snackbar.make walks up from rootView to find a parent to attach to.
        Snackbar.make(rootView,content,Snackbar.LENGTH_SHORT).show();
    }

    public static void ToastShortCenterRight(Context context, String content) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }
    
    public static void ToastLongCenter(Context context, String content) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_LONG).show();
    }

}
