package com.renrilio.ninenine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mobads.sdk.api.AppActivity;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.mitabex.basic.model.TaskCenterItem;
import com.calmeno.mob.module.browse.BrowseMediaActivity;
import com.media.vortex.hub.MediaVortex;
import com.calmeno.novel.dialog.CommonRewardDialog;
import com.calmeno.novel.ui.xhReadTask.XHRewardVideoTaskActivity;
import com.wj.mobads.richmob.reward.RewardVideoView;
import com.wj.mobads.richmob.reward.RichRewardPortraitADActivity;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.ConfigFileReader;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.robolectric.shadows.ShadowEnvironment;
import server.ApiServer;
import server.MediaApi;
import server.RichmobApi;
import server.ValnolixApi;
import com.qq.e.ads.ADActivity;
import com.torbebex.basic.helper.ModuleMediaConfigHelper;
import com.torbebex.basic.utils.params.CommonParamsUtil;
import com.renrilio.ninenine.databinding.FragmentTaskCenterBinding;
import com.renrilio.ninenine.databinding.ItemTaskRewardTaskDailyBinding;
import com.torbebex.reader.adapter.task.TaskCenterNewAdapter;
import com.torbebex.reader.dialog.ReadWithdrawAwardDialog;
import com.torbebex.reader.module.home.HomeActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Native ads and the mediation's custom networks, run as the app runs them (AppHost) against the
 * server stand-in: the task centre's feed-ad reward task, and GroMore code ids whose GroMore config names the
 * app's custom network adapters.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
