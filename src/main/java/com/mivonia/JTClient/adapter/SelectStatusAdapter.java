/*
 * Shows one row per RspStatusAmount as a status filter. Each row gets a label for status codes 0
 * to 5 and the count in parentheses. A row whose selected flag is set gets a red border, red text
 * and a semibold font; other rows are gray with the regular font. A tap on a row goes to an
 * optional listener with the holder and position. The adapter never changes the selected flags
 * itself, so a new highlight appears only after its owner updates them and rebinds.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspStatusAmount;

import java.util.ArrayList;

/**
 * @Description: 状态筛选
 */
public class SelectStatusAdapter extends RecyclerView.Adapter<SelectStatusAdapter.MyHolderView> {

    /**
     * Used to inflate rows and to load resources and the font files from assets.
     */
    private Context mContext;

    /**
     * Stays null until a listener is set, and taps do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Never null after construction, because the constructor puts an empty list in place of null.
     */
    private ArrayList<RspStatusAmount> mStatusList ;

    public interface OnItemClickListener {
        void click(MyHolderView holder, int position);
    }

    /**
     * A non-null list is stored by reference, so later changes the caller makes to it show up once
     * the adapter is notified.
     */
    public SelectStatusAdapter(Context mContext, ArrayList<RspStatusAmount> mStatusList) {
        this.mContext = mContext;
        if (mStatusList == null){
            this.mStatusList = new ArrayList<>();
        }else {
            this.mStatusList = mStatusList;
        }
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolderView viewHolder = new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_order_status, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolderView myHolderView, final int position) {
        RspStatusAmount statusAmount = mStatusList.get(position);
        // Only codes 0 to 5 set the texts. Any other code leaves the label and count from whatever
        // row this recycled holder showed before.
        if (statusAmount.status == 0) {
            myHolderView.statusTv.setText(R.string.all_order);
            // An amount of 12 is shown as "(12)".
            myHolderView.amountTv.setText("("+ statusAmount.amount+")");
        }else if (statusAmount.status == 1) {
            myHolderView.statusTv.setText(R.string.pending_order);
            myHolderView.amountTv.setText("("+ statusAmount.amount+")");
        }else if (statusAmount.status == 2) {
            myHolderView.statusTv.setText(R.string.process_order);
            myHolderView.amountTv.setText("("+ statusAmount.amount+")");
        }else if (statusAmount.status == 3){
            myHolderView.statusTv.setText(R.string.delivered_order);
            myHolderView.amountTv.setText("("+ statusAmount.amount+")");
        }else if (statusAmount.status == 4){
            myHolderView.statusTv.setText(R.string.return_order);
            myHolderView.amountTv.setText("("+ statusAmount.amount+")");
        }else if (statusAmount.status == 5){
            myHolderView.statusTv.setText(R.string.cancelled_order);
            myHolderView.amountTv.setText("("+ statusAmount.amount+")");
        }

        // Both branches set the background, both colors and both typefaces, so a recycled holder
        // never keeps the previous row's look.
        if (statusAmount.selected){
            myHolderView.itemLl.setBackground(mContext.getResources().getDrawable(R.drawable.boader_radius_gary_line_red_8));
            myHolderView.statusTv.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
            myHolderView.amountTv.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
            // The typeface is built from the asset file again on every bind of a selected row.
            myHolderView.statusTv.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/SourceSansPro-SemiBold.ttf"));
            myHolderView.amountTv.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/SourceSansPro-SemiBold.ttf"));
        }else {
            myHolderView.itemLl.setBackground(mContext.getResources().getDrawable(R.drawable.boader_radius_white_line_gray_8));
            myHolderView.statusTv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            myHolderView.amountTv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            myHolderView.statusTv.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/SourceSansPro-Regular.ttf"));
            myHolderView.amountTv.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/SourceSansPro-Regular.ttf"));
        }

        // A new listener replaces the old one on each bind, so a tap reports the position this
        // holder was last bound to.
        myHolderView.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null) {
                    mOnItemClickListener.click(myHolderView,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The constructor never stores null, so this returns the list size.
        if (mStatusList != null) {
            return mStatusList.size();
        }
        return 0;
    }

    /**
     * 自定义ViewHolder    里面是Item的空间声明
     */
    public class MyHolderView extends RecyclerView.ViewHolder {
        TextView statusTv;
        TextView amountTv;
        LinearLayout itemLl;

        /**
         * Looks up the row container and the two text views in the inflated item_order_status
         * layout.
         */
        public MyHolderView(View itemView) {
            super(itemView);
            itemLl = (LinearLayout) itemView.findViewById(R.id.item_ll);
            statusTv = (TextView) itemView.findViewById(R.id.status_tv);
            amountTv = (TextView) itemView.findViewById(R.id.amount_tv);
        }
    }

    /**
     * Can be called before or after rows are bound, because the click handler reads the field only
     * when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
