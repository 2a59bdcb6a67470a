// Stands in for the app's backend servers: the router.do operations, worked from in-memory state.
package jtserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Each router.do call arrives as a form (method, format, v, data, sessionid) and is answered as
 * {"code","success","desc","data"} with data as a JSON string. Result codes are the ones the app
 * knows (ExceptionTranslator and its callers): 200 done, 400 bad or missing input, 401 unknown or
 * expired session, 402 wrong account or password, 410 no such account, 411/412/413 name, phone,
 * email already used, 414 wrong password, 415 code expired, 417 wrong code, 419 no such order,
 * 420 order can no longer change, 421 route not served, 422 unknown waybill, 424 not enough
 * points, 425 voucher not usable here, 427 voucher used or absent, 428 voucher out of its dates,
 * 447 payment expired, 448 already paid, 450 out of stock.
 */
final class Router {

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final long CODE_LIFE = 5 * 60_000L, PAY_WINDOW = 30 * 60_000L;
    static final String[] STATUSES = {"", "PENDING", "ON PROCESS", "DELIVERED", "RETURN", "CANCELLED"};

    static final class Customer {
        String id, cusCode, areaCode = "62", phoneNumber, email, username, name, city, address, postcode, password, referralCode;
        int point, totalPoint;
        final List<Contact> contacts = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Map<String, Object>> pointHistory = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<LocalDate> signDays = new ArrayList<>();
        final List<String> suggestions = new ArrayList<>();
        final Map<String, Integer> messageOptions = new LinkedHashMap<>(Map.of("cancel", 0, "onProcess", 0, "onDelivery", 0, "delivered", 0));
        String referredBy, createTime = LocalDateTime.now().format(TIME);
    }

    static final class Session {
        String customerId;
        long lastUsed;
    }

    /** An address-book row, named as the app's RespAddressBookItemBean. */
    static final class Contact {
        String Id, Name, areaCode, PhoneNumber, City, MappingCity, Address, Postcode, Type;
        int isDefault, isTop;
        transient long updated;
    }

    /** A voucher the customer holds, named as the app's RspCoupon. */
    static final class Coupon {
        String code, content, detailId, name, startTime, endTime, useRange, codType = "1", payType = "", url = "", productType;
        int enableFlag = 1, invalidFlag;
        double minWeight, maxWeight;
        transient JsonObject template;
        transient boolean used;
    }

    /** An order, named as the app's RspOrder. */
    static final class Order {
        String orderID, orderId, billcode, orderStatus, orderTime, orderTimeNew, createOrderTime, sender, senderAreaCode, senderPhone,
                senderAddr, senderPostcode, senderArea, receiver, receiverAreaCode, receiverPhone, receiverAddr, receiverPostcode,
                receiverArea, goodsName, unit = "kg", weight, productType, productTypeName, note, hasRate = "0", senderHasRate = "false", receiverHasRate = "false", isDropoff, dropoffType,
                quantity, itemValue, serviceType, orderSource = "5", signTime, signPerson, maxOrderTime, modifyFlag = "2", couponCode,
                goodsType, payPaymentStatus, payPaymentMethod, paymentAmount, serviceTypePic, serviceTypeAgeing, paymentStatus,
                bestPickTime, addInsurance, insuredPriceName, shippingRate, insurance, couponPrice, handlingFee, totalFreight,
                personnelInformation, personnelInformationCode, promptInformation, overallRating, waybillStatus, waybillStatusCode,
                senderPcd, receiverPcd, paymentModeCode;
        Float dimensionL = 0f, dimensionW = 0f, dimensionH = 0f;
        String chargedWeight;  // beside weight (as the user gave it): the whole kg the price was worked from
        Map<String, Object> sprinter;
        transient String customerId, payNo, zone;
        transient Coupon coupon;
        transient long created;
        transient int points;
        transient final List<Map<String, Object>> events = new ArrayList<>();
        transient final List<Map<String, Object>> workOrders = new ArrayList<>();
    }

    /** One e-wallet payment for a batch of orders. */
    static final class Bill {
        String payNo, customerId, payType, payStatus = "6", inputTime, maxOrderTime, payTime, isDropoff, bestPickTime, returnUrl;
        long payMoney, created;
        final List<String> orderIds = new ArrayList<>();
    }

    final Catalog cat;
    final String base;
    long sessionTtlMillis = 7L * 24 * 3600_000L;

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Bill> bills = new LinkedHashMap<>();
    final Map<String, Integer> sold = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    Router(Catalog cat, String base) {
        this.cat = cat;
        this.base = base;
    }

    // ------------------------------------------------------------------ entry

    /** Answers one router.do form; the reply body is the app's ResponseEntity JSON. */
    synchronized String handle(Map<String, String> form) {
        String method = form.getOrDefault("method", "");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            // getActivityInfo and getWinList use the form without data, so their JSON arrives as sessionid.
            boolean dataInSession = method.equals("order.getActivityInfo") || method.equals("draw.getWinList");
            JsonObject p = param(form.get(dataInSession ? "sessionid" : "data"));
            Object data = dispatch(method, p, dataInSession ? null : form.get("sessionid"));
            reply.put("code", 200);
            reply.put("success", true);
            reply.put("desc", "success");
            reply.put("data", data == null ? null : data instanceof String ? data : GSON.toJson(data));
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("success", false);
            reply.put("desc", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("success", false);
            reply.put("desc", String.valueOf(e));
        }
        return GSON.toJson(reply);
    }

    /** The bean inside {"parameter": ...}; the parameter may be a JSON string or an object. */
    static JsonObject param(String data) {
        JsonObject empty = new JsonObject();
        if (data == null || data.trim().isEmpty()) return empty;
        try {
            JsonElement root = JsonParser.parseString(data);
            if (!root.isJsonObject()) return empty;
            JsonObject o = root.getAsJsonObject();
            if (!o.has("parameter")) return o;
            JsonElement p = o.get("parameter");
            if (p.isJsonPrimitive()) p = JsonParser.parseString(p.getAsString());
            return p != null && p.isJsonObject() ? p.getAsJsonObject() : empty;
        } catch (RuntimeException e) {
            throw new Fail(400, "data is not JSON");
        }
    }

    private Object dispatch(String m, JsonObject p, String sid) {
        switch (m) {
            // accounts and verification codes
            case "securityCode.register":
            case "securityCode.newRegister": return sendPhoneCode(p, "register", null);
            case "securityCode.newUpdtePassword": return sendPhoneCode(p, "reset", null);
            case "securityCode.newChangePhoneNumber": return sendPhoneCode(p, "change", me(sid));
            case "email.newSendEmail": return sendResetEmail(p);
            case "cus.verifyRegister": return verifyRegister(p);
            case "cus.newRegister": return register(p);
            case "cus.newLogin":
            case "cus.newPortLogin": return login(p);
            case "cus.verifySecurityCode": checkCode(key(req(p, "phoneNumber")), req(p, "securityCode"), false); return null;
            case "cus.newChangePasswordByMsg": return resetPassword(p);
            case "cus.changePhoneNumber": return changePhone(me(sid), p);
            case "cus.newChangePassword": return changePassword(me(sid), p);
            case "cus.changeAddress": return changeAddress(me(sid), p);
            case "cus.changeRealName": me(sid).name = req(p, "name"); return profile(me(sid));
            case "cus.changeRealUserName": return changeUsername(me(sid), p);
            case "email.sendEmailToNewEmail": return changeEmail(me(sid), p);
            case "cus.addSugguestion": me(sid).suggestions.add(req(p, "sugguestion")); return null;
            case "cus.getUserProfile": return profile(me(sid));
            case "cus.loginOut": me(sid); sessions.remove(sid); return null;
            case "cus.deleteUser": return deleteUser(me(sid));
            case "cus.captchaSwitch": me(sid); return "false";
            // address book
            case "cus.queryExpAddress": return queryAddress(me(sid), p);
            case "cus.addExpAddress": return addAddress(me(sid), p);
            case "cus.modifyExpAddress": return modifyAddress(me(sid), p);
            case "cus.deleteExpAddress": return deleteAddress(me(sid), p);
            case "cus.topOrDefaultAddress": return topOrDefault(me(sid), p);
            // areas, rates, services
            case "other.findAreaVersion": return map("version", cat.areas.get("version").getAsString());
            case "other.findProCityArea": return map("ProCityAreas", cat.areas.get("ProCityAreas"));
            case "order.findRates":
            case "order.findRatesNew": return findRates(p);
            case "other.findExpressService": return findExpressService(p);
            case "other.checkExpressService": return checkExpressService(p);
            case "other.findExpressServiceDetail": return expressServiceDetail();
            case "order.queryInsurance": return queryInsurance(me(sid), p);
            case "order.getExpectedPickupTime": me(sid); return pickupTimes(p);
            case "order.payPaymentMethod": me(sid); return map("payPaymentMethod", cat.rates.get("payments"));
            case "order.getDataDictionary": me(sid); return dictionary(req(p, "code"));
            case "order.findCommonRemarkList": return map("remarkTags", orEmpty(cat.content.getAsJsonObject("remarkTags"), str(p, "remarkType")));
            case "other.findEvaluateLabel": me(sid); return map("tags", orEmpty(cat.content.getAsJsonObject("evaluateLabels"), str(p, "type")));
            case "other.getPickupAndDropoffService": return map("pickupService", 1, "dropoffService", 1);
            case "order.findDropoffList": return map("dropoffTypes", cat.sites.get("dropoffTypes"));
            case "site.findSitesByGPS": return sitesByGps(p);
            case "site.findSitesByDistrict": return sitesByDistrict(p);
            // content
            case "other.findFaqList": return faqList();
            case "other.findHelp": return findHelp(p);
            case "other.findBannerInfo": return map("banners", cat.content.get("banners"), "services", cat.content.get("services"),
                    "onlineServices", cat.content.get("onlineServices"));
            case "other.queryAdvertisingManagementInformation": return map("rows", cat.content.get("adverts"));
            case "order.queryCustomerAPPManagement": return map("rows", cat.content.get("homeGrid"));
            case "order.getActivityInfo": return cat.content.get("floatingBtn");
            case "other.advertisingPush": me(sid); return memberAdverts();
            case "other.findQuestionTemplate": return map("template", cat.content.get("questionTemplate").getAsString());
            case "other.findMaxVersion": return BackendServer.maxVersion();
            case "other.queryMyDiscussMessage": return map("rows", me(sid).messages);
            // orders
            case "order.batchCreateOrder": return batchCreate(me(sid), p);
            case "order.createOrder": return createOrder(me(sid), p);
            case "order.findOrderNewList": return orderList(me(sid), p);
            case "order.findOrderList": return oldOrderList(me(sid), p);
            case "order.findOrderStatusSum": return statusSum(me(sid), p);
            case "order.findOrderSourceSum": return sourceSum(me(sid), p);
            case "order.findOrderDetail":
            case "order.findOrderDetailNew": { Customer c = me(sid); return view(access(c, req(p, "orderID")), c, str(p, "queryType")); }
            case "order.cancelOrder": return cancel(me(sid), p);
            case "order.massOrderTrack": return massTrack(p);
            case "order.orderTrack": return track(waybill(req(p, "billCode")));
            case "order.queryOrderArrivalTime": return arrivalTime(waybill(req(p, "waybillId")));
            case "order.findPcdByWaybillId": return pcd(waybill(req(p, "waybillId")));
            case "order.getSignImage": return signImage(me(sid), p);
            case "order.getSearchStaffByDept": me(sid); return staff(p);
            case "other.orderDecrypt": return decrypt(me(sid), p);
            case "order.orderComment": return comment(me(sid), p);
            case "order.queryWidgetData": return widget(me(sid));
            case "order.updateOrderAddress.verify": return changeReceiver(me(sid), p, false);
            case "order.updateOrderAddress": return changeReceiver(me(sid), p, true);
            case "workOrder.judge": return workOrderJudge(me(sid), p);
            case "workOrder.add": return workOrderAdd(me(sid), p);
            // payments and bills
            case "order.JmsPaymentOrder": return payOrder(me(sid), p);
            case "order.orderBillPaidOne": return billView(bill(me(sid), req(p, "payNo")));
            case "order.orderBillPaidOrderMessage": return billOrders(me(sid), p);
            case "order.orderBillPaid": return pendingBills(me(sid), p, false);
            case "order.orderBillPaidCount": return pendingBills(me(sid), p, true);
            case "order.findPayOrderList": return payHistory(me(sid), p);
            // coupons, points, goods
            case "cus.getCouponList": return couponList(me(sid), p);
            case "cus.getCouponGenerate": return couponGenerate(me(sid), p);
            case "cus.getCouponFee": return couponFee(me(sid), p);
            case "cus.getPointAndLevel": return cat.members.get("levels");
            case "cus.getMembershipPointHistory": return pointHistory(me(sid), p);
            case "cus.getUserSignData": return signData(me(sid));
            case "cus.userSigned": return signIn(me(sid));
            case "cus.getGoodsCategoryAndCount": me(sid); return goodsCategories(p);
            case "cus.getGoodsCategoryListNew":
            case "cus.getGoodsList": me(sid); return goodsPage(p);
            case "cus.exchangePreCheck": preCheck(me(sid), goodsOrFail(req(p, "goodsId"))); return null;
            case "cus.pointExchange": return exchange(me(sid), p);
            case "cus.getExchangeRecords": return exchangeRecords(me(sid), p);
            case "draw.getWinList": return winList();
            case "withDraw.access": return withdrawAccess(me(sid));
            case "other.getMessageOptions": return me(sid).messageOptions;
            case "other.setMessageOptions": return setMessageOption(me(sid), p);
            case "referralCode.insertReferralCodeDetail": return referral(me(sid), p);
            default: throw new Fail(400, "unknown method " + m);
        }
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject p, String k) {
        JsonElement e = p == null ? null : p.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String req(JsonObject p, String k) {
        String v = str(p, k);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, k + " is required");
        return v.trim();
    }

