/*
 * Renders a list of bill records in a RecyclerView, one row per RspOrderPayStatusBean.
 * onCreateViewHolder inflates the row layout, and MyHolderView looks up its views once.
 * onBindViewHolder then fills each row from the bean at that position: the formatted input time, a
 * payment-method label, a status badge whose background, colour and text depend on payStatus, and
 * a spacer shown only on the last row.
 */
package com.mivonia.JTClient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.bean.RspOrderPayStatusBean;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.util.ArrayList;

public class MyBillsAdapter extends RecyclerView.Adapter<MyBillsAdapter.MyHolderView> {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so later changes appear only after the adapter
     * is notified; null counts as zero rows.
     */
    private ArrayList<RspOrderPayStatusBean> mOrderList;
    private OnItemClickListener mOnItemClickListener;

    public MyBillsAdapter(Context context, ArrayList<RspOrderPayStatusBean> amountTrades) {
        mContext = context;
        //标记 tip: payStatus  1 支付成功 2 支付失败 3 退款成功 4 退款失败 6 待支付 5 已过期
        mOrderList = amountTrades;
    }

    /**
     * Receives the clicked row view and its adapter position, read at click time.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_bill_history_records_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView myHolderView, @SuppressLint("RecyclerView") int position) {
        RspOrderPayStatusBean rspOrderPayStatusBean = mOrderList.get(position);
        // Both branches set visibility because holders are reused: with 3 rows only position 2
        // shows the spacer, and a holder recycled from there is hidden again when bound elsewhere.
        if (getItemCount() - 1 == position) {
            myHolderView.bottomEmptyView.setVisibility(View.VISIBLE);
        } else {
            myHolderView.bottomEmptyView.setVisibility(View.GONE);
        }
        myHolderView.timeTv.setText(MyDateUtils.strDateFormat(rspOrderPayStatusBean.getInputTime()));

        if (!TextUtils.isEmpty(rspOrderPayStatusBean.getPayType())) {
            // Upper-casing first means any letter case of this pay type selects the fixed label;
            // every other non-empty type shows the jt_payment_gopay string.
            if (rspOrderPayStatusBean.getPayType().toUpperCase().equals("SHOPEEPAY")) {
                myHolderView.tvPaymentMethod.setText("ShopeePay / SPayLater");
            } else
                myHolderView.tvPaymentMethod.setText(R.string.jt_payment_gopay);
        }

        // The literal is compared first, so a null payStatus fails every check without throwing
        // and reaches the final branch.
        if ("6".equals(rspOrderPayStatusBean.getPayStatus())) {
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.boader_radius_bg_pending);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.orange400_Base));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Pending_Payment));
        } else if ("1".equals(rspOrderPayStatusBean.getPayStatus())) {
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.shape_boader_radius_4_bg_payment_success);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.green400_Base));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Payment_Success));
        } else if ("2".equals(rspOrderPayStatusBean.getPayStatus())) {
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.shape_boader_radius_4_bg_payment_expired);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.colorRed));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Payment_Failed));
        } else if ("3".equals(rspOrderPayStatusBean.getPayStatus())) {
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.shape_boader_radius_4_bg_payment_success);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.green400_Base));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Refund_Success));
        } else if ("4".equals(rspOrderPayStatusBean.getPayStatus())) {
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.shape_boader_radius_4_bg_refund_on_proses);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.orange400_Base));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Refund_Failed));
        } else if ("5".equals(rspOrderPayStatusBean.getPayStatus())) {
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.shape_boader_radius_4_bg_payment_expired);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.colorRed));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Payment_Expired));
        } else {
            // Any status not matched above, such as null or "7", shows the pending text with the
            // refund background.
            myHolderView.tvPaymentStatus.setBackgroundResource(R.drawable.shape_boader_radius_4_bg_refund_on_proses);
            myHolderView.tvPaymentStatus.setTextColor(mContext.getColor(R.color.orange400_Base));
            myHolderView.tvPaymentStatus.setText(mContext.getString(R.string.Pending_Payment));
        }

        // Rows bound while no listener is set get no click handler, so the listener should be set
        // before the list is shown.
        if (mOnItemClickListener != null) {
            myHolderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than using the bound one, since rows
                    // may have moved after binding; RecyclerView gives NO_POSITION (-1) once the
                    // holder has no position.
                    int pos = myHolderView.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    /**
     * Its view lookups run once per inflated row rather than on every bind.
     */
    class MyHolderView extends RecyclerView.ViewHolder {

        CustomFontWeightTextView timeTv, tvPaymentMethod, tvPaymentStatus;
        View bottomEmptyView;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
            tvPaymentMethod = itemView.findViewById(R.id.tvPaymentMethod);
            tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatus);
            bottomEmptyView = itemView.findViewById(R.id.bottomEmptyView);
        }
    }
}
