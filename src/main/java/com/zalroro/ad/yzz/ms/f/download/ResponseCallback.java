package com.zalroro.ad.yzz.ms.f.download;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * onFailure always receives a non-null exception. onResponse may itself throw IOException.
 */
public interface ResponseCallback<T> {
    void onFailure(@NotNull IOException e);

    void onResponse(T response) throws IOException;
}
