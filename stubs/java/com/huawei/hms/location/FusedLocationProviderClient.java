// Stand-in for Huawei HMS Location Kit's FusedLocationProviderClient: the last location comes from Android's LocationManager.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest last-known fix of all providers (null when there is none); fails without permission. */
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Only the fix time decides, not accuracy.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return new Task<>(best, null);
        } catch (RuntimeException e) {
            return new Task<>(null, e);
        }
    }
}
