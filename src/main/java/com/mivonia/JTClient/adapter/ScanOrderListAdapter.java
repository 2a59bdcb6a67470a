/*
 * Shows a list of scanned order strings, one per row, each with a remove control. The list is kept
 * by reference and read by position during binding. When a remove listener has been set before a
 * row is bound, tapping that row's close layout reports the holder's current adapter position.
 * Removing the entry and notifying the adapter are left to the listener.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class ScanOrderListAdapter extends RecyclerView.Adapter<ScanOrderListAdapter.MyViewHolder>{

    private Context mContext;
    /**
     * Stored as given and may be null, in which case getItemCount reports zero rows and no binding
     * happens.
     */
    private List<String> mScanOrderList;
    private OnRemoveClickListener mOnRemoveClickListener;

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.mOnRemoveClickListener = onRemoveClickListener;
    }

    public ScanOrderListAdapter(Context context, List<String> scanOrderList) {
        mContext = context;
        mScanOrderList = scanOrderList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.scan_order_list_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.orderNameTv.setText(mScanOrderList.get(i));

        // The listener is read at bind time, so one set after rows are bound only reaches rows
        // bound later.
        if (mOnRemoveClickListener != null) {
            myViewHolder.closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from i, so it still
                    // matches the row after earlier rows are removed and the rest shift without a
                    // rebind. It can be RecyclerView.NO_POSITION (-1) while a layout update is
                    // pending, and that value is passed on as it is.
                    int position = myViewHolder.getAdapterPosition();
                    mOnRemoveClickListener.onRemoveClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mScanOrderList == null) {
            return 0;
        } else {
            return mScanOrderList.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orderNameTv;
        ImageButton closeBtn;
        RelativeLayout closeLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNameTv = (TextView) itemView.findViewById(R.id.order_name_tv);
            closeBtn = (ImageButton) itemView.findViewById(R.id.close_btn);
            closeLayout = (RelativeLayout) itemView.findViewById(R.id.close_layout);

        }
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(View v, int position);
    }
}
