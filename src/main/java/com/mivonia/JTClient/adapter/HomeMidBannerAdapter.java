/*
 * Loads a list of image URLs into banner pages with Glide, one URL per position, using the
 * home_mid_banner_image layout. The adapter holds the URL list and a BannerLayout item-click
 * listener, and binding sets only the image.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.BannerLayout;

import java.util.List;

@Deprecated
public class HomeMidBannerAdapter extends RecyclerView.Adapter<HomeMidBannerAdapter.MzViewHolder> {
    private Context context ;
    private List<String> urlList ;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public HomeMidBannerAdapter(Context context, List<String> resList){
        this.context = context ;
        this.urlList = resList ;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeMidBannerAdapter.MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_mid_banner_image, parent, false));
    }


    @Override
    public void onBindViewHolder(final MzViewHolder holder, final int pos) {
        // getItemCount gives zero rows for both a null and an empty list, so this guard has no
        // rows to bind in either case.
        if (urlList!= null && !urlList.isEmpty()){
            // pos is always below urlList.size() because the item count is that size, so
            // realPosition equals pos; for example, 1 with 4 URLs stays 1.
            final int realPosition = pos % urlList.size() ;
            String url = urlList.get(realPosition);
            ImageView imageView = holder.imageView ;
            // placeholder2 shows until the load finishes.
            Glide.with(context).load(url).placeholder(R.mipmap.placeholder2).into(imageView) ;
        }


    }

    @Override
    public int getItemCount() {
        if (urlList != null)
            return urlList.size() ;
        else
            return 0 ;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
