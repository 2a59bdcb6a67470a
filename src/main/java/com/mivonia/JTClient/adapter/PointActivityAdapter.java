/*
 * Binds a list of point-activity records into RecyclerView rows. Each row shows the record's time,
 * a localized label for its source and a signed, colored point amount. The constructor keeps the
 * given list, or an empty one when it is null, and binding reads that list by position. The list
 * is held by reference, so changes the caller makes to it appear once the adapter is notified. The
 * two listener interfaces and their setters only store callbacks in fields.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspPointActivity;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

import java.util.ArrayList;

/**
 * 积分明细
 */
public class PointActivityAdapter extends RecyclerView.Adapter<PointActivityAdapter.MyHolderView> {

    /**
     * Used both to inflate rows and to resolve the string and color resources while binding.
     */
    private Context mContext;
    private ArrayList<RspPointActivity> mPointActivityList;

    public PointActivityAdapter(Context context, ArrayList<RspPointActivity> mPointActivityList) {
        this.mContext = context;
        // Replacing null with an empty list lets onBindViewHolder and getItemCount read the list
        // without further checks. A non-null list is stored as the same object, not copied.
        if(mPointActivityList == null){
            this.mPointActivityList = new ArrayList<>();
        }else {
            this.mPointActivityList = mPointActivityList;
        }
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment of the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_activity, viewGroup, false);
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView myHolderView, int i) {
        RspPointActivity pointActivity = mPointActivityList.get(i);
        myHolderView.timeTv.setText(pointActivity.activityTime);
        // The source string is compared with fixed values in order, with the constant on the left
        // of equals. A null activitySource therefore falls through every branch to the final else
        // and gets the point_others label. Two different source values share point_shipment, and
        // both the literal "others" and any unmatched value end up with point_others.
        if ("游戏".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_game));
        } else if ("签到".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_check));
        } else if ("减少分的".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_voucher));
        } else if ("签收".equals(pointActivity.activitySource) || "退件签收".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_shipment));
        } else if ("others".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_others));
        } else if ("注册会员身份".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_login));
        } else if ("积分奖励".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_level));
        } else if ("兑换商品".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.goods_edemption));
        } else if ("兑换优惠券".equals(pointActivity.activitySource)) {
            myHolderView.sourceTv.setText(mContext.getString(R.string.voucher_redemption));
        } else {
            myHolderView.sourceTv.setText(mContext.getString(R.string.point_others));
        }

        // Flag "1" renders a plus sign, the amount and the point suffix in green, so an amount of
        // 20 shows "+20" followed by the point string. Flag "2" renders the same text with a minus
        // sign, in red. Any other flag, including null, shows empty text.
        if ("1".equals(pointActivity.increaseDecreaseFlag)) {
            myHolderView.pointTv.setText("+" + pointActivity.amount + mContext.getString(R.string.point));
            myHolderView.pointTv.setTextColor(mContext.getColor(R.color.text_green));
        } else if ("2".equals(pointActivity.increaseDecreaseFlag)) {
            myHolderView.pointTv.setText("-" + pointActivity.amount + mContext.getString(R.string.point));
            myHolderView.pointTv.setTextColor(mContext.getColor(R.color.colorRed));
        } else {
            myHolderView.pointTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (mPointActivityList != null) {
            return mPointActivityList.size();
        }
        return 0;
    }
    /**
     * Looks up the row's views once per inflated item, so binding only has to set their content.
     */
    public class MyHolderView extends RecyclerView.ViewHolder {
        RelativeLayout itemRl;
        SourceSansProRegularTextView timeTv;
        SourceSansProSemiBoldTextView sourceTv, pointTv;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            itemRl = itemView.findViewById(R.id.item_rl);
            timeTv = itemView.findViewById(R.id.time_tv);
            sourceTv = itemView.findViewById(R.id.source_tv);
            pointTv = itemView.findViewById(R.id.point_tv);
        }
    }

    /**
     * 点击事件监听器
     */
    public interface OnItemClickListener {
        void click(MyHolderView holder, int position);
    }

    /**
     * 长按事件监听器
     */
    public interface OnItemLongClickListener {
        void longClick(MyHolderView holder, int position);
    }


    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }
}
