// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad.reward;

import java.util.Map;

public interface RewardInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onReward(Map<String, Object> extra);

    void onAdClosed();
}
