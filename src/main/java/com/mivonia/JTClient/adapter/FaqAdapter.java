/*
 * Shows FAQ rows as expandable items: each row binds its title and content, and tapping anywhere
 * on the row opens or closes the content block. Whether a row is open is read back from
 * contentLl's visibility at tap time rather than stored in the RspFaqRow list. Apart from the
 * context and the list, the adapter keeps no state of its own.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspFaqRow;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.MyHolderView> {
    private Context mContext;
    private ArrayList<RspFaqRow> mFaqRows;

    public FaqAdapter(Context context,ArrayList<RspFaqRow> mFaqRows) {
        this.mContext = context;
        this.mFaqRows = mFaqRows;
    }
    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.faq_list_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolderView myHolderView, int position) {

        myHolderView.titleTv.setText(mFaqRows.get(position).Title);
        myHolderView.contentTv.setText(mFaqRows.get(position).Content);

        // The handler sits on the whole row view, so a tap on the arrow button or on the text
        // toggles the row as well.
        myHolderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE also counts as closed. Opening gives the title regular weight and the
                // triangle icon; closing makes the title bold and shows the next icon.
                if (myHolderView.contentLl.getVisibility() == View.GONE||
                        myHolderView.contentLl.getVisibility() == View.INVISIBLE)
                {
                    myHolderView.titleTv.setTypeface(Typeface.DEFAULT);
                    myHolderView.viewMoreBtn.setImageResource(R.mipmap.triangle);
                    myHolderView.contentLl.setVisibility(View.VISIBLE);
                }
                else{
                    myHolderView.titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                    myHolderView.viewMoreBtn.setImageResource(R.mipmap.next);
                    myHolderView.contentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mFaqRows == null)
            return 0 ;
        else
            return mFaqRows.size() ;
    }

    class MyHolderView extends RecyclerView.ViewHolder{
        ImageButton viewMoreBtn;
        TextView titleTv, contentTv;
        LinearLayout contentLl;
        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            viewMoreBtn = itemView.findViewById(R.id.viewmore_btn);
            titleTv = itemView.findViewById(R.id.title_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            contentLl = itemView.findViewById(R.id.content_ll);
        }
    }
}
