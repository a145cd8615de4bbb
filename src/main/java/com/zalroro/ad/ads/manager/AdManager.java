package com.zalroro.ad.ads.manager;

import android.app.Activity;

/** Download and file helper shared by the rows of an ad adapter; it acts for one activity. */
public class AdManager {
    public Activity activity;

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
