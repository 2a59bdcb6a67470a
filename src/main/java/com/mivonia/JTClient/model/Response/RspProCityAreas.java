/*
 * Models a tree of province, city and area entries, in which each RspProCityArea can hold
 * ChildNodes of the same type. Reading the list through getProCityAreas sorts it in place by
 * mappingName, ignoring case, with entries that have no mappingName first. Only the top-level list
 * is sorted there; child lists keep the order they arrived in. getMappingName falls back to Name
 * for display, but compareTo looks only at the raw mappingName field.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RspProCityAreas implements Serializable {
    public List<RspProCityArea> ProCityAreas;

    /**
     * Sorts the stored list in place on every call, so anyone holding the same list sees the new
     * order; a null list is returned as null.
     */
    public List<RspProCityArea> getProCityAreas() {
        if (ProCityAreas != null) {
            Collections.sort(ProCityAreas);
        }
        return ProCityAreas;
    }

    public void setProCityAreas(ArrayList<RspProCityArea> proCityAreas) {
        ProCityAreas = proCityAreas;
    }

    @Override
    public String toString() {
        return "RspProCityAreas{" +
                "ProCityAreas=" + ProCityAreas +
                '}';
    }

    public static class RspProCityArea implements Serializable,Comparable<RspProCityArea> {

        public String ID;
        public String Type;
        public String Name;
        public String mappingName;
        public String province;
        public String provinceId;
        public String city;
        public String cityId;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Returns Name when mappingName is null or empty, so a label is available whenever Name is
         * set, even if no mapping name was sent.
         */
        public String getMappingName() {
            if(mappingName==null||mappingName.equals("")){
                return Name;
            }
            return mappingName;
        }

        public ArrayList<RspProCityArea> getChildNodes() {
            return ChildNodes;
        }

        public void setChildNodes(ArrayList<RspProCityArea> childNodes) {
            ChildNodes = childNodes;
        }

        public ArrayList<RspProCityArea> ChildNodes;

        /**
         * Orders by the raw mappingName, not the Name fallback. Entries without one come before
         * all others and tie with each other; for example, null against "Aceh" gives -1. An empty
         * string is not null, so it is compared normally and sorts before "Aceh".
         */
        @Override
        public int compareTo(RspProCityArea another) {
            if (mappingName == null && another.mappingName == null) {
                return 0;
            } else if (mappingName == null) {
                return -1;
            } else if (another.mappingName == null) {
                return 1;
            } else {
                return mappingName.compareToIgnoreCase(another.mappingName);
            }
        }

        @Override
        public String toString() {
            return "RspProCityArea{" +
                    "ID='" + ID + '\'' +
                    ", Type='" + Type + '\'' +
                    ", Name='" + Name + '\'' +
                    ", mappingName='" + mappingName + '\'' +
                    ", ChildNodes=" + ChildNodes +
                    '}';
        }


    }
}
