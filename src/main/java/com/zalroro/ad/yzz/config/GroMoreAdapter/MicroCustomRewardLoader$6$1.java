/*
 * MediationRewardItem that fixes a reward count and a supplementary eCPM, both longs, at
 * construction, alongside a reference to a $6 reward callback. Its four getters return the amount
 * as a float, a custom data map, the reward name and a verification flag. Each getter passes only
 * this object to the dispatcher.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public class MicroCustomRewardLoader$6$1 implements MediationRewardItem {
    public final MicroCustomRewardLoader$6 this$1;
    public final long val$count;
    public final long val$supplementEcpm;

    public MicroCustomRewardLoader$6$1(MicroCustomRewardLoader$6 rewardCallback, long count, long supplementEcpm) {
        this.this$1 = rewardCallback;
        this.val$count = count;
        this.val$supplementEcpm = supplementEcpm;
    }

    @Override
    public float getAmount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.f(-14506, this, null);
    }

    @Override
    public Map<String, Object> getCustomData() {
        // This Map cast is unchecked, so a wrong key or value type fails only where an entry is
        // later read, not here.
        return (Map<String, Object>) A0e441261900a35f199a5577b926bef834f80ec68.l(-14505, this, null);
    }

    @Override
    public String getRewardName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14508, this, null);
    }

    @Override
    public boolean rewardVerify() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14507, this, null);
    }
}
