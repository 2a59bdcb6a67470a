/*
 * A region search screen that returns the picked path as the result extra "CityNameSelected".
 * initView flattens the application's province/city/area tree into mAllList, loads the search
 * history for one direction from shared preferences and sets up two lists. The history list shows
 * while the box is empty; the match list shows while it has text. Every text change runs filter,
 * which rebuilds mFilterList and toggles the clear button, both lists and the no-data view. Every
 * pick, including setting a default sending city, goes through select, which sets RESULT_OK and
 * finishes.
 */
package com.mivonia.JTClient.ui.shippingrates;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivonia.JTClient.adapter.SearchLocationFilterAdapter;
import com.mivonia.JTClient.adapter.SearchLocationHistoryAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityTrackingLocationFindBinding;
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.ui.common.CitySelectActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 城市搜索页：按关键字过滤地区，点选后以 "CityNameSelected" 返回。
 * "type" 为 CitySelectActivity.ADDRESS_FROM 时返回 省/市，ADDRESS_TO 时返回 省/市/区；
 * 未输入时显示该方向的搜索历史，"isSetDefault" 为 true 时历史中的城市可设为默认寄件城市（defaultAddressFrom）。
 */
public class TrackingLocationFindActivity extends BaseAppCompatActivity<ActivityTrackingLocationFindBinding> {

    /**
     * Every selectable path, built once in initView. It is empty without region data, and then
     * every search shows the no-data view.
     */
    private final List<String> mAllList = new ArrayList<>();
    /**
     * Backing list of mFilterAdapter. filter clears and refills this same instance, so the
     * adapter's reference stays valid.
     */
    private final List<String> mFilterList = new ArrayList<>();
    private List<String> mHistoryList;
    private SearchLocationFilterAdapter mFilterAdapter;

    @Override
    public void initView() {
        // Defaults to ADDRESS_FROM. The value is also passed to addPaths as its depth, so its
        // number decides how many levels each path has.
        int type = getIntent().getIntExtra("type", CitySelectActivity.ADDRESS_FROM);
        binding.titleLayout.titleNameTv.setText(getIntent().getStringExtra("title"));
        // 展开省市区树，得到该方向可选的全部路径
        RspProCityAreas proCityAreas = JtApplication.getInstance().getProCityAreas();
        if (proCityAreas != null && proCityAreas.ProCityAreas != null) {
            // An empty prefix, so each path begins with a top-level name.
            addPaths("", proCityAreas.ProCityAreas, type);
        }

        // Each direction has its own history key; any type other than ADDRESS_FROM reads the "to"
        // history.
        mHistoryList = SharePreferenceUitls.getDataList(this, type == CitySelectActivity.ADDRESS_FROM ? "searchLocationFromHistory" : "searchLocationToHistory");
        boolean isSetDefault = getIntent().getBooleanExtra("isSetDefault", false);
        SearchLocationHistoryAdapter historyAdapter = new SearchLocationHistoryAdapter(this, mHistoryList,
                (String) SharePreferenceUitls.get(this, "defaultAddressFrom", ""), isSetDefault);
        historyAdapter.setOnItemClickListener((v, position) -> select(mHistoryList.get(position)));
        if (isSetDefault) {
            historyAdapter.setOnDefaultCityClickListener((v, position) -> {
                // Saving the default also returns that city as the result, so one tap stores it
                // and selects it.
                SharePreferenceUitls.put(this, "defaultAddressFrom", mHistoryList.get(position));
                select(mHistoryList.get(position));
            });
        }
        binding.findLocationHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        binding.findLocationHistoryRv.setAdapter(historyAdapter);

        mFilterAdapter = new SearchLocationFilterAdapter(this, mFilterList);
        mFilterAdapter.setOnItemClickListener((v, position) -> select(mFilterList.get(position)));
        binding.findLocationFilterRv.setLayoutManager(new LinearLayoutManager(this));
        binding.findLocationFilterRv.setAdapter(mFilterAdapter);
        // An empty keyword starts the screen in history mode: match list empty, history visible,
        // clear button hidden.
        filter("");
    }

    @Override
    public void setListener() {
        binding.titleLayout.backBtn.setOnClickListener(v -> finish());
        binding.findLocationClearBtn.setOnClickListener(v -> binding.trackingLocationFindEt.setText(""));
        binding.trackingLocationFindEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and shows the history.
                filter(s.toString().trim());
            }
        });
    }

    /**
     * depth 为还需下探的层数：1 时取到市，2 时取到区
     */
    private void addPaths(String parent, List<RspProCityAreas.RspProCityArea> nodes, int depth) {
        for (RspProCityAreas.RspProCityArea node : nodes) {
            // Names are joined with "/". For example, depth 1 over province P holding city C
            // yields "P/C".
            String path = parent + node.getMappingName();
            if (depth == 0) {
                mAllList.add(path);
            } else if (node.ChildNodes != null) {
                addPaths(path + "/", node.ChildNodes, depth - 1);
            }
        }
    }

    /**
     * 空关键字显示历史，否则显示包含关键字（不区分大小写）的地区
     */
    private void filter(String keyword) {
        mFilterList.clear();
        if (!keyword.isEmpty()) {
            for (String path : mAllList) {
                // Substring match on the whole path, so a keyword that matches a province lists
                // all of its entries. Both sides are lowercased with a fixed English locale, so
                // the result does not depend on the device locale.
                if (path.toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase(Locale.ENGLISH))) {
                    mFilterList.add(path);
                }
            }
        }
        mFilterAdapter.notifyDataSetChanged();
        binding.findLocationClearBtn.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        binding.findLocationHistoryRv.setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
        binding.findLocationFilterRv.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        // Shown only while searching with zero matches.
        binding.noDataLl.setVisibility(!keyword.isEmpty() && mFilterList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * History is neither read nor written here; the caller receives only the path string.
     */
    private void select(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("CityNameSelected", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
