/*
 * Reward callback tied to one MicroRewardFeedAdImpl. It receives reward progress (current and
 * total with a tip), page open success or failure, and page exit, and passes each event with
 * itself to a static helper.
 */
package com.zalroro.ad.yzz.config.micro;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.RewardCallback;

/**
 * 激励信息流展示页面的奖励回调
 */
public class MicroRewardFeedAdImpl$1 implements RewardCallback {
    public final MicroRewardFeedAdImpl this$0;

    /**
     * Keeps the owning ad so events can reach its listener and tracking through the static
     * accessors on MicroRewardFeedAdImpl.
     */
    public MicroRewardFeedAdImpl$1(MicroRewardFeedAdImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRewardResult(long current, long total, String tip) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14565, this, current, total, tip);
    }

    @Override
    public void openPageSuccess() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14567, this, null);
    }

    @Override
    public void openPageFail(int code, String msg) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14568, this, code, msg);
    }

    @Override
    public void pageExit() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14562, this, null);
    }
}
