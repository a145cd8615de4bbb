/*
 * Runs a banner waterfall for one placement. requestAds fetches the config and keeps the first
 * group's stages and fallback items. loadNextStage then starts every item of the head stage at
 * once, each through its own BannerAdInstance keyed by supplier id. Each load result, or the stage
 * timeout, marks instances finished and calls selectWinner, which waits until all are finished and
 * then picks the highest price among the successful ones. A winner triggers a single onAdSucceed,
 * bidding-result calls and price reports; no winner moves to the next stage, and with no stages
 * left the listener gets error 9919.
 */
package com.wj.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wj.mobads.entity.AdConfigItem;
import com.wj.mobads.entity.AdGroup;
import com.wj.mobads.entity.AdPriceEntity;
import com.wj.mobads.entity.AdResponse;
import com.wj.mobads.entity.AdStage;
import com.wj.mobads.listener.OnAdSdkBannerListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.banner.BannerAdInstance;
import com.wj.mobads.manager.center.banner.BannerAdListener;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.AdListJson;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.water.WaterfallItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 横幅广告入口类
 *
 */
public final class AdSdkBanner {

    public Activity activity;
    public String posId;
    public OnAdSdkBannerListener listener;
    public AdResponse adResponse;
    public BannerAdInstance winnerAd;
    /**
     * Supplier-id key of the current winner in supplierAds; exposure, close and click events are
     * forwarded only while this key is present in the map.
     */
    public String winnerKey;
    public SdkSupplier winnerSupplier;
    //按广告源ID保存当前阶梯的广告
    public HashMap<String, WaterfallItem> supplierAds = new HashMap<>();
    public ViewGroup container;
    /**
     * Set by the stage timeout so later load callbacks from that stage are dropped; reset to false
     * when a stage starts.
     */
    public boolean stageEnded = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When false, selectWinner calls show as soon as a winner is chosen; load sets it true and
     * loadAndShow sets it false.
     */
    public boolean autoShow = true;

    /**
     * Keeps onAdSucceed and the win reports to one run, because selectWinner runs again on every
     * later callback or timeout.
     */
    public boolean successNotified = false;

    //瀑布流阶梯
    public ArrayList<AdStage> stages = new ArrayList<>();
    public ArrayList<AdConfigItem> currentStage;
    /**
     * Items from the first group's fallback stage, appended to each stage's item list when that
     * stage is loaded.
     */
    public ArrayList<AdConfigItem> fallbackAds;
    /**
     * An entry is added for each bidding == 2 supplier on every full pass of selectWinner; the
     * list is never cleared here.
     */
    public ArrayList<AdPriceEntity> biddingRecords = new ArrayList<>();

    public AdSdkBanner(Activity activity, String posId, ViewGroup bannerContainer, OnAdSdkBannerListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.container = bannerContainer;
        this.listener = listener;
    }

