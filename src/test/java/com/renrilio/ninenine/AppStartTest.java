package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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
}
