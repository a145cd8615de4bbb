/*
 * Holds a replaceable ScheduledExecutorService that callers fetch with get and can shut down.
 */
package com.bytedance.speech;

import java.util.concurrent.ScheduledExecutorService;

import org.jetbrains.annotations.NotNull;

public interface ScheduledExecutorProvider {
    void shutdown();
    void setExecutor(@NotNull ScheduledExecutorService executor);
    @NotNull
    ScheduledExecutorService get();
}
