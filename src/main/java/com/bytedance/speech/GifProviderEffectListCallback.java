/*
 * Callback for a GIF provider effect list request; besides the generic success and failure pair it
 * reports loaded effects, and a status result with two nullable lists and a non-null EffectError.
 */
package com.bytedance.speech;

import com.ss.ugc.effectplatform.model.ProviderEffect;
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GifProviderEffectListCallback extends ResponseCallback<GifProviderEffectListResponse> {
    void onEffectsLoaded(@NotNull List<? extends ProviderEffect> effects);
    void onResultWithStatus(@Nullable List<? extends ProviderEffect> downloaded, @Nullable List<? extends ProviderEffect> effects, @NotNull EffectError message);
}
