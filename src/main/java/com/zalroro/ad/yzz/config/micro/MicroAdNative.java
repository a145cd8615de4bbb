package com.zalroro.ad.yzz.config.micro;

import com.zalroro.ad.yzz.config.AdBidCallback;

/**
 * 广告加载类，用于请求广告
 *
 */
public interface MicroAdNative {

    /**
     * 加载信息流的广告
     */
    void loadRewardFeedAd(AdSlot adSlot, RewardFeedAdListener listener, AdBidCallback adBidCallback);

    /**
     * 激励信息流回调接口
     */
    interface RewardFeedAdListener {

        /**
         * 当激励信息流加载有效，会回调这个方法，返回的gfRewardFeedAd对象就是广告对象
         *
         * @param gfRewardFeedAd 广告对象
         */
        void onRewardFeedAdLoad(MicroRewardFeedAd gfRewardFeedAd);

        /**
         * 加载激励信息流错误回调
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onError(int code, String message);

        /**
         * 激励信息流缓存完成
         *
         * @param gfRewardFeedAd 广告对象
         */
        void onRewardFeedCached(MicroRewardFeedAd gfRewardFeedAd);
    }
}
