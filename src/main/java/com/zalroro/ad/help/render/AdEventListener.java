package com.zalroro.ad.help.render;

import com.zalroro.ad.yzz.bean.AdBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AdRenderer 需要对接的统一广告事件
 * <p>
 **/
public interface AdEventListener {

    /**
     * adBean may be null here and in onAdShow and onAdSkip. onAdFailed, onAdClose, onAdReward and
     * onProgress always receive one.
     */
    void onAdClick(@Nullable AdBean adBean, int index, int i);

    /**
     * The message may be null.
     */
    void onAdFailed(@Nullable String str, @NotNull AdBean adBean, int i);

    void onAdClose(@NotNull AdBean adBean, int i);

    void onAdReward(@NotNull AdBean adBean, int i);

    void onAdShow(@Nullable AdBean adBean, int index);

    void onAdSkip(@Nullable AdBean adBean, int idx);

    void onStateChanged(boolean state, boolean isMute);

    void onProgress(float f, @NotNull AdBean adBean, int i);
}
