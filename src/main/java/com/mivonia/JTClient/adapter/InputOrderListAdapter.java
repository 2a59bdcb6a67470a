/*
 * Lists entered waybill numbers, one row per InputOrder, and forwards taps on a row's close area
 * or tag area to optional remove and tag listeners with the row's current adapter position. Only
 * waybillNum is bound; the status field is not read here. Both setters must be called before rows
 * are bound, because handlers are attached in onBindViewHolder only for listeners that already
 * exist.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class InputOrderListAdapter extends RecyclerView.Adapter<InputOrderListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held as passed in; a null list gives zero rows.
     */
    private List<InputOrder> mOrderList;

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.mOnRemoveClickListener = onRemoveClickListener;
    }

    private OnRemoveClickListener mOnRemoveClickListener;


    public void setmOnTagClickListener(OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }

    private OnTagClickListener mOnTagClickListener;

    public InputOrderListAdapter(Context context, List<InputOrder> orderList) {
        mContext = context;
        mOrderList = orderList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.input_order_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        myViewHolder.orderNameTv.setText(mOrderList.get(position).waybillNum);

        if (mOnRemoveClickListener != null){
            myViewHolder.closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. It is RecyclerView.NO_POSITION (-1) when
                    // the row has already been removed or the data changed before layout. The
                    // pos>=0 check drops such taps, for example a quick second tap on a row that
                    // is being removed, so the listener never receives a negative index.
                    int pos = myViewHolder.getAdapterPosition();
                    if (pos>=0){
                        mOnRemoveClickListener.onRemoveClick(v,pos);
                    }
                }
            });
        }
        if (mOnTagClickListener != null){
            myViewHolder.waybillTagRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check as for removal: taps on a row that no longer has an adapter
                    // position are ignored.
                    int pos = myViewHolder.getAdapterPosition();
                    if (pos>=0){
                        mOnTagClickListener.onTagClick(v,pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mOrderList == null)
            return 0 ;
        else
            return mOrderList.size() ;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int pos);
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(View view, int pos);
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout waybillTagRl;
        TextView orderNameTv;
        RelativeLayout closeLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            waybillTagRl = itemView.findViewById(R.id.waybill_tag_rl);
            orderNameTv = itemView.findViewById(R.id.order_name_tv);
            closeLayout = itemView.findViewById(R.id.close_layout);
        }
    }

}
