/*
 * IAdEventListener bound to one reward loader. It receives click and exposure notifications, each
 * as a List of IEventAd, and forwards itself and the list under a separate key per event. It
 * captures no other state, so any per-ad detail has to come from the list or the loader.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.IAdEventListener;
import com.zalroro.ad.yzz.config.IEventAd;

import java.util.List;

public class MicroCustomRewardLoader$5 implements IAdEventListener {
    public final MicroCustomRewardLoader this$0;

    public MicroCustomRewardLoader$5(MicroCustomRewardLoader microCustomRewardLoader) {
        this.this$0 = microCustomRewardLoader;
    }

    @Override
    public void onAdClicked(List<IEventAd> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14512, this, list);
    }

    @Override
    public void onAdExposure(List<IEventAd> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14511, this, list);
    }
}
