package com.zalroro.ad.yzz.config;

/** Options of a reward page request: the coin flag and the callback that receives the results. */
public class PageOptions {
    private int coin;
    private RewardCallback rewardCallback;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public RewardCallback getRewardCallback() {
        return rewardCallback;
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }
}
