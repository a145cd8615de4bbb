/*
 * Loads interstitial ads in price stages. requestAds fetches a config and keeps the first group's
 * stages and its optional fallback items. loadNextStage then creates one InterstitialAdCenter per
 * item of the current stage and calls loadOnly on each, with a stage timer on the main-thread
 * handler. Each load answer, or the timer, marks a holder as finished. Once every holder is
 * finished, pickWinner picks the highest price among successful loads, notifies the listener,
 * reports win or loss to every center, and shows the ad if loadAndShow was used. If a stage yields
 * nothing, the next stage is tried; when no stages remain the listener gets error "9919".
 */
package com.wj.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wj.mobads.entity.AdConfigItem;
import com.wj.mobads.entity.AdGroup;
import com.wj.mobads.entity.AdPriceEntity;
import com.wj.mobads.entity.AdResponse;
import com.wj.mobads.entity.AdStage;
import com.wj.mobads.listener.OnAdSdkInterstitialListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.inter.InterstitialAdCenter;
import com.wj.mobads.manager.center.inter.InterstitialAdListener2;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.util.AdListJson;
import com.wj.mobads.water.AdHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 插屏广告接口
 */
public final class AdSdkInterstitial {

    public Activity activity;
    public String placementId;
    /**
     * Set by the stage timer; while true, load callbacks of the current stage are ignored. Reset
     * when the next stage starts.
     */
    public boolean stageTimedOut = false;
    /**
     * Runs the stage timeout on the main thread; loadNextStage clears its pending messages before
     * posting, so only one timer is pending at a time.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * stageAds is the current stage's own item list, to which fallbackAds are appended.
     */
    public ArrayList<AdConfigItem> stageAds, fallbackAds;
    /**
     * Keyed by supplier id, so two items with the same id in one stage leave only the later center
     * to be waited on.
     */
    public HashMap<String, AdHolder> adHolders = new HashMap<>();
    public OnAdSdkInterstitialListener listener;
    public AdResponse adResponse;
    /**
     * pickWinner shows the winner itself only when this is false, which is set by loadAndShow.
     */
    public boolean loadOnly = true;
    /**
     * Makes the winner notification, reports and win/loss calls happen at most once per object.
     */
    public boolean biddingReported = false;

    /**
     * Stages still to try, consumed from the front.
     */
    public ArrayList<AdStage> stages = new ArrayList<>();

    /**
     * One entry per successful real-time-bid supplier each time pickWinner scans; entries are
     * added across stages and not cleared in this class.
     */
    public ArrayList<AdPriceEntity> biddingRecords = new ArrayList<>();

    /**
     * The winner's holder key, center and supplier; all stay null until pickWinner finds a
     * successful load.
     */
    public String selectedKey;
    public InterstitialAdCenter selectedAd;
    public SdkSupplier selectedSupplier;

    /**
     * Marks the holder as answered, keeps the success flag in adShowing and stores the supplier so
     * pickWinner can price it. pickWinner runs even if the id has no holder, but returns early
     * while others are pending.
     */
    public static void onSupplierResult(AdSdkInterstitial ad, SdkSupplier supplier, boolean result) {
        LogUtil.log("当前加载广告是否成功 " + result + "" + supplier);
        AdHolder adHolder = ad.adHolders.get(supplier.id);
        if (adHolder != null && adHolder.center != null) {
            adHolder.center.adLoaded = true;
            adHolder.center.adShowing = result;
            adHolder.supplier = supplier;
        }
        LogUtil.log("广告加载完成，执行广告加载 " + supplier);
        ad.pickWinner();
    }

    /**
     * Holders that have not answered get adLoaded set but keep a null supplier, so pickWinner can
     * finish the stage while excluding them from winning.
     */
    private void onStageTimeout() {
        boolean timeout = false;
        this.stageTimedOut = true;
        // ads that have not answered yet count as finished
        for (Map.Entry<String, AdHolder> entry : this.adHolders.entrySet()) {
            if (entry.getValue() != null && entry.getValue().supplier == null) {
                entry.getValue().center.adLoaded = true;
                timeout = true;
            }
        }
        // pickWinner runs only if something was still pending; otherwise the stage already
        // finished through the callbacks.
        if (timeout) {
            LogUtil.log("广告超时，执行广告加载");
            pickWinner();
        }
    }

