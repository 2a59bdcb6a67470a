/*
 * Orders city entries by Name, putting "@" before other entries and "#" after them; all other
 * names follow String natural order.
 */
package com.mivonia.JTClient.util;

import com.mivonia.JTClient.model.Response.RspProCityAreas;

import java.util.Comparator;

public class CitiesComparator implements Comparator<RspProCityAreas.RspProCityArea> {
    @Override
    public int compare(RspProCityAreas.RspProCityArea o1, RspProCityAreas.RspProCityArea o2) {
        if (o1.Name.equals("@") || o2.Name.equals("#")) {
            return -1;
        } else if (o1.Name.equals("#") || o2.Name.equals("@")) {
            return 1;
        } else {
            return o1.Name.compareTo(o2.Name);

        }
    }
}
