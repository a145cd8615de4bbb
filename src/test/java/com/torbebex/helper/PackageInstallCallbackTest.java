package com.torbebex.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Install helpers: a watched package is reported once it shows as installed. */
@RunWith(RobolectricTestRunner.class)
// The app's looper guard re-enters Looper.loop() from a posted message, which would block a paused looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class PackageInstallCallbackTest {

    /** The Application reads the server's URL once per run: start the stand-in before it is made. */
    @BeforeClass
    public static void startServer() {
        server.ApiServer.start();
    }

    @Test
    public void installedPackageIsReported() {
        List<String> installed = new ArrayList<>();
        BaseInstallHelper.INSTANCE.registerCallback("com.example.game", installed::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, installed.size());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(List.of("com.example.game"), installed);
    }
}