// The mediation registers its activity tracker once per process, on the first test's application, so the test whose
// task counts the landing page's pause and resume runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NativeAdsJobsTest {

    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    private final AppHost host = new AppHost();

    /** The task centre tab's views once its list meets the condition, after the app's start has initialised the mediation and fetched the media config. */
    FragmentTaskCenterBinding taskCentre(java.util.function.Predicate<List<TaskCenterItem>> loaded) throws Exception {
        NovelJobsTest.closeLeftDialogs();
        AppHost.waitFor(() -> MediaVortex.INSTANCE.getInitialStatus() == 1
                && ModuleMediaConfigHelper.INSTANCE.getTaskCenterRewardTaskConfigMarge() != null, 60000);
        return NovelJobsTest.taskCentre(host.start(NovelJobsTest.home(HomeActivity.TAB_TASK)), loaded);
    }

    /** Lets the app run, following the activities it starts, until a dialog the test looks for shows (null if none in 60 s). */
    Dialog dialog(java.util.function.Predicate<Dialog> wanted) throws Exception {
        java.util.concurrent.Callable<Dialog> shown = () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && wanted.test(d) ? d : null;
        };
        host.follow(() -> shown.call() != null, 60000);
        return AppHost.fromMain(shown);
    }

    /** Lets ms of the user's time pass with the app running (a stay the job measures, not a wait for the app). */
    static void stay(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The position of the last row of the task centre's list that meets the condition, or -1. */
    static int lastRow(RecyclerView list, java.util.function.Predicate<TaskCenterItem> wanted) {
        return AppHost.fromMain(() -> {
            List<TaskCenterItem> items = ((TaskCenterNewAdapter) list.getAdapter()).getItemList();
            int pos = -1;
            for (int i = 0; i < items.size(); i++) if (wanted.test(items.get(i))) pos = i;
            return pos;
        });
    }


    static long money() throws Exception {
        return NovelJobsTest.yuanToCents(NovelJobsTest.data(NovelJobsTest.post("v1/user/info/get")).get("money").getAsString());
    }

    // The task the server marks attach_list_flow is followed by the feed-ad reward task of the config the media
    // config offers (TaskRewardHelperMarge): its row shows the mediation's feed ad; staying on the ad's landing page
    // longer than the config's trial time completes the task, and the server's ad task pays cash, told by the
    // withdraw award dialog.
    @Test
    public void feedAdTaskInTaskCentrePaysAfterBrowsing() throws Exception {
        long before = money();
        java.util.function.Predicate<TaskCenterItem> feedAdTask = t -> t.getListItemType() == TaskCenterNewAdapter.REWARD_MARGE_TYPE;
        RecyclerView list = taskCentre(items -> items.stream().anyMatch(feedAdTask)).recyclerView;
        int pos = lastRow(list, feedAdTask);
        assertTrue("no feed-ad task row", pos > 0);
        assertEquals("watch_video", AppHost.fromMain(() -> ((TaskCenterNewAdapter) list.getAdapter()).getItemList().get(pos - 1).getRewardAction()));
        AppHost.onMain(() -> list.scrollToPosition(pos));
        // The row opened to the ad's height; it tells the config's trial time, the ad's title and the task's reward.
        float density = list.getResources().getDisplayMetrics().density;
        java.util.concurrent.Callable<ItemTaskRewardTaskDailyBinding> rowShown = () -> list.findViewHolderForAdapterPosition(pos) == null ? null
                : ItemTaskRewardTaskDailyBinding.bind(list.findViewHolderForAdapterPosition(pos).itemView);
        AppHost.waitFor(() -> rowShown.call() != null && rowShown.call().itemLayout.getHeight() > 32 * density
                && rowShown.call().dateText.getText().toString().matches("浏览2秒.+"), 20000);
        ItemTaskRewardTaskDailyBinding row = AppHost.fromMain(rowShown);
        assertTrue(AppHost.fromMain(() -> row.itemLayout.getHeight() > 32 * density));
        String date = AppHost.fromMain(() -> row.dateText.getText().toString());
        assertTrue(date, date.matches("浏览2秒.+"));
        assertEquals("30", AppHost.fromMain(() -> row.descText.getText().toString()));

        AppHost.onMain(row.taskText::performClick);
        Activity page = host.follow(() -> host.shown() instanceof TTLandingPageActivity, 20000);
        assertTrue(String.valueOf(page), page instanceof TTLandingPageActivity);
        stay(2500); // longer than the trial time on the ad's page
        host.close(page);
        Dialog dialog = dialog(d -> d instanceof ReadWithdrawAwardDialog);
        assertNotNull(dialog);
        assertNotNull(AppHost.fromMain(() -> NovelJobsTest.find(dialog.getWindow().getDecorView(), "0.30")));
        assertEquals(before + 30, money());
    }

    /** Taps the task centre's video task ("看视频领金币"), whose reward video the mediation's first step serves; returns the coins before. */
    long watchVideoTask() throws Exception {
        java.util.function.Predicate<TaskCenterItem> videoTask = t -> "watch_video".equals(t.getRewardAction());
        RecyclerView list = taskCentre(items -> items.stream().anyMatch(videoTask)).recyclerView;
        int pos = lastRow(list, videoTask);
        AppHost.onMain(() -> list.scrollToPosition(pos));
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null
                && NovelJobsTest.find(list.findViewHolderForAdapterPosition(pos).itemView, "去观看") != null, 20000);
        long before = NovelJobsTest.coins();
        NovelJobsTest.forgetLastClick(); // the button was tapped in an earlier test, whose clock ran further
        AppHost.onMain(() -> NovelJobsTest.find(list.findViewHolderForAdapterPosition(pos).itemView, "去观看").performClick());
        return before;
    }

    // The mediation's first step is a GroMore code id whose GroMore config names the JT network's loader
    // (JTCustomRewardAdapter): the task centre's video task loads it, the JT network's server answers its slot with
    // its ad, which plays its time, rewards and closes; the app then claims the video task's coins.
    @Test
    public void gromoreUnitNamingJtServesJtRewardVideo() throws Exception {
        MediaApi.lead("1001001");
        long before = watchVideoTask();
        Dialog ad = dialog(d -> NovelJobsTest.find(d.getWindow().getDecorView(), "查看详情") != null);
        assertNotNull("no JT ad shown", ad);
        // The ad plays its time: the network hears of it, and the ad offers its close mark.
        AppHost.waitFor(() -> ValnolixApi.events().stream().anyMatch(e -> e.get("event").getAsInt() == 14 && e.get("creativeId").getAsString().equals("jt-1001"))
                && NovelJobsTest.find(ad.getWindow().getDecorView(), "✕") != null, 60000);
        assertTrue(ValnolixApi.events().toString(), ValnolixApi.events().stream().anyMatch(e -> e.get("event").getAsInt() == 14));
        AppHost.onMain(() -> NovelJobsTest.find(ad.getWindow().getDecorView(), "✕").performClick());
        assertNotNull(dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 50, NovelJobsTest.coins());
    }

    // A code id naming DTVortexIRewardVideo: the video task shows the mediation's interstitial; closed, its coins are claimed.
    @Test
    public void gromoreUnitNamingDtServesInterstitialAsRewardVideo() throws Exception {
        MediaApi.lead("1001005");
        long before = watchVideoTask();
        Dialog ad = dialog(d -> NovelJobsTest.find(d.getWindow().getDecorView(), "×") != null);
        assertNotNull("no interstitial shown", ad);
        AppHost.onMain(() -> NovelJobsTest.find(ad.getWindow().getDecorView(), "×").performClick());
        assertNotNull("the ad's close did not reach the app", dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 50, NovelJobsTest.coins());
    }

    // The same with a code id whose GroMore config names richmob's loader (RichmobCustomRewardLoader): the richmob SDK
    // takes its spot's config from its server and loads the richmob network's ad, which plays in its page, rewards and
    // closes; the app then claims the video task's coins.
    @Test
    public void gromoreUnitNamingRichmobServesRichmobRewardVideo() throws Exception {
        // The device's richmob config file points the network at the server stand-in, read as an earlier richmob ad reads it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(ConfigFileReader.configDir);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        Files.write(new File(dir, "config.txt").toPath(), ("{\"baseUrl\":\"" + ApiServer.current().baseUrl() + "sdk/rtb/v3\"}").getBytes(StandardCharsets.UTF_8));
        AdActionHelper.loadConfig();
        MediaApi.lead("1001002");
        int shown = (int) RichmobApi.hits().stream().filter("show rm-1001"::equals).count();
        long before = watchVideoTask();
        Activity page = host.follow(() -> host.shown() instanceof RichRewardPortraitADActivity, 60000);
        assertTrue("no richmob ad shown: " + page, page instanceof RichRewardPortraitADActivity);
        RewardVideoView view = AppHost.fromMain(() -> (RewardVideoView) ((ViewGroup) page.findViewById(com.wj.mobads.R.id.ar_reward_main)).getChildAt(0));
        // The ad plays its time, then offers to close.
        AppHost.waitFor(() -> "关闭".contentEquals(view.countView.getText()), 60000);
        assertEquals("关闭", AppHost.fromMain(() -> view.countView.getText().toString()));
        assertEquals(shown + 1, RichmobApi.hits().stream().filter("show rm-1001"::equals).count());
        long t = SystemClock.uptimeMillis();
        AppHost.onMain(() -> {
            view.countView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.countView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        });
        assertNotNull(dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 50, NovelJobsTest.coins());
    }

    // The merged feed-ad task (TaskRewardHelperMarge) with Baidu's feed ad leading the position: its row shows the Baidu
    // ad; staying on the ad's landing page for the task's time, the network reports the task done, and the merged task
    // claims it through Baidu's award job (HandleRequestTaskAwardBqt): the server's ad task pays cash, told by the
    // withdraw award dialog.
    @Test
    public void mergedFeedAdTaskServedByBaiduPaysAfterBrowsing() throws Exception {
        MediaApi.lead("bqt-flow-1");
        long before = money();
        java.util.function.Predicate<TaskCenterItem> feedAdTask = t -> t.getListItemType() == TaskCenterNewAdapter.REWARD_MARGE_TYPE;
        RecyclerView list = taskCentre(items -> items.stream().anyMatch(feedAdTask)).recyclerView;
        int pos = lastRow(list, feedAdTask);
        assertTrue("no feed-ad task row", pos > 0);
        AppHost.onMain(() -> list.scrollToPosition(pos));
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null, 20000);
        ItemTaskRewardTaskDailyBinding row = AppHost.fromMain(() -> ItemTaskRewardTaskDailyBinding.bind(list.findViewHolderForAdapterPosition(pos).itemView));
        AppHost.onMain(row.taskText::performClick);
        Activity page = host.follow(() -> host.shown() instanceof AppActivity, 20000);
        assertTrue(String.valueOf(page), page instanceof AppActivity);
        stay(2500); // longer than the task's time on the ad's page
        host.close(page);
        Dialog dialog = dialog(d -> d instanceof ReadWithdrawAwardDialog);
        assertNotNull(dialog);
        assertEquals(before + 30, money());
        AppHost.onMain(dialog::dismiss);
    }

    // A code id whose GroMore config names the kkz network's loader (KKZRewardVideo): the task centre's video task loads
    // it, the server's reward list for its slot being the ad; shown, it opens the browse page (BrowseMediaActivity),
    // which reports its plan's page once the rule's stay time passed, and the server pays the plan; closed, the page
    // rewards the video, whose coins the app then claims.
    @Test
    public void gromoreUnitNamingKkzServesBrowseTask() throws Exception {
        MediaApi.lead("1001003");
        long before = watchVideoTask();
        Activity page = host.follow(() -> host.shown() instanceof BrowseMediaActivity, 60000);
        assertTrue("no browse page: " + page, page instanceof BrowseMediaActivity);
        android.view.View root = page.getWindow().getDecorView();
        AppHost.waitFor(() -> NovelJobsTest.find(root, "关闭") != null, 60000);
        assertNotNull(AppHost.fromMain(() -> NovelJobsTest.find(root, "奖励已发放")));
        assertEquals(before + 40, NovelJobsTest.coins());
        AppHost.onMain(() -> NovelJobsTest.find(root, "关闭").performClick());
        assertNotNull(dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 40 + 50, NovelJobsTest.coins());
    }

    // A code id whose GroMore config names the xhread network's loader (XHReadTaskRewardVideo): the task centre's video
    // task loads it with the server's read task config; shown, it opens its reading page, whose rounds each run their
    // time; with the last done the page is taken and rewards the video, whose coins the app then claims.
    @Test
    public void gromoreUnitNamingXhreadPaysAfterItsRounds() throws Exception {
        MediaApi.lead("1001004");
        long before = watchVideoTask();
        Activity page = host.follow(() -> host.shown() instanceof XHRewardVideoTaskActivity, 60000);
        assertTrue("no reading page: " + page, page instanceof XHRewardVideoTaskActivity);
        android.view.View root = page.getWindow().getDecorView();
        AppHost.waitFor(() -> NovelJobsTest.find(root, "继续阅读") != null, 60000);
        AppHost.onMain(() -> NovelJobsTest.find(root, "继续阅读").performClick());
        AppHost.waitFor(() -> NovelJobsTest.find(root, "领取奖励") != null, 60000);
        assertNotNull(AppHost.fromMain(() -> NovelJobsTest.find(root, "奖励已获得")));
        assertEquals(before, NovelJobsTest.coins());
        AppHost.onMain(() -> NovelJobsTest.find(root, "领取奖励").performClick());
        host.close(page);
        assertNotNull(dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 50, NovelJobsTest.coins());
    }

    /**
     * The user stays ms on a page the app opened over another activity, then goes back: as the system does (AppHost
     * leaves an activity resumed under the ones it starts), the one under pauses while the page shows and resumes once
     * it is left.
     */
    private void stayAndGoBack(Activity page, Activity under, long ms) throws Exception {
        AppHost.onMain(() -> ReflectionHelpers.callInstanceMethod(under, "performPause"));
        stay(ms);
        host.close(page);
        AppHost.onMain(() -> ReflectionHelpers.callInstanceMethod(under, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back")));
    }

    // With the day's merged feed-ad tasks used up (their day limit), the task centre takes the next network's task config
    // the media config offers: YLH's (TaskRewardHelperYLH) and, once the day's last YLH task is shown and paid, Baidu's
    // (TaskRewardHelperBQT). Each
    // row shows its network's feed ad (its step leading the position); staying on the ad's landing page for the task's
    // time completes the task (YLH: the mediation's task, when the task centre resumes; Baidu: the network reports it)
    // and the server's ad task pays cash, told by the withdraw award dialog.
    @Test
    public void taskCentreFeedAdTasksOfYlhThenBaiduPayAfterBrowsing() throws Exception {
        CommonParamsUtil.INSTANCE.getTaskCenterListFlowShowTimeMarge().setValue(4);
        CommonParamsUtil.INSTANCE.getTaskCenterListFlowShowTimeYlh().setValue(3);
        MediaApi.lead("ylh-flow-1");
        long money = money();
        int[] types = {TaskCenterNewAdapter.REWARD_YLH_TYPE, TaskCenterNewAdapter.REWARD_BQT_TYPE};
        Class<?>[] landingPages = {ADActivity.class, AppActivity.class};
        Activity home = null;
        for (int k = 0; k < types.length; k++) {
            int type = types[k];
            java.util.function.Predicate<TaskCenterItem> feedAdTask = t -> t.getListItemType() == type;
            RecyclerView list = (home == null ? taskCentre(items -> items.stream().anyMatch(feedAdTask))
                    : NovelJobsTest.taskCentre(home, items -> items.stream().anyMatch(feedAdTask))).recyclerView;
            if (home == null) home = host.shown();
            int pos = lastRow(list, feedAdTask);
            assertTrue("no feed-ad task row of type " + type, pos > 0);
            AppHost.onMain(() -> list.scrollToPosition(pos));
            java.util.concurrent.Callable<ItemTaskRewardTaskDailyBinding> rowShown = () -> list.findViewHolderForAdapterPosition(pos) == null ? null
                    : ItemTaskRewardTaskDailyBinding.bind(list.findViewHolderForAdapterPosition(pos).itemView);
            AppHost.waitFor(() -> rowShown.call() != null && "30".contentEquals(rowShown.call().descText.getText()), 20000);
            ItemTaskRewardTaskDailyBinding row = AppHost.fromMain(rowShown);
            assertEquals("30", AppHost.fromMain(() -> row.descText.getText().toString()));
            MediaApi.lead("bqt-flow-1");
            AppHost.onMain(row.taskText::performClick);
            Class<?> landingPage = landingPages[k];
            Activity page = host.follow(() -> landingPage.isInstance(host.shown()), 20000);
            assertTrue(String.valueOf(page), landingPage.isInstance(page));
            stayAndGoBack(page, home, 2500); // longer than the trial time on the ad's page
            Dialog dialog = dialog(d -> d instanceof ReadWithdrawAwardDialog);
            assertNotNull(dialog);
            assertNotNull(AppHost.fromMain(() -> NovelJobsTest.find(dialog.getWindow().getDecorView(), "0.30")));
            assertEquals(money += 30, money());
            AppHost.onMain(dialog::dismiss);
        }
    }
}
