// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad.reward;

import android.content.Context;
import android.text.TextUtils;

import com.hy.richmob.ms.core.AdSdk;
import com.hy.richmob.ms.core.ad.HyAdSlot;
import com.hy.richmob.ms.core.exception.ErrorCodes;
import com.hy.richmob.ms.core.safe.SafeRunnable;
import com.hy.richmob.ms.core.utils.AdError;
import com.hy.richmob.ms.core.utils.MainThreadHolder;

/** Loads a blank reward video at once, once AdSdk is initialised and the slot has a pid. */
public class RewardVideoEventLoader {
    private final HyAdSlot slot;
    private final RewardAdLoadListener listener;

    public RewardVideoEventLoader(Context context, HyAdSlot slot, RewardAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MainThreadHolder.mainHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (!AdSdk.isInitialized() || slot == null || TextUtils.isEmpty(slot.pid)) {
                    listener.onLoadFail(new AdError(ErrorCodes.REQUEST_FAILED, "sdk not initialized or no pid"));
                    return;
                }
                RewardVideoAd ad = new RewardVideoAd();
                listener.onLoadSuccess(ad);
                listener.onRenderSuccess(ad);
            }
        });
    }
}
