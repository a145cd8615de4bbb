/*
 * Check callback created for a reward feed load. It carries the caller's RewardFeedAdListener, the
 * PageOptions and the owning MicroAdNativeImpl. Both outcomes of a next-chapter check, a result
 * with a flag and description or a failure with code and message, are passed with this object to a
 * static helper.
 */
package com.zalroro.ad.yzz.config.micro;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.CheckNextChapterCallback;
import com.zalroro.ad.yzz.config.PageOptions;

/**
 * 加载激励信息流时使用的检查回调
 */
public class MicroAdNativeImpl$1 implements CheckNextChapterCallback {
    public final MicroAdNative.RewardFeedAdListener listener;
    public final PageOptions options;
    public final MicroAdNativeImpl this$0;

    /**
     * All three fields are final and set only here, so later check results always see the same
     * listener and options.
     */
    public MicroAdNativeImpl$1(MicroAdNativeImpl this$0,final MicroAdNative.RewardFeedAdListener listener,final PageOptions options) {
        this.this$0 = this$0;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void checkResult(boolean newer, String des) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14569, this, newer, des);
    }

    @Override
    public void checkFailed(int code, String error) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14570, this, code, error);
    }
}
