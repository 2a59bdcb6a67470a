/*
 * Lists the "province,city,district" strings that matched a search, colours in red the first
 * case-insensitive occurrence of the search text, and hands the tapped full string to the
 * listener. Each keystroke builds a new instance holding that keystroke's filtered list and text.
 */
package com.mivonia.JTClient.ui.geometrylocation;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.List;

public class GeometryLocationSearchAdapter extends RecyclerView.Adapter<GeometryLocationSearchAdapter.MyViewHolder> {
    private List<String> mAllAddress;
    private OnAddressClickListener setOnClick;
    private String mSearchText;



    public GeometryLocationSearchAdapter(List<String> mAllAddress, String mSearchText) {
        this.mAllAddress = mAllAddress;
        this.mSearchText = mSearchText;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geometry_location, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String finalName = mAllAddress.get(position);

        int index = -1;
        if (mSearchText != null){
            // Example: "A,B,C" with search "b" gives index 2, so only the "B" at character 2 turns
            // red; the activity only passes strings that contain the text.
            index = mAllAddress.get(position).toUpperCase().indexOf(mSearchText.toUpperCase());
        }
        Log.e("onBindViewHolder", "mSearchText: "+mSearchText );

        Log.e("onBindViewHolder", "index: "+index );
        if (index>=0){
            SpannableStringBuilder style = new SpannableStringBuilder(finalName);
            style.setSpan(new ForegroundColorSpan(Color.RED), index, index+mSearchText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(style);
        }else {
            holder.tvTitle.setText(finalName);
        }
        holder.llItem.setOnClickListener(view -> {
            if (setOnClick != null){
                // The row's own string is passed, so unlike the level adapter no shared field is
                // needed to learn what was tapped.
                setOnClick.onClickListener(view,finalName);
            }
        });
    }

    public void setOnClick(OnAddressClickListener setOnClick) {
        this.setOnClick = setOnClick;
    }

    @Override
    public int getItemCount() {
        return mAllAddress.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem;
        public TextView tvTitle;

        public MyViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.ll_item);
            tvTitle = v.findViewById(R.id.tv_title);
        }
    }
    /**
     * Receives the tapped row view and its full "province,city,district" string.
     */
    interface OnAddressClickListener {
       void  onClickListener(View view,String s);
    }
}
