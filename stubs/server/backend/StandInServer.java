/*
 * Stand-in for the app's backend (NetConfig.SERVERIP), which cannot be had here: a small server on
 * the JDK's HTTP server that answers the 38 endpoints the app calls, as the app reads them
 * (HTTP 200 with {"code":…, "data":…}). It checks each request's sign, keeps its state in memory
 * (users, SMS codes, comments and likes, collections, footprints, gold and its log, withdrawals,
 * feedback, shares, tips, avatars) and serves its content from seed.json beside it. Images are
 * placeholder PNGs drawn from their names.
 *
 * On its own: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.StandInServer -Dexec.args=8080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StandInServer {
    static final String APPKEY = "YOUR_APP_KEY";
    static final int PAGE = 10;
    static final Set<String> POSTS = Set.of("home/login", "home/platformLogin", "home/bindPlatform", "home/register",
            "member/password", "member/setHead", "review/add", "system/addFeedback");
    static final Map<String, String> PLATFORMS = Map.of("2", "qq", "3", "微信", "4", "微博");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final long started = System.currentTimeMillis() / 1000;
    private final Random random = new Random();
    private final HttpServer server;
    private String base;
    private int nextId = 1000;

    // state
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone|template -> code, time
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Integer> likes = new HashMap<>(); // mem_id|rev_id -> like id
    private final List<JsonObject> collections = new ArrayList<>();
    private final List<JsonObject> footprints = new ArrayList<>();
    private final List<JsonObject> goldLog = new ArrayList<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> shares = new ArrayList<>();
    private final Map<String, byte[]> heads = new HashMap<>();

    public StandInServer(int port) throws IOException {
        seed = gson.fromJson(new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject s = u.getAsJsonObject();
            JsonObject user = newUser(s.get("mem_account").getAsString(), s.get("mem_pwd").getAsString(),
                    s.get("mem_phone").getAsString(), "/img/head.png");
            user.addProperty("mem_nickname", s.get("mem_nickname").getAsString());
            user.addProperty("mem_sex", s.get("mem_sex").getAsString());
            user.addProperty("gold", s.get("mem_gold").getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public String start() {
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The push client id the member's device last logged in with, where the push service would reach it. */
    public synchronized String clientId(String account) {
        JsonObject u = find(users.values(), o -> o.get("account").getAsString().equals(account));
        return u == null ? null : jsonString(u, "mem_client_id");
    }

    public static void main(String[] args) throws IOException {
        String url = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("backend stand-in at " + url + " (run the app with -Dstudy.server=" + url + ")");
    }

    // ---- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/") || path.startsWith("/head/")) {
            body = path.startsWith("/head/") ? heads.get(path) : placeholder(path);
            type = "image/png";
        } else if (path.startsWith("/page/")) {
            JsonElement title = seed.getAsJsonObject("pages").get(path.substring(6));
            body = ("<html><head><title>" + (title == null ? "404" : title.getAsString()) + "</title></head><body><h1>"
                    + (title == null ? "404" : title.getAsString()) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Object answer;
            try {
                synchronized (this) {
                    answer = answer(path.replaceFirst("^/v2/", ""), ex.getRequestMethod(), p);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail(5000);
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query and form values: percent escapes are decoded, a raw '+' stays a '+'. */
    static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return p;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(decode(k), decode(v));
        }
        return p;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] placeholder(String path) {
        int hash = path.hashCode();
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(80 + (hash & 0x7f), 80 + ((hash >> 8) & 0x7f), 80 + ((hash >> 16) & 0x7f));
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- envelope, sign, identity

    static Map<String, Object> reply(int code, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("data", data);
        return r;
    }

    static Map<String, Object> ok(Object data) {
        return reply(200, data);
    }

    static Map<String, Object> fail(int code) {
        return reply(code, null);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** MD5(MD5(a + b + b[0..3]) + APPKEY). */
    static boolean passwordSign(String sign, String a, String b) {
        return a != null && b != null && b.length() >= 3 && md5(md5(a + b + b.substring(0, 3)) + APPKEY).equalsIgnoreCase(sign);
    }

    /** MD5(MD5(yyyyMMddHHmm + APPKEY) + uid), for any minute within five of now. */
    static boolean timeSign(String sign, String uid) {
        SimpleDateFormat minute = new SimpleDateFormat("yyyyMMddHHmm");
        long now = System.currentTimeMillis();
        for (int m = -5; m <= 5; m++) {
            if (md5(md5(minute.format(new Date(now + m * 60000L)) + APPKEY) + uid).equalsIgnoreCase(sign)) {
                return true;
            }
        }
        return false;
    }

    private boolean signed(String action, Map<String, String> p) {
        String sign = p.get("sign");
        switch (action) {
            case "home/login":
            case "home/register":
                return passwordSign(sign, p.get("mem_account"), p.get("mem_pwd"));
            case "home/platformLogin":
                return passwordSign(sign, p.get("mem_type"), p.get("mem_pla_openid"));
            case "member/password":
                return passwordSign(sign, p.get("pho_phone"), p.get("pho_code"));
            case "system/sendSms":
                return timeSign(sign, p.get("pho_phone"));
            default:
                return timeSign(sign, p.get("mem_id"));
        }
    }

    private JsonObject user(Map<String, String> p) {
        try {
            return users.get(Integer.parseInt(p.get("mem_id")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The member whose mem_id and mem_mark match; null for a stale mark or an unknown member. */
    private JsonObject member(Map<String, String> p) {
        JsonObject u = user(p);
        return u != null && u.get("mem_mark").getAsString().equals(p.get("mem_mark")) && !u.get("mem_mark").getAsString().isEmpty() ? u : null;
    }

    private JsonObject newUser(String account, String pwd, String phone, String head) {
        JsonObject u = new JsonObject();
        int id = users.size() + 1;
        u.addProperty("mem_id", String.valueOf(id));
        u.addProperty("account", account);
        u.addProperty("pwd", pwd);
        u.addProperty("mem_phone", phone);
        u.addProperty("mem_nickname", account);
        u.addProperty("mem_head", head);
        u.addProperty("mem_sex", "0");
        u.addProperty("gold", 0);
        u.addProperty("mem_on_system", "1");
        u.addProperty("mem_on_user", "1");
        u.addProperty("mem_reviews", 0);
        u.addProperty("mem_mark", "");
        u.add("platforms", new JsonObject());
        users.put(id, u);
        return u;
    }

    /** The user as login returns it, with a new mem_mark for this login. */
    private JsonObject login(JsonObject u, Map<String, String> p) {
        u.addProperty("mem_mark", Long.toHexString(random.nextLong()));
        u.addProperty("mem_client_id", p.get("mem_client_id"));
        u.addProperty("login_number", p.get("login_number"));
        JsonObject out = new JsonObject();
        for (String k : new String[] {"mem_id", "mem_mark", "mem_nickname", "mem_head", "mem_sex", "mem_reviews",
                "mem_phone", "mem_on_system", "mem_on_user"}) {
            out.add(k, u.get(k));
        }
        out.add("mem_head", new JsonPrimitive(url(u.get("mem_head").getAsString())));
        out.addProperty("mem_gold", String.valueOf(u.get("gold").getAsInt()));
        JsonArray opens = new JsonArray();
        for (String type : u.getAsJsonObject("platforms").keySet()) {
            opens.add(PLATFORMS.get(type));
        }
        out.add("mem_opens", opens);
        return out;
    }

    private String url(String path) {
        return path.startsWith("/") ? base + path : path;
    }

    private int smsCheck(String phone, String template, String code) {
        String[] sent = smsCodes.get(phone + "|" + template);
        if (sent == null || !sent[0].equals(code)) {
            return 4201;
        }
        return System.currentTimeMillis() / 1000 - Long.parseLong(sent[1]) > 600 ? 4208 : 200;
    }

    private JsonObject byPhone(String phone) {
        return find(users.values(), u -> phone != null && phone.equals(u.get("mem_phone").getAsString()));
    }

    static JsonObject find(Iterable<JsonObject> all, Predicate<JsonObject> test) {
        for (JsonObject o : all) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Adds quantity to the member's gold and logs it, newest first; returns the new balance. */
    private int gold(JsonObject u, String code, String desc, int quantity, String relation) {
        int before = u.get("gold").getAsInt();
        u.addProperty("gold", before + quantity);
        JsonObject log = new JsonObject();
        log.addProperty("gold_id", String.valueOf(++nextId));
        log.addProperty("mem_id", u.get("mem_id").getAsString());
        log.addProperty("mem_relation_id", relation);
        log.addProperty("gold_code", code);
        log.addProperty("gold_desc", desc);
        log.addProperty("gold_balance", before);
        log.addProperty("gold_quantity", quantity);
        log.addProperty("gold_addtime", String.valueOf(now()));
        goldLog.add(0, log);
        return before + quantity;
    }

    private int reward(String kind) {
        return seed.getAsJsonObject("rewards").get(kind).getAsInt();
    }

    private Map<String, Object> goldData(String key, int balance) {
        return ok(Map.of(key, String.valueOf(balance)));
    }

    // ---- content

    private JsonObject article(int id) {
        return find(iter(seed.getAsJsonArray("articles")), a -> a.get("inf_id").getAsInt() == id);
    }

    private JsonObject topic(int id) {
        return find(iter(seed.getAsJsonArray("topics")), t -> t.get("the_id").getAsInt() == id);
    }

    static List<JsonObject> iter(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private long addtime(JsonObject o) {
        return started - o.get("age_days").getAsLong() * 86400;
    }

    private int reviews(int infId) {
        int n = 0;
        for (JsonObject c : comments) {
            n += c.get("inf_id").getAsInt() == infId ? 1 : 0;
        }
        return n;
    }

    private JsonObject listItem(JsonObject a) {
        JsonObject o = new JsonObject();
        int id = a.get("inf_id").getAsInt();
        o.addProperty("inf_id", id);
        o.addProperty("inf_sees", a.has("inf_sees") ? a.get("inf_sees").getAsInt() : 0);
        o.addProperty("inf_reviews", reviews(id));
        o.add("inf_title", a.get("inf_title"));
        o.add("inf_label", a.get("inf_label"));
        o.add("inf_desc", a.get("inf_desc"));
        o.addProperty("inf_addtime", String.valueOf(addtime(a)));
        o.addProperty("inf_img", url(a.get("inf_img").getAsString()));
        return o;
    }

    private JsonObject ad(JsonObject a) {
        JsonObject o = a.deepCopy();
        if (!o.get("ab_img").getAsString().isEmpty()) {
            o.addProperty("ab_img", url(o.get("ab_img").getAsString()));
        }
        o.addProperty("ab_url", url(o.get("ab_url").getAsString()));
        return o;
    }

    private String collectionId(String memId, int type, String src) {
        JsonObject c = find(collections, o -> o.get("mem_id").getAsString().equals(memId)
                && o.get("mem_col_type").getAsString().equals(String.valueOf(type)) && o.get("mem_col_src").getAsString().equals(src));
        return c == null ? "0" : c.get("mem_col_id").getAsString();
    }

    private JsonObject withUrls(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.addProperty(k, url(c.get(k).getAsString()));
        }
        return c;
    }

    private static String day(long epoch, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(epoch * 1000));
    }

    // ---- endpoints

    Object answer(String action, String method, Map<String, String> p) {
        if (!POSTS.contains(action) && !"GET".equals(method)) {
            return fail(4101);
        }
        if (POSTS.contains(action) && !"POST".equals(method)) {
            return fail(4102);
        }
        if (!signed(action, p)) {
            return fail(4001);
        }
        JsonObject u;
        switch (action) {
            case "system/sendSms": {
                String phone = p.get("pho_phone");
                if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                    return fail(4501);
                }
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone + "|" + p.get("template"), new String[] {code, String.valueOf(now())});
                return ok(Map.of("pho_code", code));
            }
            case "home/register": {
                int check = smsCheck(p.get("mem_phone"), "register", p.get("pho_code"));
                if (check != 200) {
                    return fail(check);
                }
                if (byPhone(p.get("mem_phone")) != null) {
                    return fail(4331);
                }
                if (find(users.values(), o -> o.get("account").getAsString().equals(p.get("mem_account"))) != null) {
                    return fail(4332);
                }
                u = newUser(p.get("mem_account"), p.get("mem_pwd"), p.get("mem_phone"), "/img/head.png");
                storeHead(u, p.get("mem_head"));
                smsCodes.remove(p.get("mem_phone") + "|register");
                return ok(null);
            }
            case "home/login": {
                String account = p.get("mem_account");
                u = find(users.values(), o -> o.get("account").getAsString().equals(account)
                        || o.get("mem_phone").getAsString().equals(account));
                if (u == null) {
                    return fail(4301);
                }
                if (!u.get("pwd").getAsString().equals(p.get("mem_pwd"))) {
                    return fail(4302);
                }
                return ok(login(u, p));
            }
            case "home/platformLogin": {
                String type = p.get("mem_type");
                String openid = p.get("mem_pla_openid");
                u = find(users.values(), o -> openid.equals(jsonString(o.getAsJsonObject("platforms"), type)));
                if (u == null) {
                    u = newUser("", "", "", "/img/head.png");
                    u.addProperty("mem_nickname", p.getOrDefault("mem_nickname", ""));
                    u.getAsJsonObject("platforms").addProperty(type, openid);
                }
                return ok(login(u, p));
            }
            case "home/bindPlatform": {
                u = user(p);
                String type = p.get("mem_type");
                String openid = p.get("mem_pla_openid");
                if (u == null) {
                    return fail(4441);
                }
                if (find(users.values(), o -> openid != null && openid.equals(jsonString(o.getAsJsonObject("platforms"), type))) != null) {
                    return fail(4334);
                }
                u.getAsJsonObject("platforms").addProperty(type, openid);
                return ok(null);
            }
            case "member/password": {
                int check = smsCheck(p.get("pho_phone"), "pwd", p.get("pho_code"));
                if (check != 200) {
                    return fail(check);
                }
                u = byPhone(p.get("pho_phone"));
                if (u == null) {
                    return fail(4442);
                }
                u.addProperty("pwd", p.get("mem_pwd"));
                smsCodes.remove(p.get("pho_phone") + "|pwd");
                return ok(null);
            }
            case "information/tops": {
                JsonArray list = new JsonArray();
                for (JsonObject t : iter(seed.getAsJsonArray("tops"))) {
                    list.add(withUrls(t, "inf_top_img"));
                }
                JsonObject top = seed.getAsJsonObject("ads").getAsJsonObject("tops");
                return ok(top == null ? Map.of("list", list) : Map.of("list", list, "ab", ad(top)));
            }
            case "information/list": {
                List<JsonObject> all = iter(seed.getAsJsonArray("articles"));
                all.sort((a, b) -> Long.compare(addtime(b), addtime(a)));
                int pages = (all.size() + PAGE - 1) / PAGE;
                int page = Math.max(1, parseInt(p.get("page_id"), 1));
                JsonArray list = new JsonArray();
                for (JsonObject a : all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))) {
                    JsonObject item = listItem(a);
                    JsonArray imgs = new JsonArray();
                    imgs.add(item.remove("inf_img"));
                    item.add("inf_img", imgs);
                    item.addProperty("img_num", 1);
                    list.add(item);
                }
                JsonArray ads = new JsonArray();
                for (JsonObject a : iter(seed.getAsJsonObject("ads").getAsJsonArray("list"))) {
                    ads.add(ad(a));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("pages", pages);
                data.put("current", page);
                data.put("list", list);
                data.put("ab", ads);
                return ok(data);
            }
            case "information/info": {
                JsonObject a = article(parseInt(p.get("inf_id"), -1));
                if (a == null) {
                    return fail(4443);
                }
                a.addProperty("inf_sees", (a.has("inf_sees") ? a.get("inf_sees").getAsInt() : 0) + 1);
                JsonObject o = listItem(a);
                o.addProperty("inf_addtime", addtime(a));
                o.add("inf_content", a.get("inf_content"));
                o.add("inf_auther", a.get("inf_auther"));
                o.add("inf_source", a.get("inf_source"));
                o.addProperty("share_url", base + "/page/article" + a.get("inf_id").getAsInt());
                String memId = p.getOrDefault("mem_id", "0");
                o.addProperty("mem_col_id", collectionId(memId, 1, String.valueOf(a.get("inf_id").getAsInt())));
                u = user(p);
                if (u != null) {
                    o.addProperty("foo_id", footprint(u, a));
                }
                return ok(o);
            }
            case "information/share":
            case "member/shareApp": {
                boolean app = action.equals("member/shareApp");
                JsonObject share = new JsonObject();
                share.addProperty("mem_id", p.get("mem_id"));
                share.addProperty("sha_src", app ? "app" : p.get("sha_src"));
                share.addProperty("sha_platform", p.get("sha_platform"));
                shares.add(share);
                u = user(p);
                if (u == null) {
                    return ok(null);
                }
                String kind = app ? "share_app" : "share_information";
                return goldData("gold", gold(u, kind, app ? "分享应用" : "分享资讯", reward(kind), "0"));
            }
            case "review/list": {
                int infId = parseInt(p.get("inf_id"), -1);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject c : comments) {
                    if (c.get("inf_id").getAsInt() == infId) {
                        mine.add(0, c);
                    }
                }
                if (mine.isEmpty()) {
                    return fail(4443);
                }
                int page = Math.max(1, parseInt(p.get("page_id"), 1));
                JsonArray list = new JsonArray();
                for (JsonObject c : mine.subList(Math.min(mine.size(), (page - 1) * PAGE), Math.min(mine.size(), page * PAGE))) {
                    JsonObject o = c.deepCopy();
                    JsonObject author = users.get(o.remove("mem_id").getAsInt());
                    o.remove("inf_id");
                    o.add("mem_nickname", author.get("mem_nickname"));
                    o.addProperty("mem_head", url(author.get("mem_head").getAsString()));
                    Integer like = likes.get(p.get("mem_id") + "|" + c.get("inf_rev_id").getAsInt());
                    o.addProperty("rev_like_id", like == null ? "0" : String.valueOf(like));
                    list.add(o);
                }
                return ok(Map.of("pages", (mine.size() + PAGE - 1) / PAGE, "list", list));
            }
            case "review/myList": {
                JsonArray list = new JsonArray();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject c = comments.get(i);
                    if (c.get("mem_id").getAsString().equals(p.get("mem_id"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("inf_rev_id", String.valueOf(c.get("inf_rev_id").getAsInt()));
                        o.addProperty("inf_id", String.valueOf(c.get("inf_id").getAsInt()));
                        o.add("inf_title", article(c.get("inf_id").getAsInt()).get("inf_title"));
                        o.addProperty("inf_rev_is_hidden", "0");
                        o.add("inf_rev_content", c.get("inf_rev_content"));
                        o.add("inf_rev_addtime", c.get("inf_rev_addtime"));
                        o.add("inf_like_id", c.get("inf_rev_likes"));
                        list.add(o);
                    }
                }
                return ok(Map.of("pages", 1, "list", list));
            }
            case "gold/readInformation": {
                u = member(p);
                if (u == null) {
                    return fail(4303);
                }
                return goldData("gold", gold(u, "read_information", "阅读资讯", reward("read_information"), "0"));
            }
            default:
                break;
        }
        return memberAnswer(action, p);
    }

    /** The content reads, then the endpoints that need a signed-in member (mem_id with its current mem_mark). */
    private Object memberAnswer(String action, Map<String, String> p) {
        switch (action) {
            case "thematic/hot": {
                JsonArray list = new JsonArray();
                for (JsonObject t : iter(seed.getAsJsonArray("topics"))) {
                    JsonObject o = new JsonObject();
                    o.add("the_id", t.get("the_id"));
                    o.addProperty("the_img", url(t.get("the_img").getAsString()));
                    o.add("the_is_top", t.get("the_is_top"));
                    o.addProperty("the_num", t.getAsJsonArray("info").size());
                    list.add(o);
                }
                return ok(list);
            }
            case "thematic/list": {
                String month = p.getOrDefault("foo_day", "").length() >= 6 ? p.get("foo_day").substring(0, 6) : "";
                JsonArray list = new JsonArray();
                for (JsonObject t : iter(seed.getAsJsonArray("topics"))) {
                    if (day(addtime(t), "yyyyMM").equals(month)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("the_id", String.valueOf(t.get("the_id").getAsInt()));
                        o.addProperty("the_img", url(t.get("the_img").getAsString()));
                        o.add("the_title", t.get("the_title"));
                        o.addProperty("the_addtime", String.valueOf(addtime(t)));
                        list.add(o);
                    }
                }
                return ok(list);
            }
            case "thematic/info": {
                JsonObject t = topic(parseInt(p.get("the_id"), -1));
                if (t == null) {
                    return fail(4443);
                }
                JsonObject o = new JsonObject();
                o.add("the_id", t.get("the_id"));
                o.add("the_title", t.get("the_title"));
                o.add("the_desc", t.get("the_desc"));
                o.addProperty("the_banner", url(t.get("the_banner").getAsString()));
                o.addProperty("mem_col_id", collectionId(p.getOrDefault("mem_id", "0"), 2, String.valueOf(t.get("the_id").getAsInt())));
                o.addProperty("share_url", base + "/page/topic" + t.get("the_id").getAsInt());
                JsonArray info = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("info")) {
                    JsonObject item = listItem(article(id.getAsInt()));
                    item.remove("inf_desc");
                    info.add(item);
                }
                o.add("info", info);
                return ok(o);
            }
            case "plot/list": {
                JsonArray list = new JsonArray();
                for (JsonObject t : iter(seed.getAsJsonArray("plots"))) {
                    JsonObject o = withUrls(t, "plot_img");
                    if (!o.get("plot_url").getAsString().isEmpty()) {
                        o.addProperty("plot_url", url(o.get("plot_url").getAsString()));
                    }
                    o.addProperty("plot_num", o.remove("info").getAsJsonArray().size());
                    list.add(o);
                }
                return ok(list);
            }
            case "plot/info": {
                JsonObject plot = find(iter(seed.getAsJsonArray("plots")), t -> t.get("plot_id").getAsString().equals(p.get("plot_id")));
                if (plot == null) {
                    return fail(4443);
                }
                JsonArray list = new JsonArray();
                for (JsonElement id : plot.getAsJsonArray("info")) {
                    JsonObject item = listItem(article(id.getAsInt()));
                    item.addProperty("inf_id", String.valueOf(id.getAsInt()));
                    list.add(item);
                }
                return ok(list);
            }
            case "system/getTools": {
                JsonArray list = new JsonArray();
                for (JsonObject t : iter(seed.getAsJsonArray("tools"))) {
                    JsonObject o = withUrls(t, "tools_img");
                    if (!o.get("tools_url").getAsString().isEmpty()) {
                        o.addProperty("tools_url", url(o.get("tools_url").getAsString()));
                    }
                    list.add(o);
                }
                return ok(list);
            }
            case "ab/byInfo":
                return ok(ad(seed.getAsJsonObject("ads").getAsJsonObject("info")));
            default:
                break;
        }
        JsonObject u = member(p);
        if (u == null) {
            return fail(users.containsKey(parseInt(p.get("mem_id"), -1)) ? 4341 : 4441);
        }
        switch (action) {
            case "home/logout":
                u.addProperty("mem_mark", "");
                return ok(null);
            case "member/setHead": {
                String url = storeHead(u, p.get("mem_head"));
                return url == null ? fail(4005) : ok(Map.of("mem_head", url));
            }
            case "member/setNickname": {
                String name = p.getOrDefault("mem_nickname", "");
                if (name.isEmpty()) {
                    return fail(4011);
                }
                if (find(users.values(), o -> o != u && o.get("mem_nickname").getAsString().equals(name)) != null) {
                    return fail(4333);
                }
                u.addProperty("mem_nickname", name);
                return ok(null);
            }
            case "member/setSex":
            case "member/setOnSystem": {
                String key = action.equals("member/setSex") ? "mem_sex" : "mem_on_system";
                String value = p.get(key);
                if (!"1".equals(value) && !"2".equals(value)) {
                    return fail(4012);
                }
                u.addProperty(key, value);
                return ok(null);
            }
            case "member/phoneAuthentication":
            case "member/newPhoneAuthentication": {
                String phone = p.get("pho_phone");
                int check = smsCheck(phone, "register", p.get("pho_code"));
                if (check != 200) {
                    return fail(check);
                }
                if (byPhone(phone) != null) {
                    return fail(4331);
                }
                u.addProperty("mem_phone", phone);
                smsCodes.remove(phone + "|register");
                return ok(null);
            }
            case "review/add": {
                String content = p.getOrDefault("inf_rev_content", "");
                int infId = parseInt(p.get("inf_id"), -1);
                if (content.trim().isEmpty() || content.length() > 250 || article(infId) == null) {
                    return fail(4012);
                }
                JsonObject c = new JsonObject();
                c.addProperty("inf_rev_id", ++nextId);
                c.addProperty("inf_id", infId);
                c.addProperty("mem_id", u.get("mem_id").getAsString());
                c.addProperty("inf_rev_is_hidden", 0);
                c.addProperty("inf_rev_likes", "0");
                c.addProperty("inf_rev_content", content);
                c.addProperty("inf_rev_addtime", String.valueOf(now()));
                comments.add(c);
                u.addProperty("mem_reviews", u.get("mem_reviews").getAsInt() + 1);
                return ok(Map.of("mem_reviews", u.get("mem_reviews").getAsInt()));
            }
            case "review/like": {
                int revId = parseInt(p.get("inf_rev_id"), -1);
                JsonObject c = find(comments, o -> o.get("inf_rev_id").getAsInt() == revId);
                String key = u.get("mem_id").getAsString() + "|" + revId;
                if (c == null || likes.containsKey(key)) {
                    return fail(c == null ? 4443 : 4012);
                }
                likes.put(key, ++nextId);
                c.addProperty("inf_rev_likes", String.valueOf(Integer.parseInt(c.get("inf_rev_likes").getAsString()) + 1));
                return ok(Map.of("inf_rev_likes", c.get("inf_rev_likes").getAsString()));
            }
            case "collection/myList": {
                JsonArray list = new JsonArray();
                for (int i = collections.size() - 1; i >= 0; i--) {
                    JsonObject c = collections.get(i);
                    if (c.get("mem_id").getAsString().equals(u.get("mem_id").getAsString())
                            && c.get("mem_col_type").getAsString().equals(p.get("mem_col_type"))) {
                        JsonObject o = c.deepCopy();
                        o.remove("mem_id");
                        list.add(o);
                    }
                }
                return ok(Map.of("pages", 1, "list", list));
            }
            case "collection/add": {
                String type = p.get("mem_col_type");
                String src = p.getOrDefault("mem_col_src", "");
                JsonObject source = "2".equals(type) ? topic(parseInt(src, -1)) : "1".equals(type) ? article(parseInt(src, -1)) : null;
                if (source == null) {
                    return fail(4443);
                }
                String existing = collectionId(u.get("mem_id").getAsString(), Integer.parseInt(type), src);
                if (!"0".equals(existing)) {
                    return ok(Map.of("mem_col_id", existing));
                }
                JsonObject c = new JsonObject();
                c.addProperty("mem_col_id", String.valueOf(++nextId));
                c.addProperty("mem_id", u.get("mem_id").getAsString());
                c.addProperty("mem_col_type", type);
                c.addProperty("mem_col_src", src);
                c.add("mem_col_title", source.get("2".equals(type) ? "the_title" : "inf_title"));
                c.addProperty("mem_col_img", url(source.get("2".equals(type) ? "the_img" : "inf_img").getAsString()));
                c.addProperty("mem_col_addtime", String.valueOf(now()));
                collections.add(c);
                return ok(Map.of("mem_col_id", c.get("mem_col_id").getAsString()));
            }
            case "collection/del": {
                List<String> ids = List.of(p.getOrDefault("mem_col_ides", "").split(","));
                boolean removed = collections.removeIf(c -> c.get("mem_id").getAsString().equals(u.get("mem_id").getAsString())
                        && ids.contains(c.get("mem_col_id").getAsString()));
                return removed ? ok(null) : fail(4443);
            }
            case "footprint/month": {
                String month = p.getOrDefault("foo_day", "").length() >= 6 ? p.get("foo_day").substring(0, 6) : "";
                JsonArray days = new JsonArray();
                for (JsonObject f : footprints) {
                    String d = f.get("day").getAsString();
                    if (f.get("mem_id").getAsString().equals(u.get("mem_id").getAsString()) && d.startsWith(month)
                            && !days.contains(new JsonPrimitive(d))) {
                        days.add(d);
                    }
                }
                return ok(Map.of("days", days));
            }
            case "footprint/day": {
                JsonArray list = new JsonArray();
                for (int i = footprints.size() - 1; i >= 0; i--) {
                    JsonObject f = footprints.get(i);
                    if (f.get("mem_id").getAsString().equals(u.get("mem_id").getAsString()) && f.get("day").getAsString().equals(p.get("foo_day"))) {
                        JsonObject o = f.deepCopy();
                        o.remove("mem_id");
                        o.remove("day");
                        list.add(o);
                    }
                }
                return list.size() == 0 ? fail(4443) : ok(list);
            }
            case "gold/reward": {
                int quantity = parseInt(p.get("gold_quantity"), 0);
                if (quantity <= 0) {
                    return fail(4012);
                }
                if (quantity > u.get("gold").getAsInt()) {
                    return fail(4303);
                }
                JsonObject tip = new JsonObject();
                tip.addProperty("mem_id", u.get("mem_id").getAsString());
                tip.addProperty("rew_type", p.get("rew_type"));
                tip.addProperty("rew_src", p.get("rew_src"));
                tip.addProperty("quantity", quantity);
                shares.add(tip);
                return goldData("mem_gold", gold(u, "reward_defray", "打赏资讯", -quantity, p.getOrDefault("mem_relation_id", "0")));
            }
            case "gold/log": {
                JsonArray list = new JsonArray();
                for (JsonObject g : goldLog) {
                    if (g.get("mem_id").getAsString().equals(u.get("mem_id").getAsString())) {
                        list.add(g);
                    }
                }
                return ok(Map.of("pages", 1, "list", list));
            }
            case "gold/withdraw": {
                int witGold = parseInt(p.get("wit_gold"), 0);
                String name = p.getOrDefault("wit_realname", "");
                String account = p.getOrDefault("wit_account", "");
                if (!name.matches("[\\u4e00-\\u9fa5]{2,5}") || witGold < 100 || account.length() < 10 || account.length() > 50) {
                    return fail(4012);
                }
                if (find(withdrawals, w -> w.get("mem_id").getAsString().equals(u.get("mem_id").getAsString())
                        && w.get("status").getAsString().equals("pending")) != null) {
                    return fail(4352);
                }
                if (witGold > u.get("gold").getAsInt()) {
                    return fail(4303);
                }
                JsonObject w = new JsonObject();
                w.addProperty("mem_id", u.get("mem_id").getAsString());
                w.addProperty("wit_gold", witGold);
                w.addProperty("wit_account", account);
                w.addProperty("wit_realname", name);
                w.addProperty("status", "pending");
                withdrawals.add(w);
                gold(u, "withdraw", "兑换" + witGold / 10 + "元", -witGold, "0");
                return ok(null);
            }
            case "system/addFeedback": {
                String content = p.getOrDefault("fee_content", "");
                if (("1".equals(p.get("is_img")) ? p.getOrDefault("fee_img", "") : content).isEmpty()) {
                    return fail(4011);
                }
                JsonObject f = new JsonObject();
                f.addProperty("mem_id", u.get("mem_id").getAsString());
                f.addProperty("is_img", p.get("is_img"));
                f.addProperty("fee_content", content);
                f.addProperty("fee_img", p.getOrDefault("fee_img", ""));
                f.addProperty("time", now());
                feedback.add(f);
                return ok(null);
            }
            default:
                return fail(4443);
        }
    }

    private String footprint(JsonObject u, JsonObject a) {
        String today = day(now(), "yyyyMMdd");
        String src = String.valueOf(a.get("inf_id").getAsInt());
        JsonObject f = find(footprints, o -> o.get("mem_id").getAsString().equals(u.get("mem_id").getAsString())
                && o.get("day").getAsString().equals(today) && o.get("foo_src").getAsString().equals(src));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("foo_id", String.valueOf(++nextId));
            f.addProperty("mem_id", u.get("mem_id").getAsString());
            f.addProperty("foo_src", src);
            f.add("foo_title", a.get("inf_title"));
            f.addProperty("foo_addtime", String.valueOf(now()));
            f.addProperty("day", today);
            footprints.add(f);
        }
        return f.get("foo_id").getAsString();
    }

    /** Keeps an uploaded "data:image/…;base64," head and returns its URL; null when it is no image. */
    private String storeHead(JsonObject u, String dataUri) {
        if (dataUri == null || !dataUri.startsWith("data:image/") || !dataUri.contains(";base64,")) {
            return null;
        }
        try {
            byte[] bytes = Base64.getDecoder().decode(dataUri.substring(dataUri.indexOf(";base64,") + 8));
            String path = "/head/" + u.get("mem_id").getAsString() + "_" + (++nextId) + ".jpg";
            heads.put(path, bytes);
            u.addProperty("mem_head", path);
            return url(path);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String jsonString(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
