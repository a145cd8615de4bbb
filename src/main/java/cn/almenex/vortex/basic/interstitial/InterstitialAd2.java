/*
 * Interstitial contract built from AdInstance and AdStatus. It adds a nullable visibility callback
 * that getVisibilityCallback reads back, an improve callback that takes a HashMap of values, and
 * show, which needs a non-null Activity.
 */
package cn.almenex.vortex.basic.interstitial;

import android.app.Activity;

import cn.almenex.vortex.basic.ad.AdInstance;
import cn.almenex.vortex.basic.ad.AdStatus;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InterstitialAd2 extends AdInstance, AdStatus {

    void setVisibilityCallback(@Nullable Function1<? super Boolean, Unit> callback);

    boolean isVisible();

    @Nullable
    Function1<Boolean, Unit> getVisibilityCallback();

    void setImproveCallback(@Nullable Function1<? super HashMap<String,Object>, Unit> callback);

    @Nullable
    Function1<HashMap<String,Object>,Unit> getImproveCallback();

    void show(@NotNull Activity activity);
}
