/*
 * Returns the straight-line distance in meters between two latitude/longitude points, using
 * Location.distanceBetween.
 */
package com.mivonia.JTClient.util;

import android.location.Location;

public class MapUtils {

    /**
     * 计算两个坐标之间的直线距离
     */
    public static double getLocationDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[3];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        // Slot 0 holds the distance.
        double distance = results[0];
        return distance;
    }
}
