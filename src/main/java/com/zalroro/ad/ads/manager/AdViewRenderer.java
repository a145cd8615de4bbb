/*
 * Singleton that holds a static creative list and forwards config loading, config application and
 * view binding to the protection SDK with itself as receiver. Binding works against a FrameLayout
 * container, a TextView and a ViewProvider, through which the caller exposes and replaces a
 * nullable title view. The static setAdList takes the renderer explicitly and passes a null
 * receiver.
 */
package com.zalroro.ad.ads.manager;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdCreative;
import com.zalroro.ad.yzz.network.model.AdCreativeItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Method bodies are resolved at runtime by the protection SDK from the numeric ids.
public final class AdViewRenderer {

    /**
     * Has no initializer, so it is null until something assigns it.
     */
    public static List<AdCreative> adList;
    @NotNull
    public static final AdViewRenderer INSTANCE = new AdViewRenderer();

    /**
     * The SDK result is cast to AdCreativeItem. Null passes the cast, and any other type throws
     * ClassCastException.
     */
    public final AdCreativeItem getAdConfig() {
        return (AdCreativeItem) A0e441261900a35f199a5577b926bef834f80ec68.l(-11570, this, null);
    }

    /**
     * Takes the same four argument types as bindView but is sent under a different id.
     */
    public final void renderView(AdData2 adInfo, FrameLayout container, TextView view, ViewProvider provider) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11571, this, adInfo, container, view, provider);
    }

    public final void loadConfig(PageConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11534, this, config);
    }

    public final void applyConfig(PageConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11572, this, config);
    }

    public final void bindView(AdData2 adData, FrameLayout frameLayout, TextView ratingView, ViewProvider viewProvider) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11569, this, adData, frameLayout, ratingView, viewProvider);
    }

    public static final void setAdList(AdViewRenderer renderer, List list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11575, null, renderer, list);
    }

    public interface ViewProvider {
        void setTitleView(@Nullable TextView textView);

        @Nullable
        TextView getTitleView();
    }
}
