/*
 * Shows the exchange history as two swipeable tabs: redeemed goods first, then order discount
 * vouchers. onCreate binds the title bar, reads the "GoodsType" extra and then calls initViewPage.
 * initViewPage builds the fragments and the tab titles in the same index order, so tab i shows
 * fragment i. It then picks the starting tab from that extra.
 */
package com.mivonia.JTClient.ui.member;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityExchangeHistoryBinding;
import com.mivonia.JTClient.util.TabUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeHistoryActivity extends BaseAppCompatActivity<ActivityExchangeHistoryBinding> {
    private CustomFontWeightTextView titleTv;
    private ImageButton backBtn;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Read from the "GoodsType" intent extra and used only to choose which tab opens first.
     */
    private String goodsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_history);
        titleTv = (CustomFontWeightTextView) findViewById(R.id.title_name_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        titleTv.setText(getString(R.string.exchange_history));

        viewPager = (ViewPager) findViewById(R.id.viewpager);


        backBtn.setOnClickListener(v -> {
            // Ignores rapid repeat taps so that one quick double tap does not run finish twice.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            finish();
        });

        // Must be read before initViewPage, because that method uses it to select the starting
        // page.
        goodsType = getIntent().getStringExtra("GoodsType");
        initViewPage();
    }

    private void initViewPage() {
        fragments = new ArrayList<>();
        fragments.add(ExchangeGoodsFragment.newInstance());
        fragments.add(ExchangeVoucherFragment.newInstance());
        // Titles follow the same order as the fragments list: index 0 is goods and index 1 is
        // vouchers.
        String[] strArr = {getString(R.string.redeem_item), getString(R.string.order_discount_coupon)};
        CommonFragmentPagerAdapter fragmentPagerAdapter =
                new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                        fragments, strArr
                );
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Sets each tab's text from strArr again after setupWithViewPager has created the tabs, so
        // the labels stay tied to strArr's order.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(strArr[i]);
        }

        TabUtils.INSTANCE.setTabCaps(tabLayout, this);
        // "Promo" opens the voucher tab (index 1). Any other value, including a missing extra
        // (null), opens the goods tab (index 0).
        if ("Promo".equals(goodsType)) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }
}
