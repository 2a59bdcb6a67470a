/*
 * Lists order sources (RspSourceAmount) as rows with a label, a count in parentheses and a
 * checkbox. In history-filter mode with exactly two entries it inflates item_order_source_1,
 * labels codes "1" and "2" with two payment names and hides counts; otherwise it inflates
 * item_order_source and maps codes "1" to "6" to six platform labels. loadingAmount hides or shows
 * the counts in the normal mode and redraws. Taps go to the listener with the holder and position;
 * the adapter never changes selected.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspSourceAmount;

import java.util.ArrayList;

public class SelectSourceAdapter extends RecyclerView.Adapter<SelectSourceAdapter.MyHolderView> {
    private ArrayList<RspSourceAmount> mSourceList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Hides the counts while true, but only outside the two-entry history-filter mode.
     */
    private boolean mIsLoading = false;
    private boolean isHistoryFilter = false;

    /**
     * Does not notify; layout choice happens in onCreateViewHolder, so call this before rows are
     * first created, because holders already made keep the layout they were inflated with.
     */
    public void setHistoryFilter(boolean historyFilter) {
        isHistoryFilter = historyFilter;
    }

    public SelectSourceAdapter(Context context, ArrayList<RspSourceAmount> sourceList){
        this.mContext = context;
        if (sourceList == null) {
            this.mSourceList = new ArrayList<>();
        } else {
            this.mSourceList = sourceList;
        }
    }

    /**
     * Redraws all rows so each one shows or hides its count under the new flag.
     */
    public void loadingAmount(boolean isLoading){
        this.mIsLoading = isLoading;
        notifyDataSetChanged();
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on list size and the flag, not viewType: flag on with 2 entries gives
        // item_order_source_1, flag on with 3 entries gives item_order_source.
        if (mSourceList.size() == 2 && isHistoryFilter) {
            return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_order_source_1, parent,false));
        }
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_order_source, parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {
        // A source code outside the handled ones leaves the label and count as the holder last had
        // them.
        RspSourceAmount source = mSourceList.get(position);
        if (mSourceList.size() == 2 && isHistoryFilter) {
            if ("1".equals(source.source)) {
                holder.logoTv.setText("Shopeepay / SPayLater");
                holder.amountTv.setText("(" + source.amount + ")");
            } else if ("2".equals(source.source)) {
                holder.logoTv.setText("Gopay");
                holder.amountTv.setText("(" + source.amount + ")");
            }
        } else {
            if ("1".equals(source.source)) {
                holder.logoTv.setText("Tokopedia");
                holder.amountTv.setText("(" + source.amount + ")");
            } else if ("2".equals(source.source)) {
                holder.logoTv.setText("Shopee");
                holder.amountTv.setText("(" + source.amount + ")");
            } else if ("3".equals(source.source)) {
                holder.logoTv.setText("Bukalapak");
                holder.amountTv.setText("(" + source.amount + ")");
            } else if ("4".equals(source.source)) {
                holder.logoTv.setText("Lazada");
                holder.amountTv.setText("(" + source.amount + ")");
            } else if ("5".equals(source.source)) {
                holder.logoTv.setText("J&T Express");
                holder.amountTv.setText("(" + source.amount + ")");
            } else if ("6".equals(source.source)) {
                holder.logoTv.setText("Others");
                holder.amountTv.setText("(" + source.amount + ")");
            }
        }

        // Counts are always hidden in two-entry history mode; otherwise mIsLoading decides.
        if (mSourceList.size() == 2 && isHistoryFilter) {
            holder.amountTv.setVisibility(View.INVISIBLE);
        } else {
            if (mIsLoading){
                holder.amountTv.setVisibility(View.INVISIBLE);
            }else{
                holder.amountTv.setVisibility(View.VISIBLE);
            }
        }

        holder.selectCb.setChecked(source.selected);
        // position is captured at bind time and passed as is to the listener.
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener){
                    mOnItemClickListener.click(holder,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mSourceList is never null here because the constructor replaces null with an empty list.
        if (null != mSourceList){
            return mSourceList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(SelectSourceAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void click(MyHolderView holderView, int position);
    }

    /**
     * selectCb is public so code that receives the holder, such as the click listener, can reach
     * the checkbox.
     */
    public class MyHolderView extends RecyclerView.ViewHolder{
        LinearLayout itemLl;
        TextView logoTv;
        TextView amountTv;
        public CheckBox selectCb;

        public MyHolderView(View itemView) {
            super(itemView);
            itemLl = itemView.findViewById(R.id.item_ll);
            logoTv = itemView.findViewById(R.id.logo_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            selectCb = itemView.findViewById(R.id.select_cb);
        }
    }
}
