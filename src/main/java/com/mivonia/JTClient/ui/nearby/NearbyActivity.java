/*
 * Shows nearby pickup sites on a Google map, with a detail panel for the selected site that can
 * dial it or open directions. When Google services are present, connecting the API client loads
 * the map fragment, and the ready map then requests location permission and centres on the device.
 * A location fix leads to findSitesByGPS, which replaces mExpressPlaceList, clears the map and
 * redraws it through updateMarker. In updateMarker, the site at index 0 becomes mDroppoint and
 * gets the enlarged marker via setCenterPoint and showDroppointDetail, and the rest get small
 * markers. Marker taps, the search screen result (request code 20008) and camera moves of over
 * 1000 m all feed the same fetch-and-redraw path, sharing mDroppoint, preMarker, isMapClickSelect
 * and mCameraLastLatLng.
 */
package com.mivonia.JTClient.ui.nearby;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.model.Request.ReqFineSitesByGPS;
import com.mivonia.JTClient.model.Response.RspDroppoint;
import com.mivonia.JTClient.model.Response.RspFindSites;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.BitmapUtil;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.GoogleMapUtils;
import com.mivonia.JTClient.util.MapUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import retrofit2.Response;

/**
 * Registers itself for API client connection events, map readiness, and marker and map clicks, so
 * all map state lives in this activity's fields.
 */
