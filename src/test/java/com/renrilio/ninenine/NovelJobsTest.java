package com.renrilio.ninenine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.calmeno.novel.ui.account.WithdrawActivity;
import com.calmeno.novel.ui.activity.VipCenterActivity;
import com.calmeno.novel.ui.home.bookCity.BookCityChildFragment;
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityFlatAdapter;
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityFlatItem;
import com.calmeno.novel.ui.home.mine.MineFragment;
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment;
import com.calmeno.novel.ui.rank.NovelRankActivity;
import com.calmeno.novel.ui.rank.Rank1TopCateFragment;
import com.calmeno.novel.ui.rank.Rank3ThirdListFragment;
import com.calmeno.novel.ui.rank.RankItemAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mitabex.basic.db.repository.LocalDataRepository;
import com.mitabex.basic.model.TaskCenterItem;
import com.renrilio.ninenine.databinding.ActivityVipCenterBinding;
import com.renrilio.ninenine.databinding.ActivityBrowseProfitableBinding;
import com.renrilio.ninenine.databinding.ActivityWithdrawBinding;
import com.renrilio.ninenine.databinding.FragmentMineBinding;
import com.renrilio.ninenine.databinding.FragmentTaskCenterBinding;
import com.renrilio.ninenine.databinding.FragmentMobDouyinShopBinding;
import com.talrovan.reader.activity.SettingActivity;
import com.torbebex.basic.bean.User;
import com.torbebex.reader.adapter.task.TaskCenterNewAdapter;
import com.torbebex.reader.module.reader.ReaderActivity;
import com.torbebex.reader.module.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import net.ralterio.kit.model.AccountViewModel;
import net.ralterio.kit.utils.user.UserManager;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import com.renrilio.ninenine.databinding.ItemTaskHeaderBinding;
import com.calmeno.novel.manager.NavHelper;
import com.calmeno.novel.ui.wqReadTask.WQReadTaskActivity;
import com.calmeno.novel.ui.xhReadTask.XHReadTaskActivity;
import com.calmeno.novel.ui.xhReadTask.XHRewardVideoTaskActivity;
import com.calmeno.mob.SimpleMobRoi12Activity;
import com.calmeno.download.DownloadManager;
import com.calmeno.download.DownloadTask;
import com.mitabex.basic.util.YouthFileUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.calmeno.novel.ui.account.CoinDetailFragment;
import com.calmeno.novel.ui.account.MiniCashDetailFragment;
import net.ralterio.kit.ui.activity.ContainerActivity;
import com.calmeno.profitable.BrowseProfitableActivity;
import net.ralterio.kit.mob.ui.fragment.MobDYShopFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The novel UI's jobs, run as the app runs them under Robolectric (AppHost) against the API server
 * stand-in: screens are started by their intents, views clicked, and what is shown or stored on the
 * server read back. The server's state lives across tests, so each test reads it before it acts.
 */
