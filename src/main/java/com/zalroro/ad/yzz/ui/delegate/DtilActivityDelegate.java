/*
 * Keeps the Activity passed to its constructor in a public final field.
 */
package com.zalroro.ad.yzz.ui.delegate;

import android.app.Activity;

public class DtilActivityDelegate {
    public final Activity activity;

    public DtilActivityDelegate(Activity activity) {
        this.activity = activity;
    }
}
