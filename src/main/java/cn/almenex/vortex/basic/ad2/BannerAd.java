/*
 * Banner contract joining AdStatus and AdInstance that adds placement in a container view and
 * showing from an Activity.
 */
package cn.almenex.vortex.basic.ad2;

import android.app.Activity;
import android.view.ViewGroup;

import cn.almenex.vortex.basic.ad.AdInstance;
import cn.almenex.vortex.basic.ad.AdStatus;

import org.jetbrains.annotations.NotNull;

public interface BannerAd extends AdStatus, AdInstance {


    void attachTo(@NotNull ViewGroup containerView);

    void show(@NotNull Activity activity);
}
