/*
 * Loads a rewarded video ad for one placement by fetching its config, then working through the
 * first group's stages one at a time. Each stage starts one RewardAdCenter per config item, with
 * the fallback items appended, and wraps each center in a WaterMarkView keyed by supplier id. Load
 * callbacks mark centers finished, and a per-stage timer marks any silent ones finished. Once
 * every center has finished, chooseWinner picks the highest price, notifies winner and losers,
 * reports bids and may show the ad. It moves to the next stage if no center loaded, and reports
 * 9919 when no stages are left. The winner's exposure and close callbacks keep a daily reward
 * count and may load and later show a follow-up interstitial or full-screen ad.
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
import com.wj.mobads.listener.OnAdSdkRewardListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.reward.RewardAdListener2;
import com.wj.mobads.manager.center.reward.RewardAdCenter;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.manager.utils.RewardCounter;
import com.wj.mobads.util.AdListJson;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.util.PrefsHelper;
import com.wj.mobads.water.WaterMarkView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频广告，按阶梯加载各平台广告并选出价格最高者
 */
public final class AdSdkReward {
    public Activity activity;
    public String placementId;
    public OnAdSdkRewardListener listener;

    public AdSdkReward(Activity activity, String placementId, OnAdSdkRewardListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Keyed by cfg.supplierId, but load callbacks look up supplier.id, so a callback whose
     * supplier id is not a key here is ignored. It is cleared when a stage with items starts, so
     * it holds only the current stage's centers.
     */
    public HashMap<String, WaterMarkView> supplierWrappers = new HashMap<>();//所有广告平台实例
    /**
     * Set by onTimeout so that later load callbacks from this stage are dropped; loadNextStage
     * resets it to false for each new stage.
     */
    public boolean timedOut = false;//当前阶梯超时时间是否已触发
    /**
     * Runs on the main looper; loadNextStage cancels all pending posts before scheduling the new
     * stage's onTimeout, so an earlier stage's timer cannot fire into a later one.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());//阶梯超时计时
    /**
     * load() sets true and loadAndShow() sets false; chooseWinner calls show() itself only when
     * this is false.
     */
    public boolean loadOnly = true;//是否只加载广告
    /**
     * Set the first time chooseWinner finds a winner; later calls that also find one skip
     * onAdSucceed, the reports and the bidding notifications.
     */
    public boolean succeeded = false;//本次业务流程是否已判定广告获胜(避免多次回调)
    public AdResponse response;//请求广告配置接口响应结果
    /**
     * Consumed from the front: loadNextStage reads index 0 and removes it, so the size is the
     * number of stages not yet tried.
     */
    public ArrayList<AdStage> stages = new ArrayList<>();//阶梯策略
    public ArrayList<AdConfigItem> currentList;//当前阶梯下的所有广告配置
    /**
     * Appended to each stage's item list with addAll, which changes that stage's own list rather
     * than a copy.
     */
    public ArrayList<AdConfigItem> extraList;//所有阶梯底部差价配置
    public RewardAdCenter bestAd;//获胜的广告实例
    /**
     * Gains one entry per loaded bidding==2 supplier each time chooseWinner gets past its wait
     * check, then is serialised and reported.
     */
    public ArrayList<AdPriceEntity> biddingResults = new ArrayList<>();//竞价数据
    public SdkSupplier bestSupplier;//当前获胜广告平台
    public String winnerKey;//获胜广告平台的key
    /**
     * Copied from the group's countPoint on the winner's exposure and compared with
     * RewardCounter.getCount(); a value of 0 or below turns off reward counting.
     */
    public int rewardLimit = 0;//广告奖励限制数量
    public AdSdkInterstitial interstitialAd;//激励视频转插屏
    public AdSdkFullScreen fullScreenAd;
    /**
     * Follow-up ad type and unit id, taken from the group's loadType and loadTypeId once the
     * reward count reaches rewardLimit.
     */
    public String adType;
    public String adUnitId;

    public String customData;//由用户自定义并透传的参数

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String userId;//用户id

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    //#################### RUN ################################

    public void load() {
        // Load only; the caller is expected to check isAdReady() and call show() later.
        loadOnly = true;
        requestAds();
    }

    /**
     * False until chooseWinner has picked a winner; after that, readiness is whatever the winning
     * center reports.
     */
    public boolean isAdReady() {
        if (bestAd != null) {
            return bestAd.isAdReady();
        }
        return false;
    }

    //广告竞价结果回调(竞价失败)
    public void notifyBidFailed(int price) {
        // Stores the price on the winning supplier, sends track event 201, and tells the winning
        // center's platform that it lost at that price.
        if (bestSupplier != null) {
            bestSupplier.bidSuccssPrice = price;
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), bestSupplier.mediaAdId, bestSupplier.adspotId, 201, "", bestSupplier, "");
        }
        if (bestAd != null) {
            bestAd.thirdPlatformBidResult(false, price);
        }
    }

    //竞价成功
    public void notifyBidWin() {
        //触发媒体方竞胜通知
        try {
            // getECPM returns "" without a winner, and parseInt("") throws; that exception is
            // swallowed here, so no win notification is sent.
            if (bestAd != null)
                bestAd.thirdPlatformBidResult(true, Integer.parseInt(getECPM()));
        } catch (Exception igone) {
        }
    }

    /**
     * Same flow as load(), except that chooseWinner calls show() as soon as a winner is chosen.
     */
    public void loadAndShow() {
        loadOnly = false;
        requestAds();
    }

    /**
     * Does nothing before a winner exists.
     */
    public void show() {
        if (bestAd != null) {
            bestAd.show();
        }
    }

    //#################### PRIVATE ################################

    public final void requestAds() {
        //启动广告配置请求
        ApiClient.requestAdConfig(AdInitConfig.getAppId(), placementId, new ApiClient.AdConfigCallback() {
            @Override
            public void onSuccess(AdResponse res) {
                // Only the first group is used; its stages are appended to any stages already
                // held, and its fallback items are kept for every stage.
                response = res;

                if (!CollectionUtils.isEmpty(response.groups)) {
                    AdGroup group = response.groups.get(0);
                    if (null != group.stages) {
                        stages.addAll(group.stages);
                    }
                    //差价广告加上阶梯底部信息
                    if (null != group.fallbackStage && !CollectionUtils.isEmpty(group.fallbackStage.items)) {
                        extraList = group.fallbackStage.items;
                    }
                    loadNextStage();
                } else if (listener != null) {
                    // A response with no groups is reported as 9919, the same code used when every
                    // stage is exhausted.
                    listener.onAdFailed(AdError.parseErr("9919", ""));
                }
            }

            @Override
            public void onFailure(String codeMsg) {
                if (listener != null) {
                    listener.onAdFailed(new AdError("9918", codeMsg));
                }
            }
        });
        // Track event 2 is sent right after the config request starts, without waiting for its
        // result.
        ApiClient.reportTrackAsync(AdInitConfig.getAppId(), placementId, null, 2, "", null, null);
    }

    public final void loadNextStage() {
        // With no stages left, the listener gets 9919 and nothing else happens.
        if (stages.size() > 0) {
            //更新当前阶梯广告配置集合及超时时间
            currentList = stages.get(0).items;
            //当前阶梯广告配置加上阶梯底部信息
            if (extraList != null && extraList.size() > 0 && currentList != null)
                currentList.addAll(extraList);

            // Read before removal, because index 0 then becomes the next stage.
            long timeout = stages.get(0).timeout;
            stages.remove(0);
            //启动当前阶梯超时计时
            timedOut = false;
            // Drops any pending onTimeout from an earlier stage before this stage's timer is
            // scheduled.
            handler.removeCallbacksAndMessages(null);
            // The timer starts even when the item list is empty; the recursive call below then
            // cancels it and starts the next stage's timer.
            handler.postDelayed(this::onTimeout, timeout);
            if (currentList != null && currentList.size() > 0) {
                //清除所有SDK广告数据
                LogUtil.log("清除当前阶梯下所有广告");
                // Late callbacks from earlier stages get past the containsKey checks only if their
                // supplier id is also used in this stage.
                supplierWrappers.clear();

                //启动SDK广告加载
                for (AdConfigItem cfg : currentList) {
                    // One bridge listener per center, so each center's callbacks reach this
                    // object's stage state and winner.
                    RewardAdListener2 listener2 = new RewardListenerBridge() {
                        @Override
                        public void onLoadFailed(AdError adError, SdkSupplier supplier) {
                            LogUtil.log(adError != null ? adError.msg : "");
                            // After the stage timeout, late results are ignored; onTimeout has
                            // already marked those centers finished and excluded them.
                            if (timedOut) {
                                return;
                            }
                            boolean ready = false;
                            // The lookup uses the supplier's id; a result whose id was not
                            // registered for this stage never reaches onLoadResult.
                            if (supplierWrappers.containsKey(supplier.id)) {
                                ready = true;
                            }
                            if (ready) {
                                onLoadResult(supplier, false);
                            }
                        }

                        @Override
                        public void onLoadSuccess(SdkSupplier supplier) {
                            if (timedOut) {
                                return;
                            }
                            boolean ready = false;
                            if (supplierWrappers.containsKey(supplier.id)) {
                                ready = true;
                            }
                            if (ready) {
                                onLoadResult(supplier, true);
                            }
                        }

                        @Override
                        public void onAdExposure() {
                            // Only the entry whose key equals winnerKey acts, and map keys are
                            // unique, so each exposure is forwarded at most once.
                            for (Map.Entry<String, WaterMarkView> entry : supplierWrappers.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), winnerKey)) {
                                    listener.onAdExposure();
                                    if (!CollectionUtils.isEmpty(response.groups)) {
                                        AdGroup group = response.groups.get(0);
                                        rewardLimit = group.countPoint;
                                        if (rewardLimit > 0) {
                                            long currentTime = System.currentTimeMillis();
                                            // The stored JSON holds rewardNum and rewardDate, the
                                            // last exposure time in milliseconds.
                                            String rewardNumJsonStr = PrefsHelper.getString("SDK_REWARD_NUM_JSON");
                                            if (!TextUtils.isEmpty(rewardNumJsonStr)) {
                                                try {
                                                    JSONObject rewardJSONObjec_old = new JSONObject(rewardNumJsonStr);
                                                    int rewardNum = rewardJSONObjec_old.getInt("rewardNum");
                                                    long rewardDate = rewardJSONObjec_old.getLong("rewardDate");

                                                    JSONObject rewardJSONObjec_new = new JSONObject();
                                                    rewardJSONObjec_new.put("rewardDate", currentTime);
                                                    Date date1 = new Date(rewardDate);
                                                    Date date2 = new Date();

                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                    String formattedDate1 = sdf.format(date2);
                                                    String formattedDate2 = sdf.format(date1);
                                                    // Compares calendar days in the default time zone.
                                                    // Example: stored {rewardNum 3, today} becomes 4,
                                                    // stored {3, yesterday} restarts at 1, and
                                                    // rewardDate is moved to now either way.
                                                    if (formattedDate2.equals(formattedDate1)) {
                                                        rewardJSONObjec_new.put("rewardNum", rewardNum + 1);
                                                    } else {
                                                        rewardJSONObjec_new.put("rewardNum", 1);
                                                    }
                                                    // A malformed stored value throws before this put,
                                                    // so the old value is left unchanged and the error
                                                    // is swallowed.
                                                    PrefsHelper.putString("SDK_REWARD_NUM_JSON", rewardJSONObjec_new.toString());
                                                } catch (JSONException e) {

                                                }
                                            } else {
                                                // First exposure ever recorded: the count starts at
                                                // 1.
                                                JSONObject rewardJSONObjec_new = new JSONObject();
                                                try {
                                                    rewardJSONObjec_new.put("rewardDate", currentTime);
                                                    rewardJSONObjec_new.put("rewardNum", 1);
                                                    PrefsHelper.putString("SDK_REWARD_NUM_JSON", rewardJSONObjec_new.toString());
                                                } catch (JSONException e) {
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                            // The follow-up check uses RewardCounter, not the
                                            // count stored above. Example: with a limit of 3 and a
                                            // counter of 3, the group's follow-up ad is loaded
                                            // now, ready for close.
                                            int count = RewardCounter.getCount();
                                            if (count >= rewardLimit) {
                                                adType = group.loadType;
                                                adUnitId = group.loadTypeId;
                                                // Only these two type strings create a follow-up ad;
                                                // any other loadType loads nothing.
                                                if (TextUtils.equals("INTERSTITIAL_AD", adType)) {
                                                    interstitialAd = new AdSdkInterstitial(activity, adUnitId, new InterstitialListenerAdapter());
                                                    interstitialAd.load();
                                                } else if (TextUtils.equals("FULL_VIDEO_AD", adType)) {
                                                    fullScreenAd = new AdSdkFullScreen(activity, adUnitId, new FullScreenListenerAdapter());
                                                    fullScreenAd.load();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            for (Map.Entry<String, WaterMarkView> entry : supplierWrappers.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), winnerKey)) {
                                    listener.onAdClicked();
                                }
                            }
                        }

                        @Override
                        public void onAdClose() {
                            for (Map.Entry<String, WaterMarkView> entry : supplierWrappers.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), winnerKey)) {
                                    listener.onAdClose();
                                    // After the reward ad closes, a follow-up ad loaded at
                                    // exposure is shown and RewardCounter is reset; if none was
                                    // created, nothing is shown or reset.
                                    int num = RewardCounter.getCount();
                                    if (num >= rewardLimit) {
                                        if (TextUtils.equals("INTERSTITIAL_AD", adType) && interstitialAd != null) {
                                            interstitialAd.show();
                                            RewardCounter.reset();
                                        } else if (TextUtils.equals("FULL_VIDEO_AD", adType) && fullScreenAd != null) {
                                            fullScreenAd.show();
                                            RewardCounter.reset();
                                        }
                                    }
                                }
                            }
                        }

                    };

                    AdInstance ad;
                    RewardAdCenter ad2 = new RewardAdCenter(activity, listener2);
                    ad = ad2;
                    // Only configs with platformNotify == 2 receive the custom data and user id.
                    if (cfg.platformNotify == 2) {
                        ad2.customData = customData;
                        ad2.rewardUserId = userId;
                    }
                    WaterMarkView warpper = new WaterMarkView(ad2);
                    // Registered before loading so that even an immediate load callback passes the
                    // containsKey check.
                    supplierWrappers.put(cfg.supplierId, warpper);
                    LogUtil.log(cfg.supplierId + "");
                    ad.setData(AdInitConfig.getRuleSingleData(placementId, response, cfg));
                    //广告数据设置完毕，最后执行，触发广告请求
                    ad.loadOnly();
                }
            } else {
                // An empty stage is skipped by recursing straight into the next one.
                LogUtil.log("当前阶梯广告数据为空，继续请求下一阶梯");
                loadNextStage();
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }

    public void onLoadResult(SdkSupplier supplier, boolean suc) {
        LogUtil.log("当前加载广告是否成功 " + suc + "" + supplier);
        // A non-null wrapper supplier marks that a result arrived, which onTimeout uses to tell
        // responding centers from silent ones.
        WaterMarkView warpper = supplierWrappers.get(supplier.id);
        if (warpper != null && warpper.ad != null) {
            RewardAdCenter inter = warpper.ad;
            inter.loadFinished = true;
            inter.loadSuccess = suc;
            warpper.supplier = supplier;
        }
        LogUtil.log("广告加载完成，执行广告加载 " + supplier);
        // Called after every result, but it returns early until all centers in the stage have
        // finished.
        chooseWinner();
    }

    public final void chooseWinner() {
        //如果任意一方没有返回结果则一直保持等待
        for (WaterMarkView warpper : supplierWrappers.values()) {
            // Any center still loading keeps the stage waiting; the timeout ends the wait by
            // marking silent centers finished.
            if (!warpper.ad.loadFinished) {
                return;
            }
        }

        //在所有SDK均已返回结果的情况下，判断最大eCPM
        int maxEcpm = -1;
        for (Map.Entry<String, WaterMarkView> entry : supplierWrappers.entrySet()) {
            RewardAdCenter item = entry.getValue().ad;
            SdkSupplier supplier = entry.getValue().supplier;
            // Failed loads and timed-out centers, whose supplier stays null, are left out of the
            // price comparison.
            if (supplier == null || !item.loadSuccess) {
                continue;
            }

            int ecpm;
            // Bidding suppliers compete with their returned price and others with their floor.
            // Example: A bids 800 and B has a floor of 600, so A wins; equal prices go to the
            // entry seen first, because the comparison is strict.
            if (supplier.bidding == 2) {
                LogUtil.log(maxEcpm + "" + supplier);

                //添加竞价广告价格至集合
                AdPriceEntity price = new AdPriceEntity();
                price.mediaAdId = supplier.mediaAdId;
                price.adspotId = supplier.adspotId;
                price.price = supplier.price;
                price.supplierId = supplier.id;
                biddingResults.add(price);

                ecpm = supplier.price;
            } else {
                LogUtil.log(maxEcpm + "" + supplier);
                ecpm = supplier.priceFloor;
            }
            // Starting maxEcpm at -1 lets a loaded ad priced 0 still win.
            if (ecpm > maxEcpm) {
                maxEcpm = ecpm;
                bestAd = item;
                winnerKey = entry.getKey();
                bestSupplier = supplier;
            }
        }

        if (bestAd != null) {
            if (!succeeded) {
                succeeded = true;
                listener.onAdSucceed();
                //业务上报，竞胜数据
                ApiClient.reportTrackAsync(AdInitConfig.getAppId(), bestSupplier.mediaAdId, bestSupplier.adspotId, 3, "", bestSupplier, null);

                LogUtil.log(LogMessageBuilder.newBuilder("").append(winnerKey).toString());
                for (Map.Entry<String, WaterMarkView> entry : supplierWrappers.entrySet()) {
                    AdInstance warpper = entry.getValue().ad;
                    // Every center is told the winner's price; losers also receive the winner's
                    // tag, reason 1 and the winner's adspot id.
                    int ecpm = (bestSupplier.bidding == 2) ? bestSupplier.price : bestSupplier.priceFloor;
                    if (TextUtils.equals(winnerKey, entry.getKey())) {
                        warpper.biddingSuccess(ecpm, 0L);
                    } else {
                        warpper.biddingFailed(bestSupplier.tag, ecpm, 1, bestSupplier.adspotId);
                    }
                }

                //将获胜广告的价格记录状态设置为2
                for (AdPriceEntity price : biddingResults) {
                    // Only the winner's price record gets winStatus 2; the others keep their
                    // default.
                    if (TextUtils.equals(price.supplierId, winnerKey)) {
                        price.winStatus = 2;
                    }
                }
                //上报竞价信息
                String jsonString = AdListJson.toJson(biddingResults);
                // The bid report is sent only when serialisation produced a non-empty string.
                if (!TextUtils.isEmpty(jsonString)) {
                    ApiClient.reportPrice(jsonString);
                }
                /**
                 * 如果是直接加载并展示，则执行展示方法。
                 */
                if (!loadOnly) {
                    show();
                }

            }
        } else {
            // No ad loaded in this stage: fall through to the next stage, or report 9919 once none
            // remain.
            if (stages.size() > 0) {
                LogUtil.log("上一阶梯无广告返回，继续请求下一阶梯");
                loadNextStage();
            } else {
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }

    private void onTimeout() {
        // Centers that never reported count as finished so chooseWinner stops waiting.
        // chooseWinner runs only if some were marked, since a stage where all centers reported has
        // already run it.
        timedOut = true;
        boolean flag = false;
        for (Map.Entry<String, WaterMarkView> entry : supplierWrappers.entrySet()) {
            if (entry.getValue() != null && entry.getValue().supplier == null) {
                entry.getValue().ad.loadFinished = true;
                flag = true;
            }
        }

        if (flag) {
            LogUtil.log("广告超时，执行广告加载");
            chooseWinner();
        }
    }

    public String getECPM() {
        // Returns "" without a winner and "-1" for boxType 2. Otherwise it scales the winning
        // price by divideRatio and truncates: a price of 500 with ratio 0.8 gives "400".
        String ecpm = "";
        if (bestSupplier != null) {
            if (bestSupplier.boxType == 2) {
                return "-1";
            }
            int ecpmInt = (bestSupplier.bidding == 2) ? bestSupplier.price : bestSupplier.priceFloor;
            int res = (int) (ecpmInt * bestSupplier.divideRatio);
            ecpm = String.valueOf(res);
        }
        return ecpm;
    }

    /** The listener its reward centers get; the centers reach this ad through it. */
    public abstract class RewardListenerBridge implements RewardAdListener2 {
        /**
         * Gives subclasses an explicit reference to the enclosing AdSdkReward.
         */
        public final AdSdkReward adSdkReward = AdSdkReward.this;
    }
}
