// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx;

public final class DJXRewardAdResult {
    private final boolean verified;

    public DJXRewardAdResult(boolean verified) { this.verified = verified; }

    public boolean isVerified() { return verified; }
}
