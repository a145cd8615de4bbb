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
import com.torbebex.reader.module.reader.ReaderActivity;
import com.torbebex.basic.bean.Book;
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
import org.junit.After;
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

    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** Waits for the drama SDK, which the app starts once its ad mediation has brought up CSJ or GM. */
    private static void awaitDramaSdk() throws Exception {
        AppHost.waitFor(DJXSdk::isStartSuccess, 20000);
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

    /** Clicks the text once it is shown (or its nearest clickable parent). */
    private static void click(Activity activity, String text) throws Exception {
        AppHost.waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null, 20000);
        View v = AppHost.fromMain(() -> withText(activity.getWindow().getDecorView(), text));
        assertNotNull(text + " not shown: " + AppHost.visibleTexts(activity), v);
        AppHost.onMain(() -> {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
        });
    }

    @Test
    public void dramaTabListsDramasByCategoryAndOpensOne() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        Activity home = host.follow(() -> host.shown() instanceof HomeActivity, 20000); // past the splash
        // No test's help: the app's start initialises the ad mediation from the backend's config, and
        // the GM platform's callback starts the drama SDK.
        AppHost.waitFor(() -> MediaVortex.INSTANCE.getInitialStatus() == 1, 20000);
        assertEquals(1, MediaVortex.INSTANCE.getInitialStatus());
        awaitDramaSdk();
        click(home, "短剧");
        click(home, "剧场");
        // The theatre's tabs: 精选 then the SDK's categories; 古装 lists that category's dramas.
        AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(List.of("精选", "都市", "古装", "悬疑")), 20000);
        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("精选", "都市", "古装", "悬疑")));
        click(home, "古装");
        AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(List.of("凤归朝堂", "长安夜雨"))
                && !AppHost.visibleTexts(home).contains("第七通电话"), 20000);
        texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("凤归朝堂", "长安夜雨")));
        assertFalse(texts.toString(), texts.contains("第七通电话"));
        click(home, "长安夜雨");
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        assertEquals(DramaDetailActivity.class.getName(), className(nextStarted()));
        assertEquals("长安夜雨", DramaDetailActivity.Companion.getOuterDrama().title);
    }

    /** The drama screen's view made again while the screen is kept (as a pager or back stack does) keeps its two tabs. */
    @Test
    public void dramaScreenMadeAgainKeepsOneTabPerTitle() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        HomeActivity home = (HomeActivity) host.follow(() -> host.shown() instanceof HomeActivity, 20000); // past the splash
        click(home, "短剧");
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("剧场"), 20000);
        androidx.fragment.app.Fragment drama = AppHost.fromMain(() ->
                home.getSupportFragmentManager().findFragmentByTag("home_tab_" + HomeActivity.TAB_DRAMA));
        // Home only hides and shows its tabs, so the view is made again here as a pager or back stack does (detach,
        // attach). The kept pager's adapter can't take back a saved state, so its state is not saved.
        AppHost.onMain(() -> com.renrilio.ninenine.databinding.FragmentDramaMainBinding.bind(drama.requireView()).pager.setSaveEnabled(false));
        AppHost.onMain(() -> home.getSupportFragmentManager().beginTransaction().detach(drama).commitNow());
        AppHost.onMain(() -> home.getSupportFragmentManager().beginTransaction().attach(drama).commitNow());
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("剧场"), 20000);
        List<String> texts = AppHost.visibleTexts(home);
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "剧场"));
    }

    /** The theatre opened before the drama SDK has started lists its categories when shown again once it has. */
    @Test
    public void theaterOpenedBeforeTheDramaSdkStartedListsCategoriesWhenShownAgain() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        HomeActivity home = (HomeActivity) host.follow(() -> host.shown() instanceof HomeActivity, 20000); // past the splash
        awaitDramaSdk();
        // As on a start where the user is quicker than the SDK: it has not started when the theatre opens.
        java.lang.reflect.Field started = DJXSdk.class.getDeclaredField("started");
        started.setAccessible(true);
        try {
            started.setBoolean(null, false);
            click(home, "短剧");
            click(home, "剧场");
            idle(1000);
            assertFalse(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("精选"));
            // The app starts the SDK; the user goes to 短剧 and back to 剧场.
            AppHost.onMain(() -> com.torbebex.reader.module.home.child.drama.DramaInitHelper.INSTANCE.init(RuntimeEnvironment.getApplication()));
            assertTrue(DJXSdk.isStartSuccess());
            ViewGroup strip = AppHost.fromMain(() -> home.getSupportFragmentManager()
                    .findFragmentByTag("home_tab_" + HomeActivity.TAB_DRAMA).requireView().findViewById(R.id.y0w)); // its tab strip
            AppHost.onMain(() -> strip.getChildAt(0).performClick());
            idle(500);
            AppHost.onMain(() -> strip.getChildAt(1).performClick());
            AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(List.of("精选", "都市", "古装", "悬疑")), 20000);
            List<String> texts = AppHost.visibleTexts(home);
            assertTrue(texts.toString(), texts.containsAll(List.of("精选", "都市", "古装", "悬疑")));
        } finally {
            started.setBoolean(null, true);
        }
    }

    /**
     * The 短剧 tab's feed (the drama SDK's draw widget) shows a page per drama under the app's overlay, and after every
     * 2 dramas (dramas.json "draw_ad") the SDK's draw ad, which it loads from the ad network (the Pangle stand-in,
     * started by the app's ad mediation) for its code id.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void dramaFeedShowsTheDrawAdAmongTheDramas() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        Activity home = host.follow(() -> host.shown() instanceof HomeActivity, 20000); // past the splash
        awaitDramaSdk();
        click(home, "短剧");
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("归来的千金"), 20000);
        androidx.viewpager2.widget.ViewPager2 feed = AppHost.fromMain(() -> {
            androidx.viewpager2.widget.ViewPager2 found = null;
            for (java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(home.getWindow().getDecorView())); !views.isEmpty(); ) {
                View v = views.poll();
                if (v instanceof androidx.viewpager2.widget.ViewPager2 && ((androidx.viewpager2.widget.ViewPager2) v).getOrientation() == androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL) found = (androidx.viewpager2.widget.ViewPager2) v;
                if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
            return found;
        });
        assertNotNull("the draw feed", feed);
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("归来的千金"));
        AppHost.onMain(() -> feed.setCurrentItem(2, false));
        RecyclerView list = AppHost.fromMain(() -> (RecyclerView) feed.getChildAt(0));
        java.util.concurrent.Callable<View> adPage = () -> list.findViewHolderForAdapterPosition(2) == null ? null
                : ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0);
        AppHost.waitFor(() -> adPage.call() != null && adPage.call().isShown(), 20000);
        View ad = AppHost.fromMain(adPage);
        assertNotNull("the ad page stayed empty", ad);
        assertTrue(String.valueOf(ad), ad.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.") && AppHost.fromMain(ad::isShown));
        AppHost.screenshot(home, new java.io.File("target/drama-draw-ad.png"));
        // Past the ad, the dramas go on.
        AppHost.onMain(() -> feed.setCurrentItem(3, false));
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("凤归朝堂"), 20000);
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
        Activity search = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DramaSearchActivity.class));
        ActivityDramaSearchBinding binding = AppHost.fromMain(() -> ActivityDramaSearchBinding.bind(content(search)));
        AppHost.onMain(() -> {
            binding.searchInput.setText("长安");
            binding.searchIcon.performClick();
        });
        AppHost.waitFor(() -> AppHost.visibleTexts(search).contains("古装·18集·未完结"), 20000);
        List<String> texts = AppHost.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("长安夜雨") && texts.contains("古装·18集·未完结"));
        assertFalse(texts.toString(), texts.contains("凤归朝堂"));
        // A tap adds the drama to the favourites.
        AppHost.onMain(() -> ItemDramaSearchResultBinding.bind(binding.resultList.getChildAt(0)).container.performClick());
        List<String> favoured = new ArrayList<>();
        AppHost.waitFor(() -> {
            favoured.clear();
            DJXSdk.service().getFavorList(1, 10, new IDJXService.IDJXCallback<List<DJXDrama>>() {
                @Override public void onSuccess(List<DJXDrama> data, DJXOthers others) { data.forEach(d -> favoured.add(d.title)); }

                @Override public void onError(DJXError error) {}
            });
            return !favoured.isEmpty();
        }, 20000);
        assertEquals(List.of("长安夜雨"), favoured);
    }

    @Test
    public void detailAsksToUnlockALockedEpisode() throws Exception {
        awaitDramaSdk();
        DramaDetailActivity.Companion.setOuterDrama(drama(2341));
        // Pure mode (BasicVariable.isPureMode) while the page starts; ads come back on before the locked episode.
        idle(2000);
        BasicVariable.INSTANCE.setPureMode(true);
        Activity detail = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class));
        AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("《长安夜雨》· 第1集"), 20000);
        BasicVariable.INSTANCE.setPureMode(false);
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("《长安夜雨》· 第1集"));
        // 选集 lists the episodes; the 4th is past the free ones (settings: free_drama_size 3).
        DramaActivityDetailBinding binding = AppHost.fromMain(() -> DramaActivityDetailBinding.bind(content(detail)));
        AppHost.onMain(binding.playMoreButton::performClick);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第4集") != null, 20000);
        AppHost.onMain(() -> {
            View episode = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第4集");
            while (!episode.isClickable()) episode = (View) episode.getParent();
            episode.performClick();
        });
        // The episode shows, locked, and the unlock dialog asks.
        AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("《长安夜雨》· 第4集") && binding.blockView.getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.content) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "《长安夜雨》") != null, 20000);
        assertTrue(AppHost.visibleTexts(detail).contains("《长安夜雨》· 第4集"));
        assertEquals(View.VISIBLE, binding.blockView.getVisibility());
        // The unlock dialog offers the server's reward for the unlock video.
        android.app.Dialog unlockDialog = AppHost.fromMain(ShadowDialog::getLatestDialog);
        DialogDramaUnlockBinding unlock = AppHost.fromMain(() -> DialogDramaUnlockBinding.bind(
                ((ViewGroup) unlockDialog.findViewById(android.R.id.content)).getChildAt(0)));
        assertEquals("《长安夜雨》", unlock.firstTextView.getText().toString());
        assertEquals("看视频解锁后续剧集，再得30金币", unlock.secondTextView.getText().toString());
        // 免费解锁 closes the dialog and lifts the block; the unlock goes on through the app's mixed ad.
        AppHost.onMain(unlock.roundLayout::performClick);
        AppHost.waitFor(() -> !unlockDialog.isShowing() && binding.blockView.getVisibility() == View.GONE, 20000);
        assertFalse(unlockDialog.isShowing());
        assertEquals(View.GONE, binding.blockView.getVisibility());
    }

    @Test
    public void speedPopupSetsThePlaybackSpeed() throws Exception {
        awaitDramaSdk();
        DramaDetailActivity.Companion.setOuterDrama(drama(2341));
        Activity detail = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class));
        DramaActivityDetailBinding binding = AppHost.fromMain(() -> DramaActivityDetailBinding.bind(content(detail)));
        java.util.concurrent.Callable<android.widget.PopupWindow> popup = () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        try {
            AppHost.onMain(binding.speedButton::performClick);
            AppHost.waitFor(() -> popup.call() != null && popup.call().isShowing() && withText(popup.call().getContentView(), "1.5x") != null, 20000);
            View option = AppHost.fromMain(() -> withText(popup.call().getContentView(), "1.5x"));
            assertNotNull(option);
            AppHost.onMain(option::performClick);
            AppHost.waitFor(() -> !popup.call().isShowing() && "1.5x".contentEquals(binding.speedText.getText()), 20000);
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            assertEquals("1.5x", binding.speedText.getText().toString());
            assertEquals(1.5f, SPUtils.INSTANCE.getDramaSpeed().getValue(), 0f);
            java.lang.reflect.Field played = DJXSdk.service().getClass().getDeclaredField("speed");
            played.setAccessible(true);
            assertEquals(1.5f, played.getFloat(DJXSdk.service()), 0f);
            // Opened again, the popup marks the speed in use.
            android.widget.PopupWindow first = popup.call();
            AppHost.onMain(binding.speedButton::performClick);
            AppHost.waitFor(() -> popup.call() != first && popup.call().isShowing() && withText(popup.call().getContentView(), "1.5x") != null, 20000);
            View options = AppHost.fromMain(() -> popup.call().getContentView());
            assertTrue(AppHost.fromMain(() -> withText(options, "1.5x").isSelected()));
            assertFalse(AppHost.fromMain(() -> withText(options, "1x").isSelected()));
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
    public void teenModeTurnsOnWithAPasswordShowsTheTeenBooksAndOffOnlyWithTheSame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenModeActivity.class);
        Activity teen = new AppHost().start(intent);
        click(teen, "开启青少年模式");
        AppHost.waitFor(() -> AppHost.visibleTexts(teen).contains("设置密码"), 20000);
        enter(AppHost.fromMain(() -> ActivityTeenModePasswordBinding.bind(content(teen))), "1234");
        // Once on, the page lists the server's teen books (those its data marks), and a tap opens one.
        AppHost.waitFor(() -> CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue() == 1
                && AppHost.visibleTexts(teen).containsAll(List.of("星海归途", "文明的脚印")), 20000);
        assertEquals(1, (int) CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue());
        List<String> books = AppHost.visibleTexts(teen);
        assertTrue(books.toString(), books.containsAll(List.of("星海归途", "文明的脚印")));
        assertFalse(books.toString(), books.contains("青云剑歌"));
        NovelJobsTest.forgetLastClick(); // a user takes longer between two taps than the app's double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        click(teen, "文明的脚印");
        Intent opened = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(opened));
        assertEquals("b1006", ((Book) opened.getSerializableExtra("book")).getBookId());

        Activity off = new AppHost().start(intent);
        AppHost.waitFor(() -> AppHost.visibleTexts(off).contains("青少年书单"), 20000);
        assertTrue(AppHost.visibleTexts(off).contains("青少年书单"));
        click(off, "关闭青少年模式");
        AppHost.waitFor(() -> AppHost.visibleTexts(off).contains("输入密码"), 20000);
        assertTrue(AppHost.visibleTexts(off).contains("输入密码"));
        ActivityTeenModePasswordBinding p = AppHost.fromMain(() -> ActivityTeenModePasswordBinding.bind(content(off)));
        enter(p, "1235");
        AppHost.waitFor(() -> "密码错误".equals(NovelJobsTest.latestToast()), 20000);
        assertEquals("密码错误", NovelJobsTest.latestToast());
        assertEquals(1, (int) CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue());
        AppHost.onMain(() -> p.fourthInput.setText("4"));
        AppHost.waitFor(() -> CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue() == 0 && off.isFinishing(), 20000);
        assertEquals(0, (int) CommonParamsUtil.INSTANCE.getTeenModeStatus().getValue());
        assertTrue(off.isFinishing());
        // Off, the page no longer leads to the list.
        Activity after = new AppHost().start(intent);
        AppHost.waitFor(() -> AppHost.visibleTexts(after).contains("开启青少年模式"), 20000);
        assertTrue(AppHost.visibleTexts(after).contains("开启青少年模式"));
        assertFalse(AppHost.visibleTexts(after).contains("青少年书单"));
    }

    @Test
    public void weChatLoginAsksForPrivacyConsentFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("showContainer", true);
        Activity login = new AppHost().start(intent);
        ActivityWxEntryBinding binding = AppHost.fromMain(() -> ActivityWxEntryBinding.bind(content(login)));
        // The server's media config names a promote channel: such an install finds the agreement ticked once the
        // config is in. Untick it.
        AppHost.waitFor(binding.secondIcon::isSelected, 20000);
        assertTrue("the agreement was not ticked", binding.secondIcon.isSelected());
        NovelJobsTest.forgetLastClick();
        AppHost.onMain(binding.buttonLayout::performClick);
        AppHost.waitFor(() -> !binding.secondIcon.isSelected(), 20000);
        assertFalse(binding.secondIcon.isSelected());
        // Signing in before agreeing asks to agree; agreeing goes on to WeChat, which this device lacks.
        AppHost.onMain(binding.divider::performClick);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000);
        AppHost.onMain(() -> DialogPrivacyPrmptBinding.bind(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0))
                .confirmButton.performClick());
        AppHost.waitFor(() -> "请安装微信后重试~".equals(NovelJobsTest.latestToast()), 20000);
        assertTrue(binding.secondIcon.isSelected());
        assertEquals(1, (int) CommonParamsUtil.INSTANCE.getAgreePrivacyAgreement().getValue());
        assertEquals("请安装微信后重试~", NovelJobsTest.latestToast());
        assertFalse(login.isFinishing());
    }

    /** Routes the deep link as Home does with a link it is given, and returns the activity it starts. */
    private static Intent link(HomeActivity home, String pathAndQuery) throws Exception {
        AppHost.onMain(() -> HomeRouterHelper.INSTANCE.handleDeepLink(home,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example" + pathAndQuery))));
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        return nextStarted();
    }

    @Test
    public void deepLinksOpenListenerRankSearchAndWithdrawPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_BOOKSTORE);
        HomeActivity home = (HomeActivity) new AppHost().start(intent);
        while (nextStarted() != null) { }
        assertEquals(ListenerActivity.class.getName(), className(link(home, "/startListener?book_id=b1001&catalog_id=t1001")));
        assertEquals(NovelRankActivity.class.getName(), className(link(home, "/rank")));
        Intent search = link(home, "/search?key_word=" + Uri.encode("青云"));
        assertEquals(SearchBookActivity.class.getName(), className(search));
        assertEquals("青云", search.getStringExtra("hint"));
        // The opened link is reported to the server.
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/bi/collect") != null
                && String.valueOf(server.ApiServer.current().lastFields("/v1/bi/collect").get("extra")).contains("/search"), 20000);
        Map<String, String> sent = server.ApiServer.current().lastFields("/v1/bi/collect");
        assertEquals("deeplink_action", sent.get("event"));
        assertTrue(sent.get("extra"), sent.get("extra").contains("/search"));
        // The reward-ad link asks the app's ad loader for a video (none comes: the media hub does not
        // start off a device) and is reported as well.
        AppHost.onMain(() -> HomeRouterHelper.INSTANCE.handleDeepLink(home,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example/showRewardMedia"))));
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/bi/collect").get("extra").contains("/showRewardMedia"), 20000);
        while (nextStarted() != null) { } // the ad loader's page, if it started one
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
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/bi/tf") != null, 20000);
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
