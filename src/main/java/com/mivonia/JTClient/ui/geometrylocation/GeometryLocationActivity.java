/*
 * Lets the user pick a province, city and district from a three-level area tree held by the
 * application object, and returns the chosen names joined as "province,city,district" in the
 * activity result. setUpViews loads the tree once, flattens it into mSearchAll and shows the
 * province list. Each tap in the level list saves the pick to shared preferences and to fields,
 * advances geometryLocationID, and calls refresh to rebuild the list for the next level.
 * geometryLocationID (0, 1 or 2) is the shared state that refresh, the tab listeners and the list
 * click handler all branch on. Typing in the search box swaps the level views for a filtered flat
 * list, and a tap there finishes at once.
 */
package com.mivonia.JTClient.ui.geometrylocation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityGeometryLocationBinding;
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.model.Response.RspProCityAreas.RspProCityArea;
import com.mivonia.JTClient.util.SharePreferenceUitls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 修改地址，省市区三级联动
 */
public class GeometryLocationActivity extends BaseAppCompatActivity<ActivityGeometryLocationBinding> {
    public static final String KEY_IS_SENDER = "key_is_sender";
    /**
     * Preference keys for the current province, city and district picks; the city and area tab
     * listeners read them back into the province and city fields.
     */
    public static final String GEOMETRY_LOCATION_PROVINCE = "geometry_location_province";
    public static final String GEOMETRY_LOCATION_CITY = "geometry_location_city";
    public static final String GEOMETRY_LOCATION_DISTRICT = "geometry_location_district";
    /**
     * Used both as a preference key and as the extra key of the result Intent, so callers read the
     * joined address under this name.
     */
    public static final String FULL_ADDRESS_NAME = "FULL_ADDRESS_NAME";

    /**
     * Replaced on every refresh, so the click handler's getGeometryLocation call reads the adapter
     * that raised the click.
     */
    private GeometryLocationAdapter mGeometryLocationAdapter;
    private RspProCityAreas mAllGeometryLocation;


    /**
     * Top level of the tree; mCity and mDistrict are child lists of the currently picked province
     * and city, found by name match.
     */
    private List<RspProCityArea> mProvince;
    private List<RspProCityArea> mCity;
    private List<RspProCityArea> mDistrict;

    /**
     * Names joined into the result string; set by list taps and reloaded from preferences when a
     * level tab is tapped.
     */
    private String province, city;

