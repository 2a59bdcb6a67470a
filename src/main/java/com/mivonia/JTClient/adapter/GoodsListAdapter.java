/*
 * Renders goods as rows with an image loaded through Glide, a title and a price. Row taps go to an
 * optional listener with the current adapter position. The listener must be set before binding,
 * since onBindViewHolder attaches the click handler only when a listener exists.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspGoods;
import com.mivonia.JTClient.widget.RoundCornerImageView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

import java.util.ArrayList;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<RspGoods> mGoodsList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public GoodsListAdapter(Context context, ArrayList<RspGoods> goodsList) {
        mContext = context;
        mGoodsList = goodsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        RspGoods goods = mGoodsList.get(position);
        // For a null or empty URL no Glide request is made and the image view is left as it is.
        if(!TextUtils.isEmpty(goods.goodsUrl)){
            // The placeholder shows until the image has loaded.
            Glide.with(mContext).load(goods.goodsUrl).placeholder(R.mipmap.placeholderforslider).into(myViewHolder.goodsIv);
        }
        myViewHolder.titleTv.setText(goods.goodsTitle);
        // String.valueOf prints the number with Java's default formatting, with no currency sign
        // or digit grouping added.
        myViewHolder.priceTv.setText(String.valueOf(goods.price));

        if (mOnItemClickListener != null){
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows inserts and removals made
                    // after binding.
                    int pos = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v,pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mGoodsList == null)
            return 0 ;
        else
            return mGoodsList.size() ;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        RoundCornerImageView goodsIv;
        SourceSansProRegularTextView titleTv;
        SourceSansProBoldTextView priceTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsIv = itemView.findViewById(R.id.goods_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
        }
    }

}
