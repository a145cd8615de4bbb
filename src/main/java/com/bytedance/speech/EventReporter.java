/*
 * Sink for named events that carry an integer code and a map of extra values.
 */
package com.bytedance.speech;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EventReporter {
    void reportEvent(@NotNull String name, int code, @NotNull Map<String, ? extends Object> extra);
}
