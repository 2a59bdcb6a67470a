/*
 * Draws a waybill's tracking events as a vertical timeline, one row per RspBillDetailNew.
 * getItemViewType sorts rows by position into only-one, top, normal and end. The top and only-one
 * rows get a blue dot and black text. Rows further down get a gray dot and gray text, and the top
 * or bottom line is hidden where the timeline starts or ends. Binding formats the scan date as
 * year/MM/DD and the time as HH:MM, then sets the status text and the customer tracking text, and
 * hides the city view.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.Date;
import com.mivonia.JTClient.model.Response.RspBillDetailNew;
import com.mivonia.JTClient.model.Response.ScanTime;
import com.mivonia.JTClient.model.Response.Time;

import java.util.ArrayList;

public class TrackingStatusListAdapter extends RecyclerView.Adapter<TrackingStatusListAdapter.MyHolderView> {

    /**
     * View type values returned by getItemViewType and compared in onBindViewHolder to pick the
     * dot, the line visibility and the text colors.
     */
    private static final int TYPE_ONLY_ONE = 0;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_END = 3;

    private Context mContext;
    private ArrayList<RspBillDetailNew> mTrackingList;
    private OnCallClickListener mCallClickListener;
    private OnDropPointClickListener mOnDropPointClickListener;
    private OnNextDropPointClickListener mOnNextDropPointClickListener;
    /**
     * Overwritten with the staff contact of each row as it is bound, so it holds the value from
     * the most recently bound row.
     */
    private String phontNum;
    /**
     * Set each time a holder is created, from the language of the context's locale.
     */
    private String language;

    public interface OnCallClickListener {
        void onClick(int position);
    }

    public interface OnDropPointClickListener {
        void onClick(int position);
    }

    public interface OnNextDropPointClickListener {
        void onClick(int position);
    }

    class MyHolderView extends RecyclerView.ViewHolder {

        TextView trackingDateTv;
        TextView trackingTimeTv;
        TextView topLineTv;
        ImageView dotIv;
        TextView bottomLineTv;
        TextView trackingStateTv;
        TextView trackingCityTv;
        TextView trackingScanStatusTv;
        ImageView informationIv;
        ImageView informationNextIv;
        ImageView phoneIv;
        RelativeLayout infoLayout1;
        RelativeLayout infoLayout2;

        public MyHolderView(View view) {
            super(view);

            trackingDateTv = (TextView) view.findViewById(R.id.tracking_date_tv);
            trackingTimeTv = (TextView) view.findViewById(R.id.tracking_time_tv);
            topLineTv = (TextView) view.findViewById(R.id.top_line_tv);
            dotIv = (ImageView) view.findViewById(R.id.dot_iv);
            bottomLineTv = (TextView) view.findViewById(R.id.bottom_line_tv);
            trackingStateTv = (TextView) view.findViewById(R.id.tracking_state_tv);
            trackingCityTv = (TextView) view.findViewById(R.id.tracking_city_tv);
            trackingScanStatusTv = (TextView) view.findViewById(R.id.tracking_scan_status_tv);
            informationIv = (ImageView) view.findViewById(R.id.information_iv);
            informationNextIv = (ImageView) view.findViewById(R.id.information_next_iv);
            phoneIv = (ImageView) view.findViewById(R.id.tracking_call_iv);
            infoLayout1 = (RelativeLayout) view.findViewById(R.id.info_layout1);
            infoLayout2 = (RelativeLayout) view.findViewById(R.id.info_layout2);
            // Read from the outer adapter's context, so every new holder refreshes this
            // adapter-wide field.
            language = mContext.getResources().getConfiguration().locale.getLanguage();

        }
    }

    public void setOnClickListener(OnCallClickListener listener) {
        this.mCallClickListener = listener;
    }

    public void setOnDropPointClickListener(OnDropPointClickListener listener) {
        this.mOnDropPointClickListener = listener;
    }

    public void setOnNextDropPointClickListener(OnNextDropPointClickListener listener) {
        this.mOnNextDropPointClickListener = listener;
    }

    /**
     * The list is stored as given and may be null; getItemCount then reports 0.
     */
    public TrackingStatusListAdapter(Context mContext, ArrayList<RspBillDetailNew> mTrackingList) {
        this.mContext = mContext;
        this.mTrackingList = mTrackingList;
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same layout; only the styling done in onBindViewHolder differs.
        MyHolderView viewHolder = new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.tracking_status_list_item, parent, false));
        return viewHolder;
    }

    //设置联系人信息
    private void setPeopleInformation(MyHolderView holder, int position) {
        //联系人信息
        final String mCustomerTracking = mTrackingList.get(position).getCustomerTracking();
        holder.trackingScanStatusTv.setText(mCustomerTracking);
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {
        RspBillDetailNew rspBillDetailNew = mTrackingList.get(position);
        // A null entry returns early, so the recycled holder keeps what it showed for an earlier
        // row.
        if (rspBillDetailNew == null) {
            return;
        }
        phontNum = rspBillDetailNew.getStaffContact();
        // The only-one type hides both connector lines, since a single event has nothing above or
        // below it.
        if (getItemViewType(position) == TYPE_ONLY_ONE) {
            holder.topLineTv.setVisibility(View.INVISIBLE);
            holder.bottomLineTv.setVisibility(View.INVISIBLE);
            holder.dotIv.setImageResource(R.mipmap.blue);
            holder.trackingDateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingTimeTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingStateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingScanStatusTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingCityTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else if (getItemViewType(position) == TYPE_TOP) {
            holder.topLineTv.setVisibility(View.INVISIBLE);
            holder.dotIv.setImageResource(R.mipmap.blue);
            holder.trackingDateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingTimeTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingStateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingScanStatusTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.trackingCityTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else if (getItemViewType(position) == TYPE_END) {
            holder.bottomLineTv.setVisibility(View.INVISIBLE);
            holder.dotIv.setImageResource(R.mipmap.gray);
            holder.trackingDateTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingTimeTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingStateTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingScanStatusTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingCityTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        } else {
            holder.topLineTv.setVisibility(View.VISIBLE);
            holder.dotIv.setImageResource(R.mipmap.gray);
            holder.trackingDateTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingTimeTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingStateTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingScanStatusTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.trackingCityTv.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        }

        // A null scan time, or a missing date or time, leaves the date and time texts from the
        // holder's earlier row.
        ScanTime scanTime = rspBillDetailNew.getScanTime();
        if (scanTime == null) {
        } else {
            Date mDate = scanTime.getDate();
            Time mTime = scanTime.getTime();

            if (mDate == null || mTime == null) {
            } else {
                String year = mDate.getYear().toString();
                String month = mDate.getMonth().toString();
                String day = mDate.getDay().toString();

                if (TextUtils.isEmpty(month)) {
                } else {
                    // Pads single-digit parts to two digits: a month of 7 and a day of 5 give "07"
                    // and "05". The date then ends in "/07/05".
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                }

                if (TextUtils.isEmpty(day)) {
                } else {
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                }

                holder.trackingDateTv.setText(year + "/" + month + "/" + day);

                String rspHour = mTime.getHour().toString();
                String rspMinute = mTime.getMinute().toString();

                if (TextUtils.isEmpty(rspHour)) {
                } else {
                    // An hour of 9 and a minute of 5 become "09:05".
                    if (rspHour.length() == 1) {
                        rspHour = "0" + rspHour;
                    }
                }

                if (TextUtils.isEmpty(rspMinute)) {
                } else {
                    if (rspMinute.length() == 1) {
                        rspMinute = "0" + rspMinute;
                    }
                }

                holder.trackingTimeTv.setText(rspHour + ":" + rspMinute);
            }
        }

        //运单状态
        holder.trackingStateTv.setText(rspBillDetailNew.getStatus());
        // The city view is hidden on every row, whatever the data holds.
        holder.trackingCityTv.setVisibility(View.GONE);

        //设置联系人信息
        setPeopleInformation(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder and getItemViewType are never called for
        // it.
        if (mTrackingList == null) {
            return 0;
        }
        return mTrackingList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0, 1 and 2 give top, normal and end. With 1 item, position 0
        // gives only-one.
        if (position == 0) {//第一行，top
            if (mTrackingList.size() > 1) {
                return TYPE_TOP;
            } else
                return TYPE_ONLY_ONE;
        } else if ((position == mTrackingList.size() - 1) || mTrackingList.size() < 2) {
            return TYPE_END;
        } else {
            return TYPE_NORMAL;
        }
    }
}
