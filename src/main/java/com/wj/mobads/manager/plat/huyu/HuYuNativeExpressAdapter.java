/*
 * Adapts a native express (feed) ad source to CustomAdapter. doLoadAD builds a NativeExpressAgent,
 * using the setting's container when it has one, and a NativeExpressController sized by the
 * setting's express width and height. onAdLoad keeps the first NativeAdView and passes it to
 * setNEView. render() then goes from that view's render listener to the ad's callback and calls
 * onRenderSuccess on the adapter that callback holds; this sets the view again and reports success
 * to the setting. doShowAD shows only a visible ad view, and closing removes the view.
 */
package com.wj.mobads.manager.plat.huyu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.wj.mobads.manager.center.nati.NativeExpressCallback;
import com.wj.mobads.manager.custom.CustomAdapter;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.nativeexpress.NativeAdCallback;
import com.wj.mobads.richmob.nativeexpress.NativeAdView;
import com.wj.mobads.richmob.nativeexpress.NativeExpressAd2;
import com.wj.mobads.richmob.nativeexpress.NativeExpressAgent;
import com.wj.mobads.richmob.nativeexpress.NativeExpressController;
import com.wj.mobads.richmob.nativeexpress.NativeExpressRenderHandler;
import com.wj.mobads.richmob.nativeexpress.NativeExpressStatusListener;
import com.wj.mobads.richmob.process.HuYuNativeExpressListener;
import com.wj.mobads.util.CollectionUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 互娱适配信息流
 */
public class HuYuNativeExpressAdapter extends CustomAdapter {
    /**
     * Replaced on each successful setup and cleared by doDestroy.
     */
    private NativeExpressAgent nativeExpressAd;
    /**
     * First view from the most recent onAdLoad that had views; render() does nothing while this is
     * null.
     */
    private NativeAdView nativeRelative;
    private NativeExpressCallback setting;

