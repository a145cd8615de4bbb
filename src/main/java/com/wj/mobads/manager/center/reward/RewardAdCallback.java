/*
 * Contract a reward center offers adapters. It covers lifecycle events (load, play, exposure,
 * click, video complete, reward, close) and a postRewardServer hook. It also provides getters for
 * the reward name, amount, user id and custom data.
 */
package com.wj.mobads.manager.center.reward;

import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.model.SdkSupplier;

public interface RewardAdCallback extends AdCenterBase {

    void onVideoComplete(SdkSupplier supplierDispatch);

    void onAdExposure(SdkSupplier supplierDispatch);

    void onAdPlay();

    void onAdClick(SdkSupplier supplierDispatch);

    void onAdReward(SdkSupplier supplierDispatch);

    void postRewardServer(SdkSupplier supplierDispatch);

    void adapterDidClosed(SdkSupplier supplierDispatch);

    void onAdLoad();

    String getRewardName();

    int getRewardAmount();

    String getRewardUserId();

    String getCustomData();


}
