/*
 * Consumes a byte stream of a given length and returns a nullable string; failures surface as
 * HTTP, network, API or IO exceptions.
 */
package com.bytedance.speech;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Downloader {

    @Nullable
    String download(@NotNull ByteInputStream stream, long length, @Nullable TaskListener listener) throws HttpException2, NetworkException2, ApiException, IOException;
}
