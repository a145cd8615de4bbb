// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends WMAdRequest {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
