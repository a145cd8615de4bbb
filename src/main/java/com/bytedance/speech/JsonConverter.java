/*
 * Converts values to JSON text and back; toJson may return null, and fromJson needs the target
 * class.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsonConverter {

    @Nullable
    <T> String toJson(T value);

    <T> T fromJson(@NotNull String json, @NotNull Class<T> clazz);

}
