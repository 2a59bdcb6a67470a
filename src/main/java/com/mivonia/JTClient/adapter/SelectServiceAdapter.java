/*
 * Lists service options (RspService) with icon, name, ETA and price, and decides on each bind
 * whether the row may be chosen. A row is unavailable when its rate cannot be parsed as a number,
 * time-limited when orderTime is set and DateUtil.verifyTime rejects it, and selectable otherwise.
 * The bind writes that outcome into the service's prohibit flag, and the click handler reads the
 * flag to drop taps on disabled rows, so prohibit is only current for services that have been
 * bound. The list from the constructor is kept as given and may be null, in which case
 * getItemCount reports zero rows.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspService;
import com.mivonia.JTClient.util.DateUtil;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.util.ArrayList;

public class SelectServiceAdapter extends RecyclerView.Adapter<SelectServiceAdapter.MyViewHolder> {
    private ArrayList<RspService> mServiceList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public SelectServiceAdapter(Context context, ArrayList<RspService> serviceList){
        this.mContext = context;
        this.mServiceList = serviceList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_select_service_list, parent,false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // A non-empty picture URL is loaded by Glide; otherwise the placeholder resource is shown.
        RspService service = mServiceList.get(i);
        if (!TextUtils.isEmpty(service.serviceTypePic)) {
            Glide.with(mContext).load(service.serviceTypePic).into(myViewHolder.iconIv);
        } else {
            myViewHolder.iconIv.setImageResource(R.mipmap.placeholder);
        }
        myViewHolder.serverType.setText(service.serviceTypeName);
        myViewHolder.disServerType.setText(service.serviceTypeName);
        myViewHolder.serverTime.setText(service.serviceTypeETA);
        // Any parse failure, including NumberFormatException for text that is not a number or
        // NullPointerException for a null rate, leads to "Rp -". For example rate "15000" becomes
        // "Rp " plus the formatted value of 15000.
        try{
            float price = Float.valueOf(service.rate).floatValue();
            myViewHolder.priceTv.setText("Rp "+ StringFormatUtils.formatNumberValueToFee(Float.valueOf(price)));
        }catch (Exception e){
            e.printStackTrace();
            myViewHolder.priceTv.setText("Rp -");
        }

        // The checkbox mirrors selected in all three states, including disabled ones.
        myViewHolder.selectCb.setChecked(service.selected);

        // 获取服务失败，价格展示为Rp -，不允许点击选择
        if ("Rp -".equals(myViewHolder.priceTv.getText().toString())) {
            // The unavailable state is recognised by reading the price text back, so it relies on
            // the catch branch writing exactly "Rp -".
            myViewHolder.itemLl.setBackground(mContext.getDrawable(R.drawable.boader_radius_line_bg_grey_12));
            service.prohibit = true;
            myViewHolder.serverLl.setVisibility(View.GONE);
            myViewHolder.disLl.setVisibility(View.VISIBLE);
            myViewHolder.priceTv.setVisibility(View.GONE);
            myViewHolder.disServerTime.setText(mContext.getString(R.string.service_not_available));
            // 请求服务时检测时间
        } else if (!TextUtils.isEmpty(service.orderTime) && !DateUtil.verifyTime(service.orderTime)) {
            // 不可下单
            myViewHolder.itemLl.setBackground(mContext.getDrawable(R.drawable.boader_radius_line_bg_grey_12));
            service.prohibit = true;   // 禁用
            myViewHolder.serverLl.setVisibility(View.GONE);
            myViewHolder.disLl.setVisibility(View.VISIBLE);
            myViewHolder.priceTv.setVisibility(View.GONE);
            // Drops the last three characters of orderTime for the message, so "10:30:00" shows as
            // "10:30"; orderTime shorter than three characters would throw here.
            String tips = String.format(mContext.getString(R.string.limit_time), service.orderTime.substring(0, service.orderTime.length() - 3));
            System.out.println("hgz_, tips：" + tips);
            myViewHolder.disServerTime.setText(tips);
        } else {
            // 可下单
            service.prohibit = false;
            myViewHolder.itemLl.setBackground(mContext.getDrawable(R.drawable.boader_radius_line_grey_12));
            myViewHolder.serverLl.setVisibility(View.VISIBLE);
            myViewHolder.disLl.setVisibility(View.GONE);
            myViewHolder.priceTv.setVisibility(View.VISIBLE);
            // In the selectable state a selected row gets the red border, replacing the grey one
            // set just above.
            if (service.selected){
                myViewHolder.itemLl.setBackground(mContext.getDrawable(R.drawable.boader_radius_line_red_12));
             }else{
                myViewHolder.itemLl.setBackground(mContext.getDrawable(R.drawable.boader_radius_line_grey_12));
            }
        }
        // The click listener is attached only if one was set before this bind; rows bound earlier
        // get no listener until they rebind.
        if (mOnItemClickListener != null) {
            myViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!service.prohibit) {
                        // The position is read at click time, and getAdapterPosition can return
                        // RecyclerView.NO_POSITION if the row is being removed before the next
                        // layout.
                        int pos = myViewHolder.getAdapterPosition();
                        mOnItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mServiceList == null ? 0 :mServiceList.size();
    }

    public void setOnItemClickListener(SelectServiceAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * item is the tap target, while itemLl carries the state backgrounds and serverLl and disLl
     * are swapped between the selectable and disabled looks.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLl;
        ImageView iconIv;
        TextView serverType;
        TextView serverTime;
        TextView priceTv;
        CheckBox selectCb;
        LinearLayout serverLl;
        LinearLayout disLl;
        TextView disServerType;
        TextView disServerTime;
        View item;

        public MyViewHolder(View itemView){
            super(itemView);
            itemLl = itemView.findViewById(R.id.item_ll);
            selectCb = itemView.findViewById(R.id.select_cb);
            iconIv = itemView.findViewById(R.id.icon_iv);
            serverType = itemView.findViewById(R.id.server_type);
            serverTime = itemView.findViewById(R.id.server_time);
            priceTv = itemView.findViewById(R.id.server_price);
            disLl = itemView.findViewById(R.id.dis_ll);
            disServerType = itemView.findViewById(R.id.dis_server_type);
            disServerTime = itemView.findViewById(R.id.dis_server_time);
            serverLl = itemView.findViewById(R.id.server_ll);
            item = itemView.findViewById(R.id.item_v);
        }
    }
}
