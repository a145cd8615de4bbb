// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The plain blank native ad BaiduNativeManager loads: no material, exposed once its container is on
 * screen, a tap on a click view is a click that opens its landing page. Asked for with a reward, it
 * is a page ad with a reward task (act_url "6"): staying REWARD_STAY_MS on its landing page completes
 * the task, leaving sooner tells the seconds left.
 */
final class BlankNativeResponse implements NativeResponse {
    static final long REWARD_STAY_MS = 2000;
    private final String ecpmLevel;
    private final boolean reward;
    private boolean exposed;

    BlankNativeResponse(int bidFloor, boolean reward) {
        this.ecpmLevel = BdBidding.price(bidFloor);
        this.reward = reward;
    }

    @Override public String getECPMLevel() { return ecpmLevel; }
    @Override public String getAdDataForKey(String key) { return reward && "act_url".equals(key) ? "6" : null; }
    @Override public String getTitle() { return ""; }
    @Override public String getDesc() { return ""; }
    @Override public String getIconUrl() { return ""; }
    @Override public String getImageUrl() { return ""; }
    @Override public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    @Override public String getVideoUrl() { return ""; }
    @Override public MaterialType getMaterialType() { return MaterialType.NORMAL; }
    @Override public int getAdActionType() { return 0; }
    @Override public String getBrandName() { return ""; }
    @Override public String getAppVersion() { return ""; }
    @Override public String getPublisher() { return ""; }
    @Override public String getAppPackage() { return ""; }
    @Override public String getAppPermissionLink() { return ""; }
    @Override public String getAppPrivacyLink() { return ""; }
    @Override public String getAppFunctionLink() { return ""; }
    @Override public boolean isAdAvailable(Context context) { return true; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
                AppActivity.onLeave = !reward ? null : shown -> {
                    if (shown >= REWARD_STAY_MS) listener.adActRewardSuccess();
                    else listener.adActReward((int) ((REWARD_STAY_MS - shown + 999) / 1000));
                };
                v.getContext().startActivity(new Intent(v.getContext(), AppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        for (View view : creativeViews) {
            view.setOnClickListener(click);
        }
        if (container.isAttachedToWindow()) {
            expose(listener);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose(AdInteractionListener listener) {
        if (!exposed) {
            exposed = true;
            listener.onADExposed();
        }
    }

    @Override
    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        BdBidding.answer(params, listener);
    }

    @Override
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        BdBidding.answer(params, listener);
    }
}
