// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served), with the members com/wj calls (the
// mediation part has its own copy to merge): a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
// Showing the blank video plays it through: start, end, reward, dismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public class KsRewardVideoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean enable = true;
    public long bidEcpm = -1;
    public AdExposureFailedReason exposureFailedReason;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extra);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int rewardType);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdEnable() {
        return enable;
    }

    public int getECPM() {
        return -1;
    }

    public void setBidEcpm(long ecpm, long lossEcpm) {
        bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        exposureFailedReason = reason;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        if (!enable) {
            listener.onVideoPlayError(-1, 0);
            return;
        }
        enable = false;
        listener.onVideoPlayStart();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
}
