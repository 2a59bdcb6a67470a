/*
 * Hosts password recovery as two swipeable pages, recovery by phone number and recovery by email,
 * with a TabLayout kept in step with a ViewPager. onCreate finds the views, fills the fragment
 * list, and builds a pager adapter from the list and tab titles. It then links the tabs to the
 * pager, relabels the tabs and wires the back button to finish.
 */
package com.mivonia.JTClient.ui.forgotpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityForgotPasswordBinding;
import com.mivonia.JTClient.util.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordActivity extends BaseAppCompatActivity<ActivityForgotPasswordBinding> {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private TextView titleTv;
    private ImageButton backBtn;
    private Fragment phoneFragment;
    private Fragment emailFragment;
    /**
     * @apiNote 初始化界面
     */
    @Override
    public void initOperation() {
        super.initOperation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleTv = (TextView) findViewById(R.id.title_name_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);

        titleTv.setText(getResources().getText(R.string.Forgot_Password));
        // Reuses an existing list but empties it first, so the pager never receives duplicate
        // pages.
        if(fragments==null){
            fragments=new ArrayList<>();
        }else{
            fragments.clear();
        }
        // Page order must match tabTitles below: index 0 is phone and index 1 is email. Swapping
        // either list alone would mislabel the tabs.
        fragments.add(new ForgotPasswordWithPhoneFragment());
        fragments.add(new ForgotPasswordWithEmailFragment());

        String[] tabTitles = new String[]{getString(R.string.Phone_Number), getString(R.string.Email)};
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it.
        // The loop assumes the tab count is at most tabTitles' length of two.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        TabUtils.INSTANCE.setTabCaps(tabLayout,this);
        // The back button only closes the activity, discarding both pages.
        backBtn.setOnClickListener((View v)->{ finish(); });
    }
}