    /**
     * 请求广告配置
     */
    public final void requestAds() {
        // Only groups.get(0) of the response is used. An empty groups list reports 9919 and a
        // failed request reports 9918.
        ApiClient.requestAdConfig(AdInitConfig.getAppId(), posId, new ApiClient.AdConfigCallback() {
            @Override
            public void onSuccess(AdResponse response) {
                adResponse = response;
                if (!CollectionUtils.isEmpty(adResponse.groups)) {
                    AdGroup layerAdGroup = adResponse.groups.get(0);
                    if(layerAdGroup.stages != null) {
                        stages.addAll(layerAdGroup.stages);
                    }
                    if (layerAdGroup.fallbackStage != null && !CollectionUtils.isEmpty(layerAdGroup.fallbackStage.items)) {
                        fallbackAds = layerAdGroup.fallbackStage.items;
                    }
                    loadNextStage();
                } else {
                    if (listener != null) {
                        AdError errCode = AdError.parseErr("9919", "");
                        listener.onAdFailed(errCode);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (listener != null) {
                    AdError errCode = new AdError("9918", error);
                    listener.onAdFailed(errCode);
                }
            }
        });
        //广告请求上报
        ApiClient.reportTrackAsync(AdInitConfig.getAppId(), posId, null, 2, "", null, null);
    }

    public final void loadNextStage() {
        // Stages are consumed from the front, one per call, so the recursion for empty stages ends
        // when the list runs out. Example: stages [A with no items, B] loads B on the second call.
        if (stages.size() > 0) {
            //有瀑布流数据，获取当前阶梯数据
            currentStage = stages.get(0).items;
            // The fallback items are added into the stage's own list rather than a copy, so that
            // AdStage's items list is changed.
            if (!(fallbackAds == null || fallbackAds.size() <= 0 || currentStage == null)) {
                currentStage.addAll(fallbackAds);
            }
            //当前阶梯的加载时间
            final long currentStageTime = stages.get(0).timeout;
            //移除阶梯设置
            stages.remove(0);
            stageEnded = false;
            //广告加载结束定时器
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::onStageTimeout, currentStageTime);

            if (currentStage != null && currentStage.size() > 0) {
                LogUtil.debug("清除当前阶梯下所有广告");
                supplierAds.clear();
                for (AdConfigItem adItem : currentStage) {
                    //每个阶梯的广告回调
                    BannerAdListener splashAdListener = new BannerAdListener() {
                        @Override
                        public final void onAdExposure() {
                            for (Map.Entry<String, WaterfallItem> itemEntry : supplierAds.entrySet()){
                                if (TextUtils.equals(itemEntry.getKey(), winnerKey)) {
                                    listener.onAdExposure();
                                }
                            }
                        }

                        @Override
                        public final void onLoadFailed(AdError errCode, SdkSupplier supplier) {
                            LogUtil.debug(errCode != null ? errCode.msg : "");
                            // Results after the timeout are dropped here, and results for supplier
                            // ids not in the current stage are dropped by the containsKey check.
                            if (stageEnded) {
                                return;
                            }
                            //判断当前阶梯广告是否失败
                            if (supplierAds.containsKey(supplier.id)) {
                                onSupplierResult(AdSdkBanner.this, supplier, false);
                            }
                        }

                        @Override
                        public final void onLoadSuccess(SdkSupplier supplier) {
                            if (stageEnded)
                                return;
                            if (supplierAds.containsKey(supplier.id)) {
                                onSupplierResult(AdSdkBanner.this, supplier, true);
                            }
                        }

                        @Override
                        public final void onAdClose() {
                            for (Map.Entry<String, WaterfallItem> itemEntry : supplierAds.entrySet()){
                                if (TextUtils.equals(itemEntry.getKey(), winnerKey)) {
                                    listener.onAdClose();
                                }
                            }
                        }

                        @Override
                        public final void onAdClicked() {
                            for (Map.Entry<String, WaterfallItem> itemEntry : supplierAds.entrySet()){
                                if (TextUtils.equals(itemEntry.getKey(), winnerKey)) {
                                    listener.onAdClicked();
                                }
                            }
                        }
                    };

                    BannerAdInstance flow = new BannerAdInstance(activity, container, splashAdListener);
                    // The entry is added before loading starts so that this instance's result is
                    // recognised by the containsKey checks.
                    supplierAds.put(adItem.supplierId, new WaterfallItem(flow));
                    LogUtil.debug("" + adItem.supplierId);
                    // Each instance gets its own config built from posId, the response and this
                    // item.
                    flow.setData(AdInitConfig.getRuleSingleData(posId, adResponse, adItem));
                    //启动广告加载
                    flow.loadOnly();
                }
            } else {
                //加载下一阶梯
                LogUtil.debug("当前阶梯广告数据为空，继续请求下一阶梯");
                loadNextStage();
            }
        }else {
            //无数据
            if (listener != null) {
                AdError errCode = AdError.parseErr("9919");
                listener.onAdFailed(errCode);
            }
        }
    }


    /**
     * Records the outcome on the supplier's instance and entry, then always re-runs selectWinner;
     * when no entry exists for the id, only the selection runs.
     */
    public static void onSupplierResult(AdSdkBanner banner, SdkSupplier supplier, boolean success) {
        LogUtil.debug("当前加载广告是否成功 " + success +""+ supplier);
        WaterfallItem scheduler = banner.supplierAds.get(supplier.id);
        if (scheduler != null) {
            BannerAdInstance adInstanceInstance = scheduler.adInstance;
            if (adInstanceInstance != null) {
                adInstanceInstance.loadFinished = true;
                adInstanceInstance.loadSuccess = success;
                //当前阶梯广告加载情况
                scheduler.supplier = supplier;
            }
        }
        LogUtil.debug("广告加载完成，执行广告加载 " + supplier);
        banner.selectWinner();
    }

    /**
     * 如果当前阶梯达到加载超时时间则获取当前阶梯返回的所有广告
     */
    private void onStageTimeout() {
        stageEnded = true;
        boolean triggerWinnerSelection = false;
        // Entries without a supplier never reported, since both success and failure set it;
        // marking them finished lets selectWinner complete. If every entry had already reported,
        // selection already ran on the last report and is not repeated.
        for (Map.Entry<String, WaterfallItem> schedulerEntry : supplierAds.entrySet()) {
            if (schedulerEntry.getValue() != null && schedulerEntry.getValue().supplier == null) {
                schedulerEntry.getValue().adInstance.loadFinished = true;
                triggerWinnerSelection = true;
            }
        }
        if (triggerWinnerSelection) {
            LogUtil.debug("广告超时，执行广告加载");
            selectWinner();
        }
    }

    /**
     * 选择胜利者
     * 获取最高价格的广告
     */
    public final void selectWinner() {
        // Returns early until every instance of the stage is finished; an empty map passes
        // straight through to the price scan.
        boolean allLoaded = true;
        for (WaterfallItem scheduler : supplierAds.values()) {
            if (!scheduler.adInstance.loadFinished) {
                allLoaded = false;
                break;
            }
        }
        if (!allLoaded) {
            return;
        }
        // Bidding == 2 suppliers compete with price and the others with priceFloor on one scale,
        // and failed or timed-out entries are skipped. The strict comparison keeps the first entry
        // seen on a tie, and HashMap iteration order is not fixed. Example: A bids price 300 and B
        // has floor 250, so A wins and maxPrice becomes 300.
        int maxPrice = -1;
        for (Map.Entry<String, WaterfallItem> schedulerEntry : supplierAds.entrySet()) {
            BannerAdInstance adapter = schedulerEntry.getValue().adInstance;
            SdkSupplier supplier = schedulerEntry.getValue().supplier;
            if (supplier!=null && adapter.loadSuccess) {
                int currentPrice;
                if (supplier.bidding == 2) {
                    LogUtil.debug(maxPrice + ""+ supplier);
                    // 记录竞价信息
                    AdPriceEntity priceEntity = new AdPriceEntity();
                    priceEntity.mediaAdId = supplier.mediaAdId;
                    priceEntity.adspotId = supplier.adspotId;
                    priceEntity.price = supplier.price;
                    priceEntity.supplierId = supplier.id;
                    biddingRecords.add(priceEntity);
                    currentPrice = supplier.price;
                    if(currentPrice > maxPrice) {
                        maxPrice = currentPrice;
                        winnerAd = adapter;
                        winnerKey = schedulerEntry.getKey();
                        winnerSupplier = supplier;
                    }
                } else {
                    LogUtil.debug(maxPrice + ""+ supplier);
                    currentPrice = supplier.priceFloor;
                    if(currentPrice > maxPrice) {
                        maxPrice = currentPrice;
                        winnerAd = adapter;
                        winnerKey = schedulerEntry.getKey();
                        winnerSupplier = supplier;
                    }
                }
            }
        }
        if (winnerAd != null) {
            if (successNotified) {
                return;
            }
            successNotified = true;
            listener.onAdSucceed();
            //广告加载成功上报
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 3, "", winnerSupplier, null);

            StringBuilder stringBuilder = LogMessageBuilder.newBuilder("");
            stringBuilder.append(winnerKey);
            LogUtil.debug(stringBuilder.toString());
            for (Map.Entry<String, WaterfallItem> itemEntry : supplierAds.entrySet()) {
                AdInstance adInstance = itemEntry.getValue().adInstance;
                // The winner's price is sent to every instance: biddingSuccess for the winner and
                // biddingFailed, with the winner's tag and adspot id, for the others.
                int ecpm = winnerSupplier.bidding == 2 ? winnerSupplier.price : winnerSupplier.priceFloor;
                if (TextUtils.equals(winnerKey, itemEntry.getKey())) {
                    //流量竞价成功返回值
                    adInstance.biddingSuccess(ecpm, 0L);
                } else {
                    //流量竞价失败返回值
                    adInstance.biddingFailed(winnerSupplier.tag, ecpm, 1, winnerSupplier.adspotId);
                }
            }
            //处理上报竞胜信息
            for(AdPriceEntity priceEntity : biddingRecords){
                // Records for the winning supplier id get winStatus 2; the other records keep
                // their default.
                if(TextUtils.equals(priceEntity.supplierId,winnerKey)){
                    priceEntity.winStatus = 2;
                }
            }
            String recordsJson = AdListJson.toJson(biddingRecords);
            if(!TextUtils.isEmpty(recordsJson)) {
                ApiClient.reportPrice(recordsJson);
            }

            // This branch is reached only through loadAndShow, so the winner is shown right away.
            if (!autoShow){
                show();
            }
        } else if (stages.size() > 0) {
            // 所有返回值为空且阶梯不为空，则调取下一阶梯
            LogUtil.debug("上一阶梯无广告返回，继续请求下一阶梯");
            loadNextStage();
        } else {
            // 所有阶梯加载完毕，则抛出广告加载失败
            AdError errCode = AdError.parseErr("9919");
            listener.onAdFailed(errCode);
        }
    }

