package com.renrilio.ninenine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import cn.almenex.vortex.basic.config.GlobalConfig;
import com.bytedance.sdk.djx.DJXSdk;
import com.media.vortex.hub.MediaVortex;
import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric, its host. Launches the manifest's
 * launcher activity, or the link given with -Dstart.uri=..., lets the app go where it goes, then
 * prints the activity shown and the texts of its visible views and saves target/start.png.
 * Not a test: surefire's default includes skip this class; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
// The main looper runs on its own thread, as on a device: the app's looper guard re-enters
// Looper.loop() from a posted message, which would block a paused looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void start() throws Exception {
        String uri = System.getProperty("start.uri", "");
        Intent intent = uri.isEmpty() ? AppHost.launcherIntent() : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity shown = new AppHost().run(intent, Long.getLong("start.millis", 8000));
        System.out.println("Activity shown: " + (shown == null ? "none" : shown.getClass().getName()));
        // The ad mediation's start: its status (1: initialised), the platforms whose SDK reported its init, the drama SDK.
        Set<String> platforms = new TreeSet<>();
        GlobalConfig.INSTANCE.getPlatforms().values().forEach(p -> { if (p.getInitialSuccess()) platforms.add(p.getClass().getSimpleName()); });
        System.out.println("Ad mediation: initialStatus=" + MediaVortex.INSTANCE.getInitialStatus() + ", platforms initialised: "
                + platforms + ", drama SDK started: " + DJXSdk.isStartSuccess());
        if (shown == null) return;
        for (String text : AppHost.visibleTexts(shown)) System.out.println("  " + text);
        File png = new File("target/start.png");
        AppHost.screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
