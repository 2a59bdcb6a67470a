/*
 * Shows a list of image URLs as banner pages, loading each with Glide and sending image taps to a
 * BannerLayout item-click listener with the index into the URL list. Spacer views are toggled so
 * that only the first page shows startV and only the last page shows endV.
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
public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.MzViewHolder> {
    private Context context ;
    private List<String> urlList ;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public HomeBannerAdapter(Context context, List<String> resList){
        this.context = context ;
        this.urlList = resList ;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public HomeBannerAdapter.MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeBannerAdapter.MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_banner_image, parent, false));
    }


    @Override
    public void onBindViewHolder(final HomeBannerAdapter.MzViewHolder holder, final int pos) {
        // With three URLs, position 0 shows startV, position 2 shows endV and position 1 shows
        // neither. A single URL matches the first branch and so shows only startV.
        if (pos == 0){
            holder.startV.setVisibility(View.VISIBLE);
            holder.endV.setVisibility(View.GONE);
        } else if (pos == urlList.size()-1){
            holder.startV.setVisibility(View.GONE);
            holder.endV.setVisibility(View.VISIBLE);

        } else {
            holder.startV.setVisibility(View.GONE);
            holder.endV.setVisibility(View.GONE);
        }

        if (urlList!= null && !urlList.isEmpty()){
            // The item count equals urlList.size(), so the modulo leaves pos unchanged here; for
            // example, pos 2 with 3 URLs gives 2.
            final int realPosition = pos % urlList.size() ;
            String url = urlList.get(realPosition);
            ImageView imageView = holder.imageView ;
            Glide.with(context).load(url).placeholder(R.mipmap.placeholder2).into(imageView) ;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the image is tapped, so setting it after binding
                    // still takes effect.
                    if (onBannerItemClickListener != null){
                        onBannerItemClickListener.onItemClick(realPosition);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        if (urlList != null)
            return urlList.size() ;
        else
            return 0 ;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View startV, endV;

        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            startV = itemView.findViewById(R.id.start_v);
            endV = itemView.findViewById(R.id.end_v);
        }
    }
}
