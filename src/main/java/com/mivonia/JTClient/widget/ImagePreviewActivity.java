/*
 * Full-screen image gallery. A caller packs a URL list and a start index into an Intent through
 * start. onCreate reads them back, gives the list to an ImagePagerAdapter on a ViewPager2 and
 * opens at the start page, and the back button closes the screen.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends AppCompatActivity {

    public static void start(Context context, ArrayList<String> imageUrls, int startPosition) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // These extra keys must match the ones read in onCreate; a mismatch would give a null list
        // and an empty pager.
        intent.putStringArrayListExtra("imageUrls", imageUrls);
        intent.putExtra("startPosition", startPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        ImageButton backBtn = findViewById(R.id.back_btn);

        List<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        int startPosition = getIntent().getIntExtra("startPosition", 0);

        // With a null or empty list no adapter is set, so the pager stays blank while the back
        // button still works.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls);
            viewPager.setAdapter(adapter);
            // Passing false jumps straight to the requested page instead of animating through the
            // pages before it.
            viewPager.setCurrentItem(startPosition, false);
        }

        backBtn.setOnClickListener(v -> finish());
    }
}
