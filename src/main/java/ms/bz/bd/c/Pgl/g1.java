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

    private static g1 v = null;
    private final HandlerThread tc;
    private DisplayManager c;
    private pbli lf;
    private Context s;
    private boolean f = false;

    public static g1 v(Context context) {
        synchronized (g1.class) {
            if (v == null) {
                v = new g1(context);
            }
            return v;
        }
    }

    private g1(Context context) {
        this.s = context.getApplicationContext();
        if (!(this.s instanceof Application)) {
            Application application = tc();
            if (application != null) {
                this.s = application;
            }
        }
        this.tc = new HandlerThread((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "",
                                                          new byte[]{}));
    }

    // Looks up the current Application reflectively; null if that fails.
    private static Application tc() {
        try {
            Method method = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "",
                                                          new byte[]{}))
                    .getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}),
                               new Class[0]);
            Application application = (Application) method.invoke(null, new Object[0]);
            return application;
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    protected final void finalize()
            throws Throwable {
        synchronized (this) {
            try {
                if ((this.c != null) && (this.lf != null)) {
                    this.c.unregisterDisplayListener(this.lf);
                }
            } catch (Throwable ignored) {
            }
            if (this.tc != null) {
                try {
                    this.tc.quitSafely();
                } catch (Throwable ignored) {
                }
            }
        }
        super.finalize();
    }

    public final synchronized void v() {
        if (this.f) {
            return;
        }
        this.f = true;
        new com.byazt.jl.s(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (g1.this.s == null) {
                        return;
                    }
                    g1.this.tc.start();
                    Handler handler = new Handler(
                            g1.this.tc.getLooper());
                    g1.this.c = ((DisplayManager) g1.this
                            .s.getApplicationContext()
                            .getSystemService((String) com.volcengine.mobsecBiz.matrix.pgla.a(
                                    0x1000001, 0, 0L, "", new byte[]{})));
                    if (g1.this.c == null) {
                        return;
                    }
                    Display[] displays = g1.this.c.getDisplays();
                    int count = displays.length;
                    if (count > 1) {
                        f1 recorder = f1.v();
                        String first = f1.v(displays);
                        String second = f1.tc(displays);
                        recorder.v(count);
                        recorder.tc();
                        if (!TextUtils.isEmpty(first)) {
                            recorder.v(first);
                        }
                        if (!TextUtils.isEmpty(second)) {
                            recorder.tc(second);
                        }
                    }
                    g1.this.lf = new pbli(
                            g1.this.c);

                    g1.this.c.registerDisplayListener(
                            g1.this.lf, handler);
                } catch (Throwable ignored) {
                }
            }
        }, "").start();
    }

}
