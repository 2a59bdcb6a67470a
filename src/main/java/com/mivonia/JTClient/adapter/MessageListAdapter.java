package com.mivonia.JTClient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.db.MessageEntity;

import java.util.ArrayList;

/**
 * Lists messages with an unread dot and bold title, and an edit mode that shows a selection
 * checkbox per row.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyHolderView> {

    private Context mContext;
    private ArrayList<MessageEntity> mMessages;
    private boolean isEdit = false;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * A null list is replaced by an empty one; otherwise the caller's list is held as is, so later
     * changes to it show only after a notify call.
     */
    public MessageListAdapter(Context context, ArrayList<MessageEntity> messages){
        mContext = context;
        if (messages == null) {
            mMessages = new ArrayList<>();
        } else {
            mMessages = messages;
        }
    }

    /**
     * Only affects rows bound afterwards; the caller must refresh the adapter for visible rows to
     * switch mode.
     */
    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView myHolderView, @SuppressLint("RecyclerView") int position) {
        MessageEntity messageEntity = mMessages.get(position);
        myHolderView.titleTv.setText(messageEntity.title);
        // Takes the first ten characters of createAt and swaps '-' for '/', e.g. "2023-05-07
        // 10:00" becomes "2023/05/07"; a shorter string throws.
        myHolderView.timeTv.setText(messageEntity.createAt.substring(0, 10).replace("-", "/"));
        // isRead equal to 1 means read; any other value is drawn as unread.
        if (messageEntity.isRead == 1) {
            myHolderView.point.setVisibility(View.GONE);
            myHolderView.titleTv.getPaint().setFakeBoldText(false);
        } else {
            myHolderView.point.setVisibility(View.VISIBLE);
            myHolderView.titleTv.getPaint().setFakeBoldText(true);
        }

        // In edit mode the dot is hidden even for unread rows, overriding the step above.
        if (isEdit) {
            myHolderView.selectCb.setVisibility(View.VISIBLE);
            myHolderView.point.setVisibility(View.GONE);
        } else {
            myHolderView.selectCb.setVisibility(View.GONE);
            // Leaving edit mode clears the checkbox so a recycled row never keeps a stale
            // selection.
            myHolderView.selectCb.setChecked(false);
            if (messageEntity.isRead == 1) {
                myHolderView.point.setVisibility(View.GONE);
            } else {
                myHolderView.point.setVisibility(View.VISIBLE);
            }
        }
        myHolderView.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnItemClickListener) {
                    // position is the one captured at bind time, not the holder's current adapter
                    // position.
                    mOnItemClickListener.click(myHolderView, position);
                }
            }
        });
        myHolderView.itemRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long press is ignored in edit mode. Returning false leaves the event unconsumed,
                // so a click may also follow.
                if (!isEdit){
                    if (null != mOnItemLongClickListener) {
                        mOnItemLongClickListener.longClick(myHolderView, position);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMessages != null ? mMessages.size() : 0;
    }

    public class MyHolderView extends RecyclerView.ViewHolder {

        RelativeLayout itemRl;
        public CheckBox selectCb;
        View point;
        TextView titleTv;
        TextView timeTv;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            itemRl = itemView.findViewById(R.id.item_rl);
            selectCb = itemView.findViewById(R.id.select_cb);
            point = itemView.findViewById(R.id.point_v);
            titleTv = itemView.findViewById(R.id.title_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
        }
    }

    public interface OnItemClickListener {
        void click(MyHolderView myHolderView, int position);
    }

    public interface OnItemLongClickListener {
        void longClick(MyHolderView myHolderView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
