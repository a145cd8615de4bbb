package com.torbebex.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import android.app.Application;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Install helpers: a watched package is reported once it shows as installed. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own one starts the whole app, which these checks do not need.
@Config(application = Application.class)
public class PackageInstallCallbackTest {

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
