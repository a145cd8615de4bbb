// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
// Showing the blank video plays it through: exposure, complete, reward, close.
package com.starsads.sa.api;

import android.app.Activity;

import com.starsads.sa.bean.SARewardServerCallBackInf;

public class SAAdRewardVideo extends SAAdBase<SAAdRewardVideo.SARewardVideoListener> {
    public interface SARewardVideoListener extends SAAdBase.SABaseListener {
        void onVideoCached();

        void onVideoComplete();

        void onVideoSkip();

        void onAdReward();

        void onRewardServerInf(SARewardServerCallBackInf inf);
    }

    SAAdRewardVideo(String adspotId) {
        super(adspotId);
    }

    @Override
    public void load() {
        super.load();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!startShow()) {
            return;
        }
        final SARewardVideoListener l = listener;
        l.onAdExposure();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
                l.onAdReward();
                l.onAdClose();
            }
        });
    }
}
