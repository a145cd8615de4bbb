package cn.almenex.vortex.basic.splash2;

import android.app.Activity;

import cn.almenex.vortex.basic.ad.AdInstance;
import cn.almenex.vortex.basic.ad.AdStatus;
import cn.almenex.vortex.basic.improve2.ImproveAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splash ad with reward support and an untyped payload.
 */
public interface SplashAd2 extends AdStatus, AdInstance, ImproveAdapter {
    /**
     * Untyped payload, read back through getRequestExtra.
     */
    void setRequestExtra(@Nullable Object data);

    void setVisibilityCallback(@Nullable Function1<? super Boolean, Unit> callback);

    /**
     * Records whether the ad closes itself once rewarded, and whether that needs a click first.
     */
    void setAutoCloseable(boolean closeable, boolean requireClick);

    boolean isVisible();

    @Nullable
    Function1<Boolean, Unit> getVisibilityCallback();

    @Nullable
    Object getRequestExtra();

    void show(@NotNull Activity activity);

}
