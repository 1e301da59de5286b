// Stand-in for the news app's backend server: a small loopback HTTP server that answers
// the app's POST /api protocol from data.json plus in-memory state (logins, comments, likes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class AppServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] ITEM_FIELDS = {"art_title", "art_typeid", "art_picmode", "art_classify", "read_cnt",
            "read_desc", "read_bold", "read_hot", "show_read_or_time", "art_timeago", "duration"};

    private final int requestedPort;
    private final Path picFile;
    private final JsonArray columns;
    private final Map<String, String> typeNames = new HashMap<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();      // runtime additions are inserted at the front
    private final Map<String, List<String>> collects = new HashMap<>(); // mobile -> collected art_ids
    private final Map<String, String> openidByMobile = new HashMap<>();
    private final Map<String, String> mobileByOpenid = new HashMap<>();
    private final Map<Integer, Set<String>> likes = new HashMap<>();  // comment pid -> mobiles who liked it
    private int nextPid;
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    public AppServer(int port) {
        this.requestedPort = port;
        Path dataFile = Paths.get(System.getProperty("server.data", "stubs/server/data.json"));
        picFile = dataFile.toAbsolutePath().resolveSibling("pic.png");
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(dataFile, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + dataFile.toAbsolutePath(), e);
        }
        columns = data.getAsJsonArray("columns");
        columns.forEach(c -> typeNames.put(str(c.getAsJsonObject(), "art_typeid"), str(c.getAsJsonObject(), "art_typename")));
        data.getAsJsonArray("articles").forEach(e -> articles.add(e.getAsJsonObject()));
        data.getAsJsonArray("videos").forEach(e -> videos.add(e.getAsJsonObject()));
        data.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
        nextPid = comments.stream().mapToInt(c -> c.get("pid").getAsInt()).max().orElse(0) + 1;
        for (JsonElement u : data.getAsJsonArray("users")) {
            List<String> ids = new ArrayList<>();
            u.getAsJsonObject().getAsJsonArray("collects").forEach(id -> ids.add(id.getAsString()));
            collects.put(str(u.getAsJsonObject(), "mobile"), ids);
        }
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        port = http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() { return port; }

    public String url() { return base() + "/api"; }

    private String base() { return "http://127.0.0.1:" + port; }

    public static void main(String[] args) throws InterruptedException {
        AppServer s = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        s.start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP routing ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api")) {
                Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
                JsonObject out;
                try {
                    JsonElement j = JsonParser.parseString(form.getOrDefault("jdata", ""));
                    JsonElement d = j.isJsonObject() ? j.getAsJsonObject().get("data") : null;
                    out = api(form.getOrDefault("opttype", ""), d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject());
                } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                    out = fail("请求数据格式错误");
                }
                send(ex, 200, JSON, out.toString().getBytes(UTF_8));
            } else if (path.equals("/pic.png")) {
                send(ex, 200, "image/png", Files.readAllBytes(picFile));
            } else if (path.startsWith("/article/") && find(path.substring(9)) != null) {
                send(ex, 200, "text/html; charset=utf-8", page(find(path.substring(9))).getBytes(UTF_8));
            } else if (path.matches("/apk/[A-Za-z0-9_-]+\\.apk")) {
                String id = path.substring(5, path.length() - 4);
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"app" + id + ".apk\"");
                send(ex, 200, "application/vnd.android.package-archive", ("PK\u0003\u0004stub apk " + id).getBytes(UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "404 未找到".getBytes(UTF_8));
            }
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException ignored) { /* connection gone */ }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            m.put(URLDecoder.decode(k, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private String page(JsonObject a) {
        String id = str(a, "art_id"), title = esc(str(a, "art_title"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + "（" + str(a, "art_timeago") + "）</p>"
                + "<button onclick=\"mobile.openComment('" + id + "')\">评论</button>\n"
                + "<button onclick=\"mobile.showReward('阅读奖励 +10金币')\">领取奖励</button>\n"
                + ("2".equals(str(a, "art_classify")) ? "<p><a href=\"/apk/" + id + ".apk\">下载</a></p>" : "")
                + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- the /api protocol ----

    private synchronized JsonObject api(String opt, JsonObject d) {
        String openid = str(d, "openid");
        String mobile = mobileByOpenid.get(openid);
        switch (opt) {
            case "LOGIN_MB": {
                String m = str(d, "mobile");
                if (m.isEmpty()) return fail("请输入手机号");
                String id = openidByMobile.computeIfAbsent(m, k -> UUID.randomUUID().toString().replace("-", ""));
                mobileByOpenid.put(id, m);
                JsonObject o = new JsonObject();
                o.addProperty("openid", id);
                o.addProperty("mobile", m);
                return ok(o);
            }
            case "ART_TYPE":
                return ok(columns.deepCopy());
            case "ART_LIST":
                return paged(d, filter(articles.stream(), a -> str(a, "art_typeid").equals(str(d, "art_typeid"))), this::item);
            case "VIDEO_LIST": {
                List<JsonObject> ofType = filter(videos.stream(), v -> str(v, "art_typeid").equals(str(d, "art_typeid")));
                return paged(d, ofType.isEmpty() ? videos : ofType, this::item);
            }
            case "ART_SEARCHTEXT": {
                String key = str(d, "searchtext").toLowerCase(Locale.ROOT);
                if (key.isEmpty()) return fail("请输入关键字");
                return paged(d, filter(Stream.concat(articles.stream(), videos.stream()),
                        a -> str(a, "art_title").toLowerCase(Locale.ROOT).contains(key)), this::item);
            }
            case "STORE_GET": {
                if (mobile == null) return fail("请先登录");
                List<JsonObject> l = collects.getOrDefault(mobile, List.of()).stream()
                        .map(this::find).filter(Objects::nonNull).collect(Collectors.toList());
                return paged(d, l, this::item);
            }
            case "COMMENT_ONE_GET":
            case "COMMENT_TWO_GET": {
                if (openid.isEmpty()) return fail("请先登录");
                boolean top = opt.equals("COMMENT_ONE_GET");
                String parent = top ? "-1" : str(d, "top_id");
                List<JsonObject> l = filter(comments.stream(), c -> str(c, "top_id").equals(parent)
                        && (!top || str(c, "art_id").equals(str(d, "art_id"))));
                return paged(d, l, c -> commentItem(c, mobile));
            }
            case "COMMENT_ONE_ADD": {
                if (mobile == null) return fail("请先登录");
                String content = str(d, "content");
                if (content.isEmpty()) return fail("评论内容不能为空");
                int pid = nextPid++;
                long now = System.currentTimeMillis() / 1000;
                String name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
                JsonObject c = new JsonObject();
                c.addProperty("pid", pid);
                c.addProperty("art_id", str(d, "art_id"));
                c.addProperty("userName", name);
                c.addProperty("content", content);
                c.addProperty("time", String.valueOf(now));
                c.addProperty("upCount", 0);
                c.addProperty("top_id", -1);
                comments.add(0, c);
                JsonObject o = new JsonObject();
                o.addProperty("cid", pid);
                o.addProperty("uname", name);
                o.addProperty("upic", base() + "/pic.png");
                o.addProperty("content", content);
                o.addProperty("intime", now);
                o.addProperty("allup", 0);
                o.addProperty("allcomment", 0);
                return ok(o);
            }
            case "PRAISE_UP": {
                if (mobile == null) return fail("请先登录");
                String cid = str(d, "comment_id");
                JsonObject c = comments.stream().filter(x -> str(x, "pid").equals(cid)).findFirst().orElse(null);
                if (c == null) return fail("评论不存在");
                if (!likes.computeIfAbsent(c.get("pid").getAsInt(), k -> new HashSet<>()).add(mobile)) return fail("您已赞过");
                int n = c.get("upCount").getAsInt() + 1;
                c.addProperty("upCount", n);
                JsonObject o = new JsonObject();
                o.addProperty("upCount", n);
                return ok(o);
            }
            default:
                return fail("未知请求");
        }
    }

    private JsonObject item(JsonObject a) {
        JsonObject o = new JsonObject();
        String id = str(a, "art_id");
        o.addProperty("art_id", id);
        for (String k : ITEM_FIELDS) if (a.has(k)) o.add(k, a.get(k).deepCopy());
        o.addProperty("art_typeid", str(a, "art_typeid"));
        o.addProperty("art_typename", typeNames.getOrDefault(str(a, "art_typeid"), ""));
        o.addProperty("art_url", base() + "/article/" + id);
        JsonArray pics = new JsonArray();
        int n = a.has("pics") ? a.get("pics").getAsInt() : 1;
        for (int i = 0; i < n; i++) pics.add(base() + "/pic.png");
        o.add("art_pic", pics);
        return o;
    }

    private JsonObject commentItem(JsonObject c, String mobile) {
        int pid = c.get("pid").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("pid", pid);
        o.addProperty("userName", str(c, "userName"));
        o.addProperty("headImg", base() + "/pic.png");
        o.addProperty("content", str(c, "content"));
        o.addProperty("time", str(c, "time"));
        o.addProperty("upCount", c.get("upCount").getAsInt());
        o.addProperty("commentCount", comments.stream().filter(x -> str(x, "top_id").equals(String.valueOf(pid))).count());
        o.addProperty("isZan", mobile != null && likes.getOrDefault(pid, Set.of()).contains(mobile) ? 1 : 0);
        return o;
    }

    private JsonObject find(String id) {
        return Stream.concat(articles.stream(), videos.stream()).filter(a -> str(a, "art_id").equals(id)).findFirst().orElse(null);
    }

    private static List<JsonObject> filter(Stream<JsonObject> s, Predicate<JsonObject> p) {
        return s.filter(p).collect(Collectors.toList());
    }

    private static JsonObject paged(JsonObject d, List<JsonObject> all, Function<JsonObject, JsonObject> f) {
        int page = Math.max(1, num(str(d, "page"), 1)), size = Math.max(1, num(str(d, "pagesize"), 10));
        long from = (long) (page - 1) * size;
        if (page > 1 && from >= all.size()) return fail("没有更多了");
        JsonArray arr = new JsonArray();
        all.stream().skip(from).limit(size).map(f).forEach(arr::add);
        JsonObject o = ok(arr), next = new JsonObject();
        next.addProperty("page", page);
        o.add("next", next);
        return o;
    }

    private static int num(String s, int dflt) {
        try {
            return s.isEmpty() ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static JsonObject ok(JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", "ok");
        o.addProperty("return_msg", "成功");
        o.add("datas", datas);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", "fail");
        o.addProperty("return_msg", msg);
        return o;
    }
}
