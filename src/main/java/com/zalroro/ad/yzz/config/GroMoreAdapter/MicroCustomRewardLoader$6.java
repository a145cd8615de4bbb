/*
 * RewardCallback bound to one reward loader and an Activity. It receives the page events: open
 * success or failure, the reward result and page exit. Each event forwards this object and its
 * arguments under its own key. The final Activity field keeps that Activity alive for as long as
 * this callback is referenced.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.RewardCallback;

public class MicroCustomRewardLoader$6 implements RewardCallback {
    public final MicroCustomRewardLoader this$0;
    public final Activity val$activity;

    public MicroCustomRewardLoader$6(MicroCustomRewardLoader microCustomRewardLoader, Activity activity) {
        this.this$0 = microCustomRewardLoader;
        this.val$activity = activity;
    }

    @Override
    public void onRewardResult(long count, long supplementEcpm, String extra) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14501, this, count, supplementEcpm, extra);
    }

    @Override
    public void openPageFail(int code, String message) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14504, this, code, message);
    }

    @Override
    public void openPageSuccess() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14503, this, null);
    }

    @Override
    public void pageExit() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14498, this, null);
    }
}
