/*
 * Adapts an AdSdkNative express ad to the mediation custom native loader. load creates the SDK ad
 * on a pool thread and sizes it from the slot. On success it wraps the first returned
 * AdNativeExpress in a RichmobNativeExpressAd and passes it to callLoadSuccess as a one-element
 * list. The adSdkNative and richmobNativeExpressAd fields are shared between load, the SDK
 * callbacks and receiveBidResult.
 */
package com.hy.mobads.gromore;

import com.jt.gm.adapter.ThreadUtils;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.wj.mobads.AdSdkNative;
import com.wj.mobads.listener.OnAdSdkNativeListener;
import com.wj.mobads.manager.center.nati.AdNativeExpress;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.utils.ScreenUtil;
import com.wj.mobads.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RichmobCustomNativeLoader extends MediationCustomNativeLoader {

    /**
     * Created inside load's pool task. receiveBidResult does nothing while this field is null.
     */
    private AdSdkNative adSdkNative;
    /**
     * Built in onAdSucceed, and replaced on every later success. The click, close and exposure
     * callbacks forward to it only after it exists.
     */
    private RichmobNativeExpressAd richmobNativeExpressAd;

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {

        getAdm();
        getExtraDataNoParse();
        try {
            // If the task runs on another thread, exceptions thrown inside run bypass the catch
            // below, which only covers the submission itself.
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    // A context that is not an Activity, including null, fails the load with
                    // ERROR_PARAM before any SDK ad is created.
                    if (!(context instanceof Activity)) {
                        callLoadFail(RichmobCustomConstant.ERROR_PARAM, "请传入Activity对象");
                        return;
                    }
                    Activity activity = (Activity) context;
                    adSdkNative = new AdSdkNative(activity,
                            serviceConfig.getADNNetworkSlotId(), new OnAdSdkNativeListener() {
                        @Override
                        public void onAdClicked() {
                            // Click, close and exposure events that arrive before onAdSucceed has
                            // built the wrapper are dropped.
                            if (null != richmobNativeExpressAd) {
                                richmobNativeExpressAd.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (null != richmobNativeExpressAd) {
                                richmobNativeExpressAd.onAdClose();
                            }
                        }

                        @Override
                        public void onAdExposure() {
                            if (null != richmobNativeExpressAd) {
                                richmobNativeExpressAd.onAdShow();
                            }
                        }

                        // Load failures reach the mediation layer as ERROR_NO_AD with the SDK's
                        // message.
                        @Override
                        public void onAdFailed(AdError adError) {
                            callLoadFail(RichmobCustomConstant.ERROR_NO_AD, adError.msg);
                        }

                        // Render results are not forwarded, so only load success or failure
                        // reaches the mediation layer.
                        @Override
                        public void onAdRenderFailed() {

                        }

                        @Override
                        public void onAdRenderSuccess() {

                        }

                        @Override
                        public void onAdSucceed(List<AdNativeExpress> list) {
                            // An empty result is reported as ERROR_NO_AD instead of as a success
                            // with no ads.
                            if(CollectionUtils.isEmpty(list)) {
                                callLoadFail(RichmobCustomConstant.ERROR_NO_AD, "没有返回数据");
                                return;
                            }
                            List ads = new ArrayList<>();
                            // Only the first entry is wrapped, so three returned ads still yield a
                            // single mediation ad.
                            AdNativeExpress adNativeExpress = list.get(0);
                            richmobNativeExpressAd = new RichmobNativeExpressAd(context, adNativeExpress);
                            if(isClientBidding()) {
                                double price = Double.parseDouble(adSdkNative.getECPM());
                                // Negative prices are clamped to 0.0, so an eCPM of "-3" reports
                                // 0.0. A null or non-numeric eCPM makes parseDouble throw on the
                                // line above, and then no success is reported.
                                if(price < 0) {
                                    price = 0.0;
                                }
                                richmobNativeExpressAd.setBiddingPrice(price);
                            }
                            ads.add(richmobNativeExpressAd);
                            callLoadSuccess(ads);
                        }
                    });

                    // The slot's accepted express width and height go through dip2pxC and are
                    // applied to the ad before load is called.
                    int width = ScreenUtil.dip2pxC(context, adSlot.getExpressViewAcceptedWidth());
                    int height = ScreenUtil.dip2pxC(context, adSlot.getExpressViewAcceptedHeight());
                    adSdkNative.setViewAcceptedSize(width, height);
                    adSdkNative.load();
                }
            });
        } catch (Exception e) {
            // The failure is reported as ERROR_AD with the exception's message, which may be null.
            callLoadFail(RichmobCustomConstant.ERROR_AD, e.getMessage());
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int errorCode, @Nullable Map<String, Object> extra) {
        // A loss sends winPrice truncated to int, so 8.7 becomes 8. A win calls notifyBidWin.
        // errorCode and extra are not read.
        if (adSdkNative != null && !isWin) {
            adSdkNative.notifyBidFailed((int)winPrice);
        }

        if ( adSdkNative != null && isWin) {
            adSdkNative.notifyBidWin();
        }
    }

}
