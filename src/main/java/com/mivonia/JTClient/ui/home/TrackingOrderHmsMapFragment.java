/*
 * The MapView is driven by hand: onCreateView and the later lifecycle callbacks forward to the
 * matching MapView methods, and getMapAsync delivers the map to onMapReady, which stores it in
 * mHuaweiMap. polyLine reads that field, clears earlier markers, places up to two city markers
 * rendered from an inflated layout and animates the camera. fillBillDetailInfo fills the text
 * fields independently of the map.
 */
package com.mivonia.JTClient.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.FragmentHmsMapTrackBinding;
import com.mivonia.JTClient.model.Response.RspBillDetailNew;
import com.mivonia.JTClient.util.BitmapUtil;

import java.util.List;

/**
 * 华为地图版的运单轨迹（无 GMS 时 TrackingOrderActivity 使用），对应 Google 版的 TrackingOrderMapFragment：
 * 标出首末两个扫描网点并把镜头移到起点。地图就绪（onMapReady）前调用 polyLine 不做任何事。
 */
public class TrackingOrderHmsMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Zoom level for both the default view and the camera target in polyLine.
     */
    private static final int INI_ZOOM = 14;
    private FragmentHmsMapTrackBinding binding;
    private HuaweiMap mHuaweiMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHmsMapTrackBinding.inflate(inflater, container, false);
        // MapView needs onCreate before getMapAsync; the saved state is passed so the view can
        // restore itself.
        binding.huaweiMapView.onCreate(savedInstanceState);
        binding.huaweiMapView.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        mHuaweiMap = huaweiMap;
        // 默认位置，与 Google 版相同
        mHuaweiMap.setMyLocationEnabled(false);
        // Fixed starting position that stays in view until polyLine moves the camera.
        mHuaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-6.20349, 106.84938), INI_ZOOM));
    }

    /**
     * 列表按时间倒序，第一条为最新扫描；code 100 或 174（已签收/已退回）与 Google 版一样只影响样式
     */
    public void polyLine(List<RspBillDetailNew> detailsWithDroppoint, int code) {
        // A null or empty list also returns early and leaves any earlier markers in place.
        if (mHuaweiMap == null || detailsWithDroppoint == null || detailsWithDroppoint.isEmpty()) {
            return;
        }
        // Clearing first makes each call replace the markers instead of adding to them.
        mHuaweiMap.clear();
        RspBillDetailNew first = detailsWithDroppoint.get(0);
        // With one element, first and last are the same entry, which the size check below uses to
        // avoid a second marker.
        RspBillDetailNew last = detailsWithDroppoint.get(detailsWithDroppoint.size() - 1);
        LatLng firstLatLng = toLatLng(first);
        LatLng lastLatLng = toLatLng(last);
        if (firstLatLng != null) {
            mHuaweiMap.addMarker(new MarkerOptions().position(firstLatLng).title(first.getScanNetworkCity())
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitmap(first.getScanNetworkCity()))));
        }
        // A second marker appears only for a different entry in a different city: [city A, city B]
        // gives two markers, [city A, city A] gives one; TextUtils.equals also treats two null
        // cities as equal.
        if (lastLatLng != null && detailsWithDroppoint.size() > 1 && !TextUtils.equals(first.getScanNetworkCity(), last.getScanNetworkCity())) {
            mHuaweiMap.addMarker(new MarkerOptions().position(lastLatLng).title(last.getScanNetworkCity())
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitmap(last.getScanNetworkCity()))));
        }
        // The newest scan is preferred; if its coordinates fail to parse the oldest is used, and
        // if both fail the camera stays where it is.
        LatLng target = firstLatLng != null ? firstLatLng : lastLatLng;
        if (target != null) {
            mHuaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, INI_ZOOM));
        }
    }

    /**
     * 坐标为空或不是数字时返回 null
     */
    private LatLng toLatLng(RspBillDetailNew billDetailNew) {
        try {
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // bad text; both are RuntimeExceptions, so both end in null.
            return new LatLng(Double.parseDouble(billDetailNew.getScanSiteLatitude()), Double.parseDouble(billDetailNew.getScanSiteLongitude()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Bitmap getBitmap(String title) {
        // Inflated without a parent and never attached; BitmapUtil turns it into the marker image.
        // requireActivity throws if the fragment is detached.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.map_track_title, null, false);
        ((TextView) view.findViewById(R.id.city_title)).setText(title);
        return BitmapUtil.getBitmapForView(view);
    }

    public void fillBillDetailInfo(String acceptTime, String state, String city, String status) {
        // binding is null before onCreateView, so callers must wait until the view exists.
        binding.acceptTimeTv.setText(acceptTime);
        binding.stateTv.setText(state);
        binding.cityTv.setText(city);
        binding.statusTv.setText(status);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.huaweiMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.huaweiMapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop forward to the map before super, the reverse of start and resume, which
        // call super first.
        binding.huaweiMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.huaweiMapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed together with the fragment's view, matching the onCreate call
        // made in onCreateView.
        binding.huaweiMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.huaweiMapView.onLowMemory();
    }
}
