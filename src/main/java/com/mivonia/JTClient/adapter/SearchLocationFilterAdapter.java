/*
 * Shows location filter results, each a slash-separated string split into parts. The first part
 * becomes the province line. The remaining parts form a second line passed through Html.fromHtml,
 * so any markup in them is interpreted. An entry without a slash is shown unchanged in a separate
 * text view. Clicks report the holder's adapter position to a listener, provided it is set before
 * the row is bound.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class SearchLocationFilterAdapter extends RecyclerView.Adapter<SearchLocationFilterAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mSearchFilterList;
    private OnItemClickListener mOnItemClickListener;

    public SearchLocationFilterAdapter(Context context, List<String> searchFilterList) {
        mContext = context;
        mSearchFilterList = searchFilterList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tracking_search_location_history_filter_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // String.split drops trailing empty parts, so "A/B/" yields two parts. An empty string, or
        // one with no slash, yields a single part holding the whole string.
        String[] subArray = mSearchFilterList.get(i).split("/");

        // The sequence ?@# inside a part is turned into a literal slash after splitting, so a name
        // can contain "/" without being split on it. For example, "A/B?@#C/D" splits into A, B?@#C
        // and D, and then becomes A, B/C and D.
        if (subArray.length >= 2) {
            subArray[1] = subArray[1].replace("?@#","/");
        }

        if(subArray.length == 3)
        {
            subArray[2] = subArray[2].replace("?@#","/");
            myViewHolder.provinceNameTv.setVisibility(View.VISIBLE);
            myViewHolder.districtCityNameTv.setVisibility(View.VISIBLE);
            myViewHolder.historyNumberTv.setVisibility(View.GONE);
            myViewHolder.provinceNameTv.setText(subArray[0]);
            // The third part is shown before the second, so the example above displays "D, B/C"
            // under province A.
            myViewHolder.districtCityNameTv.setText(Html.fromHtml(subArray[2] + ", " + subArray[1]));
        }
        else if(subArray.length == 2)
        {
            myViewHolder.provinceNameTv.setVisibility(View.VISIBLE);
            myViewHolder.districtCityNameTv.setVisibility(View.VISIBLE);
            myViewHolder.historyNumberTv.setVisibility(View.GONE);
            myViewHolder.provinceNameTv.setText(subArray[0]);
            // With two parts, the second part alone forms the second line, again through
            // Html.fromHtml.
            myViewHolder.districtCityNameTv.setText(Html.fromHtml(subArray[1]));
        }
        else if(subArray.length == 1)
        {
            // With a single part, the two location views are hidden and the raw entry is shown
            // instead. The two- and three-part branches make them visible again on later rows.
            myViewHolder.provinceNameTv.setVisibility(View.GONE);
            myViewHolder.districtCityNameTv.setVisibility(View.GONE);
            myViewHolder.historyNumberTv.setVisibility(View.VISIBLE);
            myViewHolder.historyNumberTv.setText(mSearchFilterList.get(i));
        }

        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported position follows the row after the list
                    // shifts without a rebind.
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, position);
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView districtCityNameTv, provinceNameTv, historyNumberTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            districtCityNameTv = (TextView) itemView.findViewById(R.id.filter_district_city_name_tv);
            provinceNameTv = (TextView) itemView.findViewById(R.id.filter_province_name_tv);
            historyNumberTv = (TextView) itemView.findViewById(R.id.filter_history_number_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
