/*
 * Shows nearby drop-off sites on a Huawei map: it fetches them by coordinates from the backend and
 * draws one marker per site, with the selected site drawn enlarged and detailed in a bottom panel.
 * Location comes from GoogleMapUtils after a location permission request, and that fix seeds
 * findSitesByGPS. Its response replaces mExpressPlaceList and, once onMapReady has stored the map,
 * updateMarker turns the list into markers. A marker tap, a site returned by FindSiteActivity, or
 * index 0 of a fresh list becomes mDroppoint, which showDroppointDetail renders with call and
 * directions actions. After a site is picked from search, panning the camera past a threshold
 * refetches sites around the new centre.
 */
package com.mivonia.JTClient.ui.nearby;

import android.Manifest;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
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
 * Registered as the map's marker and click listener in onMapReady, and as the map callback through
 * getMapAsync in onCreate.
 */
public class HmsNearbyActivity extends BaseActivity implements OnMapReadyCallback, HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener, HuaweiMap.OnMarkerClickListener, HuaweiMap.OnMapClickListener {

    private ImageView backIv;
    private CustomFontWeightTextView titleTv;
    private LinearLayout searchBoxll;

    /**
     * Sent as the radius field of every findSitesByGPS request; its unit is defined by the
     * backend.
     */
    private static final int FIND_SITES_BY_GPS_RADIUS = 4;
    /**
     * Camera travel that must be exceeded before the idle listener refetches sites. It is in the
     * metres returned by MapUtils.getLocationDistance, since showDroppointDetail divides that same
     * value by 1000 to show kilometres.
     */
    private static final int FIND_GPS_REQUEST_DISTANCE = 1000;
    /**
     * Sites from the latest non-empty response. updateMarker may reorder it or insert the selected
     * site so that index 0 is the one drawn enlarged.
     */
    private ArrayList<RspDroppoint> mExpressPlaceList = new ArrayList<>();

    private TextView searchTv;
    private LinearLayout mExpressPlaceInfoLayout;
    private Button mExpressPlaceCodeBtn;//网点code
    private TextView mExpressPlaceNameTv;//网点名称
    private TextView mExpressPlaceCityTv;//城市
    private TextView businessHourTv;//营业时间

    private ImageButton directionBtn;//获取方向
    private TextView mExpressPlacePhoneTv;//网点电话
    private ImageButton mExpressPlaceCallBtn;
    private TextView mExpressPlaceDistanceTv;//网点距离
    private TextView mExpressPlaceLocationTv;
    private ImageView mLocationIv;
    private AlertDialog dialog;
    /**
     * Site currently shown in the detail panel; while it is null, showDroppointDetail does
     * nothing.
     */
    private RspDroppoint mDroppoint;

    private HuaweiMap mHuaweiMap;
    private MapView mMapView;
    /**
     * Last known fix. Callbacks keep the old value when a new fix comes back null, and a
     * permission denial resets it to null, which stops the camera idle refresh and makes distances
     * show 0.00 KM.
     */
    private Location mLocation;                                     // 设备当前定位
    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Refreshed by every permission callback; the info panel click only recentres while it is
     * true.
     */
    private boolean mLocationPermissionGranted = false;

    private HuaweiMap.OnCameraIdleListener mCameraIdleListener;
    /**
     * Anchor for the pan refresh. While it is still (0,0) the idle listener returns early, so
     * panning refetches nothing until onActivityResult stores the coordinate of a searched site.
     */
    private LatLng mCameraLastLatLng = new LatLng(0.0, 0.0);

    /**
     * Marker currently drawn with the enlarged icon; lastSelectPointSmall shrinks it back before
     * another one is enlarged.
     */
    private Marker preMarker;
    private static final int INI_ZOOM = 14;
    private static final int DEFAULT_ZOOM = 16;
    /**
     * Set by a marker tap so that the next updateMarker keeps mDroppoint at the head of the list;
     * updateMarker clears it again.
     */
    private Boolean isMapClickSelect = false;