    /**
     * 广告加载
     */
    public void load() {
        autoShow = true;
        requestAds();
    }

    /**
     * 加载并且展示
     */
    public void loadAndShow() {
        autoShow = false;
        requestAds();
    }

    /**
     * Does nothing until a winner has been chosen.
     */
    public void show() {
        if (winnerAd != null) {
            winnerAd.show();
        }
    }

    /**
     * 广告是否就绪
     *
     * @return true表示广告是否就绪
     */
    public boolean isAdReady() {
        return (winnerAd != null && winnerAd.isAdReady());
    }

    /**
     * 广告渠道流量竞价失败上报
     */
    public void notifyBidFailed(int price) {
        // Stores the price the caller passes on the winning supplier, sends the type-201 report
        // and tells the winning instance it lost at that price.
        if(winnerSupplier != null) {
            winnerSupplier.bidSuccssPrice = price;
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 201, "", winnerSupplier, "");
        }
        if (winnerAd != null) {
            winnerAd.thirdPlatformBidResult(false,price);
        }
    }

    /**
     * 广告渠道流量竞价成功上报
     */
    public void notifyBidWin( ) {
        // getECPM returns "" with no winner, which makes parseInt throw; the exception is caught
        // and nothing is sent.
        try {
            if (winnerAd != null) {
                winnerAd.thirdPlatformBidResult(true,Integer.parseInt(getECPM()));
            }
        }catch (Exception e){}
    }

    /**
     * Returns "-1" for boxType 2, "" with no winner, and otherwise the bidding or floor price
     * times divideRatio, cast to int. Example: bidding 2, price 300 and divideRatio 1 give "300".
     */
    public String getECPM() {
        if (winnerSupplier != null) {
            if(winnerSupplier.boxType == 2){
                return "-1";
            }else {
                int price = winnerSupplier.bidding == 2 ? winnerSupplier.price : winnerSupplier.priceFloor;
                return "" + ((int) (price * winnerSupplier.divideRatio));
            }
        }
        return "";
    }
}
