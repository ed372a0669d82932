// Stand-in for the app's back-end server (and the face service), written from the app's callers:
// the *Api classes (paths, fields, Beans), the models and the screens that read the answers.
// In memory, seeded from seed.json; answers {"code","message","data"}.
package server;

import com.calrevex.fxry.utils.DESCrypts;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final String V2 = "jzdxapp/v2/";
    /** Paths answered without the token header. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(V2 + "findDevice", V2 + "login",
            "jzdxapp/findDevice", "download/*", "page/*", "face/token", "face/register", "face/search"));

    private final HttpServer http;
    private final JsonObject st;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> faceTokens = new HashSet<>();
    private final List<Face> faces = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private int seq;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Part {
        String name, filename;
        byte[] data;
    }

    static final class Face {
        String userId, groupId, faceToken;
        byte[] image;
    }

    static final class Req {
        final JsonObject p = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        HttpExchange ex;
        JsonObject person;
    }

    private StubServer(int port, JsonObject seed) throws IOException {
        st = seed;
        JsonObject up = st.getAsJsonObject("update");
        up.addProperty("md5", md5(up.get("content").getAsString().getBytes(StandardCharsets.UTF_8)));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        return new StubServer(port, JsonParser.parseString(text).getAsJsonObject());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live state (the seed as changed by the calls); tests may read or change it. */
    public synchronized JsonObject state() {
        return st;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.out.println("stand-in server at " + start(port, seed).baseUrl());
    }

    // ---- plumbing ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Object out = null;
        int code = 200;
        String msg = "成功";
        try {
            Req r = parse(ex);
            String key = path;
            Route route = routes.get(key);
            if (route == null && path.indexOf('/') > 0) {
                key = path.substring(0, path.indexOf('/') + 1) + "*";
                route = routes.get(key);
            }
            if (route == null) throw new Fail(404, "接口不存在：" + path);
            if (!OPEN.contains(key)) {
                r.person = tokens.get(ex.getRequestHeaders().getFirst("token"));
                if (r.person == null) throw new Fail(401, "登录已过期，请重新登录");
            }
            out = route.handle(r);
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            code = 500;
            msg = "服务器错误：" + e;
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            bytes = ((Raw) out).bytes;
            type = ((Raw) out).type;
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", msg);
            if (out != null) o.add("data", GSON.toJsonTree(out));
            bytes = o.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1), r);
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> r.p.add(en.getKey(), en.getValue()));
        }
        return r;
    }

    private static void form(String query, JsonObject p) {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attr(head, "name");
            part.filename = attr(head, "filename");
            part.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (part.filename != null) r.parts.add(part);
            else if (part.name != null) r.p.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static Long l(JsonObject o, String k) {
        String v = s(o, k);
        return blank(v) ? null : (long) Double.parseDouble(v);
    }

    private static int i(JsonObject o, String k, int def) {
        Long v = l(o, k);
        return v == null ? def : v.intValue();
    }

    private static String need(JsonObject o, String k, String msg) throws Fail {
        String v = s(o, k);
        if (blank(v)) throw new Fail(400, msg);
        return v;
    }

    private static String decrypt(JsonObject o, String k) throws Fail {
        String v = s(o, k);
        try {
            return v == null ? null : DESCrypts.Decrypt(v);
        } catch (RuntimeException e) {
            throw new Fail(400, "参数解密失败：" + k);
        }
    }

    private JsonArray arr(String k) {
        if (!st.has(k)) st.add(k, new JsonArray());
        return st.getAsJsonArray(k);
    }

    private static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (v != null && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }

    /** Puts a record first, so the newest shows at the top of its list. */
    private void prepend(String k, JsonObject rec) {
        JsonArray a = new JsonArray();
        a.add(rec);
        a.addAll(arr(k));
        st.add(k, a);
    }

    private JsonObject log(String k, Req r) {
        JsonObject rec = r.p.deepCopy();
        rec.addProperty("time", System.currentTimeMillis());
        if (r.person != null) rec.addProperty("sfzhm", s(jbxx(r.person), "sfzhm"));
        arr(k).add(rec);
        return rec;
    }

    private static JsonArray slice(JsonArray a, int from, int size) {
        JsonArray out = new JsonArray();
        for (int n = Math.max(0, from); n < a.size() && out.size() < size; n++) out.add(a.get(n));
        return out;
    }

    /** One page (1-based `page`, `size` or 10) of a list, as {count, <key>}. */
    private static JsonObject page(JsonArray a, Req r, String key) {
        int size = Math.max(1, i(r.p, "size", 10));
        JsonObject o = new JsonObject();
        o.addProperty("count", a.size());
        o.add(key, slice(a, (Math.max(1, i(r.p, "page", 1)) - 1) * size, size));
        return o;
    }

    private static JsonArray where(JsonArray a, String k, String v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (v != null && v.equals(s(e.getAsJsonObject(), k))) out.add(e);
        return out;
    }

    private static JsonObject jbxx(JsonObject person) {
        return person.getAsJsonObject("jbxx");
    }

    private JsonObject person(String sfzhm) {
        for (JsonElement e : arr("persons")) if (sfzhm != null && sfzhm.equals(s(jbxx(e.getAsJsonObject()), "sfzhm"))) return e.getAsJsonObject();
        return null;
    }

    private String token(JsonObject person) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, person);
        return t;
    }

    private String next(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000 + String.format("%03d", ++seq);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String store(Part part) {
        String name = part.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^\\w.-]", "_");
        String stored = "f" + (++seq) + "_" + (name.isEmpty() ? "file" : name);
        files.put(stored, part.data);
        return stored;
    }

    /** The version entry when the caller's version code is below the package's, else null. */
    private JsonObject version(Req r) {
        JsonObject up = st.getAsJsonObject("update");
        Long v = l(r.p, "version");
        if (v == null || v >= up.get("version").getAsLong()) return null;
        JsonObject o = new JsonObject();
        o.addProperty("newVersion", true);
        o.addProperty("filename", s(up, "filename"));
        o.addProperty("appDes", s(up, "appDes"));
        o.addProperty("md5", s(up, "md5"));
        return o;
    }

    /** The person's settings with the education URLs made absolute on this server. */
    private static JsonObject jkzc(JsonObject person, Req r) {
        if (!person.has("jkzc")) return null;
        JsonObject o = person.getAsJsonObject("jkzc").deepCopy();
        String host = r.ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + r.ex.getLocalAddress().getPort();
        for (String k : new String[]{"ycjyUrl", "jtjyUrl", "zxkfUrl", "xlfdUrl"}) {
            String v = s(o, k);
            if (!blank(v) && !v.startsWith("http")) o.addProperty(k, "http://" + host + "/" + v);
        }
        return o;
    }

    private static Raw image(String name, byte[] data) {
        String type = URLConnection.guessContentTypeFromName(name);
        return new Raw(type == null ? "image/jpeg" : type, data);
    }

    // ---- endpoints ----

    private void routes() {
        routes.put(V2 + "findDevice", r -> {
            JsonObject d = new JsonObject();
            JsonObject ver = version(r);
            if (ver != null) {
                d.add("version", ver);
                return d;
            }
            d.addProperty("appkey", s(st, "appkey"));
            d.addProperty("bdMapKey", s(st, "bdMapKey"));
            d.addProperty("faceConfig", st.get("faceConfig").toString());
            JsonObject dev = find(arr("devices"), "imei", s(r.p, "imei"));
            if (dev == null) return d;
            JsonObject per = person(s(dev, "sfzhm"));
            if (per == null) {
                JsonObject j = new JsonObject();
                j.addProperty("imei", s(dev, "imei"));
                j.addProperty("dwsblx", "手机");
                j.addProperty("appinterval", 300);
                d.add("jbxx", j);
                return d;
            }
            d.add("jbxx", jbxx(per));
            d.add("jkzc", jkzc(per, r));
            d.add("zjtmm", per.get("zjtmm"));
            d.add("xyrlyz", per.get("xyrlyz"));
            if (!blank(s(jbxx(per), "jzbm"))) d.addProperty("token", token(per));
            return d;
        });
        routes.put("jzdxapp/findDevice", r -> {
            JsonObject d = new JsonObject();
            d.add("version", version(r));
            JsonObject dev = find(arr("devices"), "imei", s(r.p, "imei"));
            JsonObject per = dev == null ? null : person(s(dev, "sfzhm"));
            if (per == null) return d;
            JsonObject j = jbxx(per), dd = new JsonObject();
            for (String k : new String[]{"imei", "phoneImei", "sfzhm", "lxdh", "jjsj", "dwsblx", "sfsmc", "appinterval", "faceChecked"})
                if (j.has(k)) dd.add(k, j.get(k));
            dd.add("sqjzryxm", j.get("xm"));
            dd.add("sqjzrybh", j.get("number"));
            d.add("deviceData", dd);
            d.add("zjtmm", per.get("zjtmm"));
            return d;
        });
        routes.put(V2 + "login", r -> {
            String id = decrypt(r.p, "id"), pwd = decrypt(r.p, "password"), imei = decrypt(r.p, "imei");
            int type = i(r.p, "type", 0);
            JsonObject per = person(id);
            if (per == null) throw new Fail(501, "身份证号码不存在");
            if (type == 1) {
                String g = s(per.getAsJsonObject("zjtmm"), "passwordtx");
                if (blank(g) || !g.equals(pwd)) throw new Fail(502, "手势密码错误");
            } else if (!s(per, "password").equals(pwd)) throw new Fail(502, "密码错误");
            JsonObject d = new JsonObject();
            d.addProperty("token", token(per));
            d.add("xgmm", per.get("xgmm"));
            d.add("alertData", per.get("alertData"));
            JsonObject dev = find(arr("devices"), "sfzhm", id);
            if (type == 2 && dev != null && !s(dev, "imei").equals(imei)) d.addProperty("imei", s(dev, "imei"));
            return d;
        });
        routes.put(V2 + "xgmm", r -> {
            if (!s(r.person, "password").equals(s(r.p, "psd"))) throw new Fail(501, "原密码错误");
            r.person.addProperty("password", need(r.p, "newPsd", "新密码不能为空"));
            r.person.addProperty("xgmm", 0);
            return null;
        });
        routes.put(V2 + "ssmm", r -> {
            String g = decrypt(r.p, "password");
            if (blank(g)) throw new Fail(400, "手势密码不能为空");
            r.person.getAsJsonObject("zjtmm").addProperty("passwordtx", g);
            return null;
        });
        routes.put(V2 + "rlbzUpdate", r -> {
            r.person.getAsJsonObject("zjtmm").addProperty("rlbz", 1);
            return null;
        });
        routes.put(V2 + "findSign", r -> {
            if (!st.get("signDue").getAsBoolean()) throw new Fail(503, "当前没有需要人脸签到的编号");
            JsonObject d = new JsonObject();
            d.addProperty("bh", next("QD"));
            d.addProperty("sfwm", 0);
            st.addProperty("signBh", s(d, "bh"));
            return d;
        });
        routes.put(V2 + "ryqd", r -> {
            if (!files.containsKey(need(r.p, "filename", "缺少签到照片"))) throw new Fail(400, "签到照片不存在");
            JsonObject rec = log("signs", r);
            if (!blank(s(rec, "bh")) && s(rec, "bh").equals(s(st, "signBh"))) st.remove("signBh");
            return null;
        });
        routes.put(V2 + "upQdfile", r -> {
            if (r.parts.isEmpty()) throw new Fail(400, "没有上传文件");
            return store(r.parts.get(0));
        });
        routes.put("jzdxapp/file/upfile", r -> {
            List<String> lines = new ArrayList<>();
            for (Part p : r.parts) {
                String stored = store(p);
                lines.add("/annix:upload/" + stored + "^" + stored);
            }
            return String.join("\r\n", lines);
        });
        routes.put("jzdxapp/file/showimg", r -> {
            String name = need(r.p, "filename", "缺少文件名").replaceAll(".*[/^]", "");
            if (!files.containsKey(name)) throw new Fail(404, "文件不存在");
            return image(name, files.get(name));
        });
        routes.put(V2 + "showTx", r -> image("tx.png", Base64.getDecoder().decode(s(r.person, "photo"))));
        routes.put("download/*", r -> {
            JsonObject up = st.getAsJsonObject("update");
            if (!r.ex.getRequestURI().getPath().endsWith("/" + s(up, "filename"))) throw new Fail(404, "文件不存在");
            return new Raw("application/vnd.android.package-archive", s(up, "content").getBytes(StandardCharsets.UTF_8));
        });
        routes.put("page/*", r -> {
            String name = r.ex.getRequestURI().getPath().replaceFirst(".*/", "");
            String title = s(st.getAsJsonObject("pages"), name);
            if (title == null) throw new Fail(404, "页面不存在");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + title + "内容</p></body></html>";
            return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        // lists
        routes.put(V2 + "yw/findXxtz", r -> page(arr("messages"), r, "list"));
        routes.put(V2 + "yw/xxtzYy", r -> {
            JsonObject m = find(arr("messages"), "number", s(r.p, "number"));
            if (m == null) throw new Fail(501, "消息不存在");
            if (s(m, "ydsj") == null) m.addProperty("ydsj", System.currentTimeMillis());
            return null;
        });
        routes.put(V2 + "yw/findXxcx", r -> {
            int type = i(r.p, "type", 0);
            String[][] kinds = {{"education", "jyxx"}, {"services", "gyhd"}, {"reports", "sxhb"}};
            if (type < 0 || type > 3) throw new Fail(400, "类型错误");
            JsonObject d = new JsonObject();
            for (int n = 0; n < 3; n++) {
                if (type != 0 && type != n + 1) continue;
                JsonObject pg = page(arr(kinds[n][0]), r, kinds[n][1]);
                d.add(kinds[n][1], pg.get(kinds[n][1]));
                d.addProperty("count", i(d, "count", 0) + pg.get("count").getAsInt());
            }
            return d;
        });
        routes.put(V2 + "yw/findYcBf", r -> page(arr("helps"), r, "list"));
        routes.put(V2 + "yw/findZxbf", r -> {
            if (i(r.p, "type", 0) == 1) return page(where(arr("notices"), "xxlx", need(r.p, "mc", "缺少栏目名称")), r, "list");
            JsonArray subs = new JsonArray();
            for (JsonElement e : arr("noticeSections")) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.add("data", slice(where(arr("notices"), "xxlx", s(sub, "mc")), 0, 3));
                subs.add(sub);
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", subs.size());
            d.add("subList", subs);
            return d;
        });
        routes.put("jzdxapp/flyz/findList", r -> page(where(arr("legalAid"), "zjhm", s(r.p, "zjhm")), r, "list"));
        routes.put(V2 + "yw/loadxml", r -> {
            JsonElement e = st.getAsJsonObject("codes").get(need(r.p, "code", "缺少代码"));
            return e == null ? new JsonArray() : e;
        });
        Route regions = r -> {
            JsonElement e = st.getAsJsonObject("regions").get(s(r.p, "code") == null ? "510" : s(r.p, "code"));
            return e == null ? new JsonArray() : e;
        };
        routes.put("jzdxapp/flyz/loadxzqh", regions);
        routes.put("jzdxapp/flyz/loadxzqhtwo", regions);
        // saves
        routes.put(V2 + "yw/dailyReport", r -> {
            String bgfs = need(r.p, "bgfs", "请选择报告方式");
            if (find(st.getAsJsonObject("codes").getAsJsonArray("报告方式"), "mc", bgfs) == null) throw new Fail(400, "报告方式无效");
            need(r.p, "bgnr", "请输入报告内容");
            if (l(r.p, "bgsj") == null) throw new Fail(400, "请选择报告时间");
            prepend("reports", record(r, "BG", "jlr", "jlsj"));
            return null;
        });
        routes.put(V2 + "yw/addGyhd", r -> {
            if (l(r.p, "sqfwsj") == null || l(r.p, "fwsj") == null) throw new Fail(400, "请填写活动时间和时长");
            need(r.p, "sqfwnr", "请输入活动内容");
            prepend("services", record(r, "GY", "jlr", "jlsj"));
            return null;
        });
        routes.put(V2 + "yw/editYcbf", r -> {
            need(r.p, "sqbflx", "请选择申请帮扶类型");
            need(r.p, "knms", "请输入申请帮扶内容");
            String number = s(r.p, "number");
            if (blank(number)) {
                JsonObject rec = record(r, "BF", "djr", "djrq");
                JsonObject j = jbxx(r.person);
                rec.addProperty("bfdx", s(j, "xm"));
                rec.addProperty("iqFyid", s(j, "fyid"));
                rec.addProperty("iqFymc", s(j, "sfsmc"));
                rec.addProperty("sfbh", 0);
                prepend("helps", rec);
            } else {
                JsonObject rec = openHelp(number);
                for (String k : new String[]{"sqbflx", "knms", "lxdh"}) if (r.p.has(k)) rec.add(k, r.p.get(k));
            }
            return null;
        });
        routes.put(V2 + "yw/delYcbf", r -> {
            arr("helps").remove(openHelp(s(r.p, "number")));
            return null;
        });
        routes.put("jzdxapp/flyz/saveflyz", r -> {
            need(r.p, "zxr", "请输入申请人姓名");
            need(r.p, "zjhm", "请输入证件号码");
            need(r.p, "zxnr", "请输入申请理由");
            JsonObject rec = record(r, "FY", "djr", "djrq");
            if (l(r.p, "appDjrq") != null) rec.add("djrq", r.p.get("appDjrq"));
            rec.addProperty("ajzt", "待答复");
            prepend("legalAid", rec);
            return null;
        });
        routes.put("jzdxapp/gndjlog/add", r -> {
            log("clicks", r);
            return null;
        });
        routes.put("jzdxapp/sphc/main/thpj", r -> {
            if (l(r.p, "pjjgbm") == null) throw new Fail(400, "请选择评价结果");
            if (i(r.p, "pjjgbm", 1) != 1) need(r.p, "bmyyy", "请输入不满意原因");
            log("ratings", r);
            return null;
        });
        routes.put(V2 + "spthUpdate", r -> {
            r.person.add("spzt", r.p.get("zt"));
            log("calls", r).addProperty("api", "spthUpdate");
            return null;
        });
        for (String k : new String[]{"jzdxapp/sphc/main/updateXl", "jzdxdwdata/push/sphc/connect", "jzdxdwdata/push/sphc/hangup"})
            routes.put(k, r -> {
                log("calls", r).addProperty("api", k.replaceFirst(".*/", ""));
                return null;
            });
        routes.put("jzdxdwdata/save", r -> {
            for (String k : new String[]{"imei", "lon", "lat"}) if (r.p.has(k)) r.p.addProperty(k, decrypt(r.p, k));
            need(r.p, "lon", "缺少经度");
            need(r.p, "lat", "缺少纬度");
            JsonObject rec = log("locations", r);
            if (r.p.has("time")) rec.add("time", r.p.get("time"));
            return null;
        });
        routes.put("jzdxdwdata/uplog", r -> {
            log("logs", r).addProperty("files", r.parts.size());
            return null;
        });
        // face service
        routes.put("face/token", r -> {
            JsonObject fc = st.getAsJsonObject("faceConfig");
            if (!s(fc, "clientId").equals(s(r.p, "clientId")) || !s(fc, "clientSecret").equals(s(r.p, "clientSecret")))
                throw new Fail(401, "clientId 或 clientSecret 错误");
            String t = UUID.randomUUID().toString();
            faceTokens.add(t);
            JsonObject d = new JsonObject();
            d.addProperty("accessToken", t);
            d.addProperty("expiresIn", 2592000);
            return d;
        });
        routes.put("face/register", r -> {
            Face f = new Face();
            f.image = faceImage(r);
            f.userId = s(r.p, "userId");
            f.groupId = s(r.p, "groupId");
            f.faceToken = UUID.randomUUID().toString().replace("-", "");
            faces.removeIf(o -> String.valueOf(o.userId).equals(f.userId) && String.valueOf(o.groupId).equals(f.groupId));
            faces.add(f);
            JsonObject d = new JsonObject();
            d.addProperty("faceToken", f.faceToken);
            return d;
        });
        routes.put("face/search", r -> {
            byte[] img = faceImage(r);
            String group = s(r.p, "groupId");
            for (Face f : faces) {
                // Only a byte-for-byte copy of a registered image matches, and the score is always
                // 100. A face search service compares the faces themselves and scores how alike
                // they are, so a second photo of the same person is not found here.
                if (Arrays.equals(f.image, img) && (blank(group) || group.equals(f.groupId))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("userId", f.userId);
                    d.addProperty("groupId", f.groupId);
                    d.addProperty("score", 100);
                    return d;
                }
            }
            throw new Fail(404, "未找到匹配的人脸");
        });
    }

    private JsonObject record(Req r, String prefix, String by, String at) {
        JsonObject rec = r.p.deepCopy();
        rec.addProperty("number", next(prefix));
        rec.addProperty(by, s(jbxx(r.person), "xm"));
        rec.addProperty(at, System.currentTimeMillis());
        return rec;
    }

    /** A help request that is still open (neither answered nor rejected), or 501. */
    private JsonObject openHelp(String number) throws Fail {
        JsonObject rec = find(arr("helps"), "number", number);
        if (rec == null) throw new Fail(501, "帮扶申请不存在");
        if (!blank(s(rec, "bfqk")) || i(rec, "sfbh", 0) != 0) throw new Fail(400, "该申请已处理，不能修改或删除");
        return rec;
    }

    private byte[] faceImage(Req r) throws Fail {
        if (!faceTokens.contains(s(r.p, "accessToken"))) throw new Fail(401, "accessToken 无效");
        String img = s(r.p, "image");
        byte[] data = blank(img) ? new byte[0] : Base64.getMimeDecoder().decode(img.replaceFirst("^data:[^,]*,", ""));
        if (data.length == 0) throw new Fail(400, "图片为空");
        return data;
    }
}
