// Stand-in for the Octopus ad SDK under com.alratec.ad (not served): only the members the app calls; a full-screen ad is a plain blank page.
package com.alratec.ad.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
