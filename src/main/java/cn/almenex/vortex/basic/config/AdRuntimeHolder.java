/*
 * Global slots for the current draw-feed ad, flow proxy and splash ad, shared across the process
 * through static fields. Each getter returns its field as is and each setter overwrites it, so the
 * last write wins and passing null clears a slot.
 */
package cn.almenex.vortex.basic.config;

import cn.almenex.vortex.basic.ad2.BaseMediaAd;
import cn.almenex.vortex.basic.display.DrawFeedAd;

import com.media.vortex.basic.media.type.flow.MediaFlowProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告模块运行时全局引用 {@link #getDrawFeedAd()} / {@link #getFlowProxy()} / {@link #getSplashAd()}。
 */
public final class AdRuntimeHolder {

    @NotNull
    public static final AdRuntimeHolder INSTANCE = new AdRuntimeHolder();

    /**
     * May be null until setDrawFeedAd is called. Callers must check before use.
     */
    @Nullable
    public static DrawFeedAd drawFeedAd;

    /**
     * Null until setFlowProxy is called; callers must check before use.
     */
    @Nullable
    public static MediaFlowProxy flowProxy;

    /**
     * Null until setSplashAd is called, and setting null clears it again.
     */
    @Nullable
    public static BaseMediaAd splashAd;

    @Nullable
    public DrawFeedAd getDrawFeedAd() {
        return drawFeedAd;
    }

    public void setDrawFeedAd(@Nullable DrawFeedAd drawFeedAd) {
        this.drawFeedAd = drawFeedAd;
    }

    public void setFlowProxy(@Nullable MediaFlowProxy flowProxy) {
        this.flowProxy = flowProxy;
    }

    public void setSplashAd(@Nullable BaseMediaAd splashAd) {
        this.splashAd = splashAd;
    }

    @Nullable
    public MediaFlowProxy getFlowProxy() {
        return flowProxy;
    }

    @Nullable
    public BaseMediaAd getSplashAd() {
        return splashAd;
    }
}