    static double num(JsonObject p, String k, double def) {
        String v = str(p, k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            throw new Fail(400, k + " is not a number");
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Set<String> csv(String s) {
        Set<String> set = new java.util.LinkedHashSet<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) set.add(x.trim());
        return set;
    }

    static Set<String> ints(JsonObject p, String k) {
        Set<String> set = new HashSet<>();
        JsonElement e = p.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) set.add(String.valueOf(x.getAsInt()));
        return set;
    }

    static JsonElement orEmpty(JsonObject o, String k) {
        return k != null && o.has(k) ? o.get(k) : new JsonArray();
    }

    /** Digits of a phone number without the 62 or 0 prefix, as the app trims them. */
    static String phone(String s) {
        if (s == null) return "";
        String d = s.replaceAll("[^0-9]", "");
        if (d.startsWith("62")) d = d.substring(2);
        while (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    /** The key a verification code is kept under: an e-mail address or a phone number. */
    static String key(String phoneOrEmail) {
        return phoneOrEmail.contains("@") ? phoneOrEmail.trim().toLowerCase(Locale.ROOT) : "p:" + phone(phoneOrEmail);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String maskPhone(String p) {
        if (p == null || p.length() < 7) return p;
        return p.substring(0, 4) + "****" + p.substring(p.length() - 3);
    }

    static String maskName(String n) {
        if (n == null || n.isEmpty()) return n;
        return n.charAt(0) + "**";
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String money(long v) {
        return String.valueOf(v);
    }

    // ------------------------------------------------------------------ sessions and accounts

    Customer me(String sid) {
        Customer c = optMe(sid);
        if (c == null) throw new Fail(401, "session is unknown or expired, please log in again");
        return c;
    }

    private Customer optMe(String sid) {
        if (empty(sid)) return null;
        Session s = sessions.get(sid);
        long t = System.currentTimeMillis();
        if (s == null || t - s.lastUsed > sessionTtlMillis || !customers.containsKey(s.customerId)) {
            sessions.remove(sid);
            return null;
        }
        s.lastUsed = t;
        return customers.get(s.customerId);
    }

    private String newSession(Customer c) {
        Session s = new Session();
        s.customerId = c.id;
        s.lastUsed = System.currentTimeMillis();
        String sid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(sid, s);
        return sid;
    }

    Customer byPhone(String p) {
        String n = phone(p);
        if (n.isEmpty()) return null;
        for (Customer c : customers.values()) if (n.equals(phone(c.phoneNumber))) return c;
        return null;
    }

    private Customer byEmail(String e) {
        if (empty(e)) return null;
        for (Customer c : customers.values()) if (e.trim().equalsIgnoreCase(c.email)) return c;
        return null;
    }

    private Customer byUsername(String u) {
        if (empty(u)) return null;
        for (Customer c : customers.values()) if (u.trim().equalsIgnoreCase(c.username)) return c;
        return null;
    }

    private String issue(String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        return code;
    }

    String lastCode(String phoneOrEmail) {
        String[] c = codes.get(key(phoneOrEmail));
        return c == null ? null : c[0];
    }

    private void checkCode(String key, String value, boolean consume) {
        String[] c = codes.get(key);
        if (c == null) throw new Fail(417, "verification code is incorrect");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            codes.remove(key);
            throw new Fail(415, "verification code has expired");
        }
        if (!c[0].equals(value.trim())) throw new Fail(417, "verification code is incorrect");
        if (consume) codes.remove(key);
    }

    private Object sendPhoneCode(JsonObject p, String purpose, Customer me) {
        String ph = req(p, "phoneNumber");
        Customer owner = byPhone(ph);
        if (purpose.equals("reset") && owner == null) throw new Fail(410, "no account with this phone number");
        if (!purpose.equals("reset") && owner != null && owner != me) throw new Fail(412, "phone number already registered");
        issue(key(ph));
        return null;
    }

    private Object sendResetEmail(JsonObject p) {
        String e = req(p, "emailAddress");
        if (byEmail(e) == null) throw new Fail(410, "no account with this e-mail");
        issue(key(e));
        return null;
    }

    private Object verifyRegister(JsonObject p) {
        if (byPhone(req(p, "phoneNumber")) != null) throw new Fail(412, "phone number already registered");
        if (byEmail(str(p, "email")) != null) throw new Fail(413, "e-mail already registered");
        return null;
    }

    private Object register(JsonObject p) {
        String ph = req(p, "phoneNumber");
        String code = req(p, "securityCode");
        if (byPhone(ph) != null) throw new Fail(412, "phone number already registered");
        if (byEmail(str(p, "email")) != null) throw new Fail(413, "e-mail already registered");
        if (byUsername(str(p, "username")) != null) throw new Fail(411, "user name already taken");
        String city = str(p, "city");
        if (!empty(city) && cat.area(city) == null) throw new Fail(400, "该地址不存在");
        checkCode(key(ph), code, true);
        Customer c = new Customer();
        c.id = next();
        c.cusCode = "C" + c.id;
        c.referralCode = "R" + Long.toString(Long.parseLong(c.id) * 7919, 36).toUpperCase(Locale.ROOT);
        c.areaCode = empty(str(p, "areaCode")) ? "62" : str(p, "areaCode");
        c.phoneNumber = phone(ph);
        c.email = str(p, "email");
        c.username = str(p, "username");
        c.name = str(p, "name");
        c.city = city;
        c.address = str(p, "address");
        c.postcode = str(p, "postcode");
        c.password = str(p, "password");
        customers.put(c.id, c);
        JsonObject welcome = cat.couponTemplate("WELCOME10");
        if (welcome != null) grantCoupon(c, welcome);
        message(c, "Welcome", "Your account is ready. A welcome voucher is in your wallet.", null);
        return map("sessionid", newSession(c), "whetherPopover", "1");
    }

    private Object login(JsonObject p) {
        String account = req(p, "account");
        String type = empty(str(p, "loginType")) ? "1" : str(p, "loginType");
        Customer c = type.equals("2") ? byUsername(account) : type.equals("3") ? byEmail(account) : byPhone(account);
        if (c == null) throw new Fail(410, "account does not exist");
        // The password is compared as the app sends it (the app encrypts it before sending).
        if (!Objects.equals(c.password, str(p, "password"))) throw new Fail(402, "account or password is incorrect");
        return map("sessionid", newSession(c), "whetherPopover", "0");
    }

    private Object resetPassword(JsonObject p) {
        String ph = req(p, "phoneNumber");
        String code = req(p, "securityCode");
        Customer c = byPhone(ph);
        if (c == null) throw new Fail(410, "account does not exist");
        checkCode(key(ph), code, true);
        c.password = str(p, "password");
        return null;
    }

    private Object changePhone(Customer c, JsonObject p) {
        String ph = req(p, "phoneNumber");
        String code = req(p, "securityCode");
        Customer owner = byPhone(ph);
        if (owner != null && owner != c) throw new Fail(412, "phone number already registered");
        checkCode(key(ph), code, true);
        c.phoneNumber = phone(ph);
        c.areaCode = empty(str(p, "areaCode")) ? "62" : str(p, "areaCode");
        return c.phoneNumber;
    }

    private Object changePassword(Customer c, JsonObject p) {
        if (c.password != null && !c.password.equals(str(p, "oldPassword"))) throw new Fail(414, "wrong password");
        c.password = str(p, "newPassword");
        return null;
    }

    private Object changeAddress(Customer c, JsonObject p) {
        String city = req(p, "city");
        if (cat.area(city) == null) throw new Fail(400, "该地址不存在");
        c.city = city;
        c.address = str(p, "address");
        c.postcode = str(p, "postcode");
        return profile(c);
    }

    private Object changeUsername(Customer c, JsonObject p) {
        String u = req(p, "username");
        Customer owner = byUsername(u);
        if (owner != null && owner != c) throw new Fail(411, "user name already taken");
        c.username = u;
        return profile(c);
    }

    private Object changeEmail(Customer c, JsonObject p) {
        String e = req(p, "email");
        if (!e.contains("@")) throw new Fail(400, "email is not an e-mail address");
        Customer owner = byEmail(e);
        if (owner != null && owner != c) throw new Fail(413, "e-mail already registered");
        c.email = e;
        issue(key(e));
        return null;
    }

    private Object deleteUser(Customer c) {
        customers.remove(c.id);
        sessions.values().removeIf(s -> s.customerId.equals(c.id));
        return null;
    }

    /** The customer's coin-withdrawal record (RspOrderSign); processStatus "0" = nothing pending. */
    private Object withdrawAccess(Customer c) {
        return map("id", Long.parseLong(c.id), "cusCode", c.cusCode, "cusName", c.name, "mobile", c.phoneNumber, "cardNo", "",
                "cardImg", "", "processStatus", "0", "signFlag", 0, "signTime", "", "createTime", c.createTime, "signFile", "");
    }

    /** statusType is one of the RspMessageOptions fields; messFlag 0 = send, 1 = don't. */
    private Object setMessageOption(Customer c, JsonObject p) {
        String type = req(p, "statusType"), flag = req(p, "messFlag");
        if (!c.messageOptions.containsKey(type)) throw new Fail(400, "unknown statusType " + type);
        if (!flag.equals("0") && !flag.equals("1")) throw new Fail(400, "messFlag must be 0 or 1");
        c.messageOptions.put(type, Integer.parseInt(flag));
        return c.messageOptions;
    }

    /** Records who invited the customer (once); the code may not be the customer's own. */
    private Object referral(Customer c, JsonObject p) {
        String code = req(p, "oldReferralCode").trim();
        if (c.referredBy != null) throw new Fail(400, "a referral code was already entered");
        Customer owner = customers.values().stream().filter(x -> code.equalsIgnoreCase(x.referralCode)).findFirst().orElse(null);
        if (owner == null) throw new Fail(400, "referral code does not exist");
        if (owner == c) throw new Fail(400, "this is your own referral code");
        c.referredBy = owner.id;
        return null;
    }

    private Map<String, Object> profile(Customer c) {
        long vouchers = c.coupons.stream().filter(x -> !x.used && !expired(x)).count();
        boolean noOrders = orders.values().stream().noneMatch(o -> o.customerId.equals(c.id));
        return map("id", c.id, "cusCode", c.cusCode, "areaCode", c.areaCode, "username", c.username, "email", c.email,
                "phoneNumber", c.phoneNumber, "name", c.name, "city", c.city, "address", c.address, "postcode", c.postcode,
                "oldPwdFlag", c.password != null ? "1" : "0", "newUserFlag", noOrders ? "1" : "0",
                "voucherQty", String.valueOf(vouchers), "currentPoint", String.valueOf(c.point),
                "totalPoint", String.valueOf(c.totalPoint), "referralCode", c.referralCode, "pinCodeFlag", "0",
                "expirePoints", "0", "expireTime", "");
    }

    private void message(Customer c, String title, String content, String rateOrderId) {
        LocalDateTime t = LocalDateTime.now();
        Order o = rateOrderId == null ? null : orders.get(rateOrderId);
        c.messages.add(0, map("id", "M" + next(), "title", title, "imageUrl", base + "app-web/img/message.png",
                "createAt", t.format(TIME), "releaseBy", "system", "content", content, "validFrom", t.format(TIME),
                "validTo", t.plusDays(30).format(TIME), "rateOrderId", rateOrderId, "hasRate", false,
                "evaluateType", rateOrderId == null ? 0 : 1, "loginRequired", "0", "userInfoCollected", "0", "advertUrl", "",
                "signTime", o == null ? "" : o.signTime, "receiverName", o == null ? "" : o.signPerson, "itemSource", rateOrderId == null ? 0 : 1));
    }

    // ------------------------------------------------------------------ address book

    private Object queryAddress(Customer c, JsonObject p) {
        String q = str(p, "queryCriteria");
        List<Contact> list = new ArrayList<>();
        for (Contact x : c.contacts) {
            if (empty(q) || contains(x.Name, q) || contains(x.PhoneNumber, q) || contains(x.City, q) || contains(x.Address, q)) list.add(x);
        }
        list.sort(Comparator.comparingInt((Contact x) -> -x.isDefault).thenComparingInt(x -> -x.isTop)
                .thenComparingLong(x -> -x.updated));
        return map("MyContacts", list);
    }

    private static boolean contains(String s, String q) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT));
    }

