/*
 * Controls one reward feed ad built from a PageOptions. The caller sets an interaction listener,
 * checks isReady and calls showRewardFeedAd with an Activity. The listener and event tracking are
 * private, so the static getListener and dispatchTrackEvent give the reward callback a way to
 * reach them. Each public method passes a fixed key and its arguments to a static helper.
 */
package com.zalroro.ad.yzz.config.micro;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.PageOptions;

import java.util.Map;

/**
 * 激励信息流回调广告Controller类
 * 实现激励信息流的广告展示
 *
 */
public class MicroRewardFeedAdImpl implements MicroRewardFeedAd {
    private static final String TAG = "MicroRewardFeedAdImpl";
    private final PageOptions mOptions;
    /**
     * Starts as an empty string rather than null.
     */
    private String mSceneId = "";

    /**
     * Null until setRewardAdInteractionListener is called; getListener returns whatever this holds
     * for the reward callback.
     */
    private MicroRewardFeedAd.RewardAdInteractionListener mListener;

    /**
     * The options are final and fixed for the life of this ad.
     */
    public MicroRewardFeedAdImpl(final PageOptions options) {
        mOptions = options;
    }

    // Gives the reward callback access to the listener.
    public static MicroRewardFeedAd.RewardAdInteractionListener getListener(MicroRewardFeedAdImpl impl) {
        return (MicroRewardFeedAd.RewardAdInteractionListener) A0e441261900a35f199a5577b926bef834f80ec68.l(-14561, null,
                impl);
    }

    // Gives the reward callback access to trackEvent.
    public static void dispatchTrackEvent(MicroRewardFeedAdImpl impl, String event, Map args) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14564, null, impl, event, args);
    }

    @Override
    public boolean isReady() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14590, this, null);
    }

    @Override
    public void setRewardAdInteractionListener(MicroRewardFeedAd.RewardAdInteractionListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14589, this, listener);
    }

    @Override
    public void showRewardFeedAd(final Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14592, this, activity);
    }

    private void trackEvent(final String event, final Map<String, String> args) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14563, this, event, args);
    }

}
