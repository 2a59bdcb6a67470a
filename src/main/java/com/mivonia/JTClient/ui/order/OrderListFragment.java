/*
 * Hosts the "My Order" screen: two tabs of order lists, "from me" and "to me", in a ViewPager,
 * with a login prompt for users who have no session. The tabs are built in onResume once a session
 * id exists. Each tab keeps its own filter state, which is sent to OrderFilterActivity and written
 * back in onActivityResult before it is pushed into the matching child fragment. A broadcast on
 * "ui.order.OrderFragment" can switch tabs and refresh lists, but only after the tabs exist.
 */
package com.mivonia.JTClient.ui.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.TabUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class OrderListFragment extends BaseFragment {
    private ImageButton backIvBtn;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Null until init runs; index 0 is the from-me list and index 1 the to-me list, matching the
     * tab titles.
     */
    private List<Fragment> fragments;
    private String language;
    private ReceiveBroadCast receiveBroadCast;
    private View view;
    /**
     * Index of the tab to show first, read from the host activity's "OrderType" extra; it defaults
     * to 0, the from-me tab.
     */
    private int orderType;
    private RelativeLayout tipsRl;
    private LinearLayout nologinLl;
    private CustomFontWeightTextView titleTv;
    private Button loginBtn;
    /**
     * Set by init so that onResume builds the adapter and tabs only once, not on every resume.
     */
    private boolean hasAuthrizedInit = false;


    /**
     * Typed references to the two child lists, taken from fragments right after init;
     * onActivityResult uses them to apply a new filter.
     */
    private OrderListFromMeFragment mOrderListFromMeFragment;
    private OrderListToMeFragment mOrderListToMeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", getResources().getConfiguration().locale.getLanguage());

        // The inflated view is kept in a field, so a later call reuses it instead of inflating
        // again.
        if(view == null){
            view = inflater.inflate(R.layout.activity_order,container,false);
        }

        orderType= requireActivity().getIntent().getIntExtra("OrderType",0);
        tabLayout=view.findViewById(R.id.tabLayout);
        viewPager=view.findViewById(R.id.viewpager);
        titleTv=view.findViewById(R.id.title_name_tv);
        nologinLl=view.findViewById(R.id.nologin_ll);
        loginBtn=view.findViewById(R.id.login_btn);
        tipsRl=view.findViewById(R.id.tips_rl);

        titleTv.setText(getResources().getText(R.string.My_Order));
        // isFastClick guards against repeated taps starting several login screens.
        loginBtn.setOnClickListener(v -> {
            if(ViewClickUtils.isFastClick())return;
            startActivity(new Intent(requireActivity(), FlutterLoginActivity.class));
        });
        // Opens the filter for whichever tab is visible, passing that tab's current settings so
        // the filter screen starts from them. The request code tells onActivityResult which tab's
        // state to update.
        tipsRl.setOnClickListener(v -> {
            if(ViewClickUtils.isFastClick())return;
            if (viewPager.getCurrentItem()==0){
                Intent intent=new Intent(requireActivity(), OrderFilterActivity.class);
                intent.putExtra("SOURCE",FromMeSource);
                intent.putExtra("FROMDATE",FromMeFromDate);
                intent.putExtra("ENDDATE",FromMeEndDate);
                intent.putExtra("QUERYTYPE","fromMe");
                intent.putExtra("DATETYPE",FromMeDateType);
                startActivityForResult(intent,FILTER_ORDER_FROM_ME);
            }else {
                Intent intent=new Intent(requireActivity(), OrderFilterActivity.class);
                intent.putExtra("SOURCE",ToMeSource);
                intent.putExtra("FROMDATE",ToMeFromDate);
                intent.putExtra("ENDDATE",ToMeEndDate);
                intent.putExtra("QUERYTYPE","toMe");
                intent.putExtra("DATETYPE",ToMeDateType);
                startActivityForResult(intent,FILTER_ORDER_TO_ME);
            }
        });
        // Registered here and unregistered in onDestroy; the receiver lets other screens ask this
        // one to switch tabs or reload lists.
        receiveBroadCast=new ReceiveBroadCast();
        IntentFilter filter=new IntentFilter();
        filter.addAction("ui.order.OrderFragment");
        BroadCastManager.getInstance().registerReceiver(requireActivity(),receiveBroadCast,filter);
        return view;
    }


    /**
     * Builds both child lists, attaches them to the pager, and links the TabLayout to it. The tab
     * texts are then set again from titles, and orderType picks the starting tab: for example,
     * OrderType 1 opens on to-me.
     */
    private void init() {
        fragments=new ArrayList<>();
        fragments.add(OrderListFromMeFragment.newInstance(getString(R.string.from_me)));
        fragments.add(OrderListToMeFragment.newInstance(getString(R.string.to_me)));
        String[] titles = new String[]{getString(R.string.from_me),getString(R.string.to_me)};

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Objects.requireNonNull(tab).setText(titles[i]);
        }
        TabUtils.INSTANCE.setTabCaps(tabLayout, requireContext());
        viewPager.setCurrentItem(orderType);

        hasAuthrizedInit = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a session id is set and the tabs are not built yet. Without a session the
        // login panel keeps the visibility the layout gives it, and nothing is built.
        if(!TextUtils.isEmpty(JtApplication.getInstance().getSessionId())&&!hasAuthrizedInit){
            nologinLl.setVisibility(View.GONE);
            init();
            // These casts depend on init adding the from-me fragment first and the to-me fragment
            // second.
            mOrderListFromMeFragment=(OrderListFromMeFragment)fragments.get(0);
            mOrderListToMeFragment=(OrderListToMeFragment)fragments.get(1);

            // The guide screen is shown once: after its first display the "FirstMyOrderList"
            // marker is saved, so later visits skip it.
            String pattern = (String) SharePreferenceUitls.get(requireActivity(), "guideOrderList", "");
            if (!"FirstMyOrderList".equals(pattern)) {
                startActivity(new Intent(requireActivity(), GuideMyOrderListActivity.class));
                SharePreferenceUitls.put(requireActivity(), "guideOrderList", "FirstMyOrderList");
            }
        }
    }

    /**
     * Distinct request codes route filter results back to the tab that asked for them.
     */
    private int FILTER_ORDER_FROM_ME = 0x49;
    private String FromMeSource;
    private String FromMeFromDate;
    private String FromMeEndDate;
    private int FromMeDateType;


    private int FILTER_ORDER_TO_ME = 0x4a;
    private String ToMeSource;
    private String ToMeFromDate;
    private String ToMeEndDate;
    private int ToMeDateType;

    private Date date = new Date();

    /**
     * Both tabs start with the same defaults: a date range from StringFormatUtils.getDate with
     * offsets -6 and 0 around the time of construction, the default source string, and
     * DATE_DEFAULT as the date type.
     */
    public OrderListFragment() {
        FromMeFromDate = StringFormatUtils.getDate(date,-6);
        FromMeEndDate = StringFormatUtils.getDate(date,0);
        FromMeSource = "1,2,3,4,5,6";
        FromMeDateType= OrderFilterActivity.DATE_DEFAULT;

        ToMeFromDate = StringFormatUtils.getDate(date,-6);
        ToMeEndDate = StringFormatUtils.getDate(date,0);
        ToMeSource = "1,2,3,4,5,6";
        ToMeDateType= OrderFilterActivity.DATE_DEFAULT;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled filter screen, leave the stored
        // filters unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == FILTER_ORDER_FROM_ME){
                // The stored values are overwritten so the next time the filter opens it shows
                // these choices; a missing DATETYPE becomes -1.
                FromMeSource = data.getStringExtra("SOURCE");
                FromMeFromDate = data.getStringExtra("FROMDATE");
                FromMeEndDate = data.getStringExtra("ENDDATE");
                FromMeDateType = data.getIntExtra("DATETYPE",-1);
                mOrderListFromMeFragment.setFilter(FromMeSource,FromMeFromDate,FromMeEndDate);
            }

            if(requestCode == FILTER_ORDER_TO_ME){
                ToMeSource = data.getStringExtra("SOURCE");
                ToMeFromDate = data.getStringExtra("FROMDATE");
                ToMeEndDate = data.getStringExtra("ENDDATE");
                ToMeDateType = data.getIntExtra("DATETYPE",-1);
                mOrderListToMeFragment.setFilter(ToMeSource,ToMeFromDate,ToMeEndDate);
            }
        }
    }

    /**
     * Reads the "type" and "isMePageEnter" extras. A broadcast with no extras makes requireNonNull
     * throw, and the catch block turns it into a no-op.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int type = Objects.requireNonNull(intent.getExtras()).getInt("type");
                boolean isMePageEnter = Objects.requireNonNull(intent.getExtras()).getBoolean("isMePageEnter");
                // Before init, fragments is null and the broadcast is ignored.
                if (fragments != null) {
                    if (isMePageEnter) {
                        // Type 1 or 2 maps to tab index type-1 (1 becomes the from-me tab, 2 the
                        // to-me tab), but the tab only changes when isMePageEnter is true.
                        if (type == 1 || type == 2) {
                            viewPager.setCurrentItem(type - 1);
                        }
                    }
                    // Type 1 reloads the from-me list and type 2 the to-me list. Type 12 reloads
                    // the from-me list and then calls refreshList on the second entry.
                    if (type == 1) {
                        OrderListFromMeFragment fragment = (OrderListFromMeFragment) fragments.get(0);
                        fragment.refreshList(false);
                    } else if (type == 2) {
                        OrderListToMeFragment fragment = (OrderListToMeFragment) fragments.get(1);
                        fragment.refreshList(false);
                    } else if (type == 12) {
                        OrderListFromMeFragment fragment = (OrderListFromMeFragment) fragments.get(0);
                        fragment.refreshList(false);

                        MyOrderCompleteListFragment fragmentShortTerm = (MyOrderCompleteListFragment)fragments.get(1);
                        fragmentShortTerm.refreshList();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        BroadCastManager.getInstance().unregisterReceiver(requireActivity(),receiveBroadCast);
        super.onDestroy();
    }
}
