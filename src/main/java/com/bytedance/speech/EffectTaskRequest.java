/*
 * Mutable request for an effect task that pairs an Effect with its EffectError state, plus a retry
 * count and a timeout that both start at 0. The with methods set a value and return the same
 * object for chaining, while the plain setters also accept null.
 */
package com.bytedance.speech;

import com.ss.ugc.effectplatform.model.Effect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EffectTaskRequest extends RequestTag {
    @Nullable
    public Effect effect;
    @Nullable
    public EffectError effectState;
    @Nullable
    public Integer retryCount;
    /**
     * Boxed, so it becomes null after setTimeoutMillis(null); unboxing a null getter result throws
     * NullPointerException.
     */
    @Nullable
    public Long timeoutMillis;

    /**
     * Both arguments may be null; retryCount and timeoutMillis always start at 0 rather than null.
     */
    public EffectTaskRequest(@Nullable Effect effect, @Nullable EffectError effectState) {
        this.effect = effect;
        this.effectState = effectState;
        this.retryCount = 0;
        this.timeoutMillis = 0L;
    }

    @NotNull
    public final EffectTaskRequest withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    @NotNull
    public final EffectTaskRequest withTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public final void setEffectState(@Nullable EffectError effectState) {
        this.effectState = effectState;
    }

    public final void setEffect(@Nullable Effect effect) {
        this.effect = effect;
    }

    public final void setRetryCount(@Nullable Integer retryCount) {
        this.retryCount = retryCount;
    }

    public final void setTimeoutMillis(@Nullable Long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Nullable
    public final java.lang.Integer getRetryCount() {
        return this.retryCount;
    }

    @Nullable
    public final java.lang.Long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Nullable
    public final com.ss.ugc.effectplatform.model.Effect getEffect() {
        return this.effect;
    }

    @Nullable
    public final com.bytedance.speech.EffectError getEffectState() {
        return this.effectState;
    }
}
