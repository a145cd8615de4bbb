package com.zalroro.ad.yzz.help;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zalroro.ad.yzz.config.IConfigAdFilter;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * IConfigAdFilter 实现
 * <p>
 **/
public final class ConfigAdFilter implements IConfigAdFilter {
    /**
     * Null until setConfig runs. setConfig also accepts null, so this can return to null.
     */
    @Nullable
    public PageConfig config;

    public final void setConfig(@Nullable PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12403, this, pageConfig);
    }

    /**
     * There is one overload per ad SDK type. Java picks the overload from the static type at
     * compile time, so an ad held as Object will not match any of them.
     */
    @Override // com.zalroro.ad.yzz.config.IConfigAdFilter
    public boolean needFilterAd(@NotNull NativeResponse nativeResponse, @NotNull String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12365, this, nativeResponse, str);
    }

    /**
     * Not part of IConfigAdFilter. It takes the text and the keyword as separate strings and
     * returns the forwarded boolean.
     */
    public final boolean matchesKeyword(String text, String keyword) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12366, this, text, keyword);
    }

    @Override // com.zalroro.ad.yzz.config.IConfigAdFilter
    public boolean needFilterAd(@NotNull TTNativeAd tTNativeAd, @NotNull String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12368, this, tTNativeAd, str);
    }

    @Override // com.zalroro.ad.yzz.config.IConfigAdFilter
    public boolean needFilterAd(@NotNull KsNativeAd ksNativeAd, @NotNull String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12367, this, ksNativeAd, str);
    }

    /**
     * Same contract as the other overloads: both arguments non-null, and a boolean comes back.
     */
    @Override // com.zalroro.ad.yzz.config.IConfigAdFilter
    public boolean needFilterAd(@NotNull NativeUnifiedADData nativeUnifiedADData, @NotNull String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12362, this, nativeUnifiedADData, str);
    }
}
