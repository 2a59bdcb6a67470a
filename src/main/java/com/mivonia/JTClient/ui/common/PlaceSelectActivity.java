/*
 * Lets the user pick a place by panning a Google map, returning the street name under the camera
 * target as the "Place" extra with RESULT_OK. When Play services are not available, onCreate shows
 * a tips layout; otherwise it asks for location permission. In either case it then builds and
 * connects a GoogleApiClient and creates the Geocoder. The map is requested only from onConnected,
 * so map setup, camera-idle geocoding and the move to the last known location all wait for the
 * client to connect. The client is disconnected in onPause and connected again in onResume, which
 * calls onConnected again.
 */
package com.mivonia.JTClient.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaceSelectActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    /**
     * Zoom level used when the camera is centred on the last known location.
     */
    private static final int DEFAULT_ZOOM = 16;

    private Activity activity;
    private GoogleMap mGoogleMap;
    private CameraPosition mCameraPosition;

    /**
     * Connected in buildGoolgleApiClient and onResume, and disconnected in onPause. Its first
     * connection is what starts loading the map.
     */
    private GoogleApiClient mGoogleApiClient;
    private Geocoder mGeocoder;
    private Location mLocation;
    /**
     * Once set, getMapAsync has already been requested, so later reconnections do not request the
     * map again.
     */
    private SupportMapFragment mMapFragment;

    private ImageButton backIv;
    private CustomFontWeightTextView titleTv;
    private CustomFontWeightTextView tvTitleRight;
    /**
     * Tip layout shown only when Play services report anything other than SUCCESS.
     */
    private RelativeLayout googleplaytipsRL;
    private TextView placeNameTv;
    /**
     * Last street name found for the camera target. It starts empty, so OK before any successful
     * lookup returns an empty string.
     */
    private String mPlaceName = "";
    private GoogleMap.OnCameraIdleListener mCameraIdleListener;
    private Subscription mPlaceSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_select);

        if (savedInstanceState != null) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            mCameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION);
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
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            finish();
        });

        // Any result other than SUCCESS shows the tips layout and skips the permission request
        // here. The client is still built and connected below.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            googleplaytipsRL = findViewById(R.id.express_place_googleplaytips_ll);
            googleplaytipsRL.setVisibility(View.VISIBLE);
        } else {
            PermissionUtil.requestPermission(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    (mLocationPermissionGranted) -> {
                        // On denial this only shows a toast; the map still loads once the client
                        // connects.
                        if (!mLocationPermissionGranted) {
                            ToastUtils.ToastShortCenter(PlaceSelectActivity.this, getResources().getString(R.string.Can_not_get_location));
                        }
                    });
        }

        // Also creates mGeocoder. getCurrentPlace does not create one itself, so it relies on this
        // call having run first.
        buildGoolgleApiClient();

        placeNameTv = findViewById(R.id.place_name_tv);


        tvTitleRight.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("Place", mPlaceName);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved until the map has loaded, so a camera restored earlier is lost if the
        // activity is recreated again before that.
        if (mGoogleMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mGoogleMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mLocation);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // onConnected fires on every connection, including each reconnect from onResume. The null
        // check limits the map request to the first one.
        if (mMapFragment == null) {
            mMapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.google_map);
            mMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Must be set before updateLocationUI, which returns while the map is null.
        this.mGoogleMap = googleMap;
        updateLocationUI();

        // Runs whenever camera movement ends. It records the position for saving and geocodes the
        // new target.
        mCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                mCameraPosition = cameraPosition;
                getCurrentPlace();
            }
        };
        mGoogleMap.setOnCameraIdleListener(mCameraIdleListener);


        // Asks for permission again at this point. The location read and camera move happen only
        // inside the granted branch.
        PermissionUtil.requestPermission(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                (mLocationPermissionGranted) -> {
                    if (mLocationPermissionGranted) {
                        // Reads the cached fix synchronously through the client, which had
                        // connected for onMapReady to be reached. The result is null when no fix
                        // is cached.
                        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        if (mLocation != null) {
                            String lastlatitude = String.valueOf(mLocation.getLatitude());
                            String lastlongitude = String.valueOf(mLocation.getLongitude());

                            // Coordinates are stored as decimal strings, for example 22.5431 as
                            // "22.5431".
                            SharePreferenceUitls.put(activity, "lastlatitude", lastlatitude);
                            SharePreferenceUitls.put(activity, "lastlongitude", lastlongitude);

                            // Jumps without animation to the fix at zoom 16.
                            mGoogleMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                            new LatLng(
                                                    mLocation.getLatitude(), mLocation.getLongitude()
                                            ), DEFAULT_ZOOM
                                    )
                            );
                        } else {
                            ToastUtils.ToastShortCenter(activity, getResources().getString(R.string.Can_not_get_location));
                        }
                    }
                });
    }

    /**
     * Runs while holding the activity's lock. The client and the Geocoder are each created only
     * once, and the client starts connecting immediately with this activity receiving its
     * callbacks.
     */
    protected synchronized void buildGoolgleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
        if (mGeocoder == null) {
            mGeocoder = new Geocoder(activity);
        }
    }

    /**
     * Reverse-geocodes the camera target on an io thread and asks for at most one result; a newer
     * camera target drops the answer of an older one. On an empty list or a failed lookup, the
     * previous name stays.
     */
    private void getCurrentPlace() {
        if (mCameraPosition != null) {
            // The target is copied into a local so the io-thread callable geocodes this position
            // and not a later one.
            LatLng target = mCameraPosition.target;
            if (mPlaceSubscription != null) {
                mPlaceSubscription.unsubscribe();
            }
            // The blocking geocoder call runs on the io scheduler, and the result is delivered on
            // the main thread because it updates placeNameTv. At most one address is requested.
            mPlaceSubscription = Observable.fromCallable(() -> mGeocoder.getFromLocation(target.latitude, target.longitude, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listAddress -> {
                        if (listAddress != null && listAddress.size() > 0) {
                            Address address = listAddress.get(0);
                            // Only the street part of the first address is kept.
                            String place = address.getThoroughfare();
                            mPlaceName = place;
                            placeNameTv.setText(place);
                        }
                    }, e -> Log.e(PlaceSelectActivity.class.getName(), e.getMessage()));
        }
    }

    private void updateLocationUI() {
        if (mGoogleMap == null) {
            return;
        }

        // The my-location layer is switched on only inside the granted callback. The four UI
        // settings below are applied whatever the permission result.
        PermissionUtil.requestPermission(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                (mLocationPermissionGranted) -> {
                    if (mLocationPermissionGranted) {
                        mGoogleMap.setMyLocationEnabled(true);
                    } else {
                        ToastUtils.ToastShortCenter(PlaceSelectActivity.this, getResources().getString(R.string.Can_not_get_location));
                    }
                });

        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
        mGoogleMap.getUiSettings().setIndoorLevelPickerEnabled(true);
        mGoogleMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * Suspension and failure callbacks do nothing, so a failed connection leaves the map unloaded.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Disconnecting here means the next onResume connects again and triggers onConnected.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }
}
