/*
 * Requests a reward ad for a code ID as soon as it is constructed, and later shows it in a
 * full-screen activity, or in a dialog if that fails. The request is built from the window size,
 * encrypted, and posted. The decrypted reply goes through pickBestAd, and the result reaches the
 * RewardContext held as listener: the success path stores the response on its owner controller and
 * signals load and finish. showAd then reads that stored response, hands the view to the launched
 * activity through the static SharedCache map, and fires its tracking URLs. Every failure path
 * goes through reportError, which notifies the adapter and tears down any dialog or activity.
 */
package com.wj.mobads.richmob.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.model.PathUtils2;
import com.wj.mobads.richmob.common.RewardHost;
import com.wj.mobads.richmob.common.SharedCache;
import com.wj.mobads.richmob.entity.AdPayload;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.ImpressionListener;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.http.ResponseHandler.StringHandler;
import com.wj.mobads.richmob.process.RewardAdController;
import com.wj.mobads.richmob.process.RewardContext;
import com.wj.mobads.richmob.process.RewardVideoCallback;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.AdJsonHelper;
import com.wj.mobads.richmob.util.RequestInfoBuilder;
import com.wj.mobads.richmob.util.CacheManager;
import com.wj.mobads.richmob.util.LoadingDialog;
import com.wj.mobads.richmob.util.ShowTrackCallback;
import com.wj.mobads.richmob.util.RichUtils;
import com.wj.mobads.util.CryptoUtils;

import java.util.HashMap;
import java.util.List;

public final class RewardAdLoader {
    public AdResponse.AdItem adContent;
    public Context context;
    public ImpressionListener listener;
    public String cacheKey;

    public RewardAdLoader(Context context, String codeId, ImpressionListener listener) {
        this.context = context;
        this.listener = listener;
        // The key joins the fixed prefix with codeId. It is passed to pickBestAd, so each code ID
        // gets its own cache entry.
        this.cacheKey = PathUtils2.concat("RICH_REWARD_LOCAL-", codeId);
        // The load starts inside the constructor, so listener must already be assigned above for
        // the callbacks to reach it.
        loadAd(this.context, codeId);
    }

    public final void loadAd(Context context, String codeId) {
        int width = RichUtils.getWindowWidth(context);
        int height = RichUtils.getWindowHeight(context);
        AdPayload request = new RequestInfoBuilder().buildInfo(context, codeId, width, height, 6);
        try {
            // The same key string is used by aesDecrypt in onSuccess, so request and reply must
            // use matching keys.
            String body = CryptoUtils.aesEncrypt("CRYPTO_KEY_PLACEHOLDER", AdJsonHelper.buildBidRequestJson(request));
            HttpUtils.post(AdActionHelper.mRmRequestUrl, body, HttpUtils.defaultHeaders(), new StringHandler() {
                @Override
                public final void onError(String error) {
                    RichLog.debugWithTag("ArRewardViewHelper", "v1.api solidContent onError   " + error);
                    RewardAdLoader.this.reportError("广告请求数据为空");
                }

                @Override
                public final void onSuccess(Object data) {
                    String response = (String) data;
                    try {
                        String json = CryptoUtils.aesDecrypt("CRYPTO_KEY_PLACEHOLDER", response);
                        RichLog.logResponse(json);
                        AdResponse result = AdJsonHelper.pickBestAd(json, RewardAdLoader.this.cacheKey);
                        String message;
                        if (result != null) {
                            AdResponse.AdItem item = result.first;
                            // adContent is stored even when the code is not 200, and showAd later
                            // judges it only by whether its cache entry is still valid.
                            RewardAdLoader.this.adContent = item;
                            // Success needs both code 200 and a non-null first item. Anything else
                            // builds a message from the code and msg; for example, code 204 with
                            // msg "no fill" reports the no-data text followed by "204,  no fill".
                            if (result.code == 200 && item != null) {
                                AdResponse.AdSpec extra = item.spec;
                                if (extra != null) {
                                    TextUtils.isEmpty(extra.template);
                                }
                                ImpressionListener currentListener = RewardAdLoader.this.listener;
                                if (currentListener != null) {
                                    // Both this path and reportError cast listener to
                                    // RewardContext, so any other ImpressionListener
                                    // implementation fails here.
                                    RewardContext rewardContext = (RewardContext) currentListener;
                                    // showAd later builds the video view from this stored
                                    // response, so it must be set before the load is signalled.
                                    rewardContext.owner.adInfo = result;
                                    AdResponse.AdItem loadedItem = result.first;
                                    if (loadedItem != null) {
                                        // The item's weight is what the progress listener
                                        // receives.
                                        rewardContext.listener.onProgress(loadedItem.weight);
                                    }
                                    RichLog.debug("广告加载成功");
                                    // onAdLoad fires before the listener's finish event.
                                    rewardContext.adapter.onAdLoad();
                                    rewardContext.listener.onFinish();
                                }
                                return;
                            }
                            message = "暂无广告数据：" + result.code + ",  " + result.msg;
                        } else {
                            message = "广告请求数据为空";
                        }
                        RewardAdLoader.this.reportError(message);
                    } catch (Throwable error) {
                        RewardAdLoader.this.reportError("广告请求异常");
                    }
                }
            });
        } catch (Throwable throwable) {
        }
    }

