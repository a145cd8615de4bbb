package com.renrilio.ninenine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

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
        return follow(() -> false, timeoutMs);
    }

    /** Starts the intent as the system would and returns the activity it started (not one that activity starts in turn). */
    Activity start(Intent intent) throws Exception {
        return launch(intent);
    }

    /**
     * Lets the app run, following each activity it starts, until the condition holds or timeoutMs
     * pass (the caller asserts what it needs); returns the shown activity. The condition is read on
     * the main thread, which runs apart from the test's (INSTRUMENTATION_TEST): read elsewhere, views
     * are walked while the app lays them out.
     */
    Activity follow(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!fromMain(condition) && System.currentTimeMillis() < end) {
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

    /**
     * Lets the app run until the condition (read on the main thread) holds or timeoutMs pass, leaving
     * the activities it starts to the caller; the caller asserts what it needs. A busy machine is slow:
     * give a generous bound.
     */
    static void waitFor(Callable<Boolean> condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!fromMain(condition) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Removes every window a test left (its activities', dialogs' and popups'); call it from @After. A window left
     * drawing its frames past a test's end can run one while the next test's setup makes its Application, which
     * waits for the main thread as the frame waits for that Application: both hang.
     */
    static void closeWindows() {
        onMain(() -> {
            android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        });
        awaitBackgroundWork();
    }

    /**
     * Lets the work the app still runs on its worker threads (a chapter or a server answer being loaded) come back
     * to the main thread and run there within the test: reaching it while the next test's setup makes its
     * Application, such work hangs both as a window's frame does (see closeWindows). Done when the workers are idle
     * and the main queue holds nothing due, several times in a row (20 s at most).
     */
    static void awaitBackgroundWork() {
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < end; ) {
            quiet = !workerBusy() && fromMain(() -> Looper.myQueue().isIdle()) ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a worker thread (an executor's, a coroutine dispatcher's or the HTTP client's) runs a task now. */
    private static boolean workerBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getState() != Thread.State.RUNNABLE || thread.getKey() == Thread.currentThread()
                    || thread.getValue().length == 0 || thread.getValue()[0].getMethodName().equals("park")) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String type = frame.getClassName();
                if (type.equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("runWorker")
                        || type.startsWith("kotlinx.coroutines.scheduling.CoroutineScheduler$Worker") && frame.getMethodName().equals("executeTask")
                        || type.startsWith("okhttp3.")) {
                    return true;
                }
            }
        }
        return false;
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

    private Activity launch(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.activityInfo.name : null;
        if (name == null) throw new IllegalArgumentException("no activity handles " + intent);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // Glide (4.12) keeps its "initializing" flag for good when its first initialization is cut off, as a
        // test's end cuts off work its pages left running; every later image load then throws on the main
        // looper. The app's first image load comes at any time, so Glide is started here, within the test.
        onMain(() -> com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication()));
        Activity top = shown();
        if (top != null && top.getClass() == type && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (ActivityController<? extends Activity> c : started) {
                if (c.get() == top) onMain(() -> c.newIntent(intent));
            }
            return top;
        }
        onMain(() -> started.add(Robolectric.buildActivity(type, intent).setup()));
        return started.get(started.size() - 1).get();
    }

    /**
     * Between two tests Robolectric resets the Choreographer and then empties the main queue, while the main
     * thread (its own in INSTRUMENTATION_TEST) still runs what earlier tests' pages are sent (server answers,
     * timers): a frame asked for in between is emptied away with the queue, and the Choreographer, still
     * waiting for it, asks for no other, so no window of the next test is ever laid out (its fragments never
     * count as visible, its pagers make no pages). A test starts its pages through onMain, which first undoes
     * such a lost frame as the reset would have left it: no frame awaited, earlier pages' callbacks and
     * barriers dropped. Within a test no frame is lost (nothing empties the queue), and this does nothing.
     */
    private static void dropLostFrame() {
        Choreographer choreographer = Choreographer.getInstance();
        Runnable vsync = ReflectionHelpers.getField(choreographer, "mDisplayEventReceiver");
        Handler frames = ReflectionHelpers.getField(choreographer, "mHandler");
        if (!ReflectionHelpers.<Boolean>getField(choreographer, "mFrameScheduled") || frames.hasCallbacks(vsync)) return;
        for (Object callbacks : ReflectionHelpers.<Object[]>getField(choreographer, "mCallbackQueues")) ReflectionHelpers.setField(callbacks, "mHead", null);
        ReflectionHelpers.setField(choreographer, "mFrameScheduled", false);
        ReflectionHelpers.setField(vsync, "mHavePendingVsync", false);
        MessageQueue queue = Looper.myQueue();
        List<Integer> barriers = new ArrayList<>();
        for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getTarget() == null) barriers.add(m.arg1);
        }
        for (int token : barriers) ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier", ReflectionHelpers.ClassParameter.from(int.class, token));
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

    /** Waits for the full-screen page of an ad the app shows and closes it by its close mark, as a user who watched it. */
    static void closeAdPage() throws InterruptedException {
        View[] close = new View[1];
        waitFor(() -> {
            for (android.app.Dialog page : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (page.isShowing()) close[0] = findText(page.getWindow().getDecorView(), "×");
                if (close[0] != null) return true;
            }
            return false;
        }, 20000);
        if (close[0] == null) throw new AssertionError("no ad page shown");
        onMain(close[0]::performClick);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the action on the main thread, which has its own looper thread (LooperMode INSTRUMENTATION_TEST).
     * The action is posted asynchronous, as Robolectric's own looper tasks are: its runOnMainSync posts
     * the action behind any sync barrier and fails ("Runnable is not in the queue") while a layout
     * pass the app asked for is pending. A frame lost between two tests is undone first (dropLostFrame).
     */
    static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
            return;
        }
        FutureTask<Void> task = new FutureTask<>(() -> {
            dropLostFrame();
            action.run();
        }, null);
        Handler.createAsync(Looper.getMainLooper()).post(task);
        try {
            task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            Throwable busy = new Throwable("the main thread is at");
            busy.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
            AssertionError error = new AssertionError("the main thread did not run the action", e);
            error.addSuppressed(busy);
            throw error;
        }
    }

    /** Reads a value on the main thread, where the app changes its views. */
    static <T> T fromMain(Callable<T> read) {
        List<T> value = new ArrayList<>();
        onMain(() -> {
            try {
                value.add(read.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return value.get(0);
    }

    /** Texts of the visible text views under the activity's window, in tree order. */
    static List<String> visibleTexts(Activity activity) {
        return fromMain(() -> {
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            return texts;
        });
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

    /** Draws the activity's window (on the main thread) into a PNG file. */
    static void screenshot(Activity activity, File file) throws IOException {
        Bitmap bitmap = fromMain(() -> {
            View root = activity.getWindow().getDecorView();
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(drawn));
            return drawn;
        });
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
