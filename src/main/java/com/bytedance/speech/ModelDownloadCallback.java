/*
 * Receives the progress of model downloads for an effect: per-model start, success with a duration
 * and error hooks, a finish hook with overall success, an optional message, the total cost and a
 * nullable string, and a general error hook whose effect may be null.
 */
package com.bytedance.speech;

import com.ss.ugc.effectplatform.model.Effect;
import com.ss.ugc.effectplatform.model.algorithm.ModelInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ModelDownloadCallback {

    void onModelSuccess(@NotNull Effect effect, @NotNull ModelInfo model, long duration);

    void onModelError(@NotNull Effect effect, @NotNull ModelInfo model, @NotNull Exception e);

    void onModelStart(@NotNull Effect effect, @NotNull ModelInfo model);

    void onFinished(boolean allSuccess, @Nullable String errorMsg, long costTime, @Nullable String finished);

    void onError(@Nullable Effect effect, @NotNull Exception e);
}
