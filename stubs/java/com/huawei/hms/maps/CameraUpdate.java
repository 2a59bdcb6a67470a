// Stand-in for Huawei HMS Map Kit's CameraUpdate: a target and an optional zoom (NaN keeps the zoom).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
