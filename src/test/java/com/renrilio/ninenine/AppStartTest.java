package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import com.torbebex.basic.helper.ModuleMediaConfigHelper;
import com.torbebex.reader.module.splash.SplashActivity;
import com.torbebex.reader.widget.splash.SplashMediaView;
import com.media.vortex.hub.MediaVortex;
import java.time.Duration;
import com.torbebex.reader.module.home.HomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
// The main looper runs on its own thread, as on a device: the app's looper guard re-enters
// Looper.loop() from a posted message, which would block a paused looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void launcherReachesHome() throws Exception {
        Activity shown = new AppHost().run(AppHost.launcherIntent(), 4000);
        assertEquals(HomeActivity.class, shown.getClass());
        // The start initialises the ad mediation from its backend's config (1: initialised, 0: failed).
        long end = System.currentTimeMillis() + 20000;
        while (MediaVortex.INSTANCE.getInitialStatus() != 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(1, MediaVortex.INSTANCE.getInitialStatus());
    }

    @Test
    public void splashAdShowsAtStartAndItsCloseOpensHome() throws Exception {
        // A first start fetches the media config, which turns the splash ad on for the starts after it.
        new AppHost().run(AppHost.launcherIntent(), 4000);
        AppHost.waitUntil(() -> MediaVortex.INSTANCE.getInitialStatus() == 1 && ModuleMediaConfigHelper.INSTANCE.isSplashMediaSwitchOn(), 20000);
        AppHost host = new AppHost();
        host.launch(AppHost.launcherIntent());
        Activity splash = host.follow(10000, shown -> shown instanceof SplashActivity && splashAdShown(shown));
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity && splashAdShown(splash));
        // The plain splash ad finishes after its three seconds; its close opens Home.
        assertEquals(HomeActivity.class, host.follow(10000, shown -> shown instanceof HomeActivity).getClass());
    }

    /** The splash's frame holds the ad network's view (not the server's own splash media). */
    private static boolean splashAdShown(Activity splash) {
        ViewGroup frame = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return frame.getChildCount() > 0 && !(frame.getChildAt(0) instanceof SplashMediaView);
    }
}
