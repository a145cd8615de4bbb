/*
 * A generic two-way callback: onResult delivers a typed result, while onError gets a code and a
 * message, either of which may be null.
 */
package com.zalroro.ad.yzz;

import org.jetbrains.annotations.Nullable;

public interface Callback2<M> {
    void onResult(M result);

    void onError(@Nullable String code, @Nullable String message);
}
