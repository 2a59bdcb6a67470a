/*
 * Binds banner pages that each show an image loaded from a URL with Glide and a text caption.
 * There is one page per URL. Both lists are indexed modulo their own size, so a shorter caption
 * list repeats from its start.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.BannerLayout;

import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {

    private Context context;
    private List<String> urlList;
    private List<String> textList;
    // 声明BannerItem点击事件的接口对象
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    /**
     * Both lists are stored by reference; the URL list sets the page count.
     */
    public WebBannerAdapter(Context mContext, List<String> urlList, List<String> textList) {
        this.context = mContext;
        this.urlList = urlList;
        this.textList = textList;
    }

    /**
     * Keeps the banner item click listener passed in.
     */
    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored one.
        MzViewHolder holder = new MzViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.banner_image, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MzViewHolder viewHolder, final int position) {
        // Null or empty URLs leave the page unbound.
        if (urlList == null || urlList.isEmpty()){
            return;
        }
        // With 3 URLs and 2 captions, position 2 uses image 2 and caption 0.
        int imagePosition = position % urlList.size();
        // The caption list must be non-null and non-empty here. An empty list makes the modulo
        // throw an ArithmeticException.
        int textPosition = position % textList.size();
        String trim = textList.get(textPosition);
        viewHolder.textView.setText(trim);
        final String url = urlList.get(imagePosition);
        Glide.with(context)
                .load(url)
                .into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The count follows only the URL list, so the caption list's length never adds or removes
        // pages.
        if (urlList != null) {
            return urlList.size();
        }
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        /**
         * Looks up the image and caption views in the inflated banner_image layout.
         */
        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
