/*
 * Shows a list of drop points, one row per RspDroppoint, with site code, site name, city and a
 * distance converted to kilometres. The adapter keeps the list reference given to the constructor,
 * so later changes to that list appear once the caller notifies the adapter. onCreateViewHolder
 * inflates the row layout and MyHolderView looks up its four text views once per holder.
 * onBindViewHolder then fills those views for each position and forwards row taps to the listener
 * stored by setOnItemClickListener.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspDroppoint;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public  class NearbyPointListAdapter extends RecyclerView.Adapter<NearbyPointListAdapter.MyHolderView> {
    private int count = 1;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<RspDroppoint> mDroppointList;

    public NearbyPointListAdapter(Context mContext, ArrayList<RspDroppoint> mDroppointList) {
        this.mContext = mContext;
        this.mDroppointList = mDroppointList;
    }

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    //定义方法并给外面调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is attached to rows only inside onBindViewHolder, so it should be set
        // before the list is shown; rows already bound get it only when they are bound again.
        this.mOnItemClickListener = listener;
    }
    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.nearby_point_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolderView myHolderView, int position) {
        // Rows are recycled, so the four text fields are cleared first; otherwise an empty field
        // would keep the previous row's text.
        myHolderView.myDroppointSiteCodeTv.setText("");
        myHolderView.myDroppointSiteNameTv.setText("");
        myHolderView.myDroppointCityTv.setText("");
        myHolderView.mDistanceTv.setText("");

        // Whatever StringFormatUtils.isEmpty treats as empty leaves the field blank, because of
        // the clearing above.
        if (!StringFormatUtils.isEmpty(mDroppointList.get(position).siteCode))
            myHolderView.myDroppointSiteCodeTv.setText(mDroppointList.get(position).siteCode);
        if (!StringFormatUtils.isEmpty(mDroppointList.get(position).siteName))
            myHolderView.myDroppointSiteNameTv.setText(mDroppointList.get(position).siteName);
        if (!StringFormatUtils.isEmpty(mDroppointList.get(position).city))
            myHolderView.myDroppointCityTv.setText(mDroppointList.get(position).city);
        // The distance field is cleared beforehand, so a recycled row with an empty or
        // unparseable distance shows no distance.
        if (!StringFormatUtils.isEmpty(mDroppointList.get(position).distance)) {
            // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 prints
            // as "0.50" rather than ".5".
            DecimalFormat df = new DecimalFormat("######0.00");
            try {
                // The distance string is divided by 1000 to give the kilometre value shown: "1534"
                // becomes 1.534 and prints as "1.53 KM", and "250" prints as "0.25 KM". A
                // non-numeric string makes Double.valueOf throw, and the catch below leaves the
                // field blank.
                double mDistance = Double.valueOf(mDroppointList.get(position).distance) / 1000;
                myHolderView.mDistanceTv.setText(df.format(mDistance) + " KM");
            } catch (Exception e) {
            }

        }

        //判断接口监听器接口检查是否为空
        if(mOnItemClickListener!=null){
            //为ItemView设置监听器
            myHolderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of using the bound position, so a
                    // row that has moved since binding still reports its current index; while a
                    // row is being removed, RecyclerView can report NO_POSITION (-1).
                    int position = myHolderView.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mDroppointList == null ? 0 : mDroppointList.size();
    }

    class MyHolderView extends RecyclerView.ViewHolder {

        TextView myDroppointSiteCodeTv;
        TextView myDroppointSiteNameTv;
        TextView myDroppointCityTv;
        TextView mDistanceTv;
        public MyHolderView(View itemView) {
            super(itemView);

            myDroppointSiteCodeTv =  itemView.findViewById(R.id.nearby_point_name_tv);
            myDroppointSiteNameTv = itemView.findViewById(R.id.nearby_point_siteName_tv);
            myDroppointCityTv = itemView.findViewById(R.id.nearby_point_city_tv);
            mDistanceTv = itemView.findViewById(R.id.distance_tv);
        }
    }
}
