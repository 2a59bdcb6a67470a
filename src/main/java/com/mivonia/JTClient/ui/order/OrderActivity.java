/*
 * Shows the signed-in user's orders in two tabs, "from me" and "to me", backed by a ViewPager.
 * onCreate only wires the title, back button, login button and help row. The tabs are built in
 * onResume, and only once a session id exists. Returning from the login screen therefore fills the
 * page without recreating it. The "OrderType" extra picks the tab shown first. On the first build
 * ever, a one-time guide screen is launched and remembered in preferences.
 */
package com.mivonia.JTClient.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.ui.LoginOrRegisterActivity;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseAppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;

    /**
     * Index of the starting tab: 0 selects "from me" and 1 selects "to me"; the default is 0 when
     * the extra is missing.
     */
    private int orderType;
    private TextView titleTv;

    private ImageButton backIvBtn;
    private LinearLayout nologinLl;
    private Button loginBtn;
    private RelativeLayout tipsRl;
    /**
     * Guards against building the pager twice, since onResume runs every time the activity returns
     * to the foreground.
     */
    private boolean hasAuthrizedInit = false;
    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("MyOrder_Page", null);
        }
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        orderType = getIntent().getIntExtra("OrderType",0);
        titleTv = (TextView) findViewById(R.id.title_name_tv);
        titleTv.setText(getResources().getText(R.string.My_Order));
        backIvBtn = (ImageButton) findViewById(R.id.back_btn);
        backIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nologinLl = (LinearLayout) findViewById(R.id.nologin_ll);
        loginBtn = (Button) findViewById(R.id.login_btn);
        // Login happens in another activity; when the user comes back, onResume sees the new
        // session id and builds the tabs.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderActivity.this, LoginOrRegisterActivity.class);
                startActivity(intent);
            }
        });
        tipsRl = (RelativeLayout) findViewById(R.id.tips_rl);
        tipsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderActivity.this, WebViewWithTopbarActivity.class);
                intent.putExtra("URL", "https://faq.courier.example/content/content-web-show-all/121/id");
                intent.putExtra("shareTitle", "Help");
                startActivity(intent);
            }
        });
    }

    /**
     * Fragment order must match the title array: position 0 is "from me" and 1 is "to me", which
     * is what orderType indexes into.
     */
    private void init() {
        fragments = new ArrayList<>();
        fragments.add(OrderListFromMeFragment.newInstance(getString(R.string.from_me)));
        fragments.add(OrderListToMeFragment.newInstance(getString(R.string.to_me)));
        CommonFragmentPagerAdapter myPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{getString(R.string.from_me), getString(R.string.to_me)});
        viewPager.setAdapter(myPagerAdapter);
        // Tabs take their labels from the adapter's page titles, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(orderType);
        hasAuthrizedInit = true;
        // The guide is shown only while the stored value differs from the marker, and the marker
        // is written right after launching, so later builds skip it.
        if (!"FirstMyOrderList".equals(SharePreferenceUitls.get(this, "guideOrderList", ""))) {
            Intent guideOrderList = new Intent(this, GuideMyOrderListActivity.class);
            startActivity(guideOrderList);
            SharePreferenceUitls.put(this, "guideOrderList", "FirstMyOrderList");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is built without a session id, which leaves the no-login panel visible; once
        // built, later resumes return here too.
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid()) || hasAuthrizedInit) {
            return;
        }
        nologinLl.setVisibility(View.GONE);
        init();
    }

}
