package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import com.torbebex.basic.helper.ModuleMediaConfigHelper;
import com.torbebex.reader.module.splash.SplashActivity;
import com.torbebex.reader.widget.splash.SplashMediaView;
import com.media.vortex.hub.MediaVortex;
import com.torbebex.reader.module.home.HomeActivity;
import com.mitabex.basic.config.AppConfigHelper;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// The main looper runs on its own thread, as on a device: the app's looper guard re-enters
// Looper.loop() from a posted message, which would block a paused looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class AppStartTest {

    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void launcherReachesHome() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        Activity shown = host.follow(() -> host.shown() instanceof HomeActivity, 20000);
        assertEquals(HomeActivity.class, shown.getClass());
        // The start initialises the ad mediation from its backend's config (1: initialised, 0: failed).
        AppHost.waitFor(() -> MediaVortex.INSTANCE.getInitialStatus() == 1, 20000);
        assertEquals(1, MediaVortex.INSTANCE.getInitialStatus());
        // The start's SDK inits (Umeng among them) raise no error toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void splashAdShowsAtStartAndItsCloseOpensHome() throws Exception {
        // A first start fetches the media config, which turns the splash ad on for the starts after it.
        AppHost first = new AppHost();
        first.start(AppHost.launcherIntent());
        first.follow(() -> first.shown() instanceof HomeActivity, 20000);
        AppHost.waitFor(() -> MediaVortex.INSTANCE.getInitialStatus() == 1 && ModuleMediaConfigHelper.INSTANCE.isSplashMediaSwitchOn(), 20000);
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        Activity splash = host.follow(() -> host.shown() instanceof SplashActivity && splashAdShown(host.shown()), 20000);
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity && AppHost.fromMain(() -> splashAdShown(splash)));
        // The plain splash ad finishes after its three seconds; its close opens Home.
        assertEquals(HomeActivity.class, host.follow(() -> host.shown() instanceof HomeActivity, 20000).getClass());
    }

    @Test
    public void remoteConfigFetchFailingAtStartLeavesTheAppRunning() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        Activity home = host.follow(() -> host.shown() instanceof HomeActivity, 20000);
        AppHost.awaitBackgroundWork();
        // An error the app leaves unhandled on the main thread goes to that thread's crash handler; the app's
        // (Bugly's) would end the test's JVM, so it is caught here.
        Throwable[] crash = new Throwable[1];
        Thread main = android.os.Looper.getMainLooper().getThread();
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // No network: the server does not answer the remote config fetch that every start makes
        // (LauncherHelper.initialCommonParams, off the main thread). The server is restarted on its port after.
        server.ApiServer stopped = server.ApiServer.current();
        int port = stopped.port();
        stopped.stop();
        try {
            AppConfigHelper.INSTANCE.initAppConfig(null);
            AppHost.awaitBackgroundWork();
            assertNull("an error left uncaught on the main thread", crash[0]);
            assertSame(home, AppHost.fromMain(host::shown));
        } finally {
            server.ApiServer.start(port);
            main.setUncaughtExceptionHandler(null);
        }
    }

    /** The splash's frame holds the ad network's view (not the server's own splash media). */
    private static boolean splashAdShown(Activity splash) {
        ViewGroup frame = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return frame.getChildCount() > 0 && !(frame.getChildAt(0) instanceof SplashMediaView);
    }
}
