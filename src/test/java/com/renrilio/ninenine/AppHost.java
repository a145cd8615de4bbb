package com.renrilio.ninenine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import androidx.test.platform.app.InstrumentationRegistry;

/**
 * The host's part of running the app under Robolectric: starts an intent the way the system
 * would, follows the activities the app starts, and reads what the shown activity displays.
 */
final class AppHost {
    /**
     * Starts the app's API server stand-in, which sets the base URL property the app reads. Call it
     * from @BeforeClass: that runs before Robolectric creates the Application.
     */
    static void startServer() {
        server.ApiServer.start();
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The manifest's launcher intent. */
    static Intent launcherIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest has no launcher activity");
        return intent;
    }

    /** Starts the intent, then lets the app run for up to timeoutMs, following each activity it starts. */
    Activity run(Intent intent, long timeoutMs) throws Exception {
        launch(intent);
        return follow(timeoutMs, shown -> false);
    }

    /** Lets the app run, following each activity it starts, until the shown activity meets the condition or timeoutMs pass. */
    Activity follow(long timeoutMs, java.util.function.Predicate<Activity> until) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end && !until.test(shown())) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
                continue;
            }
            Thread.sleep(50);
        }
        return shown();
    }

    /** Takes an activity the app started through pause, stop and destroy, as the system does once it is left. */
    void close(Activity activity) {
        for (ActivityController<? extends Activity> c : started) if (c.get() == activity) onMain(() -> c.pause().stop().destroy());
    }

    /** The topmost activity that is not finishing. */
    Activity shown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    void launch(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.activityInfo.name : null;
        if (name == null) throw new IllegalArgumentException("no activity handles " + intent);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity top = shown();
        if (top != null && top.getClass() == type && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (ActivityController<? extends Activity> c : started) {
                if (c.get() == top) onMain(() -> c.newIntent(intent));
            }
            return;
        }
        onMain(() -> started.add(Robolectric.buildActivity(type, intent).setup()));
    }

    /** Starts the service of the given type that the app last asked for, as the system would (Robolectric only records the request). */
    static android.app.Service startService(Class<? extends android.app.Service> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        if (intent == null) throw new AssertionError("the app started no " + type.getSimpleName());
        Intent started = intent;
        android.app.Service[] service = new android.app.Service[1];
        onMain(() -> service[0] = Robolectric.buildService(type, started).create().startCommand(0, 1).get());
        return service[0];
    }

    /** Lets the app run until the condition holds or timeoutMs pass. */
    static void waitUntil(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Waits for the full-screen page of an ad the app shows and closes it by its close mark, as a user who watched it. */
    static void closeAdPage() throws InterruptedException {
        View[] close = new View[1];
        waitUntil(() -> {
            for (android.app.Dialog page : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (page.isShowing()) close[0] = findText(page.getWindow().getDecorView(), "×");
                if (close[0] != null) return true;
            }
            return false;
        }, 10000);
        if (close[0] == null) throw new AssertionError("no ad page shown");
        onMain(close[0]::performClick);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the action on the main thread, which has its own looper thread (LooperMode INSTRUMENTATION_TEST). */
    static void onMain(Runnable action) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(action);
    }

    /** Texts of the visible text views under the activity's window, in tree order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
