/*
 * Binds each coupon to a card showing its name, end time, image and count badge. Button taps and
 * card taps go to optional listeners, together with the holder's current adapter position. In
 * select mode, a card is drawn at half opacity when usable rejects the coupon for the weight
 * string given at construction.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.CouponListItemBinding;
import com.mivonia.JTClient.model.Response.RspCoupon;
import com.mivonia.JTClient.model.Response.RspCouponList;

/**
 * 优惠券列表适配器
 * 选券模式（isSelect为true）下，不可选或重量不在券的适用范围内的券置灰
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.MyHolderView> {

    private final Context mContext;
    private final RspCouponList rspCouponList;
    private final String mWeight;
    private final boolean isSelect;
    /**
     * Either listener may stay null; taps are then ignored.
     */
    private OnButtonClickListener onButtonClickListener;
    private OnItemClickListener onItemClickListener;

    /**
     * Shorter form that turns select mode on.
     */
    public CouponListAdapter(Context context, RspCouponList rspCouponList, String weight, int screenWidth, DisplayMetrics metrics) {
        this(context, rspCouponList, weight, screenWidth, metrics, true);
    }

    public CouponListAdapter(Context context, RspCouponList rspCouponList, String weight, int screenWidth, DisplayMetrics metrics, boolean isSelect) {
        this.mContext = context;
        this.rspCouponList = rspCouponList;
        this.mWeight = weight;
        this.isSelect = isSelect;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolderView(CouponListItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, int position) {
        RspCoupon coupon = rspCouponList.couponList.get(position);
        CouponListItemBinding binding = holder.binding;
        binding.couponNameTv.setText(coupon.name);
        binding.couponTimeTv.setText(coupon.endTime);
        // The badge appears only when count is above one: count 3 shows "x3", and count 1 hides
        // the badge.
        binding.countRl.setVisibility(coupon.count > 1 ? View.VISIBLE : View.GONE);
        binding.countTv.setText("x" + coupon.count);
        // Glide shows the placeholder until the image has loaded.
        Glide.with(mContext).load(coupon.url).placeholder(R.mipmap.placeholder).into(binding.voucherImg);
        // Outside select mode, every card stays fully opaque whatever its usability.
        binding.getRoot().setAlpha(isSelect && !usable(coupon) ? 0.5f : 1f);
        binding.selVoucherTv.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                // The position is read at click time, so it stays correct after items move; it can
                // be RecyclerView.NO_POSITION while the item is being removed.
                onButtonClickListener.onButtonClick(v, holder.getAdapterPosition());
            }
        });
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition(), holder);
            }
        });
    }

    /**
     * 可选且重量在[minWeight, maxWeight]内（maxWeight为0表示无上限）；重量无法解析时只看是否可选
     */
    private boolean usable(RspCoupon coupon) {
        // Example with minWeight 1 and maxWeight 5: weight "3" passes, while "0.5" and "6" fail.
        // With maxWeight 0, "6" passes.
        if (!coupon.canSelect) return false;
        if (TextUtils.isEmpty(mWeight)) return true;
        try {
            double weight = Double.parseDouble(mWeight);
            return weight >= coupon.minWeight && (coupon.maxWeight == 0 || weight <= coupon.maxWeight);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // A null coupon list shows no cards.
        return rspCouponList.couponList == null ? 0 : rspCouponList.couponList.size();
    }

    /**
     * Keeps the binding so each bind reuses it instead of looking views up again.
     */
    static class MyHolderView extends RecyclerView.ViewHolder {
        final CouponListItemBinding binding;

        MyHolderView(CouponListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, RecyclerView.ViewHolder holder);
    }
}
