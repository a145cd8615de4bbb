package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.sdk.djx.DJXSdk;
import android.net.Uri;
import com.calmeno.novel.ui.account.MiniCashDetailFragment;
import com.calmeno.novel.ui.account.WithdrawActivity;
import com.calmeno.novel.ui.rank.NovelRankActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.media.vortex.hub.MediaVortex;
import com.renrezo.searchbook.activity.SearchBookActivity;
import com.renrilio.ninenine.databinding.ActivityTeenModePasswordBinding;
import com.renrilio.ninenine.databinding.ActivityWxEntryBinding;
import com.renrilio.ninenine.databinding.DialogPrivacyPrmptBinding;
import com.torbebex.basic.bean.User;
import com.torbebex.basic.utils.params.CommonParamsUtil;
import com.torbebex.reader.module.home.HomeRouterHelper;
import com.torbebex.reader.manager.DurationReportManager;
import com.torbebex.reader.helper.RiskDevicesChecker;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;
import com.renrezo.base.utils.YouthAppLifecycleUtils;
import com.torbebex.reader.module.listener.ListenerActivity;
import com.torbebex.reader.module.teen.TeenModeActivity;
import com.torbebex.reader.module.weChart.WXEntryActivity;
import java.util.Map;
import net.ralterio.kit.ui.activity.ContainerActivity;
import net.ralterio.kit.utils.user.UserManager;
import org.robolectric.Robolectric;
import com.torbebex.basic.BasicVariable;
import com.mitabex.basic.util.sp.SPUtils;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.renrilio.ninenine.databinding.ActivityDramaSearchBinding;
import com.renrilio.ninenine.databinding.DialogDramaUnlockBinding;
import com.renrilio.ninenine.databinding.DramaActivityDetailBinding;
import com.renrilio.ninenine.databinding.ItemDramaSearchResultBinding;
import com.torbebex.reader.module.home.child.drama.DramaSearchActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import com.torbebex.reader.module.home.HomeActivity;
import com.torbebex.reader.module.home.child.drama.DramaDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Dramas, WeChat login, teen mode, deep links and reports, driven as the user drives them, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DramaJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** Waits for the drama SDK, which the app starts once its ad mediation has brought up CSJ or GM. */
    private static void awaitDramaSdk() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!DJXSdk.isStartSuccess() && System.currentTimeMillis() < end) idle(200);
        assertTrue("drama SDK not started by the app", DJXSdk.isStartSuccess());
    }

    /** Lets the app run for a while. */
    private static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The shown view with the text (the last one laid out), or null. */
    private static View withText(View view, String text) {
        View found = null;
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** Clicks the shown text (or its nearest clickable parent) and lets the app run. */
    private static void click(Activity activity, String text) throws Exception {
        View v = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown: " + AppHost.visibleTexts(activity), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        View target = v;
        AppHost.onMain(target::performClick);
        idle(1500);
    }

    @Test
    public void dramaTabListsDramasByCategoryAndOpensOne() throws Exception {
        Activity home = new AppHost().run(AppHost.launcherIntent(), 4000);
        // No test's help: the app's start initialises the ad mediation from the backend's config, and
        // the GM platform's callback starts the drama SDK.
        long end = System.currentTimeMillis() + 20000;
        while (MediaVortex.INSTANCE.getInitialStatus() != 1 && System.currentTimeMillis() < end) idle(200);
        assertEquals(1, MediaVortex.INSTANCE.getInitialStatus());
        awaitDramaSdk();
        click(home, "短剧");
        click(home, "剧场");
        // The theatre's tabs: 精选 then the SDK's categories; 古装 lists that category's dramas.
        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("精选", "都市", "古装", "悬疑")));
        click(home, "古装");
        texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("凤归朝堂", "长安夜雨")));
        assertFalse(texts.toString(), texts.contains("第七通电话"));
        click(home, "长安夜雨");
        assertEquals(DramaDetailActivity.class.getName(), className(nextStarted()));
        assertEquals("长安夜雨", DramaDetailActivity.Companion.getOuterDrama().title);
    }

    /**
     * The 短剧 tab's feed (the drama SDK's draw widget) shows a page per drama under the app's overlay, and after every
     * 2 dramas (dramas.json "draw_ad") the SDK's draw ad, which it loads from the ad network (the Pangle stand-in,
     * started by the app's ad mediation) for its code id.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void dramaFeedShowsTheDrawAdAmongTheDramas() throws Exception {
        Activity home = new AppHost().run(AppHost.launcherIntent(), 4000);
        awaitDramaSdk();
        click(home, "短剧");
        androidx.viewpager2.widget.ViewPager2 feed = null;
        for (java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(home.getWindow().getDecorView())); !views.isEmpty(); ) {
            View v = views.poll();
            if (v instanceof androidx.viewpager2.widget.ViewPager2 && ((androidx.viewpager2.widget.ViewPager2) v).getOrientation() == androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL) feed = (androidx.viewpager2.widget.ViewPager2) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        assertNotNull("the draw feed", feed);
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("归来的千金"));
        androidx.viewpager2.widget.ViewPager2 pages = feed;
        AppHost.onMain(() -> pages.setCurrentItem(2, false));
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        for (long end = System.currentTimeMillis() + 20000; list.findViewHolderForAdapterPosition(2) == null
                || ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildCount() == 0; idle(100)) {
            assertTrue("the ad page stayed empty", System.currentTimeMillis() < end);
        }
        View ad = ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0);
        assertTrue(String.valueOf(ad), ad != null && ad.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.") && ad.isShown());
        AppHost.screenshot(home, new java.io.File("target/drama-draw-ad.png"));
        // Past the ad, the dramas go on.
        AppHost.onMain(() -> pages.setCurrentItem(3, false));
        idle(1000);
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("凤归朝堂"));
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static DJXDrama drama(long id) {
        List<DJXDrama> found = new ArrayList<>();
        DJXSdk.service().requestDrama(List.of(id), new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override public void onSuccess(List<DJXDrama> data, DJXOthers others) { found.addAll(data); }

            @Override public void onError(DJXError error) {}
        });
        return found.get(0);
    }

    @Test
    public void searchFindsDramaByTitleAndFavoursIt() throws Exception {
        awaitDramaSdk();
        Activity search = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), DramaSearchActivity.class), 2000);
        ActivityDramaSearchBinding binding = ActivityDramaSearchBinding.bind(content(search));
        AppHost.onMain(() -> {
            binding.searchInput.setText("长安");
            binding.searchIcon.performClick();
        });
        idle(1000);
        List<String> texts = AppHost.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("长安夜雨") && texts.contains("古装·18集·未完结"));
        assertFalse(texts.toString(), texts.contains("凤归朝堂"));
        // A tap adds the drama to the favourites.
        View card = withText(content(search), "长安夜雨");
        AppHost.onMain(() -> ItemDramaSearchResultBinding.bind(((RecyclerView) binding.resultList).getChildAt(0)).container.performClick());
        idle(500);
        List<String> favoured = new ArrayList<>();
        DJXSdk.service().getFavorList(1, 10, new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override public void onSuccess(List<DJXDrama> data, DJXOthers others) { data.forEach(d -> favoured.add(d.title)); }

            @Override public void onError(DJXError error) {}
        });
        assertEquals(List.of("长安夜雨"), favoured);
        assertNotNull(card);
    }

    @Test
    public void detailAsksToUnlockALockedEpisode() throws Exception {
        awaitDramaSdk();
        DramaDetailActivity.Companion.setOuterDrama(drama(2341));
        // Pure mode (BasicVariable.isAdEnabled) while the page starts; ads come back on before the locked episode.
        idle(2000);
        BasicVariable.INSTANCE.setAdEnabled(true);
        Activity detail = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class), 2000);
        BasicVariable.INSTANCE.setAdEnabled(false);
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("《长安夜雨》· 第1集"));
        // 选集 lists the episodes; the 4th is past the free ones (settings: free_drama_size 3).
        DramaActivityDetailBinding binding = DramaActivityDetailBinding.bind(content(detail));
        AppHost.onMain(binding.playMoreButton::performClick);
        idle(500);
        View episode = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第4集");
        while (!episode.isClickable()) episode = (View) episode.getParent();
        AppHost.onMain(episode::performClick);
        idle(1500);
        assertTrue(AppHost.visibleTexts(detail).contains("《长安夜雨》· 第4集"));
        assertEquals(View.VISIBLE, binding.blockView.getVisibility());
        // The unlock dialog offers the server's reward for the unlock video.
        android.app.Dialog unlockDialog = ShadowDialog.getLatestDialog();
        View root = ((ViewGroup) unlockDialog.findViewById(android.R.id.content)).getChildAt(0);
        DialogDramaUnlockBinding unlock = DialogDramaUnlockBinding.bind(root);
        assertEquals("《长安夜雨》", unlock.firstTextView.getText().toString());
        assertEquals("看视频解锁后续剧集，再得30金币", unlock.secondTextView.getText().toString());
        // 免费解锁 closes the dialog and lifts the block; the unlock goes on through the app's mixed ad.
        AppHost.onMain(unlock.roundLayout::performClick);
        idle(500);
        assertFalse(unlockDialog.isShowing());
        assertEquals(View.GONE, binding.blockView.getVisibility());
    }

    @Test
    public void speedPopupSetsThePlaybackSpeed() throws Exception {
        awaitDramaSdk();
        DramaDetailActivity.Companion.setOuterDrama(drama(2341));
        Activity detail = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class), 2000);
        DramaActivityDetailBinding binding = DramaActivityDetailBinding.bind(content(detail));
        try {
            AppHost.onMain(binding.speedButton::performClick);
            idle(300);
            View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            View option = withText(options, "1.5x");
            assertNotNull(option);
            AppHost.onMain(option::performClick);
            idle(300);
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            assertEquals("1.5x", binding.speedText.getText().toString());
            assertEquals(1.5f, SPUtils.INSTANCE.getDramaSpeed().getValue(), 0f);
            java.lang.reflect.Field played = DJXSdk.service().getClass().getDeclaredField("speed");
            played.setAccessible(true);
            assertEquals(1.5f, played.getFloat(DJXSdk.service()), 0f);
            // Opened again, the popup marks the speed in use.
            AppHost.onMain(binding.speedButton::performClick);
            idle(300);
            options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(withText(options, "1.5x").isSelected());
            assertFalse(withText(options, "1x").isSelected());
        } finally {
            AppHost.onMain(() -> {
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
                SPUtils.INSTANCE.getDramaSpeed().setValue(1f);
            });
            // The page resumes the episode an earlier test left locked; its unlock dialog would hold the app's dialog queue.
            NovelJobsTest.closeLeftDialogs();
        }
    }

    private static void enter(ActivityTeenModePasswordBinding p, String password) {
        AppHost.onMain(() -> {
            p.firstInput.setText(password.substring(0, 1));
            p.secondInput.setText(password.substring(1, 2));
            p.thirdInput.setText(password.substring(2, 3));
            p.fourthInput.setText(password.substring(3));
        });
    }

    @Test
    public void teenModeTurnsOnWithAPasswordAndOffOnlyWithTheSame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenModeActivity.class);
        Activity teen = new AppHost().run(intent, 1500);
        click(teen, "开启青少年模式");
        enter(ActivityTeenModePasswordBinding.bind(content(teen)), "1234");
        idle(300);
        assertEquals(1, (int) CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue());
        assertTrue(teen.isFinishing());

        teen = new AppHost().run(intent, 1500);
        click(teen, "关闭青少年模式");
        assertTrue(AppHost.visibleTexts(teen).contains("输入密码"));
        ActivityTeenModePasswordBinding p = ActivityTeenModePasswordBinding.bind(content(teen));
        enter(p, "1235");
        idle(300);
        assertEquals("密码错误", NovelJobsTest.latestToast());
        assertEquals(1, (int) CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue());
        AppHost.onMain(() -> p.fourthInput.setText("4"));
        idle(300);
        assertEquals(0, (int) CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue());
        assertTrue(teen.isFinishing());
    }

    @Test
    public void weChatLoginAsksForPrivacyConsentFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("showContainer", true);
        Activity login = new AppHost().run(intent, 2000);
        ActivityWxEntryBinding binding = ActivityWxEntryBinding.bind(content(login));
        // The server's media config names a promote channel: such an install finds the agreement ticked once the
        // config is in. Untick it.
        for (long end = System.currentTimeMillis() + 20000; !binding.secondIcon.isSelected(); idle(100)) {
            assertTrue("the agreement was not ticked", System.currentTimeMillis() < end);
        }
        NovelJobsTest.forgetLastClick();
        AppHost.onMain(binding.buttonLayout::performClick);
        idle(300);
        assertFalse(binding.secondIcon.isSelected());
        // Signing in before agreeing asks to agree; agreeing goes on to WeChat, which this device lacks.
        AppHost.onMain(binding.divider::performClick);
        idle(300);
        View root = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        AppHost.onMain(DialogPrivacyPrmptBinding.bind(root).confirmButton::performClick);
        idle(300);
        assertTrue(binding.secondIcon.isSelected());
        assertEquals(1, (int) CommonParamsUtil.INSTANCE.getAgreePrivacyAgreement().getValue());
        assertEquals("请安装微信后重试~", NovelJobsTest.latestToast());
        assertFalse(login.isFinishing());
    }

    /** Routes the deep link as Home does with a link it is given, and returns the activity it starts. */
    private static Intent link(HomeActivity home, String pathAndQuery) throws Exception {
        AppHost.onMain(() -> HomeRouterHelper.INSTANCE.handleDeepLink(home,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example" + pathAndQuery))));
        idle(500);
        return nextStarted();
    }

    @Test
    public void deepLinksOpenListenerRankSearchAndWithdrawPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_BOOKSTORE);
        HomeActivity home = (HomeActivity) new AppHost().run(intent, 3000);
        while (nextStarted() != null) { }
        assertEquals(ListenerActivity.class.getName(), className(link(home, "/startListener?book_id=b1001&catalog_id=t1001")));
        assertEquals(NovelRankActivity.class.getName(), className(link(home, "/rank")));
        Intent search = link(home, "/search?key_word=" + Uri.encode("青云"));
        assertEquals(SearchBookActivity.class.getName(), className(search));
        assertEquals("青云", search.getStringExtra("hint"));
        // The opened link is reported to the server.
        idle(500);
        Map<String, String> sent = server.ApiServer.current().lastFields("/v1/bi/collect");
        assertEquals("deeplink_action", sent.get("event"));
        assertTrue(sent.get("extra"), sent.get("extra").contains("/search"));
        // The reward-ad link asks the app's ad loader for a video (none comes: the media hub does not
        // start off a device) and is reported as well.
        link(home, "/showRewardMedia");
        idle(500);
        assertTrue(server.ApiServer.current().lastFields("/v1/bi/collect").get("extra").contains("/showRewardMedia"));
        // Withdrawing needs a signed-in user: signed out, both links open the WeChat login.
        assertEquals(WXEntryActivity.class.getName(), className(link(home, "/withdraw")));
        assertEquals(WXEntryActivity.class.getName(), className(link(home, "/withdrawRecord")));
        User user = new Gson().fromJson(NovelJobsTest.data(NovelJobsTest.post("v1/user/wechat/login", "code", "test-code")), User.class);
        AppHost.onMain(() -> UserManager.INSTANCE.handleLoginUser(user));
        try {
            assertEquals(WithdrawActivity.class.getName(), className(link(home, "/withdraw")));
            Intent record = link(home, "/withdrawRecord");
            assertEquals(ContainerActivity.class.getName(), className(record));
            assertTrue(String.valueOf(record.getExtras()), String.valueOf(record.getExtras()).contains(MiniCashDetailFragment.class.getName()));
        } finally {
            AppHost.onMain(() -> UserManager.INSTANCE.logout(false, null));
        }
    }

    @Test
    public void usedDurationIsReportedWhenTheAppGoesToTheBackground() throws Exception {
        // The app's start counts the time in use (LauncherHelper.initialCommonParams, a background step that
        // may not have run yet in this JVM; a second call changes nothing), so the count covers Home's time below.
        DurationReportManager.INSTANCE.initialization();
        List<org.robolectric.android.controller.ActivityController<HomeActivity>> home = new ArrayList<>();
        AppHost.onMain(() -> home.add(Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup()));
        idle(3500);
        // Every page of the app leaves the screen (pages earlier tests left open too).
        AppHost.onMain(() -> {
            home.get(0).pause().stop();
            for (Activity a : new ArrayList<>(YouthAppLifecycleUtils.INSTANCE.getActivities())) {
                Lifecycle.State state = ((LifecycleOwner) a).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
                if (state.isAtLeast(Lifecycle.State.STARTED)) InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
            }
        });
        idle(1000);
        Map<String, String> sent = server.ApiServer.current().lastFields("/v1/bi/tf");
        assertNotNull(sent);
        assertEquals("MODULE_DURATION", sent.get("event"));
        int seconds = new Gson().fromJson(sent.get("extra"), JsonObject.class).get("duration").getAsInt();
        assertTrue(String.valueOf(seconds), seconds >= 3);
    }

    @Test
    public void riskCheckSeesAProxyInUse() {
        // The ad browser refuses to load pages (when the config says so) on a device whose traffic goes through a proxy.
        assertFalse(RiskDevicesChecker.INSTANCE.isUsingProxy());
        System.setProperty("http.proxyHost", "10.0.0.2");
        try {
            assertTrue(RiskDevicesChecker.INSTANCE.isUsingProxy());
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }
}
