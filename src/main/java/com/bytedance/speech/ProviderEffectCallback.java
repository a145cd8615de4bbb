/*
 * Callback for a ProviderEffect request that adds a result hook with a code and elapsed
 * milliseconds.
 */
package com.bytedance.speech;

import com.ss.ugc.effectplatform.model.ProviderEffect;

import org.jetbrains.annotations.Nullable;

public interface ProviderEffectCallback extends ResponseCallback<ProviderEffect> {
    void onResult(@Nullable ProviderEffect data, int code, long durationMillis);
}
