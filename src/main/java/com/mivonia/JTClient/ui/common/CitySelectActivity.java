/*
 * Lets the user walk a province, city and district tree held by JtApplication, and returns either
 * a slash-joined place path or a chosen drop point to the caller. onCreate reads the type,
 * starting level and back rules from the intent. loadCityData then polls every three seconds until
 * the tree is present, and loadIniDatas opens the list at the requested level. Each item click
 * stores the shown list as a per-level snapshot and descends one level, extending selectedResult.
 * The back button restores the parent snapshot and trims the path. For FIND_SITE, picking a
 * district queries nearby drop points, and tapping one returns it.
 */
package com.mivonia.JTClient.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CitiesSortAdapter;
import com.mivonia.JTClient.adapter.NearbyPointListAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.ActivityCitySelectBinding;
import com.mivonia.JTClient.model.Request.ReqFineSitesByDistrict;
import com.mivonia.JTClient.model.Response.RspDroppoint;
import com.mivonia.JTClient.model.Response.RspDroppoints;
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.network.SubscriberOnRefreshListener;
import com.mivonia.JTClient.util.CitiesComparator;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CitySelectActivity extends BaseAppCompatActivity<ActivityCitySelectBinding> {

    /**
     * Values for the type extra. A selection ends when level equals type, so ADDRESS_FROM (1)
     * returns after a city is picked and ADDRESS_TO (2) after a district. FIND_SITE never equals a
     * level, so it leads to the drop-point lookup instead.
     */
    public static int ADDRESS_FROM = 1;
    public static int ADDRESS_TO = 2;
    public static int FIND_SITE = 101;

    private static final String PRO_CITY_AREAS_FILE = "procityareas";
    private ImageButton backBtn;
    private TextView titleName;
    private int type;  // 1:ADDRESS_FROM 2:ADDRESS_TO 101:FIND_SITE
    private EditText mCitySearchEt;
    private ImageButton mSearchCancelBtn;
    private ListView mCityListView;
    private SideBar mSideBar;
    private TextView mCityDialog;
    private CitiesSortAdapter adapter;

    private CitiesComparator mCitiesComparator;
    /**
     * The list shown at the current level. Its ProCityAreas is reassigned to child lists as the
     * user descends and to snapshots as they go back.
     */
    private RspProCityAreas proCityAreas = new RspProCityAreas();
    /**
     * Snapshots of the province (Lv0), city (Lv1) and district (Lv2) lists, which the back button
     * restores.
     */
    private RspProCityAreas preProCityAreasLv0 = new RspProCityAreas();
    private RspProCityAreas preProCityAreasLv1 = new RspProCityAreas();
    private RspProCityAreas preProCityAreasLv2 = new RspProCityAreas();
    private int level; // 0-3
    private String selectedResult = "";  // 获取当前level已选择的地区名称, 如Guangdong/Guangzhou/Tianhe (Guangdong/Guangzhou)
    private LoadingView mLoadingView;
    private RecyclerView mDropPointRv;

    /**
     * When true, back closes the screen at any level instead of stepping up.
     */
    private boolean backImmediately = false;
    private int backLevel = 0;  //回退到哪个直系祖级面板
    /**
     * Handle of the three-second polling started by loadCityData. It is cancelled once data
     * arrives and in onDestroy.
     */
    private Subscription subscribe;

    @Override
    public void initOperation() {
        themeColor = R.color.color_FFFFFF;
        super.initOperation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_select);
        // loadCityData is called last because it uses view fields such as mLoadingView and
        // mCityListView, which initView assigns.
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // type must be passed as a non-null Integer extra, because the cast to int unboxes it and
        // throws when the extra is missing.
        type = (int) intent.getSerializableExtra("type");
        level = getIntent().getIntExtra("level",0);
        // backImmediately is optional and keeps its default of false when the extra is absent.
        if(intent.getSerializableExtra("backImmediately") != null){
            backImmediately = (boolean) intent.getSerializableExtra("backImmediately");
        }
        backLevel = getIntent().getIntExtra("backLevel",0);
        mCitiesComparator = new CitiesComparator();
        loadCityData();
    }


    /**
     * Runs loadIniDatas as soon as the application holds a non-empty province list. Otherwise it
     * schedules itself again every three seconds on the main thread until the data shows up.
     */
    private void loadCityData(){
        RspProCityAreas proCityAreasTemp = JtApplication.getInstance().getProCityAreas();
        if (proCityAreasTemp!=null){
            List<RspProCityAreas.RspProCityArea> proCityAreas = proCityAreasTemp.ProCityAreas;
            if (proCityAreas!=null && proCityAreas.size()>0){
                // Stops the polling that led to this call, so loadIniDatas runs once rather than
                // every three seconds.
                if(subscribe!=null && !subscribe.isUnsubscribed()){
                    subscribe.unsubscribe();
                }
                mLoadingView.setStatue(LoadingView.STATUE_GONE);
                loadIniDatas();
            }else {
                // A failed check starts an interval subscription only when none is running yet,
                // keeping its handle in "subscribe".
                if (subscribe == null || subscribe.isUnsubscribed()) {
                    subscribe = Observable.interval(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> loadCityData());
                }
            }
        }else {
            // The tree object is not even there yet, so this retries on the same schedule as the
            // empty-list case.
            if (subscribe == null || subscribe.isUnsubscribed()) {
                subscribe = Observable.interval(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> loadCityData());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending polling so that loadCityData does not touch views after the activity is
        // gone.
        if(subscribe!=null && !subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through the back button's handler, so it steps up one level
        // just as the on-screen button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backBtn.performClick();
        }
        return false;
    }

    @Override
    public void initView() {
        titleName = (TextView) findViewById(R.id.title_name_tv);
        backBtn = (ImageButton)findViewById(R.id.back_btn);
        mCitySearchEt = (EditText)findViewById(R.id.city_search_et);
        mSearchCancelBtn = (ImageButton)findViewById(R.id.search_cancel_btn);
        mCityListView = (ListView)findViewById(R.id.city_list_view);
        mCityDialog = (TextView)findViewById(R.id.city_dialog);
        mSideBar = (SideBar)findViewById(R.id.city_sidebar);
        titleName.setText(getText(R.string.Province));
        mSideBar.setTextView(mCityDialog);
        mLoadingView = (LoadingView)findViewById(R.id.loading_view);
        mDropPointRv = (RecyclerView)findViewById(R.id.droppoint_info_rv);
        // 加载中对话框
        mLoadingView.setStatue(LoadingView.STATUE_LOADING);
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Back checks run in order: the immediate flag first, then reaching backLevel, the
                // level passed in as the closest ancestor to return to.
                if (backImmediately) {
                    finish();
                    return;
                }
                if (level == backLevel) {
                    finish();
                    return;
                }
                //当level为0时，没有需要更新的
                if (level == 0) {
                    finish();
                    return;
                }else if (level > 0) {
                    if (level == 1) {
                        titleName.setText(getText(R.string.Province));
                        // Copies the snapshot so that later reassignments or sorts of the shown
                        // list leave the saved province list unchanged.
                        proCityAreas.ProCityAreas = new ArrayList<>(preProCityAreasLv0.ProCityAreas);
                        selectedResult="";
                    }else if (level == 2) {
                        titleName.setText(getText(R.string.City));
                        proCityAreas.ProCityAreas = new ArrayList<>(preProCityAreasLv1.ProCityAreas);
                        // At level 2 the path looks like "Guangdong/Guangzhou/". Splitting gives
                        // two parts, so it becomes "Guangdong/".
                        String[] split = selectedResult.split("/");
                        if (split.length >= 2) {
                            selectedResult = split[0] + "/";
                        }
                    }else if (level == 3) {
                        // Leaving the drop-point stage hides the result list and the loading view
                        // before the district list is shown again.
                        mLoadingView.setStatue(LoadingView.STATUE_GONE);
                        mDropPointRv.setVisibility(View.GONE);
                        titleName.setText(getText(R.string.District));
                        proCityAreas.ProCityAreas = new ArrayList<>(preProCityAreasLv2.ProCityAreas);
                        // At level 3 the path is "Province/City/District" with no trailing slash,
                        // and it is cut back to "Province/City/".
                        String[] split = selectedResult.split("/");
                        if (split.length >= 2) {
                            selectedResult = split[0] + "/" + split[1] + "/";
                        }
                    }
                    // The level is lowered only after the branch for the old level has run.
                    level--;
                    // The adapter can still be null when loadIniDatas returned early, so it is
                    // created here on first use.
                    if (adapter == null) {
                        adapter = new CitiesSortAdapter(CitySelectActivity.this, proCityAreas.ProCityAreas);
                        mCityListView.setAdapter(adapter);
                    } else {
                        adapter.updateListView(proCityAreas.ProCityAreas);
                    }
                }
            }
        });

        mCitySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel button is visible only while the search box has text.
                if (TextUtils.isEmpty(s)){
                    mSearchCancelBtn.setVisibility(View.GONE);
                }else {
                    mSearchCancelBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String filterStr = mCitySearchEt.getText().toString();
                if (adapter != null) {
                    try {
                        if (filterStr.length() > 0) {
                            // Filters only the list of the current level. An empty query restores
                            // that full list.
                            ArrayList<RspProCityAreas.RspProCityArea> filterArray = (ArrayList<RspProCityAreas.RspProCityArea>) CityNameUtils.search(filterStr, proCityAreas.ProCityAreas);
                            adapter.updateListView(filterArray);
                        }else {
                            adapter.updateListView(proCityAreas.ProCityAreas);
                        }
                        // Scrolls back to the top after each filter change.
                        mCityListView.setSelection(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mSearchCancelBtn.setOnClickListener(new testOnClickListener());

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    try {
                        // Jumps to the first entry whose section matches the touched letter. -1
                        // means no entry starts with that letter, and the list stays where it is.
                        int position = adapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            mCityListView.setSelection(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i refers to the list on screen, which is the filtered list while the
                // search box has text. The same search is repeated here so that i maps to the same
                // entry.
                String filterStr = mCitySearchEt.getText().toString();
                String ChildNodeName=null;
                List<RspProCityAreas.RspProCityArea> filterArray = new RspProCityAreas().ProCityAreas;
                boolean isSearching = false;
                if (TextUtils.isEmpty(filterStr)) {
                    if (proCityAreas.ProCityAreas!=null && proCityAreas.ProCityAreas.size()>i){
                        // ChildNodeName stays null when i is outside the list.
                        ChildNodeName = proCityAreas.ProCityAreas.get(i).getMappingName();
                    }
                } else {
                    if (filterStr.length() > 0) {
                        filterArray = (ArrayList<RspProCityAreas.RspProCityArea>) CityNameUtils.search(filterStr, proCityAreas.ProCityAreas);
                        if (filterArray != null && filterArray.size() > 0 && filterArray.size() > i) {
                            ChildNodeName = filterArray.get(i).getMappingName();
                        }
                        // Clearing the box fires the TextWatcher, which resets the adapter to the
                        // unfiltered list before this level is replaced.
                        mCitySearchEt.setText("");
                        isSearching = true;
                    }
                }
               // Reaching the target level ends the screen. For example, with type ADDRESS_TO at
               // level 2, "Guangdong/Guangzhou/" plus "Tianhe" is returned as CityNameSelected.
               if (level==type) {
                    selectedResult+=ChildNodeName;
                    Intent intent = new Intent();
                    intent.putExtra("CityNameSelected", selectedResult);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // At province or city level, the current list is saved for back navigation, then
                // the view moves one level down.
                if (level<2) {
                    if(level==0){
                        titleName.setText(getText(R.string.City));
                        preProCityAreasLv0.ProCityAreas = new ArrayList<>(proCityAreas.ProCityAreas);
                    }else if (level==1){
                        titleName.setText(getText(R.string.District));
                        preProCityAreasLv1.ProCityAreas = new ArrayList<>(proCityAreas.ProCityAreas);
                    }
                    level++;
                    // While searching, the children are taken from the filtered list, so that
                    // index i matches what the user tapped.
                    if (isSearching) {
                        proCityAreas.ProCityAreas = filterArray;
                    }
                    if (proCityAreas.ProCityAreas != null && proCityAreas.ProCityAreas.size() > 0) {
                        // Once any entry's name equals the tapped name, the shown list becomes the
                        // children of the entry at position i, and the name plus "/" is added to
                        // the path.
                        for (RspProCityAreas.RspProCityArea proCityArea : proCityAreas.ProCityAreas) {
                            if (Objects.equals(ChildNodeName, proCityArea.getMappingName())) {
                                if (proCityAreas.ProCityAreas.size() > i) {
                                    proCityAreas.ProCityAreas = proCityAreas.ProCityAreas.get(i).ChildNodes;
                                }
                                selectedResult += ChildNodeName + "/";
                                break;
                            }
                        }
                        // Sorts the new child list in place with CitiesComparator before it is
                        // shown.
                        Collections.sort(proCityAreas.ProCityAreas, mCitiesComparator);
                        adapter.updateListView(proCityAreas.ProCityAreas);
                    }
                } else if (level==2 && type==FIND_SITE){
                    level++;
                    if (isSearching) {
                        proCityAreas.ProCityAreas = filterArray;
                    }
                    if (proCityAreas.ProCityAreas != null && proCityAreas.ProCityAreas.size() > 0) {
                        for (RspProCityAreas.RspProCityArea proCityArea : proCityAreas.ProCityAreas) {
                            if (ChildNodeName.equals(proCityArea.getMappingName())) {
                                selectedResult+=ChildNodeName;
                                break;
                            }
                        }
                    }
                    // The lookup runs only for a full "Province/City/District" path, and the
                    // district list is saved so that back can return to it.
                    if (!TextUtils.isEmpty(selectedResult) && selectedResult.contains("/")) {
                        String[] provinceCity = selectedResult.split("/");
                        if (provinceCity.length == 3) {
                            titleName.setText(getText(R.string.Drop_point_nearby));
                            preProCityAreasLv2.ProCityAreas = new ArrayList<>(proCityAreas.ProCityAreas);
                            String province = provinceCity[0];
                            String city = provinceCity[1];
                            String district = provinceCity[2];
                            ReqFineSitesByDistrict findSite = new ReqFineSitesByDistrict();
                            findSite.province = province;
                            findSite.city = city;
                            findSite.district = district;
                            findSiteByDistrict(findSite);
                        }
                    }
                }
            }
        });
        mLoadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
            @Override
            public void refresh() {
                // A retry from the loading view repeats the drop-point query, but only when
                // selectedResult holds all three parts, as it does in the drop-point stage.
                if (!TextUtils.isEmpty(selectedResult)) {
                    String[] split = selectedResult.split("/");
                    if (split.length == 3) {
                        String province = split[0];
                        String city = split[1];
                        String district = split[2];
                        ReqFineSitesByDistrict findSite = new ReqFineSitesByDistrict();
                        findSite.province = province;
                        findSite.city = city;
                        findSite.district = district;
                        findSiteByDistrict(findSite);
                    }

                }
            }
        });

    }

    /**
     * Sends a province, city and district to the site lookup and shows the returned drop points.
     * Tapping one returns it to the caller under the "droppoint" extra.
     */
    public void findSiteByDistrict(ReqFineSitesByDistrict findSite) {
        SubscriberOnNextListener listener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {
            try {
                // The handler returns without changes when validation fails or the body carries no
                // data.
                if (!ResponseEntity.validateNotException(CitySelectActivity.this, response)) {
                    return;
                }
                if (response.body()==null || TextUtils.isEmpty(response.body().data)){
                    return;
                }
                RspDroppoints rspDroppoints = ResponseEntity.fromJson(response, RspDroppoints.class);
                if (rspDroppoints != null) {
                    ArrayList<RspDroppoint> droppoints = rspDroppoints.droppoints;
                    if (droppoints != null && droppoints.size()>0) {
                        // hasData tells the loading view whether the query found any drop points.
                        mLoadingView.hasData = true;
                        mDropPointRv.setVisibility(View.VISIBLE);
                        // The list is cleared first, so a repeated query or retry replaces the
                        // earlier results instead of adding to them.
                        rspDroppointArrayList.clear();
                        for (int i = 0; i < droppoints.size(); i++) {
                            rspDroppointArrayList.add(droppoints.get(i));
                        }
                        NearbyPointListAdapter listAdapter = new NearbyPointListAdapter(CitySelectActivity.this, rspDroppointArrayList);
                        mDropPointRv.setLayoutManager(new WrapContentLinearLayoutManager(CitySelectActivity.this, LinearLayoutManager.VERTICAL,false));
                        mDropPointRv.setAdapter(listAdapter);
                        // The position indexes rspDroppointArrayList, the same list the adapter
                        // was built from.
                        listAdapter.setOnItemClickListener((view, position)->{
                            RspDroppoint rspDroppoint = rspDroppointArrayList.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("droppoint", rspDroppoint);
                            setResult(RESULT_OK, intent);
                            finish();
                        });
                    } else {
                        mLoadingView.hasData = false;
                    }

                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        };
        // The request object is wrapped in RequestDataEntity and sent as a string.
        // ProgressSubscriber gets the listener, this activity and mLoadingView.
        String req = new RequestDataEntity(findSite).toString();
        request.findSitesByDistrict(req,new ProgressSubscriber<>(listener, this,mLoadingView));
    }

    /**
     * Builds the first screen for the level given by the caller and fills the snapshots that back
     * navigation needs for the levels above it.
     */
    public void loadIniDatas(){
        RspProCityAreas rspProCityAreasTemp = JtApplication.getInstance().getProCityAreas();
        if (rspProCityAreasTemp==null){
            return;
        }
        List<RspProCityAreas.RspProCityArea> proCityAreas = rspProCityAreasTemp.ProCityAreas;
        if (proCityAreas==null && proCityAreas.size()<=0){
            return;
        }
        // The shown list is the application's own list, not a copy. Collections.sort below
        // reorders it in place, which changes its order for anyone else who holds it.
        this.proCityAreas.ProCityAreas = proCityAreas;
        if (this.proCityAreas.ProCityAreas==null && this.proCityAreas.ProCityAreas.size()<=0){
            return;
        }
        System.out.println("hgz_, ProCityAreas："+this.proCityAreas.ProCityAreas);
        System.out.println("hgz_, mCitiesComparator："+this.mCitiesComparator);
        if (level == 0) {
            Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
            adapter = new CitiesSortAdapter(this, this.proCityAreas.ProCityAreas);
            mCityListView.setAdapter(adapter);

        } else if (level == 1) {
            // Level 1 expects proAndCity to contain just a province name. The path becomes
            // "Province/" and that province's sorted cities are shown.
            String proCityArea = getIntent().getStringExtra("proAndCity");
            if (TextUtils.isEmpty(proCityArea)){
                return;
            }
            String[] split = proCityArea.split("/");
            if (split.length == 1) {
                selectedResult = proCityArea+"/";
                Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
                preProCityAreasLv0.ProCityAreas = new ArrayList<>(this.proCityAreas.ProCityAreas); // 保存省级列表，供回退使用
                for (RspProCityAreas.RspProCityArea province : this.proCityAreas.ProCityAreas) {
                    if (split[0].equals(province.getMappingName())) {
                        this.proCityAreas.ProCityAreas = province.ChildNodes;
                        Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
                        adapter = new CitiesSortAdapter(this, this.proCityAreas.ProCityAreas);
                        mCityListView.setAdapter(adapter);
                        titleName.setText(getText(R.string.City));
                        break;
                    }
                }
            }
        } else if (level == 2) {
            // Level 2 expects "Province/City". Both ancestor lists are stored, and the city's
            // districts are shown with the path "Province/City/".
            String proCityArea = getIntent().getStringExtra("proAndCity");
            if (TextUtils.isEmpty(proCityArea)){
                return;
            }
            String[] split = proCityArea.split("/");
            if (split.length == 2) {
                selectedResult = proCityArea+"/";  // Guangdong/Guangzhou/
                Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
                preProCityAreasLv0.ProCityAreas = new ArrayList<>(this.proCityAreas.ProCityAreas); // 保存省级列表，供回退使用
                for (RspProCityAreas.RspProCityArea province : this.proCityAreas.ProCityAreas) {
                    if (split[0].equals(province.getMappingName())) {
                        Collections.sort(province.ChildNodes, mCitiesComparator);
                        // The city snapshot here is the province's own child list, not a copy as
                        // in the click handler.
                        preProCityAreasLv1.ProCityAreas = province.ChildNodes;
                        for (RspProCityAreas.RspProCityArea city : province.ChildNodes) {
                            if (!split[1].equals(city.getMappingName())) {
                                continue;
                            } else {
                                this.proCityAreas.ProCityAreas = city.ChildNodes;
                                Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
                                adapter = new CitiesSortAdapter(this, this.proCityAreas.ProCityAreas);
                                mCityListView.setAdapter(adapter);
                                titleName.setText(getText(R.string.District));
                                // Returns as soon as the city is found, so the rest of the tree is
                                // not scanned.
                                return;
                            }
                        }
                    }
                }
            }
        } else if (level == 3) {
            // 根据传入的省市区直接查询附近网点
            titleName.setText(getText(R.string.Drop_point_nearby));
            // Level 3 needs non-null province and city extras, because they are compared with
            // equals against each node name.
            final String province = getIntent().getStringExtra("province");
            final String city = getIntent().getStringExtra("city");
            final String district = getIntent().getStringExtra("district");
            Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
            preProCityAreasLv0.ProCityAreas = new ArrayList<>(this.proCityAreas.ProCityAreas); // 保存省级列表，供回退使用
            for (RspProCityAreas.RspProCityArea provinceChild : this.proCityAreas.ProCityAreas) {
                if (!province.equals(provinceChild.getMappingName())) {
                    continue;
                } else {
                    Collections.sort(provinceChild.ChildNodes, mCitiesComparator);
                    preProCityAreasLv1.ProCityAreas = provinceChild.ChildNodes;
                    for (RspProCityAreas.RspProCityArea cityChild : provinceChild.ChildNodes) {
                        if (!city.equals(cityChild.getMappingName())) {
                            continue;
                        } else {
                            Collections.sort(cityChild.ChildNodes, mCitiesComparator);
                            preProCityAreasLv2.ProCityAreas = cityChild.ChildNodes;
                            // The path is set without a trailing slash, in the same three-part
                            // form the refresh handler and back handler split.
                            selectedResult = province + "/" + city + "/" + district;
                            this.proCityAreas.ProCityAreas = cityChild.ChildNodes;
                            Collections.sort(this.proCityAreas.ProCityAreas, mCitiesComparator);
                            ReqFineSitesByDistrict findSite = new ReqFineSitesByDistrict();
                            findSite.province = province;
                            findSite.city = city;
                            findSite.district = district;
                            findSiteByDistrict(findSite);
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the drop points currently shown. findSiteByDistrict refills it on each successful
     * query.
     */
    private ArrayList<RspDroppoint> rspDroppointArrayList = new ArrayList<>();

    // 清空搜索框
    class testOnClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Setting empty text fires the TextWatcher, which hides this button and restores the
            // unfiltered list.
            mCitySearchEt.setText("");
        }
    }
}
