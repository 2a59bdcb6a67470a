/*
 * Shows a confirmation popup filled from a RespChangeReceiverBean as soon as it is constructed,
 * anchored to the bottom of the parent's window. The title, info and description are copied as
 * given. The price comparison row appears only when the new and old prices differ, and each price
 * is then formatted by price. Dismiss controls only close the popup; the confirm button closes it
 * and then calls confirm. The background dims from 1.0 to 0.55 on open and returns to 1.0 on any
 * dismissal.
 */
package com.mivonia.JTClient.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.bean.RespChangeReceiverBean;
import com.mivonia.JTClient.databinding.PopChangeReceiverInfoLayoutBinding;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.WindowUtils;

import java.util.Objects;

/**
 * 修改收件地址的确认弹窗（地址校验结果返回后弹出，显示校验返回的内容）：点确定回调confirm，点取消、关闭或空白处只关闭；创建即显示
 */
public class ReceiverAddressChangePopupWindow extends PopupWindow {

    public ReceiverAddressChangePopupWindow(Activity activity, View parent, RespChangeReceiverBean bean, ConfirmListener listener) {
        PopChangeReceiverInfoLayoutBinding binding = PopChangeReceiverInfoLayoutBinding.inflate(activity.getLayoutInflater());
        binding.tvTitle.setText(bean.getTitle());
        binding.tvInfo.setText(bean.getInfo());
        binding.tvDesc.setText(bean.getDesc());
        // 新地区运费不同时才显示新旧运费对比
        boolean priceChanged = !Objects.equals(bean.getNewPrice(), bean.getOldPrice());
        binding.llPriceCompare.setVisibility(priceChanged ? View.VISIBLE : View.GONE);
        if (priceChanged) {
            binding.tvNewPrice.setText(price(bean.getNewPrice()));
            binding.tvOldPrice.setText(price(bean.getOldPrice()));
        }
        binding.rlPopParent.setOnClickListener(v -> dismiss());
        binding.ivClosePop.setOnClickListener(v -> dismiss());
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            // The popup is gone and its restore animation has started before confirm runs; a null
            // listener only closes the popup.
            dismiss();
            if (listener != null) {
                listener.confirm();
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
        setOnDismissListener(() -> AnimationUtil.setValueAnimator(0.55f, 1.0f, 300, animation ->
                WindowUtils.INSTANCE.backgroundAlpha(activity, (Float) animation.getAnimatedValue())).start());
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    private static String price(String fee) {
        // Parses the fee as a float, formats it, then replaces commas with dots: if the formatter
        // returns "12,500", the text becomes "Rp 12.500".
        return "Rp " + StringFormatUtils.formatNumberValueToFee(Float.parseFloat(fee)).replace(",", ".");
    }

    public interface ConfirmListener {
        void confirm();
    }
}
