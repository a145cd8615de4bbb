/*
 * Runnable that fixes an activity, a page name and a request code at construction. When run, it
 * forwards only itself to the runtime dispatch call, so those three values travel as its final
 * fields. No null check is made on the activity or the name when they are stored.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ShowPageTask implements Runnable {
    public final Activity activity;
    public final String pageName;
    public final int requestCode;

    public ShowPageTask(Activity activity, String pageName, int requestCode) {
        this.activity = activity;
        this.pageName = pageName;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12091, this, null);
    }
}