    /**
     * Restores the saved fix, creates the MapView (it gets onCreate before getMapAsync), and
     * requests location permission. A granted fix triggers the first site fetch even if the map is
     * not ready yet, because onMapReady draws whatever list has already arrived.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_nearby);

        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }

        initActivityView();

        mMapView = (MapView) findViewById(R.id.huawei_map_view);
        mMapView.onCreate(mapViewBundle);
        mMapView.getMapAsync(this);

        // On a fresh instance mDroppoint is still null, so this returns without touching the
        // panel.
        showDroppointDetail();

        setActivityListener();

        PermissionUtil.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                isGranted -> {
                    mLocationPermissionGranted = isGranted;
                    if (isGranted) {
                        GoogleMapUtils.INSTANCE.getHmsLocation(HmsNearbyActivity.this, location -> {
                            // The local mLocation shadows the field: a non-null fix is stored in
                            // the field and used, and a null fix falls back to the previously
                            // stored location. With neither, no fetch is made.
                            Location mLocation = location != null ? (HmsNearbyActivity.this.mLocation = location) : HmsNearbyActivity.this.mLocation;
                            if (mLocation != null) {
                                findSitesByGPS(mLocation.getLatitude(), mLocation.getLongitude(), false);
                            }
                            // The callback must return a value; null carries nothing.
                            return null;
                        });
                    } else {
                        // The map may not be ready yet, so the my-location layer is only turned
                        // off if the map exists.
                        if (mHuaweiMap != null) {
                            mHuaweiMap.setMyLocationEnabled(false);
                            mHuaweiMap.getUiSettings().setMyLocationButtonEnabled(false);
                        }
                        mLocation = null;
                    }
                });
    }

    /**
     * init基础
     */
    public void initActivityView() {
        // These lookups must run before setActivityListener and showDroppointDetail, which
        // dereference the fields.
        titleTv = (CustomFontWeightTextView) findViewById(R.id.title_name_tv);
        titleTv.setText(getResources().getText(R.string.Nearby_title));
        backIv = (ImageView) findViewById(R.id.back_btn);
        searchBoxll = (LinearLayout) findViewById(R.id.search_box_ll);

        mExpressPlaceInfoLayout = (LinearLayout) findViewById(R.id.express_place_info_layout);
        mExpressPlaceCodeBtn = (Button) findViewById(R.id.express_place_sitecode_btn);
        mExpressPlaceNameTv = (TextView) findViewById(R.id.express_place_sitename_tv);
        mExpressPlaceCityTv = (TextView) findViewById(R.id.express_place_city_tv);
        mExpressPlacePhoneTv = (TextView) findViewById(R.id.express_place_phone_tv);
        mExpressPlaceDistanceTv = (TextView) findViewById(R.id.express_place_distance_tv);
        mExpressPlaceCallBtn = (ImageButton) findViewById(R.id.phone_btn);
        mLocationIv = (ImageView) findViewById(R.id.mylocation_button);
        mExpressPlaceLocationTv = (TextView) findViewById(R.id.express_place_location_tv);
        directionBtn = (ImageButton) findViewById(R.id.direction_btn);
        businessHourTv=(TextView)findViewById(R.id.express_place_business_hour_tv);
        searchTv=(TextView)findViewById(R.id.search_tv);
    }


