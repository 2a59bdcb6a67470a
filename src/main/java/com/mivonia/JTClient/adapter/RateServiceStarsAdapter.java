/*
 * Draws a row of star checkboxes, one per Boolean in the given list, checked where the value is
 * true. The adapter never writes to the list; taps are forwarded to the optional listener with the
 * star's current position, and the caller updates the flags and refreshes the adapter to show the
 * new rating.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.ArrayList;

public class RateServiceStarsAdapter extends RecyclerView.Adapter<RateServiceStarsAdapter.MyHolderView> {

    private Context mContext;
    /**
     * This empty list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero stars.
     */
    private ArrayList<Boolean> mStars = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // Setup click event on adapter
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public RateServiceStarsAdapter(Context context, ArrayList<Boolean> mStars) {
        this.mContext = context;
        this.mStars = mStars;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.rate_service_star_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolderView myHolderView, int i) {
        // The Boolean is unboxed here, so a null element in the list throws NullPointerException.
        myHolderView.starCb.setChecked(mStars.get(i));

        // Setup click event on adapter
        if (mOnItemClickListener != null) {
            // The handler sits on the checkbox, not on itemView; a tap toggles the box's own
            // checked state first, so it can differ from mStars until the row is rebound.
            myHolderView.starCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Current position, not the bound i, so the correct star is reported after the
                    // list changes; -1 if the row was removed.
                    int position = myHolderView.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mStars == null ? 0 : mStars.size();
    }

    class MyHolderView extends RecyclerView.ViewHolder {
        CheckBox starCb;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);

            starCb = itemView.findViewById(R.id.rate_service_star);
        }
    }

}
