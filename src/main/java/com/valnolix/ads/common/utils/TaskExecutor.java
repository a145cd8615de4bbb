package com.valnolix.ads.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background pool for the SDK's IO and bitmap work. */
public final class TaskExecutor {
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
}
