/*
 * getEffectManager always returns null, so every caller must handle a null JsonParser.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public final class EffectManagerProvider {

    @Nullable
    public static final JsonParser getEffectManager() {
        return null;
    }

}
