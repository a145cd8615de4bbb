// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A custom network's native ad as the loader hands it to mediation, with its material and events. */
public abstract class MediationCustomNativeAd {
    private boolean expressAd;
    private int adImageMode = -1;
    private int interactionType = 2;
    private MediationNativeAdAppInfo appInfo;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private Map<String, Object> params;
    private double biddingPrice;
    private String title;
    private String description;
    private String actionText;
    private String iconUrl;
    private String imageUrl;
    private String source;
    private List<String> imageList;
    protected int showCount;
    protected int clickCount;

    public void setExpressAd(boolean expressAd) { this.expressAd = expressAd; }
    public boolean isExpressAd() { return expressAd; }
    public void setAdImageMode(int mode) { adImageMode = mode; }
    public int getAdImageMode() { return adImageMode; }
    public void setInteractionType(int type) { interactionType = type; }
    public int getInteractionType() { return interactionType; }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo info) { appInfo = info; }
    public MediationNativeAdAppInfo getNativeAdAppInfo() { return appInfo; }
    public void setMediaExtraInfo(Map<String, Object> info) { if (info != null) mediaExtraInfo.putAll(info); }
    public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
    public void setParams(Map<String, Object> params) { this.params = params; }
    public Map<String, Object> getParams() { return params; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    public void setActionText(String actionText) { this.actionText = actionText; }
    public String getActionText() { return actionText; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getIconUrl() { return iconUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setSource(String source) { this.source = source; }
    public String getSource() { return source; }
    public void setImageList(List<String> imageList) { this.imageList = imageList; }
    public List<String> getImageList() { return imageList; }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {}

    public boolean hasDislike() { return false; }

    public void setBiddingPrice(double price) { biddingPrice = price; }
    public double getBiddingPrice() { return biddingPrice; }

    /** Express ads hand over their finished view; rendering then reports success or failure. */
    public View getExpressView() { return null; }

    public void render() {}

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {}

    public com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus isReadyCondition() {
        return com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    /**
     * Show and click only raise these counters in this stub; in the GroMore SDK these calls pass
     * the event on to mediation and the app's listeners.
     */
    public void callAdShow() { showCount++; }

    public void callAdClick() { clickCount++; }

    /**
     * Render success, render failure and a chosen dislike are dropped by these empty bodies,
     * whereas the GroMore SDK forwards them to the ad's render and dislike listeners.
     */
    public void callRenderSuccess(float width, float height) {}

    public void callRenderFail(View view, int code, String message) {}

    public void callDislikeSelected(int position, String value) {}

    public void onPause() {}

    public void onResume() {}

    public void onDestroy() {}
}
