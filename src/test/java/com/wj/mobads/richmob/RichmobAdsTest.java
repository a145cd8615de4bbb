/*
 * Drives the four HuYu adapters (splash, interstitial, native express and reward) through load,
 * show, tap and close against the local ApiServer. setUp writes the richmob config file so the
 * network goes to that server, reads it, and builds a plain activity whose content view is a
 * FrameLayout container. Each test passes a dynamic proxy as the adapter's callback or setting,
 * and the proxy records every method name called on it into events. The tests then poll with
 * runUntil until an event or a server hit shows up, and assert on events and on RichmobApi.hits().
 */
package com.wj.mobads.richmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.center.nati.NativeExpressCallback;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.R;
import com.wj.mobads.richmob.reward.RewardVideoView;
import com.wj.mobads.richmob.reward.RichRewardPortraitADActivity;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.plat.huyu.HuYuInterstitialAdapter;
import com.wj.mobads.manager.plat.huyu.HuYuNativeExpressAdapter;
import com.wj.mobads.manager.plat.huyu.HuYuRewardVideoAdapter;
import com.wj.mobads.manager.plat.huyu.HuYuSplashAdapter;
import com.wj.mobads.richmob.interstitial.InterstitialAdView;
import com.wj.mobads.richmob.nativeexpress.NativeAdView;
import com.wj.mobads.richmob.splash.SplashAdView;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.ConfigFileReader;
import com.wj.mobads.richmob.util.DownloadDirs;
import com.wj.mobads.richmob.util.PrefsStore;
import com.wj.mobads.richmob.util.RichUtils;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.ApiServer;
import server.RichmobApi;

