/*
 * PopupWindow that fills a layout from an RspOrder: sender, receiver, goods, weight, value, and
 * optional dimension and insurance rows. Building it has side effects: it starts dimming the
 * activity window and shows itself at the bottom of the parent's window. Any dismissal runs the
 * listener that brightens the window again.
 */
package com.mivonia.JTClient.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.OrderDetailOldPopBinding;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.WindowUtils;

/**
 * 旧支付页的订单信息弹窗：寄件人、收件人和物品信息，isInsurance为true时显示保险一栏；创建即显示
 */
public class OrderDetailsOldPop extends PopupWindow {

    public OrderDetailsOldPop(Activity activity, View parent, RspOrder order, boolean isInsurance) {
        OrderDetailOldPopBinding binding = OrderDetailOldPopBinding.inflate(activity.getLayoutInflater());
        binding.fromUserTv.setText(order.sender);
        binding.fromPhoneTv.setText(order.senderPhone);
        binding.fromCityTv.setText(order.senderArea);
        binding.fromAddressTv.setText(order.senderAddr);
        binding.fromPostcodeTv.setText(order.senderPostcode);
        binding.toUserTv.setText(order.receiver);
        binding.toPhoneTv.setText(order.receiverPhone);
        binding.toCityTv.setText(order.receiverArea);
        binding.toAddressTv.setText(order.receiverAddr);
        binding.toPostcodeTv.setText(order.receiverPostcode);
        binding.itemDetailTv.setText(order.goodsName);
        binding.weightTv.setText(order.weight);
        binding.valueTv.setText(order.itemValue);
        // 长宽高都大于0时才显示体积
        boolean hasDimension = order.dimensionL != null && order.dimensionW != null && order.dimensionH != null
                && order.dimensionL > 0 && order.dimensionW > 0 && order.dimensionH > 0;
        if (hasDimension) {
            // Dimensions 10, 20 and 30 show "10 x 20 x 30".
            binding.dimensionTv.setText(order.dimensionL + " x " + order.dimensionW + " x " + order.dimensionH);
        }
        binding.dimensionLl.setVisibility(hasDimension ? View.VISIBLE : View.GONE);
        binding.itemInsuranceLl.setVisibility(isInsurance ? View.VISIBLE : View.GONE);
        binding.itemInsuranceDash.setVisibility(isInsurance ? View.VISIBLE : View.GONE);
        // Tapping the outer area or the close icon dismisses, which also runs the dismiss
        // listener.
        binding.popRl.setOnClickListener(v -> dismiss());
        binding.closeIv.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        // Full width, content height.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events, so Back dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.window_popup_anim);
        // 打开时背景变暗，关闭时恢复
        AnimationUtil.setValueAnimator(1.0f, 0.55f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start();
        // Reverses 0.55 to 1.0 over 300 ms on every dismissal path.
        setOnDismissListener(() -> AnimationUtil.setValueAnimator(0.55f, 1.0f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start());
        // Bottom, horizontally centered, with no offset; parent only supplies the window to attach
        // to.
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }
}