public class NearbyActivity extends BaseActivity implements OnMapReadyCallback,
                                                            GoogleApiClient.ConnectionCallbacks,
                                                            GoogleApiClient.OnConnectionFailedListener,
                                                            GoogleMap.OnMarkerClickListener,
                                                            GoogleMap.OnMapClickListener{

    private ImageView backIv;
    private CustomFontWeightTextView titleTv;
    private SupportMapFragment mMapFragment;
    private GoogleMap mGoogleMap;

    private ImageView mLocationIv;

    /**
     * Keys for the saved-state bundle; onCreate reads back only the location entry.
     */
    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    private static final int INI_ZOOM = 14;
    /**
     * Zoom used when the camera jumps to the device location or to a site picked in the search
     * screen.
     */
    private static final int DEFAULT_ZOOM = 16;
    /**
     * Threshold in metres (the same distance function is divided by 1000 to show kilometres below)
     * that the camera must move from mCameraLastLatLng before the idle listener refetches sites.
     */
    private static final int FIND_GPS_REQUEST_DISTANCE = 1000;

    /**
     * Overwritten by every permission callback in this class, so it reflects the most recent
     * request result.
     */
    private boolean mLocationPermissionGranted = false;
    private GoogleApiClient mGoogleApiClient;
    private Location mLocation;

    private TextView searchTv;
    private LinearLayout searchBoxll;
    private LinearLayout mExpressPlaceInfoLayout;
    private Button mExpressPlaceCodeBtn;
    private TextView mExpressPlaceNameTv;
    private TextView mExpressPlaceCityTv;
    private TextView mExpressPlacePhoneTv;
    private ImageButton mExpressPlaceCallBtn;
    private TextView mExpressPlaceLocationTv;
    private TextView mExpressPlaceDistanceTv;
    private TextView businessHourTv;
    private ImageButton directionBtn;
    /**
     * Marker currently drawn with the enlarged icon; lastSelectPointSmall shrinks it again, and
     * its title holds the site code that links it back to a list entry.
     */
    private Marker preMarker;
    /**
     * Site shown in the detail panel; updateMarker moves it to index 0 after a search or marker
     * selection, and otherwise replaces it with the first fetched site.
     */
    private RspDroppoint mDroppoint;
    /**
     * Sites from the last non-empty fetch. Order matters because index 0 is drawn enlarged and
     * becomes the selected site.
     */
    private ArrayList<RspDroppoint> mExpressPlaceList = new ArrayList<>();
    private GoogleMap.OnCameraIdleListener mCameraIdleListener;
    /**
     * (0,0) marks "no fetch centre yet": the idle listener does nothing until onActivityResult or
     * a previous refetch sets a real point.
     */
    private LatLng mCameraLastLatLng = new LatLng(0,0);
    private Double checkLatitude,  checkLongitude;
    private RelativeLayout googleplaytipsRL;//没有谷歌服务的提示
    private AlertDialog dialog;

    /**
     * Radius value sent with every find-sites request.
     */
    private static final int FIND_SITES_BY_GPS_RADIUS = 4;
    /**
     * Set by a marker tap so the next updateMarker keeps the tapped site first instead of
     * selecting the fetch's first site; updateMarker resets it.
     */
    private Boolean isMapClickSelect = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);

        // Only the location is restored. onSaveInstanceState writes it only when a map existed, so
        // this can still be null.
        if (savedInstanceState != null) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
        }

        initActivityView();

        // Without Google services, only the tip panel is shown. No API client is built, so the map
        // is never loaded.
        if (!GoogleMapUtils.INSTANCE.isSupportGoogleService()) {
            googleplaytipsRL = findViewById(R.id.express_place_googleplaytips_ll);
            googleplaytipsRL.setVisibility(View.VISIBLE);
        } else {
            buildGoogleApiClient();
            setActivityListener();
             // 启动获取权限
            PermissionUtil.requestPermission(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    isGranted -> {
                        mLocationPermissionGranted = isGranted;
                        if (!mLocationPermissionGranted) {
                            ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Can_not_get_location));
                        } else {
                            // The first fix fetches sites with selected=false, so an empty result
                            // clears the map and hides the panel rather than keeping any
                            // selection.
                            GoogleMapUtils.INSTANCE.getLocation(
                                    mGoogleApiClient,
                                    location -> {
                                        mLocation = location;
                                        if (mLocation != null) {
                                            findSitesByGPS(mLocation.getLatitude(), mLocation.getLongitude(), false);
                                        }
                                        return null;
                                    }
                            );
                        }
                    }
            );

        }
        // Returns at once unless a site is already selected, because showDroppointDetail exits on
        // a null mDroppoint.
        showDroppointDetail();
    }

    /**
     * Looks up every view this class later dereferences; it must run before setActivityListener
     * and showDroppointDetail.
     */
    public void initActivityView(){
        titleTv = findViewById(R.id.title_name_tv);
        titleTv.setText(getResources().getText(R.string.Nearby_title));
        backIv = findViewById(R.id.back_btn);
        searchBoxll = findViewById(R.id.search_box_ll);
        mExpressPlaceInfoLayout = findViewById(R.id.express_place_info_layout);
        mExpressPlaceCodeBtn = findViewById(R.id.express_place_sitecode_btn);
        mExpressPlaceNameTv = findViewById(R.id.express_place_sitename_tv);
        mExpressPlaceCityTv = findViewById(R.id.express_place_city_tv);
        mExpressPlacePhoneTv = findViewById(R.id.express_place_phone_tv);
        mExpressPlaceDistanceTv = findViewById(R.id.express_place_distance_tv);
        mExpressPlaceCallBtn = findViewById(R.id.phone_btn);
        mLocationIv = findViewById(R.id.mylocation_button);
        mExpressPlaceLocationTv = findViewById(R.id.express_place_location_tv);
        directionBtn = findViewById(R.id.direction_btn);
        businessHourTv = findViewById(R.id.express_place_business_hour_tv);
        searchTv = findViewById(R.id.search_tv);
    }

    public void setActivityListener(){
        backIv.setOnClickListener(v -> finish());

        mLocationIv.setOnClickListener(v -> getDeviceLocation());

        // Each tap on the search box asks for permission and a fresh location again, because the
        // search screen is opened with the device location as its input.
        searchBoxll.setOnClickListener(v -> {
            // 启动获取权限
            PermissionUtil.requestPermission(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    isGranted -> {
                        mLocationPermissionGranted = isGranted;
                        if (!mLocationPermissionGranted) {
                            ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Can_not_get_location));
                        } else {
                            GoogleMapUtils.INSTANCE.getLocation(
                                    mGoogleApiClient,
                                    location -> {
                                        mLocation = location;
                                        enterSiteSelect(); // 进入搜索网点页面
                                        return null;
                                    }
                            );
                        }
                    }
            );

        });

        // Tapping the info panel recentres on the enlarged marker at the current zoom; it does
        // nothing until permission was granted and a marker has been selected.
        mExpressPlaceInfoLayout.setOnClickListener(v -> {
            if (mLocationPermissionGranted) {
                if (preMarker != null) {
                    if (mGoogleMap != null) {
                        System.out.println("dbg_, 移动到当前点位置");
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(preMarker.getPosition().latitude, preMarker.getPosition().longitude)));
                    }
                }
            }
        });
    }

    /**
     * Requires a device location; the 20008 request code must match the check in onActivityResult,
     * where the chosen site comes back under "droppoint".
     */
    private void enterSiteSelect() {
        if (mLocation == null) {
            return;
        }
        Intent toSearchSite = new Intent(this, FindSiteActivity.class);
        toSearchSite.putExtra("location", mLocation);
        startActivityForResult(toSearchSite, 20008);
        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.hide);

    }

    /**
     * Creates and connects the client once. A successful connection calls onConnected, which is
     * what starts loading the map.
     */
    protected synchronized void buildGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Only the location saved here is read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The camera and location are written only once the map exists.
        if (mGoogleMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mGoogleMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after getMapAsync in onConnected. Installs click, marker and camera-idle listeners,
     * draws any sites that were fetched before the map existed, and then asks for location
     * permission to show the device position.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        System.out.println("dbg_, onMapReady() googleMap：" + googleMap);
        if (googleMap == null) {
            return;
        }

        mGoogleMap = googleMap;
        mGoogleMap.setOnMapClickListener(this);
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.getUiSettings().setCompassEnabled(false);

        if (mGoogleMap != null) {
            // On each camera stop, the distance from the last fetch centre is measured, and sites
            // are refetched only if its floor exceeds 1000. For example, a 1200.7 m move floors to
            // 1200 and triggers a fetch at the new centre, while 1000.9 m floors to 1000 and does
            // not.
            mCameraIdleListener = () -> {
                CameraPosition camera = mGoogleMap.getCameraPosition();
                // No refetch happens until a device location is known, even if the camera has
                // moved.
                if (mLocation == null) {
                    return;
                }
                System.out.println("dbg_, onCameraIdle()：" + camera + " mLocation： " + mLocation);
                if (mCameraLastLatLng.latitude == 0 && mCameraLastLatLng.longitude == 0) {
                } else {
                    double distance = MapUtils.getLocationDistance(mCameraLastLatLng.latitude, mCameraLastLatLng.longitude, camera.target.latitude, camera.target.longitude);
                    if ((int) Math.floor(distance) > FIND_GPS_REQUEST_DISTANCE) {
                        System.out.println("dbg_, 移动范围超一公里 重新获取当前点附近网点：" + mExpressPlaceList.size());
                        findSitesByGPS(camera.target.latitude, camera.target.longitude, false);
                        // The centre is moved only when a fetch is issued, so many small pans add
                        // up against the same point until together they pass the threshold.
                        mCameraLastLatLng = new LatLng(camera.target.latitude, camera.target.longitude);
                    }
                }
            };

            mGoogleMap.setOnCameraIdleListener(mCameraIdleListener);
            // findSitesByGPS stores results but returns before drawing when the map is still null;
            // this draws those stored results now.
            if (mExpressPlaceList.size() > 0) {
                updateMarker(false);
            }
        }

        PermissionUtil.requestPermission(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                isGranted -> {
                    mLocationPermissionGranted = isGranted;
                    try {
                        if (mLocationPermissionGranted) {
                            // Shows the device dot but hides the map's own location button, since
                            // mLocationIv already calls getDeviceLocation.
                            mGoogleMap.setMyLocationEnabled(true);
                            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                            getDeviceLocation();
                        } else {
                            mLocation = null;
                            ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Can_not_get_location));
                        }
                    } catch (Exception e) {
                    }
                }
        );

    }

    /**
     * Runs on the first connect and again each time onResume reconnects after onPause. The null
     * check keeps the fragment lookup and getMapAsync to the first time.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        try {
            if (mMapFragment == null) {
                mMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map));
                mMapFragment.getMapAsync(this);
            }
        } catch (Exception e) {
            System.out.println("dbg_, onConnected()：" + e);
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Asks for permission, gets a fix, stores its coordinates as strings under "lastlatitude" and
     * "lastlongitude" in preferences, and jumps the camera there at DEFAULT_ZOOM. It does not
     * fetch sites itself. The resulting camera idle refetches only if a fetch centre is set and
     * lies over 1000 m away.
     */
    private void getDeviceLocation() {
        PermissionUtil.requestPermission(
                this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                isGranted -> {
                    mLocationPermissionGranted = isGranted;
                    if (!mLocationPermissionGranted) {
                        ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Can_not_get_location));
                    } else {
                        GoogleMapUtils.INSTANCE.getLocation(
                                mGoogleApiClient,
                                location -> {
                                    mLocation = location;
                                    if (mLocationPermissionGranted && mLocation != null) {
                                        //保存最后一个位置
                                        String latitude = String.valueOf(mLocation.getLatitude());
                                        String longitude = String.valueOf(mLocation.getLongitude());
                                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                            SharePreferenceUitls.put(this, "lastlatitude", latitude);
                                            SharePreferenceUitls.put(this, "lastlongitude", longitude);
                                            if (mGoogleMap != null) {
                                                mGoogleMap.moveCamera(
                                                        CameraUpdateFactory.newLatLngZoom(
                                                                new LatLng(
                                                                        mLocation.getLatitude(),
                                                                        mLocation.getLongitude()
                                                                ),
                                                                DEFAULT_ZOOM
                                                        )
                                                );
                                            }
                                        }
                                    }
                                    return null;
                                }
                        );
                    }
                }
        );

    }

    /**
     * Marker titles carry site codes, so the tapped marker is matched to its list entry by code.
     * The old enlarged marker is shrunk first, and then the tapped one is enlarged, centred and
     * shown in the panel.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        System.out.println("dbg_, 地图选点数据onMarkerClick：" + marker.getTitle());
        if (mExpressPlaceList != null) {
            if (mExpressPlaceList.size() > 0) {
                System.out.println("dbg_, 地图选点数据onMarkerClick - mExpressPlaceList：" + mExpressPlaceList.size());
                // lastSelectPointSmall acts only on the entry whose code equals preMarker's title,
                // so this pass restores that one marker's small icon with the right open or closed
                // style.
                for (int i = 0; i < mExpressPlaceList.size(); i++) {
                    RspDroppoint droppoint = mExpressPlaceList.get(i);
                    lastSelectPointSmall(droppoint);
                }

                for (int i = 0; i < mExpressPlaceList.size(); i++) {
                    RspDroppoint droppoint = mExpressPlaceList.get(i);
                    // If several entries share the code, each one runs this block, and the last
                    // match ends up as mDroppoint.
                    if (Objects.equals(marker.getTitle(), droppoint.siteCode)) {
                        System.out.println("dbg_, 地图选择已有网点 变大：" + droppoint.latitude + " " + droppoint.longitude);
                        // Makes the next updateMarker keep this site at index 0 instead of
                        // switching the selection to the fetch's first site.
                        isMapClickSelect = true;
                        mDroppoint = droppoint;
                        LayoutInflater layoutInflater = LayoutInflater.from(NearbyActivity.this);

                        // 生成Maker
                        View layout;
                        if (droppoint.isOpen) {
                            layout = layoutInflater.inflate(R.layout.location_marker_extend_layout, null, false);
                        }else {
                            layout = layoutInflater.inflate(R.layout.location_marker_gray_extend_layout, null, false);
                        }
                        Bitmap markerBitmap = BitmapUtil.getBitmapForView(layout);
                        BitmapDescriptor item = BitmapDescriptorFactory.fromBitmap(markerBitmap);

                        marker.setIcon(item);
                        // The refetch listener is detached while the camera is recentred on the
                        // tapped marker, then attached again.
                        mGoogleMap.setOnCameraIdleListener(null);
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude)));
                        mGoogleMap.setOnCameraIdleListener(mCameraIdleListener);
                        preMarker = marker;
                        showDroppointDetail();
                    }
                }
            }
        }
        // Returning true consumes the tap, so the map's default marker handling (info window and
        // its own camera move) does not run.
        return true;


    }

    /**
     * Restores the small icon on preMarker when this site is the one it represents. Open sites use
     * the normal layout and closed ones the gray layout, the same choice as for the enlarged
     * icons.
     */
    private void lastSelectPointSmall(RspDroppoint droppoint) {
        if (droppoint == null) {
            return;
        }

        if (preMarker != null) {
            if (Objects.equals(preMarker.getTitle(), droppoint.siteCode)) {
                System.out.println("dbg_, 地图上一个选择的网点 变小");

                LayoutInflater layoutInflater = LayoutInflater.from(NearbyActivity.this);
                View layout;
                if (droppoint.isOpen) {
                    layout = layoutInflater.inflate(R.layout.location_marker_layout, null, false);
                }else {
                    layout = layoutInflater.inflate(R.layout.location_marker_gray_layout, null, false);
                }

                Bitmap markerBitmap = BitmapUtil.getBitmapForView(layout);
                BitmapDescriptor item = BitmapDescriptorFactory.fromBitmap(markerBitmap);

                preMarker.setIcon(item);
            }
        }
    }

    /**
     * The client is disconnected while the activity is paused; onResume reconnects it, which calls
     * onConnected again.
     */
    @Override
    public void onPause(){
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

    }

    @Override
    public void onResume(){
        super.onResume();
        if (mGoogleApiClient != null) {
            if (!mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();
            }
        }
    }

    /**
     * Handles the site chosen in the search screen. It draws the site enlarged, animates to it,
     * and fetches its neighbours with selected=true so the redraw keeps this site at index 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20008) {
                mDroppoint = (RspDroppoint) data.getSerializableExtra("droppoint");
                if (mDroppoint == null) {
                    return;
                }
                LayoutInflater layoutInflater = LayoutInflater.from(NearbyActivity.this);
                View layout;
                if (mDroppoint.isOpen) {
                    layout = layoutInflater.inflate(R.layout.location_marker_extend_layout, null, false);
                } else {
                    layout = layoutInflater.inflate(R.layout.location_marker_gray_extend_layout, null, false);
                }

                Bitmap markerBitmap = BitmapUtil.getBitmapForView(layout);
                if (!TextUtils.isEmpty(mDroppoint.latitude) && !TextUtils.isEmpty(mDroppoint.longitude)) {
                    String latitude = mDroppoint.latitude;
                    String longitude = mDroppoint.longitude;
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                                .title(mDroppoint.siteCode);
                        mGoogleMap.addMarker(markerOptions);
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                        // This fetch clears the map on a non-empty result, so the marker added
                        // above is replaced by the one setCenterPoint draws for index 0.
                        findSitesByGPS(Double.parseDouble(latitude), Double.parseDouble(longitude), true);
                        showDroppointDetail();
                        // Set synchronously, before the animation ends, so the idle callback after
                        // the animation measures from the chosen site and finds almost no
                        // distance.
                        mCameraLastLatLng = latLng;
                    }
                }
            }
        }
    }

    /**
     * Requests sites around a point and redraws the map from the reply. With selected=true, the
     * current mDroppoint is kept first in the result, or redrawn alone if nothing comes back. With
     * false, the first returned site becomes the selection.
     */
    private void findSitesByGPS(final double latitude, final double longitude, final boolean selected) {
        SubscriberOnNextListener<Response> onNext = response -> {
            // A failed or empty reply only logs, leaving the current markers, list and panel
            // unchanged.
            if (!ResponseEntity.validateNotException(this,response)
                    || response.body()==null || TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                System.out.println("dbg_, 没有数据列表");
            } else {
                RspFindSites responseEntity = ResponseEntity.fromJson(response, RspFindSites.class);
                if (responseEntity == null || responseEntity.Droppoints == null || responseEntity.Droppoints.size() <= 0) {
                    // After a search pick, an empty result still shows the chosen site. For an
                    // area fetch, it wipes the list, markers, selection and panel instead.
                    if (selected) {
                        setCenterPoint();
                    } else {
                        mExpressPlaceList.clear();
                        if (mGoogleMap != null) {
                            mGoogleMap.clear();
                        }
                        preMarker = null;
                        mDroppoint = null;
                        isMapClickSelect = false;
                        mExpressPlaceInfoLayout.setVisibility(View.GONE);
                    }
                    return;
                }

                System.out.println("dbg_, 数据量：" + responseEntity.Droppoints.size());
                mExpressPlaceList.clear();
                mExpressPlaceList.addAll(responseEntity.Droppoints);
                // With no map yet, the list is kept so onMapReady can draw it later.
                if (mGoogleMap == null) {
                    return;
                }
                mGoogleMap.clear();
                // updateMarker runs with the idle listener detached and reattaches it afterwards;
                // mGoogleMap.clear just before removes every old marker, including preMarker.
                mGoogleMap.setOnCameraIdleListener(null);
                updateMarker(selected);
                mGoogleMap.setOnCameraIdleListener(mCameraIdleListener);
            }
        };
        ReqFineSitesByGPS reqFineSitesByGPS = new ReqFineSitesByGPS();
        reqFineSitesByGPS.latitude = latitude;
        reqFineSitesByGPS.longitude = longitude;
        reqFineSitesByGPS.radius = FIND_SITES_BY_GPS_RADIUS;
        String json = new RequestDataEntity(reqFineSitesByGPS).toString();

        // The request object is taken from the application on first use. If it is still null, no
        // request is sent and the callback never runs.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            request.findSitesByGPS(json, new ProgressSubscriber<>(onNext, this));
        }
    }

    /**
     * Draws mDroppoint with the enlarged open or gray icon and records it as preMarker. If either
     * coordinate is empty, nothing is drawn and preMarker keeps its old value.
     */
    private void setCenterPoint() {
        if (mDroppoint == null) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(NearbyActivity.this);
        View layout;
        if (mDroppoint.isOpen) {
            layout = layoutInflater.inflate(R.layout.location_marker_extend_layout, null, false);
        } else {
            layout = layoutInflater.inflate(R.layout.location_marker_gray_extend_layout, null, false);
        }
        Bitmap markerBitmap = BitmapUtil.getBitmapForView(layout);
        System.out.println("dbg_, 第一个Marker：" + mDroppoint.siteCode + " " + mDroppoint.longitude + " " + mDroppoint.latitude);
        if (!TextUtils.isEmpty(mDroppoint.longitude) && !TextUtils.isEmpty(mDroppoint.latitude)) {
            MarkerOptions p = new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(mDroppoint.latitude), Double.parseDouble(mDroppoint.longitude)))
                    .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                    .title(mDroppoint.siteCode);

            preMarker = mGoogleMap.addMarker(p);
            showDroppointDetail();
        }
    }

    /**
     * Fixes the marker order and draws all markers. It assumes the map was just cleared by the
     * caller and that mDroppoint is set whenever selected or isMapClickSelect is true.
     */
    private void updateMarker(boolean selected) {
        if (mExpressPlaceList == null) {
            return;
        }
        if (mExpressPlaceList.size() > 0) {
            if (selected || isMapClickSelect) {
                isMapClickSelect = false;
                boolean isFound = false;

                for (int i = 0; i < mExpressPlaceList.size(); i++) {
                    RspDroppoint item = mExpressPlaceList.get(i);

                    // Matching compares the coordinate strings exactly, so "1.5" and "1.50" count
                    // as different sites. For example, with [A,B,C] and mDroppoint equal to C, the
                    // swap gives [C,B,A]. With several matches, each is swapped to the front in
                    // turn, so the last one ends up first.
                    if (Objects.equals(mDroppoint.latitude, item.latitude) && Objects.equals(mDroppoint.longitude, item.longitude)) {
                        if (i != 0) {
                            Collections.swap(mExpressPlaceList, i, 0);
                        }
                        isFound = true;
                    }
                }

                if (!isFound) {
                    // If the selected site is not among the results, it is inserted at the front.
                    // For example, [A,B,C] becomes [D,A,B,C], so it stays selected and enlarged.
                    mExpressPlaceList.add(0, mDroppoint);
                }
            }

            for (int i = 0; i < mExpressPlaceList.size(); i++) {
                RspDroppoint express = mExpressPlaceList.get(i);
                // A null entry or one missing coordinates is skipped and gets no marker; later
                // sites in the list are still drawn.
                if (express == null) {
                    continue;
                }

                if (TextUtils.isEmpty(express.latitude) || TextUtils.isEmpty(express.longitude)) {
                    continue;
                }

                // Index 0 becomes the selected site and is drawn enlarged; if that entry lacks
                // coordinates, it is skipped and no enlarged marker appears.
                if (i == 0) {
                    mDroppoint = express;
                    setCenterPoint();
                } else {
                    LayoutInflater layoutInflaterSmall = LayoutInflater.from(NearbyActivity.this);
                    View layoutSmall;
                    if (express.isOpen) {
                        layoutSmall = layoutInflaterSmall.inflate(R.layout.location_marker_layout, null, false);
                    }else {
                        layoutSmall = layoutInflaterSmall.inflate(R.layout.location_marker_gray_layout, null, false);
                    }
                    Bitmap markerBitmapSmall = BitmapUtil.getBitmapForView(layoutSmall);
                    if (TextUtils.isEmpty(express.longitude) || TextUtils.isEmpty(express.latitude)) {
                        return;
                    }
                    System.out.println("dbg_, 其它Marker：下标：" + i + " " + express.siteCode + " " + express.longitude + " " + express.latitude);
                    MarkerOptions p1 = new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(express.latitude), Double.parseDouble(express.longitude)))
                            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmapSmall))
                            .title(express.siteCode);
                    mGoogleMap.addMarker(p1);
                }
            }
        }
    }

    /**
     * Fills the panel from mDroppoint and rebinds the call and direction buttons to this site. It
     * is called again on each selection, so each call replaces the earlier listeners.
     */
    public void showDroppointDetail() {
        if (mDroppoint == null) {
            return;
        }
        mExpressPlaceLocationTv.setText(mDroppoint.siteAddr);
        mExpressPlaceInfoLayout.setVisibility(View.VISIBLE);
        mExpressPlaceCodeBtn.setText(mDroppoint.siteCode);

        // With a site phone, the dialog offers that number; without one, it shows the hotline tip
        // and dials the fixed number below. Both paths request CALL_PHONE first, because
        // ACTION_CALL places the call directly.
        if (!StringFormatUtils.isEmpty(mDroppoint.sitePhone)) {
            mExpressPlacePhoneTv.setText(
                    getResources().getString(R.string.Telephone) + mDroppoint.sitePhone);
            mExpressPlaceCallBtn.setOnClickListener(v -> {
                PermissionUtil.requestPermission(
                        this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        isGranted -> {
                            if (isGranted) {
                                // Kept in a field so the dialog's OK handler can dismiss it; each
                                // tap builds a new dialog.
                                dialog = new AlertDialog.Builder(NearbyActivity.this, R.style.DialogStyle).create();
                                DialogUtils.showCustomOKCancelDialog(dialog,
                                        mDroppoint.sitePhone.trim(), (String) this.getResources().getText(R.string.Dial), (View.OnClickListener) v1 -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:"+mDroppoint.sitePhone.trim()));
                                            startActivity(intent);
                                        });
                            } else {
                                ToastUtils.ToastShortCenter(this, getResources().getString(R.string.permission_phone));
                            }
                        }
                );

            });

        } else {
            mExpressPlacePhoneTv.setText(getResources().getString(R.string.Telephone)
                    + getResources().getString(R.string.None_of_parameter));
            mExpressPlaceCallBtn.setOnClickListener(v -> {
                PermissionUtil.requestPermission(
                        this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        isGranted -> {
                            if (isGranted) {

                                dialog = new AlertDialog.Builder(NearbyActivity.this, R.style.DialogStyle).create();
                                DialogUtils.showCustomOKCancelDialog(dialog,
                                        (String) this.getResources().getText(R.string.Dial_Hotline_tips),
                                        (String) this.getResources().getText(R.string.Dial), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:02100000000"));
                                                startActivity(intent);
                                            }
                                        });

                            } else {
                                ToastUtils.ToastShortCenter(this, getResources().getString(R.string.permission_phone));
                            }
                        }
                );

            });

        }

        mExpressPlaceNameTv.setText(mDroppoint.siteName);
        searchTv.setText(mDroppoint.siteName);
        mExpressPlaceCityTv.setText(mDroppoint.city);
        businessHourTv.setText(mDroppoint.businesshours);

        String lat = mDroppoint.latitude;
        String lng = mDroppoint.longitude;

        // With missing coordinates, this returns before the distance text and direction button are
        // updated, so they keep what the previous site set.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }

        // Metres are floored, then divided by 1000 and shown with two decimals. For example,
        // 1520.6 m becomes 1520, then 1.52, shown as "1.52 KM". Without a device location, it
        // shows "0.00 KM".
        DecimalFormat df = new DecimalFormat("######0.00");
        double distance;
        if (mLocation != null) {
            distance = Math.floor(
                    MapUtils.getLocationDistance(
                            mLocation.getLatitude(),
                            mLocation.getLongitude(),
                            Double.parseDouble(lat),
                            Double.parseDouble(lng)
                    )
            )/1000;
        } else {
            distance = 0;
        }
        mExpressPlaceDistanceTv.setText(df.format(distance)+" KM");

        // When the maps app is usable, it opens a geo URI labelled with the address, limited to
        // that package and started only if an activity resolves. Otherwise, a web maps URL is
        // opened with a plain view intent.
        directionBtn.setOnClickListener(v -> {
            boolean isGoogleMapOk = GoogleMapUtils.INSTANCE.isGoogleMapValid();
            if (isGoogleMapOk) {
                Uri gmmIntentUri = Uri.parse("geo:"+lat+","+lng+"?z=17&q="+lat+","+lng+"("+mDroppoint.siteAddr+")");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            } else {
                String uri = "http://maps.google.com/maps?q=" + lat + "," + lng + "&z=" + 17;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
        });
    }
}
