package com.zalroro.ad.yzz.ms.f.download;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import com.zalroro.ad.yzz.ms.core.net.ApiResponse;

/**
 * onError gets a non-null exception. onSuccess may throw IOException back to its caller.
 */
public interface StringCallback {
    void onSuccess(ApiResponse<String> response) throws IOException;

    void onError(@NotNull IOException e);
}
