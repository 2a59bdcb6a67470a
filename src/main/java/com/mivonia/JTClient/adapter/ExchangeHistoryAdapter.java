/*
 * Binds a list of exchange records into rows of item_exchange_history, in one of two modes fixed
 * at construction by type. In mode 1 each row shows a goods exchange with its time, waybill
 * number, a sent or in-process status badge and tracking controls. In any other mode the row is
 * cut down to a voucher, with its time in the number-title slot. Row taps, the track button and
 * the copy icon are passed to optional listeners along with the holder's current adapter position.
 * The listener setters have to be called before rows are bound, because onBindViewHolder attaches
 * a click handler only when its listener is already set.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspExchangeRecord;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

import java.util.ArrayList;

public class ExchangeHistoryAdapter extends RecyclerView.Adapter<ExchangeHistoryAdapter.MyHolderView> {

    private Context mContext;
    /**
     * Held as passed in; a null list gives zero rows through getItemCount.
     */
    private ArrayList<RspExchangeRecord> mExchangeList;
    /**
     * Rendering mode; onBindViewHolder compares it only against 1.
     */
    private int type;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Called with the track view and position when trackTv is tapped; if it is null at bind time,
     * no handler is attached.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnCopyClickListener(OnCopyClickListener onCopyClickListener) {
        this.onCopyClickListener = onCopyClickListener;
    }

    /**
     * Also reached by tapping the waybill number, which forwards the tap to copyIv.
     */
    private OnCopyClickListener onCopyClickListener;

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    /**
     * Called when the detail area of a row is tapped.
     */
    private OnDetailClickListener onDetailClickListener;

    // type 1: exchanged goods sent with a waybill; any other type: vouchers
    public ExchangeHistoryAdapter(Context context, ArrayList<RspExchangeRecord> exchangeList, int type) {
        mContext = context;
        mExchangeList = exchangeList;
        this.type = type;
    }
    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_exchange_history, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, int position) {
         //show title view
        if (position == 0){
            holder.firstV.setVisibility(View.VISIBLE);
        } else {
            holder.firstV.setVisibility(View.GONE);
        }

        RspExchangeRecord record = mExchangeList.get(position);
        // Mode 1 shows the fixed label in numTitleTv and the time in mExchangeTimeTv; the other
        // mode puts the time into numTitleTv instead.
        if (type == 1){
            holder.numTitleTv.setText(mContext.getString(R.string.no_resi));
            holder.mExchangeTitleTv.setText(record.exchangeTitle);
            // Times of 16 or more characters are cut to their first 16, so a 19-character value
            // loses its last 3. Null, empty or shorter values are set unchanged, which also keeps
            // substring from running on a short string.
            if (!TextUtils.isEmpty(record.createTime) && record.createTime.length() >= 16){
                holder.mExchangeTimeTv.setText(record.createTime.substring(0,16));
            } else {
                holder.mExchangeTimeTv.setText(record.createTime);
            }

            // Each view that the other branch hides is made visible here, so a recycled holder
            // that last showed a voucher row gets the goods layout back.
            holder.trackLine.setVisibility(View.VISIBLE);
            holder.trackTv.setVisibility(View.VISIBLE);
            holder.goodsNumLl.setVisibility(View.VISIBLE);
            holder.arrowRightIv.setVisibility(View.VISIBLE);
            holder.goodsIv.setImageResource(R.mipmap.package_black);

            // A row counts as sent only when it has a bill code and its waybillStatus equals the
            // literal status string. In that case the number, the copy icon and the tracking area
            // appear with the green badge. A bill code with any other status falls to the
            // in-process branch.
            if (!TextUtils.isEmpty(record.billCode) && record.waybillStatus.equals("已寄出")){
                holder.awbTv.setVisibility(View.VISIBLE);
                holder.copyIv.setVisibility(View.VISIBLE);
                holder.trackLl.setVisibility(View.VISIBLE);
                holder.awbTv.setText(record.billCode);
                holder.statusTv.setText(mContext.getString(R.string.had_send));
                holder.statusTv.setBackground(mContext.getDrawable(R.drawable.boader_radius_bg_green_10));
            }else{
                // The else branch hides trackLl and the if branch makes it visible again, so
                // a recycled holder shows the state of its current record.
                holder.awbTv.setText("-");
                holder.copyIv.setVisibility(View.GONE);
                holder.trackLl.setVisibility(View.GONE);
                holder.statusTv.setText(mContext.getString(R.string.sedang_diproses));
                holder.statusTv.setBackground(mContext.getDrawable(R.drawable.boader_radius_bg_blue_10));
            }

        } else {
            holder.mExchangeTitleTv.setText(record.exchangeTitle);
            if (!TextUtils.isEmpty(record.createTime) && record.createTime.length() >= 16){
                holder.numTitleTv.setText(record.createTime.substring(0,16));
            } else {
                holder.numTitleTv.setText(record.createTime);
            }
            // Hides the goods-only views; the mode 1 branch makes them visible again.
            holder.goodsNumLl.setVisibility(View.GONE);
            holder.trackLine.setVisibility(View.GONE);
            holder.trackTv.setVisibility(View.GONE);
            holder.arrowRightIv.setVisibility(View.GONE);
            holder.goodsIv.setImageResource(R.mipmap.voucher_black);
            // The badge text and background are still set while the badge is hidden.
            holder.statusTv.setVisibility(View.GONE);
            holder.statusTv.setText(mContext.getString(R.string.sedang_diproses));
            holder.statusTv.setBackground(mContext.getDrawable(R.drawable.boader_radius_bg_blue_10));
        }

        // Handlers are reattached on every bind and read the holder at tap time rather than the
        // bound position.
        if (onButtonClickListener != null ){
            holder.trackTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of captured from position, so it
                    // follows inserts and removals made after the row was bound.
                    int pos =  holder.getAdapterPosition();
                    onButtonClickListener.onButtonClick(v,pos);
                }
            });
        }
        if (onDetailClickListener != null){
            holder.detailRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos =  holder.getAdapterPosition();
                    onDetailClickListener.onDetailClick(v,pos);
                }
            });
        }
        if (onCopyClickListener != null){
            holder.copyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos =  holder.getAdapterPosition();
                    onCopyClickListener.onCopyClick(v,pos);
                }
            });

            // Tapping the waybill number runs copyIv's click handler through performClick, so both
            // views share one copy path.
            holder.awbTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.copyIv.performClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mExchangeList == null)
            return 0 ;
        else
            return mExchangeList.size() ;
    }

    public interface OnDetailClickListener {
        void onDetailClick(View view, int pos);
    }

    public interface OnCopyClickListener {
        void onCopyClick(View view, int pos);
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view, int pos);
    }

    /**
     * Holds a row's views, looked up once per inflated layout so that binding does not search the
     * view tree again.
     */
    public class MyHolderView extends RecyclerView.ViewHolder{
        private View firstV;
        private SourceSansProSemiBoldTextView mExchangeTitleTv;
        private SourceSansProRegularTextView mExchangeTimeTv;
        private LinearLayout goodsNumLl;
        private ImageView arrowRightIv;
        private SourceSansProBoldTextView trackTv;
        private View trackLine;

        private ImageView goodsIv;
        private SourceSansProBoldTextView awbTv;
        private RelativeLayout detailRl;
        private ImageView copyIv;
        private SourceSansProSemiBoldTextView statusTv;
        private SourceSansProRegularTextView numTitleTv;
        private LinearLayout trackLl;
        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            firstV = itemView.findViewById(R.id.first_v);
            mExchangeTitleTv = itemView.findViewById(R.id.exchange_title_tv);
            mExchangeTimeTv = itemView.findViewById(R.id.exchange_time_tv);
            goodsNumLl = itemView.findViewById(R.id.goods_num_ll);
            arrowRightIv = itemView.findViewById(R.id.arrow_right_iv);
            trackTv = itemView.findViewById(R.id.track_tv);
            trackLine = itemView.findViewById(R.id.track_line);

            goodsIv = itemView.findViewById(R.id.package_iv);
            awbTv = itemView.findViewById(R.id.awb_tv);
            detailRl = itemView.findViewById(R.id.detail_rl);
            copyIv = itemView.findViewById(R.id.copy_iv);

            statusTv = itemView.findViewById(R.id.status_tv);
            numTitleTv = itemView.findViewById(R.id.num_title_tv);
            trackLl = itemView.findViewById(R.id.track_ll);
        }
    }
}
