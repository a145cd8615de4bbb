/*
 * Effect callback that adds a start hook and a result hook with a code and elapsed milliseconds.
 */
package com.bytedance.speech;

import com.ss.ugc.effectplatform.model.Effect;

import org.jetbrains.annotations.Nullable;

public interface EffectCallback extends ResponseCallback<Effect> {
    void onStart(@Nullable Effect data);
    void onResult(@Nullable Effect data, int code, long durationMillis);
}