    private Contact fillContact(Contact x, JsonObject p) {
        x.Name = req(p, "Name");
        x.PhoneNumber = req(p, "PhoneNumber");
        String city = req(p, "City");
        Catalog.Area a = cat.area(city);
        if (a == null) throw new Fail(400, "该地址不存在");
        x.City = city;
        x.MappingCity = city;
        x.Address = req(p, "Address");
        x.areaCode = empty(str(p, "areaCode")) ? "62" : str(p, "areaCode");
        x.Postcode = str(p, "Postcode");
        if (!empty(str(p, "Type"))) x.Type = str(p, "Type");
        x.updated = System.currentTimeMillis();
        return x;
    }

    private Object addAddress(Customer c, JsonObject p) {
        Contact x = fillContact(new Contact(), p);
        for (Contact y : c.contacts) {
            if (Objects.equals(y.Name, x.Name) && phone(y.PhoneNumber).equals(phone(x.PhoneNumber))
                    && Objects.equals(y.City, x.City) && Objects.equals(y.Address, x.Address)) {
                y.updated = x.updated;
                return y;
            }
        }
        x.Id = "A" + next();
        c.contacts.add(x);
        return x;
    }

    private Contact contact(Customer c, String id) {
        for (Contact x : c.contacts) if (x.Id.equals(id)) return x;
        throw new Fail(400, "该地址信息不存在");
    }

    private Object modifyAddress(Customer c, JsonObject p) {
        return fillContact(contact(c, req(p, "Id")), p);
    }

    private Object deleteAddress(Customer c, JsonObject p) {
        c.contacts.remove(contact(c, req(p, "Id")));
        return null;
    }

    private Object topOrDefault(Customer c, JsonObject p) {
        Contact x = contact(c, req(p, "id"));
        String d = str(p, "isDefault"), t = str(p, "isTop");
        if (d != null) {
            if (d.equals("1")) for (Contact y : c.contacts) y.isDefault = 0;
            x.isDefault = d.equals("1") ? 1 : 0;
        }
        if (t != null) x.isTop = t.equals("1") ? 1 : 0;
        x.updated = System.currentTimeMillis();
        return x;
    }

    private void saveContact(Customer c, String name, String ph, String city, String addr, String type) {
        JsonObject p = new JsonObject();
        p.addProperty("Name", name);
        p.addProperty("PhoneNumber", ph);
        p.addProperty("City", city);
        p.addProperty("Address", addr);
        p.addProperty("Type", type);
        addAddress(c, p);
    }

    // ------------------------------------------------------------------ areas, rates, services

    private Catalog.Area areaOrFail(String text) {
        Catalog.Area a = cat.area(text);
        if (a == null) throw new Fail(400, "该地址不存在");
        return a;
    }

    /** findRates (ReqFindRates) and findRatesNew (ReqRatesNewBean or ReqFindRates): prices from the rate table by weight and route. */
    private Object findRates(JsonObject p) {
        Catalog.Area from = areaOrFail(req(p, "senderAddr"));
        Catalog.Area to = areaOrFail(req(p, "receiverAddr"));
        double w = num(p, "weight", 0);
        if (w <= 0) throw new Fail(400, "weight is required");
        int kg = Catalog.chargedKg(w, num(p, "DimensionL", 0), num(p, "DimensionW", 0), num(p, "DimensionH", 0));
        String zone = Catalog.zone(from, to);
        String type = str(p, "type");
        List<Map<String, Object>> rates = new ArrayList<>();
        for (JsonObject t : cat.expressTypes()) {
            Long price = Catalog.price(t, zone, kg);
            if (price == null) continue;
            boolean more = t.get("more").getAsBoolean();
            double min = t.get("minWeight").getAsDouble(), max = t.get("maxWeight").getAsDouble();
            boolean match = kg >= min && kg <= max;
            // Without a type (ReqFindRates) only the types that take this weight are quoted; type 1 leaves out the "more" types.
            if (type == null ? !match : type.equals("1") && more) continue;
            String days = Catalog.days(t, zone);
            rates.add(map("productType", t.get("productType").getAsString(), "productTypeName", t.get("productTypeName").getAsString(),
                    "shippingRate", money(price), "estimateDays", days, "serviceTypePic", t.get("serviceTypePic").getAsString(),
                    "insurance", "0", "minWeight", String.valueOf(min), "maxWeight", String.valueOf(max),
                    "remark", t.get("remark").getAsString(), "isMatch", match,
                    "notMatchMsg", match ? null : "weight must be " + min + " - " + max + " kg", "isMore", more, "otherFee", "0",
                    "estimateDate", LocalDate.now().plusDays(Catalog.maxDays(days)).format(DAY)));
        }
        if (rates.isEmpty()) throw new Fail(421, "no service for this route and weight");
        return map("Rates", rates);
    }

