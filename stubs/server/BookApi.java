/*
 * Stand-in replacement of the app's API server, for the tests and the start runner: the book
 * endpoints of ApiService (mall pages, channels, ranks, categories, author/tag lists, search,
 * detail, catalog, bookshelf, reading history/progress and reading-time reports, the teen-mode
 * list of the books marked "teen"), computed from the shipped book data and the server's state.
 * Field names follow the app's beans.
 */
package server;

import static server.Store.obj;
import static server.Store.s;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class BookApi {
    private BookApi() {}

    static JsonArray arr(List<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static JsonArray map(Collection<JsonObject> l, Function<JsonObject, JsonObject> f) { JsonArray a = new JsonArray(); l.forEach(o -> a.add(f.apply(o))); return a; }

    /** The page asked for (page, page_size) of a list, as beans. */
    static JsonArray paged(List<JsonObject> all, ApiServer.Req r, Function<JsonObject, JsonObject> f) {
        return map(ApiServer.page(all, r.i("page", 1), r.i("page_size", 10)), f);
    }

    static JsonArray strings(Collection<String> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static void register(ApiServer srv) {
        Store st = srv.store;
        JsonObject mall = st.mall;

        // ---- book mall: channel pages, modules, guess-you-like, refresh ----
        srv.on(r -> {
            String ch = r.s("channel_name");
            JsonArray page = mall.getAsJsonObject("channels").getAsJsonArray(ch.isEmpty() ? "推荐" : ch);
            if (page == null) throw new ApiServer.Refused(1, "频道不存在: " + ch);
            JsonArray out = new JsonArray();
            for (JsonElement e : page) {
                JsonObject m = e.getAsJsonObject();
                JsonObject item = Store.pick(m, "view_type,title,desc,btn", "more_params", "model_name=" + s(m, "model_name") + "&channel_name=" + ch);
                if (m.has("rank_channel")) {
                    String rc = s(m, "rank_channel");
                    item.add("rank", rankCategories(st, rc));
                    JsonObject first = mall.getAsJsonObject("ranks").getAsJsonArray(rc).get(0).getAsJsonObject();
                    item.add("books", arr(st.arrange(st.channel(rc), first).stream().limit(5).map(st::bookList).collect(Collectors.toList())));
                } else {
                    item.add("books", arr(window(st, m, st.channel(ch), 0)));
                }
                out.add(item);
            }
            return out;
        }, "/v1/book/mall/home");
        srv.on(r -> map(st.arrange(st.channel(r.s("channel_name")), module(mall, r.s("channel_name"), r.need("model_name")))
                , st::bookList), "/v1/book/mall/home/model/detail");
        srv.on(r -> {
            String model = r.need("model_name");
            JsonObject m = module(mall, "推荐", model);
            int off = st.refreshOffset.merge(model, m.has("limit") ? m.get("limit").getAsInt() : 4, Integer::sum);
            return arr(window(st, m, st.channel("推荐"), off));
        }, "/v1/book/mall/refresh");
        srv.on(r -> {
            String ch = r.s("channel_name");
            List<JsonObject> all = st.arrange(st.channel(ch), module(mall, ch, "guess"));
            all.removeIf(b -> st.shelf.contains(s(b, "book_id")));
            return paged(all, r, st::bookList);
        }, "/v1/book/mall/home/guess");

        // ---- ranks ----
        srv.on(r -> obj("rank_category", rankCategories(st, r.need("rank_channel_name")), "rank_icon", mall.get("rank_icon")), "/v1/book/mall/rank/page");
        srv.on(r -> {
            // As the app sends it: rank_channel_name the page's channel or the gender picked, primary_category
            // the rank channel (小说, 出版, 听书), subcategory the rank's name.
            String rc = r.need("primary_category"), name = r.s("subcategory"), sex = r.s("rank_channel_name");
            JsonArray ranks = mall.getAsJsonObject("ranks").getAsJsonArray(rc);
            if (ranks == null) throw new ApiServer.Refused(1, "榜单频道不存在: " + rc);
            JsonObject rank = null;
            for (JsonElement e : ranks) if (name.isEmpty() || s(e.getAsJsonObject(), "name").equals(name)) { rank = e.getAsJsonObject(); break; }
            if (rank == null) throw new ApiServer.Refused(1, "榜单不存在: " + name);
            List<JsonObject> books = st.channel(rc);
            if (!sex.isEmpty()) books.retainAll(st.channel(sex));
            return arr(st.arrange(books, rank).stream().map(st::bookList).collect(Collectors.toList()));
        }, "/v2/book/mall/rank/detail");

        // ---- categories ----
        srv.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : mall.getAsJsonArray("category_channels")) {
                Map<String, TreeSet<String>> cates = new TreeMap<>();
                for (JsonObject b : st.select("gender:" + c.getAsString()))
                    cates.computeIfAbsent(s(b, "major_cate"), k -> new TreeSet<>()).add(s(b, "minor_cate"));
                JsonArray first = new JsonArray();
                cates.forEach((major, minors) -> first.add(obj("first_category_name", major,
                        "first_category_icon", mall.get("category_icon"), "second_category", strings(minors))));
                JsonArray modules = new JsonArray();
                String section = c.getAsString() + "分类";
                modules.add(obj("module_name", section, "module_title", section, "view_type", 1, "first_category", first));
                out.add(obj("category_channel", c, "module_info", modules));
            }
            return out;
        }, "/v1/category/home");
        srv.on(r -> {
            String serialStatus = r.s("serial_status"), first = r.s("first_category"), second = r.s("second_category");
            String sort = switch (r.s("category_search_channel")) {
                case "人气" -> "popularity";
                case "留存" -> "retention_ratio";
                case "评分" -> "book_score";
                case "字数" -> "word_count";
                default -> "hot_num";
            };
            JsonObject def = obj("sort", sort, "filter", serialStatus.equals("完结") ? "finished" : serialStatus.equals("连载") ? "serial" : "");
            String ch = r.s("category_channel");
            List<JsonObject> all = st.arrange(ch.isEmpty() ? st.books : st.select("gender:" + ch), def).stream()
                    .filter(b -> matchCate(b, first) && matchCate(b, second)).collect(Collectors.toList());
            return paged(all, r, st::bookList);
        }, "/v1/category/search");
        srv.on(r -> {
            String tag = r.need("tag");
            List<JsonObject> all = st.arrange(st.books, new JsonObject()).stream()
                    .filter(b -> matchCate(b, tag) || b.getAsJsonArray("tags").contains(new JsonPrimitive(tag))).collect(Collectors.toList());
            return paged(all, r, st::bookDetail);
        }, "/v1/book/tag");
        srv.on(r -> {
            String author = r.need("author");
            return arr(st.books.stream().filter(b -> s(b, "author").equals(author)).map(st::bookDetail).collect(Collectors.toList()));
        }, "/v1/book/author");

        // ---- search ----
        srv.on(r -> mall.get("hot_words"), "/v1/book/mall/search/word");
        srv.on(r -> obj("hot_search_tags", mall.get("hot_words"), "hot_search_books",
                arr(st.arrange(st.books, obj("sort", "search_times")).stream().limit(6).map(st::bookList).collect(Collectors.toList()))), "/v1/book/mall/search/page");
        srv.on(r -> {
            String word = r.need("search_word").toLowerCase(Locale.ROOT);
            List<JsonObject> hits = st.arrange(st.books, obj("sort", "search_times")).stream().filter(b -> searchText(b).contains(word)).collect(Collectors.toList());
            hits.sort(Comparator.comparing(b -> !s(b, "book_name").toLowerCase(Locale.ROOT).contains(word)));
            int page = r.i("page", 1);
            if (page <= 1) hits.forEach(b -> st.searchTimes.merge(s(b, "book_id"), 1, Integer::sum));
            return paged(hits, r, st::bookList);
        }, "/v1/book/mall/search/book");
        // Suggestions: book names and authors containing the typed text (no ApiService method calls this yet).
        srv.on(r -> {
            String word = r.need("search_word").toLowerCase(Locale.ROOT);
            LinkedHashSet<String> out = new LinkedHashSet<>();
            for (JsonObject b : st.books)
                for (String k : new String[]{"book_name", "author"})
                    if (s(b, k).toLowerCase(Locale.ROOT).contains(word)) out.add(s(b, k));
            return strings(out);
        }, "/v1/book/mall/search/suggest");

        // ---- detail, catalog ----
        srv.on(r -> detailResponse(st, st.book(r.need("book_id"))), "/v1/book/home");
        srv.on(r -> {
            JsonObject b = st.book(r.need("book_id"));
            List<String[]> ch = st.chapters.get(s(b, "book_id"));
            JsonObject zs = Store.pick(b, "author,tags,updated", "ok", true, "_id", b.get("book_id"), "title", b.get("book_name"), "cover", st.cover(b),
                    "longIntro", b.get("long_intro"), "shortIntro", b.get("intro"), "majorCate", b.get("major_cate"), "minorCate", b.get("minor_cate"),
                    "isSerial", b.get("is_serial"), "wordCount", b.get("word_count"), "chaptersCount", b.get("chapters_count"),
                    "followerCount", b.get("follower_count"), "tocId", b.get("toc_id"), "lastChapter", ch.get(ch.size() - 1)[0]);
            return obj("book_info", zs, "total_score", String.valueOf(st.coins), "score", String.valueOf(st.coins), "money", Store.yuan(st.cents));
        }, "/v1/book/info");
        srv.on(r -> {
            List<JsonObject> same = others(st, st.book(r.need("book_id")));
            return obj("view_type", 2, "title", "看过本书的人还在看", "books", arr(same.stream().limit(4).map(st::bookList).collect(Collectors.toList())));
        }, "/v1/book/recommend");
        srv.on(r -> obj("books", arr(st.books.stream().filter(b -> b.has("teen") && b.get("teen").getAsBoolean())
                .map(st::bookList).collect(Collectors.toList()))), "/v1/book/teenager");
        srv.on(r -> {
            List<JsonObject> next = others(st, st.book(r.need("book_id")));
            next.removeIf(b -> st.shelf.contains(s(b, "book_id")));
            if (next.isEmpty()) throw new ApiServer.Refused(1, "暂无推荐");
            return detailResponse(st, next.get(0));
        }, "/v2/book/last/chapter/recommend");
        srv.on(r -> st.basal(st.book(s(mall, "first_start_book"))), "/v1/device/first/start/book");
        srv.on(r -> catalog(st, st.book(r.need("book_id")), r.i("toc_size", 0)), "/v1/book/toc");
        srv.on(r -> {
            // The catalog file is offered for finished books only (is_finished 1), as the client checks.
            JsonObject b = st.book(r.need("book_id"));
            return obj("is_finished", Store.serial(b) ? 0 : 1, "chapter_url", Store.serial(b) ? "" : st.base + "catalog/" + s(b, "book_id") + ".json");
        }, "/v1/book/chapter");

        // ---- reviews ----
        srv.on(r -> {
            // order 0 newest first, 1 most liked first.
            JsonObject b = st.book(r.need("book_id"));
            List<JsonObject> all = st.reviews(s(b, "book_id")).stream().map(st::review).collect(Collectors.toList());
            Comparator<JsonObject> c = r.i("order", 0) == 1 ? Comparator.comparingInt(o -> o.get("like_count").getAsInt()) : Comparator.comparing(o -> s(o, "created"));
            all.sort(c.reversed());
            JsonObject stars = new JsonObject();
            for (int k = 1; k <= 5; k++) { int star = k; stars.addProperty(String.valueOf(k), all.stream().filter(o -> o.get("rating").getAsInt() == star).count()); }
            return obj("book_score", b.get("book_score"), "star_rating_count", all.size(), "star_ratings", stars, "book_review", paged(all, r, o -> o),
                    "review_count", all.size(), "rating_count", b.get("rating_count"));
        }, "/v2/book/review/all");
        srv.on(r -> {
            JsonObject b = st.book(r.need("book_id"));
            List<JsonObject> top = st.reviews(s(b, "book_id")).stream().map(st::review)
                    .sorted(Comparator.comparingInt((JsonObject o) -> o.get("like_count").getAsInt()).reversed()).limit(3).collect(Collectors.toList());
            List<JsonObject> byAuthor = st.books.stream().filter(o -> o != b && s(o, "author").equals(s(b, "author"))).map(st::basal).collect(Collectors.toList());
            return obj("book_review_v2", arr(top), "book_review_v2_count", st.reviews(s(b, "book_id")).size(),
                    "other_like", arr(others(st, b).stream().limit(6).map(st::basal).collect(Collectors.toList())), "author_other_books", arr(byAuthor));
        }, "/v1/book/review/page");
        srv.on(r -> {
            // like_type 1 likes the review, 0 takes the like back.
            String id = r.need("review_id");
            if (st.reviews.values().stream().flatMap(List::stream).noneMatch(o -> s(o, "review_id").equals(id))) throw new ApiServer.Refused(1, "书评不存在: " + id);
            if (r.i("like_type", 1) == 1) st.likedReviews.add(id); else st.likedReviews.remove(id);
            return ApiServer.NO_DATA;
        }, "/v1/book/review/like");

        // ---- bookshelf, history, reading progress and time ----
        srv.on(r -> {
            // is_get_book 0: a first, empty shelf asks for the default books, which go on the shelf.
            if (r.i("is_get_book", 1) == 0)
                for (JsonElement id : mall.getAsJsonArray("default_shelf")) st.shelf.add(id.getAsString());
            return obj("book_list", arr(st.shelf.stream().map(id -> st.basal(st.book(id))).collect(Collectors.toList())),
                    "read_task", Store.pick(AccountApi.task(st, "read_30_minutes"), "action,title,but"));
        }, "/v1/book/shelf/get");
        srv.on(r -> {
            String id = s(st.book(r.need("book_id")), "book_id");
            boolean first = st.shelf.add(id);
            JsonObject rule = st.tasks.getAsJsonObject("rules").getAsJsonObject("shelf_add");
            int score = first && st.claims.merge("ever|shelf_add|" + id, 1, Integer::sum) == 1 ? rule.get("score").getAsInt() : 0;
            if (score > 0) st.addCoins(score, s(rule, "title"));
            return obj("score", String.valueOf(score), "title", rule.get("title"), "is_first", score > 0, "action", "shelf_add");
        }, "/v1/book/shelf/add");
        srv.on(r -> {
            JsonObject b = st.book(r.need("book_id"));
            JsonObject h = st.history.remove(s(b, "book_id"));
            if (h == null) h = obj("read_duration", 0, "chapters_order", 0);
            h.addProperty("chapters_order", r.i("chapters_order", h.get("chapters_order").getAsInt()));
            h.addProperty("read_status", r.s("read_status"));
            h.addProperty("read_duration", h.get("read_duration").getAsInt() + Math.max(0, r.i("read_duration", 0)));
            h.addProperty("time", System.currentTimeMillis());
            st.history.put(s(b, "book_id"), h);
            return recentHistory(st);
        }, "/v1/book/read/report");
        srv.on(r -> readReward(st, r, "read_time"), "/v1/book/read");
        srv.on(r -> readReward(st, r, "listen_time"), "/v1/book/audio");
        srv.on(r -> {
            JsonObject b = st.book(r.need("book_id"));
            JsonObject h = st.history.computeIfAbsent(s(b, "book_id"), k -> obj("read_duration", 0, "read_status", "1"));
            h.addProperty("chapters_order", r.i("chapters", 0));
            h.addProperty("chapter_id", r.s("chapter_id"));
            h.addProperty("time", System.currentTimeMillis());
            return rewardRule(st, "read_chapter");
        }, "/v1/book/read/chapters/report");
        srv.on(r -> obj("user_read_preference", st.readPreference = r.s("user_read_preference")), "/v1/user/read/preference/upd");
        srv.on(r -> {
            JsonArray out = new JsonArray();
            List<String> chosen = Arrays.asList(st.readPreference.split("[,，|\\s]+"));
            int i = 1;
            for (JsonElement c : mall.getAsJsonArray("category_channels")) {
                out.add(obj("gender", c, "gender_param", String.valueOf(i++), "read_preference", arr(st.select("gender:" + c.getAsString()).stream()
                        .map(b -> s(b, "major_cate")).distinct()
                        .map(cate -> obj("read_preference_name", cate, "is_choose", chosen.contains(cate) ? 1 : 0, "is_all", 0)).collect(Collectors.toList()))));
            }
            return out;
        }, "/v1/user/read/preference/get");
    }

    /** A module of a channel page (or of the 推荐 page), by model name. */
    static JsonObject module(JsonObject mall, String channel, String model) {
        for (String ch : new String[]{channel, "推荐"}) {
            JsonArray p = mall.getAsJsonObject("channels").getAsJsonArray(ch);
            if (p != null) for (JsonElement e : p) if (s(e.getAsJsonObject(), "model_name").equals(model)) return e.getAsJsonObject();
        }
        throw new ApiServer.Refused(1, "模块不存在: " + model);
    }

    /** A module's books: sorted as it says, `limit` of them from `offset`, wrapping round. */
    static List<JsonObject> window(Store st, JsonObject m, List<JsonObject> books, int offset) {
        List<JsonObject> all = st.arrange(books, m);
        int limit = Math.min(all.size(), m.has("limit") ? m.get("limit").getAsInt() : 4);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < limit; i++) out.add(st.bookList(all.get((offset + i) % all.size())));
        return out;
    }

    static JsonArray rankCategories(Store st, String rankChannel) {
        JsonArray ranks = st.mall.getAsJsonObject("ranks").getAsJsonArray(rankChannel);
        if (ranks == null) throw new ApiServer.Refused(1, "榜单频道不存在: " + rankChannel);
        List<String> subs = new ArrayList<>(List.of("全部"));
        st.channel(rankChannel).stream().map(b -> s(b, "major_cate")).distinct().forEach(subs::add);
        JsonArray out = new JsonArray();
        for (JsonElement e : ranks) out.add(obj("primary_category", e.getAsJsonObject().get("name"), "subcategory", strings(subs)));
        return out;
    }

    static boolean matchCate(JsonObject b, String cate) {
        return cate.isEmpty() || cate.equals("全部") || cate.equals(s(b, "major_cate")) || cate.equals(s(b, "minor_cate"));
    }

    static String searchText(JsonObject b) {
        return String.join("|", s(b, "book_name"), s(b, "author"), s(b, "major_cate"), s(b, "minor_cate"),
                b.get("tags").toString(), s(b, "intro")).toLowerCase(Locale.ROOT);
    }

    /** Other books, same gender first, by score. */
    static List<JsonObject> others(Store st, JsonObject b) {
        List<JsonObject> l = st.arrange(st.books, obj("sort", "book_score"));
        l.remove(b);
        l.sort(Comparator.comparing(o -> !s(o, "gender").equals(s(b, "gender"))));
        return l;
    }

    /** BookDetailResponse: book_info, chapters (first chapter, with its text). */
    static JsonObject detailResponse(Store st, JsonObject b) {
        return obj("book_info", st.bookDetail(b), "chapters", st.chapter(b, 1, true));
    }

    /** The catalog: fields of both ZhuiShuCatalog and CatalogData; tocSize > 0 limits the chapters. */
    static JsonObject catalog(Store st, JsonObject b, int tocSize) {
        String id = s(b, "book_id");
        List<String[]> list = st.chapters.get(id);
        int n = tocSize > 0 ? Math.min(tocSize, list.size()) : list.size();
        JsonArray ch = new JsonArray();
        for (int i = 1; i <= n; i++) ch.add(st.chapter(b, i, false));
        return obj("ok", true, "_id", b.get("toc_id"), "book", id, "name", b.get("book_name"), "chapters", ch,
                "chaptersCount", list.size(), "lastChapter", list.get(list.size() - 1)[0], "updated", b.get("updated"));
    }

    static JsonArray recentHistory(Store st) {
        List<String> ids = new ArrayList<>(st.history.keySet());
        Collections.reverse(ids);
        return arr(ids.stream().map(id -> st.bookList(st.book(id))).collect(Collectors.toList()));
    }

    /** A reading/listening time report: counts one report interval of time, pays the rule's coins (daily cap). */
    static JsonObject readReward(Store st, ApiServer.Req r, String rule) {
        st.book(r.need("book_id"));
        if (rule.equals("read_time")) st.readSeconds.merge(Store.today(), AccountApi.REPORT_INTERVAL, Integer::sum);
        return rewardRule(st, rule);
    }

    /** ReadTaskReport: score added now, total coins, coins waiting in finished-but-unclaimed tasks. */
    static JsonObject rewardRule(Store st, String name) {
        JsonObject rule = st.tasks.getAsJsonObject("rules").getAsJsonObject(name);
        int score = rule.get("score").getAsInt();
        int max = rule.has("daily_max") ? rule.get("daily_max").getAsInt() : Integer.MAX_VALUE;
        String key = Store.today() + "|" + name;
        int got = st.earned.getOrDefault(key, 0);
        score = Math.max(0, Math.min(score, max - got));
        if (score > 0) {
            st.earned.put(key, got + score);
            st.addCoins(score, s(rule, "title"));
        }
        JsonObject answer = obj("score", String.valueOf(score), "total_score", String.valueOf(st.coins), "pending_score", String.valueOf(AccountApi.pending(st)));
        // A rule with "double" offers, while today's doubles last, to multiply the coins by a reward video (DoubleRewardBean).
        JsonObject d = rule.getAsJsonObject("double");
        if (d != null && score > 0 && st.claims.getOrDefault(Store.today() + "|" + name + "_double", 0) < d.get("daily_times").getAsInt()) {
            int m = d.get("multiple").getAsInt();
            st.offers.put(name, score);
            answer.add("speed_red", obj("type", 1, "base_score", score, "high_score", score * m, "multiple", m, "reward_action", name + "_double"));
        }
        return answer;
    }

    /** Claims a rule's double offer (CommonReward): after a reward video (media_extra) pays the multiplied coins' rest, else keeps the paid ones. */
    static JsonObject claimDouble(Store st, String name, boolean watched) {
        Integer base = st.offers.remove(name);
        if (base == null) throw new ApiServer.Refused(1, "奖励已领取");
        int score = base;
        if (watched) {
            score = base * st.tasks.getAsJsonObject("rules").getAsJsonObject(name).getAsJsonObject("double").get("multiple").getAsInt();
            st.claims.merge(Store.today() + "|" + name + "_double", 1, Integer::sum);
            st.addCoins(score - base, s(st.tasks.getAsJsonObject("rules").getAsJsonObject(name), "title"));
        }
        return obj("score", String.valueOf(score), "action", name + "_double", "total_score", String.valueOf(st.coins));
    }
}
