// Stand-in for the app's server, which can't be had: answers the app's calls (api/*, captcha images, update APK) on loopback, state in memory.
package phyt.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {
    static final String DATA = "stubs/server/data/";
    static final long SESSION_IDLE_MS = 30 * 60 * 1000L, SMS_GAP_MS = 60 * 1000L;
    static final int VERSION_CODE = 2;
    static final String[] BANNERS = {"Sign up", "Gift 5888", "Safety"};

    static class Tender {
        String product, time;
        double money;
        int status;
    }

    static class User {
        String id, name, phone, password, realName, bankNo, bankName, gesture, imei;
        int vip;
        boolean newUser;
        double balance, reward, rewardUsed, withdrawn, xcb;
        List<Tender> tenders = new ArrayList<>();
    }

    static class Session {
        User user;
        String jsession;
        long used;
    }

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final List<JsonObject> products = new ArrayList<>();
    private final JsonObject newProduct;
    private final List<User> users;
    private final Map<String, Session> sessions = new HashMap<>();      // ci_session_id -> session
    private final Map<String, String> captchas = new HashMap<>();       // seed -> code
    private final Map<String, Integer> failCounts = new HashMap<>();    // login name -> failures
    private final Map<String, String> smsCodes = new HashMap<>();       // purpose:phone -> code
    private final Map<String, Long> smsTimes = new HashMap<>();         // purpose:phone -> sent at
    private final Map<String, String> lastSms = new HashMap<>();        // phone -> last code
    private final Map<String, String> resetTickets = new HashMap<>();   // JSESSIONID -> phone
    private String verifiedReset;                                       // phone whose reset code was checked last
    private final List<String> feedback = new ArrayList<>();
    private final byte[] apk;
    private int nextId;

    private StubServer() throws IOException {
        long now = System.currentTimeMillis() / 1000;
        try (Reader in = reader("products.json")) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            newProduct = opened(seed.getAsJsonObject("newUser"), now);
            for (JsonElement e : seed.getAsJsonArray("products")) products.add(opened(e.getAsJsonObject(), now));
        }
        try (Reader in = reader("users.json")) {
            users = new ArrayList<>(Arrays.asList(gson.fromJson(new JsonParser().parse(in).getAsJsonObject().get("users"), User[].class)));
        }
        for (User u : users) nextId = Math.max(nextId, Integer.parseInt(u.id) + 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"phyt.android.com.phyt\" android:versionCode=\"" + VERSION_CODE + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        apk = bytes.toByteArray();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this);
        http.setExecutor(pool);
    }

    private static Reader reader(String file) throws IOException {
        return new InputStreamReader(Files.newInputStream(Paths.get(DATA + file)), StandardCharsets.UTF_8);
    }

    /** stime from the seed's opensIn (seconds from now); status 1 once fully raised, else 0 (on sale). */
    private static JsonObject opened(JsonObject p, long now) {
        p.addProperty("stime", now + p.remove("opensIn").getAsLong());
        p.addProperty("status", p.get("raisedAmount").getAsDouble() >= p.get("amount").getAsDouble() ? 1 : 0);
        return p;
    }

    /** Starts listening on 127.0.0.1 at a free port, with fresh state from the seed files. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        System.out.println("[server] listening on " + server.url());
        return server;
    }

    /** start() and points the app at it (system property phyt.server, read by RetrofitClient). */
    public static StubServer startForApp() throws IOException {
        StubServer server = start();
        System.setProperty("phyt.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // Test-only views of the state; the app itself sees only HTTP.
    public synchronized String captcha(String seed) {
        return captchas.computeIfAbsent(seed, s -> token(4, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"));
    }

    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The live product list, for tests that need more or fewer products of a kind. */
    public List<JsonObject> products() {
        return products;
    }

    public synchronized void endSessions() {
        sessions.clear();
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), "&", p);
            parse(new String(readAll(ex), StandardCharsets.UTF_8), "&", p);
            Map<String, String> cookies = new HashMap<>();
            parse(ex.getRequestHeaders().getFirst("Cookie"), ";", cookies);
            Object reply = route(ex, ex.getRequestURI().getPath().substring(1), p, cookies);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String type = reply == apk ? "application/vnd.android.package-archive" : reply instanceof byte[] ? "image/png"
                    : reply instanceof String ? "text/xml; charset=utf-8" : "application/json; charset=utf-8";
            byte[] body = reply instanceof byte[] ? (byte[]) reply : (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length); // the JDK server adds the Date header (server time) to every reply
            ex.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> p, Map<String, String> cookies) throws IOException {
        String phone = p.get("phone");
        switch (path) {
            case "v2/login/get_captcha.raw":
            case "v3/login/get_captcha.raw":
                return png(100, 36, new Color(0xFFF3E0), new Color(0x1A237E), captcha(p.get("seed")));
            case "v2/login/get_login_fail_count.raw":
                return reply(0, "success", "loginFailCount", fails(p.get("username")));
            case "v3/login/do_login.raw": {
                String name = p.get("username");
                int fails = fails(name);
                if (fails >= 3 && !captchaOk(p)) return reply(2010, "验证码错误", "loginFailCount", fails);
                User u = user(name);
                if (u == null || !u.password.equals(p.get("password"))) {
                    failCounts.put(name, ++fails);
                    return reply(9999, "用户名或密码错误", "loginFailCount", fails);
                }
                failCounts.remove(name);
                return newSession(ex, u);
            }
            case "v2/register/send_sms_code.raw":
                if (!captchaOk(p)) return reply(2010, "图形验证码不正确");
                if (byPhone(phone) != null) return reply(1007, "手机号码已存在");
                return sendSms("register", phone);
            case "v2/register/register_by_phone.raw": {
                String name = p.get("username");
                if (name == null || !name.matches("\\w+")) return reply(1006, "用户名包含被过滤字符");
                if (byPhone(phone) != null) return reply(1007, "手机号码已存在");
                if (user(name) != null) return reply(1004, "用户名已存在");
                if (!checkSms("register", phone, p.get("sms_code"))) return reply(2011, "手机验证码认证失败");
                User u = new User();
                u.id = String.valueOf(nextId++);
                u.name = name;
                u.phone = phone;
                u.password = p.get("password");
                u.newUser = true;
                users.add(u);
                return newSession(ex, u);
            }
            case "v2/password/request_sms_code.raw": {
                if (!captchaOk(p)) return reply(2010, "图形验证码不正确");
                if (byPhone(phone) == null) return reply(1008, "手机号码未注册");
                String ticket = token(24, null);
                resetTickets.put(ticket, phone);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + ticket);
                return reply(0, "success");
            }
            case "v2/password/send_sms_code.raw":
                if (phone == null || !phone.equals(resetTickets.get(cookies.get("JSESSIONID")))) return reply(1009, "会话已失效");
                if (!captchaOk(p)) return reply(2010, "图形验证码不正确");
                return sendSms("reset", phone);
            case "v2/password/verify_sms_code.raw":
                if (!checkSms("reset", phone, p.get("sms_code"))) return reply(2011, "手机验证码错误");
                verifiedReset = phone;
                return reply(0, "success");
            case "v2/register/check_phone.raw": // the reset's step two sends the new password in "phone"
                if (verifiedReset == null || phone == null) return reply(1010, "请先验证手机");
                byPhone(verifiedReset).password = phone;
                verifiedReset = null;
                return reply(0, "success");
            case "v2/project/index_list.raw":
                return reply(0, "success", "rows", page(products, p));
            case "v2/project/list.raw": {
                List<JsonObject> kind = new ArrayList<>();
                for (JsonObject o : products) if (o.get("type").getAsString().equals(p.get("type"))) kind.add(o);
                return reply(0, "success", "rows", page(kind, p));
            }
            case "v2/project/new_product.raw":
                return reply(0, "success", "data", newProduct);
            case "v2/index/slider.raw":
                return "<sliders>" + slider(1, "phyt/wechat/user/register.shtml") + slider(2, "app/wechat/active/tyj_zc/step01.shtml")
                        + slider(3, "phyt/wechat/safety.shtml") + "</sliders>";
            case "v2/common/server_time.raw":
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            case "v2/app/version.raw":
                return "<update><version>" + VERSION_CODE + "</version><name>phyt 1.1</name><url>" + url() + "download/phyt.apk</url></update>";
            case "v2/gesture/gesture_login.raw": {
                User u = byId(p.get("uid"));
                if (u == null || u.gesture == null || !Objects.equals(u.imei, p.get("imei"))) return reply(1009, "登录已失效");
                if (!u.gesture.equals(p.get("gesture"))) return reply(-3, "手势密码错误");
                Map<String, Object> r = newSession(ex, u);
                r.put("state", 1);
                return r;
            }
        }
        if (path.startsWith("images/slider")) {
            return png(720, 300, new Color(0x1565C0), Color.WHITE, BANNERS[Integer.parseInt(path.replaceAll("\\D", "")) - 1]);
        }
        if (path.startsWith("download/") && path.endsWith(".apk")) return apk;
        if (!path.startsWith("v2/user/") && !path.startsWith("v2/account/") && !path.startsWith("v2/gesture/")) return null;
        User u = session(cookies);
        if (u == null) return reply(1009, "登录已失效");
        switch (path) {
            case "v2/user/check_session.raw":
                return reply(0, "success", "uid", u.id, "uname", u.name);
            case "v2/user/base_info.raw":
            case "v2/user/base_info_update.raw":
                double invested = 0;
                for (Tender t : u.tenders) invested += t.money;
                return reply(0, "success", "vip", u.vip, "score", String.valueOf((long) (invested / 100)), "status", u.newUser ? 0 : 1);
            case "v2/account/virtual_account.raw":
                return reply(0, "success", "data", reply(0, "success", "status", u.newUser ? 0 : 1));
            case "v2/user/asset.raw":
                return reply(0, "success", "accountBalance", u.balance, "rewardMoney", u.reward, "earning", interest(u, 1),
                        "moneyWithdraw", u.withdrawn, "overdue", 0, "xcbTotalMoney", u.xcb);
            case "v2/user/trade_info.raw":
                double virtual = u.newUser ? 0 : 5888 * rate(newProduct) / 100 * newProduct.get("period").getAsInt() / 365;
                return reply(0, "success", "deductedReward", money(u.rewardUsed), "profitingRetain", money(interest(u, 0)),
                        "receivedRetain", money(interest(u, 1)), "virtualRetain", money(virtual));
            case "v2/user/xcb_info.raw":
                return reply(0, "success", "money", money(u.xcb), "rate", "4.20", "sumIncome", money(u.xcb * 0.042 / 12),
                        "availableMoneyLeft", money(u.xcb), "isRedeem", u.xcb > 0 ? 1 : 0);
            case "v2/user/person_info.raw":
                return reply(0, "success", "isCheckedIdentification", u.realName == null ? 0 : 1, "realName", u.realName,
                        "isCheckedBankCard", u.bankNo == null ? 0 : 1, "bankNo", u.bankNo, "bankName", u.bankName,
                        "isCheckedMobile", u.phone == null ? 0 : 1, "telephone", u.phone);
            case "v2/user/feedback.raw":
                if (p.get("content") == null || p.get("content").trim().isEmpty()) return reply(1, "内容为空");
                feedback.add(u.id + ": " + p.get("content"));
                return reply(0, "success");
            case "v2/user/tender_list.raw":
                return tenders(u, p);
            case "v2/gesture/set_gesture.raw":
                if (p.get("gesture") == null || p.get("gesture").length() < 4) return reply(2, "手势密码无效");
                u.gesture = p.get("gesture");
                u.imei = p.get("imei");
                return reply(1, "success");
        }
        return null;
    }

    private Map<String, Object> tenders(User u, Map<String, String> p) {
        List<Tender> mine = new ArrayList<>();
        for (Tender t : u.tenders) if (String.valueOf(t.status).equals(p.get("status"))) mine.add(t);
        Collections.sort(mine, (a, b) -> b.time.compareTo(a.time));
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0, retain = 0, received = 0;
        for (Tender t : mine) {
            JsonObject product = product(t.product);
            double r = retain(t);
            total += t.money;
            retain += r;
            if (t.status == 1) received += r;
            rows.add(reply(0, "success", "sn", "T" + u.id + "-" + t.time.replaceAll("\\D", ""), "conSn", product.get("conSn").getAsString(),
                    "loanId", product.get("id").getAsInt(), "loanType", product.get("type").getAsInt(), "rate", rate(product),
                    "deadline", product.get("conDeadline").getAsInt(), "refundType", product.get("refundType").getAsInt(),
                    "investMoney", money(t.money), "investTime", t.time, "status", t.status, "totalRetain", money(r),
                    "profitingRetain", money(t.status == 0 ? r : 0), "receivedRetain", money(t.status == 1 ? r : 0), "refundRetain", money(0)));
        }
        return reply(0, "success", "data", reply(0, "success", "rows", page(rows, p), "total", mine.size(),
                "totalInvestMoney", money(total), "totalRetain", money(retain), "totalReceivedRetain", money(received)));
    }

    /** Interest of a tender: money x yearly rate x months (conDeadline) / 12. */
    private double retain(Tender t) {
        JsonObject product = product(t.product);
        return t.money * rate(product) / 100 * product.get("conDeadline").getAsInt() / 12;
    }

    private double interest(User u, int status) {
        double sum = 0;
        for (Tender t : u.tenders) if (t.status == status) sum += retain(t);
        return Math.round(sum * 100) / 100.0;
    }

    private static double rate(JsonObject product) {
        return product.get("rate").getAsDouble();
    }

    private JsonObject product(String id) {
        for (JsonObject o : products) if (o.get("id").getAsString().equals(id)) return o;
        return newProduct;
    }

    /** The page-th (1-based) slice of rows items. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int rows = Integer.parseInt(p.getOrDefault("rows", "10")), page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int from = Math.min(all.size(), (page - 1) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    private String slider(int n, String href) {
        return "<slider><url>" + url() + "images/slider" + n + ".png</url><href>" + href + "</href></slider>";
    }

    private Map<String, Object> newSession(HttpExchange ex, User u) {
        Session s = new Session();
        s.user = u;
        s.jsession = token(32, null);
        s.used = System.currentTimeMillis();
        String ci = token(32, null);
        sessions.put(ci, s);
        ex.getResponseHeaders().add("Set-Cookie", "cookie_user_id=" + u.id);
        ex.getResponseHeaders().add("Set-Cookie", "ci_session_id=" + ci);
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + s.jsession);
        return reply(0, "success", "uid", u.id, "uname", u.name);
    }

    /** The user of a live session named by the cookies, or null (unknown, ended or idle too long). */
    private User session(Map<String, String> cookies) {
        Session s = sessions.get(cookies.get("ci_session_id"));
        long now = System.currentTimeMillis();
        if (s == null || now - s.used > SESSION_IDLE_MS || !s.user.id.equals(cookies.get("cookie_user_id"))
                || !s.jsession.equals(cookies.get("JSESSIONID"))) return null;
        s.used = now;
        return s.user;
    }

    private Map<String, Object> sendSms(String purpose, String phone) {
        String key = purpose + ":" + phone;
        Long sent = smsTimes.get(key);
        if (sent != null && System.currentTimeMillis() - sent < SMS_GAP_MS) return reply(2019, "发送验证码失败");
        String code = token(6, "0123456789");
        smsCodes.put(key, code);
        smsTimes.put(key, System.currentTimeMillis());
        lastSms.put(phone, code);
        System.out.println("[server] SMS to " + phone + " (" + purpose + "): " + code);
        return reply(0, "success");
    }

    /** A right code is used up. */
    private boolean checkSms(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        if (code == null || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    private boolean captchaOk(Map<String, String> p) {
        String code = captchas.get(p.get("seed"));
        return code != null && code.equalsIgnoreCase(p.get("code"));
    }

    private int fails(String name) {
        return failCounts.getOrDefault(name, 0);
    }

    private User user(String nameOrPhone) {
        for (User u : users) if (u.name.equals(nameOrPhone) || u.phone.equals(nameOrPhone)) return u;
        return null;
    }

    private User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User byId(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    private String token(int length, String chars) {
        if (chars == null) chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static Map<String, Object> reply(int state, String msg, Object... fields) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", state);
        r.put("msg", msg);
        for (int i = 0; i < fields.length; i += 2) r.put((String) fields[i], fields[i + 1]);
        return r;
    }

    /** A PNG with text drawn on a plain background (captcha codes, slider banners). */
    private static byte[] png(int w, int h, Color background, Color ink, String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, w, h);
        g.setColor(ink);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(h * 2 / 3, w / text.length())));
        g.drawString(text, h / 4, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String text, String separator, Map<String, String> into) throws IOException {
        if (text == null) return;
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq).trim(), value = pair.substring(eq + 1).trim();
            into.put(key, separator.equals("&") ? URLDecoder.decode(value, "UTF-8") : value);
        }
    }
}
