/*
 * Keeps one process-wide instance that, once started, watches the device's displays on a dedicated
 * HandlerThread. v(Context) creates the instance lazily, and v() starts the work exactly once on
 * another thread. That work obtains the DisplayManager, records details through f1 when more than
 * one display exists, and registers a pbli listener whose callbacks run on the HandlerThread.
 * finalize unregisters that listener and stops the thread.
 */
package ms.bz.bd.c.Pgl;

import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Display;

import java.lang.reflect.Method;

public final class g1 {

    private static g1 instance = null;
    /**
     * Created in the constructor but started only inside the Runnable in v(), so its looper exists
     * only after v() has run.
     */
    private final HandlerThread handlerThread;
    private DisplayManager displayManager;
    /**
     * Set just before registration; finalize unregisters only when both this and displayManager
     * are non-null.
     */
    private pbli displayListener;
    private Context context;
    private boolean started = false;

    /**
     * Locks on g1.class so concurrent first calls share one instance. Only the first caller's
     * context is used; contexts passed later are ignored.
     */
    public static g1 v(Context context) {
        synchronized (g1.class) {
            if (instance == null) {
                instance = new g1(context);
            }
            return instance;
        }
    }

    private g1(Context context) {
        // Holding the application context avoids keeping an Activity alive for the process
        // lifetime. A null context throws here.
        this.context = context.getApplicationContext();
        if (!(this.context instanceof Application)) {
            // Fallback when getApplicationContext is not an Application; if the lookup returns
            // null, the application context is kept.
            Application application = currentApplication();
            if (application != null) {
                this.context = application;
            }
        }
        this.handlerThread = new HandlerThread((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "",
                                                          new byte[]{}));
    }

    // Looks up the current Application reflectively; null if that fails.
    private static Application currentApplication() {
        try {
            Method method = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "",
                                                          new byte[]{}))
                    .getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}),
                               new Class[0]);
            // A null receiver means a static method is invoked; any failure, including a wrong
            // return type, yields null.
            return (Application) method.invoke(null, new Object[0]);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    protected final void finalize()
            throws Throwable {
        // Each cleanup step swallows its own errors so the thread is still quit if unregistering
        // fails.
        synchronized (this) {
            try {
                if ((this.displayManager != null) && (this.displayListener != null)) {
                    this.displayManager.unregisterDisplayListener(this.displayListener);
                }
            } catch (Throwable ignored) {
            }
            if (this.handlerThread != null) {
                try {
                    this.handlerThread.quitSafely();
                } catch (Throwable ignored) {
                }
            }
        }
        super.finalize();
    }

    /**
     * The flag is set before the background work runs and never reset, so a failure inside the
     * Runnable is not retried by later calls.
     */
    public final synchronized void v() {
        if (this.started) {
            return;
        }
        this.started = true;
        new com.byazt.jl.s(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (g1.this.context == null) {
                        return;
                    }
                    // The thread must be started before getLooper, which returns null for a thread
                    // that is not alive.
                    g1.this.handlerThread.start();
                    Handler handler = new Handler(
                            g1.this.handlerThread.getLooper());
                    g1.this.displayManager = ((DisplayManager) g1.this
                            .context.getApplicationContext()
                            .getSystemService((String) com.volcengine.mobsecBiz.matrix.pgla.a(
                                    0x1000001, 0, 0L, "", new byte[]{})));
                    // Without a manager no listener is registered, but the handler thread keeps
                    // running until finalize.
                    if (g1.this.displayManager == null) {
                        return;
                    }
                    Display[] displays = g1.this.displayManager.getDisplays();
                    int count = displays.length;
                    // A single display records nothing, yet the listener is still registered
                    // below.
                    if (count > 1) {
                        f1 recorder = f1.v();
                        String first = f1.v(displays);
                        String second = f1.tc(displays);
                        recorder.v(count);
                        recorder.tc();
                        // Only non-empty strings are passed on to the recorder.
                        if (!TextUtils.isEmpty(first)) {
                            recorder.v(first);
                        }
                        if (!TextUtils.isEmpty(second)) {
                            recorder.tc(second);
                        }
                    }
                    g1.this.displayListener = new pbli(
                            g1.this.displayManager);

                    // Passing the handler makes the listener callbacks arrive on the handler
                    // thread, not the main thread.
                    g1.this.displayManager.registerDisplayListener(
                            g1.this.displayListener, handler);
                } catch (Throwable ignored) {
                }
            }
        }, "").start();
    }

}
