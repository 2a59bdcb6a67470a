/*
 * Shows a confirmation popup as soon as it is constructed, full width at the bottom of the
 * parent's window. The backdrop, close and cancel controls only dismiss it; the OK control
 * dismisses it and then calls onConfirm with a null type. The background dims from 1.0 to 0.55
 * over 300 ms on open, and the dismiss listener animates it back to 1.0.
 */
package com.mivonia.JTClient.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.WorkOrderPopupWindowBinding;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.WindowUtils;

/**
 * 订单详情的工单确认弹窗：点确定回调onConfirm（弹窗不选工单类型，type为null），点取消、关闭或空白处只关闭；创建即显示
 */
public class WorkOrderPopupWindow extends PopupWindow {

    public WorkOrderPopupWindow(Activity activity, View parent, ConfirmListener listener) {
        WorkOrderPopupWindowBinding binding = WorkOrderPopupWindowBinding.inflate(activity.getLayoutInflater());
        binding.popRl.setOnClickListener(v -> dismiss());
        binding.closeIv.setOnClickListener(v -> dismiss());
        binding.noTv.setOnClickListener(v -> dismiss());
        binding.okTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The popup offers no choice of type, so whatever handles this callback receives
                // null here.
                listener.onConfirm(null);
            }
        });
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.window_popup_anim);
        // 打开时背景变暗，关闭时恢复
        AnimationUtil.setValueAnimator(1.0f, 0.55f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start();
        // Because the restore runs in the dismiss listener, every closing path undoes the dimming,
        // including the back key that focusable mode allows.
        setOnDismissListener(() -> AnimationUtil.setValueAnimator(0.55f, 1.0f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start());
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    public interface ConfirmListener {
        /**
         * This popup always passes null as type.
         */
        void onConfirm(String type);
    }
}
