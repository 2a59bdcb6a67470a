/*
 * Lists past search strings with a delete button on each row, and shows a clear-all control only
 * on the last row. Item clicks and delete clicks report the holder's adapter position, read at
 * click time. The clear-all click passes only the view. Each callback is attached during binding
 * and only if its listener is already set, so a listener registered after rows are bound affects
 * only rows bound later.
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

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and may be null. getItemCount then returns zero, so onBindViewHolder only
     * ever sees a non-empty list.
     */
    private List<String> mSearchHistoryList;
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    private OnAllClearListener mOnAllClearListener;

    public SearchHistoryAdapter(Context context, List<String> searchHistoryList) {
        mContext = context;
        mSearchHistoryList = searchHistoryList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void setOnAllClearListener(OnAllClearListener onAllClearListener) {
        mOnAllClearListener = onAllClearListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tracking_search_history_list_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.historyNumberTv.setText(mSearchHistoryList.get(i));

        // Only the last position shows the clear-all layout. With three entries, i == 2 shows it
        // while i == 0 and i == 1 hide it. The else branch matters because holders are recycled:
        // without it, a holder that once bound the last row would keep the layout visible.
        if (mSearchHistoryList.size() >= 1 && i == mSearchHistoryList.size() - 1) {
            myViewHolder.histroyAllClearLayout.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.histroyAllClearLayout.setVisibility(View.GONE);
        }

        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported position matches the row's current place
                    // after insertions or removals above it.
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

        if (mOnDeleteClickListener != null) {
            myViewHolder.historyDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnDeleteClickListener.onDeleteClick(v, position);
                }
            });
        }

        if (mOnAllClearListener != null) {
            myViewHolder.histroyAllClearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the view is passed, because clearing concerns the whole list rather
                    // than one row.
                    mOnAllClearListener.onAllClear(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mSearchHistoryList == null) {
            return 0;
        } else {
            return mSearchHistoryList.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView historyNumberTv;
        ImageButton historyDeleteBtn;
        /**
         * Every row's layout contains this clear-all layout, but binding leaves it visible on the
         * last row only.
         */
        RelativeLayout histroyAllClearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            historyNumberTv = (TextView) itemView.findViewById(R.id.history_number_tv);
            historyDeleteBtn = (ImageButton) itemView.findViewById(R.id.history_delete_btn);
            histroyAllClearLayout = (RelativeLayout) itemView.findViewById(R.id.history_all_clear_layout);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View v, int position);
    }

    public interface OnAllClearListener {
        void onAllClear(View v);
    }
}