    public HuYuNativeExpressAdapter(SoftReference<Activity> ref, NativeExpressCallback setting) {
        super(ref, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        HuYuUtil.initHuYu(this);
        // A null setting fails with "9920" before any agent is built, and the previous agent is
        // left unchanged.
        if (null == setting) {
            handleFailed("9920", "native setting is null");
            return;
        }
        // Without a container the agent is built with the three-argument form.
        if (setting.getAdContainer() == null) {
            nativeExpressAd = new NativeExpressAgent(getActivity(), sdkSupplier.adspotId, this);
        } else {
            nativeExpressAd = new NativeExpressAgent(getActivity(), setting.getAdContainer(), sdkSupplier.adspotId, this);
        }
        nativeExpressAd.slotId = sdkSupplier.contextId;
        // Read outside the try and passed as the controller's size.
        int expressViewWidth = setting.getExpressViewWidth();
        int expressViewHeight = setting.getExpressViewHeight();
        // A Throwable here is dropped, leaving controller null and the ad unshowable.
        try {
            Activity activity = nativeExpressAd.activity;
            ViewGroup container = nativeExpressAd.container;
            String adspotId = nativeExpressAd.placementId;
            String contextId = nativeExpressAd.slotId;
            NativeExpressStatusListener statusListener = new NativeExpressStatusListener(nativeExpressAd);
            HuYuNativeExpressAdapter adapter = nativeExpressAd.adapter;
            RichLog.debug("\u5f00\u59cb\u52a0\u8f7d\u5e7f\u544a");
            HuYuNativeExpressListener listener = new HuYuNativeExpressListener(adapter, statusListener);
            nativeExpressAd.controller = new NativeExpressController(activity, container, listener, adspotId, contextId,
                    expressViewWidth, expressViewHeight);
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void doShowAD() {
        if (nativeExpressAd != null) {
            RichLog.debugWithTag("ArNativeAD1.0", "show");
            try {
                NativeExpressController controller = nativeExpressAd.controller;
                if (controller != null) {
                    NativeExpressAd2 ad = controller.ad;
                    // Nothing happens when no controller or ad exists yet.
                    if (ad != null) {
                        View adView = ad.nativeAdView;
                        // A null view, or one that is INVISIBLE or GONE, leads to onShowError on
                        // the ad instead of show.
                        if (adView != null && adView.getVisibility() == View.VISIBLE) {
                            ad.show();
                        } else {
                            ad.onShowError("\u5e7f\u544a\u5bb9\u5668\u4e3a\u7a7a\u6216\u5e7f\u544a\u5bb9\u5668\u4e0d\u53ef\u89c1");
                        }
                    }
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void doDestroy() {
        // Only the reference is dropped; nativeRelative keeps the last view.
        nativeExpressAd = null;
    }

    /**
     * 信息流Ad加载成功
     */
    public void onAdLoad(List<NativeAdView> list) {
        LogUtil.log(TAG + "onAdLoad");
        // Only the first view is kept. handleSucceed runs even when the list has no views, and
        // nativeRelative then keeps its earlier value.
        if (!CollectionUtils.isEmpty(list)) {
            nativeRelative = list.get(0);
            setNEView(nativeRelative);
        }
        handleSucceed();
    }

    /**
     * 信息流Ad加载失败
     */
    public void onAdError(String error) {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdFailed");
        // Failures use the fixed code "9920".
        handleFailed("9920", error);
    }

    public void onAdShow() {
        LogUtil.log(TAG + "onAdShow");
        handleExposure();
    }

    public void onClick() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClick");
        if (nativeExpressAd != null && null != sdkSupplier) {
            NativeExpressController controller = nativeExpressAd.controller;
            NativeExpressAd2 ad;
            AdResponse.AdItem response;
            int clickCount;
            // callbackClick becomes the ad item's maxCount, or 0 when any link in the chain is
            // missing. handleClick always runs.
            if (controller != null && (ad = controller.ad) != null && (response = ad.adItem) != null) {
                clickCount = response.maxCount;
            } else {
                clickCount = 0;
            }
            sdkSupplier.callbackClick = clickCount;
        }
        handleClick();
    }

    public void onAdDismissed() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClose");
        if (setting != null) {
            setting.adapterDidClosed(sdkSupplier);
        }
        // The view is removed after the setting is told about the close.
        removeADView();
    }

    public void onRenderSuccess(View view) {
        // Replaces the view set at load with the one handed over by the render flow.
        setNEView(view);
        if (setting != null) {
            setting.adapterRenderSuccess(sdkSupplier);
        }
    }

    @Override
    public void render() {
        if (nativeRelative != null) {
            NativeAdView.RenderListener renderListener = nativeRelative.renderListener;
            if (renderListener != null) {
                // 渲染结果经广告回调交给本适配器
                NativeExpressAd2 ad = ((NativeExpressRenderHandler) renderListener).ad;
                NativeAdCallback callback = ad.adListener;
                if (callback != null) {
                    NativeAdView adView = ad.nativeAdView;
                    HuYuNativeExpressListener listener = (HuYuNativeExpressListener) callback;
                    RichLog.debugWithTag("Nativead  NativeApi", "onRenderSuccess");
                    RichLog.debug("\u5e7f\u544a\u6e32\u67d3\u6210\u529f");
                    // Success is reported through the listener's adapter rather than directly on
                    // this object.
                    listener.adapter.onRenderSuccess(adView);
                }
            }
        }
    }

    @Override
    public int getECPM() {
        // The agent's state is reported as the price only when bidding is 2; otherwise -1.
        if (nativeExpressAd != null && sdkSupplier.bidding == 2) {
            return nativeExpressAd.state;
        } else {
            return -1;
        }
    }

    @Override
    public boolean isAdReady() {
        // Readiness is decided entirely by the agent.
        return nativeExpressAd != null && nativeExpressAd.isAdReady();
    }

    @Override
    public void biddingSuccess(long price, long finalPrice) {
        // 竞价成功
    }

    @Override
    public void biddingFailed(String code, int reason, int second, String oReason) {
        // 竞价失败
        try {
            if (this.nativeExpressAd != null) {
                // The reason is passed as a string before code; second and oReason are not used.
                nativeExpressAd.reportLoss(String.valueOf(reason), code);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isClose, int closeCat) {
        // 第三方竞价结果上报
        if (nativeExpressAd != null) {
            NativeExpressController controller = nativeExpressAd.controller;
            if (controller != null) {
                // closeCat is not used.
                controller.reportClose(isClose);
            }
        }
    }
}
