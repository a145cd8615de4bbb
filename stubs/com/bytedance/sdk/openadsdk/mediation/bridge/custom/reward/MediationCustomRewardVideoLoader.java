// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    protected int showCount;
    protected int clickCount;
    protected boolean closed;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    /** Load success with the bid price and the network's extra data for the ad. */
    public void callLoadSuccess(double ecpm, Map<String, Object> extra) {
        setMediaExtraInfo(extra);
        callLoadSuccess(ecpm);
    }

    public void callRewardVideoAdShow() { showCount++; report("show"); }

    public void callRewardVideoAdClick() { clickCount++; report("click"); }

    public void callRewardVideoAdClosed() { closed = true; report("close"); }

    public void callRewardVideoComplete() { report("complete"); }

    public void callRewardVideoError() { report("error"); }

    public void callRewardVideoSkippedVideo() { report("skip"); }

    protected MediationRewardItem rewardItem;

    public void callRewardVideoRewardVerify(MediationRewardItem item) { rewardItem = item; report("reward", item); }
}
