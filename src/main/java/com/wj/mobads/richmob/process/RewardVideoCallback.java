/*
 * Receives the reward video events and turns them into adapter calls and screen changes. Reward
 * and error events report to the HuYu adapter; an error also clears the dialog and any open reward
 * screen. When a video is ready, it builds the reward view group and stores it in SharedCache
 * under a key. It then starts the portrait activity, which reads that key from the intent. If the
 * start fails, it falls back to a loading dialog.
 */
package com.wj.mobads.richmob.process;

import android.content.Intent;
import android.text.TextUtils;

import com.wj.mobads.manager.plat.huyu.HuYuRewardVideoAdapter;
import com.wj.mobads.richmob.common.RewardHost;
import com.wj.mobads.richmob.common.SharedCache;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.ViewEventListener;
import com.wj.mobads.richmob.reward.RewardVideoViewGroup;
import com.wj.mobads.richmob.reward.RichRewardPortraitADActivity;
import com.wj.mobads.richmob.util.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public final class RewardVideoCallback implements ViewEventListener {

    public final RewardContext context;

    public RewardVideoCallback(RewardContext context){
        this.context = context;
    }

    @SuppressWarnings("unused")
    public final void onRewardVerify() {
        RichLog.debug("获取奖励");
        // An empty string is passed to the adapter's onRewarded as its argument.
        context.adapter.onRewarded("");
    }

    @SuppressWarnings("unused")
    public final void onError(String msg) {
        if(this.context.owner.dialog !=null)
        {
            this.context.owner.dialog.dismiss();
        }
        if(context.owner.currentActivity!=null)
        {
            RewardAdController.finishRewardActivity(this.context.owner);
        }
        RichLog.debug("广告错误："+msg);
        context.adapter.onAdError(msg);
    }



    @SuppressWarnings("unused")
    public final void onVideoReady(String adChannnel, String NewUrl, String vurl,
                             String adUrl, String adText, int adWidth,
                             int adHeight, String eventClickUrl, List eventStartUrls,
                             List eventFirstQuartileUrls, List eventMuteUrls,
                             List eventMidUrls, List eventThirdQuartileUrls,
                             List eventCompleteUrls, List eventPauseUrls,
                             List eventFatalUrls, List eventSkipUrls,
                             List eventCloseUrls, List hidecb_urls, List impress_urls) {
        // The adapter hears of completion before any dismissal or screen launch, and also when
        // NewUrl is empty and nothing is shown.
        this.context.adapter.onVideoComplete();

        if(context.owner.dialog !=null)
        {
            context.owner.dialog.dismiss();
        }

        // With an empty or null NewUrl, nothing beyond the completion report and the dialog
        // dismissal happens.
        if (!TextUtils.isEmpty(NewUrl)) {

            // Any reward screen already recorded is closed before a new one is launched.
            if(context.owner.currentActivity!=null)
            {
               RewardAdController.finishRewardActivity(context.owner);
            }
            RewardAdController controller =context.owner;
            String adwallImgUrl = context.slotId;
            // Only the first item of the ad response is passed to the view group.
            AdResponse.AdItem adItem = controller.adInfo.first;
            HuYuRewardVideoAdapter adapter =context.adapter;

            RewardVideoViewGroup rewardView;
            try {
                // Any exception from building the view group is caught by the outer handler, and
                // then nothing is shown.
                rewardView = new RewardVideoViewGroup(controller.context
                        , adChannnel, NewUrl, vurl, adText, adWidth, adHeight,
                        eventClickUrl, eventStartUrls,
                        eventFirstQuartileUrls, eventMidUrls,
                        eventThirdQuartileUrls, eventCompleteUrls,
                        eventPauseUrls, eventFatalUrls,
                        eventSkipUrls, eventCloseUrls,
                        hidecb_urls, impress_urls, adapter, adwallImgUrl, adItem, new RewardCloseListener(controller));

                try {
                    RichLog.debugWithTag("ArRewordViewUtil","---loading--activity");
                    HashMap<String, RewardVideoViewGroup> mapGroup = new HashMap<>();
                    // This key must match the map_key extra below, because the activity finds its
                    // view with getIntent().getStringExtra("map_key") in SharedCache.cache.
                    mapGroup.put("arRewardViewGroup", rewardView);
                    // Replacing the whole shared map drops any view group left by an earlier
                    // showing.
                    SharedCache.cache = mapGroup;

                    Intent intent = new Intent();
                    RewardHost rewardContext = RichRewardPortraitADActivity.DEFAULT_FLAG==0?(RewardHost) RichRewardPortraitADActivity.class.newInstance():null;
                    // getRewardContex returns the host instance itself. This therefore records the
                    // throwaway instance, not the activity that startActivity will create;
                    // RewardCloseListener only checks it for null.
                    controller.rewardActivity = rewardContext.getRewardContex();
                    intent.putExtra("map_key", "arRewardViewGroup");
                    intent.setClass(controller.context, RichRewardPortraitADActivity.class);

                    // Required when starting an activity from a context that may not be an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    controller.context.startActivity(intent);
                }
                catch (Throwable e)
                {
                    RichLog.debugWithTag("ArRewordViewUtil","---loading--dialog");
                    // Reached when creating the host or starting the activity throws. The dialog
                    // is built around controller.rewardViewGroup, not around the new rewardView.
                    controller.loadingDialog = new LoadingDialog(controller.context, controller.rewardViewGroup, adapter);
                    if(controller.dialog !=null)
                    {
                        controller.dialog.setCancelable(true);
                        controller.dialog.setCanceledOnTouchOutside(true);
                    }
                    if (controller.loadingDialog != null) {
                        controller.loadingDialog.show();
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }
}
