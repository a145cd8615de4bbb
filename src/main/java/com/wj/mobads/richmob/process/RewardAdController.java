/*
 * Holds the mutable state of one reward video showing. This includes the launching activity and
 * context, the parsed ad response, orientation, both dialogs, and the reward screen reference.
 * RewardVideoCallback and RewardCloseListener read and set these fields. The static helper closes
 * the current reward screen by creating a throwaway host of the portrait or landscape activity.
 */
package com.wj.mobads.richmob.process;

import android.app.Activity;
import android.content.Context;

import com.wj.mobads.richmob.common.RewardHost;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.reward.RichRewardLandscapeADActivity;
import com.wj.mobads.richmob.reward.RichRewardPortraitADActivity;
import com.wj.mobads.richmob.reward.RewardVideoView;
import com.wj.mobads.richmob.util.LoadingDialog;

public final class RewardAdController {

    public Activity activity;
    public Context context;
    public Activity currentActivity;

    public AdResponse adInfo;
    /**
     * In finishRewardActivity, the value 2 chooses the portrait host and any other value chooses
     * the landscape host.
     */
    public int orientation;

    public Activity rewardActivity;
    public boolean autoPlay = true;
    public LoadingDialog dialog = null;
    /**
     * Set only on the fallback path in RewardVideoCallback when the reward activity cannot be
     * started; RewardCloseListener dismisses it.
     */
    public LoadingDialog loadingDialog = null;
    public RewardVideoView rewardViewGroup;

    public RewardAdController(Activity activity) {
        this.activity = activity;
    }

    // A throwaway instance is enough: finishRewoard() closes the activity kept in ActivityHolder.
    public static void finishRewardActivity(RewardAdController controller) {
        // Every failure, including the reflective instantiation, is swallowed, so a close request
        // never throws to its caller.
        try {
            RewardHost rewardContext = null;
            if (controller.orientation == 2) {
                RichLog.debugWithTag("ArRewordViewUtil","---竖屏: ");
                // DEFAULT_FLAG is the constant 0, so this always creates an instance rather than
                // leaving null.
                rewardContext = RichRewardPortraitADActivity.DEFAULT_FLAG==0?(RewardHost)RichRewardPortraitADActivity.class.newInstance():null;
            } else {
                RichLog.debugWithTag("ArRewordViewUtil","---横屏: ");
                rewardContext = RichRewardLandscapeADActivity.DEFAULT_FLAG==0?(RewardHost)RichRewardLandscapeADActivity.class.newInstance():null;
            }
            rewardContext.finishRewoard();
        } catch (Throwable ignore) {
        }

    }

}
