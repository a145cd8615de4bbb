package com.zalroro.ad.yzz.config;

/** Results of a reward page opened through PageOptions. */
public interface RewardCallback {
    void onRewardResult(long taskCount, long predictCpm, String taskId);

    void openPageFail(int code, String msg);

    void openPageSuccess();

    void pageExit();
}
