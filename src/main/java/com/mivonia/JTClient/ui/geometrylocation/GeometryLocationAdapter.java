/*
 * Shows one level of the area tree in a RecyclerView, ticking the row whose name equals mShowText
 * and colouring in red the first case-insensitive occurrence of an optional search text. When a
 * row is tapped its name is stored before the listener runs, so the listener can read it through
 * getGeometryLocation.
 */
package com.mivonia.JTClient.ui.geometrylocation;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspProCityAreas.RspProCityArea;

import java.util.List;

public class GeometryLocationAdapter extends RecyclerView.Adapter<GeometryLocationAdapter.MyViewHolder> {
    private List<RspProCityArea> mAllGeometryLocation;
    private List<RspProCityArea> mAllGeometryLocationChild;
    /**
     * mGeometryLocation holds the last tapped name and is shared by all rows; mSearchText stays
     * null unless setSearchText is called, which turns highlighting off.
     */
    private String mGeometryLocation,mSearchText, mShowText;
    private OnLocationClickListener setOnClick;


    public void setSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }

    /**
     * The first list takes priority; the activity passes exactly one of the two as non-null.
     */
    public GeometryLocationAdapter(List<RspProCityArea> mAllGeometryLocation,List<RspProCityArea> mAllGeometryLocationChild, String mShowText) {
        this.mAllGeometryLocation = mAllGeometryLocation;
        this.mAllGeometryLocationChild=mAllGeometryLocationChild;
        this.mShowText = mShowText;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geometry_location, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String finalName;
        if (mAllGeometryLocation != null){
            finalName=mAllGeometryLocation.get(position).getMappingName();
        }else {
            finalName=mAllGeometryLocationChild.get(position).getMappingName();
        }
        // mShowText must be non-null; the activity passes the current tab text, so the row
        // matching the current pick shows the tick.
        if (mShowText.equals(finalName)) {
            holder.iv_gou.setVisibility(View.VISIBLE);
        } else {
            holder.iv_gou.setVisibility(View.INVISIBLE);
        }


        int index = -1;
        if (mSearchText != null){
            // Example: name "Hubei" with search "BE" gives index 2, and the span covers characters
            // 2 to 4, colouring "be".
            index = finalName.toUpperCase().indexOf(mSearchText.toUpperCase());
        }

        Log.e("onBindViewHolder", "mSearchText: "+mSearchText );
        Log.e("onBindViewHolder", "finalName: "+finalName );
        Log.e("onBindViewHolder", "index: "+index );
        if (index>=0){
            SpannableStringBuilder style = new SpannableStringBuilder(finalName);
            style.setSpan(new ForegroundColorSpan(Color.RED), index, index+mSearchText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(style);
        }else {
            holder.tvTitle.setText(finalName);
        }


        holder.llItem.setOnClickListener(view -> {
            // Set before the callback so the listener's getGeometryLocation call returns this
            // row's name.
            mGeometryLocation = finalName;
            if (setOnClick != null){
                setOnClick.onClickListener(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whichever list onBindViewHolder reads from, and zero when both are null.
        if (mAllGeometryLocation != null) {
            return mAllGeometryLocation.size();
        } else if (mAllGeometryLocationChild != null) {
            return mAllGeometryLocationChild.size();
        }
        return 0;
    }

    public String getGeometryLocation() {
        return mGeometryLocation;
    }

    public void setOnClick(OnLocationClickListener setOnClick) {
        this.setOnClick = setOnClick;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem;
        public ImageView iv_gou;
        public TextView tvTitle;

        public MyViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.ll_item);
            tvTitle = v.findViewById(R.id.tv_title);
            iv_gou = v.findViewById(R.id.iv_select_address_gou);
        }
    }
}
