package com.renrilio.ninenine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment;
import com.media.vortex.hub.MediaVortex;
import com.calmeno.novel.dialog.CommonRewardDialog;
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
import org.robolectric.shadows.ShadowEnvironment;
import server.ApiServer;
import server.MediaApi;
import server.RichmobApi;
import server.ValnolixApi;
import com.torbebex.basic.helper.ModuleMediaConfigHelper;
import com.renrilio.ninenine.databinding.FragmentTaskCenterBinding;
import com.renrilio.ninenine.databinding.ItemTaskRewardTaskDailyBinding;
import com.torbebex.reader.adapter.task.TaskCenterNewAdapter;
import com.torbebex.reader.dialog.ReadWithdrawAwardDialog;
import com.torbebex.reader.module.home.HomeActivity;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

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

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    private final AppHost host = new AppHost();

    /** Lets the app run until it starts an activity (followed and returned) or ms pass. */
    Activity settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; NovelJobsTest.idle(200)) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return host.run(next, 500);
        }
        return host.shown();
    }

    /** The task centre tab, once the app's start has initialised the mediation and fetched the media config. */
    Activity taskCentre() throws Exception {
        NovelJobsTest.closeLeftDialogs();
        for (long end = System.currentTimeMillis() + 60000; (MediaVortex.INSTANCE.getInitialStatus() != 1
                || ModuleMediaConfigHelper.INSTANCE.getTaskCenterRewardTaskConfigMarge() == null) && System.currentTimeMillis() < end; ) {
            NovelJobsTest.idle(200);
        }
        NovelJobsTest.idle(500);
        return host.run(NovelJobsTest.home(HomeActivity.TAB_TASK), 3000);
    }

    /** Lets the app run, following the activities it starts, until a dialog the test looks for shows (null if none in 60 s). */
    Dialog dialog(java.util.function.Predicate<Dialog> wanted) throws Exception {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; NovelJobsTest.idle(200)) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) host.run(next, 200);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && wanted.test(d)) return d;
        }
        return null;
    }

    static long coins() throws Exception {
        return Long.parseLong(NovelJobsTest.data(NovelJobsTest.post("v1/user/info/get")).get("score").getAsString());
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
        Activity home = taskCentre();
        RecyclerView list = FragmentTaskCenterBinding.bind(NovelJobsTest.fragment(home, TaskCenterFragment.class).requireView()).recyclerView;
        TaskCenterNewAdapter adapter = (TaskCenterNewAdapter) list.getAdapter();
        int pos = -1;
        for (long end = System.currentTimeMillis() + 60000; pos < 0 && System.currentTimeMillis() < end; NovelJobsTest.idle(200)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemList().get(i).getListItemType() == TaskCenterNewAdapter.REWARD_MARGE_TYPE) pos = i;
            }
        }
        assertTrue("no feed-ad task row", pos > 0);
        assertEquals("watch_video", adapter.getItemList().get(pos - 1).getRewardAction());
        int position = pos;
        AppHost.onMain(() -> list.scrollToPosition(position));
        NovelJobsTest.idle(500);
        ItemTaskRewardTaskDailyBinding row = ItemTaskRewardTaskDailyBinding.bind(list.findViewHolderForAdapterPosition(pos).itemView);
        // The row opened to the ad's height; it tells the config's trial time, the ad's title and the task's reward.
        assertTrue(row.itemLayout.getHeight() > 32 * home.getResources().getDisplayMetrics().density);
        assertTrue(row.dateText.getText().toString(), row.dateText.getText().toString().matches("浏览2秒.+"));
        assertEquals("30", row.descText.getText().toString());

        AppHost.onMain(row.taskText::performClick);
        Activity page = settle(5000);
        assertTrue(String.valueOf(page), page instanceof TTLandingPageActivity);
        NovelJobsTest.idle(2500);
        host.close(page);
        Dialog dialog = dialog(d -> d instanceof ReadWithdrawAwardDialog);
        assertNotNull(dialog);
        assertNotNull(NovelJobsTest.find(dialog.getWindow().getDecorView(), "0.30"));
        assertEquals(before + 30, money());
    }

    /** Taps the task centre's video task ("看视频领金币"), whose reward video the mediation's first step serves; returns the coins before. */
    long watchVideoTask() throws Exception {
        Activity home = taskCentre();
        RecyclerView list = FragmentTaskCenterBinding.bind(NovelJobsTest.fragment(home, TaskCenterFragment.class).requireView()).recyclerView;
        TaskCenterNewAdapter adapter = (TaskCenterNewAdapter) list.getAdapter();
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItemList().get(i).getRewardAction().equals("watch_video")) pos = i;
        int position = pos;
        AppHost.onMain(() -> list.scrollToPosition(position));
        NovelJobsTest.idle(300);
        long before = coins();
        AppHost.onMain(NovelJobsTest.find(list.findViewHolderForAdapterPosition(pos).itemView, "去观看")::performClick);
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
        NovelJobsTest.idle(3500); // the ad's play time
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && ValnolixApi.events().stream()
                .noneMatch(e -> e.get("event").getAsInt() == 14 && e.get("creativeId").getAsString().equals("jt-1001")); ) {
            NovelJobsTest.idle(200);
        }
        assertTrue(ValnolixApi.events().toString(), ValnolixApi.events().stream().anyMatch(e -> e.get("event").getAsInt() == 14));
        AppHost.onMain(NovelJobsTest.find(ad.getWindow().getDecorView(), "✕")::performClick);
        assertNotNull(dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 50, coins());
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
        Activity page = null;
        for (long end = System.currentTimeMillis() + 60000; !(page instanceof RichRewardPortraitADActivity) && System.currentTimeMillis() < end; ) {
            page = settle(200);
        }
        assertTrue("no richmob ad shown: " + page, page instanceof RichRewardPortraitADActivity);
        RewardVideoView view = (RewardVideoView) ((ViewGroup) page.findViewById(com.wj.mobads.R.id.ar_reward_main)).getChildAt(0);
        for (long end = System.currentTimeMillis() + 60000; !view.countView.getText().toString().equals("关闭") && System.currentTimeMillis() < end; ) {
            NovelJobsTest.idle(200);
        }
        assertEquals("关闭", view.countView.getText().toString());
        assertEquals(shown + 1, RichmobApi.hits().stream().filter("show rm-1001"::equals).count());
        long t = SystemClock.uptimeMillis();
        AppHost.onMain(() -> {
            view.countView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.countView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        });
        assertNotNull(dialog(d -> d instanceof CommonRewardDialog));
        assertEquals(before + 50, coins());
    }
}
