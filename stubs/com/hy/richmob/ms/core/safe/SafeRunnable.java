// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.safe;

/** A Runnable whose failures are printed, never thrown into the thread that runs it. */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract void safeRun();
}
