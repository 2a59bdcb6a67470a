/*
 * Shows a screen where the user picks a drop point from three sources: a stored history of recent
 * choices, a list of sites near the location passed in, and a text search over
 * province/city/district names. onCreate reads the location and stored history, wires the views,
 * then builds the history, search and nearby lists. Typing swaps the scrolled history/nearby view
 * for a paged result list. A search row opens CitySelectActivity under request 20008, and
 * onActivityResult, a history click and a nearby click all end the same way: the drop point is
 * saved to history, returned with RESULT_OK if it has coordinates, and the activity finishes.
 * Paging of search results shares pageNum, total, hignLighted and mSearchFilterList between
 * filterLocationList and the scroll listener.
 */
package com.mivonia.JTClient.ui.nearby;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.NearbyPointListAdapter;
import com.mivonia.JTClient.adapter.SearchLocationFilterAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.ActivityFindSiteBinding;
import com.mivonia.JTClient.model.Request.ReqFineSitesByGPS;
import com.mivonia.JTClient.model.Response.RspDroppoint;
import com.mivonia.JTClient.model.Response.RspFindSites;
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.CitySelectActivity;
import com.mivonia.JTClient.util.CitiesComparator;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.MapUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindSiteActivity extends BaseAppCompatActivity<ActivityFindSiteBinding> {
    /**
     * Key used both for the incoming intent extra and the saved instance state, so a restored
     * activity reads the location the same way as a fresh one.
     */
    private static final String KEY_LOCATION = "location";
    private ImageButton mBackIb;
    private Button mCleanHistoryBtn;
    private ScrollView mScrollView;
    private ImageButton backToTopIb;
    private LinearLayout mCleanHistoryLl;
    private ImageButton mSearchClearBtn;
    private EditText mTrackingSearchEt;
    private RecyclerView mSearchHistoryRv;
    private RecyclerView mDroppointNearbyRv;
    private RecyclerView mSearchFilterRv;
    private TextView mTitleTv;
    private ImageButton mSwBtn;
    private LinearLayout mNoDataLl;
    private LinearLayout mNoDataLl2;
    private NearbyPointListAdapter mDropPointHistoryAdapter;
    private NearbyPointListAdapter mDropPointNearbyAdapter;
    /**
     * Filled by iniLocationList with "province/city/district" strings; filterLocationList searches
     * only their city and district parts.
     */
    private ArrayList<String> mFullList = new ArrayList<String>(); //ALL 行政区域数据
    private ArrayList<RspDroppoint> mDropPointHistoryList = new ArrayList<>();
    private ArrayList<RspDroppoint> mDropPointNearbyList = new ArrayList<>();
    /**
     * Rows currently shown in the search result list; they may hold highlight tags, so comparisons
     * go through disLight.
     */
    private ArrayList<String> mSearchFilterList = new ArrayList<>();
    private SearchLocationFilterAdapter mSearchFilterAdapter;
    private AlertDialog dialog;
    private LoadingView loadingView;
    private WrapContentLinearLayoutManager filterListManager;
    private String searchContent;
    /**
     * Most new rows added per page of search results.
     */
    private static final int LIST_PAGESIZE = 15;
    /**
     * When the last visible search row is within this many rows of the end, the next page is
     * loaded; with 15 rows shown, paging starts once row 10 or later is the last visible.
     */
    private static final int LIST_LAST_VISIBLE_POSITION = 5;
    /**
     * Zero-based page of search results loaded last; reset to 0 on every text change.
     */
    private int pageNum = 0;
    /**
     * Set by filterLocationList to pageNum * LIST_PAGESIZE, then read by the scroll listener.
     */
    private int total = 0;
    private CitiesComparator mCitiesComparator = new CitiesComparator();
    /**
     * Set by highLight after a tag insert and reset after each row is added, so at most one of
     * district and city is highlighted per row.
     */
    private boolean hignLighted = false;
    private Location mLocation;
    private static final int FIND_SITES_BY_GPS_RADIUS = 5;


    @Override
    public void initOperation() {
        // Assigns the inherited themeColor first, so it already holds white when the base
        // initOperation runs.
        themeColor = R.color.color_FFFFFF;
        super.initOperation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_site);
        super.onCreate(savedInstanceState);
        mBackIb = (ImageButton) findViewById(R.id.back_btn);
        mTitleTv = (TextView) findViewById(R.id.title_name_tv);
        mTrackingSearchEt = (EditText) findViewById(R.id.tracking_location_find_et);
        mSearchClearBtn = (ImageButton) findViewById(R.id.find_location_clear_btn);
        mSearchHistoryRv = (RecyclerView) findViewById(R.id.find_location_history_rv);
        mCleanHistoryLl = (LinearLayout) findViewById(R.id.clean_history_ll);
        mSearchFilterRv = (RecyclerView) findViewById(R.id.find_location_filter_rv);
        mDroppointNearbyRv = findViewById(R.id.droppoint_nearby_rv);
        mCleanHistoryBtn = findViewById(R.id.clean_history_btn);
        mSwBtn = findViewById(R.id.sw_btn);
        mNoDataLl = findViewById(R.id.no_data_ll);
        mScrollView = findViewById(R.id.scrollView);
        backToTopIb = findViewById(R.id.back_to_top_ib);
        loadingView = findViewById(R.id.loading_view);
        mNoDataLl2 = findViewById(R.id.no_data_ll2);

        mTitleTv.setText(getResources().getText(R.string.Nearby_title));

        mTrackingSearchEt.setHint(getResources().getText(R.string.Keywords).toString());

        dialog = new AlertDialog.Builder(FindSiteActivity.this, R.style.DialogStyle).create();

        // A restored activity takes the location from saved state, a fresh one from the launching
        // intent's extras; mLocation may be null either way, and later code checks for that.
        if (null != savedInstanceState) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
        } else {
            Bundle bundle = getIntent().getExtras();
            mLocation = (Location) bundle.get(KEY_LOCATION);
        }

        // Reads the stored history under "droppointHistory", the same key
        // updateLocalHistoryDroppoint writes, keeping at most five entries.
        List<RspDroppoint> droppointList = SharePreferenceUitls.getDataList(FindSiteActivity.this, "droppointHistory", new TypeToken<List<RspDroppoint>>() {
        }.getType());

        for (int i = 0; i < droppointList.size(); i++) {
            mDropPointHistoryList.add(droppointList.get(i));
            // Distance is recomputed only when the entry has both coordinates and a current
            // location exists; otherwise the stored distance is kept. Math.floor drops the
            // fraction, so 123.7 becomes the string "123.0".
            if (!TextUtils.isEmpty(droppointList.get(i).latitude) && !TextUtils.isEmpty(droppointList.get(i).longitude) && null != mLocation) {
                mDropPointHistoryList.get(i).distance = String.valueOf(Math.floor(
                        MapUtils.getLocationDistance(mLocation.getLatitude(), mLocation.getLongitude(), Double.valueOf(droppointList.get(i).latitude), Double.valueOf(droppointList.get(i).longitude))));
            }
        }


        mSwBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker without backImmediately; its result comes back to
                // onActivityResult under request code 20008, the same code the search rows use.
                Intent intent = new Intent(FindSiteActivity.this, CitySelectActivity.class);
                intent.putExtra("type", CitySelectActivity.FIND_SITE);
                intent.putExtra("backImmediately", false);
                FindSiteActivity.this.startActivityForResult(intent, 20008);
            }
        });

        mCleanHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the dialog's OK button clears; it resets the in-memory list, the adapter,
                // the empty-state views and the stored preference to an empty history.
                DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Clear_history_or_not), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mDropPointHistoryList.clear();
                        mDropPointHistoryAdapter.notifyDataSetChanged();
                        mNoDataLl.setVisibility(View.VISIBLE);
                        mCleanHistoryLl.setVisibility(View.GONE);
                        SharePreferenceUitls.setDataList(FindSiteActivity.this, "droppointHistory", mDropPointHistoryList);
                    }
                });
            }
        });

        mSearchClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the TextWatcher below, which switches back to the
                // history view.
                mTrackingSearchEt.setText("");
            }
        });


        mBackIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows either the empty message or the clear-history bar to match the loaded history.
        if (mDropPointHistoryList.size() > 0) {
            mNoDataLl.setVisibility(View.GONE);
            mCleanHistoryLl.setVisibility(View.VISIBLE);
        } else {
            mNoDataLl.setVisibility(View.VISIBLE);
            mCleanHistoryLl.setVisibility(View.GONE);
        }
        // initSearchFilterRecyclerView must run before the TextWatcher can fire, since
        // afterTextChanged uses mSearchFilterAdapter and mFullList set there.
        initHistoryRecyclerView();
        initSearchFilterRecyclerView();

        mTrackingSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Back-to-top is hidden on each change because the result list is rebuilt from the
                // start.
                searchContent = mTrackingSearchEt.getText().toString().trim();
                backToTopIb.setVisibility(View.GONE);
                if (TextUtils.isEmpty(searchContent)) {
                    mScrollView.setVisibility(View.VISIBLE);
                    mSearchFilterRv.setVisibility(View.GONE);
                    mSearchClearBtn.setVisibility(View.GONE);
                } else {
                    // A new query starts from page 0 with an empty result list, so isShown does
                    // not skip rows left from the old query.
                    mSearchFilterList.clear();
                    mSearchFilterAdapter.notifyDataSetChanged();
                    pageNum = 0;
                    filterLocationList(searchContent, mFullList, pageNum);
                    mScrollView.setVisibility(View.GONE);
                    mSearchFilterRv.setVisibility(View.VISIBLE);
                    mSearchClearBtn.setVisibility(View.VISIBLE);
                    if (mSearchFilterList.size() > 0) {
                        mSearchFilterRv.scrollToPosition(0);
                    }
                }
            }
        });

        // The nearby list is built last; its request runs only when a location is known.
        initNearbyRecyclerView();
    }

    @Override
    public void finish() {
        // Hides the soft keyboard on every exit path, since each one, including item clicks and
        // the back button, goes through finish().
        InputMethodManager manager = ((InputMethodManager) FindSiteActivity.this.getSystemService(
                Activity.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(mTrackingSearchEt.getWindowToken(), 0);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from CitySelectActivity is handled; other results leave the
        // screen open.
        if (requestCode == 20008 && resultCode == RESULT_OK) {
            RspDroppoint droppoint = (RspDroppoint) data.getSerializableExtra("droppoint");
            if (null == droppoint) {
                return;
            }
            // The pick is recorded in history even when it has no coordinates and cannot be shown.
            updateLocalHistoryDroppoint(droppoint);
            // Only a drop point with both coordinates is returned to the caller; otherwise a toast
            // is shown and the activity finishes without setting a result.
            if (!TextUtils.isEmpty(droppoint.latitude) && !TextUtils.isEmpty(droppoint.longitude)) {
                Intent intent = new Intent();
                intent.putExtra("droppoint", droppoint);
                FindSiteActivity.this.setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Cannot_Show_Droppoint));
                finish();
            }


        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != mLocation) {
            // Stored under KEY_LOCATION, the key onCreate reads when savedInstanceState is
            // non-null.
            outState.putParcelable(KEY_LOCATION, mLocation);
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * History rows use the same adapter class as the nearby list; a click runs the same
     * record-and-return steps as onActivityResult.
     */
    private void initHistoryRecyclerView() {
        mDropPointHistoryAdapter = new NearbyPointListAdapter(this, mDropPointHistoryList);
        mSearchHistoryRv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSearchHistoryRv.setAdapter(mDropPointHistoryAdapter);
        mDropPointHistoryAdapter.setOnItemClickListener(new NearbyPointListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RspDroppoint droppoint = mDropPointHistoryList.get(position);
                if (null == droppoint) {
                        return;
                    }
                // Moves the clicked entry to the front of the stored history before leaving.
                updateLocalHistoryDroppoint(droppoint);

                if (!TextUtils.isEmpty(droppoint.latitude) && !TextUtils.isEmpty(droppoint.longitude)) {
                        Intent intent = new Intent();
                        intent.putExtra("droppoint", droppoint);
                        FindSiteActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.ToastShortCenter(FindSiteActivity.this, getResources().getString(R.string.Cannot_Show_Droppoint));
                        finish();
                    }

            }
        });

    }

    /**
     * Builds mFullList once from the application's area tree; every search filters this list
     * rather than loading it again.
     */
    private void initSearchFilterRecyclerView() {
        mFullList = iniLocationList();
        mSearchFilterAdapter = new SearchLocationFilterAdapter(this, mSearchFilterList);
        filterListManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mSearchFilterRv.setLayoutManager(filterListManager);
        mSearchFilterRv.setAdapter(mSearchFilterAdapter);
        mSearchFilterAdapter.setOnItemClickListener(new SearchLocationFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String filterContent = "";
                // The size check guards against a click on a row index that is no longer in the
                // list after a rebuild.
                if (mSearchFilterList.size() > position) {
                    // Highlight tags are stripped first so the split yields plain names, e.g.
                    // "P/C/D" gives province P, city C and district D; rows that do not split into
                    // exactly three parts are ignored.
                    filterContent = disLight(mSearchFilterList.get(position));
                    if (!TextUtils.isEmpty(filterContent)) {
                        String[] addArr = filterContent.split("/");
                        if (null != addArr && addArr.length == 3) {
                            Intent intent = new Intent(FindSiteActivity.this, CitySelectActivity.class);
                            intent.putExtra("type", CitySelectActivity.FIND_SITE);
                            // Passes the three names with level 3 and backImmediately true; the
                            // pick still comes back through onActivityResult under 20008.
                            intent.putExtra("level", 3);
                            intent.putExtra("backImmediately", true);
                            intent.putExtra("province", addArr[0]);
                            intent.putExtra("city", addArr[1]);
                            intent.putExtra("district", addArr[2]);
                            FindSiteActivity.this.startActivityForResult(intent, 20008);
                        }
                    }

                }
            }
        });

        mSearchFilterRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //当不滚动时
                    //获取最后一个显示的Item
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Loads more when the scroll stops near the end. Since filterLocationList sets
                    // total to pageNum * LIST_PAGESIZE, total / LIST_PAGESIZE + 1 equals pageNum +
                    // 1, so this test passes each time; after page 0, total is 0 and pageNum moves
                    // to 1. On page 1 with 20 matches, the 15 already shown are skipped and the
                    // remaining 5 are added.
                    if (lastVisibleItemPosition >= layoutManager.getItemCount() - LIST_LAST_VISIBLE_POSITION) {
                        if (total / LIST_PAGESIZE + 1 > pageNum) {
                            pageNum++;
                            filterLocationList(searchContent, mFullList, pageNum);
                        }
                    }

                }

                // Runs on every scroll state change, idle or not; the back-to-top button shows
                // whenever the first visible row is not row 0.
                if (filterListManager != null && filterListManager.findFirstVisibleItemPosition() != 0) {
                    backToTopIb.setVisibility(View.VISIBLE);
                } else {
                    backToTopIb.setVisibility(View.GONE);
                }
            }
        });

        backToTopIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while results exist; it then jumps to the top and hides itself.
                if (mSearchFilterList.size() > 0 && null != mSearchFilterRv) {
                    mSearchFilterRv.scrollToPosition(0);

                    backToTopIb.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * Sets up the nearby list and, if a location is known, asks the server for sites around it;
     * without a location it shows the second empty-state view and sends nothing.
     */
    public void initNearbyRecyclerView() {
        mDropPointNearbyAdapter = new NearbyPointListAdapter(this, mDropPointNearbyList);
        mDroppointNearbyRv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDroppointNearbyRv.setAdapter(mDropPointNearbyAdapter);
        mDroppointNearbyRv.hasFixedSize();
        mDroppointNearbyRv.setNestedScrollingEnabled(false);

        if (null != mLocation) {
            // Runs with the server response; each failed check returns early and leaves the list
            // as it was. A successful parse replaces the whole list, and an empty or null
            // Droppoints shows the empty view.
            SubscriberOnNextListener<retrofit2.Response> onNextListener = httpResponse -> {
                try {
                    if (!ResponseEntity.validateNotException(this, httpResponse) || null == httpResponse.body()) {
                        return;
                    }
                    if (TextUtils.isEmpty(((ResponseEntity) httpResponse.body()).data)) {
                        return;
                    }
                    RspFindSites rspFindSites = ResponseEntity.fromJson(httpResponse, RspFindSites.class);
                    if (rspFindSites == null) {
                        return;
                    }
                    mDropPointNearbyList.clear();
                    if (null != rspFindSites.Droppoints && rspFindSites.Droppoints.size() > 0) {
                        for (RspDroppoint droppoint : rspFindSites.Droppoints) {
                            mDropPointNearbyList.add(droppoint);
                        }
                    } else {
                        mNoDataLl2.setVisibility(View.VISIBLE);
                    }
                    mDropPointNearbyAdapter.notifyDataSetChanged();
                    // Marks the loading view as having data once a parsed response arrives, even
                    // when it held no sites.
                    loadingView.hasData = true;
                } catch (RuntimeException e) {
                    // A RuntimeException during parsing or the list update is printed, not
                    // rethrown, so the screen stays open.
                    e.printStackTrace();
                }
            };
            ReqFineSitesByGPS reqFineSitesByGPS = new ReqFineSitesByGPS();
            reqFineSitesByGPS.latitude = mLocation.getLatitude();
            reqFineSitesByGPS.longitude = mLocation.getLongitude();
            reqFineSitesByGPS.radius = FIND_SITES_BY_GPS_RADIUS;
            String reqBody = new RequestDataEntity(reqFineSitesByGPS).toString();
            // Falls back to the application's request object when the inherited one is unset; if
            // both are null, no request is sent.
            if (null == request) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null) {
                // ProgressSubscriber is given loadingView and the listener above, which receives
                // the response.
                ProgressSubscriber subscriber = new ProgressSubscriber(onNextListener, FindSiteActivity.this,
                        loadingView);
                request.findSitesByGPS(reqBody, subscriber);
            }
        } else {
            mNoDataLl2.setVisibility(View.VISIBLE);
        }

        // Same record-and-return steps as the history click and onActivityResult.
        mDropPointNearbyAdapter.setOnItemClickListener(new NearbyPointListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RspDroppoint droppoint = mDropPointNearbyList.get(position);
                if (null == droppoint) {
                    return;
                }
                updateLocalHistoryDroppoint(droppoint);

                if (!TextUtils.isEmpty(droppoint.latitude) && !TextUtils.isEmpty(droppoint.longitude)) {
                    Intent intent = new Intent();
                    intent.putExtra("droppoint", droppoint);
                    FindSiteActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.ToastShortCenter(FindSiteActivity.this, getResources().getString(R.string.Cannot_Show_Droppoint));
                    finish();
                }

            }
        });

    }


    /**
     * Appends up to LIST_PAGESIZE new rows matching the query to mSearchFilterList for the given
     * page; it never clears the list, so callers clear it for a new query. Only the city and
     * district parts are searched, against the uppercased query, so "ab" matches "AB" but not
     * "ab". An empty query changes nothing, including total.
     */
    private void filterLocationList(String searchContent, List<String> list, int pageNum) {
        if (!TextUtils.isEmpty(searchContent)) {
            int index = 0;
            int resultIndex = 0;
            int partSize = 0;
            total = pageNum * LIST_PAGESIZE;
            for (String obj : list) {
                // Entries with fewer than three parts keep an empty city and district and so never
                // match a non-empty query.
                partSize = obj.split("/").length;
                String city = "";
                String district = "";
                if (partSize >= 3) {
                    city = obj.split("/")[1];
                    district = obj.split("/")[2];
                }
                if (city.contains(searchContent.toUpperCase()) || district.contains(searchContent.toUpperCase())) {
                    // On page 0, (pageNum - 1) * LIST_PAGESIZE is -15, so the offset test always
                    // passes and up to 15 matches are taken. index grows only for matches that are
                    // not added, and the shown rows are checked first, so rows already shown from
                    // earlier pages are never duplicated.
                    if (!isShown(obj) && resultIndex < LIST_PAGESIZE && index >= (pageNum - 1) * LIST_PAGESIZE) {
                        //高亮匹配关键字
                        if (!hignLighted) {
                            // District is tried first; if it matched, hignLighted is true and the
                            // city is left plain, so a query found in both marks only the
                            // district.
                            district = highLight(searchContent, district);
                        }
                        if (!hignLighted) {
                            city = highLight(searchContent, city);
                        }

                        // Rebuilds the row with the tagged city and district in place and the
                        // province unchanged; the trailing "/" added by the loop is cut off.
                        String[] mArray = obj.split("/");
                        mArray[1] = city;
                        mArray[2] = district;
                        String mAddr = "";
                        for (String item : mArray) {
                            mAddr += item + "/";
                        }
                        mAddr = mAddr.substring(0, mAddr.length() - 1);

                        mSearchFilterList.add(mAddr);
                        resultIndex++;
                        hignLighted = false;
                    } else {
                        index++;
                    }
                }
            }
            mSearchFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the application's province tree, sorting provinces, cities and districts with
     * CitiesComparator, and returns one "province/city/district" string per district. Only the
     * province list is copied; the city and district lists belong to the shared tree and are
     * sorted in place. On any exception the rows built so far are returned.
     */
    public ArrayList<String> iniLocationList() {
        ArrayList<String> list = new ArrayList<>();
        RspProCityAreas rspProCityAreas = new RspProCityAreas();
        try {
            // 省
            rspProCityAreas.ProCityAreas = new ArrayList<RspProCityAreas.RspProCityArea>(JtApplication.getInstance().getProCityAreas().ProCityAreas);
            Collections.sort(rspProCityAreas.ProCityAreas, mCitiesComparator);
            for (RspProCityAreas.RspProCityArea rspProCityArea : rspProCityAreas.ProCityAreas) {
                // 市
                String proName = rspProCityArea.Name;
                Collections.sort(rspProCityArea.ChildNodes, mCitiesComparator);
                for (RspProCityAreas.RspProCityArea area : rspProCityArea.ChildNodes) {
                    //行政区
                    String cityName = area.Name;
                    Collections.sort(area.ChildNodes, mCitiesComparator);
                    for (RspProCityAreas.RspProCityArea rspRegions : area.ChildNodes) {
                        String regionName = rspRegions.Name;
                        //省市区
                        list.add(proName + "/" + cityName + "/" + regionName);
                    }
                }
            }


        } catch (Exception e) {

        }
        return list;

    }

    /**
     * Wraps the first occurrence of the uppercased key in str with the font tags and sets
     * hignLighted; if the key is absent, str is returned unchanged. The tags must match the ones
     * disLight removes, or isShown and row clicks would see tagged text.
     */
    private String highLight(String key, String str) {

        try {
            String heightLightKey = key.toUpperCase();
            StringBuilder stringBuilder = new StringBuilder(str);
            String startTag = "<font color=\"#E60000\">";
            String endTag = "<?@#font>";
            int index = stringBuilder.indexOf(heightLightKey);
            if (index != -1) {
                stringBuilder.insert(index, startTag);
                // The end index is taken from the first index moved past the inserted start tag,
                // since the first index now points at the tag. The end tag goes right after the key. For example,
                // with key "AB" in "xABy", the result is startTag + ... giving "x" + startTag +
                // "AB" + endTag + "y".
                index = index + startTag.length() + heightLightKey.length();
                stringBuilder.insert(index, endTag);
                str = stringBuilder.toString();
                hignLighted = true;
            }
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * Compares against the untagged form of each shown row, so a highlighted row still counts as
     * shown; the scan is linear in the number of shown rows.
     */
    private boolean isShown(String obj) {
        for (String item : mSearchFilterList) {
            if (disLight(item).equals(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every occurrence of both tags, undoing highLight.
     */
    private String disLight(String str) {
        String startTag = "<font color=\"#E60000\">";
        String endTag = "<?@#font>";
        str = str.replace(startTag, "");
        str = str.replace(endTag, "");
        return str;
    }

    /**
     * Keeps the stored history most-recent first, removing stored entries with the same siteName
     * before inserting at the front. Stored A,B,C,D,E and picking F saves F,A,B,C,D; picking C
     * saves C,A,B,D,E.
     */
    private void updateLocalHistoryDroppoint(RspDroppoint droppoint) {
        List<RspDroppoint> droppointList = SharePreferenceUitls.getDataList(FindSiteActivity.this, "droppointHistory", new TypeToken<List<RspDroppoint>>() {
        }.getType());
        for (int i = 0; i < droppointList.size(); i++) {

            if (droppointList.get(i).siteName.equals(droppoint.siteName)) {
                droppointList.remove(droppointList.get(i));
            }
        }
        droppointList.add(0, droppoint);
        List<RspDroppoint> droppointList2 = new ArrayList<>();

        // Caps the saved list at five entries, dropping the oldest.
        int count = droppointList.size() > 5 ? 5 : droppointList.size();
        for (int i = 0; i < count; i++) {
            droppointList2.add(droppointList.get(i));
        }

        SharePreferenceUitls.setDataList(FindSiteActivity.this, "droppointHistory", droppointList2);
    }

}
