/*
 * Shows the details of one coupon passed in through the launching Intent and, in order mode, lets
 * the user pick it and hand it back to the caller. onCreate reads the "ClickedCoupon", "IsOrder"
 * and "Weight" extras, binds the views, and fills them from the coupon. It then decides whether
 * the bottom button may return a result. A tap on that button sends the coupon back as "SelCoupon"
 * with RESULT_OK and closes the screen, while the back button only closes it.
 */
package com.mivonia.JTClient.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityCouponWebviewBinding;
import com.mivonia.JTClient.model.Response.RspCoupon;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.widget.CustomRoundAngleImageView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public class WebViewWithToCouponActivity extends BaseAppCompatActivity<ActivityCouponWebviewBinding> {
    private SourceSansProBoldTextView contentTitleTv;
    private TextView contentTV;
    private ImageView backBtn;
    private CustomRoundAngleImageView messageIv;
    private LinearLayout bottomInfoLl;
    private SourceSansProBoldTextView selectVoucherTv;
    private SourceSansProRegularTextView endDateTv;
    /**
     * Required extra: it is dereferenced unconditionally below, so launching without
     * "ClickedCoupon" fails.
     */
    private RspCoupon clickedCoupon;
    private boolean isOrder = true;
    private String mWeight;
    /**
     * Gates the bottom button's result; it is only recomputed in order mode, so outside order mode
     * it keeps this true default.
     */
    private boolean canUse = true;
    private RspUserProfile userProfile;

    @Override
    public void initOperation() {
        // Assigned before the super call so the base setup already sees the value.
        themeColor = -1;//设置状态栏颜色
        super.initOperation();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_webview);
        clickedCoupon = (RspCoupon)getIntent().getSerializableExtra("ClickedCoupon");
        isOrder = getIntent().getBooleanExtra("IsOrder", true);
        mWeight = getIntent().getStringExtra("Weight");
        this.contentTitleTv = findViewById(R.id.content_title_tv);
        this.contentTV = findViewById(R.id.content_tv);
        this.backBtn = findViewById(R.id.back_btn);
        this.messageIv = findViewById(R.id.message_iv);
        this.bottomInfoLl = findViewById(R.id.bottom_info_ll);
        this.selectVoucherTv = findViewById(R.id.select_voucher_tv);
        this.endDateTv = findViewById(R.id.end_date_tv);


        if (!isOrder){
            selectVoucherTv.setText(getResources().getString(R.string.order_title));
        } else {
            selectVoucherTv.setText(getResources().getString(R.string.select_voucher));
            // The coupon is usable only when the parsed weight lies inside [minWeight, maxWeight]
            // and the coupon allows selection, e.g. weight "5" with min 1 and max 10 passes, while
            // "12" fails because 12 > 10 and the button turns gray.
            if (ConvertUtils.tryParseDouble(mWeight) > clickedCoupon.maxWeight ||
                    ConvertUtils.tryParseDouble(mWeight) < clickedCoupon.minWeight
                    || !clickedCoupon.canSelect){
                canUse = false;
                selectVoucherTv.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
            } else {
                canUse = true;
                selectVoucherTv.setBackground(getDrawable(R.drawable.button_radius_red_12));
            }
        }

        selectVoucherTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A tap while canUse is false does nothing, so a gray button leaves the screen
                // open.
                if (canUse){
                    Intent intent = new Intent();
                    intent.putExtra("SelCoupon", clickedCoupon);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Skipped for an empty or null url, so messageIv keeps whatever the layout shows.
        if (!TextUtils.isEmpty(clickedCoupon.url)){
            Glide.with(this).
                    load(clickedCoupon.url).placeholder(R.mipmap.placeholder2).into(messageIv);
        }
        endDateTv.setText(clickedCoupon.endTime);
        contentTitleTv.setText(clickedCoupon.name);
        // The content is HTML markup, so it is rendered through Html.fromHtml rather than shown as
        // plain text.
        if (!TextUtils.isEmpty(clickedCoupon.content)) {
            contentTV.setText(Html.fromHtml(clickedCoupon.content));
        }

        backBtn.setOnClickListener((view) -> {
            finishAfterTransition();
        });
    }
}
