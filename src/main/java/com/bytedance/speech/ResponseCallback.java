/*
 * Generic success or failure callback; a failure may carry partial data and always carries an
 * EffectError.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResponseCallback<T> {
    void onSuccess(T data);
    void onFailure(@Nullable T data, @NotNull EffectError message);
}
