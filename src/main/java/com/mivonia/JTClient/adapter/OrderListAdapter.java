/*
 * Shows a list of strings in a single text view per row. The constructor keeps the given list
 * reference and getItemCount treats null as empty. Each bound row reports taps to the listener
 * stored by setOnItemClickListener, passing the row's adapter position read at tap time.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mTrackingOrderList;

    private OnItemClickListener mOnItemClickListener;
    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    //定义方法并给外面调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener must be set before rows are bound, because onBindViewHolder attaches the
        // row click handler only while a listener is present.
        this.mOnItemClickListener = listener;
    }


    public OrderListAdapter(Context mContext, List<String> trackingOrderList) {
        this.mContext = mContext;
        this.mTrackingOrderList = trackingOrderList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tracking_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // Each row shows its string exactly as given; a null entry shows as empty text, since
        // TextView treats null as an empty string.
        myViewHolder.orderNameTv.setText(mTrackingOrderList.get(position));

        //判断接口监听器接口检查是否为空
        if(mOnItemClickListener != null){
            //为ItemView设置监听器
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the position at click time means a row that has moved since binding
                    // still reports its current index.
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTrackingOrderList == null ? 0 : mTrackingOrderList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orderNameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            orderNameTv = itemView.findViewById(R.id.order_name_tv);
        }
    }
}
