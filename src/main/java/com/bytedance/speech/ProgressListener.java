/*
 * Callbacks for a tracked job: progress with downloaded size, then either success or an error.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {

    void onError(@NotNull Exception error);

    void onProgress(int progress, long downloadedSize);

    void onSuccess();
}
