/*
 * Shows the member's current point balance above three tabs of point history: all, received and
 * used. onCreate restores the cached level-and-point list from shared preferences and wires the
 * title and the two close actions. It then fires the profile and level requests and builds the
 * tabs without waiting for either answer. The profile answer updates the application-wide user and
 * the balance text. The level answer rewrites the cache and appends to the in-memory list. Both
 * requests share the inherited request object, which is fetched lazily from the application.
 */
package com.mivonia.JTClient.ui.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityPointActivitiesBinding;
import com.mivonia.JTClient.model.Response.RspPointAndLevel;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.TabUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * @ClassName: PointActivitiesActivity
 */
public class PointActivitiesActivity extends BaseAppCompatActivity<ActivityPointActivitiesBinding> {
    private CustomFontWeightTextView titleTv;
    private ImageButton backBtn;// 返回按钮
    private SourceSansProBoldTextView redeemPoint;
    private SourceSansProBoldTextView pointTv;
    private  TabLayout tabLayout;
    private ViewPager viewPager;
    private  List<Fragment> fragments;
    /**
     * Seeded in onCreate from the cached "pointAndLevel" entry and later appended with the server
     * result, so after a successful load it holds both the cached and the fresh entries.
     */
    private ArrayList<RspPointAndLevel> mRspPointAndLevelList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_activities);
        // Reads what getPointAndLevel stored on an earlier visit; the TypeToken gives Gson the
        // generic element type, which List.class alone cannot carry.
        List<RspPointAndLevel> pointAndLevelList = SharePreferenceUitls.getDataList(this,"pointAndLevel",new TypeToken<List<RspPointAndLevel>>() {
        }.getType());
        mRspPointAndLevelList = new ArrayList<>();
        mRspPointAndLevelList.addAll(pointAndLevelList);
        titleTv = findViewById(R.id.title_name_tv);
        titleTv.setText(getResources().getText(R.string.point_activities));
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen and returns to whichever screen opened it.
                finish();
            }
        });
        pointTv = findViewById(R.id.point_tv);

        redeemPoint = findViewById(R.id.redeem_point);
        // The redeem link also just closes this screen, the same as the back button.
        redeemPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout =findViewById(R.id.tabLayout);
        viewPager =findViewById(R.id.viewpager);
        // Both requests run asynchronously, so the tabs below appear before the balance text is
        // filled.
        getMemberInfo();
        getPointAndLevel();
        initViewPage();
    }

    private void initViewPage() {
        fragments = new ArrayList<>();
        // Fragment order must match the order of titles, since the adapter and the tab loop pair
        // them by index.
        fragments.add(AllPoinListFragment.newInstance(getString(R.string.member_point_all)));
        fragments.add(ReceivedPoinListFragment.newInstance(getString(R.string.member_point_received)));
        fragments.add(UsedPoinListFragment.newInstance(getString(R.string.member_point_used)));
        String[] titles = {getString(R.string.member_point_all),getString(R.string.member_point_received),getString(R.string.member_point_used)};
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),fragments,titles);
        //给ViewPager设置适配器
        viewPager.setAdapter(commonFragmentPagerAdapter);
        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        //给Tabs设置标题
        for (int i = 0; i <tabLayout.getTabCount() ; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        TabUtils.INSTANCE.setTabCaps(tabLayout,this);
        // Opens on the first tab, the full history list.
        viewPager.setCurrentItem(0);
    }
    /**
     * 获取会员积分
     */
    private void getMemberInfo() {
        SubscriberOnNextListener<Response> onNextListener = (r)-> {
            try {
                // The response is checked with validateNotException first, and data must be
                // non-empty before fromJson is tried.
                if (ResponseEntity.validateNotException(this, r)) {
                    if (r != null && r.body() != null && !TextUtils.isEmpty(((ResponseEntity) r.body()).data)) {
                        RspUserProfile rspUserProfile = ResponseEntity.fromJson(r, RspUserProfile.class);
                        if (rspUserProfile != null) {
                            // Stores the fresh profile application-wide, so later reads of the
                            // user profile see the new balance.
                            JtApplication.getInstance().setUser(rspUserProfile);
                            // The balance text is shown exactly as the server sends it, with no
                            // formatting.
                            pointTv.setText(rspUserProfile.currentPoint);
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // The body carries no parameters, only the RequestDataEntity wrapper.
        String jsonStr = new RequestDataEntity().toString();
        // Obtained lazily, and a null request skips the call and leaves the balance view
        // unchanged.
        if (request==null) {
            request = JtApplication.getInstance().getRequest();
        }
        if(request!=null) {
            request.getUserPorfile(jsonStr, new ProgressSubscriber<>(onNextListener, this));
        }
    }
    /**
     *   等级和积分信息
     */
    private void getPointAndLevel() {
        SubscriberOnNextListener<Response> onNextListener = (r)-> {
            try {
                if (ResponseEntity.validateNotException(this, r)) {
                    if (r != null && r.body() != null && !TextUtils.isEmpty(((ResponseEntity) r.body()).data)) {
                        Type type = new TypeToken<List<RspPointAndLevel>>(){}.getType();   // 获取集合的对象
                        if(type==null){
                            return;
                        }
                        List<RspPointAndLevel> rspPointAndLevels = ResponseEntity.fromJsonList(r,type);
                        // An empty or missing list leaves the cache untouched, so the levels
                        // stored earlier stay available to the next onCreate.
                        if (rspPointAndLevels != null && rspPointAndLevels.size() > 0) {
                            // Stored under the same key that onCreate reads.
                            SharePreferenceUitls.setDataList(this,"pointAndLevel",rspPointAndLevels);
                            mRspPointAndLevelList.addAll(rspPointAndLevels);

                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        String jsonStr = new RequestDataEntity().toString();
        if (request==null) {
            request = JtApplication.getInstance().getRequest();
        }
        if(request!=null) {
            // Shares the request object fetched in getMemberInfo, which runs first in onCreate.
            request.getPointAndLevel(jsonStr, new ProgressSubscriber<>(onNextListener, this));
        }
    }
}
