/*
 * Shows a full-screen carousel of six tip images, each with a caption, for either drop-off or
 * pickup depending on the isDropoff extra. Image and caption lists are filled in the same order
 * and given together to the banner adapter, so item i pairs image i with caption i. Tapping the
 * root layout finishes the screen, and finish plays the close animations that restoreAnim read
 * from the theme.
 */
package com.mivonia.JTClient.ui.home;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.WebBannerAdapter;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.widget.BannerLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderTipsActivity extends BaseActivity {

    BannerLayout TipsRecycle;
    RelativeLayout mRl;
    /**
     * The theme's close animations, set in onCreate by restoreAnim and used by finish; each is 0
     * when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_tips);
        QMUIStatusBarHelper.translucent(this);
        mRl = (RelativeLayout)findViewById(R.id.rl);
        TipsRecycle = (BannerLayout)findViewById(R.id.tips_banner_recycle);
        // A missing extra defaults to true, so the drop-off set is shown.
        Boolean isDropoff = getIntent().getBooleanExtra("isDropoff",true);
        List<String> mList = new ArrayList<>();
        List<String> mTextlist = new ArrayList<>();
        if (isDropoff){
            mList.add(imageTranslateUri(R.mipmap.dropoff_tip1));
            mList.add(imageTranslateUri(R.mipmap.dropoff_tip2));
            mList.add(imageTranslateUri(R.mipmap.dropoff_tip3));
            mList.add(imageTranslateUri(R.mipmap.dropoff_tip4));
            mList.add(imageTranslateUri(R.mipmap.dropoff_tip5));
            mList.add(imageTranslateUri(R.mipmap.dropoff_tip6));
            mTextlist.add(getResources().getString(R.string.dropoff_tips1));
            mTextlist.add(getResources().getString(R.string.dropoff_tips2));
            mTextlist.add(getResources().getString(R.string.dropoff_tips3));
            mTextlist.add(getResources().getString(R.string.dropoff_tips4));
            mTextlist.add(getResources().getString(R.string.dropoff_tips5));
            mTextlist.add(getResources().getString(R.string.dropoff_tips6));
        }else {
            mList.add(imageTranslateUri(R.mipmap.pickup_tip1));
            mList.add(imageTranslateUri(R.mipmap.pickup_tip2));
            mList.add(imageTranslateUri(R.mipmap.pickup_tip3));
            mList.add(imageTranslateUri(R.mipmap.pickup_tip4));
            mList.add(imageTranslateUri(R.mipmap.pickup_tip5));
            mList.add(imageTranslateUri(R.mipmap.pickup_tip6));
            mTextlist.add(getResources().getString(R.string.pickup_tips1));
            mTextlist.add(getResources().getString(R.string.pickup_tips2));
            mTextlist.add(getResources().getString(R.string.pickup_tips3));
            mTextlist.add(getResources().getString(R.string.pickup_tips4));
            mTextlist.add(getResources().getString(R.string.pickup_tips5));
            mTextlist.add(getResources().getString(R.string.pickup_tips6));
        }

        WebBannerAdapter tipesAdapter = new WebBannerAdapter(this, mList ,mTextlist);
        TipsRecycle.setAdapter(tipesAdapter);
        mRl.setOnClickListener(v -> finish());
        // Runs in onCreate so both animation fields are set before any call to finish.
        restoreAnim();

    }

    private void restoreAnim() {
        // Two lookups: first the theme's windowAnimationStyle resource id, then the close enter
        // and exit animations from that style.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        // Released before the variable is reused, so each TypedArray is recycled once.
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = a.getResourceId(0, 0);
        activityCloseExitAnimation = a.getResourceId(1, 0);
        a.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the close pair from restoreAnim applies to this exit.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    private String imageTranslateUri(int id){
        Resources r = getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                r.getResourcePackageName(id) + "/" +
                r.getResourceTypeName(id) + "/" +
                r.getResourceEntryName(id) ).toString();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
