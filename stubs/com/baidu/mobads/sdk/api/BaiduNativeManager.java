// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls: a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; its price is the bid floor it was asked for.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private int bidFloor;
    private boolean adReward;

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /**
     * The Baidu SDK uses cacheVideo and timeout; this stub ignores both.
     */
    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo, int timeout) {
        this(context, adPlaceId);
    }

    public void setAppSid(String appSid) {
    }

    public void setAdReward(boolean reward) {
        adReward = reward;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    /**
     * Unlike the Baidu SDK, which requests ads from its server, this stub posts one blank response
     * to the main thread, so onNoAd and onNativeFail never fire.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NativeResponse> list = new ArrayList<>();
                list.add(new BlankNativeResponse(bidFloor, adReward));
                listener.onNativeLoad(list);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<ExpressResponse> list = new ArrayList<>();
                ExpressResponse response = new ExpressResponse(context);
                response.bidFloor = bidFloor;
                list.add(response);
                listener.onNativeLoad(list);
            }
        });
    }
}
