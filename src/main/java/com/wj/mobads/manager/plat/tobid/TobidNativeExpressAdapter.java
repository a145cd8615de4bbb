/*
 * Loads a template-rendered feed ad through the WindMill SDK and places its view in the container
 * managed by the base adapter. After TobidUtil.initAD succeeds, doLoadAD requests an ad sized to
 * the callback's express view width and keeps the first returned WMNativeAdData. It wires
 * exposure, click, error, render and dislike events to the base class hooks and to the
 * NativeExpressCallback, renders express ads, and then reports success. doShowAD adds the stored
 * express view, and doDestroy releases both the loader and the ad data.
 */
package com.wj.mobads.manager.plat.tobid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.wj.mobads.manager.center.nati.NativeExpressCallback;
import com.wj.mobads.manager.custom.CustomAdapter;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.manager.utils.ScreenUtil;
import com.wj.mobads.util.CollectionUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模版信息流
 */
public class TobidNativeExpressAdapter extends CustomAdapter {

    /**
     * The loader and the chosen ad are held separately. getECPM reads the loader's cache, while
     * readiness and showing use nativeAdData.
     */
    private WMNativeAd nativeExpressAd;
    private WMNativeAdData nativeAdData;
    private NativeExpressCallback setting;

    public TobidNativeExpressAdapter(SoftReference<Activity> contextSoftReference
            , NativeExpressCallback setting) {
        super(contextSoftReference, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        TobidUtil.initAD(this, new TobidUtil.InitListener() {
            @Override
            public void success() {
                Map<String, Object> options = new HashMap<>();
                // The width from the callback goes through px2dip before it reaches the SDK, and
                // the height is passed as 0. setting is used here without a null check, so this
                // adapter needs a non-null callback even though the handlers below check it.
                options.put("ad_key_width", ScreenUtil.px2dip(getActivity(), setting.getExpressViewWidth()));
                options.put("ad_key_height", 0);

                WMNativeAdRequest request = new WMNativeAdRequest(sdkSupplier.adspotId, null, 1, options);
                nativeExpressAd = new WMNativeAd(getActivity(), request);

                nativeExpressAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
                    @Override
                    public void onFeedAdLoad(String placementId) {
                        List<WMNativeAdData> adList = nativeExpressAd.getNativeADDataList();
                        // A load callback with a null or empty list is treated as a failure with
                        // code "9901" and an empty message. Otherwise only the first entry is
                        // used.
                        if (adList != null && adList.size() > 0) {
                            WMNativeAdData adData = adList.get(0);
                            nativeAdData = adData;
                            nativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {

                                @Override
                                public void onADExposed(AdInfo adInfo) {
                                    AdLogHelper.log(new StringBuilder(), TAG, "onADExposed");
                                    handleExposure();
                                }

                                @Override
                                public void onADRenderSuccess(AdInfo adInfo, View windMillNativeAdView, float width, float height) {
                                    if (setting != null) {
                                        setting.adapterRenderSuccess(sdkSupplier);
                                    }
                                }

                                @Override
                                public void onADClicked(AdInfo adInfo) {
                                    AdLogHelper.log(new StringBuilder(), TAG, "onADClicked");
                                    handleClick();
                                }

                                @Override
                                public void onADError(AdInfo adInfo, WindMillError windMillError) {
                                    LogUtil.error(TAG + "" );
                                    handleFailed(windMillError.getErrorCode(), windMillError.getMessage());
                                }

                            });

                            nativeAdData.setDislikeInteractionCallback(getActivity(), new WMNativeAdData.DislikeInteractionCallback() {

                                @Override
                                public void onSelected(int index, String reason, boolean enforce) {
                                    AdLogHelper.log(new StringBuilder(), TAG, " onDislikeClicked ");
                                    if (setting != null) {
                                        setting.adapterDidClosed(sdkSupplier);
                                    }
                                    removeADView();
                                }

                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                            // Only express ads are rendered and passed to setNEView. A non-express
                            // result still reaches handleSucceed without any view being set.
                            if (nativeAdData.isExpressAd()) {
                                nativeAdData.render();
                                View nativeAdView = nativeAdData.getExpressAdView();
                                setNEView(nativeAdView);
                            }

                            // Success is reported without waiting for onADRenderSuccess.
                            handleSucceed();

                        } else {
                            handleFailed("9901", "");
                        }
                    }


                    @Override
                    public void onError(WindMillError error, String placementId) {
                        LogUtil.error(TAG + "onError" );
                        handleFailed(error.getErrorCode(), error.getMessage());
                    }
                });
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });
    }

    @Override
    public void doShowAD() {
        // The view is read again from nativeAdData at show time. Nothing happens when the ad is
        // missing or not ready.
        if (nativeAdData != null && nativeAdData.isReady()) {
            addADView(nativeAdData.getExpressAdView());
        }
    }

    @Override
    public void render() {

    }

    @Override
    public boolean isAdReady() {
        return nativeAdData != null && nativeAdData.isReady();
    }

    @Override
    public int getECPM() {
        // Same rule as the other WindMill adapters: the result is -1 unless bidding is 2 and the
        // loader's first cached ad has a price string. For example, "8.5" becomes 8.
        int price = -1;
        if (nativeExpressAd != null && sdkSupplier.bidding == 2) {
            List<AdInfo> list = nativeExpressAd.checkValidAdCaches();
            if (CollectionUtils.isEmpty(list)) {
                return -1;
            }

            String priceStr = list.get(0).geteCPM();
            if (TextUtils.isEmpty(priceStr)) {
                return -1;
            }

            if (priceStr.contains(".")) {
                price = (int) Double.parseDouble(priceStr);
            } else {
                price = Integer.parseInt(priceStr);
            }
        }
        return price;
    }

    @Override
    public void biddingSuccess(long winnerPrice, long loserPrice) {
    }

    @Override
    public void biddingFailed(String bidder, int ecpmlevel, int win, String token) {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean success, int sdkCheckPrice) {

    }


    @Override
    public void doDestroy() {
        // Each object is destroyed on its own because either may still be null, depending on how
        // far loading got. The fields are not cleared afterwards.
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }
}
