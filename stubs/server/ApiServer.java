/*
 * Stand-in replacement of the app's API server (ApiService's POST endpoints and the files that
 * CommonService downloads), for the tests and the start runner. It runs in this JVM on 127.0.0.1
 * (JDK HttpServer), reads form fields as the app's Retrofit client sends them and answers in the
 * app's envelope {"code":0,"msg":"...","data":...} (BasicResultV5 / BasicResultV4), computing each
 * answer from the request, the data in stubs/server/data and its in-memory state. Not the real server.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ApiServer {
    /** System property set to {@link #baseUrl()} while a server runs. */
    public static final String BASE_URL_PROPERTY = "app.serverUrl";
    /** System property set to the ad mediation backend's base URL (MediaApi) while a server runs. */
    public static final String MEDIA_URL_PROPERTY = "app.mediaUrl";
    private static ApiServer running;

    /** A refusal answered in the envelope with a non-zero code and a message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) { super(msg); this.code = code; }
    }

    /** The fields of one request: query parameters, then form (or JSON) body fields. */
    static final class Req {
        final String path;
        final Map<String, String> fields;

        Req(String path, Map<String, String> fields) { this.path = path; this.fields = fields; }

        String s(String k) { String v = fields.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Refused(1, "缺少参数 " + k);
            return v;
        }
    }

    interface Route { Object answer(Req r); }

    /** An endpoint answering the raw request body with a raw text body (no envelope). */
    interface RawRoute { String answer(String body); }

    /** Marks an answer whose data is left out (payloads typed Void/Unit in ApiService). */
    static final Object NO_DATA = new Object();

    final Store store;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();
    private final Map<String, Map<String, String>> lastFields = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-api-server");
        t.setDaemon(true);
        return t;
    });

    private ApiServer(int port) throws IOException {
        store = new Store(Store.locateDataDir());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.createContext(ResourceHost.PREFIX, new ResourceHost(store.dir)::handle);
        http.createContext(WechatReadApi.ARTICLES, ex -> WechatReadApi.article(store, ex));
        store.base = baseUrl();
        BookApi.register(this);
        AccountApi.register(this);
        RichmobApi.register(this);
        MediaApi.register(this);
        GroMoreApi.register(this);
        ValnolixApi.register(this);
        WjApi.register(this);
        WechatReadApi.register(this);
    }

    /** Starts the server once per JVM (port from -Dstubs.server.port, else ephemeral) and returns it. */
    public static synchronized ApiServer start() {
        return start(Integer.getInteger("stubs.server.port", 0));
    }

    public static synchronized ApiServer start(int port) {
        if (running != null) return running;
        try {
            running = new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in API server", e);
        }
        // The dispatcher thread takes its daemon flag from the thread that starts it: start from a
        // daemon thread so a running server never keeps the JVM alive.
        Thread starter = new Thread(running.http::start, "stub-api-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        System.setProperty(ResourceHost.URL_PROPERTY, running.baseUrl() + "res");
        System.setProperty(MEDIA_URL_PROPERTY, running.baseUrl() + MediaApi.PREFIX);
        System.setProperty("app.gromoreUrl", running.baseUrl() + GroMoreApi.PREFIX);
        System.setProperty("app.valnolixUrl", running.baseUrl() + ValnolixApi.PREFIX);
        System.setProperty("app.wjUrl", running.baseUrl() + WjApi.PREFIX);
        return running;
    }

    /** The running server (started on demand). */
    public static ApiServer current() { return start(); }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The fields of the last request to the path, as the server read them (null if none came). */
    public Map<String, String> lastFields(String path) { return lastFields.get(normalize(path)); }

    public void stop() {
        synchronized (ApiServer.class) {
            http.stop(0);
            pool.shutdownNow();
            if (running == this) {
                running = null;
                System.clearProperty(BASE_URL_PROPERTY);
                System.clearProperty(ResourceHost.URL_PROPERTY);
                System.clearProperty(MEDIA_URL_PROPERTY);
                System.clearProperty("app.gromoreUrl");
                System.clearProperty("app.valnolixUrl");
                System.clearProperty("app.wjUrl");
            }
        }
    }

    void on(Route r, String... paths) { for (String p : paths) routes.put(normalize(p), r); }

    void onRaw(RawRoute r, String path) { rawRoutes.put(normalize(path), r); }

    static String normalize(String p) {
        String s = ("/" + p).replaceAll("/+", "/");
        return s.length() > 1 && s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    /** 1-based page of a list; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean hasNext(List<?> all, int page, int size) { return Math.max(page, 1) * (size < 1 ? 10 : size) < all.size(); }

    JsonElement json(Object o) { return o instanceof JsonElement ? (JsonElement) o : gson.toJsonTree(o); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = normalize(ex.getRequestURI().getRawPath());
            if (ex.getRequestMethod().equals("GET") && serveFile(ex, path)) return;
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            RawRoute raw = rawRoutes.get(path);
            if (raw != null) {
                String answer;
                synchronized (store) { answer = raw.answer(body); }
                send(ex, 200, "text/plain; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.trim().startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
                });
            } else {
                parseForm(body, fields);
            }
            lastFields.put(path, fields);
            Route route = routes.get(path);
            JsonObject env = new JsonObject();
            if (route == null) {
                env.addProperty("code", 404);
                env.addProperty("msg", "no such endpoint: " + path);
                send(ex, 404, "application/json; charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object data;
                synchronized (store) { data = route.answer(new Req(path, fields)); }
                env.addProperty("code", 0);
                env.addProperty("msg", "success");
                if (data != NO_DATA && data != null) env.add("data", json(data));
            } catch (Refused r) {
                env.addProperty("code", r.code);
                env.addProperty("msg", r.getMessage());
            }
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject env = new JsonObject();
            env.addProperty("code", -1);
            env.addProperty("msg", String.valueOf(e));
            send(ex, 500, "application/json; charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET files: /catalog/{book}.json (CatalogData), /chapters/{book}/{order}.txt, /covers/{book}.png, /files/{name}.apk (a download). */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        String[] p = path.substring(1).split("/");
        try {
            if (p.length == 2 && p[0].equals("catalog") && p[1].endsWith(".json")) {
                JsonObject b = store.book(p[1].substring(0, p[1].length() - 5));
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(BookApi.catalog(store, b, 0)).getBytes(StandardCharsets.UTF_8));
                return true;
            }
            if (p.length == 3 && p[0].equals("chapters") && p[2].endsWith(".txt")) {
                List<String[]> list = store.chapters.get(p[1]);
                int order = Integer.parseInt(p[2].substring(0, p[2].length() - 4));
                if (list == null || order < 1 || order > list.size()) return false;
                send(ex, 200, "text/plain; charset=UTF-8", list.get(order - 1)[1].getBytes(StandardCharsets.UTF_8));
                return true;
            }
            if (p.length == 2 && p[0].equals("files") && p[1].endsWith(".apk")) {
                byte[] body = new byte[256 * 1024];
                new Random(p[1].hashCode()).nextBytes(body);
                send(ex, 200, "application/vnd.android.package-archive", body);
                return true;
            }
            if (p.length == 2 && p[0].equals("covers") && p[1].endsWith(".png")) {
                String id = p[1].substring(0, p[1].length() - 4);
                store.book(id);
                BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
                var g = img.createGraphics();
                g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
                g.fillRect(0, 0, 90, 120);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                send(ex, 200, "image/png", out.toByteArray());
                return true;
            }
        } catch (Refused | NumberFormatException e) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Starts a server on the given port (default ephemeral) and prints its base URL; for trying it by hand. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
