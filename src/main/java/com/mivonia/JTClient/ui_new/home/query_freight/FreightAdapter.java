/*
 * Shows one row per rate entry with its product type name, a shared weight string and the rate
 * formatted by StringFormatUtils with an "IDR " prefix. The weight is held once for the whole
 * adapter, so every row shows the same value. updateWeight replaces it and rebinds every row.
 */
package com.mivonia.JTClient.ui_new.home.query_freight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspRate;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.util.ArrayList;

public class FreightAdapter extends RecyclerView.Adapter<FreightAdapter.MyHolderView> {

    /**
     * Kept by reference; a null list yields zero rows.
     */
    private ArrayList<RspRate> mRatesInfoList;
    private Context mContext;
    private String mWeight;

    public FreightAdapter(Context context, ArrayList<RspRate> ratesInfoList, String weight) {
        this.mContext = context;
        this.mRatesInfoList = ratesInfoList;
        this.mWeight = weight;
    }

    public void  updateWeight(String weight) {
        this.mWeight = weight;
        // Needed because the weight lives in the adapter, not in the entries. Without this call,
        // visible rows would keep showing the old weight.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.shipping_rates_info_item, viewGroup, false);
        return new MyHolderView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView myHolderView, int position) {


        myHolderView.servicesTv.setText(mRatesInfoList.get(position).productTypeName);
        // The same value is used at every position, so a weight of "2" shows 2 on each row.
        myHolderView.weightTv.setText(mWeight);
        myHolderView.shippingRatesTv.setText("IDR " + StringFormatUtils.formatShippingRate(mRatesInfoList.get(position).shippingRate));
    }

    @Override
    public int getItemCount() {
        return mRatesInfoList == null ? 0 : mRatesInfoList.size();
    }

    /**
     * Caches the three text views once per inflated row, so binding only sets their text.
     */
    class MyHolderView extends RecyclerView.ViewHolder {

        TextView servicesTv;
        TextView weightTv;
        TextView shippingRatesTv;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            servicesTv = (TextView)itemView.findViewById(R.id.services_tv);
            weightTv = (TextView)itemView.findViewById(R.id.shipping_weight_tv);
            shippingRatesTv = (TextView)itemView.findViewById(R.id.shipping_rates_tv);
        }
    }

}
