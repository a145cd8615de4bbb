/*
 * Callback contract for ad events: load, show, click, close, reward, error, loading-state changes
 * and progress. Show, click and close declare every argument non-null. Load and error may get null
 * ids or beans, and reward may get a null call id or bean while its adId stays non-null.
 */
package com.zalroro.ad.yzz.adapter.listener;

import com.zalroro.ad.yzz.bean.AdBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdEventListener {
    void onAdLoaded(@Nullable String callId, @Nullable String adId, @Nullable AdBean bean);
    void onAdShow(@NotNull AdBean data, @NotNull String sceneId, @NotNull String adId, @NotNull String positionIndex,@NotNull  String callId);
    void onAdClick(@NotNull AdBean data,@NotNull String sceneId,@NotNull  String adId,@NotNull  String position, @NotNull String callId, @NotNull String callType);
    void onAdClose(@NotNull AdBean adBean,@NotNull String position,@NotNull String screenId,@NotNull String positionIndex,@NotNull String type);
    void onAdReward(@Nullable String callId, @NotNull String adId, @Nullable AdBean adBean);
    void onAdError(@Nullable String callId, @Nullable String error);
    /**
     * loading and isCache arrive as separate flags; adType is nullable and must be checked before
     * use.
     */
    void onAdStateChanged(boolean loading, boolean isCache , @Nullable String adType);
    /**
     * progress is a plain int with no range declared here.
     */
    void onProgress( int progress);
}
