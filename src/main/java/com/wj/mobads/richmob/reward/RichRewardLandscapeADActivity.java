/*
 * Full-screen landscape host for the reward view group. On creation it registers itself in
 * ActivityHolder, takes the view named by the intent's map_key from SharedCache, and places it in
 * its layout. It forwards pause and resume to a RewardVideoView and blocks the back key. Closing
 * goes through ActivityHolder, so any host instance can finish the screen on display.
 */
package com.wj.mobads.richmob.reward;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wj.mobads.R;
import com.wj.mobads.richmob.common.Cancelable;
import com.wj.mobads.richmob.common.RewardHost;
import com.wj.mobads.richmob.common.SharedCache;
import com.wj.mobads.richmob.helper.ActivityHolder;
import com.wj.mobads.richmob.util.VideoTipDialog;

import java.util.Map;

public class RichRewardLandscapeADActivity extends Activity implements RewardHost {
    /**
     * RewardAdController and related callers compare this to 0 before creating a host
     * reflectively.
     */
    public static final int DEFAULT_FLAG = 0;
    private LinearLayout rewardMain;
    private Map mapGroup;
    private String key;
    private ViewGroup viewGroup;
    private RewardVideoView richRewardViewGroup;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Swallowing the back key stops the user from leaving the ad with back; every other key is
        // handled normally.
        if(keyEvent.getKeyCode()==KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else
        {
            return super.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public void finishRewoard() {
        try {
            // Finishes the activity stored in ActivityHolder, not necessarily this one, so a
            // throwaway instance can close the live screen. A null holder is ignored.
            ActivityHolder.activity.finish();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public Activity getRewardContex() {
        // Returns this instance, which for a reflectively created host is not a started activity.
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
            // The title feature must be requested before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.rich_mob_reward_act);
            try {
                // Registered first, so finishRewoard and showDialog can reach this screen even if
                // the view lookup below fails.
                ActivityHolder.activity = this;
                rewardMain = (LinearLayout) this.findViewById(R.id.ar_reward_main);
                key = this.getIntent().getStringExtra("map_key");
                mapGroup = SharedCache.cache;
                viewGroup = (ViewGroup) mapGroup.get(key);
                // Only a RewardVideoView gets lifecycle pause and resume calls; other view
                // groups are shown but never paused.
                richRewardViewGroup = mapGroup.get(key) instanceof RewardVideoView ? (RewardVideoView) mapGroup.get(key) : null;
                rewardMain.removeAllViews();
                // A missing cache entry or key throws here and closes the screen instead of
                // crashing.
                rewardMain.addView(viewGroup);
            } catch (Throwable ignore) {
                finish();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed screen pauses its video rather than releasing it.
        if (richRewardViewGroup != null)
            richRewardViewGroup.onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (richRewardViewGroup != null)
            richRewardViewGroup.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (richRewardViewGroup != null)
            richRewardViewGroup.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping pauses the video the same way as onPause, so playback halts when the screen is
        // hidden.
        if (richRewardViewGroup != null)
            richRewardViewGroup.onPause();
    }

    public void showDialog(Cancelable cancelable) {
       // The dialog is attached to the holder's activity, which is this screen once onCreate has
       // run.
       new VideoTipDialog(ActivityHolder.activity,new LandscapeDialogListener(cancelable)).show();
    }
}
