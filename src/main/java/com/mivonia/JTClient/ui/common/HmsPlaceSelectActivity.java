/*
 * Lets the user pick a place by panning a Huawei map. Each time the camera comes to rest, the
 * point under its target is reverse-geocoded, and the street name is shown and kept; the OK button
 * returns that name to the caller as the "Place" extra with RESULT_OK. onCreate restores the saved
 * location and camera, asks for location permission and starts loading the map. onMapReady then
 * enables the location controls and installs the idle listener. If fine or coarse location is
 * held, it also centres the camera on the last known device position at zoom 16. The MapView has
 * no lifecycle of its own, so every activity lifecycle callback is forwarded to it.
 */
package com.mivonia.JTClient.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HmsPlaceSelectActivity extends BaseActivity implements OnMapReadyCallback,
        HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back after the activity is
     * recreated.
     */
    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Zoom level used when the camera is centred on the device's last known location.
     */
    private static final int DEFAULT_ZOOM = 16;

    private Activity activity;
    /**
     * Receives the result of the permission request in onCreate; the map setup checks the system
     * permission state itself.
     */
    private boolean mLocationPermissionGranted = false;
    private HuaweiMap mHuaweiMap;
    private CameraPosition mCameraPosition;

    private Geocoder mGeocoder;
    private Location mLocation;
    private MapView mMapView;

    private ImageButton backIv;
    private CustomFontWeightTextView titleTv;
    private CustomFontWeightTextView tvTitleRight;
    private TextView placeNameTv;
    /**
     * Street name most recently found for the camera target. It starts empty, so pressing OK
     * before any lookup succeeds returns an empty string. It becomes null when the first address
     * has no thoroughfare.
     */
    private String mPlaceName = "";
    private HuaweiMap.OnCameraIdleListener mCameraIdleListener;
    /**
     * Handle of the geocode in flight, kept so the next lookup can cancel it.
     */
    private Subscription mPlaceSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_place_select);

        // Stays null on a fresh start, and is passed to MapView.onCreate either way.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            mCameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION);
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        activity = this;

        titleTv = findViewById(R.id.title_name_tv);
        tvTitleRight = findViewById(R.id.tvTitleRight);
        titleTv.setText( getResources().getText(R.string.Address));
        tvTitleRight.setText( R.string.OK);

        //添加返回监听
        backIv = findViewById(R.id.back_btn);
        backIv.setOnClickListener(v -> {
            // Taps that ViewClickUtils.isFastClick reports as too quick are ignored, so repeated
            // taps do not run finish again.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            finish();
        });

        // The result is stored here, and a dialog is shown when it is denied. Map setup below goes
        // ahead regardless and checks the location permissions again on its own; a grant that comes
        // after the map is ready runs that setup once more.
        PermissionUtil.requestPermission(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                mLocationPermissionGranted ->{
                    // The lambda parameter has the same name as the field, so "this." is needed to
                    // store the result; without it the field would never change.
                    this.mLocationPermissionGranted = mLocationPermissionGranted;
                    if(!mLocationPermissionGranted){
                             DialogUtils.showOKDialog(this, getString(R.string.permission_location));
                    } else if (mHuaweiMap != null) {
                        onMapReady(mHuaweiMap);
                    }
                });

        mMapView = findViewById(R.id.huawei_map_view);
        // The MapView must receive onCreate before it can load. getMapAsync then calls onMapReady
        // on this activity once the map exists.
        mMapView.onCreate(mapViewBundle);
        mMapView.getMapAsync(this);

        placeNameTv = findViewById(R.id.place_name_tv);
        tvTitleRight.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // The caller reads the chosen street name from the "Place" extra. It is whatever the
            // last successful lookup left in mPlaceName.
            Intent intent = new Intent();
            intent.putExtra("Place", mPlaceName);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mHuaweiMap != null) {
            // State is saved only once the map exists. If the activity is recreated before the map
            // loads, any previously restored camera and location are not carried forward.
            outState.putParcelable(KEY_CAMERA_POSITION, mHuaweiMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mLocation);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(final HuaweiMap huaweiMap) {
        // The field must be set before updateLocationUI, which returns at once while mHuaweiMap is
        // null.
        this.mHuaweiMap = huaweiMap;
        updateLocationUI();

        // Runs after every camera movement ends. It records the new position for saving and starts
        // a reverse geocode of the target.
        mCameraIdleListener = new HuaweiMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                CameraPosition cameraPosition = mHuaweiMap.getCameraPosition();
                mCameraPosition = cameraPosition;
                getCurrentPlace();
            }
        };
        mHuaweiMap.setOnCameraIdleListener(mCameraIdleListener);

        // Returns unless fine or coarse location is granted. The idle listener is already
        // installed, so manual panning still fills in place names without permission.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // getLastLocation returns the provider's cached fix rather than requesting a new one, so
        // it can succeed with null when no fix is cached.
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(activity);

        client.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            mLocation = location;
                            String lastlatitude = String.valueOf(mLocation.getLatitude());
                            String lastlongitude = String.valueOf(mLocation.getLongitude());

                            // Coordinates are stored as decimal strings under these preference
                            // keys; for example, a latitude of 22.5431 is stored as "22.5431".
                            SharePreferenceUitls.put(activity, "lastlatitude", lastlatitude);
                            SharePreferenceUitls.put(activity, "lastlongitude", lastlongitude);

                            // Jumps straight to the fix at zoom 16 without animation. After that,
                            // the camera target is the device position rather than a user choice.
                            mHuaweiMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                            new LatLng(
                                                    mLocation.getLatitude(), mLocation.getLongitude()
                                            ), DEFAULT_ZOOM
                                    )
                            );
                        } else {
                            // A null fix and a failed request both show the same toast, and the
                            // camera stays where the map put it.
                            ToastUtils.ToastShortCenter(activity, getResources().getString(R.string.Can_not_get_location));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.ToastShortCenter(activity, getResources().getString(R.string.Can_not_get_location));
                    }
                });
    }

    /**
     * Reverse-geocodes the camera target on an io thread and asks for at most one result; a newer
     * camera target drops the answer of an older one. On an empty list or a failed lookup, the
     * previous mPlaceName and label stay as they were. The Geocoder is created on first use.
     */
    private void getCurrentPlace() {
        if (mCameraPosition != null) {
            if (mGeocoder == null) {
                mGeocoder = new Geocoder(activity);
            }
            if (mCameraPosition.target != null) {
                // The target is copied into a local so the background callable geocodes this
                // position, even if mCameraPosition is replaced before it runs.
                LatLng target = mCameraPosition.target;
                if (mPlaceSubscription != null) {
                    mPlaceSubscription.unsubscribe();
                }
                // getFromLocation does blocking network I/O, so it runs on the io scheduler. The
                // result comes back on the main thread because it updates placeNameTv.
                mPlaceSubscription = Observable.fromCallable(() -> mGeocoder.getFromLocation(target.latitude, target.longitude, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(listAddress -> {
                            if (listAddress != null && listAddress.size() > 0) {
                                Address address = listAddress.get(0);
                                // Only the street part of the first address is used. House number,
                                // city and country are not passed back to the caller.
                                String place = address.getThoroughfare();
                                mPlaceName = place;
                                placeNameTv.setText(place);
                            }
                        }, e -> Log.e(HmsPlaceSelectActivity.class.getName(), e.getMessage()));
            }
        }
    }

    /**
     * Enables the my-location layer and the map controls only when fine or coarse location is
     * granted. Without permission, the map keeps its default controls.
     */
    private void updateLocationUI() {
        if (mHuaweiMap == null) {
            return;
        }

        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) {
            mHuaweiMap.setMyLocationEnabled(true);
            mHuaweiMap.getUiSettings().setMyLocationButtonEnabled(true);
            mHuaweiMap.getUiSettings().setZoomControlsEnabled(true);
            mHuaweiMap.getUiSettings().setIndoorLevelPickerEnabled(true);
            // The compass is turned off whenever this branch runs.
            mHuaweiMap.getUiSettings().setCompassEnabled(false);
        }
    }

    /**
     * These connection callbacks are required by the implemented interfaces and do nothing here.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Each lifecycle callback below passes the same event to the MapView after the activity's own
     * handling, so the map starts, pauses and releases in step with the screen.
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
}