    /**
     * Reports the message to the adapter, then dismisses any fallback dialog and finishes any
     * reward activity recorded by showAd. With a null listener it does nothing.
     */
    public final void reportError(String message) {
        ImpressionListener currentListener = this.listener;
        if (currentListener != null) {
            RewardContext rewardContext = (RewardContext) currentListener;
            RichLog.debug("广告错误：" + message);
            rewardContext.adapter.onAdError(message);
            LoadingDialog dialog = rewardContext.owner.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            RewardAdController adRequest = rewardContext.owner;
            if (adRequest.rewardActivity != null) {
                RewardAdController.finishRewardActivity(adRequest);
            }
        }
    }

    public final void showAd(Activity activity) {
        if (this.listener != null) {
            boolean valid;
            try {
                AdResponse.AdItem item = this.adContent;
                if (item != null) {
                    // The ad counts as valid only while CacheManager still accepts its title. A
                    // missing item or any exception from the check also counts as invalid.
                    valid = CacheManager.isCacheValid(item.title);
                } else {
                    valid = false;
                }
            } catch (Exception e) {
                valid = false;
            }
            if (!valid) {
                // This early return skips the cache removal at the end of the method.
                reportError("广告失效");
                return;
            }
            RewardContext rewardContext = (RewardContext) this.listener;
            RewardAdController adRequest = rewardContext.owner;
            // Setting orientation to 2 here means the class choice below picks the portrait
            // activity.
            adRequest.orientation = 2;
            adRequest.rewardViewGroup = new RewardVideoView(activity, rewardContext.owner.adInfo, rewardContext.slotId, new RewardVideoCallback(rewardContext));
            try {
                RewardAdController showRequest = rewardContext.owner;
                showRequest.currentActivity = activity;
                // autoPlay is cleared before showing, so a second showAd call on the same request
                // shows nothing more.
                if (showRequest.autoPlay) {
                    showRequest.autoPlay = false;
                    RewardVideoView rewardView = showRequest.rewardViewGroup;
                    if (rewardView != null) {
                        try {
                            AdResponse.AdItem item = showRequest.adInfo.first;
                            // The view is resumed right away only when both timeout and closeDelay
                            // are 0. Otherwise it is left for the activity or dialog to start.
                            if (item.timeout == 0 && item.closeDelay == 0) {
                                rewardView.onResume();
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("arRewardViewGroup", rewardContext.owner.rewardViewGroup);
                            // The view is too large for an Intent extra, so it goes in the static
                            // map under a key. The launched activity receives only that key as
                            // "map_key".
                            SharedCache.cache = map;
                            Intent intent = new Intent();
                            Class<?> activityClass;
                            if (rewardContext.owner.orientation == 2) {
                                activityClass = RichRewardPortraitADActivity.class;
                            } else {
                                activityClass = RichRewardLandscapeADActivity.class;
                            }
                            // The activity class is instantiated only to obtain its reward
                            // context, which is stored as rewardActivity so reportError can finish
                            // it later.
                            RewardHost host = (RewardHost) activityClass.newInstance();
                            rewardContext.owner.rewardActivity = host.getRewardContex();
                            intent.putExtra("map_key", "arRewardViewGroup");
                            intent.setClass(activity, activityClass);
                            // FLAG_ACTIVITY_NEW_TASK is required when the Context passed in is not
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            // Fall back to showing the reward view in a dialog
                            RichLog.debugWithTag("ArRewordViewUtil", "---dialog");
                            // Any exception in the launch block, including from newInstance or
                            // startActivity, lands here. The view is then shown in a
                            // non-cancelable dialog, which reportError dismisses.
                            rewardContext.owner.dialog = new LoadingDialog(activity, rewardContext.owner.rewardViewGroup, rewardContext.listener);
                            rewardContext.owner.dialog.setCancelable(false);
                            rewardContext.owner.dialog.setCanceledOnTouchOutside(false);
                            Dialog dialog = rewardContext.owner.dialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                    RichLog.debug("广告曝光");
                    // Exposure is reported once per show, whether the activity started or the
                    // dialog fallback ran.
                    rewardContext.adapter.onAdShow();
                    RewardVideoView shownView = rewardContext.owner.rewardViewGroup;
                    if (shownView != null) {
                        // Each non-empty URL in muteTrackUrlsList is fired as a GET request, and
                        // the responses go to ShowTrackCallback.
                        List<String> impressionUrls = shownView.muteTrackUrlsList;
                        if (impressionUrls != null && !impressionUrls.isEmpty()) {
                            for (int i = 0; i < shownView.muteTrackUrlsList.size(); i++) {
                                String url = shownView.muteTrackUrlsList.get(i);
                                if (!TextUtils.isEmpty(url)) {
                                    RichLog.logResponse(url);
                                    HttpUtils.get(url, new ShowTrackCallback());
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                RichLog.debug(LogMessageBuilder.newBuilder("广告错误：").append(th.getMessage()).toString());
                // Errors here reach only the adapter, so any dialog or activity already opened is
                // not torn down.
                rewardContext.adapter.onAdError(th.getMessage());
            }
        }
        // Reached after a show attempt, or when listener is null, and it clears the cache entry so
        // the same ad is not reused.
        CacheManager.removeEntry(this.adContent.title);
    }
}
