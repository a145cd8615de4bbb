/*
 * Stand-in replacement of the app's API server, for the tests and the start runner: the WeChat read
 * tasks, the tasks.json rows that open WQReadTaskActivity (nav openWQReadTask) and XHReadTaskActivity
 * (nav openXHReadTask). Each row's articles are pages this server serves (ARTICLES); reading the row's
 * current article pays the row's reward action (as a task claim: its score, its daily limit). The WQ
 * page's numbers, the XH page's article and the xhread ad network's config (v1/wechat/read/sz/url
 * with need_url 0) are computed from the row and the user's claims of it. Not the real server.
 */
package server;

import static server.Store.s;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class WechatReadApi {
    private WechatReadApi() {}

    /** Path of the article pages: ARTICLES + {row id}/{n}.html, n counting from 1. */
    static final String ARTICLES = "/wechat/read/article/";

    static void register(ApiServer srv) {
        Store st = srv.store;
        srv.on(r -> config(st, row(st, "openWQReadTask")), "/v1/wechat/read/wq/data");
        srv.on(r -> config(st, row(st, "openXHReadTask")), "/v1/wechat/read/sz/data");
        // need_url 1: the current article (WQReadTaskADNConfig's url); 0: the config the xhread network's loader reads,
        // its user able to read while the row has reads left today.
        srv.on(r -> {
            JsonObject t = row(st, "openXHReadTask");
            if (r.i("need_url", 0) == 1) return Store.pick(config(st, t), "ad_id,url,title");
            return Store.pick(t, "ecpm,times,need_time,report_need_time", "ad_id", s(t, "id"), "user_status", read(st, t) < AccountApi.limit(t) ? 1 : 0);
        }, "/v1/wechat/read/sz/url");
    }

    static JsonObject row(Store st, String nav) {
        for (JsonElement e : st.tasks.getAsJsonArray("tasks"))
            if (s(e.getAsJsonObject(), "nav").equals(nav)) return e.getAsJsonObject();
        throw new ApiServer.Refused(1, "暂无阅读任务");
    }

    /** The articles of the row read (and paid) today. */
    static int read(Store st, JsonObject t) { return st.claims.getOrDefault(AccountApi.claimKey(t), 0); }

    /** WQReadTaskConfig: the current article (none once the day's reads are used up) and the row's numbers. */
    static JsonObject config(Store st, JsonObject t) {
        int read = read(st, t), limit = AccountApi.limit(t), score = t.get("score").getAsInt();
        JsonArray articles = t.getAsJsonArray("articles");
        JsonObject a = read < limit ? articles.get(read % articles.size()).getAsJsonObject() : null;
        return Store.pick(t, "need_time,report_need_time", "ad_id", a == null ? "" : s(t, "id") + "-" + (read + 1),
                "title", a == null ? "今日文章已读完" : s(a, "title"), "url", a == null ? "" : st.base + ARTICLES.substring(1) + s(t, "id") + "/" + (read + 1) + ".html",
                "every_reward", "每篇奖励" + score + "金币", "remain_times", "今日还可读" + (limit - read) + "篇", "read_times", "今日已读" + read + "篇",
                "total_score", "今日已得" + read * score + "金币", "bottom_msg", "每天可读" + limit + "篇，读完一篇得" + score + "金币");
    }

    /** GET ARTICLES{row id}/{n}.html: the row's n-th article of the day; the current one is paid as it is read. */
    static void article(Store st, HttpExchange ex) throws IOException {
        try (ex) {
            String[] p = ex.getRequestURI().getPath().substring(ARTICLES.length()).split("/");
            String html = null;
            synchronized (st) {
                for (JsonElement e : st.tasks.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (p.length != 2 || !s(t, "id").equals(p[0]) || !t.has("articles") || !p[1].matches("[1-9][0-9]*\\.html")) continue;
                    int n = Integer.parseInt(p[1].substring(0, p[1].length() - 5));
                    JsonArray articles = t.getAsJsonArray("articles");
                    JsonObject a = articles.get((n - 1) % articles.size()).getAsJsonObject();
                    if (n == read(st, t) + 1) {
                        try {
                            AccountApi.reward(st, s(t, "action"));
                        } catch (ApiServer.Refused used) {
                            // the day's reads are used up: the page is read unpaid
                        }
                    }
                    html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(s(a, "title")) + "</title></head><body><h1>"
                            + escape(s(a, "title")) + "</h1><p>" + escape(s(a, "text")) + "</p></body></html>";
                }
            }
            byte[] body = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", html == null ? "text/plain" : "text/html; charset=UTF-8");
            ex.sendResponseHeaders(html == null ? 404 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
