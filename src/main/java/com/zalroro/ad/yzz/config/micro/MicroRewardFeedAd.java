package com.zalroro.ad.yzz.config.micro;

import android.app.Activity;
import android.os.Bundle;

/**
 * 激励信息流回调广告Controller类
 *
 */
public interface MicroRewardFeedAd {
    /**
     * 设置回调流信息流广告交互的监听器
     *
     * @param listener RewardFeedListener监听器
     */
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /**
     * 广告是否准备好的
     *
     * @return true 广告已经准备好
     */
    boolean isReady();

    /**
     * 展示信息广告，注意可能没有准备好的时候展示，需要根据`isReady`返回值判断
     *
     * @param activity Activity
     */
    void showRewardFeedAd(final Activity activity);

    /**
     * RewardList回调的interface对象
     */
    interface RewardAdInteractionListener {

        /**
         * 回调功能广告的错误
         */
        void openFeedError();

        /**
         * 回调功能广告展示结果
         *
         * @param reward reward 广告具体本次所得奖励
         */
        void onRewardArrived(final boolean isValid, final int reward, Bundle extraInfo);

        /**
         * 回调功能广告关闭事件
         */
        void onAdClose();

        /**
         * 回调功能广告内容展示了
         */
        void onAdShow();

        /**
         * 回调功能广告内容展示结束了
         */
        void onFeedComplete();

        /**
         * 回调功能广告内容被点击
         */
        void onAdClick();

    }

}
