/*
 * Forwards every touch on the detail bar to RewardVideoView.handleTouch with false as the third
 * argument, and returns true so the rest of the gesture keeps arriving here.
 */
package com.wj.mobads.richmob.reward;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the detail bar count as ad clicks.
 */
public final class MessageTouchListener implements View.OnTouchListener {
    public final RewardVideoView view;

    public MessageTouchListener(RewardVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RewardVideoView.handleTouch(view, event, false);
        return true;
    }
}
