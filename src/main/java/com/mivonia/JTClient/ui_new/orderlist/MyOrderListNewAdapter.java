/*
 * Binds a list of RspOrder records into order cards and forwards taps to listeners set by the
 * caller. For each row, onBindViewHolder sets the status badge and the route text. It then decides
 * whether the tracking, order-again and rate buttons show, from the order status, the order source
 * and mType. The whole button row is hidden when all three buttons are hidden. Click handlers are
 * attached during binding, so a listener set after rows are bound only reaches rows bound again
 * later. The copy icon puts the waybill number on the clipboard.
 */
package com.mivonia.JTClient.ui_new.orderlist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Every item uses one layout, and viewType is ignored.
 */
public class MyOrderListNewAdapter extends RecyclerView.Adapter<MyOrderListNewAdapter.MyHolderView> {

    private Context mContext;
    private ArrayList<RspOrder> mOrderList;
    /**
     * Value 1 enables the sender rate check and the order-again button, and 2 enables the receiver
     * rate check. For any other value, tv_remark keeps whatever visibility the recycled holder
     * had.
     */
    private int mType;//1寄件


    /**
     * Each callback receives the position read from getAdapterPosition at click time, not the
     * position at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnCreateOrderClickListener {
        void onCreateOrderClick(View view, int position);
    }

    public interface OnTrackClickListener {
        void onButtonClick(View view, int position);
    }

    public interface OnRateClickListener {
        void onButtonClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    private OnCreateOrderClickListener mOnCreateOrderClickListener;
    private OnTrackClickListener mOnTrackClickListener;
    private OnRateClickListener mOnRateClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnCreateOrderClickListener(OnCreateOrderClickListener onCreateOrderClickListener) {
        mOnCreateOrderClickListener = onCreateOrderClickListener;
    }

    public void setOnTrackClickListener(OnTrackClickListener onTrackClickListener) {
        this.mOnTrackClickListener = onTrackClickListener;
    }

    public void setOnRateClickListener(OnRateClickListener onRateClickListener) {
        this.mOnRateClickListener = onRateClickListener;
    }


    /**
     * The list reference is stored as given. The context is used for inflation, strings,
     * dimensions and the clipboard service.
     */
    public MyOrderListNewAdapter(Context context, ArrayList<RspOrder> orders, int type) {
        mContext = context;
        mOrderList = orders;
        mType = type;
    }

