/*
 * Implements JsonConverter by passing both directions to one default-configured Gson instance,
 * created per converter and exposed as a public field.
 */
package com.bytedance.speech;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class GsonJsonConverter implements JsonConverter {
    public final Gson gson = new Gson();

    @Override
    public <T> String toJson(T object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T fromJson(@NonNull String jsonString, @NonNull Class<T> classOfT) {
        return gson.fromJson(jsonString, classOfT);
    }
}
