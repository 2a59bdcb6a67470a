/*
 * Shows benefit items as rows, each with a description text in the device language and an icon
 * loaded from a URL with Glide. The constructor substitutes an empty list for null.
 * onBindViewHolder first picks the description field that matches the locale language and then
 * starts the icon load. The edit flag and both listener setters only store their values on the
 * adapter.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspInterest;
import com.mivonia.JTClient.util.LoadImageUrl;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.net.URL;
import java.util.ArrayList;

public class NewBenefitListAdapter extends RecyclerView.Adapter<NewBenefitListAdapter.MyHolderView> {

    private Context mContext;
    private ArrayList<RspInterest> mInterestList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private boolean isEdit;

    public NewBenefitListAdapter(Context mContext, ArrayList<RspInterest> list) {
        this.mContext = mContext;
        // Replacing null with an empty list means later reads of mInterestList do not fail on
        // null.
        if (list == null) mInterestList = new ArrayList<>();
        else mInterestList = list;
    }


    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_new_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolderView holder, final int position) {
        // Items are read by position from the list held since construction, so the position must
        // be below getItemCount.
        RspInterest item = mInterestList.get(position);
        // The description is chosen by locale language; Indonesian may report as "id" or the older
        // "in". Any other language falls back to the English description.
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        switch (language) {
            case "en":
                holder.describeTv.setText(item.enDescribe);
                break;
            case "zh":
                holder.describeTv.setText(item.zhDescribe);
                break;
            case "id":
            case "in":
                holder.describeTv.setText(item.idDescribe);
                break;
            default:
                holder.describeTv.setText(item.enDescribe);
                break;
        }
        // Icons that are null, the literal text "null" or empty skip the image load, while the
        // description set above stays.
        if (item.icon == null || "null".equals(item.icon) || item.icon.isEmpty()) return;
        // A malformed icon address makes new URL throw MalformedURLException; the catch then
        // leaves the image view without a new load.
        try {
            Glide.with(mContext)
                    .load(new LoadImageUrl(new URL(item.icon)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_banner_bg)
                    .into(holder.iconIv);
        } catch (Exception e) {

        }


    }


    @Override
    public int getItemCount() {
        return mInterestList != null ? mInterestList.size() : 0;
    }

    public class MyHolderView extends RecyclerView.ViewHolder {

        CustomFontWeightTextView describeTv;
        ImageView iconIv;

        public MyHolderView(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            describeTv = itemView.findViewById(R.id.describe_tv);

        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void click(MyHolderView holder, int position);
    }

    public void setOnLongItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void longClick(MyHolderView holder, int position);
    }
}
