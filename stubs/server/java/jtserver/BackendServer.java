// Stands in for the app's backend servers: router.do, the update console, the log-upload gateway and the pages and images they link to, on 127.0.0.1.
package jtserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One loopback server for every host the app names. Paths:
 * app-web/router.do (the app's operations), app-web/img|sign|help|pay/... (images, proof of
 * delivery, FAQ pages, the e-wallet page), applicationManagement/queryApplicationVersion and
 * download/app.apk (update console), systemapi/... and oss/... (log upload).
 * Point the app at it with the system properties from {@link #systemProperties()}.
 */
public final class BackendServer {

    private static HttpServer server;
    private static ExecutorService pool;
    private static Router router;
    private static String base;

    private static String updateStrategy;
    private static String updateVersion = "V3.28.0";
    private static byte[] apk;
    private static final Map<String, Long> uploadSlots = new HashMap<>();
    private static final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private static final List<String> appliedLogs = new ArrayList<>();

    private BackendServer() {
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + url);
        System.out.println("  router.do      " + url + "app-web/router.do");
        System.out.println("  update console " + url + "applicationManagement/queryApplicationVersion");
        System.out.println("  log gateway    " + url + "systemapi/");
        StringBuilder flags = new StringBuilder();
        systemProperties().forEach((k, v) -> flags.append(" -D").append(k).append('=').append(v));
        System.out.println("  settings      " + flags);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with fresh state and returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        router = new Router(new Catalog(base), base);
        updateStrategy = null;
        updateVersion = "V3.28.0";
        apk = null;
        uploadSlots.clear();
        uploads.clear();
        appliedLogs.clear();
        server.createContext("/", BackendServer::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        router = null;
    }

    /** "http://127.0.0.1:port/", or null when stopped. */
    public static synchronized String baseUrl() {
        return server == null ? null : base;
    }

    /** Each URL setting the app reads, pointed at this server. */
    public static synchronized Map<String, String> systemProperties() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("jt.api.url", base + "app-web/");
        m.put("jt.jms.url", base + "app-web/");
        m.put("jt.terminal.url", base);
        m.put("jt.terminal.test.url", base);
        m.put("jt.terminal.uat.url", base);
        m.put("jt.terminal.pro.url", base);
        m.put("jt.log.test.url", base.substring(0, base.length() - 1));
        m.put("jt.log.uat.url", base.substring(0, base.length() - 1));
        m.put("jt.log.url", base.substring(0, base.length() - 1));
        return m;
    }

    // ------------------------------------------------------------------ server-side hooks for tests

    /** The last verification code issued for a phone number or e-mail address (what the SMS or mail would carry). */
    public static String lastCode(String phoneOrEmail) {
        synchronized (router) {
            return router.lastCode(phoneOrEmail);
        }
    }

    /** Update strategy the console answers: "0" forced, "2" weak, null none; versionCode is the offered version. */
    public static synchronized void setUpdate(String strategy, String versionCode) {
        updateStrategy = strategy;
        if (versionCode != null && !versionCode.equals(updateVersion)) {
            updateVersion = versionCode;
            apk = null;
        }
    }

    /** Moves an order (order ID or waybill) to "ON PROCESS", "DELIVERED" or "RETURN", as pick-up and delivery would. */
    public static void moveOrder(String orderIdOrWaybill, String status) {
        synchronized (router) {
            router.moveOrder(orderIdOrWaybill, status);
        }
    }

    /** Settles an e-wallet payment as the wallet would: paid or failed. */
    public static void completePayment(String payNo, boolean paid) {
        synchronized (router) {
            Router.Bill b = router.bill(null, payNo);
            if (!b.payStatus.equals("6")) throw new IllegalStateException("payment " + payNo + " is " + b.payStatus);
            router.setPaid(b, paid ? "1" : "2");
        }
    }

    /** Makes every current session expired. */
    public static void expireSessions() {
        synchronized (router) {
            router.sessions.values().forEach(s -> s.lastUsed = 0);
        }
    }

    /** Log files stored by the PUT of the upload URL, by key. */
    public static synchronized Map<String, byte[]> uploadedLogs() {
        return new LinkedHashMap<>(uploads);
    }

    /** Keys passed to fileParseApply. */
    public static synchronized List<String> appliedLogs() {
        return new ArrayList<>(appliedLogs);
    }

    // ------------------------------------------------------------------ HTTP

    private static void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String method = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            if (path.equals("/app-web/router.do") && method.equals("POST")) {
                String reply;
                Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
                synchronized (router) {
                    reply = signed(x, f) ? router.handle(f) : Router.GSON.toJson(Router.map("code", 400, "success", false, "desc", "sign does not match"));
                }
                send(x, 200, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app-web/img/")) {
                send(x, 200, "image/png", png(path, 96, 96));
            } else if (path.startsWith("/app-web/sign/")) {
                String bill = path.substring("/app-web/sign/".length()).replace(".png", "");
                boolean signed;
                synchronized (router) {
                    signed = router.signed(bill);
                }
                if (signed) send(x, 200, "image/png", png(bill, 240, 120));
                else send(x, 404, "text/plain", "no proof of delivery".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app-web/help/")) {
                help(x, path.substring("/app-web/help/".length()));
            } else if (path.startsWith("/app-web/pay/")) {
                payPage(x, path.substring("/app-web/pay/".length()), x.getRequestURI().getQuery());
            } else if (path.equals("/applicationManagement/queryApplicationVersion") && method.equals("POST")) {
                send(x, 200, "application/json; charset=UTF-8", versionCheck(x, body).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download/app.apk")) {
                x.getResponseHeaders().add("Content-Disposition", "attachment; filename=app.apk");
                send(x, 200, "application/vnd.android.package-archive", apk());
            } else if (path.equals("/systemapi/oss/getFileUploadUrl") && method.equals("POST")) {
                send(x, 200, "application/json; charset=UTF-8", uploadUrl(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/oss/") && method.equals("PUT")) {
                int code = storeUpload(path.substring("/oss/".length()), body);
                send(x, code, "text/plain", new byte[0]);
            } else if (path.equals("/systemapi/logCollect/fileParseApply") && method.equals("POST")) {
                send(x, 200, "application/json; charset=UTF-8", parseApply(body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(x, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The app signs each router.do call: header sign = md5("interface:<method>,time:<time header>,secretKey:YOUR_SECRET_KEY"),
     * with ",billCodes:<the data's billCodes>" before secretKey for order.massOrderTrack. A call with a sign or time
     * header must match it; calls with neither (the Flutter side's) pass.
     */
    private static boolean signed(HttpExchange x, Map<String, String> f) {
        String sign = x.getRequestHeaders().getFirst("sign"), time = x.getRequestHeaders().getFirst("time");
        if (sign == null && time == null) return true;
        if (sign == null || time == null) return false;
        String m = f.getOrDefault("method", ""), codes = "";
        if (m.equals("order.massOrderTrack")) {
            JsonElement b = Router.param(f.get("data")).get("billCodes");
            codes = ",billCodes:" + (b == null || b.isJsonNull() ? "null" : b.isJsonPrimitive() ? b.getAsString() : b.toString());
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(("interface:" + m + ",time:" + time + codes + ",secretKey:YOUR_SECRET_KEY").getBytes(StandardCharsets.UTF_8));
            return sign.equals(String.format("%032x", new BigInteger(1, d)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange x, int code, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A solid square whose colour follows the name, so each picture differs and shows. */
    private static byte[] png(String seed, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = (seed.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < h; y++) for (int i = 0; i < w; i++) img.setRGB(i, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void help(HttpExchange x, String code) throws IOException {
        JsonObject f = router.cat.faq(code);
        if (f == null) {
            send(x, 404, "text/plain", "unknown faqCode".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><body><h1>" + escape(f.get("title").getAsString()) + "</h1><p>" + escape(f.get("content").getAsString()) + "</p></body></html>";
        send(x, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The e-wallet page: ?result=1 pays, ?result=2 fails; then it links back to the app's return URL. */
    private static void payPage(HttpExchange x, String payNo, String query) throws IOException {
        String html;
        synchronized (router) {
            Router.Bill b;
            try {
                b = router.bill(null, payNo);
            } catch (Router.Fail f) {
                send(x, 404, "text/plain", "unknown payment".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (query != null && b.payStatus.equals("6") && (query.contains("result=1") || query.contains("result=2"))) {
                router.setPaid(b, query.contains("result=1") ? "1" : "2");
            }
            if (b.payStatus.equals("6")) {
                html = "<p>" + escape(b.payType) + " Rp " + b.payMoney + "</p><a href=\"?result=1\">Pay</a> <a href=\"?result=2\">Cancel</a>";
            } else {
                html = "<p>Payment status " + b.payStatus + "</p>" + (b.returnUrl == null ? "" : "<a href=\"" + escape(b.returnUrl) + "\">Back to the app</a>");
            }
        }
        send(x, 200, "text/html; charset=UTF-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ update console

    private static String terminal(int code, String msg, Object data) {
        return Router.GSON.toJson(Router.map("code", code, "msg", msg, "success", code == 1, "data", data));
    }

    /** Compares dotted versions such as "V3.27.0"; only the numbers count. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static synchronized String versionCheck(HttpExchange x, byte[] body) {
        if (x.getRequestHeaders().getFirst("appKey") == null) return terminal(401, "appKey header is required", null);
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return terminal(400, "body is not JSON", null);
        }
        String version = Router.str(req, "versionCode"), app = Router.str(req, "applicationCode");
        if (Router.empty(version) || Router.empty(app)) return terminal(400, "versionCode and applicationCode are required", null);
        if (updateStrategy == null || compareVersions(version, updateVersion) >= 0) return terminal(1, "success", null);
        Map<String, Object> strategy = Router.map("code", updateStrategy, "id", updateStrategy, "name", updateStrategy.equals("0") ? "forced" : "weak");
        return terminal(1, "success", Router.map("downloadLink", base + "download/app.apk",
                "updatePresentation", "Version " + updateVersion + " is available.", "updateStrategy", strategy,
                "versionCode", updateVersion, "upgradePackageSize", String.valueOf(apk().length)));
    }

    /** The old findMaxVersion answer: a higher number only while an update is offered. */
    static synchronized Map<String, Object> maxVersion() {
        String digits = updateVersion.replaceAll("[^0-9]", "");
        return Router.map("version", Router.map("versionCode", updateStrategy == null ? "1" : digits, "versionName", updateVersion,
                "size", String.valueOf(apk().length), "remark", "Version " + updateVersion));
    }

    /** A small package file for the download path, made once per start. */
    private static synchronized byte[] apk() {
        if (apk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nVersion: " + updateVersion + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            apk = out.toByteArray();
        }
        return apk;
    }

    // ------------------------------------------------------------------ log gateway

    private static String log(int code, String msg, Object data) {
        return Router.GSON.toJson(Router.map("code", code, "msg", msg, "data", data));
    }

    private static synchronized String uploadUrl(byte[] body) {
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String name = Router.str(req, "fileName");
        if (Router.empty(name) || name.contains("/")) return log(0, "fileName is required", null);
        String key = (Router.empty(Router.str(req, "moduleName")) ? "log" : Router.str(req, "moduleName")) + "/" + name;
        uploadSlots.put(key, (long) Router.num(req, "fileSize", -1));
        String type = Router.empty(Router.str(req, "contentType")) ? "application/octet-stream" : Router.str(req, "contentType");
        return log(1, "success", Router.map("key", key, "path", key, "url", base + "oss/" + key, "contentType", type));
    }

    private static synchronized int storeUpload(String key, byte[] body) {
        Long size = uploadSlots.get(key);
        if (size == null) return 403;
        if (size >= 0 && size != body.length) return 400;
        uploads.put(key, body);
        uploadSlots.remove(key);
        return 200;
    }

    private static synchronized String parseApply(byte[] body) {
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!req.has("filePaths") || !req.get("filePaths").isJsonArray() || req.getAsJsonArray("filePaths").size() == 0)
            return log(0, "filePaths is required", null);
        List<String> keys = new ArrayList<>();
        for (var e : req.getAsJsonArray("filePaths")) {
            if (e.isJsonNull() || !uploads.containsKey(e.getAsString())) return log(0, "file was not uploaded: " + e, null);
            keys.add(e.getAsString());
        }
        appliedLogs.addAll(keys);
        return log(1, "success", null);
    }
}
