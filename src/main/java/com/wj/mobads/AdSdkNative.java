/*
 * Fetches the ad configuration for one spot, then loads its candidate ads tier by tier. Each
 * tier's items, plus any fallback items, get their own AdNativeExpress held in adHolders under the
 * supplier id, and a main-thread timeout bounds the tier. When every holder has finished, by
 * callback or by timeout, selectWinner takes the highest price, tells the listener once, reports
 * prices, and tells each holder whether it won. If nothing loaded, it moves to the next tier or
 * reports failure. Call load or loadAndShow first; show and isAdReady do nothing useful until a
 * winner exists.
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
import com.wj.mobads.listener.OnAdSdkNativeListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.nati.AdNativeExpress;
import com.wj.mobads.manager.center.nati.NativeAdListener;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.AdListJson;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.water.ExpressHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Native advertising
 */
public final class AdSdkNative {

  public Activity activity;
  public OnAdSdkNativeListener listener;

  public ViewGroup adContainer;
  public String adSpotId = "";
  /**
   * Tiers not yet tried; loadNextStage removes the head each time, and requestAd appends to this
   * list without clearing it.
   */
  public ArrayList<AdStage> stages = new ArrayList<>();
  public ArrayList<AdConfigItem> currentStageAds;  //Current tier ads
  public ArrayList<AdConfigItem> fallbackAds;      //Downgrade ads

  /**
   * One entry per successfully loaded supplier with bidding == 2 seen by selectWinner; sent as
   * JSON once a winner is chosen.
   */
  public ArrayList<AdPriceEntity> biddingResults = new ArrayList<>();

  /**
   * Keyed by supplierId, so two items with the same id in one tier leave only the later one
   * tracked.
   */
  public HashMap<String, ExpressHolder> adHolders = new HashMap<>();
  public AdNativeExpress winnerAd;
  public SdkSupplier winnerSupplier;          //Current winning ad supplier
  public String winnerKey;

  public AdResponse adResponse;

  /**
   * Copied into each ad when a tier starts, so it must be set before load or loadAndShow.
   */
  public int viewWidth = 0, viewHeight = 0;
  /**
   * While true, load callbacks are dropped; reset at the start of each tier.
   */
  public boolean timedOut = false;
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Read by selectWinner: when false, show() runs right after the winner is announced.
   */
  public boolean loadOnly = true;
  /**
   * Makes onAdSucceed, the win report and the bid notices happen at most once per instance;
   * nothing resets it.
   */
  public boolean succeedNotified = false;

  /**
   * @param activity      current page
   * @param adSpotId      Advertising ID
   * @param adContainer   Advertising container
   * @param listener      Advertising listener
   */
  public AdSdkNative(Activity activity, String adSpotId, ViewGroup adContainer, OnAdSdkNativeListener listener) {
    this.activity = activity;
    this.adSpotId = adSpotId;
    this.adContainer = adContainer;
    this.listener = listener;
  }


  /**
   * @param activity      current page
   * @param adSpotId      Advertising ID
   * @param listener      Advertising listener
   */
  public AdSdkNative(Activity activity, String adSpotId, OnAdSdkNativeListener listener) {
    // adContainer stays null here; setAdContainer must supply it before ads are created for it to
    // reach them.
    this.activity = activity;
    this.adSpotId = adSpotId;
    this.listener = listener;
  }


  /**
   * Load the advertisement, then show it
   */
  public void loadAndShow() {
    this.loadOnly = false;
    requestAd();
  }

  /**
   * Load the ad only, ads are not displayed
   */
  public void load() {
    this.loadOnly = true;
    requestAd();
  }

  /**
   * Set the container
   *
   * @param container advertising container
   */
  public void setAdContainer(ViewGroup container) {
    // Stored for ads created by later tiers, and forwarded at once if a winner already exists.
    this.adContainer = container;

    if (winnerAd != null)
      winnerAd.setAdContainer(container);
  }

  /**
   * advertising ready
   *
   * @return boolean
   */
  public boolean isAdReady() {
    return winnerAd != null && winnerAd.isAdReady();
  }

  /**
   * Set the size of the ad display box
   *
   * @param width  view width
   * @param height view height
   */
  public void setViewAcceptedSize(int width, int height) {
    this.viewWidth = width;
    this.viewHeight = height;
  }

  /**
   * show ads, call the media's ad display method
   */
  public void show() {
    if (winnerAd != null)
      winnerAd.show();
  }

