// Stands in for the app's backend servers: the fixed data (jtserver/*.json) and what is computed from it (areas, routes, prices, distances).
package jtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {

    /** One node of the province/city/district tree. */
    static final class Area {
        String id, type, name, mapping;
        Area parent;
        double lat, lng;

        Area province() {
            Area a = this;
            while (a.parent != null) a = a.parent;
            return a;
        }

        Area city() {
            if ("3".equals(type)) return parent;
            return "2".equals(type) ? this : null;
        }

        /** "PROVINCE/CITY/DISTRICT" as far down as this node goes. */
        String path() {
            return parent == null ? name : parent.path() + "/" + name;
        }
    }

    final JsonObject areas, rates, sites, content, members;
    final List<Area> allAreas = new ArrayList<>();
    final Map<String, Area> areaById = new LinkedHashMap<>();

    Catalog(String base) {
        areas = load("areas.json", base);
        rates = load("rates.json", base);
        sites = load("sites.json", base);
        content = load("content.json", base);
        members = load("members.json", base);
        for (JsonElement e : areas.getAsJsonArray("ProCityAreas")) index(e.getAsJsonObject(), null);
    }

    private static JsonObject load(String name, String base) {
        try (InputStream in = Catalog.class.getResourceAsStream("/jtserver/" + name)) {
            if (in == null) throw new IllegalStateException("missing resource jtserver/" + name);
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the tree and fills the province/city fields the app reads on each child node. */
    private void index(JsonObject node, Area parent) {
        Area a = new Area();
        a.id = node.get("ID").getAsString();
        a.type = node.get("Type").getAsString();
        a.name = node.get("Name").getAsString();
        a.mapping = node.has("mappingName") ? node.get("mappingName").getAsString() : null;
        a.parent = parent;
        if (node.has("lat")) {
            a.lat = node.get("lat").getAsDouble();
            a.lng = node.get("lng").getAsDouble();
        }
        allAreas.add(a);
        areaById.put(a.id, a);
        if (!node.has("mappingName")) node.addProperty("mappingName", a.name);
        if (parent != null) {
            Area p = a.province();
            node.addProperty("province", p.name);
            node.addProperty("provinceId", p.id);
            Area c = a.city();
            if (c != null && c != a) {
                node.addProperty("city", c.name);
                node.addProperty("cityId", c.id);
            }
        }
        if (!node.has("ChildNodes")) node.add("ChildNodes", new JsonArray());
        for (JsonElement e : node.getAsJsonArray("ChildNodes")) index(e.getAsJsonObject(), a);
    }

    /**
     * Finds an area from what the app sends: an ID, "PROV/CITY/DISTRICT", "PROV/CITY", or one
     * name (district first, then city, then province). Mapping names count as names.
     */
    Area area(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim();
        if (areaById.containsKey(t)) return areaById.get(t);
        String[] parts = t.split("/");
        if (parts.length > 1) {
            for (Area a : allAreas) {
                if (matchesPath(a, parts, parts.length - 1)) return a;
            }
            return null;
        }
        for (String type : new String[]{"3", "2", "1"}) {
            for (Area a : allAreas) {
                if (a.type.equals(type) && named(a, t)) return a;
            }
        }
        return null;
    }

    private static boolean matchesPath(Area a, String[] parts, int i) {
        if (a == null || !named(a, parts[i].trim())) return false;
        return i == 0 ? a.parent == null : matchesPath(a.parent, parts, i - 1);
    }

    private static boolean named(Area a, String n) {
        return a.name.equalsIgnoreCase(n) || (a.mapping != null && a.mapping.equalsIgnoreCase(n));
    }

    /** The route between two areas: same city, same province, or across provinces. */
    static String zone(Area from, Area to) {
        Area fc = from.city(), tc = to.city();
        if (fc != null && fc == tc) return "city";
        if (from.province() == to.province()) return "province";
        return "national";
    }

    JsonObject expressType(String productType) {
        if (productType == null) return null;
        for (JsonElement e : rates.getAsJsonArray("expressTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("productType").getAsString().equalsIgnoreCase(productType)) return t;
        }
        return null;
    }

    List<JsonObject> expressTypes() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rates.getAsJsonArray("expressTypes")) list.add(e.getAsJsonObject());
        return list;
    }

    /** Charged weight: the larger of real and volume weight (L x W x H / 6000), rounded up to whole kg, at least 1. */
    static int chargedKg(double weight, double l, double w, double h) {
        double volume = l * w * h / 6000.0;
        return (int) Math.max(1, Math.ceil(Math.max(weight, volume) - 1e-9));
    }

    /** First kg plus each next kg from the rate table, or null when the type does not serve the route. */
    static Long price(JsonObject type, String zone, int kg) {
        JsonObject table = type.getAsJsonObject("rates");
        if (!table.has(zone)) return null;
        JsonArray r = table.getAsJsonArray(zone);
        return r.get(0).getAsLong() + r.get(1).getAsLong() * (kg - 1L);
    }

    static String days(JsonObject type, String zone) {
        JsonObject d = type.getAsJsonObject("days");
        return d.has(zone) ? d.get(zone).getAsString() : "";
    }

    /** The last number of an estimate such as "2-3", in days. */
    static int maxDays(String estimate) {
        String[] p = estimate.split("-");
        try {
            return Integer.parseInt(p[p.length - 1].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject insurance(String insuranceType) {
        for (JsonElement e : rates.getAsJsonArray("insurance")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("insuranceType").getAsString().equals(insuranceType)) return t;
        }
        return null;
    }

    static long insuranceFee(JsonObject ins, double value) {
        return Math.max(ins.get("minFee").getAsLong(), Math.round(value * ins.get("rate").getAsDouble()));
    }

    JsonObject payment(String name) {
        if (name == null) return null;
        for (JsonElement e : rates.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("paymentMethodName").getAsString().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    JsonObject faq(String code) {
        for (JsonElement e : content.getAsJsonArray("faq")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("faqCode").getAsString().equals(code)) return f;
        }
        return null;
    }

    JsonObject goods(String goodsId) {
        for (JsonElement e : members.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goodsId").getAsString().equals(goodsId)) return g;
        }
        return null;
    }

    JsonObject category(String id) {
        for (JsonElement e : members.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("goodsClassifyId").getAsString().equals(id)) return c;
        }
        return null;
    }

    JsonObject couponTemplate(String code) {
        if (code == null) return null;
        for (JsonElement e : members.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code.trim())) return c;
        }
        return null;
    }

    JsonObject courier(String staffCode) {
        for (JsonElement e : sites.getAsJsonArray("couriers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("staffCode").getAsString().equals(staffCode)) return c;
        }
        return null;
    }

    /** A site as the app's RspDroppoint, with the area names filled from the tree. */
    JsonObject site(JsonObject s) {
        JsonObject o = s.deepCopy();
        Area a = areaById.get(s.get("areaId").getAsString());
        o.remove("areaId");
        o.addProperty("province", a.province().name);
        o.addProperty("city", a.city().name);
        o.addProperty("countyarea", a.name);
        o.addProperty("town", a.name);
        return o;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static String upper(String s) {
        return s == null ? "" : s.toUpperCase(Locale.ROOT);
    }
}
