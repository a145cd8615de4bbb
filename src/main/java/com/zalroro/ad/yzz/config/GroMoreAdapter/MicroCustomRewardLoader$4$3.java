/*
 * CheckNextChapterCallback bound to one $4 load task and one MicroRewardAd. checkFailed carries an
 * int code and a message, and checkResult carries a boolean and a message. The two methods use
 * separate dispatcher keys, so a failure and a result take separate paths.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.CheckNextChapterCallback;

public class MicroCustomRewardLoader$4$3 implements CheckNextChapterCallback {
    public final MicroCustomRewardLoader$4 this$1;
    public final MicroRewardAd val$rewardAd;

    public MicroCustomRewardLoader$4$3(MicroCustomRewardLoader$4 loadTask, MicroRewardAd microRewardAd) {
        this.this$1 = loadTask;
        this.val$rewardAd = microRewardAd;
    }

    @Override
    public void checkFailed(int code, String message) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14419, this, code, message);
    }

    @Override
    public void checkResult(boolean result, String message) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14510, this, result, message);
    }
}
