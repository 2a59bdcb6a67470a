/*
 * Builds five equal-width star images in a horizontal row. Each star's click listener captures its
 * 1-based rating, lights the stars up to that rating and reports the rating to the listener as a
 * float. No rating is stored, so the current value is known only through the listener.
 */
package com.mivonia.JTClient.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivonia.JTClient.R;

/**
 * 五星评分：点击第n颗星评分为n，前n颗星亮起
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each lambda keeps its own value; for example, the third
            // star reports 3.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.star_gray);
            star.setOnClickListener(v -> setRating(rating));
            // Width 0 with weight 1 splits the row evenly among the stars.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void setRating(int rating) {
        // Example: rating 2 lights children 0 and 1 and greys children 2 to 4.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? R.mipmap.star : R.mipmap.star_gray);
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(rating);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
