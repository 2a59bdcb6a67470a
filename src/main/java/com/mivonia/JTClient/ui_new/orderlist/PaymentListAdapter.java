/*
 * Binds payment records into rows built from payment_list_item. Each row shows the payment type,
 * time and status text, the amount formatted as rupiah, and an optional payment deadline tip. A
 * single listener receives both row taps and pay-button taps. That listener is checked at click
 * time, so setting it after rows are bound still takes effect.
 */
package com.mivonia.JTClient.ui_new.orderlist;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.bean.RspOrderPayStatusBean;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.util.ArrayList;
import java.util.Objects;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.MyHolderView> {

    private Context mContext;
    private ArrayList<RspOrderPayStatusBean> mPaymentList;

    /**
     * Both callbacks receive getAdapterPosition at click time, which is not filtered for -1.
     */
    public interface onClickListener {
        void onItemClick(View view, int position);

        void onPayClick(View view, int position);
    }

    private onClickListener mOnClickListener;

    public PaymentListAdapter(Context context, ArrayList<RspOrderPayStatusBean> paymentList) {
        mContext = context;
        mPaymentList = paymentList;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Replaces the list reference and redraws every row; null yields an empty list.
     */
    public void updateAllData(ArrayList<RspOrderPayStatusBean> paymentList) {
        mPaymentList = paymentList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolderView holder = new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.payment_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, int position) {
        // An early return leaves a recycled holder showing the previous row's content.
        if (mPaymentList == null || mPaymentList.size() <= 0 || position > mPaymentList.size() - 1) {
            return;
        }
        RspOrderPayStatusBean paymentBean = mPaymentList.get(position);
        if (paymentBean == null) {
            return;
        }


        // Every row gets a 0 top margin and a 12dp bottom margin, reset on each bind because
        // holders are recycled.
        ViewGroup.LayoutParams layoutParams = holder.rlParent.getLayoutParams();
        ((RecyclerView.LayoutParams) layoutParams).topMargin = 0;
        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = ConvertUtils.dip2px(mContext, 12f);
        holder.rlParent.setLayoutParams(layoutParams);


        // The type is compared in upper case, so any casing of SHOPEEPAY gets the first label and
        // any other non-empty type gets the gopay string. An empty type leaves the text unchanged.
        if (!TextUtils.isEmpty(paymentBean.getPayType())) {
            if (Objects.equals("SHOPEEPAY", paymentBean.getPayType().toUpperCase())) {
                String payMsg = "ShopeePay / SPayLater";
                holder.tv_payment_type.setText(payMsg);
            } else {
                holder.tv_payment_type.setText(R.string.jt_payment_gopay);
            }
        }

        if (!TextUtils.isEmpty(paymentBean.getInputTime())) {
            holder.tv_payment_datetime.setText(paymentBean.getInputTime());
        }
        holder.tv_waybill_status.setText(getPayStatus(paymentBean.getPayStatus()));

        // Float.valueOf throws NumberFormatException on a non-numeric amount. The catch then skips
        // the total and the tip for this row, and they keep their previous content.
        try {
            String payMoney = "0";
            if (!TextUtils.isEmpty(paymentBean.getPayMoney())) {
                payMoney = StringFormatUtils.formatNumberValueToFee(Float.valueOf(paymentBean.getPayMoney()));
                // Commas in the formatter's output become dots, so a result such as 15,000 shows
                // as Rp 15.000. An empty amount shows Rp 0.
                payMoney = payMoney.replace(",", ".");
            }
            holder.tv_payment_total.setText("Rp " + payMoney);
            String paymentTips = null;
            if (!TextUtils.isEmpty(paymentBean.getPayTime())) {
                //占位符 %s 替换为超时时间
                paymentTips = String.format(mContext.getString(R.string.pls_finish_transaction), MyDateUtils.strDateFormat(paymentBean.getPayTime()));
            }
            if (!TextUtils.isEmpty(paymentTips)) {
                holder.ll_payment_tips.setVisibility(View.VISIBLE);
                holder.tv_payment_tips.setText(Html.fromHtml(paymentTips));
            } else {
                holder.ll_payment_tips.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The listener field is read when the tap happens, not when the row is bound.
        holder.tv_go_pay.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                int pos = holder.getAdapterPosition();
                mOnClickListener.onPayClick(view, pos);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                int pos = holder.getAdapterPosition();
                mOnClickListener.onItemClick(view, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPaymentList == null ? 0 : mPaymentList.size();
    }

    /**
     * Codes 1 to 6 map to status text; 4 and 5 return fixed literals instead of string resources.
     * Objects.equals accepts a null status, and null or any other code returns an empty string.
     */
    public String getPayStatus(String status) {
        if (Objects.equals(status, "1")) {
            return mContext.getString(R.string.Payment_Success);//1 支付成功
        } else if (Objects.equals(status, "2")) {
            return mContext.getString(R.string.Payment_Failed);//2 支付失败
        } else if (Objects.equals(status, "3")) {
            return mContext.getString(R.string.Refund_Success);//3 退款成功
        } else if (Objects.equals(status, "4")) {
            return "退款失败";//4 退款失败
        } else if (Objects.equals(status, "5")) {
            return "支付超时";//5 支付超时
        } else if (Objects.equals(status, "6")) {
            return mContext.getString(R.string.Pending_Payment);//6 待支付
        }
        return "";
    }


    /**
     * Caches each child view once per inflated item for reuse across binds.
     */
    class MyHolderView extends RecyclerView.ViewHolder {
        TextView tv_payment_datetime;
        TextView tv_payment_type;
        TextView tv_payment_total;
        TextView tv_go_pay;
        TextView tv_waybill_status;

        RelativeLayout rlParent;
        LinearLayoutCompat ll_payment_tips;
        TextView tv_payment_tips;


        public MyHolderView(View itemView) {
            super(itemView);

            rlParent = itemView.findViewById(R.id.rlParent);
            tv_payment_datetime = itemView.findViewById(R.id.tv_payment_datetime);
            tv_payment_type = itemView.findViewById(R.id.tv_payment_type);
            tv_payment_total = itemView.findViewById(R.id.tv_payment_total);
            tv_go_pay = itemView.findViewById(R.id.tv_go_pay);
            tv_waybill_status = itemView.findViewById(R.id.tv_waybill_status);

            ll_payment_tips = itemView.findViewById(R.id.ll_payment_tips);
            tv_payment_tips = itemView.findViewById(R.id.tv_payment_tips);
        }
    }
}