    /**
     * Swaps the list reference and redraws every row; null is accepted and yields an empty list.
     */
    public void updateAllData(ArrayList<RspOrder> orders) {
        mOrderList = orders;
        notifyDataSetChanged();
    }

    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolderView holder = new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.my_order_list_item_new, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, int position) {
        // A null list or an out-of-range position returns early, so the holder keeps what it
        // showed from its previous binding.
        if (mOrderList == null || mOrderList.size() <= 0 || position > mOrderList.size() - 1) {
            return;
        }
        RspOrder rspOrder = mOrderList.get(position);
        if (rspOrder == null) {
            return;
        }


        // Holders are recycled, so the top margin is reset to 0 for every row except the first,
        // which gets 20dp; all rows get a 12dp bottom margin. The cast works because rlParent is
        // the inflated root, whose params come from the RecyclerView.
        ViewGroup.LayoutParams layoutParams = holder.rlParent.getLayoutParams();
        if (position == 0) {
            ((RecyclerView.LayoutParams) layoutParams).topMargin = ConvertUtils.dip2px(mContext, 20f);
        } else {
            ((RecyclerView.LayoutParams) layoutParams).topMargin = 0;
        }
        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = ConvertUtils.dip2px(mContext, 12f);
        holder.rlParent.setLayoutParams(layoutParams);


        // The formatter's text survives only for statuses outside the five handled below, since
        // those branches overwrite it.
        String orderStatus = StringFormatUtils.newFormatOrderStatus(rspOrder.serviceType, rspOrder.orderStatus, mContext);
        holder.tv_waybill_status.setText(orderStatus);

        // An empty waybill number shows a dash and hides the copy icon, so only rows with a number
        // can be copied.
        if (TextUtils.isEmpty(rspOrder.billcode)) {
            holder.tv_waybill_no.setText("-");
            holder.ivWaybillCopy.setVisibility(View.GONE);
        } else {
            holder.tv_waybill_no.setText(rspOrder.billcode);
            holder.ivWaybillCopy.setVisibility(View.VISIBLE);
        }


        holder.tv_datetime.setText(MyDateUtils.strDateFormat(rspOrder.orderTime));

        holder.tv_sender_area.setText(rspOrder.senderPcd);
        holder.tv_sender_city.setText(rspOrder.sender);
        holder.tv_receiver_area.setText(rspOrder.receiverPcd);
        holder.tv_receiver_city.setText(rspOrder.receiver);

        // Source codes 1 to 7 map to fixed platform labels. Any other value, including null,
        // leaves tv_label1 unchanged.
        if (Objects.equals("1", rspOrder.orderSource)) {
            holder.tv_label1.setText("Tokopedia");
        } else if (Objects.equals("2", rspOrder.orderSource)) {
            holder.tv_label1.setText("Shopee");
        } else if (Objects.equals("3", rspOrder.orderSource)) {
            holder.tv_label1.setText("Bukalapak");
        } else if (Objects.equals("4", rspOrder.orderSource)) {
            holder.tv_label1.setText("Lazada");
        } else if (Objects.equals("5", rspOrder.orderSource)) {
            holder.tv_label1.setText("J&T Express");
        } else if (Objects.equals("6", rspOrder.orderSource)) {
            holder.tv_label1.setText("Others");
        } else if (Objects.equals("7", rspOrder.orderSource)) {
            holder.tv_label1.setText("TikTok");
        }

        // Tracking shows only for ON PROCESS and RETURN. Order-again shows only for DELIVERED or
        // CANCELLED when the source is "5" and mType is 1; for example, DELIVERED with source "5"
        // and mType 2 keeps it hidden.
        if (Objects.equals("PENDING", rspOrder.orderStatus)) {
            holder.tv_waybill_status.setText(mContext.getString(R.string.pending_order));
            holder.tv_waybill_status.setBackgroundResource(R.drawable.radius_4_bg_orange);

            holder.tv_tracking.setVisibility(View.GONE);
            holder.tv_create_order.setVisibility(View.GONE);

        } else if (Objects.equals("ON PROCESS", rspOrder.orderStatus)) {
            holder.tv_waybill_status.setText(mContext.getString(R.string.On_Process));
            holder.tv_waybill_status.setBackgroundResource(R.drawable.radius_4_bg_blue);

            holder.tv_tracking.setVisibility(View.VISIBLE);
            holder.tv_create_order.setVisibility(View.GONE);

        } else if (Objects.equals("DELIVERED", rspOrder.orderStatus)) {
            holder.tv_waybill_status.setText(mContext.getString(R.string.Proof_of_Delivery));
            holder.tv_waybill_status.setBackgroundResource(R.drawable.radius_4_bg_green);

            holder.tv_tracking.setVisibility(View.GONE);
            if (Objects.equals("5", rspOrder.orderSource) && mType == 1) {
                holder.tv_create_order.setVisibility(View.VISIBLE);
            } else {
                holder.tv_create_order.setVisibility(View.GONE);
            }

        } else if (Objects.equals("CANCELLED", rspOrder.orderStatus)) {
            holder.tv_waybill_status.setText(mContext.getString(R.string.cancelled_order));
            holder.tv_waybill_status.setBackgroundResource(R.drawable.radius_4_bg_red);

            holder.tv_tracking.setVisibility(View.GONE);
            if (Objects.equals("5", rspOrder.orderSource) && mType == 1) {
                holder.tv_create_order.setVisibility(View.VISIBLE);
            } else {
                holder.tv_create_order.setVisibility(View.GONE);
            }

        } else if (Objects.equals("RETURN", rspOrder.orderStatus)) {
            holder.tv_waybill_status.setText(mContext.getString(R.string.order_returned));
            holder.tv_waybill_status.setBackgroundResource(R.drawable.radius_4_bg_purple);

            holder.tv_tracking.setVisibility(View.VISIBLE);
            holder.tv_create_order.setVisibility(View.GONE);

        } else {
            holder.tv_tracking.setVisibility(View.GONE);
            holder.tv_create_order.setVisibility(View.GONE);
        }

        if (mType == 1) {//寄件
            // Boolean.parseBoolean is true only for "true" in any case, so null or "1" counts as
            // not rated and shows the rate button.
            if (Boolean.parseBoolean(rspOrder.senderHasRate)) {
                holder.tv_remark.setVisibility(View.GONE);
            } else {
                holder.tv_remark.setVisibility(View.VISIBLE);
            }
        }

        if (mType == 2) {//收件
            if (Boolean.parseBoolean(rspOrder.receiverHasRate)) {
                holder.tv_remark.setVisibility(View.GONE);
            } else {
                holder.tv_remark.setVisibility(View.VISIBLE);
            }
        }

        // This check must follow the visibility steps above, since it reads the visibilities they
        // just set.
        if (holder.tv_remark.getVisibility() == View.GONE &&
                holder.tv_tracking.getVisibility() == View.GONE &&
                holder.tv_create_order.getVisibility() == View.GONE) {
            holder.ll_button.setVisibility(View.GONE);
        } else {
            holder.ll_button.setVisibility(View.VISIBLE);
        }


        // The item and rate callbacks are forwarded even when the position is -1, while the track
        // and order-again callbacks below skip that case.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(v, pos);
            });
        }
        if (mOnRateClickListener != null) {
            holder.tv_remark.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                mOnRateClickListener.onButtonClick(v, pos);
            });
        }
        if (mOnTrackClickListener != null) {
            holder.tv_tracking.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != -1) {
                    mOnTrackClickListener.onButtonClick(v, pos);
                }
            });
        }
        if (mOnCreateOrderClickListener != null) {
            holder.tv_create_order.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != -1) {
                    // The analytics click event is recorded before the callback runs.
                    BuriedPoint.INSTANCE.onEventClick("My Order", "01000012", "Order Again (My Order)", "02000006");
                    mOnCreateOrderClickListener.onCreateOrderClick(v, pos);
                }
            });
        }
        // This handler is attached whatever listeners are set. It captures this binding's
        // rspOrder, so a later bind replaces it with the new row's order.
        holder.ivWaybillCopy.setOnClickListener(v -> {
            if (TextUtils.isEmpty(rspOrder.billcode)) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("billcode", rspOrder.billcode));
            ToastUtils.ToastShortCenter(mContext, mContext.getString(R.string.waybill_copied));

        });
    }

    @Override
    public int getItemCount() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    /**
     * Looks up each child view once per inflated item, so binding does not search the view tree
     * again.
     */
    class MyHolderView extends RecyclerView.ViewHolder {
        TextView tv_waybill_no;
        TextView tv_waybill_status;
        TextView tv_label1;
        TextView tv_label2;
        ImageView ivWaybillCopy;
        TextView tv_datetime;
        TextView tv_sender_area;
        TextView tv_sender_city;
        TextView tv_receiver_area;
        TextView tv_receiver_city;

        LinearLayoutCompat ll_button;
        TextView tv_remark;
        TextView tv_tracking;
        TextView tv_create_order;
        RelativeLayout rlParent;

        public MyHolderView(View itemView) {
            super(itemView);

            rlParent = itemView.findViewById(R.id.rlParent);
            tv_waybill_no = itemView.findViewById(R.id.tv_waybill_no);
            tv_waybill_status = itemView.findViewById(R.id.tv_waybill_status);
            tv_label1 = itemView.findViewById(R.id.tv_label1);
            tv_label2 = itemView.findViewById(R.id.tv_label2);
            ivWaybillCopy = itemView.findViewById(R.id.ivWaybillCopy);
            tv_datetime = itemView.findViewById(R.id.tv_datetime);
            tv_sender_area = itemView.findViewById(R.id.tv_sender_area);
            tv_sender_city = itemView.findViewById(R.id.tv_sender_city);
            tv_sender_city = itemView.findViewById(R.id.tv_sender_city);

            tv_receiver_area = itemView.findViewById(R.id.tv_receiver_area);
            tv_receiver_city = itemView.findViewById(R.id.tv_receiver_city);
            ll_button = itemView.findViewById(R.id.ll_button);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_tracking = itemView.findViewById(R.id.tv_tracking);
            tv_create_order = itemView.findViewById(R.id.tv_create_order);

        }
    }
}
