/*
 * Lists saved locations, each stored as a slash-separated string. The first part is shown as the
 * province and the remaining parts form a second line. The holder records the inflated visibility
 * of the number text and of both default controls. Each bind restores those values before applying
 * the row's own state, so recycled rows start from the same baseline. The entry equal to the
 * addressFrom string given at construction gets the default control, and when isSetDefault is true
 * the other rows show the non-default control. Row clicks and clicks on either default control go
 * to separate listeners.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class SearchLocationHistoryAdapter extends RecyclerView.Adapter<SearchLocationHistoryAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mSearchFilterList;
    private OnItemClickListener mOnItemClickListener;
    private OnDefaultCityClickListener mOnDefaultCityClickListener;
    /**
     * Compared by exact string equality with each entry to pick the row marked as default; a null
     * value matches no non-null entry.
     */
    private String mAddressFrom;
    /**
     * When true, every row that is not the default shows the non-default control, whatever the
     * layout's own visibility for it.
     */
    private boolean mIsSetDefault;

    public SearchLocationHistoryAdapter(Context context, List<String> searchFilterList, String addressFrom, boolean isSetDefault) {
        mContext = context;
        mSearchFilterList = searchFilterList;
        mAddressFrom = addressFrom;
        mIsSetDefault = isSetDefault;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDefaultCityClickListener(OnDefaultCityClickListener onDefaultCityClickListener) {
        mOnDefaultCityClickListener = onDefaultCityClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tracking_search_location_history_list_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Unlike the filter adapter, parts are not decoded for ?@# and not run through HTML, so
        // they are shown exactly as split.
        String[] subArray = mSearchFilterList.get(i).split("/");

        // The number view returns to its inflated visibility rather than to GONE, so the layout
        // decides whether multi-part rows show it.
        myViewHolder.provinceNameTv.setVisibility(View.VISIBLE);
        myViewHolder.districtCityNameTv.setVisibility(View.VISIBLE);
        myViewHolder.historyNumberTv.setVisibility(myViewHolder.historyNumberVisibility);

        if(subArray.length == 3)
        {
            myViewHolder.provinceNameTv.setText(subArray[0]);
            // The third part comes first, so "P/C/D" shows P on the first line and "D, C" on the
            // second.
            myViewHolder.districtCityNameTv.setText(subArray[2] + ", " + subArray[1]);
        }
        else if(subArray.length == 2)
        {
            myViewHolder.provinceNameTv.setText(subArray[0]);
            myViewHolder.districtCityNameTv.setText(subArray[1]);
        }
        else if(subArray.length == 1)
        {
            // A one-part entry hides the location views and shows the raw text. Each bind first
            // restores those views, so recycled holders do not keep them hidden.
            myViewHolder.provinceNameTv.setVisibility(View.GONE);
            myViewHolder.districtCityNameTv.setVisibility(View.GONE);
            myViewHolder.historyNumberTv.setVisibility(View.VISIBLE);
            myViewHolder.historyNumberTv.setText(mSearchFilterList.get(i));
        }

        // Both controls are first restored to their layout state, so a recycled holder does not
        // keep its earlier state.
        myViewHolder.defaultLayout.setVisibility(myViewHolder.defaultVisibility);
        myViewHolder.nonDefaultLayout.setVisibility(myViewHolder.nonDefaultVisibility);
        if (mIsSetDefault) {
            myViewHolder.nonDefaultLayout.setVisibility(View.VISIBLE);
        }

        //pre set -> default city
        if (TextUtils.equals(mAddressFrom, mSearchFilterList.get(i))) {
            myViewHolder.defaultLayout.setVisibility(View.VISIBLE);
            myViewHolder.nonDefaultLayout.setVisibility(View.INVISIBLE);
        }

        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

        if (mOnDefaultCityClickListener != null) {
            myViewHolder.defaultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both default controls pass i, the index this holder was bound at. The
                    // listener can tell the two controls apart by the view it receives.
                    mOnDefaultCityClickListener.OnDefaultCityClick(v, i);
                }
            });
            myViewHolder.nonDefaultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnDefaultCityClickListener.OnDefaultCityClick(v, i);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        if (mSearchFilterList == null) {
            return 0;
        } else {
            return mSearchFilterList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView districtCityNameTv, historyNumberTv;
        ImageButton historyBtn;
        public TextView provinceNameTv;
        public RelativeLayout defaultLayout, nonDefaultLayout;
        /**
         * Read right after inflation, before any bind changes them, so each bind can restore these
         * views to the layout's own state.
         */
        int historyNumberVisibility, defaultVisibility, nonDefaultVisibility;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            districtCityNameTv = (TextView) itemView.findViewById(R.id.district_city_name_tv);
            provinceNameTv = (TextView) itemView.findViewById(R.id.province_name_tv);
            historyNumberTv = (TextView) itemView.findViewById(R.id.history_number_tv);
            defaultLayout = (RelativeLayout) itemView.findViewById(R.id.set_default_layout);
            nonDefaultLayout = (RelativeLayout) itemView.findViewById(R.id.set_non_default_layout);
            historyBtn = (ImageButton) itemView.findViewById(R.id.history_IBtn);
            historyNumberVisibility = historyNumberTv.getVisibility();
            defaultVisibility = defaultLayout.getVisibility();
            nonDefaultVisibility = nonDefaultLayout.getVisibility();

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnDefaultCityClickListener {
        void OnDefaultCityClick(View v, int position);
    }
}
