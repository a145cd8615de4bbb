/*
 * Listener for a task's start, its progress with a total, and its completion with RequestMetrics.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface TaskListener {
    void onStart();
    void onProgress(int progress, long total);
    void onComplete(@NotNull RequestMetrics metrics);
}
