/*
 * Captures the ChapterResponse type so Gson can parse chapter replies through getType.
 */
package com.almevio.openapi.impl;

import com.google.gson.reflect.TypeToken;
import com.almevio.openapi.model.ChapterResponse;

class ChapterResponseType extends TypeToken<ChapterResponse> {

    public ChapterResponseType() {
    }
}