    private Object findExpressService(JsonObject p) {
        Catalog.Area from = cat.area(str(p, "origin")), to = cat.area(str(p, "destination"));
        double w = num(p, "weight", 1);
        int kg = Catalog.chargedKg(w, 0, 0, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : cat.expressTypes()) {
            String zone = from != null && to != null ? Catalog.zone(from, to) : null;
            Long price = zone == null ? null : Catalog.price(t, zone, kg);
            if (zone != null && price == null) continue;
            double min = t.get("minWeight").getAsDouble(), max = t.get("maxWeight").getAsDouble();
            list.add(map("code", t.get("productType").getAsString(), "name", t.get("productTypeName").getAsString(),
                    "remark", t.get("remark").getAsString(), "minWeight", String.valueOf(min), "maxWeight", String.valueOf(max),
                    "orderTime", "", "insurance", "1", "serviceTypePic", t.get("serviceTypePic").getAsString(),
                    "serviceTypeName", t.get("serviceTypeName").getAsString(), "serviceTypeETA", zone == null ? "" : Catalog.days(t, zone),
                    "rate", price == null ? "" : money(price), "prohibit", kg < min || kg > max));
        }
        return map("services", list);
    }

    private Object checkExpressService(JsonObject p) {
        Catalog.Area from = areaOrFail(req(p, "origin")), to = areaOrFail(req(p, "destination"));
        JsonObject t = cat.expressType(req(p, "service"));
        return map("checkResult", t != null && Catalog.price(t, Catalog.zone(from, to), 1) != null);
    }

