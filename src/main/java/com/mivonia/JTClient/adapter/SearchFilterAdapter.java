/*
 * Shows each string of the given list in its own text row and reports taps to an optional
 * listener. The listener gets only the view and the row's current adapter position; the caller
 * maps that position back into its own list, which the adapter holds by reference, to find the
 * chosen string.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class SearchFilterAdapter extends RecyclerView.Adapter<SearchFilterAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mSearchFilterList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // Setup click event on adapter
    private OnItemClickListener mOnItemClickListener;

    /**
     * Rows already bound while no listener was set stay unclickable until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SearchFilterAdapter(Context context, List<String> searchFilterList) {
        this.mContext = context;
        this.mSearchFilterList = searchFilterList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tracking_search_history_filter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // The string is shown exactly as stored; a null entry just shows empty text.
        myViewHolder.historyNumberTv.setText(mSearchFilterList.get(i));

        // Setup click event on adapter
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the position at click time keeps it right after inserts or removals;
                    // it is -1 once the item is gone, which a caller indexing the list must
                    // handle.
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null list gives zero rows.
        return mSearchFilterList == null ? 0 : mSearchFilterList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView historyNumberTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            historyNumberTv = itemView.findViewById(R.id.history_number_tv);
        }
    }
}
