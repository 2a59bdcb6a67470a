/*
 * Displays one row per RspRate, showing its product type name, a weight string shared by all rows,
 * and the rate formatted by StringFormatUtils with an "IDR " prefix. The adapter only reads the
 * list it is given and has no click handling. If the weight or the rates change, a new adapter or
 * a notify call is needed, because no setter exists.
 */
package com.mivonia.JTClient.adapter;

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

public class ShippingRatesAdapter extends RecyclerView.Adapter<ShippingRatesAdapter.MyHolderView> {

    private Context mContext;

    private ArrayList<RspRate> mRatesInfoList;

    /**
     * The one weight text shown on every row, fixed at construction.
     */
    private String mWeight;

    public ShippingRatesAdapter(Context context, ArrayList<RspRate> mRatesInfoList, String weight) {
        this.mContext = context;
        this.mRatesInfoList = mRatesInfoList;
        this.mWeight = weight;
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.shipping_rates_info_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, int i) {
        holder.servicesTv.setText(mRatesInfoList.get(i).productTypeName);
        holder.weightTv.setText(mWeight);
        // The currency label is joined here to the formatted value, so every row shows "IDR "
        // followed by the formatted shippingRate.
        holder.shippingRatesTv.setText("IDR " + StringFormatUtils.formatShippingRate(mRatesInfoList.get(i).shippingRate));
    }

    @Override
    public int getItemCount() {
        // Null list gives zero rows.
        return mRatesInfoList == null ? 0 : mRatesInfoList.size();
    }

    class MyHolderView extends RecyclerView.ViewHolder {
        TextView servicesTv;
        TextView weightTv;
        TextView shippingRatesTv;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);

            servicesTv = itemView.findViewById(R.id.services_tv);
            weightTv = itemView.findViewById(R.id.shipping_weight_tv);
            shippingRatesTv = itemView.findViewById(R.id.shipping_rates_tv);
        }
    }
}
