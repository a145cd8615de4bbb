/*
 * Full-screen portrait host for the reward view group, started by RewardVideoCallback. At creation
 * it records itself in ActivityHolder, finds the view group in SharedCache through the map_key
 * extra, and adds it to its layout. Lifecycle pause and resume are passed to a RewardVideoView,
 * and the back key is ignored. finishRewoard closes the screen held in ActivityHolder, so
 * throwaway instances can close it.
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

public class RichRewardPortraitADActivity extends Activity implements RewardHost {

    /**
     * Callers create a host reflectively only when this equals 0.
     */
    public static final int DEFAULT_FLAG = 0;
    private Map mapGroup;
    private String key;
    private ViewGroup viewGroup;
    private LinearLayout ldRewardMain;
    private RewardVideoView richRewardViewGroup;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Back presses are consumed so the ad cannot be dismissed with back; other keys go through
        // normally.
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
            // The target is ActivityHolder.activity. This lets RewardCloseListener and
            // RewardAdController close the live screen from a non-started instance; failures are
            // ignored.
            ActivityHolder.activity.finish();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public Activity getRewardContex() {
        // Returns this object; RewardVideoCallback records it as the reward screen reference.
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, which this order keeps.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rich_mob_reward_act);
        try {
            // Set before the lookup, so a later failure still leaves this screen reachable by
            // finishRewoard.
            ActivityHolder.activity = this;
            ldRewardMain = (LinearLayout) findViewById(R.id.ar_reward_main);
            key = this.getIntent().getStringExtra("map_key");
            mapGroup = SharedCache.cache;
            viewGroup = (ViewGroup) mapGroup.get(key);
            // A view group that is not a RewardVideoView receives no pause or resume.
            richRewardViewGroup = mapGroup.get(key) instanceof RewardVideoView ? (RewardVideoView) mapGroup.get(key) : null;
            ldRewardMain.removeAllViews();
            // A null cache or key throws and closes the activity instead of leaving an empty layout.
            ldRewardMain.addView(viewGroup);
        } catch (Throwable ignore) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the video is only paused, as in onPause and onStop.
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
        // Pauses on stop as well, so a hidden screen does not keep playing.
        if (richRewardViewGroup != null)
            richRewardViewGroup.onPause();
    }

    public void showDialog(Cancelable cancelable) {
        // Uses ActivityHolder.activity, which onCreate has set to this screen, as the dialog's
        // window owner.
        new VideoTipDialog(ActivityHolder.activity,new PortraitDialogListener(cancelable)).show();
    }

}
