/*
 * Loads full-screen ads for one ad space stage by stage and picks the highest-priced one.
 * requestAds fetches the configuration, queues the first group's stages and calls loadNextStage.
 * loadNextStage starts one FullScreenAd per stage item, tracks each in pendingAds and arms a
 * main-thread timeout. Load callbacks and the timeout mark entries finished and call chooseWinner.
 * Once every entry is finished, chooseWinner either picks a winner, reports the results and
 * notifies the losers, or moves on to the next stage. The winner fields then serve show,
 * isAdReady, getECPM and the bid-result notifications.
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
import com.wj.mobads.listener.OnAdSdkFullScreenListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.full.FullAdListener;
import com.wj.mobads.manager.center.full.FullScreenAd;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.AdListJson;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.water.PendingAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdSdkFullScreen {
    /**
     * Items of the stage being loaded; the fallback items are appended to this list, which is the
     * stage object's own list.
     */
    public ArrayList<AdConfigItem> currentAds;
    /**
     * Fallback items appended to every stage's items; stays null when the first group has no
     * fallback stage or its items are empty.
     */
    public ArrayList<AdConfigItem> commonAds;
    public AdResponse adResponse;
    /**
     * Supplier id key of the chosen ad in pendingAds; ad event callbacks are forwarded only while
     * this key is present there.
     */
    public String winnerKey;
    public FullScreenAd winnerAd;
    public SdkSupplier winnerSupplier;
    /**
     * One entry per supplier id of the current stage, rebuilt for each stage that has items; a
     * repeated supplierId overwrites the earlier entry.
     */
    public HashMap<String, PendingAd> pendingAds = new HashMap<>();
    /**
     * Set by onTimeout and cleared when a stage starts; while it is set, load callbacks are
     * ignored.
     */
    public boolean timedOut = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * chooseWinner calls show() itself only when this is false, which loadAndShow sets.
     */
    public boolean autoShow = true;
    /**
     * Guards the success path so the listener, the tracking event and the price report fire at
     * most once per instance.
     */
    public boolean resultReported = false;
    /**
     * Remaining stages in order; loadNextStage consumes them from the head.
     */
    public ArrayList<AdStage> stageQueue = new ArrayList<>();
    /**
     * Price records of successful bidding entries (bidding == 2), added by each chooseWinner pass
     * that finds every entry finished, and reported together as one JSON list.
     */
    public ArrayList<AdPriceEntity> biddingResults = new ArrayList<>();
    public Activity activity;
    public String adSpaceId;
    public OnAdSdkFullScreenListener listener;

    /**
     * 一个广告加载完成
     */
    public static void onLoadFinished(final AdSdkFullScreen widget, final SdkSupplier info, boolean isSuccess) {
        LogUtil.log("当前加载广告是否成功 " + isSuccess + "" + info);
        // Storing the supplier is what onTimeout later uses to tell which ads already answered;
        // chooseWinner skips entries that have none.
        PendingAd pending = widget.pendingAds.get(info.id);
        if (pending != null && pending.ad != null) {
            pending.ad.finished = true;
            pending.ad.succeeded = isSuccess;
            pending.supplier = info;
        }
        LogUtil.log("广告加载完成，执行广告加载 " + info);
        // Runs after every result, but chooseWinner does nothing until every entry is finished.
        widget.chooseWinner();
    }

    /**
     * 加载超时
     */
    private void onTimeout() {
        timedOut = true;
        boolean adChange = false;
        // Each entry that has not reported yet (no supplier) is forced finished, so the stage can
        // close with the ads that did answer; chooseWinner skips those late ads because they have
        // no supplier.
        for (Map.Entry<String, PendingAd> entry : this.pendingAds.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue().supplier == null) {
                entry.getValue().ad.finished = true;
                adChange = true;
            }
        }
        // If every entry had already reported, chooseWinner has already run for them, so it is not
        // run again.
        if (adChange) {
            LogUtil.log("广告超时，执行广告加载");
            chooseWinner();
        }
    }

    /**
     * 加载下一阶梯
     */
    public final void loadNextStage() {
        // With no stage left, the whole request fails with code 9919.
        if (this.stageQueue.size() > 0) {
            currentAds = this.stageQueue.get(0).items;
            if (commonAds != null && commonAds.size() > 0 && currentAds != null) {
                currentAds.addAll(commonAds);
            }
            final long timeout = this.stageQueue.get(0).timeout;
            this.stageQueue.remove(0);
            this.timedOut = false;
            // Drops the timeout armed for the previous stage, and any other message on this
            // handler, before arming this stage's timeout, so a stale timer cannot end the new
            // stage early; postDelayed takes the delay in milliseconds.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::onTimeout, timeout);
            if (this.currentAds != null && this.currentAds.size() > 0) {
                LogUtil.log("清除当前阶梯下所有广告");
                this.pendingAds.clear();
                for (AdConfigItem adConfig : this.currentAds) {
                    FullAdListener fullAdListener = new FullAdListener() {
                        @Override
                        public final void onAdExposure() {
                            // Forwards the event when the winner's key is in pendingAds, whichever
                            // ad of the stage raised it.
                            Iterator<Map.Entry<String, PendingAd>> it = AdSdkFullScreen.this.pendingAds.entrySet().iterator();
                            while (it.hasNext()) {
                                if (TextUtils.equals(it.next().getKey(), AdSdkFullScreen.this.winnerKey)) {
                                    AdSdkFullScreen.this.listener.onAdExposure();
                                }
                            }
                        }

                        @Override
                        public final void onLoadFailed(AdError code, SdkSupplier supplier) {
                            LogUtil.log(code != null ? code.msg : "");
                            // Results that arrive after the timeout, or for a supplier id outside
                            // the current stage, are dropped.
                            if (!AdSdkFullScreen.this.timedOut && AdSdkFullScreen.this.pendingAds.containsKey(supplier.id)) {
                                AdSdkFullScreen.onLoadFinished(AdSdkFullScreen.this, supplier, false);
                            }
                        }

                        @Override
                        public final void onLoadSuccess(SdkSupplier supplier) {
                            if (!AdSdkFullScreen.this.timedOut && AdSdkFullScreen.this.pendingAds.containsKey(supplier.id)) {
                                AdSdkFullScreen.onLoadFinished(AdSdkFullScreen.this, supplier, true);
                            }
                        }

                        @Override
                        public final void onAdClicked() {
                            Iterator<Map.Entry<String, PendingAd>> it = AdSdkFullScreen.this.pendingAds.entrySet().iterator();
                            while (it.hasNext()) {
                                if (TextUtils.equals(it.next().getKey(), AdSdkFullScreen.this.winnerKey)) {
                                    AdSdkFullScreen.this.listener.onAdClicked();
                                }
                            }
                        }

                        @Override
                        public final void onAdClose() {
                            Iterator<Map.Entry<String, PendingAd>> it = AdSdkFullScreen.this.pendingAds.entrySet().iterator();
                            while (it.hasNext()) {
                                if (TextUtils.equals(it.next().getKey(), AdSdkFullScreen.this.winnerKey)) {
                                    AdSdkFullScreen.this.listener.onAdClose();
                                }
                            }
                        }
                    };
                    FullScreenAd ad = new FullScreenAd(this.activity, fullAdListener);
                    // Registered before loadOnly, so a callback fired during loading finds its
                    // entry.
                    this.pendingAds.put(adConfig.supplierId, new PendingAd(ad));
                    LogUtil.log("" + adConfig.supplierId);
                    // Gives the ad its rule data for this item; loadOnly then loads it without
                    // showing it.
                    ad.setData(AdInitConfig.getRuleSingleData(adSpaceId, adResponse, adConfig));
                    ad.loadOnly();
                }
                return;
            }
            // A stage without items is skipped by recursing straight into the next stage.
            LogUtil.log("当前阶梯广告数据为空，继续请求下一阶梯");
            loadNextStage();
            return;
        }
        if (this.listener != null) {
            this.listener.onAdFailed(AdError.parseErr("9919"));
        }
    }

    /**
     * 选取最高价广告
     */
    public final void chooseWinner() {
        // 逐项遍历，只要有未完成的广告就直接退出
        boolean allFinished = true;
        // An empty map counts as all finished.
        for (PendingAd pending : pendingAds.values()) {
            if (!pending.ad.finished) {
                allFinished = false;
                break;
            }
        }
        if (allFinished) {
            // 每阶梯全部完成，然后选择最高价的
            int winnerPrice = -1; // 胜利价格
            FullScreenAd ad;
            SdkSupplier info;
            for (Map.Entry<String, PendingAd> entry : pendingAds.entrySet()) {
                ad = entry.getValue().ad;
                info = entry.getValue().supplier;
                // Entries that timed out (no supplier) or failed to load take no part.
                if (info == null || !ad.succeeded) continue;
                //竞价模式
                if (info.bidding == 2) {
                    LogUtil.log(winnerPrice + "" + info);
                    //添加竞价信息
                    AdPriceEntity priceObject = new AdPriceEntity();
                    priceObject.mediaAdId = info.mediaAdId;
                    priceObject.adspotId = info.adspotId;
                    priceObject.price = info.price;
                    priceObject.supplierId = info.id;
                    biddingResults.add(priceObject);
                    //竞价胜利逻辑
                    if (info.price > winnerPrice) {
                        winnerPrice = info.price;
                        winnerKey = entry.getKey();
                        winnerAd = ad;
                        winnerSupplier = info;
                    }
                } else {
                    //非竞价模式
                    LogUtil.log(winnerPrice + "" + info);
                    if (info.priceFloor > winnerPrice) {
                        winnerPrice = info.priceFloor;
                        winnerKey = entry.getKey();
                        winnerAd = ad;
                        winnerSupplier = info;
                    }
                }
            }
            //判断是否竞价成功然后回调广告成功
            if (this.winnerAd != null) {
                //上报广告成功回调
                if (!resultReported) {
                    this.resultReported = true;
                    listener.onAdSucceed();
                    // Tracking event type 3 is sent for the winning supplier.
                    ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 3, "", winnerSupplier, null);
                    LogUtil.log(LogMessageBuilder.newBuilder("").append(this.winnerKey).toString());
                    //竞价成功事件(包含竞价成功和失败通知)
                    for (Map.Entry<String, PendingAd> entry2 : pendingAds.entrySet()) {
                        AdInstance instance = entry2.getValue().ad;
                        // Each entry gets the same price: the winner's bid or floor. The winner
                        // receives it as its win price, and every other entry receives it as the
                        // price it lost to.
                        int winPrice = winnerSupplier.bidding == 2 ?
                                winnerSupplier.price : winnerSupplier.priceFloor;
                        if (TextUtils.equals(winnerKey, entry2.getKey())) {
                            //竞价胜利
                            instance.biddingSuccess(winPrice, 0L);
                        } else {
                            //竞价失败
                            instance.biddingFailed(winnerSupplier.tag, winPrice, 1, winnerSupplier.adspotId);
                        }
                    }
                    //竞价回调
                    for (AdPriceEntity priceObject : biddingResults) {
                        // Only the winner's record gets winStatus 2; the other records keep the
                        // value AdPriceEntity starts with.
                        if (TextUtils.equals(priceObject.supplierId, this.winnerKey)) {
                            priceObject.winStatus = 2;
                        }
                    }
                    String bidding = AdListJson.toJson(biddingResults);
                    // The report is sent only when the JSON string is non-empty.
                    if (!TextUtils.isEmpty(bidding)) {//上报信息，竞价成功
                        ApiClient.reportPrice(bidding);
                    }
                    // loadAndShow clears autoShow, so on that path the winner is shown here.
                    if (!autoShow) {
                        show();
                    }
                }
            } else {
                // No entry in this stage succeeded: the next stage is tried if one is left,
                // otherwise the request fails with 9919.
                if (this.stageQueue.size() > 0) {
                    LogUtil.log("上一阶梯无广告返回，继续请求下一阶梯");
                    loadNextStage();
                    return;
                }
                //广告加载失败
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }

    public AdSdkFullScreen(Activity activity, String adSpaceID, OnAdSdkFullScreenListener listener) {
        this.activity = activity;
        this.adSpaceId = adSpaceID;
        this.listener = listener;
    }

    public final void requestAds() {
        // The call is asynchronous, and stages are loaded only from the success callback.
        ApiClient.requestAdConfig(AdInitConfig.getAppId(), adSpaceId, new ApiClient.AdConfigCallback() {
            @Override
            public void onSuccess(AdResponse response) {
                adResponse = response;
                if (!CollectionUtils.isEmpty(response.groups)) {
                    //取第一个广告组
                    AdGroup adGroup = adResponse.groups.get(0);
                    if (adGroup.stages != null) {
                        stageQueue.addAll(adGroup.stages);
                    }
                    if (adGroup.fallbackStage != null && !CollectionUtils.isEmpty(adGroup.fallbackStage.items)) {
                        commonAds = adGroup.fallbackStage.items;
                    }
                    loadNextStage();
                } else if (listener != null) {
                    // With no groups, the request fails with 9919 and no stage is started.
                    listener.onAdFailed(AdError.parseErr("9919", ""));
                }
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    // A request failure uses code 9918 with the callback's message.
                    listener.onAdFailed(new AdError("9918", msg));
                }
            }
        });
        // Tracking event type 2 is sent right away, without waiting for the config response.
        ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adSpaceId, null, 2, "", null, null);
    }

    /**
     * 获取ECPM
     */
    public String getECPM() {
        String ecpm = "";
        if (winnerSupplier != null) {
            // boxType 2 always reports -1 instead of a price.
            if (winnerSupplier.boxType == 2) {
                ecpm = "-1";
            } else {
                // The price is chosen as in chooseWinner, scaled by divideRatio and truncated to
                // an int. For example, a price of 150 with divideRatio 0.8 gives "120". The result
                // is an empty string when there is no winner.
                int price = winnerSupplier.bidding == 2 ? winnerSupplier.price : winnerSupplier.priceFloor;
                ecpm = String.valueOf((int) (price * winnerSupplier.divideRatio));
            }
        }
        return ecpm;
    }

    /**
     * Return true if ad is ready to show.
     */
    public boolean isAdReady() {
        // False before a winner exists; after that, the ad itself decides readiness.
        return winnerAd != null && winnerAd.isAdReady();
    }

    /**
     * Load ad from the ad server.
     */
    public void load() {
        // autoShow true means chooseWinner does not call show(), so the caller shows the ad once
        // it is ready.
        this.autoShow = true;
        this.requestAds();
    }

    /**
     * Load ad from the ad server and present ad to user automatically when ad loaded success.
     */
    public void loadAndShow() {
        // Clearing autoShow makes chooseWinner call show() as soon as a winner is chosen.
        this.autoShow = false;
        this.requestAds();
    }

    /**
     * 竞价失败通知
     *
     * @param bidSuccssPrice 胜出价格
     */
    public void notifyBidFailed(int bidSuccssPrice) {
        if (winnerSupplier != null) {
            // The outside winning price is stored on the supplier before tracking event 201 is
            // sent with it; the ad is then told it lost.
            winnerSupplier.bidSuccssPrice = bidSuccssPrice;
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId,
                    201, "", winnerSupplier, "");
        }
        if (winnerAd != null) {
            winnerAd.thirdPlatformBidResult(false, bidSuccssPrice);
        }
    }

    public void notifyBidWin() {
        try {
            if (winnerAd != null) {
                // getECPM gives "-1" for boxType 2. Any exception, such as a parse failure on an
                // empty result, is swallowed, and then nothing is sent.
                winnerAd.thirdPlatformBidResult(true, Integer.parseInt(getECPM()));
            }
        } catch (Exception e) {
        }
    }

    public void show() {
        // Does nothing until a winner has been chosen.
        if (winnerAd != null) {
            winnerAd.show();
        }
    }
}
