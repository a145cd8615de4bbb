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
import com.wj.mobads.listener.OnAdSdkSplashListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.splash.SplashAd2;
import com.wj.mobads.manager.center.splash.SplashBase;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.AdListJson;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.water.SplashSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdSdkSplash {
    public Activity activity;
    public String posId;
    public ViewGroup container;
    public OnAdSdkSplashListener listener;
    public AdResponse adConfig;
    public ArrayList<AdStage> stageQueue = new ArrayList<>();
    public ArrayList<AdConfigItem> fallbackAds;
    public ArrayList<AdConfigItem> currentAds;
    public HashMap<String, SplashSlot> slotMap = new HashMap<>();

    public String winnerKey;
    public SplashAd2 currentAd;
    public SdkSupplier winnerSupplier;
    public boolean timedOut = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 服务端竞价上报数据
    public ArrayList<AdPriceEntity> biddingReports = new ArrayList<>();

    // 为 false 时加载成功后直接展示
    public boolean autoShow = true;
    public boolean resultReported = false;

    public AdSdkSplash(Activity activity, String posId, ViewGroup container, OnAdSdkSplashListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        autoShow = true;
        requestAds();
    }

    public void loadAndShow() {
        autoShow = false;
        requestAds();
    }

    public final void requestAds() {
        ApiClient.requestAdConfig(AdInitConfig.getAppId(), posId, new ApiClient.AdConfigCallback() {
            @Override
            public void onSuccess(AdResponse config) {
                adConfig = config;
                if (!CollectionUtils.isEmpty(adConfig.groups)) {
                    AdGroup group = adConfig.groups.get(0);
                    if (null != group.stages) {
                        stageQueue.addAll(group.stages);
                    }
                    if (null != group.fallbackStage && !CollectionUtils.isEmpty(group.fallbackStage.items)) {
                        fallbackAds = group.fallbackStage.items;
                    }

                    loadStage();
                } else {
                    if (null != listener) {
                        listener.onAdFailed(AdError.parseErr("9919", ""));
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != listener) {
                    listener.onAdFailed(new AdError("9918", errorMsg));
                }
            }
        });

        // 主动上报请求下发广告配置
        ApiClient.reportTrackAsync(AdInitConfig.getAppId(), posId, null, 2, "", null, null);
    }

    public final void loadStage() {
        if (stageQueue.size() > 0) {
            // 加载当前渠道
            currentAds = stageQueue.get(0).items;
            if (fallbackAds != null && fallbackAds.size() > 0 && currentAds != null) {
                currentAds.addAll(fallbackAds);
            }

            // 定时器
            long timeout = stageQueue.get(0).timeout;
            stageQueue.remove(0);

            timedOut = false;
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::onTimeout, timeout);

            if (null != currentAds && currentAds.size() > 0) {
                LogUtil.logAd("清除当前阶梯下所有广告");
                slotMap.clear();
                for (AdConfigItem ad : currentAds) {
                    SplashAd2 splashAd = new SplashAd2(activity, container, new SplashBase() {
                        @Override
                        public void onAdExposure() {
                            for (Map.Entry<String, SplashSlot> entry : slotMap.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), winnerKey)) {
                                    listener.onAdExposure();
                                }
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            for (Map.Entry<String, SplashSlot> entry : slotMap.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), winnerKey)) {
                                    listener.onAdClicked();
                                }
                            }
                        }

                        @Override
                        public void onLoadSuccess(SdkSupplier supplier) {
                            if (timedOut) return;

                            if (slotMap.containsKey(supplier.id)) {
                                AdSdkSplash.onSupplierResult(AdSdkSplash.this, supplier, true);
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (TextUtils.isEmpty(winnerKey)) {
                                return;
                            }

                            for (Map.Entry<String, SplashSlot> entry : slotMap.entrySet()) {
                                if (TextUtils.equals(entry.getKey(), winnerKey)) {
                                    listener.onAdClose();
                                    winnerKey = null;
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(AdError adError, SdkSupplier supplier) {
                            LogUtil.logAd(adError != null ? adError.msg : "");
                            if (timedOut) return;

                            if (slotMap.containsKey(supplier.id)) {
                                AdSdkSplash.onSupplierResult(AdSdkSplash.this, supplier, false);
                            }
                        }
                    });

                    slotMap.put(ad.supplierId, new SplashSlot(splashAd));
                    LogUtil.logAd("" + ad.supplierId);
                    splashAd.setData(AdInitConfig.getRuleSingleData(posId, adConfig, ad));
                    splashAd.loadOnly();
                }
            } else {
                LogUtil.logAd("当前阶梯广告数据为空，继续请求下一阶梯");
                loadStage();
            }
        } else {
            if (null != listener) {
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }

    private void onTimeout() {
        timedOut = true;
        boolean isRefresh = false;
        for (Map.Entry<String, SplashSlot> entry : slotMap.entrySet()) {
            if (null != entry.getValue() && entry.getValue().supplier == null) {
                entry.getValue().ad.loadFinished = true;
                isRefresh = true;
            }
        }

        if (isRefresh) {
            LogUtil.logAd("广告超时，执行广告加载");
            selectWinner();
        }
    }

    public static void onSupplierResult(AdSdkSplash splash, SdkSupplier supplier, boolean result) {
        LogUtil.logAd("当前加载广告是否成功 " + result + "" + supplier);

        SplashSlot slot = splash.slotMap.get(supplier.id);
        if (slot != null) {
            if (slot.ad != null) {
                slot.ad.loadFinished = true;
                slot.ad.loadSuccess = result;
                slot.supplier = supplier;
            }
        }

        LogUtil.logAd("广告加载完成，执行广告加载 " + supplier);
        splash.selectWinner();
    }

    public final void selectWinner() {
        for (SplashSlot slot : slotMap.values()) {
            if (!slot.ad.loadFinished) {
                return;
            }
        }

        int maxPrice = -1;
        for (Map.Entry<String, SplashSlot> entry : slotMap.entrySet()) {
            SplashAd2 inte = entry.getValue().ad;
            SdkSupplier supplier = entry.getValue().supplier;
            if (supplier == null) {
                continue;
            }

            if (!entry.getValue().ad.loadSuccess) {
                continue;
            }

            int supplierPrice = 0;
            if (supplier.bidding == 2) {
                supplierPrice = supplier.price;

                LogUtil.logAd(LogMessageBuilder.newBuilder("")
                        .append(maxPrice).append("")
                        .append(supplier).toString());

                AdPriceEntity price = new AdPriceEntity();
                price.mediaAdId = supplier.mediaAdId;
                price.adspotId = supplier.adspotId;
                price.price = supplier.price;
                price.supplierId = supplier.id;
                biddingReports.add(price);
            } else {
                supplierPrice = supplier.priceFloor;

                LogUtil.logAd(LogMessageBuilder.newBuilder("")
                        .append(maxPrice).append("")
                        .append(supplier).toString());
            }

            if (supplierPrice > maxPrice) {
                maxPrice = supplierPrice;
                this.currentAd = inte;

                winnerKey = entry.getKey();
                winnerSupplier = supplier;
            }
        }

        if (null != currentAd) {
            if (!resultReported) {
                resultReported = true;

                listener.onAdSucceed();

                // 广告竞价结果上报(成功的上报)
                ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 3, "", winnerSupplier, null);
                LogUtil.logAd(LogMessageBuilder.newBuilder("").append(winnerKey).toString());

                for (Map.Entry<String, SplashSlot> entry : slotMap.entrySet()) {
                    AdInstance adInstance = entry.getValue().ad;
                    SdkSupplier supplier = winnerSupplier;

                    int winPrice = 0;
                    // 优先使用价格直传
                    if (supplier.bidding == 2) {
                        winPrice = supplier.price;
                    } else {
                        winPrice = supplier.priceFloor;
                    }

                    if (TextUtils.equals(winnerKey, entry.getKey())) {
                        adInstance.biddingSuccess(winPrice, 0);
                    } else {
                        // 第三方渠道输了
                        adInstance.biddingFailed(supplier.tag, winPrice, 1, supplier.adspotId);
                    }
                }

                // 服务端竞价上报数据
                for (AdPriceEntity price : biddingReports) {
                    if (TextUtils.equals(price.supplierId, winnerKey)) {
                        price.winStatus = 2;
                    }
                }
                String json = AdListJson.toJson(biddingReports);
                if (!TextUtils.isEmpty(json)) {
                    ApiClient.reportPrice(json);
                }

                if (!autoShow) {
                    show();
                }
            }
        } else {
            if (stageQueue.size() > 0) {
                LogUtil.logAd("上一阶梯无广告返回，继续请求下一阶梯");
                loadStage();
            } else {
                listener.onAdFailed(AdError.parseErr("9919"));
            }
        }
    }

    public void show() {
        if (currentAd != null) {
            currentAd.show();
        }
    }

    public void show(ViewGroup container) {
        if (currentAd != null) {
            currentAd.show(container);
        }
    }

    public void notifyBidWin() {
        try {
            if (null != currentAd) {
                currentAd.thirdPlatformBidResult(true, Integer.parseInt(getECPM()));
            }
        } catch (Exception ex) {
        }
    }

    public void notifyBidFailed(int priceLevel) {
        if (null != winnerSupplier) {
            winnerSupplier.bidSuccssPrice = priceLevel;
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 201, "", winnerSupplier, "");
        }

        if (null != currentAd) {
            currentAd.thirdPlatformBidResult(false, priceLevel);
        }
    }

    public boolean isAdReady() {
        return null != currentAd && currentAd.isAdReady();
    }


    public String getECPM() {
        String price = "";
        if (null != winnerSupplier) {
            if (winnerSupplier.boxType == 2) {
                return "-1";
            }

            if (winnerSupplier.bidding == 2) {
                // 依据价格直传
                price = String.valueOf((int) (winnerSupplier.price * winnerSupplier.divideRatio));
            } else {
                price = String.valueOf((int) (winnerSupplier.priceFloor * winnerSupplier.divideRatio));
            }
        }

        return price;
    }
}
