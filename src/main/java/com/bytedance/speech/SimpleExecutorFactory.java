/*
 * Returns a new DirectExecutor as the TaskExecutor on every call.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class SimpleExecutorFactory {
    @NotNull
    public static final TaskExecutor createExecutor() {
        return new DirectExecutor();
    }
}