@RunWith(RobolectricTestRunner.class)
// The app's looper guard re-enters Looper.loop() from a posted message, which would block a paused looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class NovelJobsTest {

    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    private final AppHost host = new AppHost();

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void click(Activity a, String text) {
        View v = AppHost.fromMain(() -> find(a.getWindow().getDecorView(), text));
        assertNotNull("no view shows " + text + " in " + AppHost.visibleTexts(a), v);
        AppHost.onMain(() -> {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
        });
    }

    /** Posts form fields to the server stand-in, as the app's client does; returns the envelope. */
    static JsonObject post(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.serverUrl") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static JsonObject data(JsonObject envelope) {
        assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
        return envelope.getAsJsonObject("data");
    }

    /** The fragment of the given type under the activity's fragments, depth first. */
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        return fragment(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static String latestToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            List<String> texts = new ArrayList<>();
            collect(t.getView(), texts);
            return String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static Intent home(int tab) {
        return intent(HomeActivity.class).putExtra("tab", tab);
    }

    // Book city: the bookstore tab's page shows the server's feed; a book opens.
    @Test
    public void bookCityShowsServerFeedAndOpensBook() throws Exception {
        JsonArray feed = post("v1/book/mall/home", "channel_name", "推荐").getAsJsonArray("data");
        List<String> expected = new ArrayList<>();
        for (JsonElement e : feed) {
            if (e.getAsJsonObject().get("view_type").getAsInt() != 4) expected.add(e.getAsJsonObject().get("title").getAsString());
        }
        Activity home = host.start(home(HomeActivity.TAB_BOOKSTORE));
        List<String> cards = new ArrayList<>();
        AppHost.waitFor(() -> {
            BookCityChildFragment page = fragment(home, BookCityChildFragment.class);
            cards.clear();
            if (page == null) return false;
            for (BookCityFlatItem item : ((BookCityFlatAdapter) page.requireBinding().recyclerView.getAdapter()).getItems()) {
                if (item instanceof BookCityFlatItem.CardItem) cards.add(((BookCityFlatItem.CardItem) item).getCard().getTitle());
            }
            return cards.equals(expected);
        }, 20000);
        assertEquals(expected, cards);
        // A book shown that is not on the shelf (a shelf book opens the reader) opens its detail.
        JsonArray shelf = data(post("v1/book/shelf/get")).getAsJsonArray("book_list");
        String[] shown = new String[1];
        AppHost.waitFor(() -> {
            for (JsonElement card : feed) {
                for (JsonElement book : card.getAsJsonObject().getAsJsonArray("books")) {
                    String id = book.getAsJsonObject().get("book_id").getAsString(), n = book.getAsJsonObject().get("book_name").getAsString();
                    boolean onShelf = false;
                    for (JsonElement e : shelf) onShelf |= e.getAsJsonObject().get("book_id").getAsString().equals(id);
                    if (!onShelf && find(home.getWindow().getDecorView(), n) != null) shown[0] = n;
                }
            }
            return shown[0] != null;
        }, 20000);
        String name = shown[0];
        assertNotNull("a book off the shelf is shown", name);
        click(home, name);
        // BookRouterHelper.useDirectReader is on: a book off the shelf opens in the reader, not the cover page.
        Activity opened = host.follow(() -> host.shown() instanceof ReaderActivity && AppHost.visibleTexts(host.shown()).contains(name), 20000);
        assertEquals(ReaderActivity.class, opened.getClass());
        assertTrue(AppHost.visibleTexts(opened).toString(), AppHost.visibleTexts(opened).contains(name));
    }

    // Rank screen: the first rank's books, as the server ranks them.
    @Test
    public void rankScreenShowsRankBooks() throws Exception {
        JsonArray ranked = post("v2/book/mall/rank/detail", "rank_channel_name", "", "primary_category", "小说",
                "subcategory", "推荐榜", "place", "rank").getAsJsonArray("data");
        String first = ranked.get(0).getAsJsonObject().get("book_name").getAsString();
        Activity rank = host.start(intent(NovelRankActivity.class));
        AppHost.waitFor(() -> AppHost.visibleTexts(rank).contains(first), 20000);
        RankItemAdapter adapter = null;
        for (Fragment f : fragment(rank, Rank1TopCateFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof Rank3ThirdListFragment && f.isVisible()) {
                adapter = (RankItemAdapter) ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.kxh)).getAdapter();
            }
        }
        assertNotNull(adapter);
        assertEquals(ranked.size(), adapter.getBooks().size());
        for (int i = 0; i < ranked.size(); i++) {
            assertEquals(ranked.get(i).getAsJsonObject().get("book_id").getAsString(), adapter.getBooks().get(i).getBook_id());
        }
        assertTrue(AppHost.visibleTexts(rank).contains(first));
    }

    // Mine tab: the signed-in user's name and balance from the server; settings opens.
    @Test
    public void mineShowsProfileAndOpensSettings() throws Exception {
        // As WXEntryActivity does with the user the server signs in (WeChat itself is not here).
        User user = new Gson().fromJson(data(post("v1/user/wechat/login", "code", "test-code")), User.class);
        AppHost.onMain(() -> {
            UserManager.INSTANCE.handleLoginUser(user);
            LocalDataRepository.INSTANCE.saveUser(user);
        });
        JsonObject info = data(post("v1/user/info/get"));
        try {
            Activity home = host.start(home(HomeActivity.TAB_MINE));
            AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(java.util.Arrays.asList(
                    info.get("nickname").getAsString(), info.get("money").getAsString())), 20000);
            List<String> shown = AppHost.visibleTexts(home);
            assertTrue(shown.toString(), shown.contains(info.get("nickname").getAsString()));
            assertTrue(shown.toString(), shown.contains(info.get("money").getAsString()));
            FragmentMineBinding mine = FragmentMineBinding.bind(fragment(home, MineFragment.class).requireView());
            AppHost.onMain(mine.settingId::performClick);
            assertEquals(SettingActivity.class, host.follow(() -> host.shown() instanceof SettingActivity, 20000).getClass());
        } finally {
            AppHost.onMain(() -> UserManager.INSTANCE.logout(false, null));
            post("v1/user/logout");
        }
    }

    // Withdraw: the server's amounts and balance show; a withdraw over the balance is refused and told.
    @Test
    public void withdrawOverBalanceIsRefused() throws Exception {
        JsonObject config = data(post("v1/order/config"));
        Activity page = host.start(intent(WithdrawActivity.class));
        AppHost.waitFor(() -> AppHost.visibleTexts(page).contains(config.get("mini").getAsString())
                && find(page.getWindow().getDecorView(), config.getAsJsonArray("mini_payment").get(0).getAsJsonObject().get("money").getAsString()) != null, 20000);
        List<String> shown = AppHost.visibleTexts(page);
        assertTrue(shown.toString(), shown.contains(config.get("mini").getAsString()));
        JsonObject over = null;
        for (JsonElement e : config.getAsJsonArray("mini_payment")) {
            assertTrue(shown.toString(), shown.contains(e.getAsJsonObject().get("money").getAsString()));
            if (!e.getAsJsonObject().get("need").getAsString().isEmpty()) over = e.getAsJsonObject();
        }
        assertNotNull("an amount over the balance", over);
        click(page, over.get("money").getAsString());
        ActivityWithdrawBinding b = AppHost.fromMain(() -> ActivityWithdrawBinding.bind(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)));
        AppHost.onMain(b.rTextView::performClick);
        AppHost.waitFor(() -> page.getString(R.string.request_error_message).equals(latestToast()), 20000);
        // The app tells a refused withdraw with its own message.
        assertEquals(page.getString(R.string.request_error_message), latestToast());
        assertEquals(config.get("mini").getAsString(), data(post("v1/order/config")).get("mini").getAsString());
        assertEquals(config.get("mini").getAsString(), b.barlowTextView1.getText().toString());
    }

    // VIP: ordering the selected goods ends unpaid (no WeChat to pay with); VIP is not granted.
    @Test
    public void vipPurchaseEndsUnpaid() throws Exception {
        JsonArray goods = data(post("v1/sub/config")).getAsJsonArray("sub_conf");
        JsonObject first = goods.get(0).getAsJsonObject();
        String label = first.get("vip_name").getAsString() + "  ¥" + first.get("price").getAsString();
        Activity vip = host.start(intent(VipCenterActivity.class));
        AppHost.waitFor(() -> AppHost.visibleTexts(vip).contains(label), 20000);
        assertTrue(AppHost.visibleTexts(vip).contains(label));
        ActivityVipCenterBinding b = AppHost.fromMain(() -> ActivityVipCenterBinding.bind(((ViewGroup) vip.findViewById(android.R.id.content)).getChildAt(0)));
        AppHost.onMain(b.confirmButton::performClick);
        AppHost.waitFor(() -> "请先安装微信".equals(latestToast()), 20000);
        assertEquals("请先安装微信", latestToast());
        assertFalse(AccountViewModel.Companion.isVip());
        assertEquals("0", data(post("v1/user/info/get")).get("vip_type").getAsString());
        assertNotEquals("会员生效中", b.subtitleText.getText().toString());
    }

    // Task centre: the server's tasks are listed; claiming a finished task's reward adds its coins.
    @Test
    public void taskCentreClaimAddsCoins() throws Exception {
        // The reader reports a minute of reading, which finishes "first_read".
        for (int i = 0; i < 4; i++) data(post("v1/book/read", "book_id", "b1001"));
        JsonObject tasks = data(post("v1/task/list"));
        int listed = tasks.getAsJsonArray("new_task").size() + tasks.getAsJsonArray("daily_task").size();
        FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)),
                items -> items.stream().filter(t -> !t.getAction().isEmpty()).count() == listed);
        TaskCenterNewAdapter adapter = (TaskCenterNewAdapter) b.recyclerView.getAdapter();
        List<String> titles = new ArrayList<>();
        int pos = -1;
        for (int i = 0; i < adapter.getItemList().size(); i++) {
            TaskCenterItem t = adapter.getItemList().get(i);
            if (t.getAction().isEmpty()) continue;
            titles.add(t.getTitle());
            if (t.getRewardAction().equals("first_read_book")) pos = i;
        }
        List<String> expected = new ArrayList<>();
        for (String group : new String[] {"new_task", "daily_task"}) {
            for (JsonElement e : tasks.getAsJsonArray(group)) expected.add(e.getAsJsonObject().get("title").getAsString());
        }
        assertEquals(expected, titles);
        TaskCenterItem task = adapter.getItemList().get(pos);
        assertEquals(Integer.valueOf(1), task.getStatus());
        long before = coins();
        tapRow(b, task.getAction()); // the first row of its action (read_chapter, as a later daily row's too)
        AppHost.waitFor(() -> coins() != before, 20000);
        long after = coins();
        assertEquals(before + Long.parseLong(task.getScore()), after);
    }

    // Coin exchange: the task centre's coin card exchanges the coins for cash at the server; the dialog tells it.
    @Test
    public void coinExchangeTurnsCoinsIntoCash() throws Exception {
        JsonObject before = data(post("v1/user/info/get"));
        long coins = Long.parseLong(before.get("score").getAsString());
        long cents = Math.round(Double.parseDouble(before.get("money").getAsString()) * 100);
        assertTrue("coins enough for a cent", coins >= 100);
        FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)), items -> !items.isEmpty());
        AppHost.waitFor(() -> b.recyclerView.findViewHolderForAdapterPosition(0) != null && String.valueOf(coins).contentEquals(
                ItemTaskHeaderBinding.bind(b.recyclerView.findViewHolderForAdapterPosition(0).itemView).coinTicker.getText()), 20000);
        ItemTaskHeaderBinding header = AppHost.fromMain(() -> ItemTaskHeaderBinding.bind(b.recyclerView.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(String.valueOf(coins), header.coinTicker.getText().toString());
        AppHost.onMain(header.coinLayout::performClick);
        AppHost.waitFor(() -> coins() != coins && ShadowDialog.getLatestDialog() != null, 20000);
        JsonObject after = data(post("v1/user/info/get"));
        assertEquals(coins % 100, Long.parseLong(after.get("score").getAsString()));
        assertEquals(cents + coins / 100, Math.round(Double.parseDouble(after.get("money").getAsString()) * 100));
        List<String> shown = AppHost.fromMain(() -> {
            List<String> texts = new ArrayList<>();
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
            return texts;
        });
        assertTrue(shown.toString(), shown.contains(String.valueOf(coins / 100 * 100)));
        assertTrue(shown.toString(), shown.contains(String.valueOf(coins / 100 / 100.0)));
    }

    // NavHelper: task actions open their target screens.
    @Test
    public void navHelperActionsOpenTheirScreens() throws Exception {
        Activity home = host.start(home(HomeActivity.TAB_SHELF));
        assertNotNull(fragment(navigate(home, "nav_to_task_center", 0, a -> fragment(a, TaskCenterFragment.class) != null), TaskCenterFragment.class));
        assertEquals(WithdrawActivity.class, navigate(home, "open_withdraw", 0, WithdrawActivity.class::isInstance).getClass());
        assertEquals(WQReadTaskActivity.class, navigate(home, "openWQReadTask", 0, WQReadTaskActivity.class::isInstance).getClass());
        assertEquals(XHReadTaskActivity.class, navigate(home, "openXHReadTask", 1, XHReadTaskActivity.class::isInstance).getClass());
    }

    // Browse-to-earn: its action opens the server's task page; reading each article for its stay time pays the coins.
    @Test
    public void browseToEarnPaysAfterTheStayTime() throws Exception {
        long before = coins();
        Activity home = host.start(home(HomeActivity.TAB_SHELF));
        Activity page = navigate(home, "open_browse_profitable_page", 0, BrowseProfitableActivity.class::isInstance);
        assertEquals(BrowseProfitableActivity.class, page.getClass());
        assertEquals(before, coins());
        AppHost.waitFor(() -> "任务已完成，奖励已发放".equals(latestToast()), 30000); // the stay time of each article
        long after = coins();
        JsonObject paid = data(post("v1/task/income", "type", "0", "page", "1")).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("浏览赚", paid.get("title").getAsString());
        assertEquals(after - before, Long.parseLong(paid.get("score").getAsString()));
        assertTrue(after > before);
        assertEquals("任务已完成，奖励已发放", latestToast());
    }

    // Browse-to-earn: a slide on the article counts, and the article's completion tells the server the slides made.
    // (Runs before browseToEarnPaysAfterTheStayTime, by JUnit's order: it reads one of the task's two articles.)
    @Test
    public void browseToEarnReportsItsSlides() throws Exception {
        Activity home = host.start(home(HomeActivity.TAB_SHELF));
        Activity page = navigate(home, "open_browse_profitable_page", 0, BrowseProfitableActivity.class::isInstance);
        AppHost.waitFor(() -> AppHost.visibleTexts(page).stream().anyMatch(t -> t.contains("后可获得")), 20000);
        java.util.Map<String, String> before = server.ApiServer.current().lastFields("/v1/kankan/click/status");
        AppHost.onMain(() -> {
            View web = ActivityBrowseProfitableBinding.bind(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).customFrameLayout.getChildAt(0);
            web.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
            web.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        });
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/kankan/click/status") != before, 20000);
        java.util.Map<String, String> report = server.ApiServer.current().lastFields("/v1/kankan/click/status");
        host.close(page);
        assertNotSame(before, report);
        assertEquals("0", report.get("page_click"));
        assertEquals("1", report.get("page_slide"));
    }

    // The task centre's shop page (openDouYinShop): its feed ad comes through the mediation (the GroMore stand-in's
    // template ad in the page's banner); being on the page pays its first task, and after browsing the task's time
    // (tasks.json dy_shop_browse) its floating button turns to 领取 and pays the browse task.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void shopPageShowsItsFeedAdAndPaysItsTasks() throws Exception {
        long coins = coins();
        Activity home = host.start(home(HomeActivity.TAB_TASK));
        Activity page = navigate(home, "openDouYinShop", 0, a -> fragment(a, MobDYShopFragment.class) != null);
        FragmentMobDouyinShopBinding b = AppHost.fromMain(() -> FragmentMobDouyinShopBinding.bind(fragment(page, MobDYShopFragment.class).requireView()));
        AppHost.waitFor(() -> b.banner.getChildCount() > 0 && b.banner.getChildAt(0).isShown() && b.banner.getChildAt(0).getHeight() > 0
                && "进入商城领金币".contentEquals(b.textLookSimilar.getText()), 20000);
        View ad = AppHost.fromMain(() -> b.banner.getChildAt(0));
        assertNotNull("the shop page's ad never came", ad);
        assertTrue(String.valueOf(ad), ad.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.") && AppHost.fromMain(() -> ad.isShown() && ad.getHeight() > 0));
        AppHost.screenshot(page, new java.io.File("target/shop-page.png"));
        assertEquals("进入商城领金币", AppHost.fromMain(() -> b.textLookSimilar.getText().toString()));
        AppHost.onMain(b.tabAudio::performClick);
        AppHost.waitFor(() -> coins() == coins + 10 && latestToast() != null && "+10金币".equals(latestToast().trim()), 20000);
        assertEquals("+10金币", latestToast().trim());
        assertEquals(coins + 10, coins());

        // Its floating button counts the browse time (浏览中), then offers the browse task (领取).
        AppHost.waitFor(() -> find(b.float_view, "领取") != null, 30000);
        assertNotNull("the browse task never became claimable", AppHost.fromMain(() -> find(b.float_view, "领取")));
        AppHost.onMain(b.float_view::performClick);
        AppHost.waitFor(() -> coins() == coins + 60 && ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成功浏览商城5s奖励") != null, 20000);
        assertEquals(coins + 60, coins());
        assertNotNull(AppHost.fromMain(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成功浏览商城5s奖励")));
    }

    // The shop page closed while its first task is claimable: the task row's pulse stops with the page's view.
    // (Runs before shopPageShowsItsFeedAdAndPaysItsTasks, by JUnit's order: that one claims the task.)
    @Test
    public void shopPageRowStopsPulsingOnceClosed() throws Exception {
        assertEquals(1, data(post("v1/dy/shop/data")).getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsInt());
        Activity home = host.start(home(HomeActivity.TAB_TASK));
        Activity page = navigate(home, "openDouYinShop", 0, a -> fragment(a, MobDYShopFragment.class) != null);
        FragmentMobDouyinShopBinding b = AppHost.fromMain(() -> FragmentMobDouyinShopBinding.bind(fragment(page, MobDYShopFragment.class).requireView()));
        // Robolectric plays an endless animation twice only: the page is closed as soon as the row pulses.
        AppHost.waitFor(() -> animates(b.tabAudio), 20000);
        assertTrue(AppHost.fromMain(() -> animates(b.tabAudio)));
        host.close(page);
        assertFalse(AppHost.fromMain(() -> animates(b.tabAudio)));
    }

    /** Whether an animator the main thread runs animates the view. */
    static boolean animates(View view) throws Exception {
        Object handler = org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.animation.AnimationHandler"), "getInstance");
        for (Object running : org.robolectric.util.ReflectionHelpers.<List<?>>getField(handler, "mAnimationCallbacks")) {
            if (running instanceof android.animation.ObjectAnimator && ((android.animation.ObjectAnimator) running).getTarget() == view) return true;
        }
        return false;
    }

    // Wallet details: the cash record lists the server's wallet entries and balance; the coin detail its coin records.
    @Test
    public void walletDetailsListServerRecords() throws Exception {
        data(post("v1/book/read", "book_id", "b1001"));
        if (coins() >= 100) data(post("v1/task/exchange/money"));
        JsonObject wallet = data(post("v1/order/wallet", "page", "1"));
        JsonObject newest = wallet.getAsJsonArray("list").get(0).getAsJsonObject();
        Activity home = host.start(home(HomeActivity.TAB_SHELF));
        AppHost.onMain(() -> ContainerActivity.Companion.startFragment(home, MiniCashDetailFragment.class, null));
        Activity cash = host.follow(() -> host.shown() != home && AppHost.visibleTexts(host.shown()).containsAll(java.util.Arrays.asList(
                wallet.get("total_money").getAsString(), newest.get("score").getAsString(), newest.get("title").getAsString())), 20000);
        List<String> shown = AppHost.visibleTexts(cash);
        assertTrue(shown.toString(), shown.contains(wallet.get("total_money").getAsString()));
        assertTrue(shown.toString(), shown.contains(newest.get("score").getAsString()));
        assertTrue(shown.toString(), shown.contains(newest.get("title").getAsString()));
        JsonObject income = data(post("v1/task/income", "page", "1", "type", "0"));
        JsonObject first = income.getAsJsonArray("list").get(0).getAsJsonObject();
        // A row's amount: the app signs it by the record's type (0 income).
        String sign = first.get("type").getAsInt() == 0 ? "+" : "-";
        AppHost.onMain(() -> ContainerActivity.Companion.startFragment(cash, CoinDetailFragment.class, null));
        Activity coins = host.follow(() -> host.shown() != cash && AppHost.visibleTexts(host.shown()).containsAll(java.util.Arrays.asList(
                income.get("score").getAsString(), first.get("title").getAsString(), sign + first.get("score").getAsString() + "币")), 20000);
        shown = AppHost.visibleTexts(coins);
        assertTrue(shown.toString(), shown.contains(income.get("score").getAsString()));
        assertTrue(shown.toString(), shown.contains(first.get("title").getAsString()));
        assertTrue(shown.toString(), shown.contains(sign + first.get("score").getAsString() + "币"));
    }

    // Downloads: an APK from the server downloads with a progress notification and its install is started.
    @Test
    public void apkDownloadNotifiesAndStartsInstall() throws Exception {
        // The system binds FileDownloader's download service (the library's manifest entry).
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            AppHost.onMain(() -> {
                android.app.Service service = org.robolectric.Robolectric.buildService(type).create().get();
                Intent bind = intent(type);
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
            });
        }
        Activity home = host.start(home(HomeActivity.TAB_SHELF));
        String url = System.getProperty("app.serverUrl") + "files/game.apk";
        DownloadTask task = new DownloadTask();
        task.setUrl(url);
        task.setTitle("下载应用:game");
        task.setFileType("APK");
        task.setNotifyId(url.hashCode());
        task.setFilePath(YouthFileUtils.INSTANCE.getApkFile(url).getAbsolutePath());
        task.setAutoInstall(true);
        AppHost.onMain(() -> DownloadManager.startDownload(home, task));
        Intent install = null;
        for (int i = 0; i < 50 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull("install started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(256 * 1024, YouthFileUtils.INSTANCE.getApkFile(url).length());
        android.app.NotificationManager nm = (android.app.NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(url.hashCode()));
        assertEquals(2, task.getStatus());
    }

    // Downloads (DownloadManager: the open action was built from the url): a finished file's notification opens the saved file.
    @Test
    public void fileDownloadOpensTheSavedFile() {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "b1001.png");
        DownloadTask task = new DownloadTask();
        task.setUrl(System.getProperty("app.serverUrl") + "covers/b1001.png");
        task.setFileType("PNG");
        task.setFilePath(file.getAbsolutePath());
        // FileProvider keeps the folders of the first test that used it, while each test has a data folder of its own.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        android.app.PendingIntent open = AppHost.fromMain(() -> DownloadManager.INSTANCE.getOpenPendingIntent$ninenine(RuntimeEnvironment.getApplication(), task));
        Intent view = shadowOf(open).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.renrilio.ninenine.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/b1001.png"));
    }

    // Task centre: each task the server lists shows with its button, and the button goes where the task's action says.
    @Test
    public void taskCentreButtonsDoTheirActions() throws Exception {
        JsonObject tasks = data(post("v1/task/list"));
        int listed = tasks.getAsJsonArray("new_task").size() + tasks.getAsJsonArray("daily_task").size();
        FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)),
                items -> items.stream().filter(t -> !t.getAction().isEmpty()).count() == listed);
        TaskCenterNewAdapter adapter = (TaskCenterNewAdapter) b.recyclerView.getAdapter();
        int checked = 0;
        for (String group : new String[] {"new_task", "daily_task"}) {
            for (JsonElement e : tasks.getAsJsonArray(group)) {
                JsonObject t = e.getAsJsonObject();
                int pos = -1;
                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    if (t.get("title").getAsString().equals(adapter.getItemList().get(i).getTitle())) pos = i;
                }
                assertTrue("shown: " + t, pos > 0);
                // A finished task's button claims (taskCentreClaimAddsCoins), the sign row's opens its dialog (dailySignPaysTodayOnce).
                if (t.get("status").getAsInt() != 0 || t.get("action").getAsString().equals("request_sign")) continue;
                int position = pos;
                AppHost.onMain(() -> b.recyclerView.scrollToPosition(position));
                AppHost.waitFor(() -> b.recyclerView.findViewHolderForAdapterPosition(position) != null, 20000);
                long coins = coins();
                View row = AppHost.fromMain(() -> b.recyclerView.findViewHolderForAdapterPosition(position).itemView);
                assertNotNull(t.toString(), AppHost.fromMain(() -> find(row, t.get("title").getAsString())));
                View button = AppHost.fromMain(() -> find(row, t.get("but").getAsString()));
                forgetLastClick(); // a user takes longer between two taps than the app's double-tap guard
                AppHost.onMain(button::performClick);
                if (java.util.Arrays.asList("read_chapter", "new_user_red_pack", "play_reward_video").contains(t.get("action").getAsString())) {
                    AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
                }
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                switch (t.get("action").getAsString()) {
                    case "read_chapter": // to the bookstore to read
                        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
                        assertEquals(HomeActivity.TAB_BOOKSTORE, next.getIntExtra("tab", -1));
                        break;
                    case "new_user_red_pack": // signed out: to the WeChat login
                        assertEquals(com.torbebex.reader.module.weChart.WXEntryActivity.class.getName(), next.getComponent().getClassName());
                        break;
                    case "play_reward_video": // the app's reward video loads (no video comes off a device)
                        ReaderJobsTest.assertMixedAdStarted(next);
                        break;
                    case "openWQReadTask": // the read task page
                        assertEquals(WQReadTaskActivity.class.getName(), next.getComponent().getClassName());
                        break;
                    case "openXHReadTask": // its type 1: the article page, which asks for its article
                        assertEquals(XHReadTaskActivity.class.getName(), next.getComponent().getClassName());
                        break;
                    default: // the page stays
                        assertNull(String.valueOf(next), next);
                }
                // Going somewhere pays nothing by itself.
                assertEquals(coins, coins());
                checked++;
            }
        }
        assertTrue(checked >= 3);
        closeLeftDialogs(); // the dialogs some rows opened
    }

    // Material task: a signed-in user gets the server's install task for the media config's app; its dialog
    // sends the user to the market, the installed app is tried for the trial time, and the reward is paid and reported.
    @Test
    public void materialInstallTaskPaysAfterTrial() throws Exception {
        User user = new Gson().fromJson(data(post("v1/user/wechat/login", "code", "test-code")), User.class);
        AppHost.onMain(() -> {
            UserManager.INSTANCE.handleLoginUser(user);
            LocalDataRepository.INSTANCE.saveUser(user);
        });
        try {
            long before = coins();
            closeLeftDialogs();
            // The material tasks come after the server's tasks.
            FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)),
                    items -> !items.isEmpty() && items.get(items.size() - 1).getAction().equals("install_yuanbao_task"));
            TaskCenterNewAdapter adapter = (TaskCenterNewAdapter) b.recyclerView.getAdapter();
            int pos = adapter.getItemList().size() - 1;
            TaskCenterItem task = adapter.getItemList().get(pos);
            assertEquals("install_yuanbao_task", task.getAction());
            String pkg = task.getLocalTaskPackage();
            assertEquals("com.example.game", pkg);
            tapRow(b, "install_yuanbao_task");
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.calmeno.novel.dialog.MaterialInstallDialog, 20000);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(com.calmeno.novel.dialog.MaterialInstallDialog.class, dialog.getClass());
            com.renrilio.ninenine.databinding.DialogMaterialInstallBinding d = AppHost.fromMain(() -> com.renrilio.ninenine.databinding.DialogMaterialInstallBinding.bind(
                    ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)));
            AppHost.onMain(d.textFive::performClick);
            AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
            Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=" + pkg, market.getDataString());
            // The user installs the app from the market; the app notices it within its 5 s poll.
            installApp(pkg);
            AppHost.waitFor(() -> "去体验".contentEquals(d.textFive.getText()), 20000);
            assertEquals("去体验", d.textFive.getText().toString());
            AppHost.onMain(d.textFive::performClick);
            AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
            assertEquals(pkg, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
            // The user is in the tried app (this app in the background) for the trial time, then comes back.
            AppHost.onMain(com.torbebex.helper.BaseTrialHelper.INSTANCE::onBackground);
            Thread.sleep(task.getTrialTime() * 1000L + 300);
            AppHost.onMain(com.torbebex.helper.BaseTrialHelper.INSTANCE::onForeground);
            // The reward is paid, told and reported.
            AppHost.waitFor(() -> coins() != before && ShadowDialog.getLatestDialog() != dialog
                    && server.ApiServer.current().lastFields("/v1/bi/collect") != null
                    && "material_task_event".equals(server.ApiServer.current().lastFields("/v1/bi/collect").get("event")), 20000);
            assertFalse(dialog.isShowing());
            long after = coins();
            assertEquals(before + Long.parseLong(task.getScore()), after);
            List<String> shown = AppHost.fromMain(() -> {
                List<String> texts = new ArrayList<>();
                collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
                return texts;
            });
            assertTrue(shown.toString(), shown.contains(task.getScore() + "金币"));
            java.util.Map<String, String> report = server.ApiServer.current().lastFields("/v1/bi/collect");
            assertEquals("material_task_event", report.get("event"));
            assertTrue(report.get("extra"), report.get("extra").contains("\"trial\""));
            // Paid once: the task is gone from the server's list.
            assertEquals(0, data(post("v1/task/app/lists", "from", "task")).getAsJsonArray("list").size());
        } finally {
            AppHost.onMain(() -> UserManager.INSTANCE.logout(false, null));
            post("v1/user/logout");
        }
    }

    // Withdraw success: an amount the balance covers is withdrawn; the success dialog tells it.
    @Test
    public void withdrawWithinBalanceShowsSuccess() throws Exception {
        JsonObject config = data(post("v1/order/config"));
        int index = -1;
        JsonArray options = config.getAsJsonArray("mini_payment");
        for (int i = options.size() - 1; i >= 0; i--) if (options.get(i).getAsJsonObject().get("status").getAsInt() == 1) index = i;
        assertTrue("an amount the balance covers", index >= 0);
        String money = options.get(index).getAsJsonObject().get("money").getAsString();
        boolean first = data(post("v1/order/exchange/record", "page", "1")).getAsJsonArray("list").size() == 0;
        Activity page = host.start(intent(WithdrawActivity.class));
        AppHost.waitFor(() -> find(page.getWindow().getDecorView(), money) != null, 20000); // the server's amounts
        click(page, money);
        ActivityWithdrawBinding b = AppHost.fromMain(() -> ActivityWithdrawBinding.bind(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)));
        AppHost.onMain(b.rTextView::performClick);
        // The success dialog shows, and the page reloads the balance.
        long expected = yuanToCents(config.get("mini").getAsString()) - yuanToCents(money);
        AppHost.waitFor(() -> fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class) != null
                && yuanToCents(b.barlowTextView1.getText().toString()) == expected, 20000);
        long left = yuanToCents(data(post("v1/order/config")).get("mini").getAsString());
        assertEquals(expected, left);
        assertEquals(data(post("v1/order/config")).get("mini").getAsString(), b.barlowTextView1.getText().toString());
        com.torbebex.reader.dialogFragment.WithdrawSuccessDialog dialog = fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class);
        assertNotNull(dialog);
        List<String> shown = AppHost.fromMain(() -> {
            List<String> texts = new ArrayList<>();
            collect(dialog.requireView(), texts);
            return texts;
        });
        assertTrue(shown.toString(), shown.contains(money));
        if (first) assertTrue(shown.toString(), shown.contains("首次提现成功"));
        AppHost.onMain(() -> find(dialog.requireView(), first ? "继续赚钱" : "我知道了").performClick());
        AppHost.waitFor(() -> fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class) == null, 20000);
        assertNull(fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class));
    }

    // Daily sign-in: the 每日签到 row opens the sign dialog with the cycle's seven days; its button pays today's day
    // once and the row shows it done; signed, the dialog shows it and its button claims nothing more.
    @Test
    public void dailySignPaysTodayOnce() throws Exception {
        JsonObject config = data(post("v1/task/sign/data"));
        assertEquals(0, config.get("is_sign").getAsInt());
        closeLeftDialogs();
        FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)),
                items -> items.stream().anyMatch(t -> t.getAction().equals("request_sign")));
        android.app.Dialog dialog = openSignDialog(b, null);
        List<String> shown = AppHost.fromMain(() -> {
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            return texts;
        });
        assertEquals(7, config.getAsJsonArray("list").size());
        long score = -1;
        for (JsonElement e : config.getAsJsonArray("list")) {
            JsonObject day = e.getAsJsonObject();
            assertTrue(shown.toString(), shown.contains(day.get("title").getAsString()) && shown.contains("+" + day.get("show_reward").getAsString() + "金币"));
            if (day.get("is_today").getAsInt() == 1) score = day.get("score").getAsLong();
        }
        long before = coins();
        forgetLastClick();
        AppHost.onMain(() -> dialog.findViewById(com.renrilio.ninenine.R.id.D).performClick());
        AppHost.waitFor(() -> coins() != before && ShadowDialog.getLatestDialog() instanceof com.calmeno.novel.dialog.CommonRewardDialog, 20000);
        assertEquals(before + score, coins());
        assertFalse(dialog.isShowing());
        // The tab's own list is reloaded: the row shows the task done.
        java.util.concurrent.Callable<Integer> rowStatus = () -> ((TaskCenterNewAdapter) b.recyclerView.getAdapter()).getItemList().stream()
                .filter(t -> t.getAction().equals("request_sign")).findFirst().get().getStatus();
        AppHost.waitFor(() -> rowStatus.call() == 2, 20000);
        assertEquals(2, (int) AppHost.fromMain(rowStatus));
        // Signed today: the dialog shows it, and its button claims nothing.
        AppHost.onMain(ShadowDialog.getLatestDialog()::dismiss);
        android.app.Dialog signed = openSignDialog(b, dialog);
        TextView button = signed.findViewById(com.renrilio.ninenine.R.id.D);
        assertEquals("已签到", AppHost.fromMain(() -> button.getText().toString()));
        java.util.Map<String, String> claim = server.ApiServer.current().lastFields("/v1/task/reward");
        forgetLastClick();
        AppHost.onMain(button::performClick);
        // A claim reaches the server within moments of the tap; none comes.
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/task/reward") != claim, 3000);
        assertSame(claim, server.ApiServer.current().lastFields("/v1/task/reward"));
        assertEquals(before + score, coins());
        AppHost.onMain(signed::dismiss);
    }

    /** Taps the task centre's sign row button; the sign dialog it opens (another than the one given). */
    static android.app.Dialog openSignDialog(FragmentTaskCenterBinding b, android.app.Dialog previous) throws Exception {
        return openRowDialog(b, "request_sign", com.calmeno.novel.task.dialog.UserSignDialog.class, previous);
    }

    /** Taps the button of the task centre's row with the action; the dialog of the type it opens (another than the one given). */
    static android.app.Dialog openRowDialog(FragmentTaskCenterBinding b, String action, Class<?> type, android.app.Dialog previous) throws Exception {
        android.app.Dialog last = ShadowDialog.getLatestDialog(); // one an earlier test left
        tapRow(b, action);
        AppHost.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != last, 20000);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), type.isInstance(dialog) && dialog != previous && dialog != last);
        return dialog;
    }

    // Drink water: the 喝水打卡 row opens the day's cups; once the first cup's time of day has come (and not the
    // second's), the button pays it once, and it shows drunk.
    @Test
    public void drinkWaterCupPaysOnce() throws Exception {
        JsonObject cup = data(post("v1/task/detail/drink")).getAsJsonObject("water_child").getAsJsonArray("list").get(0).getAsJsonObject();
        long score = Long.parseLong(cup.get("bean").getAsString().substring(1));
        atLocalTime(java.time.LocalTime.parse(cup.get("num").getAsString()).plusMinutes(30), () -> {
            closeLeftDialogs();
            FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)), items -> items.stream().anyMatch(t -> t.getAction().equals("to_task_drink_water")));
            android.app.Dialog dialog = openRowDialog(b, "to_task_drink_water", com.calmeno.novel.task.dialog.CloneTaskDrinkWaterDialog.class, null);
            com.renrilio.ninenine.databinding.DialogCloneTaskDrinkWaterBinding d = AppHost.fromMain(() -> com.renrilio.ninenine.databinding.DialogCloneTaskDrinkWaterBinding.bind(
                    ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)));
            AppHost.waitFor(() -> cup.get("num").getAsString().contentEquals(d.drinkItem1.titleText.getText()), 20000);
            long before = coins();
            forgetLastClick();
            AppHost.onMain(d.confirmButton::performClick);
            AppHost.waitFor(() -> "打卡成功".equals(latestToast()) && d.drinkItem1.getRoot().getAlpha() == 0.5f, 20000);
            assertEquals(before + score, coins());
            // The second cup's time has not come: the button pays nothing more.
            forgetLastClick();
            AppHost.onMain(d.confirmButton::performClick);
            AppHost.waitFor(() -> !"打卡成功".equals(latestToast()), 20000);
            assertEquals(before + score, coins());
            AppHost.onMain(dialog::dismiss);
        });
    }

    // Three meals: the 三餐补贴 row lists the meals with their hours; within lunch's hours only lunch offers its
    // claim, which pays it once.
    @Test
    public void mealPaysOnlyWithinItsHours() throws Exception {
        JsonArray meals = post("v1/task/detail/three/meals").getAsJsonArray("data");
        java.util.function.Function<JsonObject, String> label = m -> m.get("title").getAsString() + "  " + m.get("start").getAsInt() + ":00-"
                + m.get("end").getAsInt() + ":00  +" + m.get("score").getAsString();
        JsonObject lunch = meals.get(1).getAsJsonObject();
        atLocalTime(java.time.LocalTime.of(lunch.get("start").getAsInt(), 30), () -> {
            closeLeftDialogs();
            FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)), items -> items.stream().anyMatch(t -> t.getAction().equals("to_dinner_dialog")));
            View shown = openRowDialog(b, "to_dinner_dialog", com.calmeno.novel.task.dialog.DinnerTaskDialog.class, null).getWindow().getDecorView();
            AppHost.waitFor(() -> find(shown, label.apply(lunch) + "  领取") != null, 20000);
            for (JsonElement other : new JsonElement[] {meals.get(0), meals.get(2)}) assertNotNull(AppHost.fromMain(() -> find(shown, label.apply(other.getAsJsonObject()))));
            long before = coins();
            AppHost.onMain(() -> find(shown, label.apply(lunch) + "  领取").performClick());
            AppHost.waitFor(() -> find(shown, label.apply(lunch) + "  已领取") != null, 20000);
            assertEquals(before + lunch.get("score").getAsLong(), coins());
        });
        closeLeftDialogs();
    }

    // New-user login days: the 新人连续登录 row opens its days; the button pays today's day, which the row then marks claimed.
    @Test
    public void loginRewardPaysTodaysDay() throws Exception {
        closeLeftDialogs();
        FragmentTaskCenterBinding b = taskCentre(host.start(home(HomeActivity.TAB_TASK)), items -> items.stream().anyMatch(t -> t.getAction().equals("new_user_login_reward")));
        TaskCenterItem row = ((TaskCenterNewAdapter) b.recyclerView.getAdapter()).getItemList().stream().filter(t -> t.getAction().equals("new_user_login_reward")).findFirst().get();
        int today = (int) row.getSubTask().stream().filter(d -> d.getStatus() == 1).count();
        android.app.Dialog dialog = openRowDialog(b, "new_user_login_reward", com.calmeno.novel.dialog.HomeContinuousLoginRewardDialog.class, null);
        View shown = dialog.getWindow().getDecorView();
        for (TaskCenterItem day : row.getSubTask()) {
            AppHost.waitFor(() -> find(shown, day.getTitle()) != null, 20000);
            assertNotNull(AppHost.fromMain(() -> find(shown, "+" + day.getScore())));
        }
        long before = coins();
        forgetLastClick();
        AppHost.onMain(() -> com.renrilio.ninenine.databinding.DialogHomeContinuousLoginRewardBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).claimButton.performClick());
        AppHost.waitFor(() -> coins() != before, 20000);
        assertEquals(before + Long.parseLong(row.getSubTask().get(today).getScore()), coins());
        JsonObject claimed = null;
        for (JsonElement e : data(post("v1/task/list")).getAsJsonArray("new_task")) if (e.getAsJsonObject().get("action").getAsString().equals("new_user_login_reward")) claimed = e.getAsJsonObject();
        assertEquals(1, claimed.getAsJsonArray("plan").get(today).getAsJsonObject().get("status").getAsInt());
        closeLeftDialogs();
    }

    // Withdraw speed-up: a withdrawal after the first offers 看视频加速; the video watched, the speed-up reaches the
    // server with the withdrawal's order id.
    @Test
    public void withdrawSpeedUpReachesTheServerWithItsOrder() throws Exception {
        if (data(post("v1/order/exchange/record", "page", "1")).getAsJsonArray("list").size() == 0) data(post("v1/order/exchange", "draw_type", "w030"));
        Activity page = host.start(intent(WithdrawActivity.class));
        AppHost.waitFor(() -> com.media.vortex.hub.MediaVortex.INSTANCE.getInitialStatus() == 1 && find(page.getWindow().getDecorView(), "0.10") != null, 20000);
        click(page, "0.10");
        ActivityWithdrawBinding b = AppHost.fromMain(() -> ActivityWithdrawBinding.bind(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)));
        AppHost.onMain(b.rTextView::performClick);
        AppHost.waitFor(() -> fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class) != null
                && find(fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class).requireView(), "看视频加速 秒到账") != null, 20000);
        String order = data(post("v1/order/exchange/record", "page", "1")).getAsJsonArray("list").get(0).getAsJsonObject().get("order_id").getAsString();
        forgetLastClick();
        AppHost.onMain(() -> find(fragment(page, com.torbebex.reader.dialogFragment.WithdrawSuccessDialog.class).requireView(), "看视频加速 秒到账").performClick());
        AppHost.closeAdPage();
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/order/speed") != null, 20000);
        assertEquals(order, server.ApiServer.current().lastFields("/v1/order/speed").get("order_id"));
    }

    interface Job { void run() throws Exception; }

    /** Runs the job with the device's local time of day at the given time (the user's time zone set so), then restores the zone. */
    static void atLocalTime(java.time.LocalTime time, Job job) throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int minutes = Math.floorMod(time.toSecondOfDay() / 60 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60, 1440);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds((minutes > 720 ? minutes - 1440 : minutes) * 60)));
        try {
            job.run();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Home's task centre once its list meets the condition; its views. */
    static FragmentTaskCenterBinding taskCentre(Activity home, java.util.function.Predicate<List<TaskCenterItem>> loaded) throws Exception {
        AppHost.waitFor(() -> {
            TaskCenterFragment centre = fragment(home, TaskCenterFragment.class);
            Object adapter = centre == null ? null : FragmentTaskCenterBinding.bind(centre.requireView()).recyclerView.getAdapter();
            return adapter != null && loaded.test(((TaskCenterNewAdapter) adapter).getItemList());
        }, 20000);
        return AppHost.fromMain(() -> FragmentTaskCenterBinding.bind(fragment(home, TaskCenterFragment.class).requireView()));
    }

    /** The user's coins at the server. */
    static long coins() throws Exception {
        return Long.parseLong(data(post("v1/user/info/get")).get("score").getAsString());
    }

    static long yuanToCents(String yuan) { return Math.round(Double.parseDouble(yuan) * 100); }

    /** Installs an app with a launcher activity, as the market would. */
    static void installApp(String pkg) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".MainActivity");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * The app's double-tap guard (NClick) keeps the last click's time across tests, while Robolectric
     * restarts the clock for each test; a first tap on a view id clicked in an earlier test would count as a double tap.
     */
    static void forgetLastClick() {
        com.mitabex.basic.util.NClick.isNotFastClick();
    }

    /** Dialogs earlier tests left open (their activities are never destroyed here) would keep the app's dialog queue busy. */
    static void closeLeftDialogs() {
        for (int i = 0; i < 10 && !com.renrezo.base.widget.dialog.DialogManager.INSTANCE.getDialogs().isEmpty(); i++) {
            AppHost.onMain(() -> {
                for (Object d : new ArrayList<>(com.renrezo.base.widget.dialog.DialogManager.INSTANCE.getDialogs())) ((android.app.Dialog) d).dismiss();
            });
        }
    }

    // Watch-and-earn scene (opened by its task action): an interstitial slot shows the interstitial its position serves; watched, the scene's reward is paid.
    @Test
    public void watchSceneInterstitialSlotShowsInterstitialAndPays() throws Exception {
        // One config answers every position (MediaApi): without reward videos in it, it serves the interstitial position's kind.
        JsonObject waterfalls = server.MediaApi.data().getAsJsonObject("waterfalls");
        JsonElement rewardVideos = waterfalls.get("RewardVideo");
        waterfalls.add("RewardVideo", new JsonArray());
        String claimed;
        try {
            claimed = watchSlot("看插屏领红包  +20  去领取");
        } finally {
            waterfalls.add("RewardVideo", rewardVideos);
        }
        assertTrue(claimed, claimed.contains("\"params_slot_type\":\"Interstitial\""));
    }

    // Waterfall: when the first network of a position's waterfall has no ad, the next one serves.
    @Test
    public void watchSceneVideoComesFromTheNextNetworkWhenTheFirstHasNone() throws Exception {
        // First in the reward video waterfall: a Kuaishou slot id that names no ad position of that network.
        JsonObject waterfalls = server.MediaApi.data().getAsJsonObject("waterfalls");
        JsonArray rewardVideos = waterfalls.getAsJsonArray("RewardVideo");
        JsonArray withEmptyFirst = new JsonArray();
        withEmptyFirst.add(JsonParser.parseString("{\"platform\": \"KS\", \"slot_id\": \"0\", \"show_type\": \"RewardVideo\", \"price\": 600}"));
        withEmptyFirst.addAll(rewardVideos);
        waterfalls.add("RewardVideo", withEmptyFirst);
        String claimed;
        try {
            claimed = watchSlot("看视频领红包  +20  去领取");
        } finally {
            waterfalls.add("RewardVideo", rewardVideos);
        }
        assertTrue(claimed, claimed.contains("\"params_slot_type\":\"RewardVideo\"") && claimed.contains("\"media_slot_id\":\"gm-reward-1\""));
    }

    /** Opens the watch-and-earn scene as its task action does, taps the slot, closes the ad it shows once watched; returns the media details its reward claim sends. */
    private String watchSlot(String slot) throws Exception {
        Activity home = host.start(home(HomeActivity.TAB_SHELF));
        AppHost.waitFor(() -> com.media.vortex.hub.MediaVortex.INSTANCE.getInitialStatus() == 1, 20000);
        Activity scene = navigate(home, "open_mob_browse_scene", 0,
                a -> a instanceof SimpleMobRoi12Activity && find(a.getWindow().getDecorView(), slot) != null);
        java.util.Map<String, String> before = server.ApiServer.current().lastFields("/v1/task/ad/reward");
        forgetLastClick();
        click(scene, slot);
        AppHost.closeAdPage();
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/task/ad/reward") != before, 20000);
        java.util.Map<String, String> claim = server.ApiServer.current().lastFields("/v1/task/ad/reward");
        assertEquals("watch_red", claim.get("action"));
        return claim.get("media_extra");
    }

    // The task centre's WQ read row opens its task page, which shows the server's numbers for the row; its button opens the current article.
    @Test
    public void wqReadTaskPageShowsServerNumbersAndOpensArticle() throws Exception {
        JsonObject wq = data(post("v1/wechat/read/wq/data"));
        Activity page = openTaskRow("openWQReadTask", WQReadTaskActivity.class);
        String[] shown = {"title", "every_reward", "remain_times", "read_times", "total_score", "bottom_msg"};
        AppHost.waitFor(() -> java.util.Arrays.stream(shown).allMatch(k -> find(page.getWindow().getDecorView(), wq.get(k).getAsString()) != null), 20000);
        for (String k : shown) assertNotNull(k + " in " + AppHost.visibleTexts(page), AppHost.fromMain(() -> find(page.getWindow().getDecorView(), wq.get(k).getAsString())));
        forgetLastClick();
        click(page, "开始阅读");
        Activity article = host.follow(() -> host.shown() instanceof XHReadTaskActivity, 20000);
        assertEquals(wq.get("url").getAsString(), AppHost.fromMain(() -> loadedUrl(article)));
        assertNotNull(AppHost.fromMain(() -> find(article.getWindow().getDecorView(), wq.get("title").getAsString())));
    }

    // The task centre's XH read row (its type 1) opens the article page, which asks the server for the row's current article and shows it.
    @Test
    public void xhReadTaskOpensItsArticle() throws Exception {
        JsonObject sz = data(post("v1/wechat/read/sz/data"));
        Activity page = openTaskRow("openXHReadTask", XHReadTaskActivity.class);
        AppHost.waitFor(() -> sz.get("url").getAsString().equals(loadedUrl(page)), 20000);
        assertEquals(sz.get("url").getAsString(), AppHost.fromMain(() -> loadedUrl(page)));
        assertNotNull(AppHost.fromMain(() -> find(page.getWindow().getDecorView(), sz.get("title").getAsString())));
    }

    // The XH reading page made again for a configuration change (e.g. turned) while its rounds run reports nothing
    // then; its rounds done and the page left, it reports the reward earned.
    @Test
    public void xhRewardPageTurnedReportsOnlyWhenLeft() throws Exception {
        List<Boolean> reported = new ArrayList<>();
        XHRewardVideoTaskActivity.setRewardCallback(earned -> {
            reported.add(earned);
            return kotlin.Unit.INSTANCE;
        });
        Intent intent = intent(XHRewardVideoTaskActivity.class).putExtra("times", 1).putExtra("need_time", 1);
        List<org.robolectric.android.controller.ActivityController<XHRewardVideoTaskActivity>> page = new ArrayList<>();
        AppHost.onMain(() -> page.add(org.robolectric.Robolectric.buildActivity(XHRewardVideoTaskActivity.class, intent).setup().recreate()));
        assertEquals(List.of(), reported);
        AppHost.waitFor(() -> find(page.get(0).get().getWindow().getDecorView(), "领取奖励") != null, 20000);
        AppHost.onMain(() -> page.get(0).pause().stop().destroy());
        assertEquals(List.of(true), reported);
    }

    /** Taps the button of the task centre's row whose action is the given one; returns the page it opens once shown. */
    Activity openTaskRow(String action, Class<? extends Activity> page) throws Exception {
        closeLeftDialogs();
        tapRow(taskCentre(host.start(home(HomeActivity.TAB_TASK)), items -> items.stream().anyMatch(t -> action.equals(t.getAction()))), action);
        return host.follow(() -> page.isInstance(host.shown()), 20000);
    }

    /** Taps the button of the task centre's row with the action. */
    static void tapRow(FragmentTaskCenterBinding b, String action) throws Exception {
        TaskCenterNewAdapter adapter = (TaskCenterNewAdapter) b.recyclerView.getAdapter();
        forgetLastClick();
        // Found and tapped in one step: the fragment's own loads redraw the list and insert rows (an ad row) at any time.
        AppHost.waitFor(() -> {
            List<TaskCenterItem> items = adapter.getItemList();
            int position = 0;
            while (position < items.size() && !action.equals(items.get(position).getAction())) position++;
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = position == items.size() ? null : b.recyclerView.findViewHolderForAdapterPosition(position);
            if (row == null && position < items.size()) b.recyclerView.scrollToPosition(position);
            View button = row == null ? null : find(row.itemView, items.get(position).getBut());
            return button != null && button.performClick();
        }, 20000);
    }

    /** The URL the page's web view was last told to load (null if it has none). */
    static String loadedUrl(Activity a) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(a.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof android.webkit.WebView) return shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    /** Runs the action from the activity as a task row would; returns the shown activity once it is what the action opens. */
    Activity navigate(Activity from, String action, int type, java.util.function.Predicate<Activity> opened) throws Exception {
        TaskCenterItem item = new TaskCenterItem();
        item.setAction(action);
        item.setType(type);
        AppHost.onMain(() -> NavHelper.INSTANCE.navigateByAction(from, item));
        return host.follow(() -> opened.test(host.shown()), 20000);
    }
}
