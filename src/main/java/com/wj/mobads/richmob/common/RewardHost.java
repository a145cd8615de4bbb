/*
 * Host contract exposing a no-argument finishRewoard call and an Activity getter.
 */
package com.wj.mobads.richmob.common;

import android.app.Activity;

public interface RewardHost {
    void finishRewoard();

    Activity getRewardContex();
}
