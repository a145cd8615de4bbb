/*
 * Stand-in replacement of the app's API server, for the tests and the start runner: remote app
 * config, device, sign-in, user, tasks and coin rewards, material (app install/trial) tasks, sign-in calendar, drink water, three meals,
 * new-user login days, coin exchange, browse-to-earn, wallet and withdraw (and its speed-up), VIP orders (answered unpaid) and ad configs, computed from the shipped data
 * (tasks.json, user.json, settings.json) and the server's state. Field names follow the app's beans.
 */
package server;

import static server.Store.obj;
import static server.Store.s;
import static server.Store.yuan;

import com.google.gson.*;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class AccountApi {
    private AccountApi() {}

    /** Seconds of reading counted by one reading-time report (also sent as the reader's report interval). */
    static final int REPORT_INTERVAL = 15;

    static void register(ApiServer srv) {
        Store st = srv.store;
        JsonObject set = st.settings;

        // ---- remote config, device ----
        srv.on(r -> {
            JsonObject c = set.getAsJsonObject("app_config").deepCopy();
            c.addProperty("server_url", st.base);
            return c;
        }, "/v1/device/config");
        srv.on(r -> obj("device_id", deviceId(r), "uid", st.loggedIn ? s(st.user.getAsJsonObject("user"), "uid") : ""), "/v1/device/init");
        srv.on(r -> set.get("device_mode"), "/v1/device/mode");
        srv.on(r -> obj("did", "did-" + deviceId(r)), "/v1/device/collection", "/v1/device/did");
        srv.on(r -> new JsonObject(), "/v1/device/start", "/v1/set/sign/calendar", "/v1/mini/task/timer", "/v1/user/report", "/v1/user/attribute");
        srv.on(r -> ApiServer.NO_DATA, "/v1/bi/tf", "/v1/bi/collect", "/v1/book/click", "/v1/book/urge");

        // ---- ad configs (settings.json) ----
        srv.on(r -> set.get("media_config"), "/v1/media/config");
        srv.on(r -> set.get("splash_ad_config"), "/v1/splash/ad/config");
        srv.on(r -> set.get("media_improve"), "/v1/reward/video/crv");
        // The feed-ad reward task (MediaRewardConfig): what the "ad" group's task pays, while its limit for today is not used up.
        srv.on(r -> {
            for (JsonElement e : st.tasks.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!s(t, "group").equals("ad")) continue;
                if (st.claims.getOrDefault(claimKey(t), 0) >= limit(t)) throw new ApiServer.Refused(1, "今日任务已完成");
                return obj("score", scoreOf(st, t), "score_type", t.get("score_type"), "desc", t.get("title"), "reward_action", t.get("action"));
            }
            throw new ApiServer.Refused(1, "暂无广告任务");
        }, "/v1/task/bd/cpa", "/v1/task/csj/cpa", "/v1/task/ylh/cpa");

        // ---- sign-in and user ----
        srv.on(r -> {
            r.need("code");
            st.loggedIn = true;
            return Store.pick(st.user.getAsJsonObject("user"), "uid,nickname,avatar", "show_new_user_guide_v177", false);
        }, "/v1/user/wechat/login");
        srv.on(r -> Store.pick(st.user.getAsJsonObject("user"), "nickname,avatar,vip_type", "over_vip_time", "",
                "money", yuan(st.cents), "mini", yuan(st.cents), "score", String.valueOf(st.coins), "help_url", ""), "/v1/user/info/get");
        srv.on(r -> {
            st.loggedIn = false;
            return new JsonObject();
        }, "/v1/user/logout", "/v1/user/logoff", "/v1/device/exterminate");

        // ---- tasks and coins ----
        srv.on(r -> {
            JsonArray wallet = new JsonArray();
            wallet.add(obj("score_title", "我的金币", "score", String.valueOf(st.coins), "score_but", "去提现", "action", "open_withdraw"));
            return obj("score", String.valueOf(st.coins), "money", yuan(st.cents), "user_wallet", wallet,
                    "daily_task", items(st, "daily"), "new_task", items(st, "new"), "surprise_pop_task", items(st, "bubble"),
                    "success_list", new JsonArray(), "reader_task_time_interval", REPORT_INTERVAL, "audio_task_time_interval", REPORT_INTERVAL);
        }, "/v1/task/list");
        srv.on(r -> items(st, "bubble"), "/v1/task/surprise/pop");
        srv.on(r -> material(st, r.s("action")) != null ? materialReward(st, material(st, r.s("action")))
                : r.need("action").endsWith("_double") ? BookApi.claimDouble(st, r.s("action").replace("_double", ""), !r.s("media_extra").isEmpty())
                : reward(st, r.need("action")), "/v1/task/reward", "/v1/task/ad/reward");
        // ---- material tasks (install an app, then try it) for a signed-in user: the apps of tasks.json "materials" ----
        srv.on(r -> {
            if (!st.loggedIn) throw new ApiServer.Refused(2, "请先登录");
            JsonArray asked = JsonParser.parseString(r.need("extra")).getAsJsonArray();
            for (JsonElement e : st.tasks.getAsJsonArray("materials"))
                if (asked.contains(e.getAsJsonObject().get("package_name")) && !st.claims.containsKey(materialKey(e.getAsJsonObject())))
                    return materialItem(st, e.getAsJsonObject(), r.i("is_install", 0) == 1);
            throw new ApiServer.Refused(1, "暂无应用任务");
        }, "/v1/ad/conversion");
        srv.on(r -> {
            if (!st.loggedIn) throw new ApiServer.Refused(2, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.tasks.getAsJsonArray("materials"))
                if (!st.claims.containsKey(materialKey(e.getAsJsonObject()))) list.add(materialItem(st, e.getAsJsonObject(), false));
            return obj("list", list);
        }, "/v1/task/app/lists");
        srv.on(r -> signConfig(st), "/v1/task/sign/data");
        // Drink water (tasks.json drink_water): the day's cups; a claim pays the next cup once its time of day has come.
        srv.on(r -> obj("water_child", drink(st, task(st, "drink_water"))), "/v1/task/detail/drink");
        srv.on(r -> {
            JsonObject t = task(st, r.need("action"));
            if (t == null || !t.has("cups")) throw new ApiServer.Refused(1, "未知任务: " + r.s("action"));
            if (!met(st, t)) throw new ApiServer.Refused(1, "还没到喝水时间，下一杯" + nextCup(st, t));
            reward(st, r.s("action"));
            return obj("water_child", drink(st, t));
        }, "/v1/task/reward/drink");
        // Three meals (tasks.json three_meals): each meal's hours and whether it was claimed today; claimed through
        // the reward endpoint by the task's action, which pays the meal whose hours hold now.
        srv.on(r -> {
            JsonObject t = task(st, "three_meals");
            JsonArray list = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("meals"))
                list.add(Store.pick(e.getAsJsonObject(), "type,title,start,end", "reward_action", t.get("action"), "score", String.valueOf(scoreOf(st, t)),
                        "status", st.claims.containsKey(mealKey(t, e.getAsJsonObject())) ? 1 : 0));
            return list;
        }, "/v1/task/detail/three/meals");
        // The shop page: its ad position, the coins and its tasks (tasks.json "dy_shop", each a daily rule claimed by its
        // name): being on the page makes the first claimable, browsing makes the one with a "time" claimable that many
        // seconds after the page was first asked for; no order is ever seen.
        long[] shopSince = {0};
        srv.on(r -> {
            if (shopSince[0] == 0) shopSince[0] = System.currentTimeMillis();
            JsonObject shop = st.tasks.getAsJsonObject("dy_shop");
            JsonArray list = new JsonArray();
            for (JsonElement e : shop.getAsJsonArray("tasks")) {
                JsonObject rule = st.tasks.getAsJsonObject("rules").getAsJsonObject(e.getAsString());
                boolean done = st.earned.getOrDefault(Store.today() + "|" + e.getAsString(), 0) >= rule.get("daily_max").getAsInt();
                boolean met = list.size() == 0 || rule.has("time") && System.currentTimeMillis() - shopSince[0] >= rule.get("time").getAsInt() * 1000L;
                list.add(obj("title", rule.get("title"), "title_num", done ? 1 : 0, "title_total", 1, "status", done ? 2 : met ? 1 : 0,
                        "score", rule.get("score"), "time", rule.has("time") ? rule.get("time") : null, "reward_action", e.getAsString()));
            }
            return obj("position_id", shop.get("position_id"), "score", st.coins, "list", list);
        }, "/v1/dy/shop/data");
        // What unlocking drama episodes by a video pays, and the action that claims it.
        srv.on(r -> obj("score", String.valueOf(st.tasks.getAsJsonObject("rules").getAsJsonObject("drama_unlock").get("score").getAsInt()),
                "reward_action", "drama_unlock"), "/v1/task/unlock/show/reward");
        // The drama page's timer window: init=1 asks its state; otherwise one watched round pays the drama_time rule.
        srv.on(r -> {
            JsonObject answer = r.s("init").equals("1") ? obj("score", "0", "total_score", String.valueOf(st.coins)) : BookApi.rewardRule(st, "drama_time");
            int max = st.tasks.getAsJsonObject("rules").getAsJsonObject("drama_time").get("daily_max").getAsInt();
            answer.addProperty("max", st.earned.getOrDefault(Store.today() + "|drama_time", 0) >= max ? "1" : "0");
            return answer;
        }, "/v1/playlet/timer");
        srv.on(r -> {
            st.book(r.need("book_id"));
            String c = String.valueOf(st.coins);
            return obj("score", c, "user_score", c, "total_score", c, "money", yuan(st.cents), "read_task", readTask(st),
                    "read_chapters", item(st, task(st, "read_chapters")), "reader_task_time_interval", REPORT_INTERVAL, "audio_task_time_interval", REPORT_INTERVAL);
        }, "/v1/book/task", "/v1/audio/book/task");
        srv.on(r -> {
            long perCent = st.tasks.get("coin_rate").getAsLong() / 100;
            long add = st.coins / perCent;
            if (add <= 0) throw new ApiServer.Refused(1, "金币不足，至少需要" + perCent + "金币");
            st.coins -= add * perCent;
            st.cents += add;
            st.totalCents += add;
            Store.record(st.income, 1, String.valueOf(add * perCent), "兑换现金");
            Store.record(st.wallet, 0, yuan(add), "金币兑换");
            return obj("diff_score", add * perCent, "money", st.cents / 100.0, "exchange_money", add / 100.0, "red", yuan(add),
                    "score", String.valueOf(st.coins), "status", 1);
        }, "/v1/task/exchange/money");
        srv.on(r -> {
            int page = r.i("page", 1);
            List<JsonObject> all = st.income;
            return obj("money", "0.00", "draw_money", yuan(st.cents), "score", String.valueOf(st.coins),
                    "is_next", ApiServer.hasNext(all, page, 10) ? 1 : 0, "list", BookApi.arr(ApiServer.page(all, page, 10)));
        }, "/v1/task/income");

        // ---- watch-and-earn scene: its slots stay open (status 0) while the reward rule pays today, then show claimed (1) ----
        srv.on(r -> {
            JsonObject scene = st.tasks.getAsJsonObject("watch_scene").deepCopy();
            String action = s(scene, "reward_action");
            boolean paidOut = st.earned.getOrDefault(Store.today() + "|" + action, 0) >= st.tasks.getAsJsonObject("rules").getAsJsonObject(action).get("daily_max").getAsInt();
            for (JsonElement e : scene.getAsJsonArray("list")) e.getAsJsonObject().addProperty("status", paidOut ? 1 : 0);
            return scene;
        }, "/v1/task/twelve/red/config");
        // ---- browse-to-earn (kankan): each article of a task is read for its rule's stay time; the coins come when all are read ----
        JsonObject browse = st.tasks.getAsJsonObject("browse"), browseMedia = st.tasks.getAsJsonObject("browse_media");
        Map<String, JsonObject> browseTasks = new HashMap<>(Map.of(s(browse, "task_id"), browse));
        for (Map.Entry<String, JsonElement> slot : browseMedia.entrySet()) {
            if (slot.getValue().isJsonObject()) for (JsonElement p : slot.getValue().getAsJsonObject().getAsJsonArray("plans")) browseTasks.put(s(p.getAsJsonObject(), "task_id"), p.getAsJsonObject());
        }
        java.util.function.Function<ApiServer.Req, JsonObject> browseTask = r -> {
            JsonObject t = browseTasks.get(r.need("task_id"));
            if (t == null) throw new ApiServer.Refused(1, "任务不存在");
            return t;
        };
        srv.on(r -> Store.pick(browse, "task_id,url,task_mode", "user_agent", "", "sport_wechat", "0").toString(), "/v1/kankan/get/one/data");
        // The kkz network's reward list for its slot (rid): the plans not paid today, their total stay time and the slot's ecpm.
        srv.on(r -> {
            JsonElement slot = browseMedia.get(r.need("rid"));
            if (slot == null || !slot.isJsonObject()) throw new ApiServer.Refused(1, "无浏览任务");
            JsonArray list = new JsonArray();
            int time = 0;
            for (JsonElement e : slot.getAsJsonObject().getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (st.claims.containsKey(Store.today() + "|browse_paid|" + s(p, "task_id"))) continue;
                list.add(Store.pick(p, "url,score", "id", s(p, "task_id")));
                for (JsonElement rule : p.getAsJsonArray("rules")) time += rule.getAsJsonObject().get("stop_time").getAsInt();
            }
            return obj("list", list, "total_time", time, "ecpm", slot.getAsJsonObject().get("ecpm"));
        }, "/v1/kankan/reward/list");
        srv.on(r -> {
            JsonObject t = browseTask.apply(r);
            String id = s(t, "task_id");
            JsonArray rules = t.getAsJsonArray("rules");
            st.browseAt = System.currentTimeMillis();
            int total = 0;
            for (JsonElement e : rules) total += e.getAsJsonObject().get("stop_time").getAsInt();
            return obj("banner_id", id, "task_score", t.get("score"), "comtele_state", st.claims.containsKey(Store.today() + "|browse_paid|" + id) ? 1 : 0,
                    "see_num", rules.size(), "read_num", st.claims.getOrDefault(Store.today() + "|browse_read|" + id, 0), "rule", rules, "extra_total_stay_time", total);
        }, "/v1/kankan/click/start");
        srv.on(r -> {
            JsonObject t = browseTask.apply(r);
            String id = s(t, "task_id");
            JsonArray rules = t.getAsJsonArray("rules");
            int read = st.claims.getOrDefault(Store.today() + "|browse_read|" + id, 0);
            if (read >= rules.size()) throw new ApiServer.Refused(1, "文章已读完");
            if (System.currentTimeMillis() - st.browseAt < rules.get(read).getAsJsonObject().get("stop_time").getAsLong() * 1000) throw new ApiServer.Refused(1, "浏览时间不足");
            st.claims.put(Store.today() + "|browse_read|" + id, read + 1);
            st.browseAt = System.currentTimeMillis();
            return obj("banner_id", id, "url", t.get("url"));
        }, "/v1/kankan/click/status");
        srv.on(r -> {
            JsonObject t = browseTask.apply(r);
            String id = s(t, "task_id");
            if (st.claims.getOrDefault(Store.today() + "|browse_read|" + id, 0) < t.getAsJsonArray("rules").size()) throw new ApiServer.Refused(1, "任务未完成");
            if (st.claims.putIfAbsent(Store.today() + "|browse_paid|" + id, 1) != null) throw new ApiServer.Refused(1, "奖励已领取");
            st.addCoins(t.get("score").getAsInt(), s(t, "title"));
            return obj("banner_id", id, "score", t.get("score"), "desc", "获得" + s(t, "score") + "金币");
        }, "/v1/kankan/click/end");

        // ---- wallet and withdraw ----
        srv.on(r -> {
            JsonArray options = new JsonArray();
            for (JsonElement e : st.tasks.getAsJsonArray("withdraw")) options.add(option(st, e.getAsJsonObject()));
            return obj("wechat", st.user.get("pay_account"), "red", yuan(st.cents), "mini", yuan(st.cents), "red_payment", options,
                    "mini_payment", options, "status", 1, "balance_url", "", "mini_exchange_rate", st.tasks.get("coin_rate").getAsInt() / 100, "rule_url", "");
        }, "/v1/order/config");
        srv.on(r -> {
            JsonObject opt = null;
            for (JsonElement e : st.tasks.getAsJsonArray("withdraw"))
                if (s(e.getAsJsonObject(), "type").equals(r.s("draw_type"))) opt = e.getAsJsonObject();
            String money = opt != null ? s(opt, "money") : r.s("money");
            long want;
            try { want = Store.toCents(money); } catch (NumberFormatException e) { want = 0; }
            if (want <= 0) throw new ApiServer.Refused(1, "请选择提现金额");
            if (opt != null && opt.has("once") && st.usedOnceWithdraw.contains(s(opt, "type")))
                throw new ApiServer.Refused(1, "该档位仅可提现一次");
            if (want > st.cents) throw new ApiServer.Refused(1, "余额不足，当前余额" + yuan(st.cents) + "元");
            st.cents -= want;
            st.withdrawnCents += want;
            if (opt != null && opt.has("once")) st.usedOnceWithdraw.add(s(opt, "type"));
            String orderId = "W" + (++st.sequence) + System.currentTimeMillis() % 100000;
            // A RecordItem (type, title, money, time), also read as an IncomeItem: type 1 spending.
            st.withdrawals.add(0, obj("type", 1, "money", yuan(want), "title", "提现", "time", Store.now(), "status", 1, "order_id", orderId));
            Store.record(st.wallet, 1, yuan(want), "提现");
            return obj("success", true, "order_id", orderId, "pay_type", "transfer_pay", "is_first", st.withdrawals.size() == 1,
                    "youth_media_config", st.withdrawals.size() > 1 ? st.tasks.getAsJsonObject("withdraw_speed").get("youth_media_config") : null,
                    "exchange_money", yuan(want), "title", "提现成功", "money", yuan(st.cents),
                    "first_dialog", obj("title", "首次提现成功", "content", yuan(want) + "元已转入微信零钱"));
        }, "/v1/order/exchange");
        // A withdrawal's speed-up after its reward video (media_extra): recorded once per order.
        srv.on(r -> {
            String id = r.need("order_id");
            JsonObject order = st.withdrawals.stream().filter(w -> s(w, "order_id").equals(id)).findFirst()
                    .orElseThrow(() -> new ApiServer.Refused(1, "订单不存在"));
            if (st.speedUps.putIfAbsent(id, r.s("media_extra")) != null) throw new ApiServer.Refused(1, "该订单已加速");
            return obj("title", "加速成功", "desc", s(order, "money") + "元将秒到账");
        }, "/v1/order/speed");
        srv.on(r -> {
            int page = r.i("page", 1), size = r.i("page_size", 10);
            return obj("rule", "", "money", yuan(st.cents), "mini", yuan(st.cents), "total_withdraw", yuan(st.withdrawnCents),
                    "total_money", yuan(st.totalCents), "withdraw_tips", "", "list", BookApi.arr(ApiServer.page(st.wallet, page, size)));
        }, "/v1/order/wallet");
        srv.on(r -> {
            int page = r.i("page", 1), size = r.i("page_size", 10);
            return obj("list", BookApi.arr(ApiServer.page(st.withdrawals, page, size)), "is_next", ApiServer.hasNext(st.withdrawals, page, size) ? 1 : 0);
        }, "/v1/order/exchange/record");

        // ---- VIP (billing: orders stay unpaid) ----
        srv.on(r -> {
            JsonObject o = set.getAsJsonObject("vip_center").deepCopy();
            o.add("sub_conf", st.user.get("vip_goods"));
            return o;
        }, "/v1/sub/config");
        srv.on(r -> {
            String goods = r.need("goods_id");
            JsonObject g = null;
            for (JsonElement e : st.user.getAsJsonArray("vip_goods")) if (s(e.getAsJsonObject(), "goods_id").equals(goods)) g = e.getAsJsonObject();
            if (g == null) throw new ApiServer.Refused(1, "商品不存在: " + goods);
            String orderId = "P" + (++st.sequence) + System.currentTimeMillis() % 100000;
            st.orders.add(obj("order_id", orderId, "goods_id", goods, "pay_type", r.s("pay_type"), "price", g.get("price"), "status", "unpaid"));
            // WeChat (pay_type 2) gets its pay request as orderStr (JSON, which the app parses); its appId and
            // sign stay blank (no keys here).
            JsonObject wx = !r.s("pay_type").equals("2") ? null : obj("appId", "", "partnerId", "", "prepayId", orderId,
                    "nonceStr", Integer.toHexString(orderId.hashCode()), "package", "Sign=WXPay", "sign", "",
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            return obj("orderStr", wx != null ? wx.toString() : "order_id=" + orderId + "&goods_id=" + goods + "&total_amount="
                    + s(g, "price") + "&trade_status=unpaid", "request", wx);
        }, "/v1/sub/pay");
    }

    static String deviceId(ApiServer.Req r) {
        String d = r.s("device_id").isEmpty() ? r.s("android_id") : r.s("device_id");
        return d.isEmpty() ? "stub-device" : d;
    }

    static JsonObject task(Store st, String action) {
        for (JsonElement e : st.tasks.getAsJsonArray("tasks"))
            if (s(e.getAsJsonObject(), "action").equals(action)) return e.getAsJsonObject();
        return null;
    }

    static String claimKey(JsonObject t) {
        return (s(t, "group").equals("new") ? "ever" : Store.today()) + "|" + s(t, "action");
    }

    static int limit(JsonObject t) { return t.has("limit") ? t.get("limit").getAsInt() : 1; }

    /** Whether the task's condition (sign-in, reading time) is met; tasks without one count as met. */
    static boolean met(Store st, JsonObject t) {
        if (t.has("need_login") && !st.loggedIn) return false;
        if (t.has("need_read_seconds")) {
            int read = s(t, "group").equals("new") ? st.readTotal() : st.readToday();
            return read >= t.get("need_read_seconds").getAsInt();
        }
        // Drink water: the next cup's time of day has come (or none is left); three meals: a meal's hours hold now, not claimed today.
        if (t.has("cups")) return nextCup(st, t) == null || !LocalTime.now().isBefore(LocalTime.parse(nextCup(st, t)));
        if (t.has("meals")) return mealNow(t) != null && !st.claims.containsKey(mealKey(t, mealNow(t)));
        return true;
    }

    /** The time of day of the next cup not drunk today; null when all are. */
    static String nextCup(Store st, JsonObject t) {
        JsonArray cups = t.getAsJsonArray("cups");
        int drunk = st.claims.getOrDefault(claimKey(t), 0);
        return drunk < cups.size() ? cups.get(drunk).getAsString() : null;
    }

    /** CloneTaskCenterWaterConfig: the day's cups (num their time, bean their coins, status "1" drunk). */
    static JsonObject drink(Store st, JsonObject t) {
        JsonArray cups = t.getAsJsonArray("cups"), list = new JsonArray();
        int drunk = st.claims.getOrDefault(claimKey(t), 0);
        for (int i = 0; i < cups.size(); i++) list.add(obj("num", cups.get(i), "bean", "+" + scoreOf(st, t), "status", i < drunk ? "1" : "0"));
        String next = nextCup(st, t);
        return obj("title", t.get("title"), "desc", next == null ? "今天的水都喝完了" : met(st, t) ? "第" + (drunk + 1) + "杯可以打卡了" : "下一杯" + next,
                "reward_action", t.get("action"), "list", list);
    }

    /** The meal whose hours (start inclusive, end exclusive) hold now; null between meals. */
    static JsonObject mealNow(JsonObject t) {
        int hour = LocalTime.now().getHour();
        for (JsonElement e : t.getAsJsonArray("meals")) {
            JsonObject m = e.getAsJsonObject();
            if (hour >= m.get("start").getAsInt() && hour < m.get("end").getAsInt()) return m;
        }
        return null;
    }

    static String mealKey(JsonObject t, JsonObject meal) { return Store.today() + "|" + s(t, "action") + "|" + s(meal, "type"); }

    /** The key marking a task paid by days (its plan) claimed today. */
    static String dayKey(JsonObject t) { return Store.today() + "|" + s(t, "action") + "|day"; }

    static int scoreOf(Store st, JsonObject t) {
        if (s(t, "action").equals("sign")) {
            JsonArray days = st.tasks.getAsJsonArray("sign_days");
            int streak = LocalDate.now().equals(st.lastSign) ? st.signStreak : nextStreak(st);
            return days.get((streak - 1) % days.size()).getAsInt();
        }
        if (t.has("plan")) {
            // Today's day: the days claimed before today, plus one.
            JsonArray plan = t.getAsJsonArray("plan");
            int day = st.claims.getOrDefault(claimKey(t), 0) - (st.claims.containsKey(dayKey(t)) ? 1 : 0);
            return plan.get(Math.min(day, plan.size() - 1)).getAsJsonObject().get("score").getAsInt();
        }
        return t.get("score").getAsInt();
    }

    static int nextStreak(Store st) {
        return st.lastSign != null && st.lastSign.equals(LocalDate.now().minusDays(1)) ? st.signStreak + 1 : 1;
    }

    /** TaskCenterItem; status 0 to do, 1 ready to claim, 2 done for now. */
    static JsonObject item(Store st, JsonObject t) {
        int done = st.claims.getOrDefault(claimKey(t), 0), limit = limit(t);
        boolean gated = t.has("need_login") || t.has("need_read_seconds");
        // plan: the days of a task paid one day a day (status 1 the days claimed); it is done for today once today's is.
        JsonArray plan = t.has("plan") ? t.getAsJsonArray("plan").deepCopy() : null;
        for (int i = 0; plan != null && i < plan.size(); i++) plan.get(i).getAsJsonObject().addProperty("status", i < done ? 1 : 0);
        // action: where the app takes the user (tasks.json "nav"); reward_action: the task the reward is claimed for.
        return Store.pick(t, "id,title,desc,but,attach_list_flow,type", "plan", plan, "action", t.has("nav") ? t.get("nav") : t.get("action"), "reward_action", t.get("action"), "score", String.valueOf(scoreOf(st, t)),
                "status", done >= limit || st.claims.containsKey(dayKey(t)) ? 2 : gated && met(st, t) ? 1 : 0, "plan_value", done + "/" + limit, "item_type", 1);
    }

    /**
     * The reading-time task as the reader's and listener's timers read it: its row, with its one stage (plan, reading
     * need_read_seconds), the seconds still to read today (next_time) and what the next reported interval pays
     * (progress_bar_show_score: the read_time rule's coins, within its daily max).
     */
    static JsonObject readTask(Store st) {
        JsonObject t = task(st, "read_30_minutes"), rule = st.tasks.getAsJsonObject("rules").getAsJsonObject("read_time");
        JsonObject stage = item(st, t), read = item(st, t);
        stage.add("value", t.get("need_read_seconds"));
        read.add("plan", BookApi.arr(List.of(stage)));
        read.addProperty("next_time", Math.max(0, t.get("need_read_seconds").getAsInt() - st.readToday()));
        int left = rule.get("daily_max").getAsInt() - st.earned.getOrDefault(Store.today() + "|read_time", 0);
        read.addProperty("progress_bar_show_score", Math.max(0, Math.min(rule.get("score").getAsInt(), left)));
        return read;
    }

    static JsonArray items(Store st, String group) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.tasks.getAsJsonArray("tasks"))
            if (s(e.getAsJsonObject(), "group").equals(group)) out.add(item(st, e.getAsJsonObject()));
        return out;
    }

    /** Coins waiting in tasks whose condition is met but which are not claimed yet. */
    static int pending(Store st) {
        int sum = 0;
        for (JsonElement e : st.tasks.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if ((t.has("need_login") || t.has("need_read_seconds")) && met(st, t) && st.claims.getOrDefault(claimKey(t), 0) < limit(t))
                sum += scoreOf(st, t);
        }
        return sum;
    }

    /** Pays a task's coins (CommonReward), or a coin rule's; refused when not met, used up or unknown. */
    static JsonObject reward(Store st, String action) {
        JsonObject t = task(st, action);
        if (t == null) {
            if (st.tasks.getAsJsonObject("rules").has(action)) return BookApi.rewardRule(st, action);
            throw new ApiServer.Refused(1, "未知任务: " + action);
        }
        if (t.has("need_login") && !st.loggedIn) throw new ApiServer.Refused(2, "请先登录");
        if (st.claims.containsKey(dayKey(t))) throw new ApiServer.Refused(1, "今日奖励已领取");
        if (!met(st, t)) throw new ApiServer.Refused(1, "任务未完成");
        String key = claimKey(t);
        int done = st.claims.getOrDefault(key, 0);
        if (done >= limit(t)) throw new ApiServer.Refused(1, "奖励已领取");
        int score = scoreOf(st, t);
        if (action.equals("sign")) {
            st.signStreak = nextStreak(st);
            st.lastSign = LocalDate.now();
        }
        st.claims.put(key, done + 1);
        if (t.has("plan")) st.claims.put(dayKey(t), 1);
        if (t.has("meals")) st.claims.put(mealKey(t, mealNow(t)), 1);
        // score_type 1: the task pays cash, its score in cents.
        if (t.has("score_type") && t.get("score_type").getAsInt() == 1) {
            st.cents += score;
            st.totalCents += score;
            Store.record(st.wallet, 0, yuan(score), s(t, "title"));
            return obj("score", yuan(score), "title", t.get("title"), "desc", "获得" + yuan(score) + "元", "action", action,
                    "score_type", 1, "is_first", done == 0, "money", yuan(st.cents));
        }
        st.addCoins(score, s(t, "title"));
        return obj("score", String.valueOf(score), "title", t.get("title"), "desc", "获得" + score + "金币", "action", action,
                "score_type", 0, "is_first", done == 0, "total_score", String.valueOf(st.coins));
    }

    static String materialKey(JsonObject m) { return "ever|material|" + s(m, "id"); }

    /** The material app whose reward action this is (null if none). */
    static JsonObject material(Store st, String action) {
        for (JsonElement e : st.tasks.getAsJsonArray("materials"))
            if (action.equals("material_" + s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** A material task as a TaskCenterItem: install (or, for an installed app, trial); the app's details in params. */
    static JsonObject materialItem(Store st, JsonObject m, boolean trial) {
        JsonObject params = Store.pick(m, "package_name,app_name,trial_time,is_own,jump_type", "download_url", st.base + "files/" + s(m, "download"));
        return Store.pick(m, "id,title,desc", "action", trial ? "start_yuanbao_task" : "install_yuanbao_task", "but", trial ? "去体验" : "去安装",
                "score", s(m, "score"), "reward_action", "material_" + s(m, "id"), "status", 0, "item_type", 1, "params", params.toString());
    }

    /** Pays a material app's coins once, to a signed-in user. */
    static JsonObject materialReward(Store st, JsonObject m) {
        if (!st.loggedIn) throw new ApiServer.Refused(2, "请先登录");
        if (st.claims.putIfAbsent(materialKey(m), 1) != null) throw new ApiServer.Refused(1, "奖励已领取");
        st.addCoins(m.get("score").getAsInt(), s(m, "title"));
        return obj("score", s(m, "score"), "title", m.get("title"), "desc", "获得" + s(m, "score") + "金币", "action", "material_" + s(m, "id"),
                "score_type", 0, "is_first", true, "total_score", String.valueOf(st.coins));
    }

    /**
     * SignConfig: the 7-day cycle (a SignDay each: its date, whether it is today and whether signed), today's
     * state and the current streak; a cycle signed through starts again the next day.
     */
    static JsonObject signConfig(Store st) {
        LocalDate today = LocalDate.now();
        boolean signedToday = today.equals(st.lastSign);
        boolean alive = signedToday || (st.lastSign != null && st.lastSign.equals(today.minusDays(1)));
        int streak = alive ? st.signStreak : 0;
        JsonArray days = st.tasks.getAsJsonArray("sign_days");
        int inCycle = streak == 0 ? 0 : (streak - 1) % days.size() + 1;
        int signed = !signedToday && inCycle == days.size() ? 0 : inCycle;
        int todayAt = signedToday ? signed - 1 : signed;
        JsonArray list = new JsonArray();
        int max = 0;
        for (int i = 0; i < days.size(); i++) {
            list.add(obj("day", i + 1, "dates", today.plusDays(i - todayAt).format(DateTimeFormatter.ofPattern("MM.dd")),
                    "is_today", i == todayAt ? 1 : 0, "status", i < signed ? 1 : 0, "title", "第" + (i + 1) + "天",
                    "score", days.get(i).getAsString(), "show_reward", days.get(i).getAsString()));
            max = Math.max(max, days.get(i).getAsInt());
        }
        JsonObject button = item(st, task(st, "sign"));
        if (signedToday) button.addProperty("but", "已签到");
        return obj("every_sign_day", days.size(), "isBroken", st.signStreak > 0 && !alive ? 1 : 0, "is_sign", signedToday ? 1 : 0,
                "sign_day", streak, "max_reward", String.valueOf(max), "list", list, "reward_action", "sign", "title", "每日签到",
                "sub_title", "已连续签到" + streak + "天", "button_sign", button);
    }

    /** NewWithDrawItem for a withdraw option, with whether the balance covers it. */
    static JsonObject option(Store st, JsonObject w) {
        long c = Store.toCents(s(w, "money"));
        boolean used = w.has("once") && st.usedOnceWithdraw.contains(s(w, "type"));
        return Store.pick(w, "type,money,label", "score", String.valueOf(c * (st.tasks.get("coin_rate").getAsLong() / 100)),
                "status", !used && c <= st.cents ? 1 : 0, "is_tomorrow", 0, "need_bind_mobile", 0,
                "need", c > st.cents ? "还差" + yuan(c - st.cents) + "元" : "", "msg", used ? "已提现" : "");
    }
}
