package cn.almenex.vortex.basic.config;

import cn.almenex.vortex.basic.ad2.BaseMediaAd;
import cn.almenex.vortex.basic.display.DrawFeedAd;

import com.media.vortex.basic.media.type.flow.MediaFlowProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告模块运行时全局引用 {@link #getLoader()} / {@link #getFlowProxy()} / {@link #getContextHolder()}。
 */
public final class AdRuntimeHolder {

    /**
     * The fields are static, so only one value of each exists for the whole process.
     */
    @NotNull
    public static final AdRuntimeHolder INSTANCE = new AdRuntimeHolder();

    /**
     * May be null until setLoader is called. Callers must check before use.
     */
    @Nullable
    public static DrawFeedAd loader;

    /**
     * Null until setFlowProxy is called. Setting null clears it for every caller.
     */
    @Nullable
    public static MediaFlowProxy flowProxy;

    /**
     * Null until set. The holder keeps a strong static reference, so the object lives until this
     * field is cleared.
     */
    @Nullable
    public static BaseMediaAd contextHolder;

    @Nullable
    public DrawFeedAd getLoader() {
        return loader;
    }

    /**
     * Assigns the static field through this; all instances see the new value.
     */
    public void setLoader(@Nullable DrawFeedAd loader) {
        this.loader = loader;
    }

    public void setFlowProxy(@Nullable MediaFlowProxy flowProxy) {
        this.flowProxy = flowProxy;
    }

    public void setContextHolder(@Nullable BaseMediaAd contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Nullable
    public MediaFlowProxy getFlowProxy() {
        return flowProxy;
    }

    @Nullable
    public BaseMediaAd getContextHolder() {
        return contextHolder;
    }
}
