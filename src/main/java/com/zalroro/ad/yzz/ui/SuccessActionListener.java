/*
 * Click handler that keeps both the success screen and a separate host Activity; it passes itself
 * and the clicked view to a static call on the imported class.
 */
package com.zalroro.ad.yzz.ui;

import android.app.Activity;
import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class SuccessActionListener implements View.OnClickListener {
    public final Activity hostActivity;
    public final NewUserOnboardingSuccessActivity successActivity;

    /**
     * The success screen comes first and the host second, the reverse of the field order.
     */
    public SuccessActionListener(NewUserOnboardingSuccessActivity successActivity, Activity hostActivity) {
        this.successActivity = successActivity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9172, this, view);
    }
}
