// Backend replacement: a stand-in for the real warmHome server. It answers the form POSTs that
// api.UserApi sends with {"error_code":"0","msg":"…","data":…}, from state held in memory and
// seeded from seed.json beside this class. SMS codes are printed on the console instead of sent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer implements HttpHandler {

    private static BackendServer current;

    private final String base;
    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();   // "phone#type" -> unused code
    private final Map<String, String> sent = new HashMap<>();    // "phone#type" -> last code sent
    private final Map<String, Integer> tokens = new HashMap<>(); // token -> user id
    private final Random random = new Random();

    /** Starts a server on the warmhome.api address with freshly seeded state (stopping any earlier one). */
    public static synchronized BackendServer start() {
        if (current != null) current.stop();
        try {
            current = new BackendServer(System.getProperty("warmhome.api", "http://127.0.0.1:8090/"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return current;
    }

    private BackendServer(String base) throws IOException {
        this.base = base;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            db = new JsonParser().parse(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        URI uri = URI.create(base);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        server.createContext(uri.getPath().isEmpty() ? "/" : uri.getPath(), this);
        server.start();
    }

    public void stop() {
        server.stop(0);
        synchronized (BackendServer.class) {
            if (current == this) current = null;
        }
    }

    // ---- accessors for tests (live state) ----

    /** The code SEND_SMS last made for this phone and purpose (1 login, 2 register, 3 forgot, 5 bind), or null. */
    public synchronized String lastSmsCode(String phone, int type) {
        return sent.get(phone + "#" + type);
    }

    /** Marks an unpaid order paid, found by its id or its order_num, as a payment notice would. */
    public synchronized boolean markOrderPaid(String orderId) {
        for (JsonObject o : where("orders", null, null)) {
            if ((s(o, "id").equals(orderId) || s(o, "order_num").equals(orderId)) && i(o, "status") == 0) {
                o.addProperty("status", 1);
                o.addProperty("pay_time", "" + now());
                o.addProperty("third_order", "42" + (1000000000L + random.nextInt(999999999)) + (100000 + random.nextInt(899999)));
                return true;
            }
        }
        return false;
    }

    /** The stored user with this phone (password included), or null. */
    public synchronized JsonObject findUser(String phone) {
        return find("users", "username", phone);
    }

    /** A valid token for the user with this phone, as a login would issue. */
    public synchronized String tokenFor(String phone) {
        return s(session(findUser(phone)), "token");
    }

    /** A stored table: users, user_houses, orders, user_coupons, problems, rooms, coupons, … */
    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** The stored config: edition, android_url, prices, … */
    public synchronized JsonObject config() {
        return db.getAsJsonObject("config");
    }

    // ---- HTTP ----

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ex.getHttpContext().getPath().length()).replaceFirst("^/", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] upload = null;
        String uploadName = "";
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!file.find()) {
                    p.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                } else if (upload == null && name.group(1).equals("image")) {
                    upload = value.getBytes(ISO_8859_1);
                    uploadName = file.group(1);
                }
            }
        } else {
            form(new String(body, UTF_8), p);
        }
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            reply(ex, 200, URLConnection.guessContentTypeFromName(path), files.get(path.substring(6)));
            return;
        }
        if (path.startsWith("page/") && db.getAsJsonObject("pages").has(path.substring(5))) {
            reply(ex, 200, "text/html; charset=utf-8", db.getAsJsonObject("pages").get(path.substring(5)).getAsString().getBytes(UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        if (path.equals("api/upload/image")) {
            try {
                user(p);
                if (upload == null) throw new Fail("1", "请选择图片");
                String ext = uploadName.matches(".*\\.[A-Za-z0-9]{1,5}") ? uploadName.substring(uploadName.lastIndexOf('.')) : ".jpg";
                String name = "upload-" + UUID.randomUUID().toString().substring(0, 8) + ext.toLowerCase();
                files.put(name, upload);
                out.addProperty("error", "0");
                out.addProperty("msg", "上传成功");
                out.addProperty("url", base + "files/" + name);
            } catch (Fail f) {
                out.addProperty("error", f.code.equals("10002") ? "1004" : f.code);
                out.addProperty("msg", f.getMessage());
            }
        } else {
            try {
                expireOrders();
                JsonElement data = route(path, p);
                if (data == null) {
                    reply(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                    return;
                }
                out.addProperty("error_code", "0");
                out.addProperty("msg", "操作成功");
                out.add("data", data);
            } catch (Fail f) {
                out.addProperty("error_code", f.code);
                out.addProperty("msg", f.getMessage());
                out.add("data", new JsonObject());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("error_code", "500");
                out.addProperty("msg", "服务器错误：" + e);
                out.add("data", new JsonObject());
            }
        }
        reply(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(UTF_8));
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- endpoints ----

    private JsonElement route(String path, Map<String, String> p) {
        JsonObject none = new JsonObject();
        switch (path) {
            // accounts
            case "api/sms/send": {
                String phone = need(p, "phone"), type = need(p, "type");
                if (!phone.matches("1\\d{10}")) throw new Fail("1", "手机号格式不正确");
                if (!Set.of("1", "2", "3", "5").contains(type)) throw new Fail("1", "短信类型错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone + "#" + type, code);
                sent.put(phone + "#" + type, code);
                System.out.println("[backend] SMS to " + phone + " (type " + type + "): code " + code);
                return none;
            }
            case "api/user/register": {
                String phone = need(p, "phone");
                if (find("users", "username", phone) != null) throw new Fail("1", "该手机号已注册");
                checkCode(phone, "2", need(p, "code"));
                addUser(phone, need(p, "password"));
                return none;
            }
            case "api/user/login": {
                JsonObject u = find("users", "username", need(p, "phone"));
                if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(need(p, "password"))) {
                    throw new Fail("1", "账号或密码错误");
                }
                return session(u);
            }
            case "api/user/sms_login": {
                String phone = need(p, "phone");
                JsonObject u = find("users", "username", phone);
                if (u == null) throw new Fail("1", "该手机号未注册");
                checkCode(phone, "1", need(p, "code"));
                return session(u);
            }
            case "api/user/forget_pwd": {
                String phone = need(p, "phone");
                JsonObject u = find("users", "username", phone);
                if (u == null) throw new Fail("1", "该手机号未注册");
                checkCode(phone, "3", need(p, "code"));
                u.addProperty("password", need(p, "password"));
                return none;
            }
            case "api/user/set_pwd": {
                JsonObject u = user(p);
                if (!s(u, "password").isEmpty() && !s(u, "password").equals(opt(p, "pwd", ""))) throw new Fail("1", "原密码错误");
                u.addProperty("password", need(p, "newpwd"));
                return none;
            }
            case "api/user/third_login": {
                JsonObject u = find("users", thirdField(need(p, "type")), need(p, "openid"));
                if (u == null) throw new Fail("10004", "该账号未绑定手机号");
                return session(u);
            }
            case "api/user/bind_mobile": {
                String field = thirdField(need(p, "type")), openid = need(p, "openid"), phone = need(p, "phone");
                JsonObject u = find("users", "username", phone), other = find("users", field, openid);
                if (other != null && other != u) throw new Fail("1", "该账号已绑定其他手机号");
                checkCode(phone, "5", need(p, "code"));
                if (u == null) u = addUser(phone, need(p, "password"));
                if (s(u, "password").isEmpty()) u.addProperty("password", need(p, "password"));
                if (s(u, "nickname").isEmpty()) u.addProperty("nickname", opt(p, "nickname", ""));
                if (s(u, "headimg").isEmpty()) u.addProperty("headimg", opt(p, "headimg", ""));
                u.addProperty(field, openid);
                return session(u);
            }
            case "api/user/bind_third": {
                JsonObject u = user(p), other = find("users", thirdField(need(p, "type")), need(p, "openid"));
                if (other != null && other != u) throw new Fail("1", "该账号已绑定其他手机号");
                u.addProperty(thirdField(p.get("type")), need(p, "openid"));
                return none;
            }
            case "api/user/unbind_third":
                user(p).addProperty(thirdField(need(p, "type")), "");
                return none;
            // profile
            case "api/user/info":
                return userOut(user(p), p.get("token"));
            case "api/user/set": {
                JsonObject u = user(p);
                if (p.containsKey("nickname")) u.addProperty("nickname", need(p, "nickname"));
                if (p.containsKey("headimg")) u.addProperty("headimg", need(p, "headimg"));
                if (p.containsKey("is_accept")) u.addProperty("is_accept", num(p, "is_accept"));
                return none;
            }
            case "api/user/auth": {
                JsonObject u = user(p);
                String name = need(p, "realname"), card = need(p, "id_card").toUpperCase();
                if (name.length() > 20 || !validIdCard(card)) {
                    if (i(u, "is_auth") != 1) u.addProperty("is_auth", 2);
                    throw new Fail("1", "姓名或身份证号有误，认证失败");
                }
                u.addProperty("realname", name);
                u.addProperty("id_card", card);
                u.addProperty("is_auth", 1);
                return none;
            }
            // houses
            case "api/house/village":
                user(p);
                return table("villages");
            case "api/house/build":
            case "api/house/unit": {
                user(p);
                Set<Integer> set = new TreeSet<>();
                for (JsonObject r : where("rooms", "village_id", need(p, "village_id"))) {
                    if (path.endsWith("build")) set.add(i(r, "build"));
                    else if (s(r, "build").equals(need(p, "build"))) set.add(i(r, "unit"));
                }
                JsonArray a = new JsonArray();
                for (Integer n : set) a.add(n);
                return a;
            }
            case "api/house/info": {
                JsonObject u = user(p);
                if (!"0".equals(opt(p, "id", "0"))) {
                    JsonObject rec = mine("user_houses", u, need(p, "id"));
                    return houseOut(find("rooms", "house_id", s(rec, "house_id")), rec);
                }
                JsonObject room = find("rooms", "house_id", need(p, "house_id"));
                if (room == null) throw new Fail("1", "房产不存在");
                return houseOut(room, record(u, s(room, "house_id")));
            }
            case "api/house/add": {
                JsonObject u = user(p), room = null;
                for (JsonObject r : where("rooms", "village_id", need(p, "village_id"))) {
                    if (s(r, "build").equals(need(p, "build")) && s(r, "unit").equals(need(p, "unit")) && s(r, "door").equals(need(p, "door"))) room = r;
                }
                if (room == null) throw new Fail("1", "未找到该房屋，请核对门牌号");
                JsonObject rec = p.containsKey("id") ? mine("user_houses", u, p.get("id")) : null, same = record(u, s(room, "house_id"));
                if (same != null && same != rec) throw new Fail("1", "该房产已添加");
                if (rec == null) {
                    rec = new JsonObject();
                    rec.addProperty("id", nextId("user_houses"));
                    rec.addProperty("user_id", i(u, "id"));
                    table("user_houses").add(rec);
                }
                boolean owner = s(room, "owner").equals(s(u, "realname")) && s(room, "id_card").equalsIgnoreCase(s(u, "id_card"));
                rec.addProperty("house_id", i(room, "house_id"));
                rec.addProperty("status", owner ? 1 : 0);
                rec.addProperty("master", opt(p, "master", s(u, "realname")));
                rec.addProperty("mobile", opt(p, "mobile", s(u, "username")));
                rec.addProperty("id_card", opt(p, "id_card", s(u, "id_card")));
                JsonObject r = new JsonObject();
                r.addProperty("id", i(rec, "id"));
                r.addProperty("status", owner ? 1 : 0);
                return r;
            }
            case "api/house/mine": {
                JsonArray a = new JsonArray();
                for (JsonObject rec : where("user_houses", "user_id", s(user(p), "id"))) {
                    a.add(houseOut(find("rooms", "house_id", s(rec, "house_id")), rec));
                }
                return a;
            }
            // fees and orders
            case "api/config": {
                JsonObject c = db.getAsJsonObject("config").deepCopy();
                c.addProperty("android_url", abs(s(c, "android_url")));
                c.remove("wx_key");
                return c;
            }
            case "api/order/submit":
                return orderOut(submit(user(p), need(p, "house_id"), opt(p, "id", "0")));
            case "api/order/index": {
                JsonArray a = new JsonArray();
                List<JsonObject> list = where("orders", "user_id", s(user(p), "id"));
                for (int k = list.size() - 1; k >= 0; k--) {
                    if (!p.containsKey("status") || s(list.get(k), "status").equals(need(p, "status"))) a.add(orderOut(list.get(k)));
                }
                return a;
            }
            case "api/order/details":
                return orderOut(mine("orders", user(p), need(p, "id")));
            case "api/order/cancel": {
                JsonObject o = mine("orders", user(p), need(p, "id"));
                if (i(o, "status") != 0) throw new Fail("1", "该订单不能取消");
                o.addProperty("status", -1);
                o.addProperty("del_time", "" + now());
                return none;
            }
            case "api/pay/wx":
                return wxPrepay(user(p), need(p, "order_number"), need(p, "price"));
            // coupons
            case "api/coupon/index": {
                JsonObject u = user(p);
                JsonArray a = new JsonArray();
                for (JsonObject c : where("coupons", null, null)) {
                    JsonObject o = couponOut(c);
                    o.addProperty("user_status", couponStatus(c) == 1 && claim(u, s(c, "id")) == null ? 1 : 0);
                    a.add(o);
                }
                return a;
            }
            case "api/coupon/receive": {
                JsonObject u = user(p), c = find("coupons", "id", need(p, "id"));
                if (c == null) throw new Fail("1", "优惠券不存在");
                if (couponStatus(c) != 1) throw new Fail("1", couponStatus(c) == 2 ? "优惠券未开始" : "优惠券已过期");
                if (claim(u, s(c, "id")) != null) throw new Fail("1", "您已领取过该优惠券");
                JsonObject uc = new JsonObject();
                uc.addProperty("id", nextId("user_coupons"));
                uc.addProperty("user_id", i(u, "id"));
                uc.addProperty("coupon_id", i(c, "id"));
                uc.addProperty("code", "" + (1000000000L + random.nextInt(999999999)));
                uc.addProperty("status", 1);
                table("user_coupons").add(uc);
                return none;
            }
            case "api/coupon/mine": {
                JsonArray a = new JsonArray();
                for (JsonObject uc : where("user_coupons", "user_id", s(user(p), "id"))) {
                    JsonObject o = claimOut(uc);
                    if (!p.containsKey("status") || s(o, "status").equals(need(p, "status"))) a.add(o);
                }
                return a;
            }
            case "api/coupon/info":
                return claimOut(mine("user_coupons", user(p), need(p, "id")));
            // content
            case "api/message/index": {
                user(p);
                JsonArray a = new JsonArray();
                for (JsonObject m : where("messages", null, null)) a.add(copy(m, "thumb", "url"));
                return a;
            }
            case "api/message/info": {
                user(p);
                JsonObject m = find("messages", "id", need(p, "id"));
                if (m == null) throw new Fail("1", "公告不存在");
                return copy(m, "thumb", "url");
            }
            case "api/headlines/index":
                user(p);
                return table("headlines");
            case "api/adv/index": {
                user(p);
                JsonArray a = new JsonArray();
                for (JsonObject ad : where("adverts", "name", need(p, "name"))) a.add(copy(ad, "image"));
                return a;
            }
            case "api/news/index": {
                JsonArray a = new JsonArray();
                for (String ids : need(p, "ids").split(",")) {
                    for (JsonObject n : where("news", "ids", ids.trim())) a.add(copy(n, "content"));
                }
                return a;
            }
            case "api/problem/add": {
                JsonObject u = user(p), r = new JsonObject();
                r.addProperty("id", nextId("problems"));
                r.addProperty("user_id", i(u, "id"));
                r.addProperty("house_id", num(p, "house_id"));
                r.addProperty("name", need(p, "name"));
                r.addProperty("mobile", need(p, "mobile"));
                r.addProperty("cause", need(p, "cause"));
                r.addProperty("create_time", "" + now());
                table("problems").add(r);
                return none;
            }
            default:
                return null;
        }
    }

    private JsonObject submit(JsonObject u, String houseId, String id) {
        JsonObject room = find("rooms", "house_id", houseId), rec = record(u, houseId);
        if (room == null || rec == null || i(rec, "status") != 1) throw new Fail("1", "房产未认证，不能缴费");
        if (paid(houseId)) throw new Fail("1", "该房产本季已缴费");
        for (JsonObject o : where("orders", "user_id", s(u, "id"))) {
            if (i(o, "status") == 0 && s(o, "id").equals(id) && s(o, "house_id").equals(houseId)) return o;
        }
        for (JsonObject o : where("orders", "user_id", s(u, "id"))) {
            if (i(o, "status") == 0 && s(o, "house_id").equals(houseId)) return o;
        }
        String type = s(room, "master_type");
        double price = db.getAsJsonObject("config").get("price" + (int) Double.parseDouble(type)).getAsDouble();
        LocalDate today = LocalDate.now();
        int season = today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1;
        long now = now();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId("orders"));
        o.addProperty("user_id", i(u, "id"));
        o.addProperty("house_id", i(room, "house_id"));
        o.addProperty("master_type", type);
        o.addProperty("order_num", String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new java.util.Date(), random.nextInt(10000)));
        o.addProperty("title", season + "-" + (season + 1) + "采暖季取暖费");
        o.addProperty("project", "取暖费");
        o.addProperty("amount", Math.round(room.get("area").getAsDouble() * price * 100) / 100.0);
        o.addProperty("status", 0);
        o.addProperty("create_time", "" + now);
        o.addProperty("end_time", "" + (now + 1800));
        o.addProperty("pay_time", "0");
        o.addProperty("del_time", "0");
        o.addProperty("third_order", "");
        table("orders").add(o);
        return o;
    }

    /** WeChat's APP pay request for the user's own unpaid order, priced in fen, signed as WeChat signs it. */
    private JsonObject wxPrepay(JsonObject u, String orderNum, String fen) {
        JsonObject o = null, c = config(), r = new JsonObject();
        for (JsonObject x : where("orders", "order_num", orderNum)) {
            if (s(x, "user_id").equals(s(u, "id")) && i(x, "status") == 0) o = x;
        }
        if (o == null) throw new Fail("1", "订单不存在或已失效");
        if (!fen.equals("" + Math.round(o.get("amount").getAsDouble() * 100))) throw new Fail("1", "支付金额与订单不符");
        r.addProperty("appid", s(c, "wx_appid"));
        r.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("package", "Sign=WXPay");
        r.addProperty("partnerid", s(c, "wx_mch_id"));
        // A real prepayid comes from WeChat's unified order service; this one is made up locally,
        // so WeChat would not accept it.
        r.addProperty("prepayid", "wx" + now() + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        r.addProperty("timestamp", "" + now());
        StringBuilder text = new StringBuilder();
        for (String k : new TreeSet<>(r.keySet())) text.append(k).append('=').append(s(r, k)).append('&');
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest((text + "key=" + s(c, "wx_key")).getBytes(UTF_8));
            r.addProperty("sign", String.format("%032X", new java.math.BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return r;
    }

    /** Unpaid orders close at their end_time. */
    private void expireOrders() {
        for (JsonObject o : where("orders", "status", "0")) {
            if (Long.parseLong(s(o, "end_time")) < now()) {
                o.addProperty("status", -1);
                o.addProperty("del_time", s(o, "end_time"));
            }
        }
    }

    // ---- views ----

    private JsonObject userOut(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("is_pwd", s(u, "password").isEmpty() ? 0 : 1);
        int house = 0;
        for (JsonObject rec : where("user_houses", "user_id", s(u, "id"))) {
            if (i(rec, "status") == 1) house = 1;
        }
        o.addProperty("is_house", house);
        o.addProperty("token", token);
        return o;
    }

    private JsonObject houseOut(JsonObject room, JsonObject rec) {
        JsonObject o = room.deepCopy();
        o.remove("owner");
        o.addProperty("village_name", s(find("villages", "id", s(room, "village_id")), "name"));
        o.addProperty("id", rec == null ? 0 : i(rec, "id"));
        o.addProperty("status", rec == null ? 0 : i(rec, "status"));
        o.addProperty("master", rec == null ? s(room, "owner") : s(rec, "master"));
        o.addProperty("mobile", rec == null ? "" : s(rec, "mobile"));
        o.addProperty("id_card", rec == null ? "" : s(rec, "id_card"));
        o.addProperty("is_pay", rec == null || i(rec, "status") != 1 ? -1 : paid(s(room, "house_id")) ? 1 : 0);
        return o;
    }

    private JsonObject orderOut(JsonObject order) {
        JsonObject o = order.deepCopy(), room = find("rooms", "house_id", s(order, "house_id"));
        o.remove("user_id");
        o.addProperty("address", s(find("villages", "id", s(room, "village_id")), "name") + " " + s(room, "build") + "号楼"
                + s(room, "unit") + "单元" + s(room, "door") + "室");
        o.addProperty("house_num", s(room, "house_num"));
        return o;
    }

    private JsonObject couponOut(JsonObject c) {
        JsonObject o = copy(c, "img");
        o.addProperty("status", couponStatus(c));
        return o;
    }

    /** A claimed coupon: 1 usable, 2 used, 3 expired. */
    private JsonObject claimOut(JsonObject uc) {
        JsonObject c = find("coupons", "id", s(uc, "coupon_id")), o = copy(c, "img");
        o.addProperty("id", i(uc, "id"));
        o.addProperty("coupon_id", i(c, "id"));
        o.addProperty("code", s(uc, "code"));
        o.addProperty("status", i(uc, "status") == 2 ? 2 : couponStatus(c) == 3 ? 3 : 1);
        return o;
    }

    /** 1 running, 2 not started, 3 expired. */
    private int couponStatus(JsonObject c) {
        long now = now();
        return now < Long.parseLong(s(c, "start_time")) ? 2 : now > Long.parseLong(s(c, "end_time")) ? 3 : 1;
    }

    private JsonObject copy(JsonObject src, String... urlKeys) {
        JsonObject o = src.deepCopy();
        for (String k : urlKeys) o.addProperty(k, abs(s(o, k)));
        return o;
    }

    private String abs(String url) {
        return url.isEmpty() || url.startsWith("http") ? url : base + url;
    }

    // ---- state helpers ----

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(u, "id"));
        return userOut(u, token);
    }

    private JsonObject user(Map<String, String> p) {
        Integer id = tokens.get(p.get("token"));
        if (id == null) throw new Fail("10002", "登录已失效，请重新登录");
        return find("users", "id", "" + id);
    }

    private JsonObject addUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId("users"));
        u.addProperty("username", phone);
        u.addProperty("password", password);
        for (String k : new String[]{"nickname", "headimg", "realname", "id_card", "wx_openid", "ali_openid"}) u.addProperty(k, "");
        u.addProperty("is_auth", 0);
        u.addProperty("is_accept", 1);
        table("users").add(u);
        return u;
    }

    private void checkCode(String phone, String type, String code) {
        if (!code.equals(codes.get(phone + "#" + type))) throw new Fail("1", "验证码错误");
        codes.remove(phone + "#" + type);
    }

    private static String thirdField(String type) {
        if (type.equals("1")) return "wx_openid";
        if (type.equals("2")) return "ali_openid";
        throw new Fail("1", "第三方类型错误");
    }

    /** The user's own row of a table, by id. */
    private JsonObject mine(String table, JsonObject u, String id) {
        JsonObject o = find(table, "id", id);
        if (o == null || !s(o, "user_id").equals(s(u, "id"))) throw new Fail("1", "记录不存在");
        return o;
    }

    private JsonObject record(JsonObject u, String houseId) {
        for (JsonObject rec : where("user_houses", "user_id", s(u, "id"))) {
            if (s(rec, "house_id").equals(houseId)) return rec;
        }
        return null;
    }

    private JsonObject claim(JsonObject u, String couponId) {
        for (JsonObject uc : where("user_coupons", "user_id", s(u, "id"))) {
            if (s(uc, "coupon_id").equals(couponId)) return uc;
        }
        return null;
    }

    private boolean paid(String houseId) {
        for (JsonObject o : where("orders", "house_id", houseId)) {
            if (i(o, "status") == 1) return true;
        }
        return false;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Rows whose key has this value (all rows when key is null). */
    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (key == null || s(e.getAsJsonObject(), key).equals(value)) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonObject o : where(table, null, null)) max = Math.max(max, i(o, "id"));
        return max + 1;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("1", "缺少参数 " + k);
        return v.trim();
    }

    private static String opt(Map<String, String> p, String k, String dflt) {
        String v = p.get(k);
        return v == null || v.trim().isEmpty() ? dflt : v.trim();
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return (int) Double.parseDouble(opt(p, k, "0"));
        } catch (NumberFormatException e) {
            throw new Fail("1", "参数错误 " + k);
        }
    }

    /** An 18-character resident id number: 17 digits, a real birth date, ISO 7064 mod 11-2 check digit. */
    static boolean validIdCard(String c) {
        if (!c.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate birth = LocalDate.parse(c.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.getYear() < 1900 || birth.isAfter(LocalDate.now())) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (c.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == c.charAt(17);
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
