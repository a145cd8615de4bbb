/*
 * Stand-in replacement of the app's API server, for the tests and the start runner: the shipped
 * data (books, chapters, mall pages, tasks and coin rules, the user and wallet, settings, the ad
 * mediation's config) loaded from stubs/server/data, and the in-memory state of one server
 * instance (bookshelf, reading history and time, coins, wallet, claimed tasks, orders and their speed-ups). Not the
 * real server.
 */
package server;

import com.google.gson.*;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

final class Store {
    final File dir;
    /** Base URL of the server owning this state (set once it listens). */
    String base = "";
    final JsonObject mall, tasks, user, settings, mediation;
    final List<JsonObject> books = new ArrayList<>();
    final Map<String, JsonObject> byId = new LinkedHashMap<>();
    /** book id -> chapters as {title, text}. */
    final Map<String, List<String[]>> chapters = new HashMap<>();
    /** book id -> its readers' reviews. */
    final Map<String, List<JsonObject>> reviews = new HashMap<>();

    // ---- state of this server instance ----
    final LinkedHashSet<String> shelf = new LinkedHashSet<>();
    final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
    final Map<String, Integer> claims = new HashMap<>();     // "day|action" or "ever|action" -> count
    final Map<String, Integer> earned = new HashMap<>();     // "day|rule" -> coins earned today
    final Map<String, Integer> offers = new HashMap<>();     // rule -> coins its last report offers to double
    final Map<String, Integer> readSeconds = new HashMap<>(); // day -> seconds read
    final Map<String, Integer> refreshOffset = new HashMap<>();
    final Map<String, Integer> searchTimes = new HashMap<>();
    final Set<String> likedReviews = new HashSet<>();
    final List<JsonObject> income = new ArrayList<>();       // coin records, newest first
    final List<JsonObject> wallet = new ArrayList<>();       // money records, newest first
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Set<String> usedOnceWithdraw = new HashSet<>();
    final Map<String, String> speedUps = new HashMap<>();   // withdrawal order id -> media_extra of the video that sped it up
    long coins, cents, totalCents, withdrawnCents;
    boolean loggedIn;
    String readPreference = "";
    LocalDate lastSign;
    int signStreak;
    int sequence;
    long browseAt;                                            // ms of the browse task's last start or article report

