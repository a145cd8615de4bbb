/*
 * Callback for an InfoStickerEffect request that adds a result hook with a code and elapsed
 * milliseconds.
 */
package com.bytedance.speech;

import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import org.jetbrains.annotations.Nullable;

public interface InfoStickerListener extends ResponseCallback<InfoStickerEffect> {
    void onResult(@Nullable InfoStickerEffect data, int code, long durationMillis);
}
