// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad.reward;

import com.hy.richmob.ms.core.utils.AdError;

public interface RewardAdLoadListener {
    void onLoadSuccess(RewardVideoAd ad);

    void onRenderSuccess(RewardVideoAd ad);

    void onLoadFail(AdError error);

    void onAdFail(RewardVideoAd ad, AdError error, int code);
}
