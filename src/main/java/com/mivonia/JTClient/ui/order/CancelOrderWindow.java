/*
 * A full-width popup anchored to the bottom that asks the user to confirm cancelling an order. The
 * constructor inflates the layout, wires the buttons, dims the activity window from alpha 1.0 to
 * 0.55 over 300 ms and shows itself. The dismiss listener runs the reverse animation, so every way
 * of closing the popup restores the background.
 */
package com.mivonia.JTClient.ui.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.CancelOrderWindowBinding;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.WindowUtils;

/**
 * 取消订单确认弹窗：点确认只回调confirmListener（由调用方在取消成功后关闭弹窗），
 * 点取消、关闭或空白处直接关闭；创建即显示
 */
public class CancelOrderWindow extends PopupWindow {

    public CancelOrderWindow(Activity activity, View parent, String orderID, View.OnClickListener confirmListener) {
        CancelOrderWindowBinding binding = CancelOrderWindowBinding.inflate(activity.getLayoutInflater());
        // popRl, the close icon and the cancel text all dismiss, and each dismissal runs the
        // restore animation.
        binding.popRl.setOnClickListener(v -> dismiss());
        binding.closeIv.setOnClickListener(v -> dismiss());
        binding.cancelTv.setOnClickListener(v -> dismiss());
        binding.confirmTv.setOnClickListener(confirmListener);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.window_popup_anim);
        // 打开时背景变暗，关闭时恢复
        AnimationUtil.setValueAnimator(1.0f, 0.55f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start();
        setOnDismissListener(() -> AnimationUtil.setValueAnimator(0.55f, 1.0f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start());
        // Showing from the constructor means creating an instance is enough. parent only supplies
        // the window token for showAtLocation, so it must already be attached.
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }
}
