// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends BaseAd {
    private final NativeAdLoadListener listener;

    public NativeAd(AdRequest request, NativeAdLoadListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                android.content.Context context = AdProfSdk.context;
                if (context == null) {
                    listener.onAdError(new AdError(-1, "not initialized"));
                    return;
                }
                ready = true;
                List<NativeAdData> list = new ArrayList<>();
                list.add(new NativeAdData(context));
                listener.onAdLoad(list);
            }
        });
    }
}