    /**
     * Wires clicks: back closes the screen and the location icon recentres on the device. The
     * search box opens FindSiteActivity with the current fix, and the info panel recentres on the
     * enlarged marker.
     */
    public void setActivityListener() {
        backIv.setOnClickListener(v -> finish());
        mLocationIv.setOnClickListener(v -> getDeviceLocation());
        searchBoxll.setOnClickListener(v -> {
            PermissionUtil.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    isGranted -> {
                        mLocationPermissionGranted = isGranted;
                        if (!isGranted) {
                            ToastUtils.ToastShortCenter(HmsNearbyActivity.this, getResources().getString(R.string.Can_not_get_location));
                        } else {
                            GoogleMapUtils.INSTANCE.getHmsLocation(this, location -> {
                                Location mLocation = location != null ? (HmsNearbyActivity.this.mLocation = location) : HmsNearbyActivity.this.mLocation;
                                // Without any fix the search screen is not opened and the user
                                // gets no message.
                                if (mLocation != null) {
                                    Intent intent = new Intent(HmsNearbyActivity.this, FindSiteActivity.class);
                                    intent.putExtra("location", mLocation);
                                    // Request code 20008 must match the check in onActivityResult,
                                    // which reads the chosen site from the result.
                                    startActivityForResult(intent, 20008);
                                    HmsNearbyActivity.this.overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.hide); //弹出动画
                                }
                                return null;
                            });
                        }
                    });
        });

        mExpressPlaceInfoLayout.setOnClickListener(v -> {
            // All three checks are needed: preMarker stays null until a site is drawn enlarged,
            // and the map may not be ready.
            if (mLocationPermissionGranted && preMarker !=null && mHuaweiMap!=null) {
                System.out.println("hgz_, 移动到当前点位置");
                mHuaweiMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(preMarker.getPosition().latitude, preMarker.getPosition().longitude)));
            }
        });
    }


    /**
     * The fix is saved only once the map is ready; onCreate reads it back under KEY_LOCATION.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mHuaweiMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mHuaweiMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the map and registers this activity for marker and map clicks, then installs the
     * pan-refresh idle listener. It draws any sites that arrived before the map, and asks for
     * location permission to enable the my-location layer and centre on the device.
     */
    @Override
    public void onMapReady(HuaweiMap map) {
        if (map == null) {
            return;
        }
        this.mHuaweiMap = map;

        this.mHuaweiMap.setOnMapClickListener(this);
        this.mHuaweiMap.setOnMarkerClickListener(this);

        mHuaweiMap.getUiSettings().setCompassEnabled(false); //指南针
        // Example: the anchor is a searched site and the camera settles 1,200.7 m away; floor
        // gives 1200 > 1000, so sites are refetched around the new centre, which becomes the
        // anchor. At exactly 1000 m nothing happens. The anchor only moves when a refetch is made,
        // so small pans add up until the threshold is crossed.
        mCameraIdleListener = () -> {
            CameraPosition cameraPosition = mHuaweiMap.getCameraPosition();
            if (mLocation == null) return;

            System.out.println("hgz_, onCameraIdle()：" + cameraPosition + " mLocation： " + mLocation);

            if (mCameraLastLatLng.latitude == 0 && mCameraLastLatLng.longitude == 0) {
                return;
            } else {
                int disTemp = (int) Math.floor(MapUtils.getLocationDistance(mCameraLastLatLng.latitude, mCameraLastLatLng.longitude, cameraPosition.target.latitude, cameraPosition.target.longitude));
                if (disTemp > FIND_GPS_REQUEST_DISTANCE) {
                    System.out.println("hgz_, 移动范围超一公里 重新获取当前点附近网点：" + mExpressPlaceList.size());

                    findSitesByGPS(cameraPosition.target.latitude, cameraPosition.target.longitude, false);
                    mCameraLastLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            }
        };
        mHuaweiMap.setOnCameraIdleListener(mCameraIdleListener);
        // Sites fetched before the map existed were stored but not drawn, because findSitesByGPS
        // returns early without a map.
        if (mExpressPlaceList.size() > 0) {
            updateMarker(false);
        }

        PermissionUtil.requestPermission(HmsNearbyActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, isGranted -> {
            mLocationPermissionGranted = isGranted;
            if (isGranted) {
                mHuaweiMap.setMyLocationEnabled(true);
                // The built-in button stays hidden; mLocationIv calls getDeviceLocation instead.
                mHuaweiMap.getUiSettings().setMyLocationButtonEnabled(false);
                getDeviceLocation();
            } else {
                mHuaweiMap.setMyLocationEnabled(false);
                mHuaweiMap.getUiSettings().setMyLocationButtonEnabled(false);
                mLocation = null;
            }
        });
    }


    /**
     * Requests permission and takes a fix, falling back to the stored one. It persists the fix as
     * strings under lastlatitude and lastlongitude and moves the camera there at DEFAULT_ZOOM; it
     * does not fetch sites itself.
     */
    private void getDeviceLocation() {
        PermissionUtil.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, isGranted -> {
            mLocationPermissionGranted = isGranted;
            if (!isGranted) {
                ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Can_not_get_location));
            } else {
                GoogleMapUtils.INSTANCE.getHmsLocation(this, location -> {
                    Location mLocation = location != null ? (HmsNearbyActivity.this.mLocation = location) : HmsNearbyActivity.this.mLocation;
                    if (mLocation != null) {
                        String latitude = String.valueOf(mLocation.getLatitude());
                        String longitude = String.valueOf(mLocation.getLongitude());

                        SharePreferenceUitls.put(this, "lastlatitude", latitude);
                        SharePreferenceUitls.put(this, "lastlongitude", longitude);

                        if (mHuaweiMap != null) {
                            mHuaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), DEFAULT_ZOOM));
                        }
                    }
                    return null;
                });
            }
        });
    }


    /**
     * Markers are matched to sites by title, which holds siteCode. The enlarged marker is first
     * shrunk back. The tapped marker then gets the enlarged icon, becomes preMarker, supplies
     * mDroppoint and is centred. If several sites share a code, each match repeats this and the
     * last one stays selected.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        System.out.println("hgz_, 地图选点数据onMarkerClick：" + marker.getTitle());

        // Only preMarker is restyled in this loop, and only when some site in the list carries its
        // title; the loop just finds that site to pick the open or gray small layout.
        if (mExpressPlaceList != null && mExpressPlaceList.size() > 0) {//将网点重置为无色
            for (int i = 0; i < mExpressPlaceList.size(); i++) {
                RspDroppoint point = mExpressPlaceList.get(i);
                lastSelectPointSmall(point);
            }

            for (int i = 0; i < mExpressPlaceList.size(); i++) {
                RspDroppoint point = mExpressPlaceList.get(i);
                if (marker.getTitle().equals(point.siteCode)) {
                    System.out.println("hgz_, 地图选择已有网点 变大");
                    isMapClickSelect = true;
                    mDroppoint = point;

                    View v = point.isOpen ? LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_gray_extend_layout, null, false);
                    Bitmap bitmap = BitmapUtil.getBitmapForView(v);
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    // mCameraIdleListener is detached around the move so it is not registered
                    // while the camera change is issued. It is reattached right after, so later
                    // pans still refresh.
                    mHuaweiMap.setOnCameraIdleListener(null);
                    mHuaweiMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude)));
                    mHuaweiMap.setOnCameraIdleListener(mCameraIdleListener);

                    preMarker = marker;
                    showDroppointDetail();
                }
            }
        }
        // Returning true marks the tap as handled, so the map skips its default marker behaviour.
        return true;
    }


    /**
     * Restores preMarker's small icon, open or gray according to tmpPoint.isOpen, only when
     * tmpPoint is the site that marker shows.
     */
    private void lastSelectPointSmall(RspDroppoint tmpPoint) {
        if (tmpPoint == null) return;

        if (preMarker != null) {
            if (preMarker.getTitle().equals(tmpPoint.siteCode)) {
                System.out.println("hgz_, 地图上一个选择的网点 变小");
                View vSmall = tmpPoint.isOpen ? LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_layout, null, false) : LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_gray_layout, null, false);
                Bitmap bitmap = BitmapUtil.getBitmapForView(vSmall);
                preMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
    }


    @Override
    public void onConnected() {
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
     * This and the following lifecycle callbacks forward each activity state change to the
     * MapView, which needs them to manage its rendering and resources.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    /**
     * Handles the site chosen in FindSiteActivity. The site is drawn enlarged and the camera
     * animates to it. Sites around it are refetched with mapRestoreFlag true so it stays selected
     * at index 0. The panel is filled, and its coordinate becomes the anchor that turns on the pan
     * refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 20008) {
            RspDroppoint selectPoint = (RspDroppoint) data.getSerializableExtra("droppoint");
            mDroppoint = selectPoint;

            if (mDroppoint == null) {
                return;
            }

            View v = selectPoint.isOpen ? LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_gray_extend_layout, null, false);
            Bitmap bitmap = BitmapUtil.getBitmapForView(v);
            if (TextUtils.isEmpty(mDroppoint.latitude) || TextUtils.isEmpty(mDroppoint.longitude)) {
                return;
            }
            String tmpLatitude = mDroppoint.latitude;
            String tmpLongitude = mDroppoint.longitude;
            if (TextUtils.isEmpty(tmpLatitude) || TextUtils.isEmpty(tmpLongitude)) {
                return;
            }

            LatLng coord = new LatLng(Double.parseDouble(tmpLatitude), Double.parseDouble(tmpLongitude));
            MarkerOptions opt = new MarkerOptions().position(coord).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(mDroppoint.siteCode);
            // This marker is not kept as preMarker; setCenterPoint assigns preMarker when the
            // refetch response redraws the selected site.
            mHuaweiMap.addMarker(opt);
            mHuaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coord, DEFAULT_ZOOM));//map重新定位到网点位置

            findSitesByGPS(Double.parseDouble(tmpLatitude), Double.parseDouble(tmpLongitude), true);
            showDroppointDetail();
            mCameraLastLatLng = coord;
        }
    }

    /**
     * Posts the coordinates with the fixed radius and handles the reply in onNextListener.
     * mapRestoreFlag true means a searched site must stay selected: it is kept at the head of the
     * redrawn list, or drawn alone when the reply is empty. With false, an empty reply clears the
     * list, the markers and the selection, and hides the panel.
     */
    private void findSitesByGPS(double latitude, double longitude, boolean mapRestoreFlag) {
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response>) o -> {
            RspFindSites response = ResponseEntity.fromJson(o, RspFindSites.class);
            System.out.println("hgz_, findSitesByGPS：" + response);

            if (response != null && response.Droppoints != null && response.Droppoints.size() > 0) {
                System.out.println("hgz_, 数据量：" + response.Droppoints.size());
                // The list is replaced before the map check, so a reply that arrives before
                // onMapReady is still drawn there.
                mExpressPlaceList.clear();
                mExpressPlaceList.addAll(response.Droppoints);
                if (mHuaweiMap == null) {
                    return;
                }

                // Markers are removed wholesale and redrawn, with the idle listener detached
                // during the redraw and reattached afterwards.
                mHuaweiMap.clear();
                mHuaweiMap.setOnCameraIdleListener(null);
                updateMarker(mapRestoreFlag);
                mHuaweiMap.setOnCameraIdleListener(mCameraIdleListener);
            } else {
                if (mapRestoreFlag) {
                    setCenterPoint();
                } else {
                    mExpressPlaceList.clear();
                    if (mHuaweiMap != null) {
                        mHuaweiMap.clear();
                    }

                    // preMarker pointed at a marker removed by clear, so it is dropped along with
                    // the selection.
                    preMarker=null;
                    mDroppoint = null;
                    isMapClickSelect = false;
                    mExpressPlaceInfoLayout.setVisibility(View.GONE);
                }
            }
        };

        ReqFineSitesByGPS data = new ReqFineSitesByGPS();
        data.latitude = latitude;
        data.longitude = longitude;
        data.radius = FIND_SITES_BY_GPS_RADIUS;

        String requestEntity = new RequestDataEntity(data).toString();

        System.out.println("hgz_, findSitesByGPS入参经纬度：" + longitude + " " + latitude);

        // request is filled lazily from the application. If it is still null, no request is sent
        // and neither branch of the listener runs.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.findSitesByGPS(requestEntity, new ProgressSubscriber(onNextListener, this));
        }
    }

    /**
     * Draws mDroppoint with the enlarged open or gray icon, records that marker as preMarker so
     * the next tap shrinks it, and refreshes the panel. It needs mHuaweiMap to be non-null and
     * returns without drawing when the site lacks coordinates.
     */
    private void setCenterPoint() {
        if (mDroppoint == null) return;
        View v = mDroppoint.isOpen ? LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_gray_extend_layout, null, false);
        Bitmap bitmap = BitmapUtil.getBitmapForView(v);
        if (TextUtils.isEmpty(mDroppoint.longitude) || TextUtils.isEmpty(mDroppoint.latitude)) {
            return;
        }
        LatLng coordinate = new LatLng(Double.parseDouble(mDroppoint.latitude), Double.parseDouble(mDroppoint.longitude));
        MarkerOptions options = new MarkerOptions().position(coordinate).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(mDroppoint.siteCode);

        preMarker = mHuaweiMap.addMarker(options);
        showDroppointDetail();
    }


    /**
     * Redraws every site in mExpressPlaceList, index 0 enlarged through setCenterPoint and the
     * rest small. When a selection must survive (mapRestoreFlag or a prior tap), mDroppoint must
     * be non-null and is moved to index 0 by coordinate match. Example: [A, B, C] with C matching
     * becomes [C, B, A]. With no match, S is inserted, giving [S, A, B, C]. With several matches,
     * the last one ends at index 0.
     */
    private void updateMarker(boolean mapRestoreFlag) {
        if (mExpressPlaceList == null || mExpressPlaceList.size() <= 0) {
            return;
        }

        if (mapRestoreFlag || isMapClickSelect) {
            isMapClickSelect = false;
            boolean isIncludeTmpPoint = false;

            for (int i = 0; i < mExpressPlaceList.size(); i++) {
                RspDroppoint tmpDroppoint = mExpressPlaceList.get(i);

                if (Objects.equals(mDroppoint.latitude, tmpDroppoint.latitude) && Objects.equals(mDroppoint.longitude, tmpDroppoint.longitude)) {
                    isIncludeTmpPoint = true;
                    if (i != 0) {
                        Collections.swap(mExpressPlaceList, i, 0);//将该点 放至第一个 高亮显示
                    }
                }
            }

            if (!isIncludeTmpPoint) {
                mExpressPlaceList.add(0, mDroppoint);//当地图选择的网点未存在当前更新的网点list中 需重新加入（mapRestoreFlag为false该情况会存在）
            }
        }

        // Null entries and entries without coordinates are skipped and get no marker; later
        // sites in the list are still drawn.
        for (int i = 0; i < mExpressPlaceList.size(); i++) {
            RspDroppoint tmpPoint = mExpressPlaceList.get(i);
            if (tmpPoint == null) continue;
            if (TextUtils.isEmpty(tmpPoint.latitude) || TextUtils.isEmpty(tmpPoint.longitude)) continue;

            // Index 0 becomes the selection even without a prior one, so a plain refetch selects
            // and details the first site. If index 0 is skipped, mDroppoint keeps its previous
            // value and no site is enlarged.
            if (i == 0) {
                mDroppoint = tmpPoint;
                setCenterPoint();
            } else {
                View v = tmpPoint.isOpen ? LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_layout, null, false) : LayoutInflater.from(HmsNearbyActivity.this).inflate(R.layout.location_marker_gray_layout, null, false);
                Bitmap bitmap = BitmapUtil.getBitmapForView(v);
                if (TextUtils.isEmpty(tmpPoint.longitude) || TextUtils.isEmpty(tmpPoint.latitude)) return;
                System.out.println("hgz_, 其它Marker：下标：" + i + " " + tmpPoint.siteCode + " " + tmpPoint.longitude + " " + tmpPoint.latitude);
                LatLng coordinate = new LatLng(Double.parseDouble(tmpPoint.latitude), Double.parseDouble(tmpPoint.longitude));
                MarkerOptions options = new MarkerOptions().position(coordinate).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(tmpPoint.siteCode);
                mHuaweiMap.addMarker(options);
            }
        }
    }


    /**
     * 网点详情展示
     */
    public void showDroppointDetail() {
        // Each call rebinds the panel to the current mDroppoint and replaces the call and
        // directions listeners, so repeated calls do not stack handlers.
        if (mDroppoint == null) {
            return;
        }

        mExpressPlaceLocationTv.setText(mDroppoint.siteAddr);
        mExpressPlaceInfoLayout.setVisibility(View.VISIBLE);
        mExpressPlaceCodeBtn.setText(mDroppoint.siteCode);

        //联系电话显示跟拨打 电话有关的业务
        if (!StringFormatUtils.isEmpty(mDroppoint.sitePhone)) {
            // The call button asks for CALL_PHONE, which ACTION_CALL needs, then confirms with the
            // trimmed number before dialling it. The number is read from mDroppoint at tap time.
            mExpressPlacePhoneTv.setText(getResources().getString(R.string.Telephone) + mDroppoint.sitePhone);
            mExpressPlaceCallBtn.setOnClickListener(v -> {
                PermissionUtil.requestPermission(this, new String[]{Manifest.permission.CALL_PHONE}, isGranted -> {
                    if (isGranted) {
                        dialog = new AlertDialog.Builder(HmsNearbyActivity.this, R.style.DialogStyle).create();
                        DialogUtils.showCustomOKCancelDialog(dialog, mDroppoint.sitePhone.trim(), (String) getResources().getText(R.string.Dial), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mDroppoint.sitePhone.trim()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        ToastUtils.ToastShortCenter(this, getResources().getString(R.string.permission_phone));
                    }
                });

            });
        } else {
            // Without a site number, the same flow confirms with the hotline tip and dials the
            // fixed number.
            mExpressPlacePhoneTv.setText(getResources().getString(R.string.Telephone) + getResources().getString(R.string.None_of_parameter));
            mExpressPlaceCallBtn.setOnClickListener(v -> {
                PermissionUtil.requestPermission(this, new String[]{Manifest.permission.CALL_PHONE}, isGranted -> {
                    if (isGranted) {
                        dialog = new AlertDialog.Builder(HmsNearbyActivity.this, R.style.DialogStyle).create();
                        DialogUtils.showCustomOKCancelDialog(dialog,  (String) getResources().getText(R.string.Dial_Hotline_tips), (String) getResources().getText(R.string.Dial), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100"));
                                startActivity(intent);
                            }
                        });
                    } else {
                        ToastUtils.ToastShortCenter(this, getResources().getString(R.string.permission_phone));
                    }
                });
            });
        }

        mExpressPlaceNameTv.setText(mDroppoint.siteName);
        searchTv.setText(mDroppoint.siteName);//查询框 网点显示更新

        mExpressPlaceCityTv.setText(mDroppoint.city);
        //营业时间显示跟营业时间有关的
        businessHourTv.setText(mDroppoint.businesshours);

        //换算后的距离
        String tmpLatitude = mDroppoint.latitude;
        String tmpLongitude = mDroppoint.longitude;

        // Without coordinates, the distance text and directions listener from the previous site
        // stay in place.
        if (TextUtils.isEmpty(tmpLatitude) || TextUtils.isEmpty(tmpLongitude)) {
            return;
        }

        // Example: a site 1,508.6 m from the fix floors to 1508, divides to 1.508 and formats as
        // 1.51 KM. Without a fix the distance stays 0 and shows 0.00 KM.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");//格式化double转成千米数值为2位
        double distance = 0.0;
        if (mLocation != null) {
            distance = Math.floor(MapUtils.getLocationDistance(mLocation.getLatitude(), mLocation.getLongitude(), Double.parseDouble(tmpLatitude), Double.parseDouble(tmpLongitude)));
        }
        distance = distance / 1000;

        mExpressPlaceDistanceTv.setText(decimalFormat.format(distance) + " KM");

        //获取导航
        directionBtn.setOnClickListener(v -> {
            // The captured coordinates belong to the site shown when this listener was set. The
            // Google Maps app gets a geo URI labelled with the address, launched only if it
            // resolves. Otherwise a web maps URL is opened with a plain VIEW intent.
            if (GoogleMapUtils.INSTANCE.isGoogleMapValid()) {
                String latitude = tmpLatitude.toString();
                String longitude = tmpLongitude.toString();
                Uri mapIntentUri = Uri.parse("geo:" + latitude + "," + longitude + "?z=17&q=" + latitude + "," + longitude + "(" + mDroppoint.siteAddr + ")");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            } else {
                String uri = "http://maps.google.com/maps?q=" + tmpLatitude + "," + tmpLongitude + "&z=17";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(uri);
                intent.setData(content_url);
                startActivity(intent);
            }
        });

    }
}
