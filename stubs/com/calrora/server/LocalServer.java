/* What this is: a small working replacement of the app's backend, for local runs and tests. It keeps everything in
   memory and serves only the paths the app calls, on 127.0.0.1 (a free port unless one is given). It is no copy of
   any real server: it follows the contract the app's own code shows (signed form POSTs, the {code,msg,data}
   envelope, the Subscriber header) and does the work itself: it issues and checks SMS codes, keeps users, passwords
   and tokens, serves the start-up config and the resource packs it points to, and stores uploads and serves them
   back. Orders and recharges are never marked paid here; only test code may add diamonds, through credit().

   Start:    java com.calrora.server.LocalServer [port]   (prints the base URL; point the app's server-URL system
             property at it), or in-process: new LocalServer().start() ... baseUrl() ... stop().
   Rules:    every POST under /api/ must carry "sign" = md5 of its other form fields "k=v" sorted by key and joined
             with "&" (else code 400); paths not marked open need the header Subscriber = "<md5 of timestamp,
             userId, userToken>-<userId>" matching the user's current token (else code 320). Each login issues a new
             token and ends the previous one. */
package com.calrora.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LocalServer {

    /** One API path: gets the call, returns the envelope's data (null for none) or throws ApiError. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A non-200 envelope: code, msg and optional data (e.g. 352 carries the user). */
    public static final class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** An uploaded file part of a multipart request. */
    public static final class Part {
        public String name, filename, contentType;
        public byte[] data;
    }

    /** A stored file: uploads, resource packs, generated images, web pages. */
    public static final class Blob {
        public final String owner, contentType;
        public final byte[] data;

        Blob(String owner, String contentType, byte[] data) {
            this.owner = owner;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A user. Profile fields live in f under the JSON keys of the app's UserBean, so other areas can add keys. */
    public static final class User {
        public final String id;
        public String phone, token, imId, imToken;
        String salt, passwordHash;
        public boolean profileDone;
        public int money;
        public boolean recharged;
        public long lastLogin, onlineAt;
        String msgDay;
        public int msgUsed;
        public final Map<String, Object> f = new LinkedHashMap<>();
        /** Social accounts: "1" WeChat openid, "2" QQ openid. */
        public final Map<String, String> bound = new HashMap<>();
        /** Profile-wizard steps reported through analyze/pushAnlyzeLog. */
        public final Map<String, Integer> steps = new HashMap<>();

        User(String id) {
            this.id = id;
        }
    }

    /** One request: its form fields, files, the caller's session and (when the header checks out) its user. */
    public final class Call {
        public final String path;
        public final Map<String, String> p;
        public final List<Part> files;
        public final Map<String, String> session;
        public User user;

        Call(String path, Map<String, String> p, List<Part> files, Map<String, String> session) {
            this.path = path;
            this.p = p;
            this.files = files;
            this.session = session;
        }

        /** The field, or "" when absent. */
        public String param(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field; a missing or blank one is refused with code 1101 and the given message. */
        public String req(String name, String msg) {
            String v = param(name);
            if (v.isEmpty()) {
                throw new ApiError(1101, msg);
            }
            return v;
        }

        public User requireUser() {
            if (user == null) {
                throw new ApiError(320, "请先登录");
            }
            return user;
        }
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    private static final class Sms {
        String phone, code, type;
        long expires;
        int tries;
    }

    private static final class Sts {
        String keyId, secret, token, userId;
        long expires;
    }

    static final String MOBILE_REX = "^1[3-9]\\d{9}$";
    static final String BUCKET = "media";
    static final long SMS_TTL = 5 * 60_000L;
    static final int FREE_MESSAGES_PER_DAY = 10;
    private static final String[] BANNED = {"微信", "vx", "wx", "qq", "加我", "色情", "赌博", "约炮", "裸聊", "官方", "客服",
            "管理员", "http", "www."};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final int requestedPort;
    private HttpServer http;
    private ExecutorService executor;
    private String origin;

    private final Map<String, Route> routes = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> byBound = new HashMap<>();
    private final Map<String, String> pendingBound = new HashMap<>();
    private final Map<String, Map<String, String>> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Sts> sts = new HashMap<>();
    private final Map<String, Long> carrierConfirmed = new HashMap<>();
    final Map<String, Blob> blobs = new HashMap<>();
    private int nextUserId = 100001;
    final StartData start;
    public final MoodRoutes moods = new MoodRoutes(this);
    public final PeopleRoutes people = new PeopleRoutes(this);
    public final VerifyRoutes verify = new VerifyRoutes(this);
    public final AlbumRoutes albums = new AlbumRoutes(this);
    public final ChatRoutes chat = new ChatRoutes(this);
    public final WalletRoutes wallet = new WalletRoutes(this);
    public final IndentRoutes indents = new IndentRoutes(this);

    public LocalServer() {
        this(0);
    }

    public LocalServer(int port) {
        this.requestedPort = port;
        installAccountRoutes();
        new SettingsRoutes(this).install();
        start = new StartData(this);
    }

    public static void main(String[] args) throws Exception {
        LocalServer server = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ----------------------------------------------------------------------------------------- in-process API

    public synchronized LocalServer start() throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.createContext("/vod/", verify::vodUpload);
        http.start();
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        return this;
    }

    /** "http://127.0.0.1:PORT/api/": the value for the app's server-URL setting. */
    public String baseUrl() {
        return origin + "/api/";
    }

    /** "http://127.0.0.1:PORT"; the OSS endpoint handed out with STS credentials is this port by name, on localhost. */
    public String origin() {
        return origin;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The SMS code outstanding for this phone, or null. */
    public synchronized String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null || s.expires < System.currentTimeMillis() ? null : s.code;
    }

    /** Test-only: adds diamonds to a user's balance (the app's own flow never calls this). */
    public synchronized void credit(String userId, int amount) {
        User u = users.get(userId);
        if (u == null || amount <= 0) {
            throw new IllegalArgumentException("no user " + userId + " or amount " + amount);
        }
        u.money += amount;
        u.recharged = true;
    }

    public synchronized int balance(String userId) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return u.money;
    }

    public synchronized String userIdOf(String phone) {
        User u = byPhone.get(phone);
        return u == null ? null : u.id;
    }

    /**
     * Stands in for the carrier's gateway: vouches that the device asking for a one-tap token is this SIM. The next
     * user/loginByMobileToken carrying this number's token (base64 of the number, as the one-tap stand-in makes it)
     * is accepted once within 5 minutes; tokens nobody vouched for are refused.
     */
    public synchronized void carrierConfirm(String phone) {
        carrierConfirmed.put(phone, System.currentTimeMillis() + SMS_TTL);
    }

    /** Publishes a new app version for util/getServerData (appVersion) and serves the package bytes. */
    public synchronized void publishAppVersion(int version, boolean force, byte[] apk, String... notes) {
        start.publishAppVersion(version, force, apk, notes);
    }

    /** Adds or replaces an API path (relative to /api/). Open paths need no Subscriber header. */
    public synchronized void route(String path, boolean open, Handler handler) {
        routes.put(path, new Route(open, handler));
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    // ----------------------------------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                ossPut(ex, path, body);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                Blob b;
                synchronized (this) {
                    b = blobs.get(staticKey(path));
                }
                if (b == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, b.contentType, "HEAD".equals(method) ? null : b.data);
                }
            } else if ("POST".equals(method) && path.startsWith("/api/")) {
                api(ex, path.substring(5), body);
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** GET paths: [/api/][statics/[uploads/]]key or /media/key (the OSS bucket, path style). */
    static String staticKey(String path) {
        String k = path.startsWith("/") ? path.substring(1) : path;
        for (String prefix : new String[]{"api/", "statics/", "uploads/"}) {
            if (k.startsWith(prefix)) {
                k = k.substring(prefix.length());
            }
        }
        return k.startsWith(BUCKET + "/") ? k.substring(BUCKET.length() + 1) : k;
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>();
        List<Part> files = new ArrayList<>();
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (this) {
            String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"), "SID");
            if (sid == null || !sessions.containsKey(sid)) {
                sid = hex(16);
                sessions.put(sid, new HashMap<>());
                ex.getResponseHeaders().add("Set-Cookie", "SID=" + sid + "; Path=/");
            }
            Route route = routes.get(path);
            if (route == null) {
                System.err.println("LocalServer: no route for " + path);
                send(ex, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call c = new Call(path, p, files, sessions.get(sid));
            try {
                if (!signed(p)) {
                    throw new ApiError(400, "签名校验失败");
                }
                c.user = subscriber(ex.getRequestHeaders().getFirst("Subscriber"), p.get("timestamp"));
                if (!route.open) {
                    c.requireUser();
                }
                Object data = route.handler.handle(c);
                envelope.put("code", 200);
                envelope.put("msg", "success");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                envelope.put("data", e.data);
            } catch (Exception e) {
                e.printStackTrace();
                envelope.put("code", 1100);
                envelope.put("msg", "服务器内部错误");
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null ? -1 : data.length);
        if (data != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String body, Map<String, String> into) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to fields. */
    static void multipart(byte[] body, String boundary, Map<String, String> fields, List<Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (part.filename != null) {
                files.add(part);
            } else if (part.name != null) {
                fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) {
                return t.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String cookie(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) {
                return t.substring(name.length() + 1);
            }
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------- signing, tokens

    /** md5 over "k=v" of the non-null entries sorted by key, joined with "&": the app's own signing. */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString());
    }

    private static boolean signed(Map<String, String> p) {
        String given = p.get("sign");
        if (given == null) {
            return false;
        }
        Map<String, String> rest = new HashMap<>(p);
        rest.remove("sign");
        return given.equalsIgnoreCase(sign(rest));
    }

    /** The user whose current token signs this Subscriber header with the request's timestamp, else null. */
    private User subscriber(String header, String timestamp) {
        if (header == null || timestamp == null) {
            return null;
        }
        int dash = header.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        User u = users.get(header.substring(dash + 1));
        if (u == null || u.token == null) {
            return null;
        }
        Map<String, String> m = new HashMap<>();
        m.put("userId", u.id);
        m.put("userToken", u.token);
        m.put("timestamp", timestamp);
        return sign(m).equalsIgnoreCase(header.substring(0, dash)) ? u : null;
    }

    public static String md5(String text) {
        return hexOf(digest("MD5", text.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hexOf(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hexOf(b);
    }

    // ----------------------------------------------------------------------------------------- SMS codes

    /** Issues (or, while one is outstanding for the same purpose, sends again) the code for a phone. */
    private void issueSms(Call c, String phone, String type) {
        long now = System.currentTimeMillis();
        Sms s = sms.get(phone);
        if (s == null || s.expires < now || !s.type.equals(type)) {
            s = new Sms();
            s.phone = phone;
            s.type = type;
            do {
                s.code = String.format("%06d", random.nextInt(1_000_000));
            } while (codeTaken(s.code));
            s.expires = now + SMS_TTL;
            sms.put(phone, s);
        }
        c.session.put("phone", phone);
        System.out.println("SMS code for " + phone + ": " + s.code);
    }

    private boolean codeTaken(String code) {
        long now = System.currentTimeMillis();
        for (Sms s : sms.values()) {
            if (s.code.equals(code) && s.expires >= now) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the call's "smsCode" against the code sent to the phone this session asked for (or, for a session that
     * asked for none, the one outstanding code equal to it) and one of the given purposes; returns that phone
     * without using the code up (see consumeSms). Five wrong tries end a code.
     */
    public String checkSms(Call c, String... types) {
        String code = c.req("smsCode", "请输入验证码");
        long now = System.currentTimeMillis();
        Sms s = c.session.get("phone") == null ? null : sms.get(c.session.get("phone"));
        if (s == null) {
            for (Sms o : sms.values()) {
                if (o.code.equals(code) && o.expires >= now) {
                    s = o;
                }
            }
        }
        if (s == null || s.expires < now || !Arrays.asList(types).contains(s.type)) {
            throw new ApiError(1101, "验证码已失效，请重新获取");
        }
        if (!s.code.equals(code)) {
            if (++s.tries >= 5) {
                sms.remove(s.phone);
            }
            throw new ApiError(1101, "验证码错误");
        }
        return s.phone;
    }

    public void consumeSms(String phone) {
        sms.remove(phone);
    }

    private String mobile(Call c) {
        String phone = c.req("mobile", "请输入手机号");
        if (!phone.matches(MOBILE_REX)) {
            throw new ApiError(1101, "请输入正确的手机号");
        }
        return phone;
    }

    /**
     * Both SMS paths. Types: 1 log in / register (answers isReg), 2 reset password (registered numbers only),
     * 3 withdraw and 5 change password (the logged-in user's own number), 4 bind a number (not used by another
     * account).
     */
    private Object smsCodePath(Call c, boolean codeBean) {
        String type = c.req("type", "验证码类型错误");
        String phone;
        switch (type) {
            case "1":
            case "2":
                phone = mobile(c);
                if ("2".equals(type) && !byPhone.containsKey(phone)) {
                    throw new ApiError(1101, "该手机号未注册");
                }
                break;
            case "3":
            case "5":
                phone = c.requireUser().phone;
                if (phone == null) {
                    throw new ApiError(1101, "请先绑定手机号");
                }
                break;
            case "4":
                phone = mobile(c);
                User owner = byPhone.get(phone);
                if (owner != null && owner != c.user) {
                    throw new ApiError(1101, "该手机号已被其他账号使用");
                }
                break;
            default:
                throw new ApiError(1101, "验证码类型错误");
        }
        issueSms(c, phone, type);
        if (!codeBean) {
            return null;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("isReg", byPhone.containsKey(phone) ? "1" : "0");
        return bean;
    }

    // ----------------------------------------------------------------------------------------- users

    private User newUser(String phone) {
        User u = new User(String.valueOf(nextUserId++));
        u.phone = phone;
        users.put(u.id, u);
        if (phone != null) {
            byPhone.put(phone, u);
        }
        return u;
    }

    void setPassword(User u, String md5Password) {
        if (!md5Password.matches("[0-9a-fA-F]{32}")) {
            throw new ApiError(1101, "密码格式错误");
        }
        u.salt = hex(8);
        u.passwordHash = hexOf(digest("SHA-256", (u.salt + md5Password.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8)));
    }

    private boolean passwordMatches(User u, String md5Password) {
        return u.passwordHash != null && u.passwordHash.equals(hexOf(digest("SHA-256",
                (u.salt + md5Password.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8))));
    }

    /** Starts a session: a new token (the previous one stops working) and the user's bean. */
    public Map<String, Object> session(User u, Call c) {
        u.token = hex(16);
        u.lastLogin = System.currentTimeMillis();
        locate(u, c.param("lon"), c.param("lat"), c.param("city"));
        return userBean(u);
    }

    /** A login: a session, but a user who has not completed the profile gets code 352 with the bean. */
    private Map<String, Object> login(User u, Call c) {
        Map<String, Object> bean = session(u, c);
        if (!u.profileDone) {
            throw new ApiError(352, "请完善个人资料", bean);
        }
        return bean;
    }

    private static void locate(User u, String lon, String lat, String locality) {
        if (!lon.isEmpty() && !lat.isEmpty()) {
            u.f.put("lon", lon);
            u.f.put("lat", lat);
        }
        if (!locality.isEmpty()) {
            u.f.put("locality", locality);
        }
    }

    int freeMessagesLeft(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.msgDay)) {
            u.msgDay = today;
            u.msgUsed = 0;
        }
        return Math.max(0, FREE_MESSAGES_PER_DAY - u.msgUsed);
    }

    private static final Object[] USER_DEFAULTS = {"vip_type", "0", "vip_valid_date", "0", "vip_name", "", "sex", "",
            "nickname", "", "head_img", "", "birthday", "", "height", "", "weight", "", "profession", "",
            "per_address", "", "introduce", "", "income", "", "learn_skills", "", "have_skills", "", "love_views", "",
            "sexual_views", "", "partner_views", "", "label", "", "contact_way", "", "is_contact_way", "0",
            "photo_secret", "", "photo_open", "", "background_img", "", "is_real", "0", "real_img", "0", "video_id", "",
            "video_path", "", "is_distance", "0", "is_call_disturb", "0", "is_im_disturb", "0", "is_show_age", "1",
            "is_open_cmt", "1", "suspend_time", "0", "status", "1", "carCheckStatus", "0", "videoCheckStatus", "0",
            "concernCount", "0", "fansCount", "0", "friendCount", "0", "lat", "", "lon", "", "locality", "",
            "isReceive", 0, "perfectInfoAward", 30, "perfectInfoAwardVip", "0"};

    /** The user as the app's UserBean reads it (JSON keys of model.bean.user.UserBean). */
    public Map<String, Object> userBean(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        for (int i = 0; i < USER_DEFAULTS.length; i += 2) {
            b.put((String) USER_DEFAULTS[i], USER_DEFAULTS[i + 1]);
        }
        b.putAll(u.f);
        b.put("user_id", u.id);
        b.put("user_token", u.token);
        b.put("im_id", u.imId == null ? "" : u.imId);
        b.put("im_token", u.imToken == null ? "" : u.imToken);
        b.put("money", String.valueOf(u.money));
        b.put("isUserInfo", u.profileDone ? "1" : "0");
        b.put("age", age(String.valueOf(b.get("birthday"))));
        b.put("isDefaultHead", "".equals(b.get("head_img")) ? 1 : 0);
        b.put("freeSendMsgNum", freeMessagesLeft(u));
        return b;
    }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Text moderation: non-blank, at most 20 characters, no banned words, no run of 6+ digits (contact numbers). */
    public static boolean textOk(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty() || t.length() > 20 || t.matches(".*\\d{6,}.*")) {
            return false;
        }
        for (String word : BANNED) {
            if (t.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Image check: a file this user uploaded (or the server's own) whose bytes are a PNG, JPEG, GIF or WebP. */
    boolean imageOk(User u, String key) {
        Blob b;
        try {
            // As the app's ImageUrls builds image URLs: a key without "images/" lies under it (OSS uploads report so).
            b = blobs.get(staticKey(key.startsWith("http") ? java.net.URI.create(key).getPath()
                    : key.contains("images/") ? key : "images/" + key));
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (b == null || !(u.id.equals(b.owner) || "server".equals(b.owner))) {
            return false;
        }
        return imageType(b.data) != null;
    }

    static String imageType(byte[] d) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 && (d[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') {
            return "image/gif";
        }
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W' && d[9] == 'E') {
            return "image/webp";
        }
        return null;
    }

    /** Social sign-in data of a bind call, checked against the sign-in that asked for it (code 355); null if none. */
    private String[] socialOf(Call c, User target) {
        String boundId = c.param("boundId");
        if (boundId.isEmpty()) {
            return null;
        }
        String type = c.param("type");
        String key = type + ":" + boundId;
        String pending = pendingBound.get(key);
        if (pending == null || (!pending.isEmpty() && !pending.equals(c.param("boundToken")))) {
            throw new ApiError(1101, "第三方授权已失效，请重新授权");
        }
        User other = byBound.get(key);
        if (other != null && other != target) {
            throw new ApiError(1101, "该第三方账号已绑定其他手机号");
        }
        if (target != null && target.bound.containsKey(type) && !target.bound.get(type).equals(boundId)) {
            throw new ApiError(1101, "该手机号已绑定其他" + ("1".equals(type) ? "微信" : "QQ") + "账号");
        }
        return new String[]{type, boundId, key};
    }

    private void bind(User u, String[] social) {
        if (social != null) {
            u.bound.put(social[0], social[1]);
            byBound.put(social[2], u);
            pendingBound.remove(social[2]);
        }
    }

    /** Stores a file under a key and returns the key. */
    public String store(String key, String owner, String contentType, byte[] data) {
        blobs.put(key, new Blob(owner, contentType, data));
        return key;
    }

    // ----------------------------------------------------------------------------------------- account routes

    private void installAccountRoutes() {
        route("sms/getSMSCode", true, c -> smsCodePath(c, true));
        route("user/getSMSCode", true, c -> smsCodePath(c, false));

        // Log in with phone + SMS code; with type/boundId/boundToken it also binds the social sign-in (code 355).
        route("user/loginUserByCode", true, c -> {
            String phone = checkSms(c, "1");
            User u = byPhone.get(phone);
            if (u == null) {
                throw new ApiError(1101, "该手机号未注册，请先注册");
            }
            String[] social = socialOf(c, u);
            consumeSms(phone);
            bind(u, social);
            return login(u, c);
        });

        // Register: smsCode + password; or smsCode + social sign-in (no password), which answers 352 (fill profile).
        route("user/updateRegUserMobile", true, c -> {
            String phone = checkSms(c, "1");
            if (byPhone.containsKey(phone)) {
                throw new ApiError(1101, "该手机号已注册，请直接登录");
            }
            String[] social = socialOf(c, null);
            String password = social == null ? c.req("password", "请设置密码") : null;
            User u = newUser(phone);
            if (password != null) {
                setPassword(u, password);
            }
            consumeSms(phone);
            bind(u, social);
            Map<String, Object> bean = session(u, c);
            if (social != null) {
                throw new ApiError(352, "请完善个人资料", bean);
            }
            return bean;
        });

        route("user/updateFindPasswordVerify", true, c -> {
            String phone = checkSms(c, "2");
            User u = byPhone.get(phone);
            if (u == null) {
                throw new ApiError(1101, "该手机号未注册");
            }
            setPassword(u, c.req("password", "请设置密码"));
            consumeSms(phone);
            return login(u, c);
        });

        route("user/loginUser", true, c -> {
            User u = byPhone.get(c.param("mobile"));
            if (u == null || !passwordMatches(u, c.param("password"))) {
                throw new ApiError(1101, "手机号或密码错误");
            }
            return login(u, c);
        });

        // QQ / WeChat sign-in: a known account logs in; an unknown one must bind a phone first (355).
        route("user/regUserBound", true, c -> {
            String type = c.param("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError(1101, "不支持的登录方式");
            }
            String key = type + ":" + c.req("boundId", "第三方授权失败");
            User u = byBound.get(key);
            if (u != null && u.phone != null) {
                return login(u, c);
            }
            pendingBound.put(key, c.param("boundToken"));
            throw new ApiError(355, "请绑定手机号");
        });

        // One-tap carrier login: the token must be one the carrier vouched for (carrierConfirm); new numbers register.
        route("user/loginByMobileToken", true, c -> {
            String phone;
            try {
                phone = new String(Base64.getDecoder().decode(c.req("token", "一键登录失败")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                phone = "";
            }
            Long until = carrierConfirmed.remove(phone);
            if (until == null || until < System.currentTimeMillis()) {
                throw new ApiError(1101, "一键登录失败，请使用其他方式登录");
            }
            User u = byPhone.get(phone);
            return login(u == null ? newUser(phone) : u, c);
        });

        // Profile wizard: nickname/avatar moderation, step log, final submit.
        route("green/check", false, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("texts", c.param("texts").isEmpty() || textOk(c.param("texts")));
            boolean images = true;
            for (String key : c.param("images").split("[|,]")) {
                images &= key.isEmpty() || imageOk(c.user, key);
            }
            r.put("images", images);
            return r;
        });

        route("analyze/pushAnlyzeLog", false, c -> {
            if (!c.param("num").matches("\\d{1,3}")) {
                throw new ApiError(1101, "参数错误");
            }
            c.user.steps.merge(c.req("type", "参数错误"), Integer.parseInt(c.param("num")), Math::max);
            return null;
        });

        route("user/updateRegUserInfo", false, c -> {
            User u = c.user;
            String nickname = c.req("nickname", "请填写昵称");
            if (!textOk(nickname) || nickname.length() > 16) {
                throw new ApiError(1101, "昵称不合规");
            }
            String sex = u.profileDone ? String.valueOf(u.f.get("sex")) : c.param("sex");
            if (!"1".equals(sex) && !"2".equals(sex)) {
                throw new ApiError(1101, "请选择性别");
            }
            if (age(c.param("birthday")) < 18) {
                throw new ApiError(1101, "请填写正确的生日（需年满18岁）");
            }
            if (c.param("head_img").isEmpty()) {
                throw new ApiError(1101, "请上传头像");
            }
            for (String k : new String[]{"nickname", "birthday", "height", "weight", "head_img", "per_address",
                    "profession", "partner_views", "introduce", "contact_way", "is_contact_way"}) {
                u.f.put(k, c.param(k));
            }
            u.f.put("sex", sex);
            u.f.put("label", StartData.knownLabels(c.param("label")));
            locate(u, c.param("lon"), c.param("lat"), c.param("city"));
            u.profileDone = true;
            if (u.imId == null) {
                u.imId = "im" + u.id;
                u.imToken = hex(16);
            }
            chat.profile(u);
            return userBean(u);
        });

        // Edit my profile (only the keys the app sends; sex only while unset).
        route("member/updateUserInfo", false, c -> {
            User u = c.user;
            if (c.p.containsKey("nickname") && (!textOk(c.param("nickname")) || c.param("nickname").length() > 16)) {
                throw new ApiError(1101, "昵称不合规");
            }
            if (c.p.containsKey("birthday") && age(c.param("birthday")) < 18) {
                throw new ApiError(1101, "请填写正确的生日（需年满18岁）");
            }
            for (String k : new String[]{"nickname", "introduce", "head_img", "height", "weight", "profession",
                    "per_address", "have_skills", "learn_skills", "birthday", "partner_views", "contact_way",
                    "background_img", "income", "love_views", "sexual_views"}) {
                if (c.p.containsKey(k)) {
                    u.f.put(k, c.param(k));
                }
            }
            if (c.p.containsKey("label")) {
                u.f.put("label", StartData.knownLabels(c.param("label")));
            }
            String sex = c.param("sex");
            if (("1".equals(sex) || "2".equals(sex)) && "".equals(u.f.getOrDefault("sex", ""))) {
                u.f.put("sex", sex);
            }
            locate(u, c.param("lon"), c.param("lat"), c.param("city"));
            if (u.imId != null) {
                chat.profile(u);
            }
            return null;
        });

        route("member/homePage", false, c -> userBean(c.user));

        route("member/loginOut", false, c -> {
            c.user.token = null;
            return null;
        });

        route("member/updateUserOnlineStatus", false, c -> {
            User u = c.user;
            u.onlineAt = System.currentTimeMillis();
            locate(u, c.param("lon"), c.param("lat"), c.param("locality"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("freeSendMsgNum", freeMessagesLeft(u));
            return r;
        });

        // First-recharge offer: open to users who have never had diamonds credited.
        route("activity/getActivityList", false, c -> {
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("type", "1");
            offer.put("status", !c.user.recharged);
            offer.put("img_max", baseUrl() + "statics/images/activity/first_recharge_max.png");
            offer.put("img_min", baseUrl() + "statics/images/activity/first_recharge_min.png");
            offer.put("href", baseUrl() + "web/recharge");
            List<Object> list = new ArrayList<>();
            list.add(offer);
            return list;
        });

        // STS credentials for the OSS SDK: PUT http://localhost:PORT/[media/]<key>, checked in ossPut.
        route("secret/aliyunOSSSTS", false, c -> {
            Sts s = new Sts();
            s.keyId = "STS." + hex(8);
            s.secret = hex(16);
            s.token = hex(24);
            s.userId = c.user.id;
            s.expires = System.currentTimeMillis() + 3600_000L;
            sts.put(s.token, s);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("AccessKeyId", s.keyId);
            r.put("AccessKeySecret", s.secret);
            r.put("SecurityToken", s.token);
            r.put("Expiration", Instant.ofEpochMilli(s.expires).toString().replaceAll("\\.\\d+Z$", "Z"));
            r.put("Bucket", BUCKET);
            // By name: for an IP endpoint the OSS SDK takes the Host header from setIpWithHeader, which the app never sets.
            r.put("UploadUrl", "http://localhost:" + http.getAddress().getPort());
            return r;
        });

        // The app's own upload: file parts fileData / fileData[]; answers the stored keys joined with "|".
        route("upfile/upFile", false, c -> {
            if (c.files.isEmpty()) {
                throw new ApiError(1101, "请选择文件");
            }
            String folder;
            switch (c.param("type")) {
                case "3":
                case "8":
                    folder = "photo";
                    break;
                case "4":
                    folder = "live";
                    break;
                case "12":
                    folder = "real";
                    break;
                default:
                    folder = "head";
            }
            LocalDate d = LocalDate.now(ZoneId.systemDefault());
            StringBuilder keys = new StringBuilder();
            for (Part part : c.files) {
                if (part.data.length == 0 || part.data.length > 10 * 1024 * 1024) {
                    throw new ApiError(1101, "文件大小不符合要求");
                }
                String type = imageType(part.data);
                String name = part.filename == null ? "" : part.filename;
                String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT)
                        : type == null ? ".bin" : "." + type.substring(6);
                String key = "images/" + folder + "/" + d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth()
                        + "/" + c.user.id + "_" + folder + "_" + hex(4) + ext;
                store(key, c.user.id, type != null ? type : part.contentType != null ? part.contentType
                        : "application/octet-stream", part.data);
                keys.append(keys.length() == 0 ? "" : "|").append(key);
            }
            return keys.toString();
        });
    }

    // ----------------------------------------------------------------------------------------- OSS PutObject

    /**
     * PutObject as the OSS SDK sends it (path style, /media/key, or the key alone): the STS token must be one this
     * server issued and still valid, the Authorization "OSS keyId:signature" must be the HMAC-SHA1 (OSS v1) of the
     * request under that token's secret, and the key's file name must start with the token owner's user id.
     */
    private void ossPut(HttpExchange ex, String path, byte[] body) throws IOException {
        String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : path.substring(1);
        Map<String, String> h = new TreeMap<>();
        ex.getRequestHeaders().forEach((k, v) -> h.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0).trim()));
        String failure;
        synchronized (this) {
            Sts s = sts.get(h.getOrDefault("x-oss-security-token", ""));
            String auth = h.getOrDefault("authorization", "");
            if (s == null || s.expires < System.currentTimeMillis()) {
                failure = "InvalidAccessKeyId";
            } else if (!auth.startsWith("OSS " + s.keyId + ":")) {
                failure = "InvalidAccessKeyId";
            } else if (!auth.substring(auth.indexOf(':') + 1).equals(ossSignature(s.secret, h, key))) {
                failure = "SignatureDoesNotMatch";
            } else if (!key.matches("(images|facetime)/.+") || !key.substring(key.lastIndexOf('/') + 1).startsWith(s.userId + "_")) {
                failure = "AccessDenied";
            } else {
                String type = imageType(body);
                store(key, s.userId, type != null ? type : h.getOrDefault("content-type", "application/octet-stream"), body);
                failure = null;
            }
        }
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        if (failure != null) {
            send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + failure
                    + "</Code><Message>" + failure + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().set("ETag", "\"" + hexOf(digest("MD5", body)).toUpperCase(Locale.ROOT) + "\"");
            send(ex, 200, "application/xml", null);
        }
    }

    private static String ossSignature(String secret, Map<String, String> h, String key) {
        StringBuilder s = new StringBuilder("PUT\n")
                .append(h.getOrDefault("content-md5", "")).append('\n')
                .append(h.getOrDefault("content-type", "")).append('\n')
                .append(h.getOrDefault("date", "")).append('\n');
        h.forEach((k, v) -> {
            if (k.startsWith("x-oss-")) {
                s.append(k).append(':').append(v).append('\n');
            }
        });
        s.append('/').append(BUCKET).append('/').append(key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