  /**
   * Fetch the ad configuration, then load the ads
   */
  public final void requestAd() {
    ApiClient.requestAdConfig(AdInitConfig.getAppId(), adSpotId, new ApiClient.AdConfigCallback() {
      @Override
      public void onSuccess(AdResponse adResponse) {
        // Only the first group is used; its tiers are appended and the fallback items kept for
        // every tier.
        AdSdkNative.this.adResponse = adResponse;

        if (!CollectionUtils.isEmpty(adResponse.groups)) {
          AdGroup adGroup = adResponse.groups.get(0);

          if (adGroup.stages != null)  //Add all ad tiers
            stages.addAll(adGroup.stages);

          if (adGroup.fallbackStage != null && !CollectionUtils.isEmpty(adGroup.fallbackStage.items))
            fallbackAds = adGroup.fallbackStage.items;

          loadNextStage();

        } else {
          if (listener != null)
            listener.onAdFailed(AdError.parseErr("9919", ""));
        }
      }

      @Override
      public void onFailure(String errMsg) {
        if (listener != null)
          listener.onAdFailed(new AdError("9918", errMsg));
      }
    });

    // Sent with event code 2 right after starting the config request, without waiting for its
    // result.
    ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adSpotId, null, 2, "", null, null);
  }


  /**
   * Load the next ad tier
   */
  public final void loadNextStage() {
    if (stages.size() > 0) {
      currentStageAds = stages.get(0).items;

      // Fallback items are appended into the stage's own item list, so fallback suppliers compete
      // in every tier; a tier with a null item list gets none.
      if (fallbackAds != null && fallbackAds.size() > 0
        && currentStageAds != null)
        currentStageAds.addAll(fallbackAds);

      // Read before remove(0), since the stage is dropped from the list next.
      long nextTimeout = stages.get(0).timeout;   //Next timeout
      stages.remove(0);
      timedOut = false;

      // Start the timeout timer, in place of an earlier stage's; when it fires, pick among the ads loaded so far
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(this::onTimeout, nextTimeout);

      if (currentStageAds != null && currentStageAds.size() > 0) {
        LogUtil.debug("\u6e05\u9664\u5f53\u524d\u9636\u68af\u4e0b\u6240\u6709\u5e7f\u544a");
        // Holders of the previous tier are dropped, so their late callbacks fail the containsKey
        // checks below and are ignored.
        adHolders.clear();
        for (AdConfigItem adItem : currentStageAds) {
          AdNativeExpress nativeAd;
          NativeAdListener adListener = new NativeListenerBridge() {
            @Override
            public void onLoadSuccess(SdkSupplier adInstance) {
              if (timedOut) return;
              // Only suppliers keyed in the current tier's adHolders count; each report may
              // trigger selectWinner.
              if (adHolders.containsKey(adInstance.id))
                onSupplierLoaded(AdSdkNative.this, adInstance, true);
            }

            @Override
            public void onLoadFailed(AdError adError, SdkSupplier adInstance) {
              LogUtil.debug(adError != null ? adError.msg : "");

              if (timedOut) return;

              if (adHolders.containsKey(adInstance.id))
                onSupplierLoaded(AdSdkNative.this, adInstance, false);
            }

            @Override
            public void onAdExposure() {
              // Forwards once when winnerKey is among the current holders; the loop does not check
              // which instance raised the event. The two handlers below work the same way.
              for (Map.Entry<String, ExpressHolder> holder : adHolders.entrySet())
                if (TextUtils.equals(holder.getKey(), winnerKey))
                  listener.onAdExposure();
            }

            @Override
            public void onAdClicked() {
              for (Map.Entry<String, ExpressHolder> holder : adHolders.entrySet())
                if (TextUtils.equals(holder.getKey(), winnerKey))
                  listener.onAdClicked();
            }

            @Override
            public void onAdClose() {
              for (Map.Entry<String, ExpressHolder> holder : adHolders.entrySet())
                if (TextUtils.equals(holder.getKey(), winnerKey))
                  listener.onAdClose();
            }
          };

          nativeAd = new AdNativeExpress(activity, adListener);
          adHolders.put(adItem.supplierId, new ExpressHolder(nativeAd));
          LogUtil.debug(adItem.supplierId + "");
          nativeAd.setAdContainer(adContainer);
          nativeAd.setData(AdInitConfig.getRuleSingleData(adSpotId, this.adResponse, adItem));
          nativeAd.setViewSize(viewWidth, viewHeight);
          // Loads without displaying; display comes later through show() on the winner.
          nativeAd.loadOnly();
        }
      } else {
        LogUtil.debug("\u5f53\u524d\u9636\u68af\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a\uff0c\u7ee7\u7eed\u8bf7\u6c42\u4e0b\u4e00\u9636\u68af");
        // An empty tier is skipped at once, and the timeout just posted is replaced by the next
        // tier's. Once the tiers run out, onAdFailed gets code 9919.
        loadNextStage();
      }
    } else {
      if (listener != null)
        listener.onAdFailed(AdError.parseErr("9919"));
    }
  }

  /**
   * Marks every holder still without a supplier as finished, with loadSuccess untouched, so
   * selectWinner stops waiting for it. With three holders where two have reported, the third is
   * marked and selectWinner weighs only the two. If all had reported, selectWinner already ran
   * from the last callback, so it is not called again.
   */
  private void onTimeout() {
    timedOut = true;   //Reached timeout time

    boolean hasUnLoadFinish = false;
    for (Map.Entry<String, ExpressHolder> entry : adHolders.entrySet())
      if (entry.getValue() != null && entry.getValue().supplier == null) {
        entry.getValue().express.loadFinish = true;
        hasUnLoadFinish = true;
      }
    if (hasUnLoadFinish) {
      LogUtil.debug("\u5e7f\u544a\u8d85\u65f6\uff0c\u6267\u884c\u5e7f\u544a\u52a0\u8f7d");
      selectWinner();
    }
  }


  /**
   * Supplier request completed
   *
   * @param loadSuccess successfully loaded
   * @param supplier    supplier
   */
  public static void onSupplierLoaded(AdSdkNative ths, final SdkSupplier supplier, boolean loadSuccess) {
    LogUtil.debug("\u5f53\u524d\u52a0\u8f7d\u5e7f\u544a\u662f\u5426\u6210\u529f " + loadSuccess + "" + supplier);
    // A supplier with no holder still reaches selectWinner, which returns early unless every
    // holder has finished.
    ExpressHolder holder = ths.adHolders.get(supplier.id);
    if (holder != null) {
      if (holder.express != null) {
        holder.express.loadFinish = true;
        holder.express.loadSuccess = loadSuccess;
        holder.supplier = supplier;
      }
    }

    LogUtil.debug("\u5e7f\u544a\u52a0\u8f7d\u5b8c\u6210\uff0c\u6267\u884c\u5e7f\u544a\u52a0\u8f7d " + supplier);
    ths.selectWinner();
  }

  /**
   * Select the winning ad
   */
  public final void selectWinner() {
    // Any unfinished holder postpones the choice; only the last report or the timeout gets past
    // this.
    for (ExpressHolder holder : adHolders.values())
      if (!holder.express.loadFinish) return;

    // Starts at -1 so an ad priced 0 can still win. The strict > keeps the earlier entry on a tie,
    // and HashMap iteration order decides which is earlier. A bidder priced 50 beats a non-bidder
    // with floor 30, giving bestPrice 50.
    int bestPrice = -1;
    for (Map.Entry<String, ExpressHolder> entry : adHolders.entrySet()) {
      AdNativeExpress nativeAd = entry.getValue().express;
      SdkSupplier curSupplier = entry.getValue().supplier;

      if (curSupplier == null || !nativeAd.loadSuccess) continue;
      if (curSupplier.bidding == 2) {   // 3rd party bidding
        LogUtil.debug(bestPrice + "" + curSupplier);

        // Record the bid for the price report
        AdPriceEntity temp = new AdPriceEntity();
        temp.mediaAdId = curSupplier.mediaAdId;
        temp.adspotId = curSupplier.adspotId;
        temp.price = curSupplier.price;
        temp.supplierId = curSupplier.id;
        biddingResults.add(temp);
        if (curSupplier.price > bestPrice) {
          bestPrice = curSupplier.price;
          winnerAd = nativeAd;
          winnerKey = entry.getKey();
          winnerSupplier = curSupplier;
        }
      } else {                        // Non bidding
        LogUtil.debug(bestPrice + "" + curSupplier);
        if (curSupplier.priceFloor > bestPrice) {
          bestPrice = curSupplier.priceFloor;
          winnerKey = entry.getKey();
          winnerAd = nativeAd;
          winnerSupplier = curSupplier;
        }
      }
    }

    if (winnerAd != null) {
      if (!succeedNotified) {
        succeedNotified = true;
        ArrayList<AdNativeExpress> adlist = new ArrayList<>();
        adlist.add(winnerAd);
        listener.onAdSucceed(adlist);

        // Win tracking report, event code 3, for the winning supplier.
        ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 3, "", winnerSupplier, null);

        LogUtil.debug(LogMessageBuilder.newBuilder("").append(winnerKey).toString());
        for (Map.Entry<String, ExpressHolder> entry : adHolders.entrySet()) {
          AdInstance instance = entry.getValue().express;
          // Every holder gets the winning price, failed loads included. The winner gets it as a
          // success; the others get a loss naming the winner's tag and adspotId.
          int bidSuccssPrice = 0;
          if (winnerSupplier.bidding == 2)
            bidSuccssPrice = winnerSupplier.price;
          else
            bidSuccssPrice = winnerSupplier.priceFloor;

          if (TextUtils.equals(winnerKey, entry.getKey()))   // Notify the winning platform
            instance.biddingSuccess(bidSuccssPrice, 0);
          else    // Notify the losing platforms
            instance.biddingFailed(winnerSupplier.tag, bidSuccssPrice, 1, winnerSupplier.adspotId);
        }

        // Only the winning supplier's entry gets winStatus 2; the rest keep their default.
        for (AdPriceEntity entity : biddingResults)
          if (TextUtils.equals(entity.supplierId, winnerKey))
            entity.winStatus = 2;  // Mark the winner

        String json = AdListJson.toJson(biddingResults);
        if (!TextUtils.isEmpty(json))
          ApiClient.reportPrice(json);

        if (!this.loadOnly) show();   // After the ad is loaded, display the ad
      }
    } else {
      // No holder loaded successfully, so the next tier is tried or failure is reported with code
      // 9919.
      if (stages.size() > 0) {                // Downgrade to the next ad stage
        LogUtil.debug("\u4e0a\u4e00\u9636\u68af\u65e0\u5e7f\u544a\u8fd4\u56de\uff0c\u7ee7\u7eed\u8bf7\u6c42\u4e0b\u4e00\u9636\u68af");
        loadNextStage();
      } else {
        listener.onAdFailed(AdError.parseErr("9919"));
      }
    }
  }

  /**
   * first notify the third party the bidding result is successful (native)
   */
  public void notifyBidWin() {
    try {
      // getECPM returns "-1" for boxType 2 and "" with no winner; a parse failure is caught and
      // skipped silently.
      if (winnerAd != null) winnerAd.thirdPlatformBidResult(true, Integer.parseInt(getECPM()));
    } catch (Exception e) {
    }
  }

  /**
   * first notify the third party the bidding result failed (native)
   *
   * @param bidSuccssPrice winning price
   */
  public void notifyBidFailed(int bidSuccssPrice) {
    if (winnerSupplier != null) {
      // The price is stored on the supplier before the report with event code 201, so the report
      // carries it.
      winnerSupplier.bidSuccssPrice = bidSuccssPrice;
      ApiClient.reportTrackAsync(AdInitConfig.getAppId(), winnerSupplier.mediaAdId, winnerSupplier.adspotId, 201, "", winnerSupplier, "");
    }
    // The winning ad is told it lost at the given price.
    if (winnerAd != null) winnerAd.thirdPlatformBidResult(false, bidSuccssPrice);
  }

  /**
   * Price is the bid for bidding == 2, else the floor, times divideRatio, truncated by the int
   * cast. A bid of 1000 with ratio 0.8 gives "800"; boxType 2 gives "-1"; no winner gives "".
   */
  public String getECPM() {
    String result = "";
    if (winnerSupplier != null) {
      if (winnerSupplier.boxType == 2) return "-1";
      int priceToUse = 0;
      if (winnerSupplier.bidding == 2)
        priceToUse = winnerSupplier.price;
      else
        priceToUse = winnerSupplier.priceFloor;
      priceToUse = (int) (priceToUse * winnerSupplier.divideRatio);
      result = String.valueOf(priceToUse);
    }
    return result;
  }


  /** The listener its native centers get; the centers reach this ad through it. */
  public abstract class NativeListenerBridge implements NativeAdListener {
    /**
     * Lets listener subclasses reach the owning AdSdkNative instance.
     */
    public final AdSdkNative adSdkNative = AdSdkNative.this;
  }
}