    Store(File dir) {
        this.dir = dir;
        mall = read("mall.json").getAsJsonObject();
        tasks = read("tasks.json").getAsJsonObject();
        user = read("user.json").getAsJsonObject();
        settings = read("settings.json").getAsJsonObject();
        mediation = read("mediation.json").getAsJsonObject();
        for (JsonElement e : read("books.json").getAsJsonObject().getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            String id = b.get("book_id").getAsString();
            List<String[]> list = parseChapters(text("books/" + id + ".txt"));
            chapters.put(id, list);
            b.addProperty("word_count", list.stream().mapToInt(c -> c[1].length()).sum());
            b.addProperty("chapters_count", list.size());
            books.add(b);
            byId.put(id, b);
        }
        read("reviews.json").getAsJsonObject().getAsJsonObject("reviews").entrySet().forEach(e -> reviews.put(e.getKey(),
                e.getValue().getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList())));
        JsonObject w = user.getAsJsonObject("wallet");
        coins = w.get("score").getAsLong();
        cents = toCents(w.get("money").getAsString());
        totalCents = toCents(w.get("total_money").getAsString());
        withdrawnCents = toCents(w.get("total_withdraw").getAsString());
    }

    /** The data folder: -Dstubs.server.data, else stubs/server/data under user.dir or one of its parents. */
    static File locateDataDir() {
        String p = System.getProperty("stubs.server.data");
        if (p != null && !p.isEmpty()) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (new File(f, "books.json").isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/data not found from " + System.getProperty("user.dir"));
    }

    private String text(String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + name, e);
        }
    }

    JsonElement read(String name) { return JsonParser.parseString(text(name)); }

    /** A book file holds its chapters, each starting with a line "## title". */
    static List<String[]> parseChapters(String text) {
        List<String[]> out = new ArrayList<>();
        String title = null;
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\r?\n")) {
            if (line.startsWith("## ")) {
                if (title != null) out.add(new String[]{title, body.toString().trim()});
                title = line.substring(3).trim();
                body.setLength(0);
            } else if (title != null) {
                body.append(line).append('\n');
            }
        }
        if (title != null) out.add(new String[]{title, body.toString().trim()});
        return out;
    }

    // ---- books ----

    JsonObject book(String id) {
        JsonObject b = byId.get(id);
        if (b == null) throw new ApiServer.Refused(1, "书籍不存在: " + id);
        return b;
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** The named members of a data object, plus extra key/value pairs. */
    static JsonObject pick(JsonObject src, String keys, Object... kv) {
        JsonObject o = obj(kv);
        for (String k : keys.split(",")) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static double n(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? 0 : e.getAsDouble(); }

    static boolean serial(JsonObject b) { return b.get("is_serial").getAsBoolean(); }

    /** Books of a selector from mall.json: "all", "audio", or "gender:A,B". */
    List<JsonObject> select(String selector) {
        if (selector == null || selector.isEmpty() || selector.equals("all")) return new ArrayList<>(books);
        if (selector.equals("audio")) return books.stream().filter(b -> b.get("audio").getAsBoolean()).collect(Collectors.toList());
        List<String> g = Arrays.asList(selector.substring(selector.indexOf(':') + 1).split(","));
        return books.stream().filter(b -> g.contains(s(b, "gender"))).collect(Collectors.toList());
    }

    /** Books shown in a mall channel or rank channel (unknown names: every book). */
    List<JsonObject> channel(String name) {
        JsonObject map = mall.getAsJsonObject("channel_books");
        return select(map.has(name) ? map.get(name).getAsString() : "all");
    }

    /** Filters ("finished", "serial") and a descending sort on a field, as the data's modules and ranks define them. */
    List<JsonObject> arrange(List<JsonObject> list, JsonObject def) {
        String filter = def.has("filter") ? s(def, "filter") : "";
        String sort = def.has("sort") ? s(def, "sort") : "hot_num";
        List<JsonObject> out = list.stream()
                .filter(b -> !filter.equals("finished") || !serial(b))
                .filter(b -> !filter.equals("serial") || serial(b))
                .collect(Collectors.toList());
        Comparator<JsonObject> c = sort.equals("updated") ? Comparator.comparing(b -> s(b, "updated"))
                : sort.equals("search_times") ? Comparator.comparingDouble(this::searched)
                : Comparator.comparingDouble(b -> n(b, sort));
        out.sort(c.reversed());
        return out;
    }

    double searched(JsonObject b) { return n(b, "search_times") + searchTimes.getOrDefault(s(b, "book_id"), 0); }

    /** BookList bean (com.mitabex.basic.model.BookList), with the History of a book read here. */
    JsonObject bookList(JsonObject b) {
        JsonObject h = history.get(s(b, "book_id"));
        return pick(b, "author,book_id,toc_id,major_cate,minor_cate,book_name,intro,long_intro,is_serial,word_count,read_num,hot_num,book_score,quality,popularity,retention_ratio",
                "category", s(b, "major_cate"), "cover", cover(b), "search_times", (int) searched(b), "req_id", "stub-" + s(b, "book_id"),
                "history", h == null ? null : obj("bookId", s(b, "book_id"), "catalogId", s(b, "toc_id"), "name", s(b, "book_name"),
                        "cover", cover(b), "description", s(b, "intro"), "author", s(b, "author"), "wordNumber", b.get("word_count"),
                        "serial", serial(b), "score", b.get("book_score"), "majorCategory", s(b, "major_cate"), "minorCategory", s(b, "minor_cate"),
                        "categories", b.get("tags"), "chapterCount", b.get("chapters_count"), "browseTime", h.get("time"),
                        "sequence", h.get("chapters_order"), "offset", 0, "bookType", "Network", "browseType", "read"));
    }

    /** BookDetail bean (com.torbebex.basic.bean.response.actual.BookDetail). */
    JsonObject bookDetail(JsonObject b) {
        return pick(b, "book_id,toc_id,book_name,long_intro,author,word_count,is_serial,book_score,rating_count,tags,major_cate,minor_cate,chapters_count,follower_count",
                "cover", cover(b), "author_avatar", "", "now_read_count", b.get("read_num"), "review_count", reviews(s(b, "book_id")).size());
    }

    /** BasalBookDetail bean. */
    JsonObject basal(JsonObject b) {
        return pick(b, "book_id,toc_id,author,book_name", "author_avatar", "", "cover", cover(b), "short_intro", s(b, "intro"), "req_id", "stub-" + s(b, "book_id"));
    }

    List<JsonObject> reviews(String bookId) { return reviews.getOrDefault(bookId, List.of()); }

    /** BookComment bean: a review, with this user's like counted. */
    JsonObject review(JsonObject c) {
        boolean liked = likedReviews.contains(s(c, "review_id"));
        return pick(c, "review_id,nickname,rating,content,created", "avatar", "", "like_count", c.get("like_count").getAsInt() + (liked ? 1 : 0), "is_like", liked ? 1 : 0);
    }

    String cover(JsonObject b) { return base + "covers/" + s(b, "book_id") + ".png"; }

    String chapterLink(String bookId, int order) { return base + "chapters/" + bookId + "/" + order + ".txt"; }

    /** One catalog entry; carries the fields of both BookChapter and ZhuiShuChapter. */
    JsonObject chapter(JsonObject b, int order, boolean withText) {
        String id = s(b, "book_id");
        String[] c = chapters.get(id).get(order - 1);
        return obj("_id", id + "-" + order, "id", id + "-" + order, "title", c[0], "link", chapterLink(id, order),
                "order", order, "isVip", false, "content", withText ? c[1] : null);
    }

    // ---- coins and wallet ----

    static String today() { return LocalDate.now().toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static long toCents(String money) { return Math.round(Double.parseDouble(money.isEmpty() ? "0" : money) * 100); }

    static String yuan(long cents) { return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100); }

    /** An IncomeItem as the app reads it: type 0 income, 1 spending; score the plain amount (the app adds the sign). */
    static void record(List<JsonObject> to, int type, String amount, String title) {
        to.add(0, obj("type", type, "score", amount, "title", title, "date_time", now(), "status", 1));
    }

    void addCoins(long n, String title) {
        coins += n;
        record(income, 0, String.valueOf(n), title);
    }

    int readToday() { return readSeconds.getOrDefault(today(), 0); }

    int readTotal() { return readSeconds.values().stream().mapToInt(Integer::intValue).sum(); }
}
