/*
 * Shows a shipment's scan sites on a Google map, with a text panel for the bill details.
 * onCreateView checks for Google Play services and shows a tip layout if they are missing;
 * otherwise it requests the embedded map asynchronously, and onMapReady stores it and centres the
 * camera on a default point. Callers then pass track entries to polyLine, which waits until the
 * map has loaded, clears it, and draws either one marker or two markers joined by a red line, then
 * frames the camera. fillBillDetailInfo fills the text panel and only works after onCreateView has
 * bound its views.
 */
package com.mivonia.JTClient.ui.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.model.Response.RspBillDetailNew;
import com.mivonia.JTClient.util.BitmapUtil;
import com.mivonia.JTClient.util.ConvertUtils;

import java.util.List;

public class TrackingOrderMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    /**
     * Null until onMapReady runs, and polyLine does nothing while it is null, so a route passed in
     * before the map is ready is not drawn.
     */
    private GoogleMap mGoogleMap;

    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    /**
     * Root view cached across onCreateView calls, so the layout is inflated only once and is then
     * reused each time the fragment's view is recreated.
     */
    private View view;

    private SupportMapFragment mMapFragment;

    private RelativeLayout googleplaytipsRL;
    private LinearLayout billdetailInfoLl;

    private TextView acceptTimeTv;
    private TextView stateTv;
    private TextView cityTv;
    private TextView statusTv;

    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    private static final int DEFAULT_ZOOM = 17;
    /**
     * Zoom level used by every camera move in this class.
     */
    private static final int INI_ZOOM = 14;

    public TrackingOrderMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not applied from a
        // container here.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.fragment_map_track, null);
        }
        billdetailInfoLl = view.findViewById(R.id.billdetail_info);
        acceptTimeTv = view.findViewById(R.id.accept_time_tv);
        stateTv = view.findViewById(R.id.state_tv);
        cityTv = view.findViewById(R.id.city_tv);
        statusTv = view.findViewById(R.id.status_tv);

        // Without a working Play services install the map fragment is never asked for a map, so
        // mGoogleMap stays null and polyLine never draws.
        boolean playAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity()) == ConnectionResult.SUCCESS;
        if (!playAvailable) {
            googleplaytipsRL = (RelativeLayout) view.findViewById(R.id.express_place_googleplaytips_ll);
            googleplaytipsRL.setVisibility(View.VISIBLE);
        } else {
            // The map is a child fragment declared in the layout; getMapAsync calls back into
            // onMapReady once the GoogleMap is available.
            mMapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.google_map);
            mMapFragment.getMapAsync(this);
        }

        return view;
    }

    /**
     * Only the first entry (departure) and last entry (destination) of the list are drawn; with
     * five entries, indices 0 and 4 are used and 1 to 3 are ignored. Drawing is deferred to the
     * map-loaded callback, and each call installs a new callback in place of the previous one.
     */
    public void polyLine(final List<RspBillDetailNew> detailsWithDroppoint, final int code) {
        if (detailsWithDroppoint != null && detailsWithDroppoint.size() > 0 && mGoogleMap != null) {
            mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    try {
                        // Removes markers and lines from any earlier call, so repeated calls
                        // replace the route instead of stacking on it.
                        mGoogleMap.clear();
                        if (detailsWithDroppoint.size() == 1) {
                            LatLng latLng = toLatLng(detailsWithDroppoint.get(0));
                            // A single entry without usable coordinates leaves the map cleared,
                            // with the camera on the default point and no marker.
                            if (latLng == null) {
                                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(-6.20349, 106.84938), INI_ZOOM));
                                return;
                            }
                            String scanNetworkCity = detailsWithDroppoint.get(0).getScanNetworkCity();
                            final MarkerOptions startMo = new MarkerOptions().position(latLng).title(scanNetworkCity);
                            if (100 == code || 174 == code) {
                                mGoogleMap.addMarker(startMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(scanNetworkCity, 1))).title(scanNetworkCity));
                            } else {
                                mGoogleMap.addMarker(startMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(scanNetworkCity, 0))).title(scanNetworkCity));
                            }
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, INI_ZOOM));

                        } else if (detailsWithDroppoint.size() > 1) {
                            LatLng lastLocationLl = toLatLng(detailsWithDroppoint.get(detailsWithDroppoint.size() - 1));
                            LatLng firstLocationLl = toLatLng(detailsWithDroppoint.get(0));

                            // If either end lacks usable coordinates, no marker or line is drawn;
                            // the camera moves to whichever end has coordinates, or to the default
                            // point if neither does.
                            if (lastLocationLl == null && firstLocationLl == null) {
                                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(-6.20349, 106.84938), INI_ZOOM));
                                return;
                            } else if (lastLocationLl == null) {
                                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstLocationLl, INI_ZOOM));
                                return;
                            } else if (firstLocationLl == null) {
                                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocationLl, INI_ZOOM));
                                return;
                            }

                            // 标记两个点
                            String lastCity = detailsWithDroppoint.get(detailsWithDroppoint.size() - 1).getScanNetworkCity();
                            String departCity = detailsWithDroppoint.get(0).getScanNetworkCity();
                            final MarkerOptions departureMo = new MarkerOptions().position(firstLocationLl)
                                    .title(departCity);
                            final MarkerOptions destinationMo = new MarkerOptions().position(lastLocationLl)
                                    .title(lastCity);
                            // The check compares city names, not coordinates, so two different
                            // sites in the same city collapse into one marker placed at the
                            // departure site.
                            if (TextUtils.equals(lastCity, departCity)) {
                                if (100 == code || 174 == code) {
                                    mGoogleMap.addMarker(departureMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(departCity, 3))).title(departCity));
                                } else {
                                    mGoogleMap.addMarker(departureMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(departCity, 4))).title(departCity));
                                }
                                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(firstLocationLl, INI_ZOOM));
                            } else {
                                // 绘制一条线的两个点
                                PolylineOptions poly = new PolylineOptions();
                                // The line runs from the destination to the departure position; a
                                // polyline with these two points looks the same in either order.
                                poly.add(destinationMo.getPosition());
                                poly.add(departureMo.getPosition());
                                poly.width(5).color(Color.RED);
                                mGoogleMap.addPolyline(poly);

                                if (100 == code || 174 == code) {
                                    mGoogleMap.addMarker(departureMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(departCity, 1))).title(departCity));
                                } else {
                                    mGoogleMap.addMarker(departureMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(departCity, 2))).title(departCity));
                                }
                                mGoogleMap.addMarker(destinationMo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(lastCity, 0))).title(lastCity));
                                // The bounds are fitted to the root view's pixel size with 60 dp
                                // of padding; the overload that takes a width and height lets the
                                // camera move even before the map has been laid out.
                                int width = view.getWidth();
                                int height = view.getHeight();
                                System.out.println("hgz_, view 宽高：" + width + " - " + height);
                                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(getBounds(lastLocationLl, firstLocationLl), width, height, ConvertUtils.dip2px(requireActivity(), 60));
                                mGoogleMap.animateCamera(cu);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("hgz_, newLatLngBounds or newLatLngZoom 异常了.");
                    }
                }
            });
        }
    }

    /**
     * Returns null if either string is empty or does not parse as a double. Latitude comes first
     * in the LatLng constructor, so strings "20.25" and "10.5" give LatLng(10.5, 20.25).
     */
    private LatLng toLatLng(RspBillDetailNew billDetailNew) {
        String scanSiteLongitude = billDetailNew.getScanSiteLongitude();
        String scanSiteLatitude = billDetailNew.getScanSiteLatitude();
        if (!TextUtils.isEmpty(scanSiteLongitude) && !TextUtils.isEmpty(scanSiteLatitude)) {
            try {
                final Double latitudeDouble = Double.parseDouble(scanSiteLatitude);
                final Double longitudeDouble = Double.parseDouble(scanSiteLongitude);
                return new LatLng(latitudeDouble, longitudeDouble);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    // 通过Bounds（获取边界）  左下  右上
    private LatLngBounds getBounds(LatLng latLng1, LatLng latLng2) {
        // Taking the min and max of each axis makes the result independent of argument order: (3,
        // 8) and (1, 10) give south-west (1, 8) and north-east (3, 10).
        double swLat = Math.min(latLng1.latitude, latLng2.latitude);
        double swLong = Math.min(latLng1.longitude, latLng2.longitude);
        double neLat = Math.max(latLng1.latitude, latLng2.latitude);
        double neLong = Math.max(latLng1.longitude, latLng2.longitude);

        LatLng southWest = new LatLng(swLat, swLong);
        LatLng northEast = new LatLng(neLat, neLong);
        return new LatLngBounds(southWest, northEast);
    }

    // style 参数当前未参与绘制，所有样式都只显示城市名
    private Bitmap getBitmap(String title, int style) {
        // A fresh label view is inflated for each marker and rendered to a bitmap, which becomes
        // the marker icon.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.map_track_title, null, false);
        TextView titleTv = view.findViewById(R.id.city_title);
        titleTv.setText(title);

        return BitmapUtil.getBitmapForView(view);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Map clicks and marker clicks are routed to this fragment.
        mGoogleMap = googleMap;
        // 地图与marker点击事件
        mGoogleMap.setOnMapClickListener(this);
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.getUiSettings().setCompassEnabled(false);
        // 显示默认位置
        updateLocationUI();
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning true consumes the click, so the map's default reaction of showing the info
        // window and centring on the marker does not happen.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 显示默认位置
     */
    private void updateLocationUI() {
        // Returns early if the map is not ready yet.
        if (mGoogleMap == null) {
            return;
        }
        // The my-location layer and its button stay off, so only the default point is shown until
        // polyLine draws a route.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(-6.20349, 106.84938), INI_ZOOM));
    }

    /**
     * The text views are assigned in onCreateView, so calling this before the view exists
     * dereferences null fields.
     */
    public void fillBillDetailInfo(String acceptTime, String state, String city, String status) {
        acceptTimeTv.setText(acceptTime);
        stateTv.setText(state);
        cityTv.setText(city);
        statusTv.setText(status);
    }

}