/** richmob ads loaded from the server replacement's bid answer, shown, clicked and closed through the HuYu adapters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichmobAdsTest {
    /**
     * Names of every method called on the proxies, in call order; a CopyOnWriteArrayList lets
     * calls from other threads append while the test thread reads it through contains().
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        // The returned server supplies the base URL written into the config file below.
        ApiServer server = ApiServer.start();
        // The device's richmob config file points the network at the server replacement.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(ConfigFileReader.configDir);
        // Fails setUp if the config directory neither exists nor can be created.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileWriter w = new FileWriter(new File(dir, "config.txt"))) {
            // Writes a one-key JSON object whose baseUrl is the server's base URL with sdk/rtb/v3
            // appended.
            w.write("{\"baseUrl\":\"" + server.baseUrl() + "sdk/rtb/v3\"}");
        }
        // Read by the splash, interstitial and native containers; the reward session relies on it being read.
        AdActionHelper.loadConfig();
        // The container is made the activity's content view, so the splash and native views that
        // show() adds to it are attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * Builds a proxy for any interface type: each call is logged by name, getAdContainer returns
     * the container, boolean returns false, int returns 0, float returns 0f, and every other
     * return type gets null.
     */
    @SuppressWarnings("unchecked")
    private <T> T setting(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            events.add(m.getName());
            if (m.getName().equals("getAdContainer")) return container;
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return r == float.class ? 0f : null;
        });
    }

    /**
     * Builds the bid entry an adapter loads from; the tests check the price or eCPM the adapter
     * sets after load, for example 150 for the splash slot.
     */
    private static SdkSupplier supplier(String slot) {
        SdkSupplier s = new SdkSupplier();
        s.adspotId = slot;
        s.contextId = "ctx-" + slot;
        // bidding is set to 2 for every slot these tests load.
        s.bidding = 2;
        return s;
    }

    /**
     * Polls for at most 10 seconds of wall-clock time. Each round advances the paused main looper
     * by 100 ms and then sleeps 30 ms of real time, so work on other threads, such as the HTTP
     * calls, can finish. It returns quietly on timeout, and the caller's next assert reports what
     * was missing.
     */
    private void runUntil(Supplier<Boolean> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * Sends a down event and, 50 ms later, an up event at (10, 10) in the view's own coordinates;
     * dispatching them directly runs the click handling before tap returns.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void splashLoadsShowsIsClickedAndCloses() throws Exception {
        HuYuSplashAdapter adapter = new HuYuSplashAdapter(new SoftReference<>(activity), setting(SplashSetting.class));
        adapter.sdkSupplier = supplier("rm-splash");
        adapter.load();
        // load() answers asynchronously, so the test waits for either outcome and the next assert
        // prints every recorded event if it failed.
        runUntil(() -> events.contains("adapterDidSucceed") || events.contains("adapterDidFailed"));
        assertTrue(events.toString(), events.contains("adapterDidSucceed"));
        assertEquals(150, adapter.sdkSupplier.price);
        assertTrue(adapter.isAdReady());

        adapter.show();
        assertTrue(events.contains("adapterDidExposure"));
        // show() adds the splash view as the container's first child.
        SplashAdView view = (SplashAdView) container.getChildAt(0);
        tap(view.imageView);
        assertTrue(events.contains("adapterDidClicked"));
        // Waits for both the click hit at the server and loadSupplier, which the splash calls once
        // its countdown has run out.
        runUntil(() -> count("click rm-1001") > 0 && events.contains("loadSupplier"));
        assertTrue(RichmobApi.hits().toString(), RichmobApi.hits().contains("show rm-1001"));
        assertTrue(RichmobApi.hits().contains("click rm-1001"));
        // The countdown ran out: the splash closed and handed back to the splash setting.
        assertTrue(events.contains("loadSupplier"));
    }

    @Test
    public void interstitialDownloadAdLoadsShowsDownloadsAndCloses() throws Exception {
        HuYuInterstitialAdapter adapter = new HuYuInterstitialAdapter(new SoftReference<>(activity), setting(InterstitialAdCallback.class));
        adapter.sdkSupplier = supplier("rm-inter");
        adapter.load();
        runUntil(() -> events.contains("adapterDidSucceed") || events.contains("adapterDidFailed"));
        assertTrue(events.toString(), events.contains("adapterDidSucceed"));
        // 200 is the eCPM that the interstitial slot's bid answer yields.
        assertEquals(200, adapter.getECPM());

        adapter.show();
        assertTrue(events.contains("adapterDidExposure"));
        // The interstitial shows in a dialog, so its view is the first child of that dialog's
        // content frame, not of the container.
        InterstitialAdView view = (InterstitialAdView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(view.imageView);
        assertTrue(events.contains("adapterDidClicked"));
        // An app-download ad: the click fetches the package and reports the download's start and end.
        runUntil(() -> RichmobApi.hits().contains("download_done rm-1003"));
        assertTrue(RichmobApi.hits().toString(), RichmobApi.hits().containsAll(List.of("click rm-1003", "download_start rm-1003", "download_done rm-1003")));
        File apk = new File(AdActionHelper.pendingApkPath);
        // The file saved at pendingApkPath must hold exactly the body the server sends for the
        // package.
        assertEquals("richmob stand-in package", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        view.close();
        assertTrue(events.contains("adapterDidClosed"));
    }

    /**
     * Seven bytes of an earlier part are written under the file name derived from the package URL,
     * and offset 7 is saved under the same name. Because the server answers 200 and ignores the
     * Range, the finished file must hold only the served body, with no leftover prefix.
     */
    @Test
    public void interstitialDownloadResumedAfterPauseHoldsOnlyTheServedPackage() throws Exception {
        // An earlier download of the package was paused: its part lies under the name DownloadTask2 gives it,
        // and its offset is saved under that name. The stand-in server ignores the Range and answers 200.
        String name = RichUtils.md5Hex(ApiServer.start().baseUrl() + "rm/apk?id=rm-1003") + ".apk";
        // init must run before getFileDir, so the part is written where the download will look for
        // it.
        DownloadDirs.getInstance().init(activity);
        File apk = new File(DownloadDirs.getInstance().getFileDir(), name);
        java.nio.file.Files.write(apk.toPath(), "richmob".getBytes("UTF-8"));
        PrefsStore.getInstance(activity).putLong(name, 7);
        HuYuInterstitialAdapter adapter = new HuYuInterstitialAdapter(new SoftReference<>(activity), setting(InterstitialAdCallback.class));
        adapter.sdkSupplier = supplier("rm-inter");
        adapter.load();
        runUntil(() -> events.contains("adapterDidSucceed") || events.contains("adapterDidFailed"));
        assertTrue(events.toString(), events.contains("adapterDidSucceed"));

        // Hits can carry over from earlier tests in the same run, so the count is taken first and
        // the test then expects exactly one more.
        int done = count("download_done rm-1003");
        adapter.show();
        InterstitialAdView view = (InterstitialAdView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(view.imageView);
        runUntil(() -> count("download_done rm-1003") > done);
        assertEquals(done + 1, count("download_done rm-1003"));
        assertEquals("richmob stand-in package", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void nativeExpressLoadsRendersShowsAndIsClicked() throws Exception {
        HuYuNativeExpressAdapter adapter = new HuYuNativeExpressAdapter(new SoftReference<>(activity), setting(NativeExpressCallback.class));
        adapter.sdkSupplier = supplier("rm-native");
        adapter.load();
        runUntil(() -> events.contains("adapterDidSucceed") || events.contains("adapterDidFailed"));
        assertTrue(events.toString(), events.contains("adapterDidSucceed"));
        // render() must follow a successful load and come before show(); success is reported
        // through adapterRenderSuccess.
        adapter.render();
        assertTrue(events.contains("adapterRenderSuccess"));

        // Taken before the tap, so the later check counts only the click this tap sends.
        int clicks = count("click rm-1001");
        adapter.show();
        assertTrue(events.contains("adapterDidExposure"));
        NativeAdView view = (NativeAdView) container.getChildAt(0);
        tap(view.rootLayout);
        assertTrue(events.contains("adapterDidClicked"));
        runUntil(() -> count("click rm-1001") > clicks);
        assertEquals(clicks + 1, count("click rm-1001"));
    }

    @Test
    public void rewardLoadsShowsIsClickedRewardsAndCloses() throws Exception {
        HuYuRewardVideoAdapter adapter = new HuYuRewardVideoAdapter(new SoftReference<>(activity), setting(RewardAdCallback.class));
        adapter.sdkSupplier = supplier("rm-reward");
        adapter.load();
        runUntil(() -> events.contains("adapterDidSucceed") || events.contains("adapterDidFailed"));
        assertTrue(events.toString(), events.contains("adapterDidSucceed"));
        assertEquals(150, adapter.getECPM());
        assertTrue(adapter.isAdReady());

        int clicks = count("click rm-1001");
        adapter.show();
        assertTrue(events.contains("adapterDidExposure"));
        // The reward view is handed to the reward activity the loader starts.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RichRewardPortraitADActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the started intent, so it receives what the loader handed
        // over, and its reward view is the first child of ar_reward_main.
        Activity host = Robolectric.buildActivity(RichRewardPortraitADActivity.class, started).setup().get();
        RewardVideoView view = (RewardVideoView) ((ViewGroup) host.findViewById(R.id.ar_reward_main)).getChildAt(0);
        // Playback runs on the looper, and the reward and completion callbacks fire once the video
        // finishes.
        runUntil(() -> events.contains("onAdReward"));
        assertTrue(events.toString(), events.contains("onAdReward"));
        assertTrue(events.contains("onVideoComplete"));

        tap(view.detailLayout);
        assertTrue(events.contains("adapterDidClicked"));
        runUntil(() -> count("click rm-1001") > clicks);
        assertEquals(clicks + 1, count("click rm-1001"));
        // With the reward given, tapping the count view closes the ad.
        tap(view.countView);
        assertTrue(events.contains("adapterDidClosed"));
    }

    /**
     * Counts the entries in the server's hit list that equal the given string exactly.
     */
    private static int count(String hit) {
        return (int) RichmobApi.hits().stream().filter(hit::equals).count();
    }
}
