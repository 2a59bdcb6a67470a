/*
 * Shows comment tags in a RecyclerView, one text cell per RspCommentTag, with a yellow background
 * for selected tags and a gray one for the rest. The list is kept by reference, not copied, so the
 * caller toggles isSelected in its own list and must notify the adapter before the new backgrounds
 * appear. Taps go to the optional listener with the cell's current adapter position, which the
 * caller uses to index that same list.
 */
package com.mivonia.JTClient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspCommentTag;

import java.util.ArrayList;

public class CommentTagAdapter extends RecyclerView.Adapter<CommentTagAdapter.MyHolderView> {
    private Context mContext;

    private ArrayList<RspCommentTag> mCommentTagList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // Setup click event on adapter
    private OnItemClickListener mOnItemClickListener;

    /**
     * Set this before rows are bound: rows bound while the listener is null get no click handler
     * until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CommentTagAdapter(Context context, ArrayList<RspCommentTag> mCommentTagList) {
        this.mContext = context;
        this.mCommentTagList = mCommentTagList;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_commet_tag, viewGroup, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final MyHolderView myHolderView, int i) {
        // The same index i reads both the text and the selection flag, so each cell reflects
        // exactly one list entry.
        myHolderView.commentTv.setText(mCommentTagList.get(i).content);

        // Only the background depends on selection; both branches set the same text color.
        if (mCommentTagList.get(i).isSelected) {
            myHolderView.commentTv.setTextColor(mContext.getResources().getColor(R.color.colorInputText));
            myHolderView.commentTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_content_yellow));
        } else {
            myHolderView.commentTv.setTextColor(mContext.getResources().getColor(R.color.colorInputText));
            myHolderView.commentTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_content_gray));
        }

        // Setup click event on adapter
        if (mOnItemClickListener != null) {
            myHolderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than using the captured i, because
                    // rows can move after binding; it is RecyclerView.NO_POSITION (-1) if the item
                    // has already been removed.
                    int position = myHolderView.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing instead of failing.
        return mCommentTagList == null ? 0 : mCommentTagList.size();
    }

    class MyHolderView extends RecyclerView.ViewHolder {
        LinearLayout commentLl;
        TextView commentTv;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);

            commentLl = itemView.findViewById(R.id.comment_ll);
            commentTv = itemView.findViewById(R.id.comment_tv);
        }
    }
}