    private Object expressServiceDetail() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : cat.expressTypes()) {
            JsonObject days = t.getAsJsonObject("days");
            list.add(map("serviceTypeId", t.get("productType").getAsString(), "serviceTypeName", t.get("serviceTypeName").getAsString(),
                    "serviceTypeDesc", t.get("remark").getAsString(), "serviceTypeETA", String.join(" / ", days.keySet()),
                    "serviceTypeCoverage", String.join(",", t.getAsJsonObject("rates").keySet()),
                    "serviceTypePic", t.get("serviceTypePic").getAsString(), "isPickup", "1", "isDropoff", "1",
                    "serviceTypeRemark", t.get("remark").getAsString(), "productType", t.get("productType").getAsString()));
        }
        return map("details", list);
    }

    private Object queryInsurance(Customer c, JsonObject p) {
        if (cat.expressType(req(p, "expressTypeCode")) == null) throw new Fail(400, "unknown expressTypeCode");
        double value = num(p, "goodsValue", 0);
        String only = str(p, "insuranceType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : cat.rates.getAsJsonArray("insurance")) {
            JsonObject ins = e.getAsJsonObject();
            if (!empty(only) && !only.equals(ins.get("insuranceType").getAsString())) continue;
            list.add(map("fee", money(value > 0 ? Catalog.insuranceFee(ins, value) : 0), "insuranceType", ins.get("insuranceType").getAsString(),
                    "name", ins.get("name").getAsString(), "remark", ins.get("remark").getAsString()));
        }
        return map("insuranceRate", list);
    }

    /** Today's slots that have not ended yet, and tomorrow's; the first open slot is the default. */
    private Object pickupTimes(JsonObject p) {
        LocalDateTime t = LocalDateTime.now();
        List<Map<String, Object>> today = slots(t.toLocalDate(), t), tomorrow = slots(t.toLocalDate().plusDays(1), t);
        boolean def = false;
        for (Map<String, Object> s : today) if (!def && (int) s.get("availableFlag") == 1) { s.put("isDefault", 1); def = true; }
        if (!def && !tomorrow.isEmpty()) tomorrow.get(0).put("isDefault", 1);
        return map("expectedPickupTimeVO", map("expectedPickupTimeTodayVOS", today, "expectedPickupTimeTomorrowVOS", tomorrow,
                "todayDescribe", t.toLocalDate().format(DAY), "tomorrowDescribe", t.toLocalDate().plusDays(1).format(DAY)));
    }

    private List<Map<String, Object>> slots(LocalDate day, LocalDateTime nowTime) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : cat.rates.getAsJsonArray("pickupSlots")) {
            String a = e.getAsJsonArray().get(0).getAsString(), b = e.getAsJsonArray().get(1).getAsString();
            LocalDateTime end = LocalDateTime.parse(day.format(DAY) + " " + b + ":00", TIME);
            list.add(map("startPickUpTime", day.format(DAY) + " " + a + ":00", "endPickUpTime", end.format(TIME),
                    "pickUpTimeExhibition", a + " - " + b, "isDefault", 0, "availableFlag", end.isAfter(nowTime) ? 1 : 0));
        }
        return list;
    }

    private Object dictionary(String code) {
        JsonObject all = cat.content.getAsJsonObject("dictionary");
        if (!all.has(code)) throw new Fail(400, "unknown dictionary " + code);
        JsonArray list = all.getAsJsonArray(code).deepCopy();
        for (JsonElement e : list) e.getAsJsonObject().addProperty("categoryName", code);
        return map("dataDictionaryList", list);
    }

    private Object sitesByGps(JsonObject p) {
        double lat = num(p, "latitude", Double.NaN), lng = num(p, "longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new Fail(400, "latitude and longitude are required");
        double radius = num(p, "radius", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.sites.getAsJsonArray("sites")) {
            JsonObject s = cat.site(e.getAsJsonObject());
            double d = Catalog.km(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
            if (radius > 0 && d > radius) continue;
            s.addProperty("distance", String.format(Locale.ROOT, "%.2f", d));
            s.addProperty("range", String.format(Locale.ROOT, "%.2f", d));
            list.add(s);
        }
        list.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
        return map("Droppoints", list);
    }

    private Object sitesByDistrict(JsonObject p) {
        String district = str(p, "district"), city = str(p, "city"), province = str(p, "province");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.sites.getAsJsonArray("sites")) {
            JsonObject s = cat.site(e.getAsJsonObject());
            if (!empty(province) && !province.equalsIgnoreCase(s.get("province").getAsString())) continue;
            if (!empty(city) && !city.equalsIgnoreCase(s.get("city").getAsString())) continue;
            if (!empty(district) && !district.equalsIgnoreCase(s.get("countyarea").getAsString())) continue;
            list.add(s);
        }
        return map("droppoints", list);
    }

    // ------------------------------------------------------------------ content

    private Object faqList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : cat.content.getAsJsonArray("faq")) {
            String code = e.getAsJsonObject().get("faqCode").getAsString();
            list.add(map("faqCode", code, "platform", "android", "siteUrl", base + "app-web/help/" + code, "flag", "1"));
        }
        return map("faqList", list);
    }

    private Object findHelp(JsonObject p) {
        JsonArray faq = cat.content.getAsJsonArray("faq");
        int size = (int) num(p, "pageSize", 20), page = (int) Math.max(1, num(p, "pageNum", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(faq.size(), page * size); i++) {
            JsonObject f = faq.get(i).getAsJsonObject();
            rows.add(map("ID", f.get("faqCode").getAsString(), "Title", f.get("title").getAsString(), "Content", f.get("content").getAsString()));
        }
        return map("total", faq.size(), "rows", rows);
    }

    private Object memberAdverts() {
        JsonArray list = cat.content.getAsJsonArray("memberAdverts").deepCopy();
        LocalDateTime t = LocalDateTime.now();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            a.add("pictureStartTime", GSON.toJsonTree(pictureTime(t.minusDays(1))));
            a.add("pictureEndTime", GSON.toJsonTree(pictureTime(t.plusDays(30))));
            a.add("uploadingTime", GSON.toJsonTree(pictureTime(t.minusDays(1))));
            a.add("updateTime", GSON.toJsonTree(pictureTime(t.minusDays(1))));
        }
        return map("advertising", list);
    }

    private static Map<String, Object> pictureTime(LocalDateTime t) {
        return map("date", map("year", t.getYear(), "month", t.getMonthValue(), "day", t.getDayOfMonth()),
                "time", map("hour", t.getHour(), "minute", t.getMinute(), "second", t.getSecond(), "nano", 0));
    }

    // ------------------------------------------------------------------ orders

    private Object batchCreate(Customer c, JsonObject p) {
        JsonObject s = p.has("batchSenderOrderDto") && p.get("batchSenderOrderDto").isJsonObject() ? p.getAsJsonObject("batchSenderOrderDto") : null;
        JsonArray rs = p.has("batchReceiverOrderDtos") && p.get("batchReceiverOrderDtos").isJsonArray() ? p.getAsJsonArray("batchReceiverOrderDtos") : null;
        if (s == null || rs == null || rs.size() == 0) throw new Fail(400, "batchSenderOrderDto and batchReceiverOrderDtos are required");
        String sender = req(s, "sender"), senderPhone = req(s, "senderPhone"), senderAddr = req(s, "senderAddr");
        Catalog.Area from = areaOrFail(req(s, "senderArea"));
        String method = str(p, "paymentMethodName");
        JsonObject pay = null;
        if (!empty(method)) {
            pay = cat.payment(method);
            if (pay == null) throw new Fail(400, "unknown paymentMethodName " + method);
        }
        String dropoff = empty(str(p, "isDropoff")) ? "pickup" : str(p, "isDropoff");
        String pickTime = empty(str(s, "startPickUpTime")) ? null : str(s, "startPickUpTime") + " - " + str(s, "endPickUpTime");
        Set<Coupon> taken = new HashSet<>();
        List<Order> made = new ArrayList<>();
        String created = now();
        // Every receiver is checked and priced before anything is stored.
        for (JsonElement e : rs) {
            JsonObject r = e.getAsJsonObject();
            Order o = new Order();
            o.receiver = req(r, "receiver");
            o.receiverPhone = req(r, "receiverPhone");
            o.receiverAddr = req(r, "receiverAddr");
            Catalog.Area to = areaOrFail(req(r, "receiverArea"));
            JsonObject type = cat.expressType(req(r, "productType"));
            if (type == null) throw new Fail(400, "unknown productType " + str(r, "productType"));
            double w = num(r, "chargedWeight", num(r, "weight", 0));
            if (w <= 0) throw new Fail(400, "weight is required");
            o.dimensionL = (float) num(r, "dimensionL", 0);
            o.dimensionW = (float) num(r, "dimensionW", 0);
            o.dimensionH = (float) num(r, "dimensionH", 0);
            int kg = Catalog.chargedKg(w, o.dimensionL, o.dimensionW, o.dimensionH);
            if (kg < type.get("minWeight").getAsDouble() || kg > type.get("maxWeight").getAsDouble())
                throw new Fail(400, "weight " + kg + " kg is out of range for " + type.get("productType").getAsString());
            o.zone = Catalog.zone(from, to);
            Long price = Catalog.price(type, o.zone, kg);
            if (price == null) throw new Fail(421, "service not available for this route");
            long insFee = 0;
            double value = num(r, "itemValue", 0);
            String insType = str(r, "insuredType");
            if (("1".equals(str(r, "addInsurance")) || !empty(insType)) && value > 0) {
                JsonObject ins = cat.insurance(empty(insType) ? "1" : insType);
                if (ins == null) throw new Fail(400, "unknown insuredType " + insType);
                insFee = Catalog.insuranceFee(ins, value);
                o.insuredPriceName = ins.get("name").getAsString();
                o.addInsurance = "1";
            }
            long off = 0;
            if (!empty(str(r, "couponDetailId")) || !empty(str(r, "couponCode"))) {
                Coupon cp = findCoupon(c, str(r, "couponDetailId"), str(r, "couponCode"), taken);
                usable(cp, kg, type.get("productType").getAsString(), from);
                off = discount(cp, price);
                taken.add(cp);
                o.coupon = cp;
                o.couponCode = cp.code;
            }
            long handling = pay == null ? 0 : (long) Double.parseDouble(pay.get("handlingFees").getAsString());
            long total = Math.max(0, price + insFee + handling - off);
            o.sender = sender;
            o.senderPhone = phone(senderPhone);
            o.senderAreaCode = empty(str(s, "senderAreaCode")) ? "62" : str(s, "senderAreaCode");
            o.senderAddr = senderAddr;
            o.senderArea = from.path();
            o.senderPcd = from.path();
            o.receiverPhone = phone(o.receiverPhone);
            o.receiverAreaCode = empty(str(r, "receiverAreaCode")) ? "62" : str(r, "receiverAreaCode");
            o.receiverArea = to.path();
            o.receiverPcd = to.path();
            o.receiverPostcode = str(r, "receiverPostcode");
            o.goodsName = str(r, "goodsName");
            o.goodsType = str(r, "goodsType");
            o.weight = String.valueOf(num(r, "weight", w));
            o.chargedWeight = String.valueOf(kg);
            o.quantity = empty(str(r, "quantity")) ? "1" : str(r, "quantity");
            o.itemValue = str(r, "itemValue");
            o.note = str(r, "note");
            o.productType = type.get("productType").getAsString();
            o.productTypeName = type.get("productTypeName").getAsString();
            o.serviceType = type.get("serviceTypeName").getAsString();
            o.serviceTypePic = type.get("serviceTypePic").getAsString();
            o.serviceTypeAgeing = Catalog.days(type, o.zone);
            o.isDropoff = dropoff;
            o.bestPickTime = pickTime;
            o.paymentModeCode = str(r, "paymentModeCode");
            o.payPaymentMethod = pay == null ? null : pay.get("paymentMethodName").getAsString();
            o.payPaymentStatus = pay == null ? null : "6";
            o.paymentStatus = o.payPaymentStatus;
            o.shippingRate = money(price);
            o.insurance = money(insFee);
            o.couponPrice = money(off);
            o.handlingFee = money(handling);
            o.totalFreight = money(total);
            o.paymentAmount = money(total);
            o.points = (int) (total / 1000);
            made.add(o);
        }
        Bill bill = null;
        if (pay != null) {
            bill = new Bill();
            bill.payNo = "PAY" + next();
            bill.customerId = c.id;
            bill.payType = pay.get("paymentMethodName").getAsString();
            bill.created = System.currentTimeMillis();
            bill.inputTime = created;
            bill.maxOrderTime = LocalDateTime.now().plusNanos(PAY_WINDOW * 1_000_000L).format(TIME);
            bill.isDropoff = dropoff;
            bill.bestPickTime = pickTime;
            bills.put(bill.payNo, bill);
        }
        List<String> ids = new ArrayList<>();
        for (Order o : made) {
            String n = next();
            o.orderID = "ORD" + n;
            o.orderId = o.orderID;
            o.billcode = "WB" + String.format("%010d", Long.parseLong(n));
            o.customerId = c.id;
            o.created = System.currentTimeMillis();
            o.orderTime = created;
            o.orderTimeNew = created;
            o.createOrderTime = created;
            o.orderStatus = "PENDING";
            o.waybillStatus = "Created";
            o.waybillStatusCode = "1";
            if (o.coupon != null) o.coupon.used = true;
            if (bill != null) {
                o.payNo = bill.payNo;
                o.maxOrderTime = bill.maxOrderTime;
                bill.orderIds.add(o.orderID);
                bill.payMoney += Long.parseLong(o.totalFreight);
            }
            event(o, "Created", "Order created, waiting for " + (o.isDropoff.equals("dropoff") ? "drop-off" : "pick-up"), null);
            orders.put(o.orderID, o);
            ids.add(o.orderID);
            if ("1".equals(str(rs.get(made.indexOf(o)).getAsJsonObject(), "saveReceiver")))
                saveContact(c, o.receiver, o.receiverPhone, o.receiverArea, o.receiverAddr, "2");
        }
        if ("1".equals(str(s, "saveSender"))) saveContact(c, sender, senderPhone, from.path(), senderAddr, "1");
        return map("orderList", ids, "orderID", bill != null ? bill.payNo : ids.get(0));
    }

    /** order.createOrder (the old ReqCreatOrder, one flat order): the batch create with this one receiver; the flat object holds both sides' keys. */
    private Object createOrder(Customer c, JsonObject p) {
        JsonObject b = new JsonObject();
        JsonArray rs = new JsonArray();
        rs.add(p);
        b.add("batchSenderOrderDto", p);
        b.add("batchReceiverOrderDtos", rs);
        for (String k : new String[]{"isDropoff", "paymentMethodName"}) if (p.has(k)) b.add(k, p.get(k));
        return batchCreate(c, b);
    }

    private void event(Order o, String status, String text, Map<String, Object> courier) {
        LocalDateTime t = LocalDateTime.now();
        Catalog.Area a = cat.area(o.events.isEmpty() || !"Delivered".equals(status) ? o.senderArea : o.receiverArea);
        Map<String, Object> e = map("billCode", o.billcode, "code", o.events.size() + 1, "status", status, "customerTracking", text,
                "scanTypeName", status, "scanTime", map("date", map("day", t.getDayOfMonth(), "month", t.getMonthValue(), "year", t.getYear()),
                        "time", map("hour", t.getHour(), "minute", t.getMinute(), "second", t.getSecond(), "nano", 0)),
                "scanNetworkName", a == null ? "" : a.name + " site", "scanNetworkCity", a == null || a.city() == null ? "" : a.city().name,
                "scanNetworkProvince", a == null ? "" : a.province().name, "scanSiteLatitude", a == null ? "" : String.valueOf(a.lat),
                "scanSiteLongitude", a == null ? "" : String.valueOf(a.lng), "haveSignImage", "Delivered".equals(status) ? 1 : 0);
        if (courier != null) {
            e.put("staffName", courier.get("name"));
            e.put("staffContact", courier.get("phoneNumber"));
        }
        o.events.add(0, e);
    }

    /** Moves an order along as the couriers would: ON PROCESS (picked up), DELIVERED (signed), RETURN. */
    void moveOrder(String idOrWaybill, String status) {
        Order o = orders.get(idOrWaybill);
        if (o == null) o = waybill(idOrWaybill);
        if (o.orderStatus.equals("CANCELLED") || o.orderStatus.equals("DELIVERED")) throw new Fail(420, "order is closed");
        Customer owner = customers.get(o.customerId);
        switch (status) {
            case "ON PROCESS": {
                JsonArray cs = cat.sites.getAsJsonArray("couriers");
                JsonObject k = cs.get((int) (Long.parseLong(o.orderID.substring(3)) % cs.size())).getAsJsonObject();
                o.sprinter = map("sprinterID", k.get("staffCode").getAsString(), "name", k.get("name").getAsString(),
                        "phoneNumber", k.get("mobile").getAsString(), "rate", k.get("rate").getAsString(),
                        "profileImage", base + "app-web/img/courier.png", "profileImageThumbnail", base + "app-web/img/courier.png");
                o.personnelInformation = k.get("name").getAsString();
                o.personnelInformationCode = k.get("staffCode").getAsString();
                o.waybillStatus = "Picked up";
                o.waybillStatusCode = "2";
                event(o, "Picked up", "Parcel picked up by " + o.personnelInformation, o.sprinter);
                break;
            }
            case "DELIVERED":
                o.signTime = now();
                o.signPerson = o.receiver;
                o.waybillStatus = "Delivered";
                o.waybillStatusCode = "3";
                o.modifyFlag = "0";
                event(o, "Delivered", "Received by " + o.receiver, o.sprinter);
                if (owner != null) {
                    points(owner, o.points, "Order " + o.orderID);
                    message(owner, "Parcel delivered", "Your parcel " + o.billcode + " was delivered. Rate the service.", o.orderID);
                }
                break;
            case "RETURN":
                o.waybillStatus = "Returned";
                o.waybillStatusCode = "4";
                o.modifyFlag = "0";
                event(o, "Returned", "Returned to the sender", o.sprinter);
                break;
            default:
                throw new Fail(400, "unknown status " + status);
        }
        o.orderStatus = status;
    }

    Order waybill(String code) {
        for (Order o : orders.values()) if (o.billcode.equalsIgnoreCase(code.trim())) return o;
        throw new Fail(422, "waybill not found");
    }

    private boolean mine(Customer c, Order o) {
        return o.customerId.equals(c.id) || (c.phoneNumber != null && phone(c.phoneNumber).equals(o.receiverPhone));
    }

    private Order access(Customer c, String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            for (Order x : orders.values()) if (x.billcode.equalsIgnoreCase(orderId)) o = x;
        }
        if (o == null || !mine(c, o)) throw new Fail(419, "order does not exist");
        return o;
    }

    /** The order as the app's RspOrder, with both parties masked (orderDecrypt shows them). */
    private JsonObject view(Order o, Customer c, String queryType) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        String qt = !empty(queryType) ? queryType : c != null && o.customerId.equals(c.id) ? "fromMe" : "toMe";
        j.addProperty("queryType", qt);
        j.addProperty("sender", maskName(o.sender));
        j.addProperty("senderPhone", maskPhone(o.senderPhone));
        j.addProperty("receiver", maskName(o.receiver));
        j.addProperty("receiverPhone", maskPhone(o.receiverPhone));
        j.addProperty("isSenderInfoEncrypt", true);
        j.addProperty("isReceiverInfoEncrypt", true);
        return j;
    }

    private static int statusNumber(Order o) {
        for (int i = 1; i < STATUSES.length; i++) if (STATUSES[i].equals(o.orderStatus)) return i;
        return 0;
    }

    private static String payTypeNumber(Order o) {
        if (o.payPaymentMethod == null) return "1";
        return o.payPaymentMethod.equals("GOPAY") ? "2" : "3";
    }

    /** Orders of one side (fromMe / toMe) that pass the date, source, payment and status filters. */
    private List<Order> select(Customer c, JsonObject p, boolean useStatus) {
        boolean toMe = "toMe".equals(str(p, "queryType"));
        String from = str(p, "fromDate"), to = str(p, "endDate");
        Set<String> sources = csv(str(p, "source")), status = csv(str(p, "status")), payTypes = ints(p, "payPaymentTypeList"),
                payStatus = ints(p, "payPaymentStatusList");
        status.remove("0");
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (toMe ? c.phoneNumber == null || !phone(c.phoneNumber).equals(o.receiverPhone) : !o.customerId.equals(c.id)) continue;
            String day = o.createOrderTime.substring(0, 10);
            if (!empty(from) && day.compareTo(from.trim()) < 0) continue;
            if (!empty(to) && day.compareTo(to.trim()) > 0) continue;
            if (!sources.isEmpty() && !sources.contains(o.orderSource)) continue;
            if (!payTypes.isEmpty() && !payTypes.contains(payTypeNumber(o))) continue;
            if (!payStatus.isEmpty() && o.payPaymentStatus != null && !payStatus.contains(o.payPaymentStatus)) continue;
            if (useStatus && !status.isEmpty() && !status.contains(String.valueOf(statusNumber(o)))) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong((Order o) -> -o.created).thenComparing(o -> o.orderID, Comparator.reverseOrder()));
        return list;
    }

    private Object page(List<Order> list, JsonObject p, Customer c, String queryType) {
        int size = (int) Math.max(1, num(p, "pageSize", 20)), page = (int) Math.max(1, num(p, "pageNum", 1));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) rows.add(view(list.get(i), c, queryType));
        return map("total", list.size(), "rows", rows);
    }

    private Object orderList(Customer c, JsonObject p) {
        String qt = "toMe".equals(str(p, "queryType")) ? "toMe" : "fromMe";
        return page(select(c, p, true), p, c, qt);
    }

    private Object oldOrderList(Customer c, JsonObject p) {
        boolean done = "2".equals(str(p, "Type"));
        List<Order> list = new ArrayList<>();
        for (Order o : select(c, new JsonObject(), false)) {
            boolean closed = statusNumber(o) >= 3;
            if (closed == done) list.add(o);
        }
        return page(list, p, c, "fromMe");
    }

    private Object statusSum(Customer c, JsonObject p) {
        List<Order> list = select(c, p, false);
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (int s = 0; s < STATUSES.length; s++) {
            // status 0 is the total of the statuses asked for (all when none or "0").
            int n = s == 0 ? select(c, p, true).size() : 0;
            for (Order o : list) if (s != 0 && statusNumber(o) == s) n++;
            amounts.add(map("status", s, "amount", String.valueOf(n)));
        }
        return map("amounts", amounts);
    }

    private Object sourceSum(Customer c, JsonObject p) {
        List<Order> list = select(c, p, true);
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (int s = 1; s <= 7; s++) {
            int n = 0;
            for (Order o : list) if (o.orderSource.equals(String.valueOf(s))) n++;
            amounts.add(map("source", String.valueOf(s), "amount", String.valueOf(n)));
        }
        return map("amounts", amounts);
    }

    private Object cancel(Customer c, JsonObject p) {
        Order o = access(c, req(p, "orderID"));
        if (!o.orderStatus.equals("PENDING")) throw new Fail(420, "order cannot be cancelled");
        String reasonCode = str(p, "cancelExplainCode");
        if (!empty(reasonCode)) {
            boolean known = false;
            for (JsonElement e : cat.content.getAsJsonObject("dictionary").getAsJsonArray("APP_CUS_CANCEL"))
                known |= e.getAsJsonObject().get("code").getAsString().equals(reasonCode);
            if (!known) throw new Fail(400, "unknown cancelExplainCode " + reasonCode);
        }
        o.orderStatus = "CANCELLED";
        o.waybillStatus = "Cancelled";
        o.waybillStatusCode = "5";
        o.modifyFlag = "0";
        String reason = str(p, "reason"), explain = str(p, "cancelExplain");
        // "Other" comes with the text the user typed.
        if (!empty(explain)) reason = empty(reason) ? explain : reason + ": " + explain;
        o.promptInformation = reason;
        event(o, "Cancelled", empty(reason) ? "Order cancelled" : "Order cancelled: " + reason, null);
        if (o.coupon != null) o.coupon.used = false;
        if ("1".equals(o.payPaymentStatus)) o.payPaymentStatus = "3";
        o.paymentStatus = o.payPaymentStatus;
        return null;
    }

    /** process is RspOrderTrack's code: 0 waiting for pick-up, 1 in transit, 2 out for delivery, 3 signed (a returned parcel is done too). */
    private Map<String, Object> track(Order o) {
        String process = o.orderStatus.equals("ON PROCESS") ? "1" : o.orderStatus.equals("DELIVERED") || o.orderStatus.equals("RETURN") ? "3" : "0";
        return map("billCode", o.billcode, "process", process, "details", o.events);
    }

    private Object massTrack(JsonObject p) {
        Set<String> codes = csv(req(p, "billCodes").toUpperCase(Locale.ROOT));
        List<Map<String, Object>> bills = new ArrayList<>();
        boolean any = false;
        for (String code : codes) {
            Order found = null;
            for (Order o : orders.values()) if (o.billcode.equals(code)) found = o;
            if (found != null) {
                any = true;
                bills.add(track(found));
            } else {
                bills.add(map("billCode", code, "process", "", "details", new ArrayList<>()));
            }
        }
        if (!any) throw new Fail(422, "waybill not found");
        return map("bills", bills);
    }

    private Object arrivalTime(Order o) {
        if (o.orderStatus.equals("DELIVERED") || o.orderStatus.equals("CANCELLED") || o.orderStatus.equals("RETURN"))
            return map("arrivalTime", null, "dayType", null);
        JsonObject type = cat.expressType(o.productType);
        LocalDate due = LocalDate.parse(o.createOrderTime.substring(0, 10), DAY).plusDays(Catalog.maxDays(Catalog.days(type, o.zone)));
        return map("arrivalTime", due.format(DAY), "dayType", LocalDate.now().isAfter(due) ? 1 : 0);
    }

    private Object pcd(Order o) {
        return map("orderID", o.orderID, "billcode", o.billcode, "senderPcd", o.senderPcd, "receiverPcd", o.receiverPcd,
                "senderArea", o.senderArea, "receiverArea", o.receiverArea);
    }

    private Object signImage(Customer c, JsonObject p) {
        Order o = waybill(req(p, "billCodes"));
        if (!mine(c, o)) throw new Fail(422, "waybill not found");
        if (o.signTime == null) throw new Fail(400, "the parcel is not signed yet");
        return map("list", List.of(base + "app-web/sign/" + o.billcode + ".png"));
    }

    /** Whether a signed parcel has a proof-of-delivery image (served by BackendServer). */
    boolean signed(String billcode) {
        for (Order o : orders.values()) if (o.billcode.equalsIgnoreCase(billcode)) return o.signTime != null;
        return false;
    }

    private Object staff(JsonObject p) {
        JsonObject k = cat.courier(req(p, "staffCode"));
        if (k == null || (!empty(str(p, "staffName")) && !k.get("name").getAsString().equalsIgnoreCase(str(p, "staffName"))))
            throw new Fail(400, "courier not found");
        return map("staffCode", k.get("staffCode").getAsString(), "staffName", k.get("name").getAsString(), "mobile", k.get("mobile").getAsString());
    }

    private Object decrypt(Customer c, JsonObject p) {
        Order o = access(c, req(p, "orderId"));
        return map("orderID", o.orderID, "decryptSender", o.sender, "decryptSenderPhone", o.senderPhone, "decryptReceiver", o.receiver,
                "decryptReceiverPhone", o.receiverPhone, "senderPhone", o.senderPhone, "receiverPhone", o.receiverPhone);
    }

    private Object comment(Customer c, JsonObject p) {
        Order o = access(c, req(p, "orderID"));
        if (!o.orderStatus.equals("DELIVERED")) throw new Fail(420, "only delivered orders can be rated");
        o.hasRate = "1";
        if (o.customerId.equals(c.id)) o.senderHasRate = "true"; else o.receiverHasRate = "true";
        o.overallRating = req(p, "rate");
        for (Map<String, Object> m : c.messages) if (o.orderID.equals(m.get("rateOrderId"))) m.put("hasRate", true);
        return null;
    }

    private Object widget(Customer c) {
        JsonObject from = new JsonObject(), to = new JsonObject();
        from.addProperty("queryType", "fromMe");
        to.addProperty("queryType", "toMe");
        List<Order> a = active(select(c, from, false)), b = active(select(c, to, false));
        return map("fromMeCount", a.size(), "toMeCount", b.size(), "fromMeOrder", a.isEmpty() ? null : view(a.get(0), c, "fromMe"),
                "toMeOrder", b.isEmpty() ? null : view(b.get(0), c, "toMe"));
    }

    private static List<Order> active(List<Order> list) {
        list.removeIf(o -> statusNumber(o) >= 3);
        return list;
    }

    private Object changeReceiver(Customer c, JsonObject p, boolean apply) {
        Order o = access(c, req(p, "orderId"));
        if (!o.customerId.equals(c.id) || !"2".equals(o.modifyFlag)) throw new Fail(420, "the receiver of this order cannot be changed");
        String name = req(p, "receiver"), ph = req(p, "receiverPhone"), addr = req(p, "receiverAddr");
        Catalog.Area to = areaOrFail(req(p, "receiverArea"));
        // The order is priced again for the new area (the same charged weight, insurance, handling fee and voucher) and takes its delivery time.
        String zone = Catalog.zone(cat.area(o.senderArea), to), oldPrice = o.totalFreight;
        JsonObject type = cat.expressType(o.productType);
        Long rate = Catalog.price(type, zone, Integer.parseInt(o.chargedWeight));
        if (rate == null) throw new Fail(421, "service not available for this route");
        long off = o.coupon == null ? 0 : discount(o.coupon, rate);
        long total = Math.max(0, rate + Long.parseLong(o.insurance) + Long.parseLong(o.handlingFee) - off);
        if (apply) {
            o.receiver = name;
            o.receiverPhone = phone(ph);
            o.receiverAddr = addr;
            o.receiverArea = to.path();
            o.receiverPcd = to.path();
            o.zone = zone;
            o.serviceTypeAgeing = Catalog.days(type, zone);
            Bill b = bills.get(o.payNo);
            if (b != null && b.payStatus.equals("6")) b.payMoney += total - Long.parseLong(oldPrice);
            o.shippingRate = money(rate);
            o.couponPrice = money(off);
            o.totalFreight = money(total);
            o.paymentAmount = o.totalFreight;
            o.points = (int) (total / 1000);
            event(o, o.waybillStatus, "Receiver changed to " + to.path(), null);
        }
        return map("orderId", o.orderID, "receiver", name, "receiverPhone", ph, "receiverArea", to.path(), "receiverAddr", addr,
                "title", "Change the receiver", "info", name + ", " + phone(ph) + ", " + addr + ", " + to.path(),
                "desc", total == Long.parseLong(oldPrice) ? "The shipping fee stays the same." : "The shipping fee changes for the new area.",
                "oldPrice", oldPrice, "newPrice", money(total));
    }

    private Object workOrderJudge(Customer c, JsonObject p) {
        Order o = access(c, req(p, "customerOrderId"));
        boolean open = o.workOrders.stream().anyMatch(w -> (int) w.get("status") == 1);
        return map("flag", !open, "list", o.workOrders);
    }

    private Object workOrderAdd(Customer c, JsonObject p) {
        Order o = access(c, req(p, "customerOrderId"));
        if (o.workOrders.stream().anyMatch(w -> (int) w.get("status") == 1)) throw new Fail(450, "a work order is already open for this order");
        Map<String, Object> w = new LinkedHashMap<>();
        cat.content.getAsJsonObject("workOrderType").entrySet().forEach(e -> w.put(e.getKey(), e.getValue()));
        w.put("workOrderNo", "WO" + next());
        w.put("status", 1);
        w.put("statusStr", "Processing");
        w.put("createTime", now());
        w.put("problemDescription", "");
        w.put("creatorPhone", c.phoneNumber);
        w.put("sourceName", "APP");
        w.put("orderId", o.orderID);
        o.workOrders.add(0, w);
        return map("page", List.of(w.get("workOrderNo")));
    }

    // ------------------------------------------------------------------ payments

    Bill bill(Customer c, String payNo) {
        Bill b = bills.get(payNo);
        if (b == null || (c != null && !b.customerId.equals(c.id))) throw new Fail(419, "order does not exist");
        if (b.payStatus.equals("6") && System.currentTimeMillis() > b.created + PAY_WINDOW) setPaid(b, "5");
        return b;
    }

    /** Marks a bill paid ("1"), failed ("2") or expired ("5"), and its orders with it. */
    void setPaid(Bill b, String status) {
        b.payStatus = status;
        if (status.equals("1")) b.payTime = now();
        for (String id : b.orderIds) {
            Order o = orders.get(id);
            if (o.orderStatus.equals("CANCELLED")) continue;
            o.payPaymentStatus = status;
            o.paymentStatus = status;
        }
    }

    private Map<String, Object> billView(Bill b) {
        return map("customerCode", customers.containsKey(b.customerId) ? customers.get(b.customerId).cusCode : "", "inputTime", b.inputTime,
                "isDropoff", b.isDropoff, "maxOrderTime", b.maxOrderTime, "orderId", String.join(",", b.orderIds), "payMoney", money(b.payMoney),
                "payStatus", b.payStatus, "payType", b.payType, "paymentId", b.payNo, "bestPickTime", b.bestPickTime,
                "payPaymentMethod", b.payType, "createOrderTime", b.inputTime, "payTime", b.payTime);
    }

    private Object payOrder(Customer c, JsonObject p) {
        Bill b = bill(c, req(p, "orderId"));
        if (b.payStatus.equals("1")) throw new Fail(448, "order already paid");
        if (b.payStatus.equals("5")) throw new Fail(447, "payment has expired");
        if (!empty(str(p, "amount")) && Math.round(num(p, "amount", 0)) != b.payMoney) throw new Fail(400, "amount does not match the bill");
        if (!empty(str(p, "paymentMethod")) && !str(p, "paymentMethod").equalsIgnoreCase(b.payType)) throw new Fail(400, "paymentMethod does not match the bill");
        b.returnUrl = str(p, "returnUrl");
        if (b.payStatus.equals("2")) setPaid(b, "6");  // a failed attempt may be paid again
        String url = base + "app-web/pay/" + b.payNo;
        return map("redirectUrlApp", url, "redirectUrlHttp", url);
    }

    private Object billOrders(Customer c, JsonObject p) {
        List<String> ids = new ArrayList<>();
        if (!empty(str(p, "payNo"))) ids.addAll(bill(c, str(p, "payNo")).orderIds);
        JsonElement list = p.get("orderList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        if (!empty(str(p, "orderID"))) ids.add(str(p, "orderID"));
        if (ids.isEmpty()) throw new Fail(400, "payNo or orderList is required");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) rows.add(view(access(c, id), c, "fromMe"));
        return rows;
    }

    private Object pendingBills(Customer c, JsonObject p, boolean count) {
        Set<String> types = ints(p, "payPaymentTypeList");
        String from = str(p, "startTime"), to = str(p, "endTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Bill> all = new ArrayList<>(bills.values());
        java.util.Collections.reverse(all);
        for (Bill b : all) {
            if (!b.customerId.equals(c.id) || !bill(c, b.payNo).payStatus.equals("6")) continue;
            if (!types.isEmpty() && !types.contains(b.payType.equals("GOPAY") ? "2" : "3")) continue;
            String day = b.inputTime.substring(0, 10);
            if (!empty(from) && day.compareTo(from.trim().substring(0, Math.min(10, from.trim().length()))) < 0) continue;
            if (!empty(to) && day.compareTo(to.trim().substring(0, Math.min(10, to.trim().length()))) > 0) continue;
            rows.add(billView(b));
        }
        if (count) return map("total", String.valueOf(rows.size()));
        int size = (int) Math.max(1, num(p, "pageSize", 100)), page = (int) Math.max(1, num(p, "pageNum", 1));
        return map("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)), "total", rows.size());
    }

    private Object payHistory(Customer c, JsonObject p) {
        Set<String> methods = csv(Catalog.upper(str(p, "payPaymentMethod")));
        String status = str(p, "payPaymentStatus"), from = str(p, "createOrderStartTime"), to = str(p, "createOrderEndTime");
        List<Order> list = new ArrayList<>();
        for (Order o : select(c, new JsonObject(), false)) {
            if (o.payPaymentMethod == null || (!methods.isEmpty() && !methods.contains(o.payPaymentMethod))) continue;
            if (!empty(status) && !status.equals(o.payPaymentStatus)) continue;
            String day = o.createOrderTime.substring(0, 10);
            if (!empty(from) && day.compareTo(from.trim()) < 0) continue;
            if (!empty(to) && day.compareTo(to.trim()) > 0) continue;
            list.add(o);
        }
        return page(list, p, c, "fromMe");
    }

    // ------------------------------------------------------------------ coupons

    private Coupon grantCoupon(Customer c, JsonObject t) {
        LocalDateTime start = LocalDateTime.now().minusMinutes(1);
        Coupon cp = new Coupon();
        cp.template = t;
        cp.code = t.get("code").getAsString();
        cp.name = t.get("name").getAsString();
        cp.content = t.get("content").getAsString();
        cp.detailId = "D" + next();
        cp.startTime = start.format(TIME);
        cp.endTime = start.plusDays(t.get("days").getAsInt()).format(TIME);
        cp.minWeight = t.get("minWeight").getAsDouble();
        cp.maxWeight = t.get("maxWeight").getAsDouble();
        cp.useRange = t.get("useRange").getAsString();
        cp.productType = t.get("productType").getAsString();
        c.coupons.add(cp);
        return cp;
    }

    private static boolean expired(Coupon cp) {
        return LocalDateTime.now().isAfter(LocalDateTime.parse(cp.endTime, TIME));
    }

    private Coupon findCoupon(Customer c, String detailId, String code, Set<Coupon> taken) {
        Coupon found = null;
        for (Coupon cp : c.coupons) {
            if (!empty(detailId) ? cp.detailId.equals(detailId) : cp.code.equalsIgnoreCase(code) && !cp.used && !taken.contains(cp)) {
                found = cp;
                break;
            }
        }
        if (found == null || found.used || taken.contains(found)) throw new Fail(427, "voucher is used or not in your wallet");
        if (expired(found)) throw new Fail(428, "voucher is out of its valid time");
        return found;
    }

    /** Null when the coupon may be used for this parcel, else the reason. */
    private static String unusable(Coupon cp, double kg, String productType, Catalog.Area from) {
        if (kg < cp.minWeight || kg > cp.maxWeight) return "weight must be " + cp.minWeight + " - " + cp.maxWeight + " kg";
        if (!empty(cp.productType) && productType != null && !cp.productType.equalsIgnoreCase(productType)) return "only for " + cp.productType;
        if (!empty(cp.useRange)) {
            String city = from == null || from.city() == null ? "" : from.city().name;
            if (!csv(Catalog.upper(cp.useRange)).contains(Catalog.upper(city))) return "only for " + cp.useRange;
        }
        return null;
    }

    private static void usable(Coupon cp, double kg, String productType, Catalog.Area from) {
        String why = unusable(cp, kg, productType, from);
        if (why != null) throw new Fail(425, "voucher is not available: " + why);
    }

    private static long discount(Coupon cp, long freight) {
        JsonObject t = cp.template;
        long off = t.has("amount") ? t.get("amount").getAsLong() : Math.min(freight * t.get("percent").getAsLong() / 100, t.get("maxOff").getAsLong());
        return Math.min(off, freight);
    }

    private Object couponList(Customer c, JsonObject p) {
        double kg = num(p, "weight", 0);
        String productType = str(p, "productType");
        Catalog.Area from = cat.area(str(p, "senderCityName"));
        List<JsonObject> list = new ArrayList<>();
        for (Coupon cp : c.coupons) {
            JsonObject j = GSON.toJsonTree(cp).getAsJsonObject();
            j.addProperty("invalidFlag", cp.used || expired(cp) ? 1 : 0);
            String why = kg > 0 ? unusable(cp, kg, productType, from) : null;
            j.addProperty("useCouponFlag", why == null && !cp.used);
            j.addProperty("useCouponFlagDesc", why == null ? "" : why);
            j.addProperty("thirdTicketFlag", false);
            list.add(j);
        }
        return map("couponList", list);
    }

    private Object couponGenerate(Customer c, JsonObject p) {
        JsonObject t = cat.couponTemplate(req(p, "code"));
        if (t == null) throw new Fail(425, "voucher code is not valid");
        long held = c.coupons.stream().filter(x -> x.code.equals(t.get("code").getAsString())).count();
        if (held >= t.get("limit").getAsInt()) throw new Fail(427, "voucher limit reached");
        return GSON.toJsonTree(grantCoupon(c, t));
    }

    private Object couponFee(Customer c, JsonObject p) {
        double freight = num(p, "freightChare", -1);
        if (freight < 0) throw new Fail(400, "freightChare is required");
        Coupon cp = findCoupon(c, null, req(p, "couponCode"), new HashSet<>());
        Catalog.Area city = cat.area(str(p, "city"));
        if (!empty(cp.useRange) && (city == null || unusable(cp, cp.minWeight, null, city) != null))
            throw new Fail(425, "voucher is not available in this city");
        return map("couponFee", money(discount(cp, Math.round(freight))));
    }

    // ------------------------------------------------------------------ points, sign-in, goods

    private void points(Customer c, int amount, String source) {
        if (amount == 0) return;
        c.point += amount;
        if (amount > 0) c.totalPoint += amount;
        c.pointHistory.add(0, map("activitySource", source, "amount", String.valueOf(Math.abs(amount)), "activityTime", now(),
                "increaseDecreaseFlag", amount > 0 ? "1" : "2"));
    }

    private Object pointHistory(Customer c, JsonObject p) {
        String flag = str(p, "increaseDecreaseFlag"), from = str(p, "fromDate"), to = str(p, "endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : c.pointHistory) {
            if (!empty(flag) && !flag.equals("0") && !flag.equals(r.get("increaseDecreaseFlag"))) continue;
            String day = ((String) r.get("activityTime")).substring(0, 10);
            if (!empty(from) && day.compareTo(from) < 0 || !empty(to) && day.compareTo(to) > 0) continue;
            list.add(r);
        }
        int size = (int) Math.max(1, num(p, "pageSize", 20)), page = (int) Math.max(1, num(p, "pageNum", 1));
        return map("total", list.size(), "rows", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    /** Days signed in a row up to today (or yesterday when today is not signed yet). */
    private static int streak(Customer c) {
        LocalDate d = LocalDate.now();
        if (!c.signDays.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (c.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Object signData(Customer c) {
        JsonArray bonus = cat.members.getAsJsonArray("signBonus");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < bonus.size(); i++) rows.add(map("days", i + 1, "bonusPoints", bonus.get(i).getAsInt()));
        int n = streak(c);
        return map("rows", rows, "signCount", n == 0 ? 0 : (n - 1) % bonus.size() + 1, "currentDaySign", c.signDays.contains(LocalDate.now()) ? 1 : 0);
    }

    private Object signIn(Customer c) {
        if (c.signDays.contains(LocalDate.now())) throw new Fail(450, "already signed in today");
        c.signDays.add(LocalDate.now());
        JsonArray bonus = cat.members.getAsJsonArray("signBonus");
        int day = (streak(c) - 1) % bonus.size();
        points(c, bonus.get(day).getAsInt(), "Daily sign-in");
        return signData(c);
    }

    private JsonObject goodsOrFail(String id) {
        JsonObject g = cat.goods(id);
        if (g == null) throw new Fail(400, "goods not found");
        return g;
    }

    private int remaining(JsonObject g) {
        return g.get("oriStock").getAsInt() - sold.getOrDefault(g.get("goodsId").getAsString(), 0);
    }

    private JsonObject goodsView(JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonObject cg = cat.category(g.get("goodsClassifyId").getAsString());
        int rem = remaining(g);
        o.addProperty("remStock", rem);
        o.addProperty("outStock", rem <= 0 ? 1 : 0);
        o.addProperty("flag", 1);
        o.addProperty("goodsDetailUrl", base + "app-web/help/APCWDTWDT002");
        o.addProperty("goodsClassify", cg.get("goodsClassify").getAsString());
        o.addProperty("goodsClassifyUrl", cg.get("goodsClassifyUrl").getAsString());
        return o;
    }

    private List<JsonObject> goodsMatching(String title, String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.members.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!empty(title) && !contains(g.get("goodsTitle").getAsString(), title)) continue;
            if (!empty(categoryId) && !categoryId.equals(g.get("goodsClassifyId").getAsString())) continue;
            list.add(goodsView(g));
        }
        return list;
    }

    private Object goodsCategories(JsonObject p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : cat.members.getAsJsonArray("categories")) {
            JsonObject cg = e.getAsJsonObject();
            String id = cg.get("goodsClassifyId").getAsString();
            int n = goodsMatching(str(p, "goodsTitle"), id).size();
            if (n > 0) list.add(map("goodsClassifyId", id, "goodsClassify", cg.get("goodsClassify").getAsString(), "goodsCount", n));
        }
        return map("goodsCategoryAndCount", list);
    }

    private Object goodsPage(JsonObject p) {
        List<JsonObject> list = goodsMatching(str(p, "goodsTitle"), str(p, "goodsClassifyId"));
        int size = (int) Math.max(1, num(p, "pageSize", 20)), page = (int) Math.max(1, num(p, "pageNum", 1));
        return map("total", list.size(), "rows", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    private void preCheck(Customer c, JsonObject g) {
        if (remaining(g) <= 0) throw new Fail(450, "this item is out of stock");
        if (c.point < g.get("price").getAsInt()) throw new Fail(424, "not enough points");
    }

    private Object exchange(Customer c, JsonObject p) {
        JsonObject g = goodsOrFail(req(p, "goodsId"));
        preCheck(c, g);
        boolean promo = "Promo".equals(g.get("goodsType").getAsString());
        String address = null;
        if (!promo) {
            req(p, "name");
            req(p, "phone");
            address = req(p, "address");
            areaOrFail(req(p, "prov") + "/" + req(p, "city") + "/" + req(p, "area"));
        }
        String id = g.get("goodsId").getAsString();
        sold.merge(id, 1, Integer::sum);
        points(c, -g.get("price").getAsInt(), "Exchange " + g.get("goodsTitle").getAsString());
        String code = null;
        if (promo && g.has("couponCode")) code = grantCoupon(c, cat.couponTemplate(g.get("couponCode").getAsString())).detailId;
        c.exchanges.add(0, map("exchangeId", "E" + next(), "exchangeName", g.get("goodsTitle").getAsString(),
                "exchangeTitle", g.get("goodsTitle").getAsString(), "exchangeContent", g.get("goodsContent").getAsString(),
                "usedScore", g.get("price").getAsLong(), "image", g.get("goodsUrl").getAsString(), "createTime", now(),
                "sender", "points shop", "receiverName", str(p, "name"), "receiverPhone", str(p, "phone"), "receiverProv", str(p, "prov"),
                "receiverCity", str(p, "city"), "receiverArea", str(p, "area"), "receiverAddress", address, "billCode", null,
                "waybillStatus", promo ? "" : "PENDING", "exchangeType", g.get("goodsType").getAsString(), "exchangeCode", code,
                "exchangePhone", c.phoneNumber, "exchangeSource", "APP"));
        return null;
    }

    private Object exchangeRecords(Customer c, JsonObject p) {
        String type = str(p, "goodsType");
        // The old history tabs ask by number: 1 (or 01) physical goods, 2 (or 02) vouchers.
        if (type != null && type.matches("0?[12]")) type = type.endsWith("1") ? "Goods" : "Promo";
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : c.exchanges) if (empty(type) || type.equals(r.get("exchangeType"))) list.add(r);
        int size = (int) Math.max(1, num(p, "pageSize", 20)), page = (int) Math.max(1, num(p, "pageNum", 1));
        return map("rows", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)), "total", list.size());
    }

    /** The latest exchanges of all customers, phone numbers masked. */
    private Object winList() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Customer c : customers.values())
            for (Map<String, Object> r : c.exchanges) all.add(map("awardName", r.get("exchangeName"), "phoneNumber", maskPhone(c.phoneNumber), "t", r.get("createTime")));
        all.sort(Comparator.comparing(m -> (String) m.get("t"), Comparator.reverseOrder()));
        List<Map<String, Object>> list = new ArrayList<>(all.subList(0, Math.min(10, all.size())));
        list.forEach(m -> m.remove("t"));
        return list;
    }
}
