/*
 * Runnable capturing an Activity, a view and a boolean at construction, all final; run hands only
 * itself to the dispatcher, so those three values ride along as fields.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ViewTaskO implements Runnable {
    public final Activity activity;
    public final View view;
    public final boolean flag;

    public ViewTaskO(Activity activity, View view, boolean flag) {
        this.activity = activity;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11454, this, null);
    }
}
