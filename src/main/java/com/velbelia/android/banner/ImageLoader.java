/*
 * Callback pair for loading an image URL into an ImageView and releasing it later.
 */
package com.velbelia.android.banner;

import android.widget.ImageView;

public interface ImageLoader {

    void onLoad(ImageView imageView, String url);

    void onUnLoad(ImageView imageView);

}
