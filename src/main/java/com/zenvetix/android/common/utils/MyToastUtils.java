/*
 * Shows short, centered toasts built from toast_layout with an icon and a message. The error and
 * success variants find the application context through reflection, while showShortToast uses the
 * caller's context. All three go through show, which returns without showing anything when no
 * context is available.
 */
package com.zenvetix.android.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.zenvetix.android.common.databinding.ToastLayoutBinding;

/**
 * 带图标的居中 Toast（toast_layout）
 */
public class MyToastUtils {

    public static void showErrorToast(String msg) {
        show(getApp(), msg, android.R.drawable.ic_dialog_alert);
    }

    public static void showSuccessToast(String msg) {
        show(getApp(), msg, android.R.drawable.ic_dialog_info);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, android.R.drawable.ic_dialog_info);
    }

    private static void show(Context context, String msg, int icon) {
        if (context == null) {
            return;
        }
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.toastIcon.setImageResource(icon);
        binding.toastText.setText(msg);
        // The inflated layout becomes the toast's custom view, and the toast is centered on
        // screen.
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 本模块不持有 Context，取当前进程的 Application
     */
    @SuppressLint("PrivateApi")
    private static Context getApp() {
        try {
            // Invokes the static ActivityThread.currentApplication method through reflection with
            // a null receiver. Any failure, such as the method not being found, yields null, and
            // show then skips the toast.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
