// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
// The blank reward video loads at once; shown, it plays through: shown, completed, reward verified, closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    protected String ecpmLevel = "";

    protected final java.util.Map<String, Object> adData = new java.util.HashMap<>();

    private RewardVideoAdListener listener;
    private boolean ready;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onPlayCompletion();

        void onRewardVerify(boolean verify);

        void onAdClose(float playScale);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setBidFloor(int bidFloor) {
        ecpmLevel = BdBidding.price(bidFloor);
    }

    /**
     * Always succeeds via BdMain.MAIN; the real SDK requests an ad over the network and can report
     * onAdFailed.
     */
    public void load() {
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                ready = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always plays through and verifies the reward; the real SDK shows a video the user can close
     * early.
     */
    public void show() {
        if (listener == null || !ready) {
            return;
        }
        ready = false;
        listener.onAdShow();
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onPlayCompletion();
                listener.onRewardVerify(true);
                listener.onAdClose(1f);
            }
        });
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public Object getAdDataForKey(String key) {
        return adData.get(key);
    }
}
