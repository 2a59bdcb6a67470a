/*
 * Shows each string of the given list as a tag row and forwards taps to an optional listener with
 * the row's current adapter position. The list is held by reference, so the caller owns it and
 * indexes it with that position to find the tapped tag.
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

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.MyHolderView> {
    private Context mContext;
    private ArrayList<String> tagList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // Setup click event on adapter
    private OnItemClickListener onItemClickListener;

    /**
     * Only rows bound after this call get click handlers; earlier rows need rebinding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TagAdapter(Context context, ArrayList<String> tagList) {
        this.mContext = context;
        this.tagList = tagList;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_tags, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolderView myHolderView, int i) {
        // One tag per row, shown as stored.
        myHolderView.tag.setText(tagList.get(i));

        // Setup click event on adapter
        if (onItemClickListener != null) {
            myHolderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the live position instead of the bound i so taps stay correct after the
                    // list changes; -1 if the item was removed.
                    int position = myHolderView.getAdapterPosition();
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null list counts as empty.
        return tagList == null ? 0 : tagList.size();
    }

    class MyHolderView extends RecyclerView.ViewHolder {
        TextView tag;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);

            tag = itemView.findViewById(R.id.tag_tv);
        }
    }
}