    /**
     * Example: stages [A (timeout 3000), B] becomes [B], a 3000 ms timer starts, and A's items
     * begin loading.
     */
    public final void loadNextStage() {
        if (stages.size() > 0) {
            stageAds = stages.get(0).items;
            if (fallbackAds != null && fallbackAds.size() > 0 && stageAds != null) {
                // Fallback items join every stage they are appended to, competing with that
                // stage's own suppliers.
                stageAds.addAll(fallbackAds);
            }
            long stageTime = stages.get(0).timeout;
            stages.remove(0);
            stageTimedOut = false;
            final AdSdkInterstitial ad = this;
            // Cancels the previous stage's timer so it cannot mark this stage's holders as
            // finished early.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> ad.onStageTimeout(), stageTime);
            if (stageAds != null && stageAds.size() > 0) {
                LogUtil.log("清除当前阶梯下所有广告");
                // Results of the previous stage must not count in this stage's pick.
                adHolders.clear();
                for (AdConfigItem item : stageAds) {
                    InterstitialAdCenter center = new InterstitialAdCenter(activity, new InterstitialListenerBridge() {
                        @Override
                        public void onLoadFailed(AdError error, SdkSupplier supplier) {
                            LogUtil.log(error != null ? error.msg : "");
                            // Answers arriving after the timeout are dropped; the timeout already
                            // let pickWinner decide.
                            if (stageTimedOut) return;
                            if (adHolders.containsKey(supplier.id)) {
                                onSupplierResult(ad, supplier, false);
                            }
                        }

                        @Override
                        public void onLoadSuccess(SdkSupplier supplier) {
                            if (stageTimedOut) return;
                            if (adHolders.containsKey(supplier.id)) {
                                onSupplierResult(ad, supplier, true);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            // Forwards the event only while the winner's key is among the current
                            // holders; keys are unique, so the listener gets it at most once.
                            for (Map.Entry<String, AdHolder> entry : adHolders.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), selectedKey)) {
                                    listener.onAdClicked();
                                }
                            }
                        }

                        @Override
                        public void onAdClose() {
                            for (Map.Entry<String, AdHolder> entry : adHolders.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), selectedKey)) {
                                    listener.onAdClose();
                                }
                            }
                        }

                        @Override
                        public void onAdExposure() {
                            for (Map.Entry<String, AdHolder> entry : adHolders.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), selectedKey)) {
                                    listener.onAdExposure();
                                }
                            }
                        }
                    });
                    // The holder is registered before setData and loading, so a callback fired
                    // during loading already passes the containsKey check.
                    adHolders.put(item.supplierId, new AdHolder(center));
                    LogUtil.log( "" + item.supplierId);
                    center.setData(AdInitConfig.getRuleSingleData(placementId, adResponse, item));
                    center.loadOnly();
                }
            } else {
                LogUtil.log("当前阶梯广告数据为空，继续请求下一阶梯");
                // An empty stage moves on at once; if it was the last, the recursive call reports
                // "9919".
                loadNextStage();
            }

        } else {
            if (listener != null) {
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }

    /**
     * Returns early until every holder of the stage has answered or timed out, so it runs its
     * selection only once the stage is complete.
     */
    public final void pickWinner() {
        // wait until every ad of the stage has answered
        for (AdHolder adHolder : adHolders.values()) {
            if (!adHolder.center.adLoaded) {
                return;
            }
        }
        // Starting at -1 lets any price of 0 or more win. Example: a bid at price 120 then a fixed
        // supplier with priceFloor 100 gives 120; on a tie the holder met first in map order is
        // kept.
        int maxPrice = -1;
        for (Map.Entry<String, AdHolder> entry : adHolders.entrySet()) {
            InterstitialAdCenter center = entry.getValue().center;
            SdkSupplier supplier = entry.getValue().supplier;
            if (supplier != null && center.adShowing)
                if (supplier.bidding == 2) {
                    LogUtil.log("" + maxPrice + "" + supplier);
                    AdPriceEntity price = new AdPriceEntity();
                    price.mediaAdId = supplier.mediaAdId;
                    price.adspotId = supplier.adspotId;
                    price.price = supplier.price;
                    price.supplierId = supplier.id;
                    biddingRecords.add(price);
                    if (supplier.price > maxPrice) {
                        maxPrice = supplier.price;
                        selectedAd = center;
                        selectedKey = entry.getKey();
                        selectedSupplier = supplier;
                    }
                } else {
                    LogUtil.log("" + maxPrice + "" + supplier);
                    if (supplier.priceFloor > maxPrice) {
                        maxPrice = supplier.priceFloor;
                        selectedAd = center;
                        selectedKey = entry.getKey();
                        selectedSupplier = supplier;
                    }
                }
        }
        if (selectedAd != null) {
            if (!biddingReported) {
                biddingReported = true;
                listener.onAdSucceed();

                // Track event type 3 is sent for the chosen supplier.
                ApiClient.reportTrackAsync(AdInitConfig.getAppId(), selectedSupplier.mediaAdId,
                        selectedSupplier.adspotId, 3, "", selectedSupplier, null);
                LogUtil.log("" + selectedKey);
                for (Map.Entry<String, AdHolder> entry : adHolders.entrySet()) {
                    AdInstance instance = entry.getValue().center;
                    // Every center gets the winning price, the winner as success and all others as
                    // failure together with the winner's tag and adspot.
                    int cashPrice = selectedSupplier.bidding == 2 ?
                            selectedSupplier.price : selectedSupplier.priceFloor;
                    if (TextUtils.equals(selectedKey, entry.getKey()))
                        instance.biddingSuccess(cashPrice, 0L);
                    else
                        instance.biddingFailed(selectedSupplier.tag, cashPrice, 1, selectedSupplier.adspotId);

                }

                // winStatus 2 marks the winner's record(s) in the price report.
                for (AdPriceEntity price : biddingRecords) {
                    if (TextUtils.equals(price.supplierId, selectedKey)) {
                        price.winStatus = 2;
                    }
                }
                String priceEntityStr = AdListJson.toJson(biddingRecords);
                if (!TextUtils.isEmpty(priceEntityStr)) {
                    ApiClient.reportPrice(priceEntityStr);
                }
                if (!loadOnly) {
                    show();
                }
            }
        } else {
            // No successful load in this stage: try the next, otherwise fail with "9919".
            if (stages.size() > 0) {
                LogUtil.log("上一阶梯无广告返回，继续请求下一阶梯");
                loadNextStage();
            } else {
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }


    /**
     * Only stores its arguments; nothing loads until load or loadAndShow.
     */
    public AdSdkInterstitial(Activity activity, String adsId, OnAdSdkInterstitialListener listener) {
        this.activity = activity;
        this.placementId = adsId;
        this.listener = listener;
    }

    public final void requestAds() {
        // Asynchronous; only the first group of the response is used, and an empty group list
        // fails with "9919".
        ApiClient.requestAdConfig(AdInitConfig.getAppId(), placementId, new ApiClient.AdConfigCallback() {
            @Override
            public void onSuccess(AdResponse response) {
                adResponse = response;
                if (CollectionUtils.isEmpty(response.groups)) {
                    if (listener != null) {
                        listener.onAdFailed(AdError.parseErr("9919", ""));
                    }
                    return;
                }
                AdGroup group = adResponse.groups.get(0);
                if (group.stages != null) stages.addAll(group.stages);
                if (group.fallbackStage != null && !CollectionUtils.isEmpty(group.fallbackStage.items)) {
                    fallbackAds = group.fallbackStage.items;
                }
                loadNextStage();
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    listener.onAdFailed(new AdError("9918", msg));
                }
            }
        });
        // Track event type 2 is sent right away, whatever the config request returns.
        ApiClient.reportTrackAsync(AdInitConfig.getAppId(), placementId,
                null, 2, "", null, null);
    }

    /**
     * Returns "" before a winner, "-1" when boxType is 2, else the winning price times
     * divideRatio, truncated: price 150 with ratio 0.8 gives "120".
     */
    public String getECPM() {
        String ecpm = "";
        if (selectedSupplier != null) {
            if (selectedSupplier.boxType == 2)
                return "-1";
            int realPrice = selectedSupplier.bidding == 2 ?
                    selectedSupplier.price : selectedSupplier.priceFloor;
            ecpm = String.valueOf((int) (realPrice * selectedSupplier.divideRatio));
        }
        return ecpm;
    }

    /**
     * False until a winner exists; then the winning center decides.
     */
    public boolean isAdReady() {
        if (selectedAd != null) {
            return selectedAd.isAdReady();
        }
        return false;
    }

    /**
     * The winner is kept for a later show call.
     */
    public void load() {
        loadOnly = true;
        requestAds();
    }

    public void loadAndShow() {
        loadOnly = false;
        requestAds();
    }

    /**
     * 通知广告对象明确获得了竞价结果
     *
     * @param bidSuccssPrice 用户参与竞价成功的价格
     */
    public void notifyBidFailed(int bidSuccssPrice) {
        //竞价结果返回失败，获取用户参与竞价的价格为失败的价格
        if (selectedSupplier != null) {
            // The price is stored on the supplier before track event 201 is sent.
            selectedSupplier.bidSuccssPrice = bidSuccssPrice;
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), selectedSupplier.mediaAdId,
                    selectedSupplier.adspotId, 201, "", selectedSupplier, "");
        }
        if (selectedAd != null)
            selectedAd.thirdPlatformBidResult(false, bidSuccssPrice);
    }

    /**
     * getECPM is non-empty whenever selectedAd is set, so the parsed value is the winner's price
     * or -1; a parse failure is swallowed.
     */
    public void notifyBidWin() {
        try {
            if (selectedAd != null) {
                selectedAd.thirdPlatformBidResult(true, Integer.parseInt(getECPM()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing before a winner has been picked.
     */
    public void show() {
        if (selectedAd != null) selectedAd.show();
    }

    /** The listener its interstitial centers get. */
    public abstract class InterstitialListenerBridge implements InterstitialAdListener2 {
    }
}
