/*
 * Builds a new IO executor on each call: a RetryingExecutor wrapped around a TimeoutExecutor set
 * to one minute (60000 ms), whose thread factory is given the name IO.
 */
package com.bytedance.speech;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class TaskSchedulerFactory {
    @NotNull
    public static final TaskExecutor createScheduler() {
        RetryingExecutor postProcessExecutor = new RetryingExecutor(new TimeoutExecutor(TimeUnit.MINUTES.toMillis(1), new NamedThreadFactory("IO")));
        return postProcessExecutor;
    }
}
