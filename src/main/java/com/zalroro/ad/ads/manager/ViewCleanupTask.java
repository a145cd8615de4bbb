/*
 * A Runnable that holds a raw WeakReference, a ViewGroup and a View, and on run passes this with a
 * null argument to A0e441261900a35f199a5577b926bef834f80ec68.v.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.ref.WeakReference;

public final class ViewCleanupTask implements Runnable {

    /**
     * Raw type, so get() returns Object and needs a cast wherever it is read.
     */
    public final WeakReference viewReference;

    /**
     * container and adView are strong references, so a queued task keeps both views alive until it
     * is dropped, whatever viewReference holds.
     */
    public final ViewGroup container;

    public final View adView;

    public ViewCleanupTask(WeakReference weakReference, ViewGroup container, View adView) {
        this.viewReference = weakReference;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11314, this, null);
    }
}
