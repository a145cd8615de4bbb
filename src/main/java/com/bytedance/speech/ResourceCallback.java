/*
 * Lifecycle callback for a typed SyncTask: start, progress with a total, success with the typed
 * result, error with an EffectError, and cancel, each receiving the task.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface ResourceCallback<T> {
    void onStart(@NotNull SyncTask<T> task);
    void onProgress(@NotNull SyncTask<T> task, int progress, long total);
    void onSuccess(@NotNull SyncTask<T> task, T data);
    void onError(@NotNull SyncTask<T> task, @NotNull EffectError err);
    void onCancel(@NotNull SyncTask<T> task);
}
