/*
 * Wraps an express native feed ad from the adprof SDK in CustomAdapter. After BlkUtil.initAD
 * succeeds, the request is sized from the callback's express width and height. NativeAd then loads
 * a list, of which only the first item is kept in nativeAdData. That item's feed view is
 * registered through setNEView and its event listener is attached before handleSucceed runs.
 * doShowAD later adds that same view to the container. The nativeAd field drives readiness,
 * bidding notices, price and destroy; destroy clears nativeAd but leaves nativeAdData set.
 */
package com.wj.mobads.manager.plat.blk;

import android.app.Activity;
import android.view.View;

import com.adprof.sdk.api.AdError;
import com.adprof.sdk.api.AdRequest;
import com.adprof.sdk.api.NativeAd;
import com.adprof.sdk.api.NativeAdAllEventListener;
import com.adprof.sdk.api.NativeAdData;
import com.adprof.sdk.api.NativeAdLoadListener;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.nati.NativeExpressCallback;
import com.wj.mobads.manager.custom.CustomAdapter;
import com.wj.mobads.manager.plat.baidu.AdErrorLogHelper;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class BlkNativeExpressAdapter extends CustomAdapter {

    private NativeAd nativeAd;
    private NativeExpressCallback setting;
    /**
     * Holds the first item of the latest load; its feed view is both registered on load and added
     * on show.
     */
    private NativeAdData nativeAdData;

    public BlkNativeExpressAdapter(SoftReference<Activity> softReference, NativeExpressCallback setting) {
        super(softReference, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        BlkUtil.initAD(this, new BlkUtil.InitListener() {
            @Override
            public void success() {
                // Width and height come from the callback, so the SDK builds its view at the size
                // the caller asked for.
                AdRequest adRequest = new AdRequest.Builder()
                        .setCodeId(sdkSupplier.adspotId)
                        .setWidth(setting.getExpressViewWidth())
                        .setHeight(setting.getExpressViewHeight())
                        .setIsExpressAd(true)
                        .build();

                nativeAd = new NativeAd(adRequest, new NativeAdLoadListener() {
                    @Override
                    public void onAdError(AdError adError) {
                        LogUtil.logError(TAG + "onAdError reason: " + adError.getErrorCode() + ": " + adError.getMessage());
                        handleFailed("9931", adError.getErrorCode() + ": " + adError.getMessage());
                    }

                    @Override
                    public void onAdLoad(List<NativeAdData> list) {
                        // A null or empty list and a null first item both fail with "9931" and
                        // "native ad is null". Items after the first are dropped.
                        if (list != null && list.size() > 0) {
                            nativeAdData = list.get(0);
                            if (nativeAdData == null) {
                                handleFailed("9931", "native ad is null");
                                return;
                            }
                            View view = nativeAdData.getFeedView();
                            // The view is handed to the base class before success is reported.
                            setNEView(view);

                            // Close, click, exposure and render-failure events are wired on the ad
                            // item, not on the NativeAd loader.
                            nativeAdData.setNativeAdEventListener(new NativeAdAllEventListener() {
                                @Override
                                public void onAdClose(View view) {
                                    AdLogHelper.log(new StringBuilder(), TAG, "onAdClose");
                                    if (setting != null) {
                                        setting.adapterDidClosed(sdkSupplier);
                                    }
                                }

                                @Override
                                public void onAdClicked() {
                                    AdLogHelper.log(new StringBuilder(), TAG, "onAdClicked");
                                    handleClick();

                                }

                                @Override
                                public void onAdExposed() {
                                    AdLogHelper.log(new StringBuilder(), TAG, "onAdExposed");
                                    handleExposure();

                                }

                                @Override
                                public void onAdRenderFail(AdError adError) {
                                    String errorMsg = LogMessageBuilder.newBuilder("信息流广告渲染错误 ,code =").append(adError.getErrorCode()).append(" extra ").append(adError.getMessage()).toString();
                                    AdErrorLogHelper.log(new StringBuilder(), TAG, "onAdRenderFail", errorMsg);
                                    // A render failure first tells the callback through
                                    // adapterRenderFailed, then reports failure code "9915".
                                    if (setting != null) {
                                        setting.adapterRenderFailed(sdkSupplier);
                                    }
                                    handleFailed("9915", errorMsg);
                                }
                            });
                            // Success is reported only once the view is stored and the listener is
                            // attached.
                            handleSucceed();
                        } else {
                            handleFailed("9931", "native ad is null");
                        }
                    }
                });
                nativeAd.loadAd();
            }

            @Override
            public void fail(String code, String message) {

                handleFailed(code, message);
            }
        });
    }

    @Override
    public void doShowAD() {
        try {
            // Requires the loader to be ready and an item to be stored; an exception from the SDK
            // or from addADView is swallowed.
            if (nativeAd != null && nativeAd.isReady() && nativeAdData != null) {
                addADView(nativeAdData.getFeedView());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void doDestroy() {
        // Releases the SDK ad and nulls the field, so afterwards isAdReady is false, getECPM
        // returns -1 and bidding notices are skipped.
        if (nativeAd != null) {
            nativeAd.destroyAd();
            nativeAd = null;
        }
    }

    /**
     * Does nothing; the view that is shown is the one taken from getFeedView at load time.
     */
    @Override
    public void render() {
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isWin, int ecpm) {
    }


    @Override
    public void biddingSuccess(long firstPrice, long highestLossPrice) {
        try {
            if (nativeAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("win_first_price", firstPrice);
                data.put("win_highest_loss_price", highestLossPrice);
                nativeAd.sendWinNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void biddingFailed(String adspotId, int lossFirstPrice, int winFirstPrice, String winAdspotId) {
        try {
            if (nativeAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("loss_first_price", lossFirstPrice);
                // Same fixed loss reason of 100 as the other ad types; the winner's price and id
                // are not sent.
                data.put("loss_reason", 100);
                nativeAd.sendLossNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isAdReady() {
        return nativeAd != null && nativeAd.isReady();
    }

    @Override
    public int getECPM() {
        // Returns the SDK price only in bidding mode 2, otherwise -1.
        if (nativeAd != null && sdkSupplier.bidding == 2) {
            return nativeAd.getBidPrice();
        }
        return -1;
    }
}
