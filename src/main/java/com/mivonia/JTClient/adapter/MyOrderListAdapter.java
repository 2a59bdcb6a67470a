/*
 * Binds a list of RspOrder records into RecyclerView rows, each showing the status, the order and
 * waybill numbers, the other party and, for some statuses, the courier. mType is fixed at
 * construction and picks whether a row shows the receiver (1) or the sender (any other value); it
 * also gates several buttons. updateAllData swaps the list and asks for a full rebind.
 * onBindViewHolder first resets shared widgets, then one status branch styles the row, and last it
 * attaches click handlers that pass holder.getAdapterPosition() to whichever listeners were set
 * before binding. Two areas of each row copy the waybill or order number to the clipboard and show
 * a toast.
 */
package com.mivonia.JTClient.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps the caller's list reference as it is, with no copy, so changes the caller makes to that
 * list only appear after a notify call such as the one in updateAllData.
 */
public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.MyHolderView> {
    /**
     * 1 shows the receiver side and allows the Cancel and Reorder buttons for source "5" orders.
     * Every other value takes the sender-side path, but the rule that hides the sprinter row
     * applies only to exactly 2.
     */
    private int mType;//1 to线  2 from线
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private ArrayList<RspOrder> mOrderList;//请求过来的数据

    /**
     * Each listener is read during binding, so a listener set after rows are bound only reaches
     * rows bound later.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnButtonClickListener mOnButtonClickListener;
    private OnIconClickListener mOnIconClickListener;
    private OnCallClickListener mOnCallClickListener;
    private OnTrackClickListener mOnTrackClickListener;
    private OnRateClickListener mOnRateClickListener;

    //点击事件接口的设置
    //1.item
    //2.状态按钮
    //3.sprinter图像
    //4.电话
    //5.快递单号
    //6.评价btn
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        mOnIconClickListener = listener;
    }
    public void setmOnCallClickListener(OnCallClickListener listener) {
        mOnCallClickListener = listener;
    }
    public void setOnTrackClickListener(OnTrackClickListener listener) {
        mOnTrackClickListener = listener;
    }
    public void setOnRateClickListener(OnRateClickListener listener) {
        mOnRateClickListener = listener;
    }

    //构造方法：MyOrderListAdapter(context, orderList, type：1/2)
    public MyOrderListAdapter(Context context, ArrayList<RspOrder> arrayList, int sCT) {
        // The context serves inflation, resources, Glide and the clipboard, so it must stay valid
        // as long as the adapter is used.
        mContext = context;
        mOrderList = arrayList;
        mType = sCT;
    }

    //刷新数据
    public void updateAllData(ArrayList<RspOrder> datas) {
        // Accepts null. notifyDataSetChanged rebinds every visible row; the loop only prints each
        // order to standard output.
        this.mOrderList = datas;
        if(datas!=null){
            System.out.println("hgz_, 要刷新的数据："+mOrderList.size());
            for(RspOrder order : datas){
                System.out.println("hgz_, 要刷新的数据条目："+order);
            }
        }
        this.notifyDataSetChanged();
    }

    //onCreateViewHolder()：加载布局
    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. One layout serves
        // every viewType.
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.my_order_list_item, parent, false));
    }

    /**
     * Holders are recycled, so every widget that one branch shows or hides must also be set on the
     * other paths, or a row keeps the previous order's state. The unconditional GONE calls for
     * score, rate and operation button below do that reset.
     */
    @Override
    public void onBindViewHolder(MyHolderView holder, final int position) {
        //holder:拿到之前铺到页面的viewHolder、position:当前数据到实在数据中position
        System.out.println("hgz_, onBindViewHolder 11 列表数据："+position+" mOrderList.size(): "+mOrderList.size());
        // Skips any position past the end. For example, position 3 in a list of 3 binds nothing
        // and leaves the recycled views as they were.
        if (mOrderList!=null&&mOrderList.size()>0&&position<=mOrderList.size()-1) {
            RspOrder orderItem = mOrderList.get(position);
            System.out.println("hgz_, onBindViewHolder 22 列表数据："+position+" 数据item: "+orderItem);

            if (orderItem != null) {
                /* 将各种类型订单的各种状态汇总放到了一个函数里 */
                String formatStatus = StringFormatUtils.newFormatOrderStatus(orderItem.serviceType, orderItem.orderStatus, mContext);//订单状态机
                holder.myOrderStatusTv.setText(formatStatus);

                // An empty or null orderID shows a dash and hides the copy icon. The order-number
                // click handler below returns early on the same test.
                if(TextUtils.isEmpty(orderItem.orderID)) {
                    holder.myOrderNumberTv.setText("-");//orderID
                    holder.ivOrderCopy.setVisibility(View.GONE);
                } else {
                    holder.myOrderNumberTv.setText(orderItem.orderID);
                    holder.ivOrderCopy.setVisibility(View.VISIBLE);
                }
                if(TextUtils.isEmpty(orderItem.billcode)) {
                    holder.billNumberTv.setText("-");
                    holder.ivWaybillCopy.setVisibility(View.GONE);
                } else {
                    holder.billNumberTv.setText(orderItem.billcode);
                    holder.ivWaybillCopy.setVisibility(View.VISIBLE);
                }
                holder.myOrderDateTimeTv.setText(MyDateUtils.strDateFormat(orderItem.orderTime));//orderTime

                //sprinterScoreTv隐藏起来
                holder.sprinterScoreTv.setVisibility(View.GONE);

                // Reset here because only the unrated DELIVERED and RETURN paths turn RateBtn back
                // on.
                holder.RateBtn.setVisibility(View.GONE);

                holder.operationBtn.setVisibility(View.GONE);
                //寄件、收件
                if (Objects.equals("dropoff", orderItem.isDropoff) && Objects.equals("5",orderItem.orderSource)){
                    holder.typeTv.setText(mContext.getResources().getString(R.string.order_tab_title_post));
                    holder.typeTv.setVisibility(View.VISIBLE);
                }else if(Objects.equals("pickup", orderItem.isDropoff) && Objects.equals("5",orderItem.orderSource)) {
                    holder.typeTv.setText(mContext.getResources().getString(R.string.order_tab_title_pick_up));
                    holder.typeTv.setVisibility(View.VISIBLE);
                } else {
                    holder.typeTv.setVisibility(View.GONE);
                }
                //根据接口传过来的数据显示to(receiver)/from(sender)信息
                if (mType == 1) {// to 状态(我寄给谁，收件人的信息)
                    //名称，号码，城市显示
                    //显示收件人
                    holder.myOrderNameTv.setText(ValidatorUtil.subValidName(orderItem.receiver));//receiver 取N个字符形成新字符串
                    // getSelectedCity gets 2 for the receiver area here and 1 for the sender area
                    // in the other branch.
                    holder.myOrderCityTv.setText(CityNameUtils.getSelectedCity(2, orderItem.receiverArea));//receiverArea 代码 转 地址
                    holder.myOrderPhoneNumberTv.setText(StringFormatUtils.formatPhoneNumber(orderItem.receiverPhone));//receiverPhone
                    holder.directionTv.setText(mContext.getString(R.string.order_receiver));
                    holder.directionIv.setImageResource(R.mipmap.icon_packet_in);
                } else {// from 状态(我收到的包裹，寄件人的信息)
                    //显示寄件人
                    holder.myOrderNameTv.setText(ValidatorUtil.subValidName(orderItem.sender));//sender 取N个字符形成新字符串
                    holder.myOrderPhoneNumberTv.setText(StringFormatUtils.formatPhoneNumber(orderItem.senderPhone));//senderPhone
                    //来自收件，隐藏电话号码
                    holder.myOrderPhoneNumberTv.setVisibility(View.GONE);
                    holder.myOrderCityTv.setText(CityNameUtils.getSelectedCity(1, orderItem.senderArea));//senderArea 代码 转 地址
                    holder.directionTv.setText(mContext.getString(R.string.order_sender));
                    holder.directionIv.setImageResource(R.mipmap.icon_packet_out);

                }
                //渠道信息显示
                if (Objects.equals("1",orderItem.orderSource)){
                    // orderSource codes "1" to "6" each map to a fixed channel label. Any other
                    // value, including null, sets no text, so a recycled row keeps the label of
                    // the order bound before it.
                    holder.logoIv.setText("Tokopedia");
                }else if(Objects.equals("2",orderItem.orderSource)){
                    holder.logoIv.setText("Shopee");
                }else if(Objects.equals("3",orderItem.orderSource)){
                    holder.logoIv.setText("Bukalapak");
                }else if(Objects.equals("4",orderItem.orderSource)){
                    holder.logoIv.setText("Lazada");
                }else if(Objects.equals("5",orderItem.orderSource)){
                    holder.logoIv.setText("J&T Express");
                }else if(Objects.equals("6",orderItem.orderSource)){
                    holder.logoIv.setText("Others");
                }

                //订单状态根据不同状态显示东西
                if (Objects.equals("DELIVERED", orderItem.orderStatus) || Objects.equals("ON PROCESS", orderItem.orderStatus)) {
                    holder.sprinterRl.setVisibility(View.VISIBLE);
                } else {
                    if (mType == 2) {
                        //隐藏icon+logo条目
                        holder.sprinterRl.setVisibility(View.GONE);
                        holder.dashline.setVisibility(View.GONE);
                    }
                }
                //待处理---------------------------------------------------------------------------
                if (Objects.equals("PENDING", orderItem.orderStatus)) {
                    //状态
                    holder.myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_pending);
                    holder.myOrderStatusTv.setTextColor(mContext.getColor(R.color.orange400_Base));
                    //物流信息
                    holder.sprinterInfoLayout.setVisibility(View.GONE);
                    // Cancel is offered only on the receiver-side list for source "5" orders. Its
                    // text and red style are applied even when the button stays hidden.
                    if (mType == 1 && Objects.equals("5", orderItem.orderSource)) {
                        //虚线
                        holder.dashline.setVisibility(View.VISIBLE);
                        //显示cancel
                        holder.operationBtn.setVisibility(View.VISIBLE);
                    } else {
                        holder.dashline.setVisibility(View.GONE);
                        holder.operationBtn.setVisibility(View.GONE);
                    }
                    holder.operationBtn.setText(mContext.getText(R.string.Cancel));
                    holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                    holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                }
                //揽件中-----------------------------------------------------------------------------
                else if (Objects.equals("ON PROCESS", orderItem.orderStatus)) {
                    //状态
                    holder.myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_onprocess);
                    holder.myOrderStatusTv.setTextColor(mContext.getColor(R.color.bule400_Base));
                    //虚线
                    holder.dashline.setVisibility(View.VISIBLE);
                    //物流信息
                    holder.sprinterInfoLayout.setVisibility(View.GONE);
                    //查看运单
                    holder.operationBtn.setVisibility(View.GONE);
                    //没有单号
                    if (TextUtils.isEmpty(orderItem.billcode)) {
                        holder.operationBtn.setVisibility(View.GONE);
                    }
                    //有单号
                    else {
                        // A tracking button appears only when a billcode exists. The ON RETURN
                        // branch below repeats this rule.
                        holder.operationBtn.setVisibility(View.VISIBLE);
                        holder.operationBtn.setText(mContext.getText(R.string.tracking));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                    }
                }
                //退拒-----------------------------------------------------------------------------
                else if (Objects.equals("ON RETURN", orderItem.orderStatus)) {
                    //状态
                    holder.myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_pending);
                    holder.myOrderStatusTv.setTextColor(mContext.getColor(R.color.orange400_Base));
                    //虚线
                    holder.dashline.setVisibility(View.VISIBLE);
                    //物流信息
                    holder.sprinterInfoLayout.setVisibility(View.GONE);
                    //查看运单
                    holder.operationBtn.setVisibility(View.GONE);
                    //没有单号
                    if (TextUtils.isEmpty(orderItem.billcode)) {
                        holder.operationBtn.setVisibility(View.GONE);
                    }
                    //有单号
                    else {
                        holder.operationBtn.setVisibility(View.VISIBLE);
                        holder.operationBtn.setText(mContext.getText(R.string.tracking));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                    }
                }
                //已送达----------------------------------------------------------------------------
                else if (Objects.equals("DELIVERED", orderItem.orderStatus)) {
                    //状态
                    holder.myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_delivered);
                    holder.myOrderStatusTv.setTextColor(mContext.getColor(R.color.green400_Base));
                    //虚线
                    holder.dashline.setVisibility(View.VISIBLE);
                    //物流信息
                    holder.sprinterInfoLayout.setVisibility(View.VISIBLE);

                    // This branch reads orderItem.sprinter without a null check, so DELIVERED and
                    // RETURN orders are expected to carry a sprinter. An empty thumbnail clears
                    // the recycled holder's previous image.
                    if (!TextUtils.isEmpty(orderItem.sprinter.profileImageThumbnail)) {
                        Glide.with(mContext).load(orderItem.sprinter.profileImageThumbnail).into(holder.sprinterIconIv);
                    } else {
                        Glide.with(mContext).clear(holder.sprinterIconIv);
                    }
                    holder.sprinterNameTv.setText(orderItem.sprinter.name);
                    holder.sprinterPhoneTv.setText(orderItem.sprinter.phoneNumber);
                    //sprinterScoreTv显示起来
                    holder.sprinterScoreTv.setVisibility(View.VISIBLE);
                    //sprinterCallLl隐藏起来
                    holder.sprinterCallLl.setVisibility(View.GONE);

                    // Boolean.valueOf on a string is true only for "true", ignoring case. For
                    // example, "TRUE" counts as rated but "1" or null do not. A rated order shows
                    // senderScore on the receiver-side list and receiverScore on the other list,
                    // and the operation button stays hidden.
                    if (Boolean.valueOf(orderItem.senderHasRate) && mType == 1) {
                        holder.sprinterScoreTv.setBackgroundResource(R.mipmap.star);
                        holder.sprinterScoreTv.setText(orderItem.senderScore);
                        holder.sprinterScoreTv.setVisibility(View.VISIBLE);
                        holder.operationBtn.setVisibility(View.GONE);
                        holder.operationBtn.setText(mContext.getText(R.string.tracking));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                    } else if(Boolean.valueOf(orderItem.receiverHasRate) && mType == 2){
                        holder.sprinterScoreTv.setBackgroundResource(R.mipmap.star);
                        holder.sprinterScoreTv.setText(orderItem.receiverScore);
                        holder.sprinterScoreTv.setVisibility(View.VISIBLE);
                        holder.operationBtn.setVisibility(View.GONE);
                        holder.operationBtn.setText(mContext.getText(R.string.tracking));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                    }else {
                        //未评价：灰色星，显示评价按钮
                        holder.sprinterScoreTv.setBackgroundResource(R.mipmap.star_gray);
                        // An unrated order clears the score and shows RateBtn. The operation
                        // button gets Rating text but stays hidden.
                        holder.sprinterScoreTv.setText("");
                        holder.operationBtn.setVisibility(View.GONE);
                        holder.operationBtn.setText(mContext.getText(R.string.Rating));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                        holder.sprinterScoreTv.setVisibility(View.GONE);
                        holder.RateBtn.setVisibility(View.VISIBLE);
                    }
                }
                //已取消-----------------------------------------------------------------------------
                else if (Objects.equals("CANCELLED", orderItem.orderStatus)) {
                    //状态
                    holder.myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_cancelled);
                    holder.myOrderStatusTv.setTextColor(mContext.getColor(R.color.colorOldRed));
                    //物流信息
                    holder.sprinterInfoLayout.setVisibility(View.GONE);
                    // Reorder follows the same visibility rule that PENDING uses for Cancel:
                    // receiver-side list and source "5" only.
                    if (mType == 1 && Objects.equals("5", orderItem.orderSource)) {
                        holder.dashline.setVisibility(View.VISIBLE);
                        holder.operationBtn.setVisibility(View.VISIBLE);
                    } else {
                        holder.dashline.setVisibility(View.GONE);
                        holder.operationBtn.setVisibility(View.GONE);
                    }
                    holder.operationBtn.setText(mContext.getText(R.string.Reorder));
                    holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                    holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                }
                //退件中-----------------------------------------------------------------------------
                else if (Objects.equals("RETURN", orderItem.orderStatus)) {
                    //状态
                    holder.myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_return);
                    holder.myOrderStatusTv.setTextColor(mContext.getColor(R.color.purple400_Base));
                    //物流信息
                    holder.sprinterInfoLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderItem.sprinter.profileImageThumbnail)) {
                        Glide.with(mContext).load(orderItem.sprinter.profileImageThumbnail).into(holder.sprinterIconIv);
                    } else {
                        Glide.with(mContext).clear(holder.sprinterIconIv);
                    }
                    holder.sprinterNameTv.setText(orderItem.sprinter.name);
                    holder.sprinterPhoneTv.setText(orderItem.sprinter.phoneNumber);
                    //sprinterScoreTv显示起来
                    holder.sprinterScoreTv.setVisibility(View.VISIBLE);
                    //sprinterCallLl隐藏起来
                    holder.sprinterCallLl.setVisibility(View.GONE);
                    // Only mType 1 turns the dashed line on here. For mType 2 it keeps the state
                    // set by the sprinterRl rule above, which hides it for RETURN.
                    if (mType == 1) {
                        //虚线
                        holder.dashline.setVisibility(View.VISIBLE);
                    }
                    // receiverHasRate is not checked in this branch, so the mType 2 list always
                    // takes the unrated path.
                    if (Boolean.valueOf(orderItem.senderHasRate) && mType == 1){
                        holder.sprinterScoreTv.setBackgroundResource(R.mipmap.star);
                        holder.sprinterScoreTv.setText(orderItem.senderScore);
                        holder.sprinterScoreTv.setVisibility(View.VISIBLE);
                        holder.operationBtn.setVisibility(View.GONE);
                        holder.operationBtn.setText(mContext.getText(R.string.tracking));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                    } else{
                        //未评价：灰色星，显示评价按钮
                        holder.sprinterScoreTv.setBackgroundResource(R.mipmap.star_gray);
                        holder.sprinterScoreTv.setText("");
                        holder.operationBtn.setVisibility(View.GONE);
                        holder.operationBtn.setText(mContext.getText(R.string.Rating));
                        holder.operationBtn.setTextColor(mContext.getResources().getColor(R.color.colorOldRed));
                        holder.operationBtn.setBackgroundResource(R.drawable.boader_radius_line_red_10);
                        holder.sprinterScoreTv.setVisibility(View.GONE);
                        holder.RateBtn.setVisibility(View.VISIBLE);
                    }
                }
                // Handlers read holder.getAdapterPosition() at click time, not the bound position,
                // so they report the row's current place after inserts or removals. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed. When a listener is
                // null, nothing is set, so a recycled view keeps any handler from an earlier bind.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickListener.onItemClick(v, pos);
                    });
                }
                if (mOnButtonClickListener != null) {
                    holder.operationBtn.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        // The cast holds because operationBtn is a TextView.
                        mOnButtonClickListener.onButtonClick((TextView) v, pos);
                    });
                }

                if (mOnIconClickListener != null) {
                    holder.sprinterIconIv.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        mOnIconClickListener.onButtonClick(v, pos);
                    });
                }
                // The handler set on trackRl a few lines below replaces this one. That later
                // handler calls the same listener first, then copies the waybill number.
                if (mOnTrackClickListener != null) {
                    holder.trackRl.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        mOnTrackClickListener.onButtonClick(v, pos);
                    });
                }
                if (mOnRateClickListener != null) {
                    holder.RateBtn.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        mOnRateClickListener.onButtonClick(v, pos);
                    });
                }

                //点击复制 快递单号
                holder.trackRl.setOnClickListener(v -> {
                    if (mOnTrackClickListener != null) {
                        mOnTrackClickListener.onButtonClick(v, holder.getAdapterPosition());
                    }
                    if(TextUtils.isEmpty(orderItem.billcode)) return;
                    // The ClipData label "billcode" only names the clip. The copied text is the
                    // waybill number itself.
                    ClipboardManager copy = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData textCd = ClipData.newPlainText("billcode", orderItem.billcode);
                    copy.setPrimaryClip(textCd);

                    ToastUtils.ToastShortCenter(mContext, mContext.getString(R.string.waybill_copied));
                });

                //点击复制 订单号
                holder.orderNumberRl.setOnClickListener(v -> {
                    // Same copy flow as the waybill area, but with no listener callback. An empty
                    // orderID does nothing.
                    if(TextUtils.isEmpty(orderItem.orderID)) return;
                    ClipboardManager copy = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData textCd = ClipData.newPlainText("orderId", orderItem.orderID);
                    copy.setPrimaryClip(textCd);

                    ToastUtils.ToastShortCenter(mContext, mContext.getString(R.string.order_copied));
                });
            }
        }
    }

    //getItemCount()：返回总数
    @Override
    public int getItemCount() {
        // Both the constructor and updateAllData allow a null list. In that case no rows are
        // reported, so onBindViewHolder is never asked to bind one.
        if(mOrderList == null) {
            return 0;
        }

        return mOrderList.size();
    }

    //当前ItemView的内部类
    class MyHolderView extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder in the constructor, so binding does no findViewById
         * calls.
         */
        TextView typeTv;
        /**
         * Despite its name, this is a TextView that holds the channel label text.
         */
        TextView logoIv;
        TextView RateBtn;
        TextView myOrderStatusTv;
        TextView myOrderNumberTv;
        ImageView ivOrderCopy;
        TextView myOrderDateTimeTv;
        LinearLayout dashline;
        CircleImageView sprinterIconIv;
        ImageView ivWaybillCopy;
        RelativeLayout sprinterInfoLayout;
        TextView sprinterScoreTv;
        TextView sprinterNameTv;
        TextView sprinterPhoneTv;
        LinearLayout sprinterCallLl;
        ImageView directionIv;
        TextView directionTv;
        TextView operationBtn;
        ConstraintLayout trackRl;
        TextView billNumberTv;
        TextView myOrderNameTv;
        TextView myOrderPhoneNumberTv;
        TextView myOrderCityTv;
        RelativeLayout sprinterRl;
        ConstraintLayout orderNumberRl;

        /**
         * Each id must exist in my_order_list_item. Otherwise findViewById returns null and the
         * first bind that touches that field throws.
         */
        public MyHolderView(View itemView) {
            super(itemView);

            //hold对应id的对象
            myOrderStatusTv = itemView.findViewById(R.id.my_order_status_tv);
            myOrderNumberTv = itemView.findViewById(R.id.my_order_number_tv);
            ivOrderCopy = itemView.findViewById(R.id.ivOrderCopy);
            ivWaybillCopy = itemView.findViewById(R.id.ivWaybillCopy);
            myOrderDateTimeTv = itemView.findViewById(R.id.my_order_datetime_tv);
            dashline = itemView.findViewById(R.id.ticket_line);
            sprinterInfoLayout = itemView.findViewById(R.id.my_order_sprinter_info_layout);
            sprinterScoreTv = itemView.findViewById(R.id.my_order_sprinter_score_tv);
            sprinterNameTv = itemView.findViewById(R.id.my_order_sprinter_name_tv);
            sprinterPhoneTv = itemView.findViewById(R.id.my_order_sprinter_telephone_tv);
            operationBtn = itemView.findViewById(R.id.operation_btn);
            sprinterCallLl = itemView.findViewById(R.id.sprinter_call_ll);
            trackRl = itemView.findViewById(R.id.track_rl);
            billNumberTv = itemView.findViewById(R.id.billnum_tv);
            sprinterRl = itemView.findViewById(R.id.sprinter_rl);

            myOrderNameTv = itemView.findViewById(R.id.username_tv);//收/寄人名字
            myOrderPhoneNumberTv = itemView.findViewById(R.id.phone_tv);//收/寄人电话
            myOrderCityTv = itemView.findViewById(R.id.city_tv);//收/寄人地址

            directionIv = itemView.findViewById(R.id.to_from_iv);//收/寄的icon
            directionTv = itemView.findViewById(R.id.info_title_tv);//To / From

            logoIv = itemView.findViewById(R.id.logo_tv);
            typeTv = itemView.findViewById(R.id.type_tv);

            RateBtn = itemView.findViewById(R.id.rate_btn);

            orderNumberRl = itemView.findViewById(R.id.order_number_rl);
        }
    }

    //自定义点击事件的接口
    //1.item
    public interface OnItemClickListener {
        /**
         * postion is the adapter position read at click time and may be NO_POSITION.
         */
        void onItemClick(View view, int postion);
    }
    //2.状态按钮
    public interface OnButtonClickListener {
        /**
         * Receives operationBtn itself. Its text at click time is the one the row's status branch
         * set, such as Cancel, tracking or Reorder.
         */
        void onButtonClick(TextView tvBtn, int postion);
    }
    //3.sprinter图像
    public interface OnIconClickListener {
        /**
         * Fired by a click on the sprinter avatar.
         */
        void onButtonClick(View view, int postion);
    }
    //4.电话
    public interface OnCallClickListener {
        void onButtonClick(View view, int postion);
    }
    //5.快递单号
    public interface OnTrackClickListener {
        /**
         * Fired by a click on the waybill area, before the number is copied.
         */
        void onButtonClick(View view, int postion);
    }
    //6.评价btn
    public interface OnRateClickListener {
        /**
         * Fired by RateBtn, which only unrated DELIVERED or RETURN rows show.
         */
        void onButtonClick(View view, int postion);
    }
}