    /**
     * One "province,city,district" string per leaf of the tree, built once in getGeometryLocation
     * and scanned on every search keystroke.
     */
    List<String> mSearchAll = new ArrayList<>();
    /**
     * Shared by every level adapter that geometryLocation installs.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Level being shown: 0 is province, 1 is city, 2 is district.
     */
    private int geometryLocationID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geometry_location);

        // setUpViews must run before initListener, because the listeners are attached to views it
        // looks up.
        setUpViews();
        initListener();
    }


    /**
     * Clears all three picks both on screen and in preferences, hides the city and area tabs and
     * shows the province list again. Clearing the preferences matters because the city and area
     * tab listeners reload province and city from them.
     */
    public void reset(View v) {
        llSelectCity.setVisibility(View.GONE);
        llSelectArea.setVisibility(View.GONE);
        tvSelectProvince.setText(R.string.jt_city_select_pro);
        tvSelectCity.setText(R.string.jt_city_select_city);
        tvSelectArea.setText(R.string.jt_city_select_area);
        ivSelectProvince.setImageResource(R.mipmap.icon_address_select);


        SharePreferenceUitls.put(this, GEOMETRY_LOCATION_PROVINCE, "");
        SharePreferenceUitls.put(this, GEOMETRY_LOCATION_CITY, "");
        SharePreferenceUitls.put(this, GEOMETRY_LOCATION_DISTRICT, "");
        tvSelectTitle.setText(getString(R.string.jt_city_select_pro));
        geometryLocationID = 0;
        refresh(geometryLocationID);
    }


    public void setUpViews() {
        geometryLocationID = 0;
        etSearch = findViewById(R.id.et_search);
        iv_back = findViewById(R.id.iv_back);
        rvGeometryLocation = findViewById(R.id.rv_geometry_location);
        rvSearch = findViewById(R.id.rv_geometry_location_search);
        ivSelectProvince = findViewById(R.id.iv_select_province);
        ivSelectCity = findViewById(R.id.iv_select_city);
        ivSelectArea = findViewById(R.id.iv_select_area);
        tvSelectProvince = findViewById(R.id.tv_select_province);
        tvSelectCity = findViewById(R.id.tv_select_city);
        tvSelectTitle = findViewById(R.id.tv_select_address_title);
        tvSelectArea = findViewById(R.id.tv_select_area);
        tvSelectStartAddress = findViewById(R.id.tv_select_start_address);

        llSelectProvince = findViewById(R.id.ll_select_province);
        ll_reset = findViewById(R.id.ll_reset);
        llSelectCity = findViewById(R.id.ll_select_city);
        llSelectArea = findViewById(R.id.ll_select_area);
        final TextView tvReset = findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset(view);
            }
        });



        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed();
            }
        });







        tvSelectStartAddress.setText(getString(R.string.jt_order_sender_receiver_info_pro_city_area));

        // Overwritten by getGeometryLocation on the next line with the application's tree, which
        // may be null.
        mAllGeometryLocation = new RspProCityAreas();

        linearLayoutManager = new LinearLayoutManager(this);
        // Has to run before refresh, because refresh(0) shows nothing while mProvince is still
        // null.
        getGeometryLocation();
        refresh(geometryLocationID);
    }


    /**
     * Rebuilds the level list for value 0, 1 or 2. For city and district it first looks up the
     * child list by the current province and city names, sorts it, and passes that level's tab
     * text so the adapter ticks the row equal to the current pick. Example: value 2 after picking
     * province P and city C sets mCity to P's children, then mDistrict to C's children. Clearing
     * etSearch fires the TextWatcher, which brings the level views back.
     */
    private void refresh(int value) {
        if (value == 0) {
            // If the tree was never loaded the province level keeps whatever list was shown
            // before.
            if (mProvince != null) {
                geometryLocation(mProvince, null, tvSelectProvince.getText().toString());
                etSearch.setText("");
            }
        } else if (value == 1) {
            geometryLocationCity();
            Collections.sort(mCity);
            geometryLocation(null, mCity, tvSelectCity.getText().toString());
            etSearch.setText("");
        } else if (value == 2) {
            // mCity must first be set for the current province, because geometryLocationDistrict
            // scans it.
            geometryLocationCity();
            geometryLocationDistrict();
            Collections.sort(mDistrict);
            geometryLocation(null, mDistrict, tvSelectArea.getText().toString());
            etSearch.setText("");
        }
    }

    /**
     * Tab taps switch the level, move the highlight border to the tapped tab and reload the stored
     * picks before rebuilding the list.
     */
    private void initListener() {
        llSelectProvince.setOnClickListener(view -> {
            geometryLocationID = 0;
            llSelectProvince.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_cir_8_ffffff_bor_e60000_1));
            llSelectCity.setBackground(null);
            llSelectArea.setBackground(null);

            refresh(geometryLocationID);
            tvSelectTitle.setText(getString(R.string.jt_city_select_pro));
        });
        llSelectCity.setOnClickListener(view -> {
            geometryLocationID = 1;
            llSelectProvince.setBackground(null);
            llSelectCity.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_cir_8_ffffff_bor_e60000_1));
            llSelectArea.setBackground(null);

            // Reloaded from preferences so the city list matches the last stored province pick.
            province = (String) SharePreferenceUitls.get(GeometryLocationActivity.this, GEOMETRY_LOCATION_PROVINCE, "");
            refresh(geometryLocationID);
            tvSelectTitle.setText(getString(R.string.jt_city_select_city));
        });
        llSelectArea.setOnClickListener(view -> {
            geometryLocationID = 2;

            llSelectProvince.setBackground(null);
            llSelectCity.setBackground(null);
            llSelectArea.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_cir_8_ffffff_bor_e60000_1));
            tvSelectTitle.setText(getString(R.string.jt_city_select_area));

            province = (String) SharePreferenceUitls.get(GeometryLocationActivity.this, GEOMETRY_LOCATION_PROVINCE, "");
            city = (String) SharePreferenceUitls.get(GeometryLocationActivity.this, GEOMETRY_LOCATION_CITY, "");

            refresh(geometryLocationID);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("GeometryLocationActivity", "afterTextChanged: " + s.toString());
                // Empty text shows the reset row, province tab, title and level list again; any
                // other text hides all tabs and the level list in favour of the search list.
                if (s.toString().isEmpty()) {
                    ll_reset.setVisibility(View.VISIBLE);
                    llSelectProvince.setVisibility(View.VISIBLE);
                    tvSelectTitle.setVisibility(View.VISIBLE);
                    rvGeometryLocation.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                } else {
                    ll_reset.setVisibility(View.GONE);
                    llSelectProvince.setVisibility(View.GONE);
                    llSelectCity.setVisibility(View.GONE);
                    llSelectArea.setVisibility(View.GONE);
                    tvSelectTitle.setVisibility(View.GONE);
                    rvGeometryLocation.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                }
                // Runs for empty text too; an empty string is contained in every entry, so the
                // search list then holds every path.
                searchGeometryLocation(s.toString());

            }
        });
    }

    /**
     * View references looked up in setUpViews; every listener and refresh depends on them being
     * set.
     */
    EditText etSearch;
    ImageView iv_back, ivSelectProvince, ivSelectCity, ivSelectArea;
    RecyclerView rvGeometryLocation, rvSearch;
    TextView tvSelectProvince, tvSelectTitle, tvSelectCity, tvSelectArea, tvSelectStartAddress;
    LinearLayout llSelectProvince, llSelectCity, llSelectArea, ll_reset;


    /**
     * Exactly one of the two lists is expected to be non-null; the adapter shows the first one
     * when present. A new adapter and click handler are installed on each call.
     */
    private void geometryLocation(List<RspProCityArea> mProvince, List<RspProCityArea> mCity, String showText) {
        mGeometryLocationAdapter = new GeometryLocationAdapter(mProvince, mCity, showText);

        rvGeometryLocation.setAdapter(mGeometryLocationAdapter);
        rvGeometryLocation.setLayoutManager(linearLayoutManager);
        mGeometryLocationAdapter.notifyDataSetChanged();

        // Branches on geometryLocationID as it stands at tap time, which is the level this adapter
        // was built for.
        mGeometryLocationAdapter.setOnClick(view -> {
            // A province pick clears the city and district both in preferences and on screen so an
            // old lower pick is not joined with the new province, then moves to the city level.
            if (geometryLocationID == 0) {
                SharePreferenceUitls.put(this, GEOMETRY_LOCATION_PROVINCE, mGeometryLocationAdapter.getGeometryLocation());
                SharePreferenceUitls.put(this, GEOMETRY_LOCATION_CITY, "");
                SharePreferenceUitls.put(this, GEOMETRY_LOCATION_DISTRICT, "");
                tvSelectProvince.setText(mGeometryLocationAdapter.getGeometryLocation());
                tvSelectCity.setText(R.string.jt_city_select_city);
                tvSelectArea.setText(R.string.jt_city_select_area);
                llSelectArea.setVisibility(View.GONE);
                city = null;

                geometryLocationID = 1;
                llSelectProvince.setBackground(null);
                llSelectCity.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_cir_8_ffffff_bor_e60000_1));
                llSelectArea.setBackground(null);

                province = mGeometryLocationAdapter.getGeometryLocation();
                llSelectCity.setVisibility(View.VISIBLE);
                tvSelectTitle.setText(getString(R.string.jt_city_select_city));
                refresh(geometryLocationID);
            } else if (geometryLocationID == 1) {
                SharePreferenceUitls.put(this, GEOMETRY_LOCATION_CITY, mGeometryLocationAdapter.getGeometryLocation());
                tvSelectCity.setText(mGeometryLocationAdapter.getGeometryLocation());
                city = mGeometryLocationAdapter.getGeometryLocation();

                geometryLocationID = 2;
                llSelectProvince.setBackground(null);
                llSelectCity.setBackground(null);
                llSelectArea.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_cir_8_ffffff_bor_e60000_1));
                llSelectArea.setVisibility(View.VISIBLE);
                tvSelectTitle.setText(getString(R.string.jt_city_select_area));
                refresh(geometryLocationID);
            } else if (geometryLocationID == 2) {
                SharePreferenceUitls.put(this, GEOMETRY_LOCATION_DISTRICT, mGeometryLocationAdapter.getGeometryLocation());
                SharePreferenceUitls.put(this, FULL_ADDRESS_NAME, province + "," + city + "," + mGeometryLocationAdapter.getGeometryLocation());
                tvSelectArea.setText(mGeometryLocationAdapter.getGeometryLocation());


                Intent intent = new Intent();
                intent.putExtra(FULL_ADDRESS_NAME, province + "," + city + "," + mGeometryLocationAdapter.getGeometryLocation());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Linear scan matching mappingName against province; if several entries match the last one
     * wins, and if none match mCity keeps its previous list.
     */
    private void geometryLocationCity() {
        if (mProvince != null) {
            for (int i = 0; i < mProvince.size(); i++) {
                if (Objects.requireNonNull(mProvince.get(i)).getMappingName().equals(province)) {
                    mCity = Objects.requireNonNull(mProvince.get(i)).getChildNodes();
                }
            }
        }
    }

    /**
     * Same scan one level down, matching city names within mCity to set mDistrict.
     */
    private void geometryLocationDistrict() {
        for (int i = 0; i < mCity.size(); i++) {
            if (mCity.get(i).getMappingName().equals(city)) {
                mDistrict = mCity.get(i).getChildNodes();
            }
        }
    }

    /**
     * Reads the tree from the application object; if it or its province list is null, mProvince
     * stays null and mSearchAll stays empty, so search finds nothing.
     */
    private void getGeometryLocation() {
        RspProCityAreas proCityAreas = JtApplication.getInstance().getProCityAreas();
        if (proCityAreas != null) {
            List<RspProCityArea> proCityAreaTemps = proCityAreas.ProCityAreas;
        }
        mAllGeometryLocation = JtApplication.getInstance().getProCityAreas();
        if (mAllGeometryLocation != null && mAllGeometryLocation.getProCityAreas() != null) {


            mProvince = mAllGeometryLocation.getProCityAreas();


            // Flatten the tree into "province,city,district" strings for searching
            for (int i = 0; i < mProvince.size(); i++) {
                RspProCityArea provinceTemp = mProvince.get(i);
                for (int j = 0; j < provinceTemp.getChildNodes().size(); j++) {
                    RspProCityArea cityTemp = provinceTemp.getChildNodes().get(j);
                    // Only districts produce entries. Example: province A with city B holding
                    // districts C and D adds "A,B,C" and "A,B,D"; a city with no districts adds
                    // nothing. mSearchAll is appended to, not cleared, and is filled once from
                    // setUpViews.
                    for (int k = 0; k < cityTemp.getChildNodes().size(); k++) {
                        RspProCityArea districtTemp = cityTemp.getChildNodes().get(k);
                        mSearchAll.add(provinceTemp.getMappingName() + "," + cityTemp.getMappingName() + "," + districtTemp.getMappingName());
                    }
                }
            }

        }
    }

    /**
     * Case-insensitive substring filter over mSearchAll that keeps the original order. A match can
     * span the commas, so "B,C" finds "A,B,C". A new adapter and layout manager are installed on
     * every keystroke.
     */
    private void searchGeometryLocation(String mSearchText) {
        List<String> mAllAddressTemp = new ArrayList<>();

        for (int i = 0; i < mSearchAll.size(); i++) {
            String s = mSearchAll.get(i);
            if (s.toLowerCase().contains(mSearchText.toLowerCase())) {
                mAllAddressTemp.add(s);
            }
        }

        GeometryLocationSearchAdapter geometryLocationSearchAdapter = new GeometryLocationSearchAdapter(mAllAddressTemp, mSearchText);

        rvSearch.setAdapter(geometryLocationSearchAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSearch.setLayoutManager(linearLayoutManager);

        // A search result already holds the full address, so tapping it returns it directly
        // without walking the levels.
        geometryLocationSearchAdapter.setOnClick((view, s) -> {
            Intent intent = new Intent();
            intent.putExtra(FULL_ADDRESS_NAME, s);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
